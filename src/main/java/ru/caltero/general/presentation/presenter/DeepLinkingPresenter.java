/*
 * Routes an incoming intent to a screen. A logged-out user is sent to sign-in; an intent whose
 * action is the app's package name plus ".MESSAGE" is read for a JSON payload naming a category
 * and an optional id. The payload sits in the "u" extra, its "screen" object supplies the id, and
 * CategoryHelper maps the whole payload to a category type. Notification and receipt categories
 * open without an id, the other listed categories need one, and every other outcome ends on the
 * home screen; intents with any other action do nothing for a logged-in user.
 */
package ru.caltero.general.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import javax.inject.Inject;

import moxy.MvpPresenter;

import org.json.JSONException;
import org.json.JSONObject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.view.DeepLinkingView;
import ru.caltero.general.ui.helper.CategoryHelper;

public class DeepLinkingPresenter extends MvpPresenter<DeepLinkingView> {

    public static final String KEY_ACTION_MESSAGE = ".MESSAGE";
    public static final String KEY_EXTRA = "u";

    public static final String SCREEN = "screen";
    public static final String ID = "id";

    @Inject
    Context context;
    @Inject
    SibecoPrefs sibecoPrefs;

    private String packageName;

    public DeepLinkingPresenter() {
        SibecoApp.getAppComponent().inject(this);
        // Reads the injected context, so it must follow inject; the package name prefixes the
        // expected action.
        packageName = context.getPackageName();
    }

    public void parseIntent(Intent intent) {
        if (!sibecoPrefs.isLogged()) {
            getViewState().showSignInActivity();
            return;
        }
        String action = intent.getAction();
        if (TextUtils.equals(action, packageName + KEY_ACTION_MESSAGE)) {
            String categoryId = null;
            CategoryHelper.CategoryType categoryType = null;
            // A malformed payload is only logged; categoryId and categoryType keep whatever was
            // set before the failure, and routing continues from there.
            try {
                if (intent.hasExtra(KEY_EXTRA)) {
                    String extra = intent.getStringExtra(KEY_EXTRA);
                    JSONObject jsonObject = new JSONObject(extra);
                    if (jsonObject.has(SCREEN)) {
                        JSONObject screen = jsonObject.getJSONObject(SCREEN);
                        if (screen.has(ID)) {
                            categoryId = screen.getString(ID);
                        }
                        // The category comes from the full payload string, not from the screen
                        // object alone.
                        categoryType = CategoryHelper.getByData(extra);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (categoryType != null) {
                if (categoryType == CategoryHelper.CategoryType.NOTIFICATIONS) {
                    getViewState().showNotificationsScreen();
                    return;
                }
                if (categoryType == CategoryHelper.CategoryType.RECEIPTS) {
                    getViewState().showReceiptsScreen();
                    return;
                }
                // Without an id none of the remaining categories can open a detail screen, so
                // control drops to the home screen.
                if (categoryId != null) {
                    // Categories not listed here also fall through to the home screen.
                    switch (categoryType) {
                        case ACCOUNT:
                            getViewState().showAccountDetailScreen(categoryId);
                            return;
                        case NEWS:
                            try {
                                // The news id must parse as a long. An unparseable id falls
                                // back to the home screen.
                                getViewState().showNewsDetailScreen(Long.valueOf(categoryId));
                            } catch (Exception e) {
                                getViewState().showHomeScreen();
                            }
                            return;
                        case FEEDBACK:
                            getViewState().showFeedbackDetailScreen(categoryId);
                            return;
                        case PUBLIC_CONTROL:
                            getViewState().showPublicControlDetailScreen(categoryId);
                            return;
                        case METERS:
                            getViewState().showMetersAccountScreen(categoryId);
                            return;
                    }
                }
            }
            getViewState().showHomeScreen();
        }
    }

}
