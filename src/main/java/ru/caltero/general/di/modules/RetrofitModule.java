/*
 * Builds the HTTP networking stack as singletons. An OkHttpClient is assembled with an
 * authorization interceptor, a logging interceptor and one-minute timeouts. A Retrofit.Builder
 * then takes that client, an enum-to-string converter, a Gson converter and an Rx error-handling
 * call adapter. Finally provideRetrofit fixes the base URL on that builder. Context and prefs come
 * from the included ContextModule and PrefsModule.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.app.SibecoUrl;
import ru.caltero.general.presentation.model.network.AuthorizationInterceptor;
import ru.caltero.general.presentation.model.network.RxErrorHandlingCallAdapterFactory;

@Module(includes = {ContextModule.class, PrefsModule.class})
public class RetrofitModule {

    private OkHttpClient.Builder builder;

    @Singleton
    @Provides
    Retrofit provideRetrofit(Retrofit.Builder builder) {
        // The base URL is applied last, on top of the builder from provideRetrofitBuilder, so the
        // client, converters and call adapter are already in place.
        return builder
                .baseUrl(SibecoUrl.BASE_URL)
                .build();
    }

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder(OkHttpClient client,
                                            Converter.Factory converterFactory,
                                            CallAdapter.Factory callAdapterFactory) {
        // Retrofit consults converter factories in the order they are added, so the enum factory
        // gets the first chance at string parameters. The Gson factory handles bodies and whatever
        // the enum factory declines.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(new EnumRetrofitConverterFactory())
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory);
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(Context context, HttpLoggingInterceptor interceptor, AuthorizationInterceptor authorizationInterceptor) {
        // The builder is also kept in the field before the client is built from it.
        builder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so the authorization interceptor acts
        // before the logger sees the request. Write, read and connect timeouts are all one minute.
        return  builder.addInterceptor(authorizationInterceptor)
                .addInterceptor(interceptor)
                .writeTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .build();
    }

    @Singleton
    @Provides
    public AuthorizationInterceptor provideAuthorizationInterceptor(SibecoPrefs sibecoPrefs) {
        return new AuthorizationInterceptor(sibecoPrefs);
    }

    @Singleton
    @Provides
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE this interceptor stays in the chain but logs nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Singleton
    @Provides
    Converter.Factory provideConverterFactory(Gson gson) {
        // Serialization follows whatever Gson instance is bound elsewhere, including its type
        // adapters and naming policy.
        return GsonConverterFactory.create(gson);
    }

    @Singleton
    @Provides
    CallAdapter.Factory provideCallAdapterFactory() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    // Converts enum request parameters to their @SerializedName values
    private static class EnumRetrofitConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Only enum classes are matched. Returning null for any other type lets Retrofit move
            // on to the next factory or its default toString conversion. For example, a constant
            // annotated @SerializedName("active") is sent as active rather than by its constant
            // name.
            if (type instanceof Class && ((Class) type).isEnum()) {
                return (Converter<Enum, String>) value -> EnumUtils.getSerializedNameValue(value);
            }
            return null;
        }
    }

    private static class EnumUtils {
        /**
         * Finds the public field backing the constant by its name and reads the value of its
         * SerializedName annotation. If the field is missing, the stack trace is printed and null
         * is returned.
         */
        static <E extends Enum<E>> String getSerializedNameValue(E e) {
            String value = null;
            try {
                value = e.getClass().getField(e.name()).getAnnotation(SerializedName.class).value();
            } catch (NoSuchFieldException noSuchFieldException) {
                noSuchFieldException.printStackTrace();
            }
            return value;
        }
    }

    // Builds a TLS context whose trust managers accept only the X.509 certificate read from the
    // raw resource sibeco. That certificate is stored under the alias ca in a fresh in-memory key
    // store.
    private static SSLContext getSSLConfig(Context context)
            throws CertificateException, IOException, KeyStoreException,
            NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext;

        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = context.getResources().openRawResource(R.raw.sibeco);
        Certificate ca = cf.generateCertificate(caInput);

        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null input and password creates an empty key store, which must exist before
        // setCertificateEntry can be called.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom selects
        // the default source.
        sslContext.init(null, tmf.getTrustManagers(), null);

        return sslContext;
    }

}
