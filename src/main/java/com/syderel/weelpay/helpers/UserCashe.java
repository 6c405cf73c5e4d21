/*
 * Holds the current user's data in a static field.
 */
package com.syderel.weelpay.helpers;

import com.syderel.weelpay.models.Userdata;

public class UserCashe {
    static Userdata userdata;

    public static Userdata getUserdata() {
        // When nothing is stored, each call returns a new empty Userdata, and changes made to it
        // are not kept.
        return userdata == null ? new Userdata() : userdata;
    }

    public static void setUserdata(Userdata userdata) {
        UserCashe.userdata = userdata;
    }
}
