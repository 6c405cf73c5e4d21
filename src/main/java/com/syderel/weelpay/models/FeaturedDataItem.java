/*
 * Featured entry read through getters only: a title, a description and the URL of its logo.
 */
package com.syderel.weelpay.models;

public class FeaturedDataItem {
    String title;
    String description;
    String logoUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
