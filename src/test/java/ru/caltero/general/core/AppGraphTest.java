package ru.caltero.general.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.app.ActivitiesLifecycle;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.di.component.AppComponent;
import ru.caltero.general.presentation.model.network.MockVersionApi;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.SignInActivity;
import ru.caltero.general.ui.fragment.mock.SignInApiManagerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SibecoApp, made by Robolectric from the manifest, builds its Dagger graph, and the graph hands out
 * the real objects, doing their jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest extends AppTestBase {

    @Test
    public void appFromTheManifestHandsOutItsRealSingletons() {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof SibecoApp);
        AppComponent graph = SibecoApp.getAppComponent();
        assertSame(ApplicationProvider.getApplicationContext(), graph.getContext());
        assertSame(graph.getSibecoPrefs(), graph.getSibecoPrefs());
        assertSame(graph.accountsRepository(), graph.accountsRepository());
        assertSame(graph.defaultRealmManager().realm(), graph.defaultRealmManager().realm());

        // The real API is Retrofit's, answered by the backend stand-in; the mock one stands beside it.
        assertTrue(graph.getVersionApi().getVersionVerify("2", "3.9.48").toBlocking().first().isValid());
        assertTrue(graph.getMockVersionApi() instanceof MockVersionApi);

        // onCreate registered the graph's lifecycle callbacks: they see the first screen start.
        assertNull(graph.getActivitiesLifecycle().getBehaviorSubject().getValue());
        AppDriver.launch(SignInActivity.class);
        assertEquals(ActivitiesLifecycle.KEY_FOREGROUND, graph.getActivitiesLifecycle().getBehaviorSubject().getValue());
    }

    @Test
    public void apiManagerSwitchesToTheMockApisAndBackThroughPrefs() {
        SibecoPrefs prefs = SibecoApp.getAppComponent().getSibecoPrefs();
        prefs.setIsMock(true);

        // The app's own mock manager, on the screen whose mocks it sets up; its ApiProvider was
        // built from prefs, so it starts in mock mode.
        SignInActivity signIn = AppDriver.launch(SignInActivity.class);
        signIn.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SignInApiManagerFragment()).commitNow();
        Switch mock = signIn.findViewById(R.id.fragment_api_manager_toggle_mock);
        assertTrue(mock.isChecked());

        // The mock answers what was picked, though the stand-in would let the seed user in.
        radio(signIn, "Неверно введен пароль").performClick();
        fillAndSignIn(signIn);
        AppDriver.await(() -> "Неверно введен пароль".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signIn).peekNextStartedActivity());

        // Switched off, the flag goes back to prefs and sign-in reaches the backend stand-in.
        mock.performClick();
        assertFalse(mock.isChecked());
        assertFalse(prefs.isMock());
        fillAndSignIn(signIn);
        HomeActivity home = AppDriver.follow(signIn);
        assertFalse(home.isFinishing());
        assertTrue(prefs.isLogged());
    }

    private static RadioButton radio(Activity screen, String text) {
        ViewGroup group = screen.findViewById(R.id.fragment_api_manager_linear_layout);
        ArrayList<View> found = new ArrayList<>();
        group.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (RadioButton) found.get(0);
    }

    private static void fillAndSignIn(Activity signIn) {
        Spinner spinner = signIn.findViewById(R.id.activity_sign_in_spinner_site);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (AppDriver.SITE.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        ShadowLooper.idleMainLooper();
        ((EditText) signIn.findViewById(R.id.activity_sign_in_edit_text_login)).setText(AppDriver.LOGIN);
        ((EditText) signIn.findViewById(R.id.activity_sign_in_edit_text_password)).setText(AppDriver.PASSWORD);
        signIn.findViewById(R.id.activity_sign_in_button_sign_in).performClick();
    }
}
