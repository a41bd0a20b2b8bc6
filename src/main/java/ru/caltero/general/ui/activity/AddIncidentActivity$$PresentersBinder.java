/*
 * Tells Moxy which presenter fields AddIncidentActivity has and how to fill them. The inner field
 * class creates a new AddIncidentPresenter with no arguments and assigns it to the activity's
 * addIncidentPresenter field. getPresenterFields() returns this field first, followed by every
 * field that BaseActivity's binder declares.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AddIncidentPresenter;

public class AddIncidentActivity$$PresentersBinder extends PresenterBinder<AddIncidentActivity> {

  /**
   * Registers under the tag "addIncidentPresenter" with a null presenter id. The presenter class
   * passed in is AddIncidentPresenter.
   */
  public class AddIncidentPresenterBinder extends PresenterField<AddIncidentActivity> {
    public AddIncidentPresenterBinder() {
      super("addIncidentPresenter", null, AddIncidentPresenter.class);
    }

    @Override
    public void bind(AddIncidentActivity target, MvpPresenter presenter) {
      target.addIncidentPresenter = (AddIncidentPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AddIncidentActivity delegateTarget) {
      return new AddIncidentPresenter();
    }
  }

  @Override
  public List<PresenterField<? super AddIncidentActivity>> getPresenterFields() {
    // The capacity of 1 is only an initial size. The addAll below grows the list to hold the base
    // class's fields as well.
    List<PresenterField<? super AddIncidentActivity>> presenters = new ArrayList<PresenterField<? super AddIncidentActivity>>(1);
    presenters.add(new AddIncidentPresenterBinder());
    // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
    presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

    return presenters;
  }
}
