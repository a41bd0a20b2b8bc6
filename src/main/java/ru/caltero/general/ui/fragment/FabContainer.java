/*
 * Lets a host expose its floating action button to other code.
 */
package ru.caltero.general.ui.fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface FabContainer {
  FloatingActionButton getFab();
}
