/*
 * Routes incoming links. The launching intent, and any later one, goes to DeepLinkingPresenter,
 * which calls back one of the show methods to open the matching screen. Each show method starts
 * its target and then finishes this activity, so the activity does not stay on the back stack.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.presentation.presenter.DeepLinkingPresenter;
import ru.caltero.general.presentation.view.DeepLinkingView;

public class PwLauncherActivity extends BaseActivity implements DeepLinkingView {

  @InjectPresenter DeepLinkingPresenter deepLinkingPresenter;

  /**
   * Builds the intent used for an in-app link. The action is the package name plus .MESSAGE, and
   * the link is stored under extra key u; this intent is what onCreate later passes to
   * parseIntent.
   */
  public static void startActivity(Context context, String link) {
    final Intent intent = new Intent(context, PwLauncherActivity.class);
    intent.setAction(context.getPackageName() + ".MESSAGE");
    intent.putExtra("u", link);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    deepLinkingPresenter.parseIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // getIntent is not updated here, so the new intent is passed directly.
    deepLinkingPresenter.parseIntent(intent);
  }

  @Override
  public void showSignInActivity() {
    startActivity(new Intent(this, SignInActivity.class));
    finish();
  }

  @Override public void showAccountDetailScreen(String accountId) {
    // The account id is passed twice, with a fixed four-element string array between them;
    // AccountActivity.getIntent defines their meaning.
    startActivity(AccountActivity.getIntent(this, accountId, new String[] { "false", "", "", "" },
        accountId));
    finish();
  }

  @Override public void showMetersAccountScreen(String uidPpk) {
    AccountMetersActivity.startActivity(this, uidPpk, "");
    finish();
  }

  @Override
  public void showNewsDetailScreen(Long newsId) {
    NewsDetailActivity.startActivity(this, newsId);
    finish();
  }

  @Override
  public void showNotificationsScreen() {
    HomeActivity.startActivityShowingNotificationsTab(this);
    finish();
  }

  @Override
  public void showReceiptsScreen() {
    HomeActivity.startActivityShowingReceiptsTab(this);
    finish();
  }

  @Override
  public void showHomeScreen() {
    Intent startActivityIntent = new Intent(this, LauncherActivity.class);
    // CLEAR_TASK together with NEW_TASK clears the current task, so LauncherActivity starts in a
    // fresh task and Back cannot return to earlier screens.
    startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(startActivityIntent);

    finish();
  }

  @Override
  public void showPublicControlDetailScreen(String contractNumber) {
    PublicControlActivity.startActivity(this, contractNumber);
    finish();
  }

  @Override public void showFeedbackDetailScreen(String messageId) {
    FeedbackActivity.startActivity(this, messageId);
    finish();
  }
}
