/*
 * Application subclass that keeps the application context and shared static state: a visibility
 * flag, a PIN flag, background and timer fields, and an idle time. MultiDex is installed while the
 * base context is attached. Other code reaches this state through the static methods.
 */
package com.syderel.weelpay.helpers;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import java.util.Timer;
import java.util.TimerTask;

public class WeelpayApplication extends Application {
    private static Context mContext;
    public static Timer mActivityTransitionTimer;
    public static TimerTask mActivityTransitionTimerTask;
    private static boolean activityVisible;
    /**
     * That is 10 × 60 × 1000 = 600,000 ms, or ten minutes.
     */
    public static long idleTime = 10 * 60 * 1000;
    public static boolean wasInBackground;
    public static boolean isPin;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getAppContext returns null.
        mContext = getApplicationContext();
    }

    /**
     * Installs {@link MultiDex} so the secondary dex files are available to the application.
     *
     * @param base the base context supplied by the OS
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        // The visible flag becomes true only one second after resume, while a pause clears it at
        // once. The Handler binds to the calling thread's Looper, so this must be called on a
        // thread that has one.
        new Handler().postDelayed(() -> activityVisible = true, 1000);
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static boolean isIsPin() {
        return isPin;
    }

    public static void setIsPin(boolean isPin) {
        WeelpayApplication.isPin = isPin;
    }
}
