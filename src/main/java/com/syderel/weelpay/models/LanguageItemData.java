/*
 * Describes one language entry with a numeric id, English and native names, and two- and
 * three-letter ISO codes, as plain fields with getters and setters.
 */
package com.syderel.weelpay.models;

/***
 * {"id":1,"languageNameEng":"English","languageNameNative":"English","twoLetterISOLanguageName":"en","threeLetterISOLanguageName":"eng"}
 */
public class LanguageItemData {
    int id;
    /**
     * languageNameEng is the name in English and languageNameNative the name in the language
     * itself; the two may be equal.
     */
    String languageNameEng;
    String languageNameNative;
    /**
     * Holds a two-letter ISO language code; nothing here checks its length or case, nor that it
     * agrees with the three-letter code.
     */
    String twoLetterISOLanguageName;
    String threeLetterISOLanguageName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLanguageNameEng() {
        return languageNameEng;
    }

    public void setLanguageNameEng(String languageNameEng) {
        this.languageNameEng = languageNameEng;
    }

    public String getLanguageNameNative() {
        return languageNameNative;
    }

    public void setLanguageNameNative(String languageNameNative) {
        this.languageNameNative = languageNameNative;
    }

    public String getTwoLetterISOLanguageName() {
        return twoLetterISOLanguageName;
    }

    public void setTwoLetterISOLanguageName(String twoLetterISOLanguageName) {
        this.twoLetterISOLanguageName = twoLetterISOLanguageName;
    }

    public String getThreeLetterISOLanguageName() {
        return threeLetterISOLanguageName;
    }

    public void setThreeLetterISOLanguageName(String threeLetterISOLanguageName) {
        this.threeLetterISOLanguageName = threeLetterISOLanguageName;
    }
}
