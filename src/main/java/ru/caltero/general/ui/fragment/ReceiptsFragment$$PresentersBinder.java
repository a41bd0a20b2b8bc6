/*
 * Connects the presenters of ReceiptsFragment to its fields through Moxy. getPresenterFields hands
 * back one PresenterField for each presenter, the receipts list first and the download second.
 * Each field has a tag and a presenter class. providePresenter creates a new presenter with no
 * arguments, and bind casts the presenter it is given and stores it in the matching fragment
 * field. Those fields are package-private, so the assignments compile only because this class is
 * in the same package as the fragment.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.DownloadPresenter;
import ru.caltero.general.presentation.presenter.ReceiptsListPresenter;

public class ReceiptsFragment$$PresentersBinder extends PresenterBinder<ReceiptsFragment> {

    @Override
    public List<PresenterField<? super ReceiptsFragment>> getPresenterFields() {
        // The list is sized for exactly the two binders added below.
        List<PresenterField<? super ReceiptsFragment>> presenters = new ArrayList<>(2);

        presenters.add(new ReceiptsListPresenterBinder());
        presenters.add(new DownloadPresenterBinder());

        return presenters;
    }

    public class ReceiptsListPresenterBinder extends PresenterField<ReceiptsFragment> {
        public ReceiptsListPresenterBinder() {
            super("receiptsListPresenter", null, ReceiptsListPresenter.class);
        }

        @Override
        public void bind(ReceiptsFragment target, MvpPresenter presenter) {
            // The cast to ReceiptsListPresenter matches the class this field declares in its
            // constructor and the type that providePresenter below creates.
            target.receiptsListPresenter = (ReceiptsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ReceiptsFragment target) {
            return new ReceiptsListPresenter();
        }
    }

    public class DownloadPresenterBinder extends PresenterField<ReceiptsFragment> {
        public DownloadPresenterBinder() {
            super("downloadPresenter", null, DownloadPresenter.class);
        }

        @Override
        public void bind(ReceiptsFragment target, MvpPresenter presenter) {
            // This assignment matches the DownloadPresenter class given to the super constructor
            // above.
            target.downloadPresenter = (DownloadPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ReceiptsFragment target) {
            return new DownloadPresenter();
        }
    }
}
