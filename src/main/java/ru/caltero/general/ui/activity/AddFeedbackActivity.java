/*
 * Screen for composing a feedback message, built as a Moxy view that hands user actions to
 * AddFeedbackPresenter and redraws itself through the AddFeedbackView callbacks. onCreate binds
 * the views and listeners and then asks the presenter to restore the saved draft. The presenter
 * fills the theme spinner, the city spinner, the account name, the message and the foreword
 * through methods such as setFeedbackThemes, setFeedbackTheme and setFeedbackCity. Attachments
 * come from a document picker (request 42) or the camera (request 100); onActivityResult checks
 * them and passes them to the presenter. onPause writes the form back as a draft, and the toolbar
 * send action calls onCreateClick, with the menu showing a spinner between startCreateFeedback and
 * finishCreateFeedback.
 */
package ru.caltero.general.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.FeedbackTemplate;
import ru.caltero.general.presentation.model.data.FeedbackTheme;
import ru.caltero.general.presentation.presenter.AddFeedbackPresenter;
import ru.caltero.general.presentation.repository.AttachmentUtils;
import ru.caltero.general.presentation.view.AddFeedbackView;
import ru.caltero.general.ui.adapter.AttachmentsAdapter;
import ru.caltero.general.ui.adapter.ThemesSpinnerAdapter;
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

public class AddFeedbackActivity extends BaseActivity implements AddFeedbackView, AnalyticScreen
{
	/**
	 * Package-visible so the generated presenters binder can assign it. It is also handed to
	 * AttachmentPlugin in initPlugins, so it needs to be set before that call.
	 */
	@InjectPresenter AddFeedbackPresenter addFeedbackPresenter;

	@BindView(R.id.activity_add_feedback_toolbar) Toolbar toolbar;
	@BindView(R.id.activity_add_feedback_messageEditText) EditText messageEditText;
	@BindView(R.id.activity_add_feedback_accountTextView) TextView accountTextView;
	@BindView(R.id.activity_add_feedback_attachmentRecyclerView) RecyclerView attachmentRecyclerView;
	@BindView(R.id.activity_add_feedback_attachFileTextView) TextView attachFileTextView;
	@BindView(R.id.activity_add_feedback_forewordTextView) TextView forewordTextView;
	@BindView(R.id.activity_add_feedback_chooseTemplateTextView) TextView chooseTemplateTextView;
	@BindView(R.id.activity_add_feedback_downloadTemplatesTextView) TextView downloadTemplatesTextView;

	@BindView(R.id.activity_add_feedback_themeSpinner) Spinner themeSpinner;
	@BindView(R.id.activity_add_feedback_themeProgressBar) ProgressBar themeProgressBar;
	@BindView(R.id.activity_add_feedback_themeSpace) View themeSpace;

	@BindView(R.id.activity_add_feedback_citySpinner) Spinner citySpinner;
	@BindView(R.id.activity_add_feedback_cityProgressBar) ProgressBar cityProgressBar;
	@BindView(R.id.activity_add_feedback_citySpace) View citySpace;

	/**
	 * Null until setFeedbackThemes runs, so onPause and the send action check for null first. Its
	 * selected flag records whether a theme was chosen by the user or restored from the draft, as
	 * opposed to the spinner's automatic first item.
	 */
	private ThemesSpinnerAdapter mThemesAdapter;

	/**
	 * Last account dialog shown. It is kept so that hideAccountChooser and onDestroy can close it
	 * without firing its dismiss listener.
	 */
	private AlertDialog accountChooser;

	private DialogErrorPlugin fatalErrorPlugin;
	private MessagePlugin messagePlugin;
	private ToastErrorPlugin errorPlugin;
	private AttachmentPlugin attachmentPlugin;
	private AttachmentsAdapter attachmentsAdapter;

	/**
	 * Read by onCreateOptionsMenu to decide whether the send button is replaced by a progress
	 * spinner.
	 */
	private boolean showCreateMessageProgress;

	/**
	 * Stays true until the first non-null theme selection event, which the listener treats as
	 * automatic and skips. setFeedbackTheme clears it when a draft theme is restored.
	 */
	boolean themesPromptNotSet = true;

	@Override
	protected void initPlugins(CompositionPlugin plugins)
	{
		super.initPlugins(plugins);
		plugins.attach(new EditTextLengthPlugin(R.id.activity_add_feedback_messageEditText, 1500, R.string.msgErrorMessageMax));
		// The plugin keeps the presenter, so choices made in its dialogs reach the presenter
		// directly. The field copy lets the click listeners and the camera fallback call into the
		// plugin.
		plugins.attach(attachmentPlugin = new AttachmentPlugin(addFeedbackPresenter, this));
		plugins.attach(new AnalyticsPlugin(this));
		// The dialog plugin is used for the missing-themes case, where closing the dialog ends the
		// screen.
		plugins.attach(fatalErrorPlugin = new DialogErrorPlugin(this));
		plugins.attach(errorPlugin = new ToastErrorPlugin(this));
		plugins.attach(messagePlugin = new MessagePlugin(this));
		BackPressedToolbarPlugin backPressedToolbarPlugin = new BackPressedToolbarPlugin(this);
		backPressedToolbarPlugin.setTitle(getString(R.string.add_feedback_title));
		plugins.attach(backPressedToolbarPlugin);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_feedback);
		ButterKnife.bind(this);

		themeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
			{
				// The first selection event comes from setting the adapter and is skipped
				if (view != null)
				{
					if (!themesPromptNotSet)
					{
						// Only this path and setFeedbackTheme mark the adapter as selected. The
						// send action and draft saving both require that flag before they pass the
						// theme on.
						addFeedbackPresenter.onThemeSelected(position);
						mThemesAdapter.setSelected(true);
					}
					themesPromptNotSet = false;
				}
			}

			@Override public void onNothingSelected(AdapterView<?> adapterView){}
		});

		citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
			{
				// Every city selection is forwarded, including the automatic one that follows
				// setAdapter. The resulting city code is what the templates link uses.
				addFeedbackPresenter.onCitySelected(position);
			}

			@Override public void onNothingSelected(AdapterView<?> adapterView){}
		});

		accountTextView.setOnClickListener(view -> addFeedbackPresenter.onAccountClick());
		attachFileTextView.setOnClickListener(v -> attachmentPlugin.onAttachFileClick());
		chooseTemplateTextView.setOnClickListener(v -> addFeedbackPresenter.onChooseTemplateClick());
		downloadTemplatesTextView.setOnClickListener(v -> {
			Intent i = new Intent(Intent.ACTION_VIEW);
			StringBuilder link = new StringBuilder();
			link.append("https://energy-company.example/consumers/blanks/");
			String citySpinnerSelectedId = addFeedbackPresenter.getCityCode();
			// A code such as "12" appends ?city_id=12 to the page address, while an empty code
			// leaves the query off. getCityCode has to return a non-null string here, because
			// length() is called on it.
			if (citySpinnerSelectedId.length() > 0)
			{
				link.append("?city_id=");
				link.append(citySpinnerSelectedId);
			}
			i.setData(Uri.parse(link.toString()));
			startActivity(i);
		});

		attachmentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		attachmentsAdapter = new AttachmentsAdapter(attachment -> attachmentPlugin.onRemoveAttachmentClick(attachment));
		attachmentRecyclerView.setAdapter(attachmentsAdapter);

		// Called last, after the listeners and the attachment adapter exist, because the draft
		// restore may call back into view methods that use them.
		addFeedbackPresenter.initFromDraft();
	}

	@Override
	public void setAccount(Account account)
	{
		accountTextView.setText(account.getName());
	}

	@Override
	public void showAccountsChooser(Account selected, List<Account> accounts)
	{
		String[] accountsStrings = new String[accounts.size()];
		for(int i = 0; i < accounts.size(); i++)
			accountsStrings[i] = accounts.get(i).getName();
		ArrayAdapter<String> accountsAdapter = new ArrayAdapter<>(this, R.layout.item_account_chooser, accountsStrings);
		// Names are built in list order, so the dialog's which index maps back to
		// accounts.get(which). indexOf returns -1, meaning no preselection, when the selected
		// account is not in the list, and a null selection is also mapped to -1. Picking an item
		// only reports onAccountChoose, while a dismissal reports onDismissAccountChooser.
		accountChooser = new AlertDialog.Builder(this)
				.setTitle(R.string.add_message_account_chooser_title).
						setSingleChoiceItems(accountsAdapter, selected == null ? -1 : accounts.indexOf(selected), (dialog, which) ->
					addFeedbackPresenter.onAccountChoose(accounts.get(which))).setOnDismissListener(dialog -> addFeedbackPresenter.onDismissAccountChooser())
				.setCancelable(true)
				.show();
	}

	@Override
	public void showNoAccountsError()
	{
		errorPlugin.showError(getString(R.string.add_message_no_accounts_error));
	}

	@Override
	public void showError(Throwable t)
	{
		errorPlugin.showError(t.getMessage());
	}

	@Override
	public void hideAccountChooser()
	{
		// The listener is removed first so that a dismissal requested by the presenter does not
		// come back as onDismissAccountChooser.
		if(accountChooser != null)
		{
			accountChooser.setOnDismissListener(null);
			accountChooser.dismiss();
		}
	}

	@Override
	public void showAttachMethodChooser(CharSequence[] methods)
	{
		attachmentPlugin.showAttachMethodChooser(methods);
	}

	@Override
	public void hideAttachMethodChooser()
	{
		attachmentPlugin.hideAttachMethodChooser();
	}

	@Override
	public void takePhotoFromCamera()
	{
		// Devices without any camera get a toast, and no request is made.
		if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
			Toast.makeText(this, "Устройство не имеет камеры", Toast.LENGTH_LONG).show();
			return;
		}
		// On Android 10 and later, a missing CAMERA permission only triggers the permission
		// request, and no photo is taken in that call. With the permission granted, the capture
		// intent is started here. Earlier versions delegate to AttachmentPlugin.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q){
			if (ContextCompat.checkSelfPermission(getContext(),
					Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions((Activity) getContext(),
						new String[]{Manifest.permission.CAMERA},
						100);

			}else{
				// The result returns to onActivityResult under code 100, with the image as a
				// Bitmap in the extras.
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				startActivityForResult(cameraIntent, 100);
			}
		}else{
			attachmentPlugin.takePhotoFromCamera();
		}

	}

	@Override
	public void choosePhotoFromGallery()
	{
		attachmentPlugin.choosePhotoFromGallery();
	}

	@Override
	public void addAttachment(Attachment attachment)
	{
		attachmentsAdapter.addAttachment(attachment);
	}

	@Override
	public void showGalleryActivity()
	{
		// Lets the user pick several openable documents of any MIME type. The result returns under
		// request code 42.
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		startActivityForResult(intent, 42);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 42 handles documents from showGalleryActivity and code 100 handles the camera
		// capture; other codes go to the base class.
		if (requestCode == 42 && resultCode == RESULT_OK) {
			if (data != null) {
				Uri[] arr = new Uri[0];
				// A multiple pick arrives in ClipData, while a single pick may arrive only in
				// getData. If neither is set, the array stays empty and nothing is added.
				if(data.getClipData() != null) {
					arr = new Uri[data.getClipData().getItemCount()];
					for (int i = 0; i < arr.length; i++) {
						arr[i] = data.getClipData().getItemAt(i).getUri();
					}
				}else if(data.getData() != null) {
					arr = new Uri[1];
					arr[0] = data.getData();
				}

				// Every URI is checked before any attachment is built. The first invalid,
				// unreadable or oversize file raises IllegalArgumentException with a localized
				// message, that message is shown, and the whole batch is dropped.
				try {
				for (Uri uri : arr) {
					if (!AttachmentUtils.isValid(uri))
						throw new IllegalArgumentException(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_incorrectImage));
					try (AssetFileDescriptor afd = getContext().getContentResolver().openAssetFileDescriptor(uri, "r")) {
						long size = afd.getLength();

						// 15 MB
						if (size > 15728640L) {
							// 15 × 1024 × 1024 = 15728640 bytes, so a file of exactly that length
							// passes and one byte more is rejected.
							throw new IllegalArgumentException(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_oversizeImage));
						}
					} catch (IOException e) {
						// A failure to open the file is reported as an incorrect file, the same as
						// a failed isValid check.
						throw new IllegalArgumentException(SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_incorrectImage));
					}
					// On Android 11 and later a persistable read grant is requested so the URI
					// stays readable afterwards. A failure here is only logged, and the file is
					// still accepted.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
						try {
							SibecoApp.getAppComponent().getContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
						} catch (Exception e) {
							Log.w("!!!", "AttachmentPlugin Exception: " + e.getMessage());
						}
					}
				}
				} catch (IllegalArgumentException e) {
					showAttachmentError(e);
					return;
				}
				// Reached only when all URIs passed. This branch hands attachments to the
				// presenter and does not touch attachmentsAdapter.
				ArrayList<Attachment> attachments = new ArrayList<>();
				for (Uri uri : arr) {
					attachments.add(AttachmentUtils.generateAttachment(uri));
				}
				for (Attachment attachment : attachments) {
					addFeedbackPresenter.userChooseImage(attachment);
				}
			}
		} else if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK && null != data) {
				// The Bitmap in the data extra is what gets written to disk.
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");

				Date date = new Date() ;
				SimpleDateFormat dateFormat = new SimpleDateFormat ("dd-MM-yyyy-HH-mm-ss", Locale.getDefault());
				// The name follows the pattern SGCImage plus day-month-year-hour-minute-second, so
				// two shots taken in the same second get the same file name.
				String fileName = "SGCImage" +  dateFormat.format(date) + ".jpg";

				// Save the camera bitmap to a file in Downloads
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
				FileOutputStream outStream = null;
				try {
					outStream = new FileOutputStream(file);
					// 100 is the highest JPEG quality. A write failure shows the error and returns
					// before any URI is created.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
				} catch (Exception e) {
					e.printStackTrace();
					showAttachmentError(e);
					return;
				} finally {
					// The stream is closed whether or not compress succeeded; a close failure is
					// only printed.
					try {
						if (outStream != null) {
							outStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// The authority must match a FileProvider declared by the app, otherwise
				// getUriForFile throws. The content URI it returns is what the attachment refers
				// to.
				Uri uri = FileProvider.getUriForFile(this, "ru.caltero.general", file);
				// In this branch the photo is added to the on-screen list here and is also handed
				// to the presenter.
				addAttachment(AttachmentUtils.generateAttachment(uri));
				addFeedbackPresenter.userChooseImage(AttachmentUtils.generateAttachment(uri));
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}



	@Override
	public void removeAttachment(Attachment attachment)
	{
		attachmentsAdapter.removeAttachment(attachment);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Same detach-then-dismiss order as hideAccountChooser, so tearing down the screen does
		// not report a user dismissal.
		if(accountChooser != null)
		{
			accountChooser.setOnDismissListener(null);
			accountChooser.dismiss();
		}
	}

	@Override
	public void validationFailed(int errorRes)
	{
		errorPlugin.showError(getString(errorRes));
	}

	@Override
	public void showAttachmentError(Throwable t)
	{
		errorPlugin.showError(t.getLocalizedMessage());
	}

	@Override
	public void startCreateFeedback()
	{
		// The flag plus menu invalidation makes onCreateOptionsMenu rebuild the menu with the
		// progress view; finishCreateFeedback reverses both.
		showCreateMessageProgress = true;
		supportInvalidateOptionsMenu();
	}

	@Override
	public void finishCreateFeedback()
	{
		showCreateMessageProgress = false;
		supportInvalidateOptionsMenu();
	}

	@Override
	public void successCreateFeedback()
	{
		messagePlugin.showMessage(getString(R.string.feedback_created));
		addFeedbackPresenter.clearFeedbackDraft();
		// RESULT_OK tells the calling screen that a feedback was created.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void showMaxAttachmentError()
	{
		messagePlugin.showMessage(getString(R.string.attachmentMax10Msg));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_add_message, menu);
		MenuItem actionButton = menu.findItem(R.id.action_create_message);
		MenuItem actionTextButton = menu.findItem(R.id.action_create_message_text);
		// While sending, the icon item shows a ProgressBar as its action view and the text item is
		// hidden.
		if(showCreateMessageProgress)
		{
			actionButton.setActionView(new ProgressBar(this));
			actionTextButton.setVisible(false);
		}
		else
		{
			actionButton.setActionView(null);
			actionTextButton.setVisible(true);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_create_message:
			case R.id.action_create_message_text:
				// In demo mode sending is blocked with a warning, and the event is still reported
				// as handled.
				if(SibecoApp.getAppComponent().getSibecoPrefs().isDemo())
				{
					Toast.makeText(getContext(), R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
					return true;
				}
				// Sending requires loaded themes and a theme chosen by the user or the draft. The
				// spinner items are passed as strings; the city is null when the city spinner has
				// no adapter.
				if (mThemesAdapter != null && mThemesAdapter.isSelected()) {
					addFeedbackPresenter.onCreateClick((String) themeSpinner.getSelectedItem(),
							messageEditText.getText().toString(), (String) citySpinner.getSelectedItem());
				} else {
					Toast.makeText(this, R.string.add_feedback_select_theme, Toast.LENGTH_LONG).show();
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void showFeedbackThemesProgress()
	{
		// The spinner is hidden while themes load, and the spacer keeps the row's place in the
		// layout.
		themeSpinner.setVisibility(View.GONE);
		themeProgressBar.setVisibility(View.VISIBLE);
		themeSpace.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideFeedbackThemesProgress()
	{
		themeSpinner.setVisibility(View.VISIBLE);
		themeProgressBar.setVisibility(View.GONE);
		themeSpace.setVisibility(View.GONE);
	}

	@Override
	public void setFeedbackThemes(List<FeedbackTheme> themes)
	{
		// Theme values keep list order, so the position passed to onThemeSelected indexes the same
		// list the presenter sent.
		String[] typesStrings = new String[themes.size()];
		for (int i = 0; i < themes.size(); i++)
			typesStrings[i] = themes.get(i).getValue();
		mThemesAdapter = new ThemesSpinnerAdapter(this, typesStrings);
		mThemesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		// Setting the adapter fires the automatic selection that the theme listener skips.
		themeSpinner.setAdapter(mThemesAdapter);
		themeSpinner.setPrompt(getString(R.string.add_feedback_select_theme));
	}

	@Override
	public void setFeedbackTheme(int index)
	{
		// The restored theme is marked as selected right away. Clearing the flag means later
		// selection events are forwarded as user choices.
		themeSpinner.setSelection(index);
		mThemesAdapter.setSelected(true);
		themesPromptNotSet = false;
	}

	@Override
	public void showNoFeedbackThemesError()
	{
		fatalErrorPlugin.showError(getString(R.string.add_incident_no_types_error));
		// Closing the error dialog finishes the screen, because nothing can be sent without a
		// theme.
		fatalErrorPlugin.setOnUserHideErrorListener(() -> finish());
	}

	@Override
	public void showFeedbackCitiesProgress(){
		citySpinner.setVisibility(View.GONE);
		cityProgressBar.setVisibility(View.VISIBLE);
		citySpace.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideFeedbackCitiesProgress(){
		citySpinner.setVisibility(View.VISIBLE);
		cityProgressBar.setVisibility(View.GONE);
		citySpace.setVisibility(View.GONE);
	}

	@Override
	public void setFeedbackCities(List<Address.Field> cities){
		String[] str = new String[cities.size()];
		for(int i = 0; i < cities.size(); i++)
			str[i] = cities.get(i).getValue();
		// Cities are shown in list order, so the position in onCitySelected indexes the same list.
		ArrayAdapter<String> citiesAdapter = new ArrayAdapter<>(this, R.layout.item_incident_type, str);
		citiesAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		citySpinner.setAdapter(citiesAdapter);
	}

	@Override
	public void setFeedbackCity(int i){
		citySpinner.setSelection(i);
	}

	@Override
	public void showTemplatesChooser(List<FeedbackTemplate> templates){
		// A null or empty template list shows no dialog.
		if(templates != null && templates.size()>0) {
			String[] accountsStrings = new String[templates.size()];
			for (int i = 0; i < templates.size(); i++)
				accountsStrings[i] = templates.get(i).getName();
			ArrayAdapter<String> accountsAdapter = new ArrayAdapter<>(this, R.layout.item_account_chooser, accountsStrings);
			new AlertDialog.Builder(this)
					.setTitle(R.string.add_message_template_chooser_title).
							setSingleChoiceItems(accountsAdapter, -1, (dialog, which) -> {
								String forewordString = templates.get(which).getForeword();
								// Picking a template shows its foreword only when it is non-empty,
								// replaces the whole message text, and closes the dialog.
								if (forewordString == null || forewordString.length() <= 0) {
									forewordTextView.setVisibility(View.GONE);
								} else {
									forewordTextView.setVisibility(View.VISIBLE);
								}
								forewordTextView.setText(forewordString == null ? "" : forewordString.trim());
								messageEditText.setText(templates.get(which).getValue());

								dialog.dismiss();
							})
					.setCancelable(true)
					.show();
		}
	}
	@Override
	public void setFeedbackForeword(String forewordString)
	{
		// Same rule as the template chooser: a null or empty foreword hides the view, and the text
		// is stored trimmed.
		if (forewordString == null || forewordString.length() <= 0) {
			forewordTextView.setVisibility(View.GONE);
		} else {
			forewordTextView.setVisibility(View.VISIBLE);
		}
		forewordTextView.setText(forewordString == null ? "" : forewordString.trim());
	}

	@Override
	public void setFeedbackMessage(String message)
	{
		messageEditText.setText(message);
	}

	@Override
	public void setTemplateChooseButtonVisibility(boolean visible)
	{
		chooseTemplateTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		String foreword = forewordTextView.getText().toString();
		// A hidden foreword is saved as empty even if the TextView still holds old text.
		if (forewordTextView.getVisibility() != View.VISIBLE) {
			foreword = "";
		}
		// Drafts are saved only once themes have loaded. The theme is saved as null unless the
		// user or the draft chose it.
		if(null != mThemesAdapter) addFeedbackPresenter.saveFeedbackDraft(
			mThemesAdapter.isSelected() ? (String) themeSpinner.getSelectedItem() : null,
			messageEditText.getText().toString(), (String) citySpinner.getSelectedItem(), foreword);
	}

	@Override
	public void blockLoadTemplatesInPdfButton(){
		downloadTemplatesTextView.setEnabled(false);
	}

	@Override
	public void unblockLoadTemplatesInPdfButton(){
		downloadTemplatesTextView.setEnabled(true);
	}

	@Override
	public String getScreenName()
	{
		// Name reported to analytics through the AnalyticScreen interface that AnalyticsPlugin is
		// given.
		return "Экран добавления обращения";
	}
}
