/*
 * Sends analytics events through one shared Mixpanel client, created lazily on the first
 * getInstance call from the application context and a token in string resources. Each track method
 * builds a JSONObject of the user name plus device model, OS level, app version and network
 * country from the private helpers, then sends it under a name from EventNamesConst. Exceptions
 * inside a track method are caught and printed, so tracking failures never reach the caller.
 */
package com.syderel.weelpay.integrationsManagers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

public class MixPanelManager {

    private MixpanelAPI mixpanelAPI;
    /**
     * volatile so a thread that reads a non-null instance outside the lock sees it fully
     * constructed.
     */
    private static volatile MixPanelManager instance = null;

    private MixPanelManager(){
        initMixPanelApiInstance(WeelpayApplication.getAppContext());
    }

    /**
     * Double-checked locking: the inner check stops two threads that both saw null from each
     * building a manager.
     */
    public static MixPanelManager getInstance() {
        if (instance == null) {
            synchronized (MixPanelManager.class) {
                if (instance == null) {
                    instance = new MixPanelManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the client only when none exists yet.
     */
    private void initMixPanelApiInstance(Context context){
        if(mixpanelAPI == null)
            mixpanelAPI = MixpanelAPI.getInstance(context, context.getResources().getString(R.string.mixpanel_token));
    }


    /**
     * Skips repeating the manufacturer when the model already starts with it, ignoring case:
     * manufacturer maker with model maker x1 gives Maker x1, while model Z5 gives Maker Z5.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character: abc gives Abc, and null or empty gives an empty
     * string.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Country ISO code of the current mobile network, not a GPS position.
     */
    private String getLocation() {
        TelephonyManager telephonyManager = ((TelephonyManager)WeelpayApplication.getAppContext().getSystemService(
                Context.TELEPHONY_SERVICE));
        return telephonyManager.getNetworkCountryIso();
    }

    /**
     * Version name of this app's own package, returned with a leading space.
     */
    private String getVersion(){
        PackageManager manager = WeelpayApplication.getAppContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(WeelpayApplication.getAppContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return " "+ info.versionName;

    }

    /**
     * Stored language setting from private preferences named by the pref2 resource; empty when
     * unset.
     */
    private String getLng(){
        return WeelpayApplication.getAppContext().getSharedPreferences(WeelpayApplication.getAppContext().getString(R.string.pref2), Context.MODE_PRIVATE).getString("language", "");
    }

    public void trackReg(String userName){
        try {
            JSONObject properties = new JSONObject();
            properties.put("username" , userName);
            properties.put("device_model" , getDeviceName());
            properties.put("os_version" , Build.VERSION.SDK_INT + "");
            properties.put("app_version" , getVersion());
            properties.put("geo_location" , getLocation());
            mixpanelAPI.track(EventNamesConst.EVENT_REGISTRATION, properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void trackLogin(String userName){
        try {

            JSONObject properties = new JSONObject();
            properties.put("username" , userName);
            properties.put("device_model" , getDeviceName());
            properties.put("os_version" , Build.VERSION.SDK_INT + "");
            properties.put("app_version" , getVersion());
            properties.put("geo_location" , getLocation());
            mixpanelAPI.track(EventNamesConst.EVENT_LOGIN, properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only this event adds channel_name, always empty, and the stored language.
     */
    public void trackAppOpen(String userName){
        try {
            JSONObject properties = new JSONObject();
            properties.put("username" , userName);
            properties.put("channel_name" , "");
            properties.put("device_model" , getDeviceName());
            properties.put("os_version" , Build.VERSION.SDK_INT + "");
            properties.put("app_version" , getVersion());
            properties.put("geo_location" , getLocation());
            properties.put("language" , getLng());
            mixpanelAPI.track(EventNamesConst.APP_OPEN, properties);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
