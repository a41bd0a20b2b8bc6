/*
 * Caps the length of an EditText found by id, and shows a long toast with a string resource
 * whenever an edit is attempted while the text is already at the cap. onViewCreated appends a
 * LengthFilter subclass after the view's existing input filters, and that filter calls back into a
 * listener that the plugin sets. The framework's length filter enforces the cap itself.
 */
package ru.caltero.general.ui.plugins;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.StringRes;

import ru.caltero.general.ui.plugins.base.SimplePlugin;

public class EditTextLengthPlugin extends SimplePlugin {

    private final int maxLength;
    private final int errorText;
    private EditText editText;
    private int editTextId;

    public EditTextLengthPlugin(int editTextId, int maxLength, @StringRes int errorText){
        this.editTextId = editTextId;
        this.maxLength = maxLength;
        this.errorText = errorText;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        editText = (EditText) view.findViewById(editTextId);
        InputFilter[] filters = editText.getFilters();
        // The array is one slot longer, so every existing filter is kept and the limit filter runs
        // last; a null filter array gives a one-slot array.
        InputFilter[] newFilters = new InputFilter[filters != null ? filters.length + 1 : 1];
        if (filters != null) {
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
        }
        LengthFilter dialogLimitFilter = new LengthFilter(maxLength);
        dialogLimitFilter.setLimitedListener(() -> {
            if (editText != null) {
                // The toast text is resolved from the resource id when the limit is hit, using the
                // EditText's context.
                Toast.makeText(editText.getContext(), editText.getContext().getString(errorText), Toast.LENGTH_LONG).show();
            }
        });
        newFilters[filters != null ? filters.length : 0] = dialogLimitFilter;
        editText.setFilters(newFilters);
    }

    public static class LengthFilter extends InputFilter.LengthFilter {

        LengthLimitedListener limitedListener;
        private int max;

        public LengthFilter(int max) {
            super(max);
            this.max = max;
        }

        public void setLimitedListener(LengthLimitedListener limitedListener) {
            this.limitedListener = limitedListener;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence keep = super.filter(source, start, end, dest, dstart, dend);
            // Notify the listener once an edit happens at the length limit
            final int destLength = dest.length() - (dend - dstart);
            if (destLength == max) {
                if (limitedListener != null) {
                    limitedListener.onLimited();
                }
            }
            // The framework filter's result is returned unchanged, so the listener only reports
            // and never changes what gets accepted.
            return keep;
        }

        public interface LengthLimitedListener {

            void onLimited();
        }
    }

}
