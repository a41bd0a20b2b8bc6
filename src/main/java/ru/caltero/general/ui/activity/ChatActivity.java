/*
 * Shows one chat's message list and lets the user type a message, attach files or a camera photo,
 * and download files from messages. ChatPresenter and DownloadPresenter hold the logic and call
 * back through the ChatView and DownloadView methods here. onCreate wires the two RecyclerViews
 * and the refresh and send controls to the presenters, and initPlugins builds the attachment,
 * error, toolbar and message plugins that those callbacks then use. Picker and camera results
 * return through onActivityResult under request codes 42 and 100 and become Attachment objects
 * that go both to the attachment strip and to the presenter. Subclasses supply the file URL
 * pattern, the screen title and the ChatPresenter for a chat id.
 */
package ru.caltero.general.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoUrl;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.Chat;
import ru.caltero.general.presentation.model.data.ChatMessage;
import ru.caltero.general.presentation.model.data.File;
import ru.caltero.general.presentation.presenter.ChatPresenter;
import ru.caltero.general.presentation.presenter.DownloadPresenter;
import ru.caltero.general.presentation.repository.AttachmentUtils;
import ru.caltero.general.presentation.view.ChatView;
import ru.caltero.general.presentation.view.DownloadView;
import ru.caltero.general.ui.adapter.AttachmentsAdapter;
import ru.caltero.general.ui.adapter.message.MessagesAdapter;
import ru.caltero.general.ui.plugins.AttachmentPlugin;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.MessagePlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.view.Toolbar;
import ru.caltero.general.ui.view.VerticalSpaceItemDecoration;

public abstract class ChatActivity extends BaseActivity implements ChatView, DownloadView {

    /**
     * Package-visible, not private, because ChatActivity$$PresentersBinder writes this field and
     * the download presenter field directly in bind.
     */
    @SuppressWarnings({"WeakerAccess", "CanBeFinal", "unused"})
    @InjectPresenter
    ChatPresenter feedbackPresenter;
    @SuppressWarnings({"WeakerAccess", "CanBeFinal", "unused"})
    @InjectPresenter
    DownloadPresenter downloadPresenter;
    /**
     * Filled from the activity_feedback layout by ChatActivity_ViewBinding, which throws if any of
     * these ids is missing.
     */
    @BindView(R.id.activity_feedback_toolbar) Toolbar mToolbar;
    @BindView(R.id.activity_feedback_messagesRecyclerView) RecyclerView messagesRecyclerView;
    @BindView(R.id.activity_feedback_messagesSwipeRefreshLayout) SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.activity_feedback_emptyTextView) TextView emptyTextView;
    @BindView(R.id.activity_feedback_attachmentRecyclerView) RecyclerView attachmentRecyclerView;
    @BindView(R.id.activity_feedback_messageEditText) EditText messageEditText;
    @BindView(R.id.activity_feedback_sendButton) View sendButton;
    @BindView(R.id.activity_feedback_attachImageButton) ImageButton attachImageButton;
    @BindView(R.id.activity_feedback_sendProgressBar) ProgressBar sendProgressBar;
    @BindView(R.id.activity_feedback_titleTextView) TextView titleTextView;

    private AttachmentsAdapter attachmentsAdapter;
    private MessagesAdapter messagesAdapter;
    /**
     * The view callbacks below dereference these plugins without null checks, so initPlugins must
     * have run before they are called.
     */
    private AttachmentPlugin attachmentPlugin;
    private ToastErrorPlugin errorPlugin;
    private RxPermissions rxPermissions;
    /**
     * Where the camera app is told to write its photo; set by createImageFileUri, saved across
     * recreation in onSaveInstanceState, and read when request 100 returns.
     */
    private Uri currentPhotoUri;
    private MessagePlugin messagePlugin;

    public static final String KEY_CHAT_ID = "ChatActivityKEY_CHAT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera URI, so a photo taken while the activity was being recreated
        // can still be attached when request 100 returns.
        if (savedInstanceState != null) {
            currentPhotoUri = savedInstanceState.getParcelable(KEY_CURRENT_PHOTO_URI);
        }
        rxPermissions = new RxPermissions(this);
        setContentView(R.layout.activity_feedback);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout draws adapter position 0 at the bottom and stacks later positions upward,
        // as in a chat.
        linearLayoutManager.setReverseLayout(true);
        messagesAdapter = new MessagesAdapter(this, getFileUrl());
        // Images open full-screen at getFileUrl with the file id substituted; PDF and OTHER files
        // are downloaded instead.
        messagesAdapter.setOnImageClickListener(file -> {
            switch (file.getFileType()) {
                case IMAGE:
                    FullScreenActivity.startActivity(getContext(), String.format(getFileUrl(), file.getFileId()));
                    break;
                case PDF:
                case OTHER:
                    downloadFile(file);
                    break;
            }
        });

        messagesAdapter.setDownloadListener(this::downloadFile);
        messagesRecyclerView.setHasFixedSize(true);
        messagesRecyclerView.setLayoutManager(linearLayoutManager);
        messagesRecyclerView.setAdapter(messagesAdapter);
        messagesRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.messages_space)));
        // Reads attachmentPlugin at click time, so the plugin only has to exist by the first
        // click.
        attachImageButton.setOnClickListener(view -> attachmentPlugin.onAttachFileClick());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        attachmentRecyclerView.setLayoutManager(layoutManager);
        attachmentsAdapter = new AttachmentsAdapter(attachment -> attachmentPlugin.onRemoveAttachmentClick(attachment));
        attachmentRecyclerView.setAdapter(attachmentsAdapter);
        // Pulling in either direction triggers the same presenter refresh; the direction is
        // ignored.
        swipyRefreshLayout.setOnRefreshListener(direction -> feedbackPresenter.onRefresh());
        sendButton.setOnClickListener(view -> {
            // In demo mode the send is blocked with a toast and the text stays in the field;
            // otherwise the raw text, even when empty, goes to the presenter.
            if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
                Toast.makeText(getContext(), R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
            } else {
                feedbackPresenter.sendMessage(messageEditText.getText().toString());
            }
        });
    }

    /**
     * The download URL is formatted from SibecoUrl.FEEDBACK_IMAGE_URL and the file id, and
     * rxPermissions is passed so the presenter can request permissions for this activity.
     */
    protected void downloadFile(File file) {
        downloadPresenter.loadFile(file, String.format(SibecoUrl.FEEDBACK_IMAGE_URL, file.getFileId()), rxPermissions);
    }

    /**
     * Format pattern with one placeholder for a file id; used for message images and for the
     * full-screen viewer.
     */
    protected abstract String getFileUrl();

    @Override
    protected void initPlugins(@NonNull CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        attachmentPlugin = new AttachmentPlugin(feedbackPresenter, this);
        compositionPlugin.attach(attachmentPlugin);
        // errorPlugin and messagePlugin are kept in fields because the view callbacks below show
        // errors and messages through them.
        compositionPlugin.attach(errorPlugin = new ToastErrorPlugin(this));
        BackPressedToolbarPlugin toolbarPlugin = new BackPressedToolbarPlugin(this);
        // The toolbar title comes from the subclass's getScreenTitle; setChat later writes the
        // chat name into titleTextView separately.
        toolbarPlugin.setTitle(getScreenTitle());
        compositionPlugin.attach(toolbarPlugin);
        compositionPlugin.attach(messagePlugin = new MessagePlugin(this));
    }

    // region Feedback methods
    protected abstract String getScreenTitle();

    @Override
    public void setData(List<ChatMessage> messages) {
        messagesAdapter.setCollection(messages);
    }

    @Override
    public void showSendMessageError(Throwable throwable) {
        // Only the localized message is shown; unlike showError, the stack trace is not printed.
        errorPlugin.showError(throwable.getLocalizedMessage());
    }

    @Override
    public void showError(Throwable throwable) {
        errorPlugin.showError(throwable.getLocalizedMessage());
        throwable.printStackTrace();
    }

    @Override
    public void toggleEmptyView(boolean hasData) {
        // Shows the empty text when hasData is false and hides it when hasData is true.
        emptyTextView.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public void startLoadingData() {
        // Posted to the layout's message queue rather than called directly, so the indicator
        // change runs on the main thread after the view's pending work.
        swipyRefreshLayout.post(() -> swipyRefreshLayout.setRefreshing(true));
    }

    @Override
    public void finishLoadingData() {
        swipyRefreshLayout.post(() -> swipyRefreshLayout.setRefreshing(false));
    }

    @Override
    public void startSendMessage() {
        // INVISIBLE keeps the button's space in the layout while the progress bar shows;
        // finishSendMessage reverses both and clears the input.
        sendButton.setVisibility(View.INVISIBLE);
        sendProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishSendMessage() {
        sendButton.setVisibility(View.VISIBLE);
        sendProgressBar.setVisibility(View.GONE);
        messageEditText.setText("");
    }

    @Override
    public void showAttachMethodChooser(CharSequence[] choices) {
        attachmentPlugin.showAttachMethodChooser(choices);
    }

    @Override
    public void hideAttachMethodChooser() {
        attachmentPlugin.hideAttachMethodChooser();
    }

    /**
     * Builds a content URI for a new PNG in the public Downloads folder and remembers it in
     * currentPhotoUri. The name has one-second precision, so two captures within the same second
     * map to the same file. The file is not created here; the camera app writes to the URI. The
     * authority string must match a FileProvider declared by the app, or getUriForFile throws.
     */
    private Uri createImageFileUri() throws IOException {
        // Timestamp
        Date date = new Date();
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss", Locale.getDefault()).format(date);

        // Create an image file name
        String imageFileName = "SGCImage" + timeStamp + ".png";

        final java.io.File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        final java.io.File photoFile = new java.io.File(storageDir, imageFileName);
        currentPhotoUri = FileProvider.getUriForFile(this, "ru.caltero.general", photoFile);
        return currentPhotoUri;
    }

    /**
     * Without any camera, a toast ends the flow. On Android 9 and later this activity checks the
     * CAMERA permission and, once it is granted, launches the capture intent itself; on older
     * versions the plugin handles the whole flow.
     */
    @Override
    public void takePhotoFromCamera() {

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Toast.makeText(this, "Устройство не имеет камеры", Toast.LENGTH_LONG).show();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 brings the answer to onRequestPermissionsResult, which calls
                // this method again on a grant so the capture starts without another tap.
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.CAMERA}, 100);

            } else {
                final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = null;
                try {
                    // If the URI cannot be built, the failure is only logged and no camera is
                    // launched.
                    imageUri = createImageFileUri();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageUri != null) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // The result comes back to onActivityResult as request 100; the photo is at
                    // currentPhotoUri, not in the result intent.
                    startActivityForResult(takePictureIntent, 100);
                }
            }
        } else {
            attachmentPlugin.takePhotoFromCamera();
        }
    }

    @Override
    public void choosePhotoFromGallery() {
        attachmentPlugin.choosePhotoFromGallery();
    }

    @Override
    public void showGalleryActivity() {
        // Opens the system document picker for any MIME type with multiple selection, answered
        // under request code 42; the files are only checked when they come back.
        Intent photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        photoPickerIntent.setType("*/*");
        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        startActivityForResult(photoPickerIntent, 42);
    }
    private static final String TAG = "ChatActivity";
    private static final String KEY_CURRENT_PHOTO_URI = "ChatActivityKEY_CURRENT_PHOTO_URI";

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target so it survives recreation while the camera app is in front.
        outState.putParcelable(KEY_CURRENT_PHOTO_URI, currentPhotoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 42 is the document picker. Several picks arrive as ClipData and a single one as
        // getData; if neither is set, the loops run over an empty array and the presenter gets an
        // empty list.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                Uri[] uris = new Uri[]{};
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    uris = new Uri[count];
                    for (int i = 0; i < count; i++) {
                        uris[i] = data.getClipData().getItemAt(i).getUri();
                    }
                } else if (data.getData() != null) {
                    uris = new Uri[]{data.getData()};
                }
                // Every URI is checked before any is added. One invalid or oversized file shows an
                // error and drops the whole selection.
                for (Uri uri : uris) {
                    if (!AttachmentUtils.isValid(uri)) {
                        errorPlugin.showError(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_incorrectImage));
                        return;
                    }
                    // Opening the descriptor both proves the URI can be read and gives its length;
                    // try-with-resources closes it, and a failure to open counts as an invalid
                    // file.
                    try (AssetFileDescriptor fileDescriptor = getContext().getContentResolver().openAssetFileDescriptor(uri, "r")) {
                        long size = fileDescriptor.getLength();
                        // 15 MB limit per file
                        if (size > 15728640L) {
                            errorPlugin.showError(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_oversizeImage));
                            return;
                        }
                    } catch (IOException e) {
                        errorPlugin.showError(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_incorrectImage));
                        return;
                    }
                    // From Android 11 on, a persistable read grant is requested so the URI stays
                    // readable later; a URI that does not offer one only logs a warning and is
                    // still accepted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            SibecoApp.getAppComponent().getContext().getContentResolver().
                                    takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (Exception e) {
                            Log.w("!!!", "AttachmentPlugin Exception: " + e.getMessage());
                        }
                    }
                }

                // Attachments are built only after all URIs pass; each is then shown in the strip,
                // and the full list is handed to the presenter.
                ArrayList<Attachment> list = new ArrayList<>();
                for (Uri mUri : uris) {
                    list.add(AttachmentUtils.generateAttachment(mUri));
                }

                for (Attachment a : list) {
                    addAttachment(a);
                }
                feedbackPresenter.userChooseImages(list);
            }
        } else if (requestCode == 100) {
            // Request 100 is the camera. A cancelled capture adds nothing; on success the photo at
            // currentPhotoUri is wrapped as an attachment without the size check used for picked
            // files.
            if (resultCode == RESULT_OK) {
                addAttachment(AttachmentUtils.generateAttachment(currentPhotoUri));
                feedbackPresenter.userChooseImage(AttachmentUtils.generateAttachment(currentPhotoUri));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void addAttachment(Attachment attachment) {
        attachmentsAdapter.addAttachment(attachment);
    }

    @Override
    public void removeAttachment(Attachment attachment) {
        attachmentsAdapter.removeAttachment(attachment);
    }

    @Override
    public void setChat(@NonNull Chat chat) {
        titleTextView.setText(chat.getName());
        // A closed chat shows a closed notice in the input and disables typing, sending and
        // attaching; an open chat clears the input, which also discards any draft.
        messageEditText.setText(chat.isClosed() ? "Обращение закрыто." : "");
        messageEditText.setEnabled(!chat.isClosed());
        sendButton.setEnabled(!chat.isClosed());
        attachImageButton.setEnabled(!chat.isClosed());
    }

    @Override
    public void showMaxAttachmentError() {
        // FeedbackActivity shows attachmentMax10Msg; every other subclass shows
        // attachmentMaxCountMsg.
        if (this instanceof FeedbackActivity) {
            messagePlugin.showMessage(getString(R.string.attachmentMax10Msg));
        } else {
            messagePlugin.showMessage(getString(R.string.attachmentMaxCountMsg));
        }

    }

    /**
     * Called by the presenter binder to create the chat presenter. The chat id comes from the
     * KEY_CHAT_ID extra and is null if the launching intent lacks it; the subclass decides what to
     * build from it.
     */
    @ProvidePresenter
    ChatPresenter provideFeedbackPresenter() {
        final String chatId = getIntent().getStringExtra(KEY_CHAT_ID);
        return getChatPresenter(chatId);
    }

    protected abstract ChatPresenter getChatPresenter(String chatId);

    @Override
    public void startLoadingFile(File file) {
        updateAdapter(file, true);
    }

    /**
     * Finds the message that holds this file; position -1 means it is not in the list, and then
     * nothing changes. Otherwise the loading flag is set on the File held by the adapter's item,
     * not on the argument, and only that row is redrawn.
     */
    private void updateAdapter(File file, boolean isLoading) {
        final int position = messagesAdapter.getItemPosition(file);
        if (position != -1) {
            messagesAdapter.getItem(position).getFile().setLoading(isLoading);
            messagesAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void successLoading(File file) {
        updateAdapter(file, false);
        messagePlugin.showMessage(getString(R.string.chat_activity_fileSuccessLoad));
    }

    @Override
    public void errorLoadingFile(final Throwable throwable) {
        // Posted to the main thread so the error can be reported from any thread; unlike
        // successLoading, this leaves the row's loading flag as it was.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                errorPlugin.showError(throwable.getLocalizedMessage());
            }
        });
    }

    @Override
    public void showAttachmentError(Throwable throwable) {
        errorPlugin.showError(throwable.getLocalizedMessage());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 100, the camera permission, is handled. A grant retries
        // takePhotoFromCamera, while a denial or an empty result from an interrupted request shows
        // a toast.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(getContext(), R.string.camera_permission_not_granted_toast, Toast.LENGTH_LONG).show();
            }
        }
    }
    // endregion
}
