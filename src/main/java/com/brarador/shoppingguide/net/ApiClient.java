/*
 * Builds a Retrofit service that converts answers with Gson and returns RxJava Observables for
 * ApiService.
 */
package com.brarador.shoppingguide.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service. The JVM property api.base.url, when set, replaces the base URL the
 * callers name.
 */
public class ApiClient {
    public static ApiService create(String baseUrl) {
        // An override must be a URL whose path ends in "/", or Retrofit's builder throws.
        String url = System.getProperty("api.base.url", baseUrl);
        return new Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class);
    }
}
