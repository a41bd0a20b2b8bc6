package ru.caltero.general.presentation.presenter;

import android.util.Log;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;
import ru.caltero.general.presentation.model.network.data.ScreenName;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.service.VersionService;
import ru.caltero.general.presentation.view.ProfileView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the user for the profile tab, follows later changes of the user (for example a saved
 * profile) and shows the server notice for the profile screen.
 */
@InjectViewState
public class ProfilePresenter extends MvpPresenter<ProfileView> {

    @Inject
    UserRepository mUserRepository;
    @Inject
    VersionService mVersionService;

    private Subscription mUserSubscription;

    public ProfilePresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        mUserSubscription = mUserRepository.getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> getViewState().showUser(user));
        loadUser();
    }

    /**
     * Always asks the server. finishLoadingUser comes before showUser, because it makes every
     * field visible and showUser then hides the empty ones.
     */
    public void loadUser() {
        getViewState().startLoadingUser();
        mUserRepository.loadUser(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    getViewState().finishLoadingUser();
                    getViewState().showUser(user);
                }, e -> {
                    getViewState().finishLoadingUser();
                    getViewState().userLoadingFail(e);
                });
    }

    /**
     * A notice without Reshow is shown once per process, as on the other tabs.
     */
    public void showMessageIfNeed() {
        mVersionService.showMessage(ScreenName.PROFILE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AbonentNotificationResponseData data = response.getData();
                    if (!data.IsShow) return;
                    if (!data.Reshow) {
                        SibecoPrefs prefs = SibecoApp.getAppComponent().getSibecoPrefs();
                        if (prefs.shownNotificationScreesnList.contains(ScreenName.PROFILE)) return;
                        prefs.shownNotificationScreesnList.add(ScreenName.PROFILE);
                    }
                    getViewState().showMessage(data);
                }, e -> Log.d("ShowMessageError", String.valueOf(e.getMessage())));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUserSubscription != null) {
            mUserSubscription.unsubscribe();
        }
    }
}
