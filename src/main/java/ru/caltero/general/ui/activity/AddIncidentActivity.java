/*
 * Form for reporting an incident, with a title, a type from a spinner, a place picked on another
 * screen, a message and file attachments. AddIncidentPresenter drives the form and calls back
 * through the AddIncidentView methods to toggle progress views, fill the spinner, show errors and
 * change the attachment list. Files from the document picker and the chosen place come back
 * through onActivityResult. Files are checked for validity and size before they are handed to the
 * presenter. Submitting goes through the toolbar menu, whose progress state is a flag that the
 * menu reads each time it is rebuilt.
 */
package ru.caltero.general.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.IncidentType;
import ru.caltero.general.presentation.model.data.Place;
import ru.caltero.general.presentation.presenter.AddIncidentPresenter;
import ru.caltero.general.presentation.repository.AttachmentUtils;
import ru.caltero.general.presentation.view.AddIncidentView;
import ru.caltero.general.ui.adapter.AttachmentsAdapter;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.AttachmentPlugin;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.DialogErrorPlugin;
import ru.caltero.general.ui.plugins.EditTextLengthPlugin;
import ru.caltero.general.ui.plugins.MessagePlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.Toolbar;

public class AddIncidentActivity extends BaseActivity implements AddIncidentView, AnalyticScreen {

    /**
     * Assigned by AddIncidentActivity$$PresentersBinder, which creates the presenter. Clicks, menu
     * actions and AttachmentPlugin all call into this instance.
     */
    @InjectPresenter
    AddIncidentPresenter addIncidentPresenter;

    @BindView(R.id.activity_add_incident_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_add_incident_titleEditText)
    EditText titleEditText;
    @BindView(R.id.activity_add_incident_typeSpinner)
    Spinner typeSpinner;
    @BindView(R.id.activity_add_incident_typeProgressBar)
    ProgressBar typeProgressBar;
    @BindView(R.id.activity_add_incident_titleSpace)
    View titleSpace;
    @BindView(R.id.activity_add_incident_placeTextView)
    TextView placeTextView;
    @BindView(R.id.activity_add_incident_messageEditText)
    EditText messageEditText;
    @BindView(R.id.activity_add_incident_attachmentRecyclerView)
    RecyclerView attachmentRecyclerView;
    @BindView(R.id.activity_add_incident_attachFileTextView)
    TextView attachFileTextView;

    /**
     * Created in onCreate. addAttachment and removeAttachment write to it, so they depend on
     * onCreate having run.
     */
    private AttachmentsAdapter attachmentsAdapter;

    /**
     * Set in initPlugins. Toast errors go through lightErrorPlugin, and the error that closes the
     * screen goes through the fatalErrorPlugin dialog.
     */
    MessagePlugin messagePlugin;
    ToastErrorPlugin lightErrorPlugin;
    DialogErrorPlugin fatalErrorPlugin;

    private AttachmentPlugin attachmentPlugin;

    /**
     * Separates the place chooser's result (1) from the document picker's result (42) in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PLACE = 1;

    /**
     * Read only by onCreateOptionsMenu. startCreateIncident and finishCreateIncident flip it and
     * then rebuild the menu.
     */
    private boolean showCreateMessageProgress;

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);

        // Caps the title at 100 characters and the message at 1500, each with its own error
        // string.
        compositionPlugin.attach(new EditTextLengthPlugin(R.id.activity_add_incident_titleEditText, 100, R.string.msgErrorTitleMax));
        compositionPlugin.attach(new EditTextLengthPlugin(R.id.activity_add_incident_messageEditText, 1500, R.string.msgErrorMessageMax));

        // The plugin is kept in a field because click handlers and several view callbacks below
        // delegate to it.
        compositionPlugin.attach(attachmentPlugin = new AttachmentPlugin(addIncidentPresenter, this));
        compositionPlugin.attach(fatalErrorPlugin = new DialogErrorPlugin(this));
        compositionPlugin.attach(lightErrorPlugin = new ToastErrorPlugin(this));
        compositionPlugin.attach(messagePlugin = new MessagePlugin(this));
        BackPressedToolbarPlugin backPressedToolbarPlugin = new BackPressedToolbarPlugin(this);
        backPressedToolbarPlugin.setTitle(getString(R.string.add_incident_title));
        compositionPlugin.attach(backPressedToolbarPlugin);
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_incident);
        // Binding has to follow setContentView, or the required views are not found and binding
        // throws.
        ButterKnife.bind(this);

        // The attach click goes to the plugin. The place click goes to the presenter, which may
        // answer with openPlaceChooser.
        attachFileTextView.setOnClickListener(view -> attachmentPlugin.onAttachFileClick());
        placeTextView.setOnClickListener(view -> addIncidentPresenter.onSelectPlaceClick());

        attachmentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A remove click is only forwarded to the plugin. The adapter itself changes only through
        // addAttachment and removeAttachment.
        attachmentsAdapter = new AttachmentsAdapter(attachment -> attachmentPlugin.onRemoveAttachmentClick(attachment));
        attachmentRecyclerView.setAdapter(attachmentsAdapter);
    }

    @Override
    public void showIncidentTypesProgress() {
        typeSpinner.setVisibility(View.GONE);
        typeProgressBar.setVisibility(View.VISIBLE);
        titleSpace.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIncidentTypesProgress() {
        typeSpinner.setVisibility(View.VISIBLE);
        typeProgressBar.setVisibility(View.GONE);
        titleSpace.setVisibility(View.GONE);
    }

    @Override
    public void setIncidentTypes(List<IncidentType> incidentTypes) {
        // ArrayAdapter shows each IncidentType's toString(). Later, getSelectedItem returns the
        // chosen IncidentType from this list.
        ArrayAdapter<IncidentType> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_incident_type, incidentTypes);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        typeSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void showNoIncidentTypesError() {
        // The user cannot dismiss the error and stay: hiding the dialog finishes the activity.
        fatalErrorPlugin.showError(getString(R.string.add_incident_no_types_error));
        fatalErrorPlugin.setOnUserHideErrorListener(() -> AddIncidentActivity.this.finish());
    }

    @Override
    public void showError(Throwable error) {
        lightErrorPlugin.showError(error.getMessage());
    }

    @Override
    public void openPlaceChooser(Place initial) {
        // The result returns under REQUEST_CODE_PLACE with a Place in the "EXTRA_RESULT" extra.
        startActivityForResult(PlaceActivity.getIntent(this, initial), REQUEST_CODE_PLACE);
    }

    @Override
    public void setAddress(String address) {
        placeTextView.setText(address);
    }

    @Override
    public void showAttachMethodChooser(CharSequence[] choices) {
        attachmentPlugin.showAttachMethodChooser(choices);
    }

    @Override
    public void hideAttachMethodChooser() {
        attachmentPlugin.hideAttachMethodChooser();
    }

    @Override
    public void takePhotoFromCamera() {
        attachmentPlugin.takePhotoFromCamera();
    }

    @Override
    public void choosePhotoFromGallery() {
        attachmentPlugin.choosePhotoFromGallery();
    }

    @Override
    public void addAttachment(Attachment attachment) {
        attachmentsAdapter.addAttachment(attachment);
    }

    /**
     * Request code for the multi-file document picker, matched in onActivityResult.
     */
    private final int REQUEST_CODE_ADD_ATTACHMENTS = 42;

    @Override
    public void showGalleryActivity() {
        // ACTION_OPEN_DOCUMENT allows any MIME type that can be opened, with multiple selection.
        // Several picks arrive as ClipData and a single pick arrives as getData().
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        startActivityForResult(intent, REQUEST_CODE_ADD_ATTACHMENTS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every picked file is checked before any is turned into an Attachment. One failing file
        // shows an error, and no file from this pick is added.
        if (requestCode == REQUEST_CODE_ADD_ATTACHMENTS && resultCode == RESULT_OK) {
            // With null data, or with neither ClipData nor a data URI, files stays empty and
            // nothing is added.
            if (data != null) {
                // получаем URI файла(ов).
                Uri[] files = new Uri[0];

                if (data.getClipData() != null) {   // пользователь выбрал несколько файлов
                    int count = data.getClipData().getItemCount();
                    files = new Uri[count];

                    for (int i = 0; i < count; i++) {
                        files[i] = data.getClipData().getItemAt(i).getUri();
                    }

                } else if (data.getData() != null) {

                    files = new Uri[1];
                    files[0] = data.getData();
                }

                // проверим размер файлов
                for (Uri fileUri : files) {
                    // Invalid or unopenable files are rejected with msg_error_incorrectImage, whose text
                    // comes from application resources.
                    if (!AttachmentUtils.isValid(fileUri)) {
                        lightErrorPlugin.showError(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_incorrectImage));
                        return;
                    }

                    // The descriptor is opened only to read its length in bytes.
                    // Try-with-resources closes it even on the early returns.
                    try (AssetFileDescriptor descriptor = getContext().getContentResolver().openAssetFileDescriptor(fileUri, "r")) {
                        long fileSize = descriptor.getLength();

                        // The check is strictly greater than 15728640 bytes (15 × 1024 × 1024). A
                        // file of exactly 15728640 bytes passes, and one of 15728641 bytes stops
                        // the whole pick.
                        if (fileSize > 15728640L) {
                            lightErrorPlugin.showError(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_oversizeImage));
                            return;
                        }
                    } catch (IOException exception) {
                        lightErrorPlugin.showError(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_incorrectImage));
                        return;
                    }

                    // On API 30 and later, the code takes a persistable read grant so the URI
                    // stays readable after this result. If that fails, the failure is only logged
                    // and the file is still accepted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            ContentResolver contentResolver = SibecoApp.getAppComponent().getContext().getContentResolver();
                            Uri contentUri = fileUri;
                            // перм на чтение
                            contentResolver.takePersistableUriPermission(contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        catch (Exception ex) {
                            Log.w("!!!", "AttachmentPlugin Exception: " + ex.getMessage());
                        }
                    }
                }
                // Reached only when every file passed, so attachments are generated in the order
                // the files were picked.
                ArrayList<Attachment> attachments = new ArrayList<>();

                for (Uri file : files) {
                    attachments.add(AttachmentUtils.generateAttachment(file));
                }

                // добавляем каждый из файлов
                for (Attachment attachment : attachments) {
                    // The adapter is not touched here. Each attachment reaches the list only if
                    // the presenter calls addAttachment.
                    addIncidentPresenter.userChooseImage(attachment);
                }
            }
        } else if (requestCode == REQUEST_CODE_PLACE) {
            if (resultCode == RESULT_OK && data != null) {
                // The cast assumes the extra holds a Place. The presenter receives it and may then
                // call setAddress.
                Place place = (Place) data.getSerializableExtra("EXTRA_RESULT");
                addIncidentPresenter.onPlaceSelected(place);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void removeAttachment(Attachment attachment) {
        attachmentsAdapter.removeAttachment(attachment);
    }

    @Override
    public void validationFailed(int errorMessageId) {
        lightErrorPlugin.showError(getString(errorMessageId));
    }

    @Override
    public void showAttachmentError(Throwable error) {
        lightErrorPlugin.showError(error.getMessage());
    }

    @Override
    public void startCreateIncident() {
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, which swaps the create action
        // for a ProgressBar while the flag is true.
        showCreateMessageProgress = true;
        invalidateOptionsMenu();
    }

    @Override
    public void finishCreateIncident() {
        showCreateMessageProgress = false;
        invalidateOptionsMenu();
    }

    @Override
    public void successCreateIncident() {
        // The message is shown first, then the screen closes.
        messagePlugin.showMessage(getString(R.string.incident_created));
        finish();
    }

    @Override
    public void showMaxAttachmentError() {
        messagePlugin.showMessage(getString(R.string.attachmentMaxCountMsg));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_message, menu);

        MenuItem createMessageMenuItem = menu.findItem(R.id.action_create_message);
        MenuItem createMessageTextMenuItem = menu.findItem(R.id.action_create_message_text);
        // While creating, the create item shows a spinning ProgressBar and the text item is
        // visible. Otherwise the action view is cleared and the text item is hidden.
        if (showCreateMessageProgress) {
            createMessageMenuItem.setActionView(new ProgressBar(this));
            createMessageTextMenuItem.setVisible(true);
        } else {
            createMessageMenuItem.setActionView(null);
            createMessageTextMenuItem.setVisible(false);
        }


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both create items act the same way and return true. Other items go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_create_message:
            case R.id.action_create_message_text: {

                // In demo mode only a warning toast is shown and nothing is sent to the presenter.
                if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
                    Toast.makeText(this.getContext(), R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
                } else {
                    // The type is null when the spinner has no selection, for example before
                    // setIncidentTypes has filled it.
                    IncidentType type = (IncidentType) typeSpinner.getSelectedItem();
                    String message = messageEditText.getText().toString();
                    addIncidentPresenter.onCreateClick(titleEditText.getText().toString(), type, message);
                }
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public String getScreenName() {
        // Fixed name through which this screen identifies itself as an AnalyticScreen.
        return "Экран добавления инцидента";
    }
}
