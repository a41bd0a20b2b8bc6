/*
 * Wires the four view fields of FilesHolder to the item layout and releases them again. The
 * constructor looks each view up by id and fails if it is absent or of another type; unbind clears
 * the fields and may run only once per binding.
 */
package ru.caltero.general.ui.adapter.message;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class FilesHolder_ViewBinding implements Unbinder {
    private FilesHolder target;

    public FilesHolder_ViewBinding(FilesHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_files_fileImageView, "field 'imageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_files_nameTextView, "field 'nameTextView'", TextView.class);
        target.downloadImageButton = Utils.findRequiredViewAsType(source, R.id.item_files_downloadImageButton, "field 'downloadImageButton'", ImageButton.class);
        target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.item_files_imageProgressBar, "field 'imageProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FilesHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.imageView = null;
        target.nameTextView = null;
        target.downloadImageButton = null;
        target.imageProgressBar = null;
    }
}
