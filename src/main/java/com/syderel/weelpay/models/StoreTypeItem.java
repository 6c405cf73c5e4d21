package com.syderel.weelpay.models;

/**
 * A store type or a product category.
 */
public class StoreTypeItem {
    int id;
    String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
