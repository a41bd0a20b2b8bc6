/*
 * Looks up NewsFragment's RecyclerView, SwipeRefreshLayout and empty-state TextView in an inflated
 * view and assigns them to the fragment's fields, then nulls those fields again on unbind. The
 * constructor needs the fragment's layout to be inflated already, because each required lookup
 * fails if an id is missing or has the wrong view type.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_news_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_news_emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A binding can be cleared only once: the first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyTextView = null;
  }
}
