/*
 * Maps the active network from ConnectivityManager to one of three int codes.
 */
package com.syderel.weelpay.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity as a number: 0 when offline, 1 on wifi, 2 on mobile data or another network.
 */
public class NetworkUtil {
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    public static int getConnectivityStatusString(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, so a Wi-Fi link that is being
        // set up already returns TYPE_WIFI.
        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
            return TYPE_NOT_CONNECTED;
        }
        // Any connected type other than Wi-Fi returns TYPE_MOBILE.
        return activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }
}
