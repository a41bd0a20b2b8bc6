package ru.caltero.general.accounts;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReorderAccountsTest extends AppTestBase {

    private static final List<String> MOVED = List.of("4200020001", "4200012345");

    @Test
    public void draggedOrderIsKeptAfterReload() {
        Activity home = AppDriver.startSignedIn();
        AppDriver.awaitText(home, "4200012345");
        AccountsScreens.addAccountByAddress(home, "пр. Ленина", "5", "1", "Сидоров");
        AppDriver.awaitText(home, "4200020001");
        RecyclerView rows = home.findViewById(R.id.fragment_accounts_section_recycler_view_accounts);
        assertEquals(List.of("4200012345", "4200020001"), codes(rows));

        // a long press on the second row, then up above the first one
        drag(rows, rows.getChildAt(1), -rows.getChildAt(1).getTop() - 10);
        assertEquals(MOVED, codes(rows));

        // the order is sent 5 s after the last move (asked of the stand-in twice a second); then a fresh
        // session loads it from the server
        long[] next = {0};
        AppDriver.await(() -> {
            if (System.currentTimeMillis() < next[0]) {
                return false;
            }
            next[0] = System.currentTimeMillis() + 500;
            return MOVED.equals(serverOrder());
        });
        AppDriver.tap(home, "Профиль");
        AppDriver.await(() -> home.findViewById(R.id.fragment_user_info_button_logout) != null);
        home.findViewById(R.id.fragment_user_info_button_logout).performClick();
        Activity again = AppDriver.signIn(AppDriver.follow(home), AppDriver.SITE, AppDriver.LOGIN, AppDriver.PASSWORD);
        AppDriver.awaitText(again, "4200020001");
        assertEquals(MOVED, codes(again.findViewById(R.id.fragment_accounts_section_recycler_view_accounts)));
    }

    /** The account numbers as the rows show them, top to bottom. */
    private static List<String> codes(RecyclerView rows) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            children.add(rows.getChildAt(i));
        }
        children.sort(Comparator.comparingInt(View::getTop));
        List<String> codes = new ArrayList<>();
        for (View child : children) {
            codes.add(AppDriver.texts(child).get(0));
        }
        return codes;
    }

    /** The user's account numbers in the order the stand-in keeps them, asked over HTTP in the app's session. */
    private static List<String> serverOrder() {
        SibecoPrefs prefs = SibecoApp.getAppComponent().getSibecoPrefs();
        Uri base = Uri.parse(SibecoApp.getAppComponent().getContext().getString(R.string.base_url));
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(base + "api/fnum/list/" + prefs.getLoginId()).openConnection();
            http.setRequestProperty("Authorization", "Bearer " + prefs.getAccessToken());
            List<String> codes = new ArrayList<>();
            try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                for (JsonElement row : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("Data")) {
                    String code = row.getAsJsonObject().get("AbonentCode").getAsString();
                    if (!codes.contains(code)) {
                        codes.add(code);
                    }
                }
            }
            return codes;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A long press on the row, a move by dy in steps, and the release. */
    private static void drag(RecyclerView rows, View row, int dy) {
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Robolectric runs animation frames back to back without moving its clock, so the drag's edge
        // scroll, which reposts itself each frame, would never let time pass: frames come every 16 ms.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // the frame the paused clock had scheduled is let run, or no later frame is drawn
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
