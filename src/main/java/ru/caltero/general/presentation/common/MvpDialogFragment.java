/*
 * Adds Moxy MVP support and a plugin composite to a DialogFragment. Lifecycle callbacks are
 * forwarded to a lazily created MvpDelegate and to a CompositionPluginDelegate. Subclasses
 * register plugins by overriding initPlugins. onCreate calls it before the plugins' own onCreate
 * and state restore. mIsStateSaved is set on save and cleared on resume. It lets onDestroy tell
 * recreation apart from real removal, so presenters are destroyed only when this fragment, a
 * parent fragment or the activity is going away.
 */
package ru.caltero.general.presentation.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import moxy.MvpDelegate;

import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPluginDelegate;

public class MvpDialogFragment extends DialogFragment {

  private MvpDelegate<? extends MvpDialogFragment> mMvpDelegate;

  /**
   * True from onSaveInstanceState until the next onResume; onDestroy reads it to keep presenters
   * across recreation.
   */
  private boolean mIsStateSaved;

  private final CompositionPlugin compositionPlugin = new CompositionPluginDelegate();

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    compositionPlugin.onViewCreated(view);
  }

  @Override
  public void onStart() {
    super.onStart();
    compositionPlugin.onStart();
  }

  @Override
  public void onPause() {
    super.onPause();
    compositionPlugin.onPause();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getMvpDelegate().onCreate(savedInstanceState);
    // Plugins must be registered before compositionPlugin.onCreate and onRestoreInstanceState, or
    // they miss both calls.
    initPlugins(compositionPlugin);
    compositionPlugin.onCreate();
    compositionPlugin.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    mIsStateSaved = false;
    getMvpDelegate().onAttach();
    compositionPlugin.onResume();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    mIsStateSaved = true;
    getMvpDelegate().onSaveInstanceState(outState);
    getMvpDelegate().onDetach();
    compositionPlugin.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    super.onStop();
    getMvpDelegate().onDetach();
    compositionPlugin.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    getMvpDelegate().onDetach();
    getMvpDelegate().onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // State was saved, so presenters are kept unless the activity is finishing.
    if (mIsStateSaved && !getActivity().isFinishing()) {
      mIsStateSaved = false;
      compositionPlugin.onDestroy();
      return;
    }
    Fragment target = getParentFragment();
    boolean anyParentIsRemoving = false;
    // Walks up the parent chain and stops at the first parent being removed. For example, with
    // parent A not removing and grandparent B removing, it checks A, then B, and exits true.
    while (!anyParentIsRemoving && target != null) {
      anyParentIsRemoving = target.isRemoving();
      target = target.getParentFragment();
    }
    if (isRemoving() || anyParentIsRemoving || getActivity().isFinishing()) {
      getMvpDelegate().onDestroy();
    }
    compositionPlugin.onDestroy();
  }

  public MvpDelegate getMvpDelegate() {
    if (mMvpDelegate == null) {
      mMvpDelegate = new MvpDelegate<>(this);
    }
    return mMvpDelegate;
  }

  /**
   * Empty by default; subclasses add their plugins to compositionPlugin here.
   */
  protected void initPlugins(CompositionPlugin compositionPlugin) {

  }
}
