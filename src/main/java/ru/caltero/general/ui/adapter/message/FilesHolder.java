/*
 * Binds one file attachment row: it picks an icon or a remote thumbnail by file type, swaps the
 * download button for a progress bar while the file is loading, and shows the file name. Clicks on
 * the button and on the image go to listeners that the adapter sets after construction; they are
 * read at click time, so setting them later still takes effect.
 */
package ru.caltero.general.ui.adapter.message;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.File;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class FilesHolder extends BaseRecyclerAdapter.ViewHolder<MessageWrapper> {

    @BindView(R.id.item_files_fileImageView)
    ImageView imageView;
    @BindView(R.id.item_files_nameTextView)
    TextView nameTextView;
    @BindView(R.id.item_files_downloadImageButton)
    ImageButton downloadImageButton;
    @BindView(R.id.item_files_imageProgressBar)
    ProgressBar imageProgressBar;

    public interface OnDownloadListener {

        void onDownloadClick(File file);
    }

    public interface OnImageClickListener {

        void onImageClick(File file);
    }

    /**
     * A format pattern; the file id is substituted into it with String.format to build the image
     * address passed to Glide.
     */
    private final String fileUrl;

    private OnDownloadListener onDownloadListener;

    private OnImageClickListener onImageClickListener;

    public FilesHolder(View itemView, BaseRecyclerAdapter<?, ?> parentAdapter, String fileUrl) {
        super(itemView, parentAdapter);
        this.fileUrl = fileUrl;
    }

    @Override
    public void fillView(MessageWrapper model, int position) {
        final File file = model.getFile();
        switch (file.getFileType()) {

            case OTHER:
                // Cancels any Glide load left from an earlier binding of this recycled view, so a
                // late image cannot replace the icon.
                Glide.clear(imageView);
                imageView.setImageResource(R.drawable.ic_doc);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case PDF:
                Glide.clear(imageView);
                imageView.setImageResource(R.drawable.ic_pdf);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            case IMAGE:
                Glide.with(getContext()).load(String.format(fileUrl, file.getFileId())).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }

        // INVISIBLE rather than GONE keeps the space of both views, so the row does not change
        // size when the loading state flips.
        if (file.isLoading()) {
            downloadImageButton.setVisibility(View.INVISIBLE);
            imageProgressBar.setVisibility(View.VISIBLE);
        } else {
            downloadImageButton.setVisibility(View.VISIBLE);
            imageProgressBar.setVisibility(View.INVISIBLE);
        }

        nameTextView.setText(file.getFileName());

        // The file travels on the button's tag and is read back in the click handler.
        downloadImageButton.setTag(file);
        downloadImageButton.setOnClickListener(v -> {
            if (onDownloadListener != null) onDownloadListener.onDownloadClick((File) v.getTag());
        });

        // Handlers are reassigned on every bind, so a recycled row never reports the file it
        // showed before.
        imageView.setOnClickListener(v -> {
            if (onImageClickListener != null) onImageClickListener.onImageClick(file);
        });

    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
