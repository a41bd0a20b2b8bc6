/*
 * Sends a password change request with the stored login id. All three password strings are passed
 * as given, with no checks in this class.
 */
package ru.caltero.general.presentation.repository;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.data.ReplacePasswordRequest;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public class PasswordRepository {

    private SibecoPrefs prefs;
    private ApiProvider apiProvider;

    public PasswordRepository(SibecoPrefs prefs, ApiProvider apiProvider) {
        this.prefs = prefs;
        this.apiProvider = apiProvider;
    }

    public Observable<Response<Response.Status>> replacePassword(String currentPass, String newPass, String confirmPass) {
        return apiProvider.getPswApi().replacePassword(ReplacePasswordRequest.builder()
                .loginId(prefs.getLoginId())
                .pswCurrent(currentPass)
                .pswNew(newPass)
                .pswConfirm(confirmPass)
                .build());
    }
}
