package com.selvirex.Balinee.util;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit for ApiInterface on BaseUrl.Dev. Every call returns Call<String>, so the
 * scalars converter hands each body back as raw text. Callbacks run on the main thread, as the
 * callers touch views in them.
 */
public class ApiClient {

    public static Retrofit getClient() {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(new BaseUrl().Dev)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }

    /**
     * The same client as getClient.
     */
    public static Retrofit getRetrofit() {
        return getClient();
    }
}
