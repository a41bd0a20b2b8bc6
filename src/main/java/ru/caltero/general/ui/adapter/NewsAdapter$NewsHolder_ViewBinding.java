/*
 * Finds the title, date and root views of a news row by id and stores them in the given
 * NewsAdapter.NewsHolder. unbind later clears those fields.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class NewsAdapter$NewsHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsHolder target;

  public NewsAdapter$NewsHolder_ViewBinding(NewsAdapter.NewsHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_news_titleTextView, "field 'titleTextView'", TextView.class);
    target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_news_dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.item_news_rootLinearLayout, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsHolder target = this.target;
    // Unbinding can happen only once, because target is nulled on the first call and any second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dateTimeTextView = null;
    target.root = null;
  }
}
