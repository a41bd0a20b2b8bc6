/*
 * Logs the user out. The presenter is injected from the app component. logout asks UserRepository
 * to log out, and for each emitted value it closes the badge service, recreates the app component
 * and reports success to the view.
 */
package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.service.BadgeUpdateService;
import ru.caltero.general.presentation.view.LogoutView;
import ru.caltero.general.util.Utils;

public class LogoutPresenter extends MvpPresenter<LogoutView> {
    @Inject
    UserRepository userRepository;
    @Inject
    BadgeUpdateService badgeUpdateService;

    public LogoutPresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    public void logout(){
        // Only an onNext handler is passed to subscribe, and there is no error handler.
        userRepository.logout()
                .compose(Utils.applySchedulers())
                .subscribe(
                        b -> {
                            badgeUpdateService.close();
                            // This presenter keeps the instances it was injected with from the
                            // earlier component.
                            SibecoApp.recreateAppComponent();
                            getViewState().logoutSuccess();
                        }
                );
    }
}
