package ru.caltero.general.info;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.ui.activity.NewsDetailActivity;
import ru.caltero.general.ui.activity.PwLauncherActivity;

import static org.junit.Assert.assertTrue;

/**
 * The push history from the stand-in is listed on the info tab's notifications page; tapping a
 * notification with custom data follows its link, here to the news item it names.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTestBase {

    @Test
    public void notificationsAreListedAndOneOpensItsNews() {
        Activity home = AppDriver.startSignedIn();
        AppDriver.openTab(home, "Информация");
        AppDriver.tap(AppDriver.awaitText(home, "Уведомления"));
        AppDriver.awaitText(home, "Начисления за прошлый месяц: 4 120,00 руб.");
        assertTrue(AppDriver.visibleTexts(home).containsAll(List.of(
                "Передайте показания счетчиков до 25 числа.", "Плановое отключение 15 числа.")));

        AppDriver.tap(AppDriver.find(home.getWindow().getDecorView(), "Плановое отключение 15 числа."));
        PwLauncherActivity link = AppDriver.follow(home);
        NewsDetailActivity news = AppDriver.follow(link);
        AppDriver.awaitText(news, "Плановое отключение 15 числа");
    }
}
