/*
 * Holds display-text maps for each language in static fields and looks up strings by id. getText
 * reads the current language from the app's shared preferences, picks the Korean, English or
 * fallback map, and returns the stored text or an empty string. The maps start empty and change
 * only through the static setters, so a lookup made before a setter runs yields an empty string.
 */
package com.syderel.weelpay.helpers;

import static android.content.Context.MODE_PRIVATE;

import com.syderel.weelpay.R;

import java.util.HashMap;

public class LanguageCashe {

    /**
     * These are shared by the whole process. Each setter replaces the reference rather than
     * copying entries, and each getter returns the live map.
     */
    static HashMap<String,String> textMapKo = new HashMap<>();
    static HashMap<String,String> textMapEn = new HashMap<>();
    static HashMap<String,String> textMapEs = new HashMap<>();

    public static String getText(String textId){

        // Reads the key language from the preferences file named by the pref2 string resource, and
        // uses ko when the key is unset.
        String languageIso = WeelpayApplication.getAppContext().getSharedPreferences(WeelpayApplication.getAppContext().getString(R.string.pref2),
                MODE_PRIVATE).getString("language","ko");

        if (languageIso.equals("ko")){
            if (!textMapKo.isEmpty()){
                // If the key is present but maps to null, the lookup returns null, since HashMap
                // allows null values.
                if (textMapKo.containsKey(textId)) {
                    return textMapKo.get(textId);
                }
            }else{
                return "";
            }

        }else if (languageIso.equals("en")){
            if (!textMapEn.isEmpty()){
                if (textMapEn.containsKey(textId)) {
                    return textMapEn.get(textId);
                }
            }else {
                return "";
            }

        }else {
            // Any language other than ko and en, such as a stored fr, lands here and is read from
            // textMapEs.
            if (!textMapEs.isEmpty()) {
                if (textMapEs.containsKey(textId)) {
                    return textMapEs.get(textId);
                }
            }else{
                return "";
            }
        }

        // Reached when the chosen map has entries but lacks the id. A missing key and an unloaded
        // map therefore both give an empty string.
        return "";
    }

    public static HashMap<String, String> getTextMapKo() {
        return textMapKo;
    }

    public static void setTextMapKo(HashMap<String, String> textMapKo) {
        LanguageCashe.textMapKo = textMapKo;
    }

    /**
     * getTextMapEng and getTextMapEn, and their two setters, read and write the same textMapEn
     * field.
     */
    public static HashMap<String, String> getTextMapEng() {
        return textMapEn;
    }

    public static void setTextMapEng(HashMap<String, String> textMapEn) {
        LanguageCashe.textMapEn = textMapEn;
    }

    public static HashMap<String, String> getTextMapEn() {
        return textMapEn;
    }

    public static void setTextMapEn(HashMap<String, String> textMapEn) {
        LanguageCashe.textMapEn = textMapEn;
    }

    public static HashMap<String, String> getTextMapEs() {
        return textMapEs;
    }

    public static void setTextMapEs(HashMap<String, String> textMapEs) {
        LanguageCashe.textMapEs = textMapEs;
    }
}
