/*
 * Drives the feedback screens of the signed-in seed account through AppDriver. One test creates a
 * request from the messages tab, then reopens it from the list and replies in its chat. The other
 * attaches an empty file and expects the send to be refused. Both tests open the tab and wait for
 * a known seed request, so the list has loaded before the floating button is tapped and
 * AddFeedbackActivity is followed. assertRefused counts toasts around an action, so each refusal
 * check sees exactly one new toast with the empty-message text.
 */
package ru.caltero.general.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import ru.caltero.general.AppDriver;
import ru.caltero.general.AppTestBase;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AddFeedbackActivity;
import ru.caltero.general.ui.activity.FeedbackActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A feedback request is written on the messages tab (theme, message; an empty message is
 * refused), sent to the stand-in, listed, and its chat takes a reply (an empty reply is refused);
 * an attachment the stand-in refuses is reported, not taken for success.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTestBase {

    @Test
    public void requestIsCreatedAndAnsweredInItsChat() {
        Activity home = AppDriver.startSignedIn();
        AppDriver.openTab(home, "Сообщения");
        AppDriver.awaitText(home, "Перерасчет за отопление");
        AppDriver.tap(home.findViewById(R.id.fragment_messages_section_startDialogFab));
        // The start intent is only peeked, not consumed, so this same Intent can later be passed
        // to receiveResult to hand AddFeedbackActivity's result back to home.
        Intent request = shadowOf(home).peekNextStartedActivity();
        AddFeedbackActivity add = AppDriver.follow(home);
        Spinner theme = add.findViewById(R.id.activity_add_feedback_themeSpinner);
        Spinner city = add.findViewById(R.id.activity_add_feedback_citySpinner);
        // The spinners fill after the screen opens, so the test waits for 3 theme entries and at
        // least one city before selecting anything.
        AppDriver.await(() -> theme.getCount() == 3 && city.getCount() > 0);

        // a theme with one template for the city fills the message with it
        theme.setSelection(1);
        EditText message = add.findViewById(R.id.activity_add_feedback_messageEditText);
        // The template text appears only after the selection, so the test waits for a non-empty
        // field before comparing the whole text.
        AppDriver.await(() -> message.length() > 0);
        assertEquals("Сообщаю о замене прибора учета ... Начальные показания нового прибора: ...", message.getText().toString());
        // Clearing the template shows that the create action checks the field's current text, not
        // whether a template was applied.
        message.setText("");
        assertRefused(() -> shadowOf(add).clickMenuItem(R.id.action_create_message_text));

        message.setText("Счетчик заменен 10 числа, начальные показания 00012");
        shadowOf(add).clickMenuItem(R.id.action_create_message_text);
        AppDriver.await(add::isFinishing);
        // The create screen's result code is passed to home by hand, so home can show the new
        // request's row, which is then awaited and tapped.
        shadowOf(home).receiveResult(request, shadowOf(add).getResultCode(), null);
        AppDriver.tap(AppDriver.awaitText(home, "Показания приборов учета"));

        FeedbackActivity chat = AppDriver.follow(home);
        View messages = chat.findViewById(R.id.activity_feedback_messagesRecyclerView);
        // The chat's messages load into the RecyclerView after it opens, so findOrNull is polled
        // until the request text appears.
        AppDriver.await(() -> AppDriver.findOrNull(messages, "Счетчик заменен 10 числа, начальные показания 00012") != null);
        View send = chat.findViewById(R.id.activity_feedback_sendButton);
        // Sending from the chat with an empty input must give the same toast as the create screen.
        assertRefused(() -> AppDriver.tap(send));

        ((EditText) chat.findViewById(R.id.activity_feedback_messageEditText)).setText("Спасибо, жду перерасчет");
        AppDriver.tap(send);
        AppDriver.await(() -> AppDriver.findOrNull(messages, "Спасибо, жду перерасчет") != null);
        // the newest message is drawn at the bottom, next to the input
        int[] first = new int[2], reply = new int[2];
        AppDriver.find(messages, "Счетчик заменен 10 числа, начальные показания 00012").getLocationOnScreen(first);
        AppDriver.find(messages, "Спасибо, жду перерасчет").getLocationOnScreen(reply);
        assertTrue(reply[1] > first[1]);
    }

    @Test
    public void aRefusedAttachmentIsReportedAndTheRequestStaysOpen() throws Exception {
        Activity home = AppDriver.startSignedIn();
        AppDriver.openTab(home, "Сообщения");
        AppDriver.awaitText(home, "Перерасчет за отопление");
        AppDriver.tap(home.findViewById(R.id.fragment_messages_section_startDialogFab));
        AddFeedbackActivity add = AppDriver.follow(home);
        Spinner theme = add.findViewById(R.id.activity_add_feedback_themeSpinner);
        AppDriver.await(() -> theme.getCount() == 3);
        theme.setSelection(1);
        ((EditText) add.findViewById(R.id.activity_add_feedback_messageEditText)).setText("Фото счетчика во вложении");

        // an empty file from the document picker: the stand-in refuses to store it
        File empty = new File(Environment.getExternalStorageDirectory(), "meter.jpg");
        empty.getParentFile().mkdirs();
        empty.createNewFile();
        AppDriver.tap(add.findViewById(R.id.activity_add_feedback_attachFileTextView));
        // Tapping the attach label opens a chooser dialog; item 1 starts the picker for a result,
        // and that result is answered with a FileProvider content Uri for the empty file.
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(add, "ru.caltero.general", empty)));

        shadowOf(add).clickMenuItem(R.id.action_create_message_text);
        // The refusal arrives as a toast after the send is tried; the activity not finishing shows
        // the request was not treated as created.
        AppDriver.await(() -> "Файл пуст".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    /** The action is refused with the toast asking for the message text. */
    private static void assertRefused(Runnable action) {
        // The count is read before the action, so a toast left over from earlier steps cannot
        // satisfy the check.
        int toasts = ShadowToast.shownToastCount();
        action.run();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Введите текст сообщения", ShadowToast.getTextOfLatestToast());
    }
}
