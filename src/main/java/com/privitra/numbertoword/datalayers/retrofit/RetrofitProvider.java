/*
 * Builds and caches Retrofit instances for three uses: an ad service, a general service and a
 * currency-rate service. All three share one lazily created OkHttpClient. Each getter creates its
 * Retrofit on the first call, using a base URL from a system property or a default, Gson for JSON
 * conversion and the shared client; later calls return the cached object. Callers reach these
 * instances only through the static Companion, whose create methods turn an interface such as
 * ApiInterface into a working proxy.
 */
package com.privitra.numbertoword.datalayers.retrofit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider {
    private static Retrofit adRetrofit;
    private static Retrofit retrofit;
    private static Retrofit retrofitCurrency;
    private static OkHttpClient okHttpClient;

    /**
     * Logs request and response bodies, handing each line to logMessage, which only checks the
     * line for null.
     */
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> logMessage(message)).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Creates and configures retrofit object.
     */
    private static Retrofit getAdRetrofit() {
        if (adRetrofit == null) {
            adRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("numbertoword.promoBaseUrl", "https://promo-server.example/"))
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return adRetrofit;
    }

    /**
     * Создание клиента и добавление логгера
     */
    private static OkHttpClient getHttpClient() {
        if (okHttpClient == null) {
            // One client serves all three Retrofit instances, so they share its connection pool
            // and its 60-second connect and read timeouts.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Creates and configures retrofit object.
     */
    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("numbertoword.promoBaseUrl", "https://promo-server.example/"))
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Retrofit retrofitForCurrency() {
        if (retrofitCurrency == null) {
            // Uses its own property and default host, separate from the promo base URL used by the
            // other two.
            retrofitCurrency = new Retrofit.Builder()
                    .baseUrl(System.getProperty("numbertoword.ratesBaseUrl", "https://firebasestorage.googleapis.com/"))
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitCurrency;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <S> S createAdService(Class<S> serviceClass) {
            Retrofit retrofit = getAdRetrofit();
            // retrofit.create returns a proxy whose methods perform the HTTP calls declared by the
            // annotations on serviceClass.
            return (retrofit != null) ? retrofit.create(serviceClass) : null;
        }

        public final <S> S createService(Class<S> serviceClass) {
            Retrofit retrofit = getRetrofit();
            return (retrofit != null) ? retrofit.create(serviceClass) : null;
        }

        public final <S> S createCurrencyService(Class<S> serviceClass) {
            Retrofit retrofit = retrofitForCurrency();
            return (retrofit != null) ? retrofit.create(serviceClass) : null;
        }
    }

    /**
     * The single instance through which callers reach the create methods, since the getters
     * themselves are private.
     */
    public static final Companion Companion = new Companion(null);
    private static void logMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "it");
    }
}
