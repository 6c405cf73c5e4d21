/*
 * Listens for connectivity-change broadcasts and, when NetworkUtil reports a non-zero status,
 * starts asynchronous Retrofit calls for the country code list and for any of the three language
 * string maps that are still empty. The responses fill the static caches CodeCashe and
 * LanguageCashe. All network work is queued with enqueue, so onReceive returns before any data
 * arrives.
 */
package com.syderel.weelpay.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syderel.weelpay.models.CodeData;
import com.syderel.weelpay.models.Responce;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The status is read before the action is checked, but it is only used for
        // CONNECTIVITY_CHANGE broadcasts.
        int status = NetworkUtil.getConnectivityStatusString(context);
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            // Zero is treated as no connection, so nothing is requested then.
            if (status != 0) {
                getcountryCode();
                getLanguages();
            }
        }
    }

    /**
     * Only a 200 response replaces the cached codes. Other codes and failures leave CodeCashe as
     * it was, and failures are not logged.
     */
    public void getcountryCode() {
        IApiService request = ApiManager.getGsonRetrofit().create(IApiService.class);
        request.getCountryCode().enqueue(new Callback<Responce<List<CodeData>>>() {
            @Override
            public void onResponse
                    (Call<Responce<List<CodeData>>> call, retrofit2.Response<Responce<List<CodeData>>> response) {
                if (response.code() == 200) {
                    CodeCashe.setCodeData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<Responce<List<CodeData>>> call, Throwable t) {

            }
        });

    }

    /**
     * Each language is requested only when its cached map is empty, so maps that are already
     * loaded are not fetched again on each reconnect.
     */
    private void getLanguages() {
        if (LanguageCashe.getTextMapEng().isEmpty()) {
            getLanguageStrings("en");
        }
        if (LanguageCashe.getTextMapEs().isEmpty()) {
            getLanguageStrings("es");
        }
        if (LanguageCashe.getTextMapKo().isEmpty()) {
            getLanguageStrings("ko");
        }

    }

    /**
     * The response for one language first rechecks the other two maps and requests any that are
     * still empty, then stores its own map. Only emptiness is checked, not calls in flight, so a
     * language can be fetched again while an earlier call for it is still running.
     */
    private void getLanguageStrings(String lngIsoName) {
        IApiService request = ApiManager.getGsonRetrofit().create(IApiService.class);
        request.getLanguageStrings(lngIsoName).enqueue(new Callback<Responce<HashMap<String, String>>>() {
            @Override
            public void onResponse
                    (Call<Responce<HashMap<String, String>>> call, retrofit2.Response<Responce<HashMap<String, String>>> response) {
                if (response.code() == 200) {
                    // Any exception while handling the body, such as a missing body, is printed
                    // and the cache is left unchanged.
                    try {
                        if (lngIsoName.equals("ko")) {
                            if (LanguageCashe.getTextMapEng().isEmpty()) {
                                getLanguageStrings("en");
                            }
                            if (LanguageCashe.getTextMapEs().isEmpty()) {
                                getLanguageStrings("es");
                            }
                            LanguageCashe.setTextMapKo(response.body().getData());
                        } else if (lngIsoName.equals("en")) {
                            if (LanguageCashe.getTextMapKo().isEmpty()) {
                                getLanguageStrings("ko");
                            }
                            if (LanguageCashe.getTextMapEs().isEmpty()) {
                                getLanguageStrings("es");
                            }
                            LanguageCashe.setTextMapEng(response.body().getData());
                        } else {
                            if (LanguageCashe.getTextMapEng().isEmpty()) {
                                getLanguageStrings("en");
                            }
                            if (LanguageCashe.getTextMapKo().isEmpty()) {
                                getLanguageStrings("ko");
                            }
                            LanguageCashe.setTextMapEs(response.body().getData());
                        }
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<HashMap<String, String>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
