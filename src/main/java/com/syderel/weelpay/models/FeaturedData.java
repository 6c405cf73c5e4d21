/*
 * Read-only list of featured items with a total; there are no setters, and items is null if never
 * assigned.
 */
package com.syderel.weelpay.models;

import java.util.List;

public class FeaturedData {

    private int total;
    private List<FeaturedDataItem> items;

    public int getTotal() {
        return total;
    }

    public List<FeaturedDataItem> getItems() {
        return items;
    }
}
