package com.syderel.weelpay.models;

import java.util.List;

/**
 * One page of StoreItem from a paged search.
 */
public class StoresData {
    List<StoreItem> items;

    public List<StoreItem> getItems() {
        return items;
    }
}
