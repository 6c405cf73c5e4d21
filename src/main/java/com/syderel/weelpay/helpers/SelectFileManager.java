/*
 * Holds four process-wide boolean flags about app and agreement clicks and choices. Each flag has
 * a static getter and setter, and the fields are also public, so code can write them directly. The
 * flags start as false and keep their values until something sets them again. Instances hold no
 * state of their own.
 */
package com.syderel.weelpay.helpers;

public class SelectFileManager {
    public static boolean isAppChoosen;
    public static boolean isIsAppClicked;
    public static boolean isIsAgreeClicked;
    public static boolean isIsagreeChoosen;

    public SelectFileManager() {

    }

    public static boolean isIsAppChoosen() {
        return isAppChoosen;
    }

    public static void setIsAppChoosen(boolean isAppChoosen) {
        SelectFileManager.isAppChoosen = isAppChoosen;
    }

    public static boolean isIsIsAppClicked() {
        return isIsAppClicked;
    }

    public static void setIsIsAppClicked(boolean isIsAppClicked) {
        SelectFileManager.isIsAppClicked = isIsAppClicked;
    }

    public static boolean isIsIsAgreeClicked() {
        return isIsAgreeClicked;
    }

    public static void setIsIsAgreeClicked(boolean isIsAgreeClicked) {
        SelectFileManager.isIsAgreeClicked = isIsAgreeClicked;
    }

    public static boolean isIsIsagreeChoosen() {
        return isIsagreeChoosen;
    }

    public static void setIsIsagreeChoosen(boolean isIsagreeChoosen) {
        SelectFileManager.isIsagreeChoosen = isIsagreeChoosen;
    }
}
