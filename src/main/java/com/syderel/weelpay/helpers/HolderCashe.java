/*
 * Holds one shared holder-name string, empty until set and reset to empty on forced logout.
 */
package com.syderel.weelpay.helpers;

public class HolderCashe {

    public static String holderName = "";

    public static String getHolderName() {
        return holderName;
    }

    public static void setHolderName(String holderName) {
        HolderCashe.holderName = holderName;
    }
}
