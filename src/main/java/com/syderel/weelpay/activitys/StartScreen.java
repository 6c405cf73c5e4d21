/*
 * Splash activity that plays a Lottie animation while filling app-wide caches, then chooses the
 * next screen. On create it requests the country code list into CodeCashe and the UI strings for
 * the chosen language into LanguageCashe. Both calls are asynchronous and may finish after the
 * splash has closed. The language comes from the pref2 preferences or, on first run, is picked
 * from the device locale and saved. When the animation ends, the activity finishes and opens
 * HintActivity only if there is no stored access token and first_launch is unset; otherwise it
 * opens LoginActivity.
 */
package com.syderel.weelpay.activitys;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.CodeCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.syderel.weelpay.integrationsManagers.MixPanelManager;
import com.syderel.weelpay.models.CodeData;
import com.syderel.weelpay.models.Responce;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartScreen extends AppCompatActivity {
    LottieAnimationView lottieAnimationView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(512, 512);
        setContentView(R.layout.activity_start_screen);
        this.lottieAnimationView = (LottieAnimationView) findViewById(R.id.splash);
        // Both requests are started here and never hold up navigation; their results go into
        // static caches that later screens read.
        getcountryCode();
        getLanguages();
        this.lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Finishing first keeps the splash out of the back stack; the route is then picked
                // from two preference files.
                StartScreen.this.finish();
                SharedPreferences sharedPreferences = StartScreen.this.getSharedPreferences(StartScreen.this.getString(R.string.pref), MODE_PRIVATE);
                SharedPreferences sharedPreferences2 = StartScreen.this.getSharedPreferences(StartScreen.this.getString(R.string.pref2), MODE_PRIVATE);
                // A non-empty acc_token in pref means a saved login, and first_launch in pref2 is
                // set by HintActivity once onboarding is left.
                String string = sharedPreferences.getString(StartScreen.this.getResources().getString(R.string.acc_token), "");
                boolean z = sharedPreferences2.getBoolean("first_launch", false);
                // A token always leads to login, whatever first_launch holds; without a token,
                // onboarding runs until first_launch becomes true.
                if (string != null && !string.isEmpty()) {
                    Intent intent = new Intent(StartScreen.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    StartScreen.this.startActivity(intent);
                } else if (!z) {
                    Intent intent2 = new Intent(StartScreen.this, HintActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    StartScreen.this.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(StartScreen.this, LoginActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    StartScreen.this.startActivity(intent3);
                }
            }
        });
        // Records an app-open event in Mixpanel with the saved number, or an empty string if none
        // is saved.
        MixPanelManager.getInstance().trackAppOpen(getSharedPreferences(getString(R.string.pref), MODE_PRIVATE).getString(getResources().getString(R.string.number), ""));
    }

    /**
     * A saved language wins. Otherwise the locale string is checked for "ko", then "es", with "en"
     * as the fallback, and the choice is saved before fetching. For example, locale es_ES with
     * nothing saved stores "es" and loads the Spanish strings.
     */
    private void getLanguages() {
        String string = getSharedPreferences(getString(R.string.pref2), MODE_PRIVATE).getString("language", "");
        if (string.isEmpty() && Locale.getDefault().toString().contains("ko")) {
            saveLanguage("ko");
            getLanguageStrings("ko");
        } else if (string.isEmpty() && Locale.getDefault().toString().contains("es")) {
            saveLanguage("es");
            getLanguageStrings("es");
        } else if (string.isEmpty()) {
            saveLanguage("en");
            getLanguageStrings("en");
        } else {
            getLanguageStrings(string);
        }
    }

    /**
     * Fetches one language's string map. On success it also requests whichever of the other two
     * maps are still empty, so one call fills all three caches. For example, starting with "en":
     * its reply requests "ko" and "es" if they are empty. When the "ko" reply arrives, the English
     * map is already set, so only "es" is asked for again if it is still empty.
     */
    private void getLanguageStrings(final String str) {
        Call<Responce<HashMap<String, String>>> languageStrings = ApiManager.getGsonRetrofitNonHeader().create(IApiService.class).getLanguageStrings(str);
        languageStrings.enqueue(new Callback<Responce<HashMap<String, String>>>() {
            @Override
            public void onResponse(Call<Responce<HashMap<String, String>>> call, Response<Responce<HashMap<String, String>>> response) {
                // Responses other than 200 are dropped. A missing body throws inside the try block
                // and is only printed.
                if (response.code() == 200) {
                    try {
                        if (str.equals("ko")) {
                            if (LanguageCashe.getTextMapEng().isEmpty()) {
                                StartScreen.this.getLanguageStrings("en");
                            }
                            if (LanguageCashe.getTextMapEs().isEmpty()) {
                                StartScreen.this.getLanguageStrings("es");
                            }
                            LanguageCashe.setTextMapKo(response.body().getData());
                        } else if (str.equals("en")) {
                            if (LanguageCashe.getTextMapKo().isEmpty()) {
                                StartScreen.this.getLanguageStrings("ko");
                            }
                            if (LanguageCashe.getTextMapEs().isEmpty()) {
                                StartScreen.this.getLanguageStrings("es");
                            }
                            LanguageCashe.setTextMapEng(response.body().getData());
                        } else {
                            if (LanguageCashe.getTextMapEng().isEmpty()) {
                                StartScreen.this.getLanguageStrings("en");
                            }
                            if (LanguageCashe.getTextMapKo().isEmpty()) {
                                StartScreen.this.getLanguageStrings("ko");
                            }
                            LanguageCashe.setTextMapEs(response.body().getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<HashMap<String, String>>> call, Throwable th) {
                th.printStackTrace();
            }
        });
    }

    private void saveLanguage(String str) {
        SharedPreferences.Editor edit = getSharedPreferences(getString(R.string.pref2), MODE_PRIVATE).edit();
        edit.putString("language", str);
        edit.apply();
    }

    public void getcountryCode() {
        // Stores the list only on a 200 response; a failure leaves CodeCashe as it was.
        Call<Responce<List<CodeData>>> countryCode = ApiManager.getGsonRetrofitNonHeader().create(IApiService.class).getCountryCode();
        countryCode.enqueue(new Callback<Responce<List<CodeData>>>() {
            @Override
            public void onResponse(Call<Responce<List<CodeData>>> call, Response<Responce<List<CodeData>>> response) {
                if (response.code() == 200) {
                    CodeCashe.setCodeData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<Responce<List<CodeData>>> call, Throwable th) {
                th.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        WeelpayApplication.activityResumed();
        // Clears all of the app's notifications each time the splash comes to the foreground.
        NotificationManagerCompat.from(this).cancelAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        WeelpayApplication.activityPaused();
    }
}
