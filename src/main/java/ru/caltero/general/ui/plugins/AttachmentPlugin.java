package ru.caltero.general.ui.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.ui.plugins.base.GenericPlugin;
import ru.caltero.general.ui.plugins.delegate.AttachmentBehavior;

/**
 * Passes the screen's attachment actions to its presenter and does the Android side of them: the
 * chooser of attach methods and the camera.
 */
public class AttachmentPlugin extends GenericPlugin<AttachmentBehavior> {

    /**
     * The same code the screens use for the camera, so their onActivityResult takes the photo.
     */
    private static final int REQUEST_CODE_CAMERA = 100;

    private final Activity mActivity;
    private AlertDialog mAttachMethodChooser;

    public AttachmentPlugin(AttachmentBehavior delegate, Activity activity) {
        super(delegate);
        mActivity = activity;
    }

    public void onAttachFileClick() {
        getDelegate().onAttachFileClick(mActivity);
    }

    /**
     * Picking a method reports its index. Only a cancel (back or outside tap) reports a dismiss,
     * so closing the chooser from code does not come back to the presenter.
     */
    public void showAttachMethodChooser(CharSequence[] methods) {
        hideAttachMethodChooser();
        mAttachMethodChooser = new AlertDialog.Builder(mActivity)
                .setItems(methods, (dialog, which) -> getDelegate().onProviderSelected(which))
                .setOnCancelListener(dialog -> getDelegate().onDismissAttachMethodChooser())
                .show();
    }

    public void hideAttachMethodChooser() {
        if (mAttachMethodChooser != null) {
            mAttachMethodChooser.dismiss();
            mAttachMethodChooser = null;
        }
    }

    /**
     * Without the camera permission it is asked for first, and the camera starts once it is given.
     */
    public void takePhotoFromCamera() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        } else {
            startCamera();
        }
    }

    public void choosePhotoFromGallery() {
        getDelegate().showGalleryActivity();
    }

    public void onRemoveAttachmentClick(Attachment attachment) {
        getDelegate().onRemoveAttachmentClick(attachment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // An empty result means the request was cancelled, which counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                getDelegate().showAttachError(new IllegalStateException(mActivity.getString(R.string.camera_permission_not_granted_toast)));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed without a cancel, so the presenter still shows it to the recreated screen.
        hideAttachMethodChooser();
    }

    private void startCamera() {
        // Without EXTRA_OUTPUT the camera returns a thumbnail in the "data" extra of the result.
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }
}
