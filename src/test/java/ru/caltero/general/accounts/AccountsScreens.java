package ru.caltero.general.accounts;

import android.app.Activity;
import android.net.Uri;
import android.text.Html;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.caltero.general.AppDriver;
import ru.caltero.general.R;
import ru.caltero.general.ui.activity.AccountActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the accounts tests: finds and taps views the way a user does. */
final class AccountsScreens {

    private AccountsScreens() {
    }

    /** Taps the item of the list shown in the latest dialog. */
    static void chooseInDialog(String item) {
        AppDriver.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        chooseInList(list, item);
    }

    static void chooseInList(ListView list, String item) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
            if (item.equals(items.get(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item \"" + item + "\" in " + items);
    }

    /** Texts of the latest dialog's views. */
    static List<String> dialogTexts() {
        return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** From the home screen's accounts tab, taps the account's row; returns its detail screen once loaded. */
    static AccountActivity openAccount(Activity home, String code) {
        AppDriver.tap(home, code);
        AccountActivity account = AppDriver.follow(home);
        AppDriver.await(() -> ((RecyclerView) account.findViewById(R.id.activity_account_recycler_view_products))
                .getChildCount() > 0);
        return account;
    }

    /**
     * From the accounts tab: the add button, the personal account choice, the four address pickers and
     * the holder's surname and first name; returns the add screen once it closed.
     */
    static Activity addAccountByAddress(Activity home, String street, String house, String flat, String surname) {
        home.findViewById(R.id.fragment_accounts_section_button_add_account).performClick();
        chooseInDialog(home.getString(R.string.msg_addAccountPhysical));
        Activity add = AppDriver.follow(home);
        pick(add, R.id.activity_add_account_linear_layout_city, "Кемерово");
        pick(add, R.id.activity_add_account_linear_layout_street, street);
        pick(add, R.id.activity_add_account_linear_layout_house, house);
        pick(add, R.id.activity_add_account_linear_layout_flat, flat);
        AppDriver.await(() -> add.findViewById(R.id.activity_add_account_button_add_account).isShown());
        ((EditText) add.findViewById(R.id.activity_add_account_edit_text_third_name)).setText(surname);
        ((EditText) add.findViewById(R.id.activity_add_account_edit_text_first_name)).setText("Петр");
        add.findViewById(R.id.activity_add_account_button_add_account).performClick();
        AppDriver.await(add::isFinishing);
        return add;
    }

    /** Opens the address picker of the field, waits for its values and picks one. */
    static void pick(Activity add, int field, String value) {
        AppDriver.await(() -> add.findViewById(field).isEnabled());
        add.findViewById(field).performClick();
        Activity picker = AppDriver.follow(add);
        ListView list = picker.findViewById(R.id.activity_address_field_list_view_field_values);
        AppDriver.await(() -> list.getAdapter().getCount() > 0);
        chooseInList(list, value);
        returnResult(picker, add);
    }

    /**
     * Does in the bank page what a user does in the WebView: opens the page the WebView was given, fills
     * the form's fields and sends it; returns the address the answer page links back to the app.
     */
    static String submitBankPage(WebView webView, String... fields) {
        String url = shadowOf(webView).getLastLoadedUrl();
        String page = get(url);
        Matcher form = Pattern.compile("<form action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, form.find());
        StringBuilder query = new StringBuilder();
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(page);
        while (hidden.find()) {
            query.append(hidden.group(1)).append('=').append(Uri.encode(Html.fromHtml(hidden.group(2)).toString())).append('&');
        }
        for (int i = 0; i + 1 < fields.length; i += 2) {
            query.append(fields[i]).append('=').append(Uri.encode(fields[i + 1])).append('&');
        }
        Uri base = Uri.parse(url);
        String answer = get(base.getScheme() + "://" + base.getAuthority() + form.group(1) + "?" + query);
        Matcher back = Pattern.compile("<a href=\"([^\"]+)\"").matcher(answer);
        assertTrue(answer, back.find());
        return Html.fromHtml(back.group(1)).toString();
    }

    private static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The WebView goes to the address, as a link tapped in its page makes it. */
    static void navigate(WebView webView, String url) {
        if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url)) {
            webView.loadUrl(url);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Hands a finished activity's result back to the activity that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        AppDriver.await(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
