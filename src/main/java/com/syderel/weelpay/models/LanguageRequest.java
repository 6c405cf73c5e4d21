/*
 * Carries the languageId of the selected language; 0 until setLanguageId is called.
 */
package com.syderel.weelpay.models;

/***
 * {"languageId":2}
 */
public class LanguageRequest {

    int languageId;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }
}
