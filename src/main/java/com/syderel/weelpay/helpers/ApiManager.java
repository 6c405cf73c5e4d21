package com.syderel.weelpay.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.syderel.weelpay.models.Responce;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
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

    /** The Responce that a non-2xx reply carries in its error body, or null when it has none. */
    public static Responce<Object> readError(Response<?> response) throws IOException {
        if (response.errorBody() == null) {
            return null;
        }
        Converter<ResponseBody, Responce<Object>> converter = getGsonRetrofit()
                .responseBodyConverter(new TypeToken<Responce<Object>>() {}.getType(), new Annotation[0]);
        return converter.convert(response.errorBody());
    }

    /**
     * Runs onAccepted when the server accepted the request. A refusal, or a failed call (no body),
     * shows the server's first error, or the generic one, and changes nothing.
     */
    public static void onReply(Context context, Responce<?> body, Runnable onAccepted) {
        if (body != null && body.isSuccess()) {
            onAccepted.run();
        } else if (body != null && body.getErrors() != null && !body.getErrors().isEmpty()) {
            Toast.makeText(context, LanguageCashe.getText(body.getErrors().get(0)), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
        }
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
