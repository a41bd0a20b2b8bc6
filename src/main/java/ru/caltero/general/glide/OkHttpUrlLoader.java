/*
 * Plugs OkHttp into Glide's model loading. Glide asks the Factory for a loader, and the Factory is
 * built with an OkHttpClient taken from the app component. Each loader then hands Glide one
 * fetcher per image URL, and the fetcher runs the request through that client. The Factory may
 * only be constructed once SibecoApp's component exists, because its constructor injects itself.
 */
package ru.caltero.general.glide;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import ru.caltero.general.app.SibecoApp;

/**
 * Класс для загрузки изображений с серверра в соответсвии с заданными настройками
 */

public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        // A new fetcher is created for every request, and width and height are not passed on to
        // it.
        return new OkHttpStreamFetcher(client, model);
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        @Inject
        OkHttpClient client;

        public Factory() {
            // Field injection runs inside the constructor, so client is already set when Glide
            // calls build.
            SibecoApp.getAppComponent().inject(this);
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {

        }
    }
}
