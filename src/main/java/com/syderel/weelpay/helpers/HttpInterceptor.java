/*
 * OkHttp interceptor that stamps every request with a Bearer token from the pref store and a
 * WP_UserAgent header, then inspects the response for a force-logout header. When the device is
 * offline it only posts a red toast to the main thread, and the request still goes out. A
 * force-logout response clears the static caches and the pref store and restarts at LoginActivity
 * before the response is returned to the caller.
 */
package com.syderel.weelpay.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syderel.weelpay.R;
import com.syderel.weelpay.activitys.LoginActivity;

import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {
    /**
     * Last toast shown, kept so a new offline toast replaces it rather than queueing behind it.
     */
    Toast toast;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        SharedPreferences prefs = WeelpayApplication.getAppContext().
                getSharedPreferences(WeelpayApplication.getAppContext().getString(R.string.pref), Context.MODE_PRIVATE);
        // The empty default means a logged-out user still sends "Bearer " with no token.
        String accessToken = prefs.getString(WeelpayApplication.getAppContext().getString(R.string.acc_token), "");



        ConnectivityManager cm =
                (ConnectivityManager)WeelpayApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        if(!isConnected){
            // Interceptors may run off the main thread, so the toast work is posted to the main
            // looper.
            Handler handler = new Handler(WeelpayApplication.getAppContext().getMainLooper());
            handler.post(() -> {
                // Do UI work here
                try {
                    showToastRed();

                }catch (Exception e){
                    e.printStackTrace();
                }
            });

        }


            String customToken = "Bearer " + accessToken;

            // Example value: SDK 30 and version 2.1 with code 21 give "v1;A;30; 2.1;21", the space
            // coming from getVersion.
            Request newRequest = request.newBuilder()
                .header("Authorization", customToken)
                .header("WP_UserAgent", "v1;A;"+ Build.VERSION.SDK_INT +";"+ getVersion())
                    .build();


        Response response = null;
        try {
            response = chain.proceed(newRequest);
        }catch (SSLHandshakeException e){
            // A handshake failure is retried once; a second failure propagates as the IOException
            // of intercept.
            return chain.proceed(newRequest);

        }
        // Any non-empty value triggers logout, whatever it says.
        String forceLogOut = response.headers().get("x-force-logout");
        if(forceLogOut != null && !forceLogOut.isEmpty()) {
            deleteData();
        }

        String forceLogOut2 = response.headers().get("X-Force-LogOut");
        // The extra equals check keeps one header value from running deleteData twice.
        if(forceLogOut2 != null && !forceLogOut2.isEmpty() && !forceLogOut2.equals(forceLogOut)) {
            deleteData();
        }


        return response;
    }

    private void deleteData() {
        // Lists are emptied in place, so any screen holding the same list reference sees it empty
        // too.
        BankCashe.getBankItems().clear();
        HolderCashe.setHolderName("");
        StatusCashe.getAgentStatus().clear();
        StatusCashe.getStoreStatus().clear();
        BalanceCashe.getBalanceData().clear();
        CurrencyCashe.getBalanceData().clear();

        SharedPreferences prefs = WeelpayApplication.getAppContext().
                getSharedPreferences(WeelpayApplication.getAppContext().getString(R.string.pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Only the R.string.pref store is wiped; the pref2 store holding the language survives.
        editor.clear();
        editor.apply();

        Intent intent = new Intent(WeelpayApplication.getAppContext(), LoginActivity.class);
        intent.putExtra("logout", "logout");
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops the existing back stack so the user cannot return to logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        WeelpayApplication.getAppContext().startActivity(intent);


    }

    public String getOffsetMinutes() {
        TimeZone timeZone = TimeZone.getDefault();
        long milliseconds = timeZone.getOffset((new Date()).getTime());
        // The cast binds to milliseconds before the division, so a +9 h zone gives 32400000 /
        // 60000 = 540.
        int minutes = (int) milliseconds / (60 * 1000);
        return minutes+"";
    }
    private String getLng(){
        SharedPreferences prefs = WeelpayApplication.getAppContext().getSharedPreferences(
                WeelpayApplication.getAppContext().getString(R.string.pref2), Context.MODE_PRIVATE);
        // Returns an empty string when no language has been stored.
        return prefs.getString("language", "");
    }
    public void showToastRed(){
        // Nothing is shown while no activity is visible.
        if(WeelpayApplication.isActivityVisible()) {
            LayoutInflater inflater = (LayoutInflater) WeelpayApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_red, null);
            TextView text = layout.findViewById(R.id.text);
            SharedPreferences prefs = WeelpayApplication.getAppContext().
                    getSharedPreferences(WeelpayApplication.getAppContext().getString(R.string.pref2), Context.MODE_PRIVATE);
            // The text from LanguageCashe wins; otherwise the message is Korean when the stored
            // language is "ko" or unset, and English for any other value.
            String language = prefs.getString("language", "ko");
            String no_internet = LanguageCashe.getText("internet.error");
            if(no_internet.isEmpty()) {
                if (language.equals("ko"))
                    text.setText("인터넷이 연결되지 않았습니다.");
                else
                    text.setText("No Internet connection.");
            }else {
                text.setText(no_internet);

            }

            if(toast!= null) {
                toast.cancel();
            }
            toast = new Toast(WeelpayApplication.getAppContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }
    private String getVersion() {
        PackageManager manager = WeelpayApplication.getAppContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(WeelpayApplication.getAppContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Yields " <versionName>;<versionCode>" with a leading space that becomes part of
        // WP_UserAgent.
        return " "+info.versionName+";"+info.versionCode;
    }
}
