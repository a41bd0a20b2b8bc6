/*
 * Exercises the home screen of the signed-in seed user. Each bottom-bar tab must place its own
 * section fragment in the home container. The unread badges on Информация and Сообщения fall as
 * items are read. A server notice dialog appears on the profile tab. After the backend stops,
 * cached sections still show, together with a no-connection toast. assertTab and awaitBar first
 * wait, through AppDriver.await, for content to appear and only then assert, because the screens
 * load asynchronously.
 */
package ru.caltero.general.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.fragment.AccountsSectionFragment;
import ru.caltero.general.ui.fragment.InfoSectionFragment;
import ru.caltero.general.ui.fragment.MessagesSectionFragment;
import ru.caltero.general.ui.fragment.MetersSectionFragment;
import ru.caltero.general.ui.fragment.UserInfoSectionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static ru.caltero.general.AppDriver.openTab;
import static ru.caltero.general.AppDriver.tap;
import static ru.caltero.general.home.HomeScreens.bottomBarTexts;
import static ru.caltero.general.home.HomeScreens.shows;

/** The home tabs, their unread badges, the server notice and the offline notice. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void eachTabOpensWithItsSection() {
        Activity home = AppDriver.startSignedIn();
        // The accounts section is the one shown at start, so it is checked before any tab is
        // opened.
        assertTab(home, AccountsSectionFragment.class, "4200012345");
        openTab(home, "Показания");
        assertTab(home, MetersSectionFragment.class, "Кемерово, ул. Весенняя, д. 12, кв. 34");
        openTab(home, "Информация");
        assertTab(home, InfoSectionFragment.class, "Новые тарифы с 1 июля");
        openTab(home, "Сообщения");
        assertTab(home, MessagesSectionFragment.class, "Перерасчет за отопление");
        openTab(home, "Профиль");
        assertTab(home, UserInfoSectionFragment.class, "ivanov@mail.example");
    }

    @Test
    public void badgesShowUnreadCountsAndDropAfterReading() {
        Activity home = AppDriver.startSignedIn();
        // The seed holds three unread news and one unread answer in a feedback thread.
        awaitBar(home, "Счета", "Показания", "Информация", "3", "Сообщения", "1", "Профиль");

        openTab(home, "Информация");
        tap(home, "Новые тарифы с 1 июля");
        Activity news = AppDriver.follow(home);
        // Opening one of the three news items lowers the Информация badge from 3 to 2 and leaves
        // the message badge at 1.
        awaitBar(home, "Счета", "Показания", "Информация", "2", "Сообщения", "1", "Профиль");
        news.finish();

        tap(home, "Прочитать все");
        // "Прочитать все" clears the remaining two news, and the badge text disappears rather than
        // showing 0.
        awaitBar(home, "Счета", "Показания", "Информация", "Сообщения", "1", "Профиль");

        openTab(home, "Сообщения");
        tap(home, "Перерасчет за отопление");
        AppDriver.follow(home);
        // Opening the thread with the unread answer removes the last badge.
        awaitBar(home, "Счета", "Показания", "Информация", "Сообщения", "Профиль");
    }

    @Test
    public void serverNoticeIsShownWithItsButton() {
        Activity home = AppDriver.startSignedIn();
        openTab(home, "Профиль");
        AppDriver.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("Укажите в профиле адрес электронной почты: на него приходят квитанции.",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        assertTrue(dialogShows(notice, "Профиль"));
        // The neutral button dismisses the notice; its closing is awaited because dismissal may
        // not be immediate.
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppDriver.await(() -> !notice.isShowing());
    }

    @Test
    public void cachedDataShowsWithOfflineNoticeWhenServerIsDown() {
        Activity home = AppDriver.startSignedIn();
        // Both sections are loaded once while the server is up, so their data is already stored
        // when it stops.
        openTab(home, "Показания");
        AppDriver.await(() -> shows(home, "Кемерово, ул. Весенняя, д. 12, кв. 34"));
        openTab(home, "Счета");
        AppDriver.await(() -> shows(home, "4200012345"));
        backend.stop();
        backend = null;

        openTab(home, "Показания");
        // The toast and the cached address are awaited separately: the section must report the
        // lost connection and still show the earlier data.
        AppDriver.await(() -> "Нет подключения к интернету".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.await(() -> shows(home, "Кемерово, ул. Весенняя, д. 12, кв. 34"));
    }

    private static void assertTab(Activity home, Class<? extends Fragment> section, String shownText) {
        AppDriver.await(() -> shows(home, shownText));
        // The container's current fragment is compared by exact class with assertSame, so a
        // different fragment class, subclasses included, fails the check.
        Fragment shown = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.activity_home_container);
        assertSame(section, shown.getClass());
    }

    private static void awaitBar(Activity home, String... texts) {
        List<String> expected = Arrays.asList(texts);
        // A timed-out await surfaces as an AssertionError. It is replaced by one that names what
        // the bar actually showed next to the expected list.
        try {
            AppDriver.await(() -> expected.equals(bottomBarTexts(home)));
        } catch (AssertionError e) {
            throw new AssertionError("bottom bar shows " + bottomBarTexts(home) + ", expected " + expected);
        }
    }

    private static boolean dialogShows(Dialog dialog, String text) {
        // The dialog is searched in its own window's decor view, since its views are not part of
        // the activity's window.
        return AppDriver.findOrNull(dialog.getWindow().getDecorView(), text) != null;
    }
}
