/*
 * Downloads a file over HTTP into shared storage and reports the start and outcome to the download
 * view. Before Android Q, loadFile first makes sure the storage-write permission is granted and
 * calls itself again once the user grants it. It then enqueues an OkHttp request, writes the body
 * to a file inside an Observable, registers the file with the system DownloadManager and reports
 * success. A failed request, a non-success status, a write error or a denied permission is
 * reported through errorLoadingFile.
 */
package ru.caltero.general.presentation.presenter;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;

import javax.inject.Inject;

import moxy.MvpPresenter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.File;
import ru.caltero.general.presentation.view.DownloadView;
import ru.caltero.general.util.Utils;

import rx.Observable;

public class DownloadPresenter extends MvpPresenter<DownloadView> {

    @Inject
    OkHttpClient client;
    @Inject
    Context context;

    public DownloadPresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    public void loadFile(File file, String url, RxPermissions rxPermission) {
        // From Android Q on, this permission is not checked at all; below Q it must be granted
        // before anything is fetched.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q &&
                !rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            rxPermission
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // Calls loadFile again with the permission now granted, so the check
                            // passes and the download starts.
                            loadFile(file, url, rxPermission);
                        } else {
                            getViewState().errorLoadingFile(
                                    new IllegalArgumentException(context.getString(R.string.download_presenter_msgPermissionError)));
                        }
                    });
            // When a request was needed, the download starts only from the permission callback,
            // not from this call.
            return;
        }
        getViewState().startLoadingFile(file);
        Request request = new Request.Builder()
                .url(url)
                .build();

        // enqueue runs the request asynchronously, and both callbacks arrive on OkHttp's worker
        // thread, not the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getViewState().errorLoadingFile(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Observable.<File>create(subscriber -> {
                    // A non-success status becomes an error carrying the code, so a 404 yields
                    // "HTTP 404"; the response is closed because no body is read.
                    if (!response.isSuccessful()) {
                        response.close();
                        subscriber.onError(new IOException("HTTP " + response.code()));
                        return;
                    }
                    java.io.File result;
                    // Prefers the public Downloads folder; if it does not exist, falls back to a
                    // folder named after the app under the external storage root.
                    if (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).exists()) {
                        result = new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getFileName());
                    } else {
                        result = new java.io.File(Environment.getExternalStorageDirectory()+ "/" + context.getString(R.string.app_name), file.getFileName());
                    }
                    // Creates missing parent folders; the result is not checked, so a failure
                    // shows up as an IOException when the sink opens.
                    result.getParentFile().mkdirs();

                    BufferedSink sink = null;
                    try {
                        // Opening the sink truncates any existing file of the same name, so a
                        // repeated download overwrites it.
                        sink = Okio.buffer(Okio.sink(result));
                        sink.writeAll(response.body().source());
                        sink.close();
                        // The File model gets the written path before it is emitted, so
                        // subscribers read the location from it.
                        file.setFile(result);
                        subscriber.onNext(file);
                        subscriber.onCompleted();
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    } finally {
                        // This close also covers the path where writing threw before the first
                        // close.
                        if (sink != null) {
                            try {
                                sink.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // The response is closed on every path once the status was a success.
                        response.close();
                    }
                })
                        .compose(Utils.applySchedulers())
                        .subscribe(downloadedFile -> {
                            ((DownloadManager) SibecoApp.getAppComponent().getContext().getSystemService(Context.DOWNLOAD_SERVICE))
                                    .addCompletedDownload(downloadedFile.getFileName(), "Сибеко", false, downloadedFile.getFileType().mimeType, downloadedFile.getFile().getAbsolutePath(), downloadedFile.getFile().length(), true);
                            // Reached after the file has been added to DownloadManager as a
                            // completed download, not media-scannable and with a notification
                            // shown; an exception from that call skips this line.
                            DownloadPresenter.this.getViewState().successLoading(downloadedFile);
                        }, error -> {
                            // Receives errors from the Observable, such as a non-success status or
                            // a failed write.
                            DownloadPresenter.this.getViewState().errorLoadingFile(error);
                        });
            }
        });
    }
}
