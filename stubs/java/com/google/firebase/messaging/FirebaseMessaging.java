/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the push-token service needs Google's servers
 * and a google-services configuration, which can't be had here. It hands out one registration token per
 * process, made locally, through the real Play services Task API, as the app's callers expect.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String mToken = "local-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(mToken);
    }
}
