/*
 * Copies the news id extra from the intent into NewsDetailActivity.newsId, and throws
 * IllegalStateException when the extra is absent so the screen never runs without an id.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

public class NewsDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, NewsDetailActivity target, Object source) {
    String errorMessage;

    Object value = finder.getExtra(source, "NewsDetailActivityKEY_NEWS");
    if (value == null) {
      errorMessage = "Required extra with key 'NewsDetailActivityKEY_NEWS' for field 'newsId' was not found. If this extra is optional add '@Nullable' annotation.";
      throw new IllegalStateException(errorMessage);
    }
    // A long put by NewsDetailActivity.startActivity comes back boxed, so the Long cast holds.
    target.newsId = (Long) value;
  }
}
