package ru.caltero.general.info;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.HomeActivity;
import ru.caltero.general.ui.activity.LauncherActivity;
import ru.caltero.general.ui.activity.NewsDetailActivity;
import ru.caltero.general.ui.activity.PwLauncherActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push link ({@code PwLauncherActivity} with its "u" extra) opens the screen it names: a news
 * item, and the receipts page of the info tab; a news link with a broken id opens the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends AppTestBase {

    @Test
    public void linksOpenNewsItemAndReceiptsTab() {
        AppDriver.startSignedIn();

        NewsDetailActivity news = AppDriver.follow(open("{\"screen\":{\"category\":\"news\",\"id\":\"1\"}}"));
        AppDriver.awaitText(news, "Плановое отключение 15 числа");

        HomeActivity home = AppDriver.follow(open("{\"screen\":{\"category\":\"receipts\"}}"));
        AppDriver.awaitText(home, "980,00");
        assertEquals(2, ((ViewPager) home.findViewById(R.id.fragment_info_section_viewPager)).getCurrentItem());

        // a news link whose id is not a number falls back to the app's start
        PwLauncherActivity broken = open("{\"screen\":{\"category\":\"news\",\"id\":\"abc\"}}");
        AppDriver.await(() -> shadowOf(broken).peekNextStartedActivity() != null);
        assertEquals(LauncherActivity.class.getName(), shadowOf(broken).getNextStartedActivity().getComponent().getClassName());
    }

    /** The link as a push delivers it: the package's MESSAGE action with the "u" extra. */
    private static PwLauncherActivity open(String link) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PwLauncherActivity.class)
                .setAction("ru.caltero.general.MESSAGE")
                .putExtra("u", link);
        return AppDriver.launch(PwLauncherActivity.class, intent);
    }
}
