/*
 * Connects ChatActivity's view fields to the views under a given root and later clears them. The
 * constructors look up each of the ten ids and assign the typed view straight into the activity's
 * package-visible fields. unbind sets them all back to null so the activity no longer holds the
 * views. One instance serves one bind and one unbind.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws, and the message
    // names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_feedback_toolbar, "field 'mToolbar'", Toolbar.class);
    target.messagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_messagesRecyclerView, "field 'messagesRecyclerView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_feedback_messagesSwipeRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_emptyTextView, "field 'emptyTextView'", TextView.class);
    target.attachmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_attachmentRecyclerView, "field 'attachmentRecyclerView'", RecyclerView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.activity_feedback_messageEditText, "field 'messageEditText'", EditText.class);
    // sendButton is declared as a plain View, so no typed cast is needed.
    target.sendButton = Utils.findRequiredView(source, R.id.activity_feedback_sendButton, "field 'sendButton'");
    target.attachImageButton = Utils.findRequiredViewAsType(source, R.id.activity_feedback_attachImageButton, "field 'attachImageButton'", ImageButton.class);
    target.sendProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_feedback_sendProgressBar, "field 'sendProgressBar'", ProgressBar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.activity_feedback_titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.messagesRecyclerView = null;
    target.swipyRefreshLayout = null;
    target.emptyTextView = null;
    target.attachmentRecyclerView = null;
    target.messageEditText = null;
    target.sendButton = null;
    target.attachImageButton = null;
    target.sendProgressBar = null;
    target.titleTextView = null;
  }
}
