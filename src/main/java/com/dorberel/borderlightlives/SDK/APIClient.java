package com.dorberel.borderlightlives.SDK;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the promo server. The base URL is the system property "promo.server.url",
 * by default the stubs/ promo server on this machine.
 */
public class APIClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("promo.server.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as the screens that handle them expect.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
