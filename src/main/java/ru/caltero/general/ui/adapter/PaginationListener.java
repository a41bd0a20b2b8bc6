/*
 * One callback, loadNextPage, passed to the pagination adapters' base class.
 */
package ru.caltero.general.ui.adapter;

public interface PaginationListener {
    void loadNextPage();
}
