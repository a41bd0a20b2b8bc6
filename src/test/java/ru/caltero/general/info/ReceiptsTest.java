/*
 * Checks that tapping a receipt on the info tab's receipts page writes its PDF into the public
 * Downloads folder and starts a chooser that wraps a view intent for that file. Before the test,
 * external storage is pointed at the parent of Downloads, so the content Uri takes the form
 * external/Download/<name>, and write permission is granted. The test then reads the written file
 * back and checks its PDF header and the receipt id inside it.
 */
package ru.caltero.general.info;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The receipts of the last month are listed on the info tab; tapping a receipt without KKT
 * downloads its PDF from the stand-in into Downloads and offers it to a PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest extends AppTestBase {

    private File downloads;

    @Before
    public void setUpDevice() {
        // the FileProvider's external-path root is the storage that holds Downloads
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void receiptFileIsDownloadedAndOpened() throws IOException {
        Activity home = AppDriver.startSignedIn();
        AppDriver.openTab(home, "Информация");
        AppDriver.tap(AppDriver.awaitText(home, "Квитанции"));
        // Waiting for the first amount confirms the list has loaded before the second receipt is
        // tapped.
        AppDriver.awaitText(home, "1 500,00");
        AppDriver.tap(AppDriver.awaitText(home, "980,00"));

        AppDriver.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The started activity is a chooser, which carries the view intent in EXTRA_INTENT, so the
        // type and data are read from there.
        Intent view = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.parse("content://ru.caltero.general/external/Download/b1f0c3a2-0002.pdf"), view.getData());
        // ISO-8859-1 maps each byte to one char, so the binary PDF reads without decoding errors
        // and its header and id can be matched as text.
        String pdf = new String(Files.readAllBytes(new File(downloads, "b1f0c3a2-0002.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("b1f0c3a2-0002"));
    }
}
