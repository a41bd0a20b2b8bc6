/*
 * Reports a public-control incident from the messages tab as a Novosibirsk user. Before the test,
 * fine location is granted and a GPS fix is simulated, so the map on the place screen has a
 * position to pick. The test signs in with explicit credentials, fills the incident form and
 * checks that it refuses to send without a place. It then picks the place on PlaceActivity, relays
 * that result back, sends, and replies in the incident's chat. Results between activities are
 * handed over with receiveResult, using Intents peeked before follow.
 */
package ru.caltero.general.info;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AddIncidentActivity;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.PlaceActivity;
import ru.caltero.general.ui.activity.PublicControlActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the messages tab's public-control page (shown for Novosibirsk, see seed user
 * 79130000003) an incident is reported with a place picked on the map at the device's position; it
 * is listed, and its chat takes a reply.
 */
@RunWith(RobolectricTestRunner.class)
public class IncidentTest extends AppTestBase {

    /**
     * The typed title is also the text the new list row is found and tapped by.
     */
    private static final String TITLE = "Не горит фонарь";
    /** Robolectric's geocoder finds no address, so the place is named by its coordinates. */
    private static final String PLACE = "55.030199, 82.920430";

    @Before
    public void setUpDevice() {
        Context app = ApplicationProvider.getApplicationContext();
        // The permission is granted on the application shadow, so the app's location permission
        // check passes.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(55.030199);
        location.setLongitude(82.920430);
        location.setTime(System.currentTimeMillis());
        // The simulated fix carries the same coordinates that PLACE spells out to six decimals.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    public void incidentIsReportedWithMapPlaceListedAndTakesReply() {
        // The launcher is followed to its sign-in screen and signed in by city, login and password
        // instead of the default account.
        Activity home = AppDriver.signIn(AppDriver.follow(AppDriver.launch(LauncherActivity.class)),
                "Новосибирск", "79130000003", "secret3");
        AppDriver.openTab(home, "Сообщения");
        AppDriver.tap(AppDriver.awaitText(home, "Народный контроль"));
        AppDriver.tap(home.findViewById(R.id.fragment_messages_section_startDialogFab));
        Intent report = shadowOf(home).peekNextStartedActivity();
        AddIncidentActivity add = AppDriver.follow(home);
        Spinner type = add.findViewById(R.id.activity_add_incident_typeSpinner);
        // The type spinner fills after the screen opens, so the test waits for its 3 entries
        // before selecting entry 1.
        AppDriver.await(() -> type.getCount() == 3);
        type.setSelection(1);
        ((EditText) add.findViewById(R.id.activity_add_incident_titleEditText)).setText(TITLE);
        ((EditText) add.findViewById(R.id.activity_add_incident_messageEditText)).setText("Третий день не горит фонарь у дома 10");
        // Without a place, the create action is refused with a toast asking for a map point, and
        // the form stays open.
        shadowOf(add).clickMenuItem(R.id.action_create_message);
        assertEquals("Укажите место на карте", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(add.findViewById(R.id.activity_add_incident_placeTextView));
        // The picker intent is peeked so it can be reused when the place result is relayed.
        Intent pick = shadowOf(add).peekNextStartedActivity();
        PlaceActivity place = AppDriver.follow(add);
        // the camera stands at the device's position; a click on the map picks the point under it
        place.findViewById(R.id.activity_place_map_fragment).performClick();
        // Waiting for PLACE confirms the map click registered a point before Done is pressed.
        AppDriver.awaitText(place, PLACE);
        shadowOf(place).clickMenuItem(R.id.action_done);
        // PlaceActivity's result code and data intent are passed to the form as if the place
        // screen had returned, and the form then shows the coordinates.
        shadowOf(add).receiveResult(pick, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        AppDriver.awaitText(add, PLACE);

        shadowOf(add).clickMenuItem(R.id.action_create_message);
        AppDriver.await(add::isFinishing);
        assertEquals("Инцидент отправлен", ShadowToast.getTextOfLatestToast());
        // The form has finished, so RESULT_OK is relayed to home by hand, letting the TITLE row be
        // awaited.
        shadowOf(home).receiveResult(report, Activity.RESULT_OK, null);
        AppDriver.tap(AppDriver.awaitText(home, TITLE));

        PublicControlActivity chat = AppDriver.follow(home);
        View messages = chat.findViewById(R.id.activity_feedback_messagesRecyclerView);
        // The place text among the chat's entries shows that the incident's messages have loaded.
        AppDriver.await(() -> AppDriver.findOrNull(messages, PLACE) != null);
        ((EditText) chat.findViewById(R.id.activity_feedback_messageEditText)).setText("Фонарь так и не починили");
        AppDriver.tap(chat.findViewById(R.id.activity_feedback_sendButton));
        AppDriver.await(() -> AppDriver.findOrNull(messages, "Фонарь так и не починили") != null);
    }
}
