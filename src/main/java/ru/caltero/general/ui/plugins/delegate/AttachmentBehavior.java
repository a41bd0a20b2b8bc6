/*
 * Declares the callbacks for managing attachments: starting a file pick, choosing a provider,
 * dismissing the method chooser, showing errors, opening a gallery, and receiving one or several
 * chosen items.
 */
package ru.caltero.general.ui.plugins.delegate;

import android.content.Context;

import java.util.ArrayList;

import ru.caltero.general.presentation.model.data.Attachment;

public interface AttachmentBehavior {

	void onRemoveAttachmentClick(Attachment attachment);

	void onAttachFileClick(Context context);

	void onProviderSelected(int providerId);

	void onDismissAttachMethodChooser();

	void showAttachError(Throwable throwable);

	void showGalleryActivity();

	void userChooseImage(Attachment image);

	void userChooseImages(ArrayList<Attachment> attachments);

	/**
	 * The two limits are shared by every implementer; which one applies is decided outside this
	 * interface.
	 */
	int MAX_ATTACHMENT_SIZE = 3;
	int MAX_10_ATTACHMENT_SIZE = 10;

}
