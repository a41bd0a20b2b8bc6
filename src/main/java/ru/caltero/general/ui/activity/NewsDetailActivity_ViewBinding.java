/*
 * Assigns the six NewsDetailActivity view fields from the layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, so setContentView must already
 * have run; unbind works once and throws on a repeat.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // class, so a layout change surfaces at bind time.
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_contentScrollView, "field 'contentScrollView'", NestedScrollView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_imageView, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_titleTextView, "field 'titleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_dateTextView, "field 'dateTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_news_detail_progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a second unbind hits the check above.
    this.target = null;

    // After this, view access through these activity fields throws NullPointerException.
    target.contentScrollView = null;
    target.imageView = null;
    target.titleTextView = null;
    target.dateTextView = null;
    target.descriptionTextView = null;
    target.progressBar = null;
  }
}
