package com.syderel.weelpay.models;

/**
 * A country: its phone code (e.g. "+82") and the hint shown for phone numbers.
 */
public class CodeData {
    int countryId;
    String countryName;
    String phoneCode;
    String phonePattern;

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhonePattern() {
        return phonePattern;
    }
}
