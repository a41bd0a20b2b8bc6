/*
 * Lists basket items in a RecyclerView; each row has a checkbox, the service name and an editable
 * amount. Toggling the checkbox reports the change to BasketConfigurationPresenter and greys the
 * row out or restores it, and tapping the name toggles the checkbox. The inner Watcher reformats
 * the amount on every edit: it groups digits in threes with spaces, uses a comma as the one
 * fraction separator and keeps at most two decimals. For items whose product status is true, it
 * caps the amount at the service balance, and it then passes the parsed amount to the presenter.
 */
package ru.caltero.general.ui.adapter;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.presenter.BasketConfigurationPresenter;
import ru.caltero.general.util.Utils;

public class BasketConfigurationAdapter extends RecyclerView.Adapter<BasketConfigurationAdapter.ConfigurationHolder> {
    private List<Basket.Item> mItems;
    private BasketConfigurationPresenter mBasketConfigurationPresenter;
    private AlertDialog mDialog;
    
    public BasketConfigurationAdapter(BasketConfigurationPresenter basketConfigurationPresenter) {
        mBasketConfigurationPresenter = basketConfigurationPresenter;
        mItems = new ArrayList<>();
    }
    
    public void setItems(List<Basket.Item> items) {
        // A copy is kept, so changes to the caller's list do not show until setItems is called
        // again.
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }
    
    @NonNull
    @Override
    public ConfigurationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConfigurationHolder(LayoutInflater.from(parent.getContext())
                                               .inflate(R.layout.item_basket_item_configuration, parent, false));
    }
    
    @Override
    public void onBindViewHolder(@NonNull ConfigurationHolder holder, int position) {
        holder.bind(mItems.get(position));
    }
    
    @Override
    public int getItemCount() {
        return mItems.size();
    }
    
    public void setDialog(AlertDialog dialog) {
        mDialog = dialog;
    }
    
    public class ConfigurationHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.item_payment_configuration_check_box)
        CheckBox mCheckBox;
        
        @BindView(R.id.item_payment_configuration_text_view_service_name)
        TextView mServiceNameTextView;
        
        @BindView(R.id.item_payment_configuration_edit_text_value)
        EditText mValueEditText;
        
        /**
         * The layout's original colors are saved once so a row can be restored after it has been
         * greyed out.
         */
        private final ColorStateList mValueEditTextTextColors;
        private final ColorStateList mServiceNameTextColors;
        private Basket.Item mBasketItem;
        
        ConfigurationHolder(View itemView) {
            super(itemView);
            
            ButterKnife.bind(this, itemView);
            
            mServiceNameTextColors = mServiceNameTextView.getTextColors();
            mValueEditTextTextColors = mValueEditText.getTextColors();
            
            // Also runs when bind calls setChecked and the state actually changes, so the
            // presenter then hears about the newly bound item.
            mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mBasketConfigurationPresenter.changedItemIsChecked(mBasketItem, isChecked);
                
                mValueEditText.setEnabled(isChecked);
                // The field's background is fully transparent when unchecked and fully opaque when
                // checked.
                mValueEditText.getBackground().setAlpha(isChecked ? 255 : 0);
                
                if (isChecked) {
                    mServiceNameTextView.setTextColor(mServiceNameTextColors);
                    mValueEditText.setTextColor(mValueEditTextTextColors);
                } else {
                    // Unchecked rows use one fixed color for both texts; the saved ColorStateLists
                    // bring back the original colors.
                    mServiceNameTextView.setTextColor(0xffB2B2B2);
                    mValueEditText.setTextColor(0xffB2B2B2);
                }
                
            });
            
            // Tapping the name toggles the checkbox, which runs the listener above.
            mServiceNameTextView.setOnClickListener(v -> mCheckBox.performClick());
        }
        
        public void bind(Basket.Item item) {
            // Set first, so listeners fired by the setText and setChecked calls below work on this
            // item.
            mBasketItem = item;
            
            mServiceNameTextView.setText(Utils.capitalize(item.getService().getName()));
            
            mValueEditText.setText(Utils.format(item.getAmount()));
            
            mCheckBox.setChecked(item.isEnabled());
            
            mValueEditText.addTextChangedListener(new Watcher(mValueEditText));
        }
        
        public EditText getValueEditText() {
            return mValueEditText;
        }
        
        class Watcher implements TextWatcher {
            
            /**
             * The field's filters are saved here so they can be put back after being cleared
             * during reformatting.
             */
            private InputFilter[] mFilters;
            private EditText mValueEditText;
            /**
             * Set in beforeTextChanged when a single space is being removed, and consumed once in
             * afterTextChanged.
             */
            private boolean mIsSpaceRemoved;
            private int mRemovedSpacePosition;
            
            private static final char THOUSANDS_SEPARATOR = ' ';
            private static final char FRACTION_SEPARATOR_DOT = '.';
            private static final char FRACTION_SEPARATOR_COMMA = ',';
            
            Watcher(EditText valueEditText) {
                mValueEditText = valueEditText;
                
                mFilters = mValueEditText.getFilters();
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Flags an edit that replaces exactly one character, not at index 0, when that
                // character is a space.
                if (start > 0 && count == 1) {
                    mIsSpaceRemoved = s.charAt(start) == THOUSANDS_SEPARATOR;
                    if (mIsSpaceRemoved)
                        mRemovedSpacePosition = start;
                }
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                // A deleted separator would just be regrouped back, so the digit before it is
                // removed instead: deleting the space in '1 234' leaves '1234', and this turns it
                // into '234'.
                if (mIsSpaceRemoved) {
                    mIsSpaceRemoved = false;
                    editable.replace(mRemovedSpacePosition - 1, mRemovedSpacePosition, "");
                }
                
                // Detaching the watcher and clearing the filters keeps the edits below from
                // re-entering this method or being blocked by input filters.
                mValueEditText.removeTextChangedListener(this);
                mValueEditText.setFilters(new InputFilter[0]);
                
                // last tracks the most recent comma. Dots become commas, and when another comma
                // appears the earlier one is deleted, so only the last one typed survives: '1,2,3'
                // becomes '12,3'.
                int last = -1;
                for (int i = 0; i < editable.length(); i++) {
                    // Spaces are stripped and i is stepped back so the character that shifts into
                    // i is checked too.
                    if (editable.charAt(i) == THOUSANDS_SEPARATOR) {
                        editable.replace(i, i + 1, "");
                        i--;
                        continue;
                    }
                    
                    if (editable.charAt(i) == FRACTION_SEPARATOR_DOT)
                        editable.replace(i, i + 1, String.valueOf(FRACTION_SEPARATOR_COMMA));
                    if (editable.charAt(i) == FRACTION_SEPARATOR_COMMA) {
                        if (last >= 0) {
                            editable.replace(last, last + 1, "");
                            i--;
                        }
                        last = i;
                    }
                }
                
                // Cuts the text to two digits after the comma, so '5,678' becomes '5,67'.
                if (last != -1 && last + 3 < editable.length()) {
                    editable.replace(last + 3, editable.length(), "");
                }
                
                // Inserts a space every three digits, counting left from the comma or from the
                // end: '1234567' gets spaces at 4 and then 1, giving '1 234 567'.
                int i = last == -1 ? editable.length() : last;
                while ((i -= 3) >= 0) {
                    editable.insert(i, String.valueOf(THOUSANDS_SEPARATOR));
                }
                
                // A leading space appears when the integer part's length is a multiple of three,
                // as in '123' becoming ' 123', and is removed here.
                if (editable.length() > 0 && editable.charAt(0) == THOUSANDS_SEPARATOR) {
                    editable.replace(0, 1, "");
                }
                mValueEditText.setFilters(mFilters);
                mValueEditText.addTextChangedListener(this);
                
                // Formatting still happens with no item bound, but nothing is reported.
                if (mBasketItem == null)
                    return;
                
                // Undoes the display formatting to get a parseable number, so '1 234,5' becomes
                // '1234.5'.
                String value = editable.toString()
                                       .replaceAll(" ", "")
                                       .replaceAll(",", ".");
                
                if (mBasketItem.getProduct().isStatus()) {
                    // проверка что введённая сумма оплаты не больше суммы задолжности по лицевому счёту услуги
                    // исключаем из проверки сумму 0 для того чтобы можно было отключить счёт
                    double currentAmountPay = 0;
                    // Text that cannot be parsed counts as 0 here, so it skips the cap.
                    try {
                        currentAmountPay = Double.parseDouble(value);
                    } catch (Exception exception) {
                    }
                    // Above the balance, the field is set to the balance, or to 0 when the balance
                    // is not positive. That setText runs this watcher again on the new text, and
                    // value, now the balance as a string, is what gets reported below.
                    if (currentAmountPay > mBasketItem.getService().getBalance() && currentAmountPay != 0) {
                        value = "";
                        if (mBasketItem.getService().getBalance() > 0) {
                            value += mBasketItem.getService().getBalance();
                        } else {
                            value += 0;
                        }
                        mValueEditText.setText(value);
                    }
                }
                
                // Empty text reports 0. Text that still fails to parse, such as a lone comma that
                // became '.', resets the field to 0 and reports 0.
                try {
                    mBasketConfigurationPresenter.changedItemAmount(mBasketItem, value.length() == 0 ? 0 :
                                                                             Double.parseDouble(value));
                } catch (NumberFormatException exception) {
                    mValueEditText.setText(String.valueOf(0));
                    mBasketConfigurationPresenter.changedItemAmount(mBasketItem, 0);
                }
            }
        }
    }
}
