/*
 * OkHttp interceptor that adds only the WP_UserAgent header, in the same format as
 * HttpInterceptor, with no Authorization header and no force-logout check on the response. The
 * offline check posts showToastRed to the main looper but never blocks the request.
 */
package com.syderel.weelpay.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.syderel.weelpay.R;

import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptorNonHeader implements Interceptor {
    Toast toast;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        SharedPreferences prefs = WeelpayApplication.getAppContext().
                getSharedPreferences(WeelpayApplication.getAppContext().getString(R.string.pref), Context.MODE_PRIVATE);


        ConnectivityManager cm =
                (ConnectivityManager)WeelpayApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        if(!isConnected){
            // Bound to the main looper so the posted task runs on the UI thread, whatever thread
            // intercept runs on.
            Handler handler = new Handler(WeelpayApplication .getAppContext().getMainLooper());
            handler.post(() -> {
                // Do UI work here
                try {
                    showToastRed();

                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }

        // header() replaces any WP_UserAgent the caller set rather than adding a second one.
        Request newRequest = request.newBuilder()
                .header("WP_UserAgent", "v1;A;"+ Build.VERSION.SDK_INT +";"+ getVersion())
                .build();


        try {
            return chain.proceed(newRequest);
        }catch (SSLHandshakeException e){
            // One retry after a handshake failure; if it fails again, the exception leaves
            // intercept.
            return chain.proceed(newRequest);

        }

    }



    public String getOffsetMinutes() {
        TimeZone timeZone = TimeZone.getDefault();
        long milliseconds = timeZone.getOffset((new Date()).getTime());
        int minutes = (int) milliseconds / (60 * 1000);
        // Whole minutes east of UTC, negative west of it; for example, a -5 h zone gives -300.
        return minutes+"";
    }
    private String getLng(){
        SharedPreferences prefs = WeelpayApplication.getAppContext().getSharedPreferences(
                WeelpayApplication.getAppContext().getString(R.string.pref2), Context.MODE_PRIVATE);
        // Reads the pref2 store, the same one HttpInterceptor keeps on logout, and returns an
        // empty string when unset.
        return prefs.getString("language", "");
    }
    public void showToastRed(){

    }
    private String getVersion() {
        PackageManager manager = WeelpayApplication.getAppContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(WeelpayApplication.getAppContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Same " <versionName>;<versionCode>" suffix as HttpInterceptor.getVersion.
        return " "+info.versionName+";"+info.versionCode;
    }
}
