/*
 * A BaseFragment whose back-press handler always returns false.
 */
package ru.caltero.general.ui.fragment;

public class SectionFragment extends BaseFragment{
    public boolean handleOnBackPressed() {
        return false;
    }
}
