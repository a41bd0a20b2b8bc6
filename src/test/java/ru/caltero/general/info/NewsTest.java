/*
 * Opens the info tab of the signed-in seed account and checks the news list, each unread title
 * drawn in the green accent color, and the unread count on the bottom bar. After one item is
 * opened and its detail screen is finished, the test waits for the count to drop from 3 to 2. It
 * then checks that only the opened row changed color. infoBadge reads the count from the bar's
 * texts.
 */
package ru.caltero.general.info;

import android.app.Activity;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.NewsDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The seed's news are listed on the info tab; opening one shows it and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTestBase {

    @Test
    public void newsAreListedAndOpeningOneMarksItRead() {
        Activity home = AppDriver.startSignedIn();
        AppDriver.openTab(home, "Информация");
        TextView title = AppDriver.awaitText(home, "Новые тарифы с 1 июля");
        assertTrue(AppDriver.visibleTexts(home).containsAll(List.of("Плановое отключение 15 числа", "Оплата без комиссии")));
        // The unread color is resolved from resources, so the check follows the resource value
        // rather than a literal.
        int unread = ContextCompat.getColor(home, R.color.green_accent);
        assertEquals(unread, title.getCurrentTextColor());
        assertEquals("3", infoBadge(home));

        AppDriver.tap(title);
        NewsDetailActivity detail = AppDriver.follow(home);
        AppDriver.awaitText(detail, "С 1 июля тарифы на электроэнергию для населения индексируются на 9,8%. "
                + "Передавайте показания до 25 числа.");
        detail.finish();

        // the row turns read and the stand-in counts one unread news less
        AppDriver.await(() -> "2".equals(infoBadge(home)));
        TextView read = AppDriver.find(home.getWindow().getDecorView(), "Новые тарифы с 1 июля");
        assertEquals(ContextCompat.getColor(home, R.color.text_color_primary), read.getCurrentTextColor());
        assertEquals(unread, AppDriver.find(home.getWindow().getDecorView(), "Оплата без комиссии").getCurrentTextColor());
    }

    /** The count shown on the bottom bar's info item. */
    private static String infoBadge(Activity home) {
        // The badge is the text right after the info label; if that text is the messages label, no
        // badge is shown and "" is returned, e.g. [..., Информация, 3, Сообщения] gives "3".
        List<String> bar = AppDriver.texts(home.findViewById(R.id.activity_home_bottom_bar));
        String next = bar.get(bar.indexOf("Информация") + 1);
        return "Сообщения".equals(next) ? "" : next;
    }
}
