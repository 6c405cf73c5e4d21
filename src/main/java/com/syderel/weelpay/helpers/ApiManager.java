package com.syderel.weelpay.helpers;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients on {@link AppSettings#SERVICE_API_URL}: one that sends the bearer token
 * ({@link HttpInterceptor}) and one that sends only the client header
 * ({@link HttpInterceptorNonHeader}). Built on first use, after the application has started.
 */
public class ApiManager {
    private static Retrofit gsonRetrofit;
    private static Retrofit gsonRetrofitNonHeader;

    public static synchronized Retrofit getGsonRetrofit() {
        if (gsonRetrofit == null) {
            gsonRetrofit = build(new HttpInterceptor());
        }
        return gsonRetrofit;
    }

    public static synchronized Retrofit getGsonRetrofitNonHeader() {
        if (gsonRetrofitNonHeader == null) {
            gsonRetrofitNonHeader = build(new HttpInterceptorNonHeader());
        }
        return gsonRetrofitNonHeader;
    }

    private static Retrofit build(okhttp3.Interceptor interceptor) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(AppSettings.SERVICE_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
