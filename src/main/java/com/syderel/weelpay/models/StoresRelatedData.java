package com.syderel.weelpay.models;

import java.util.List;

/**
 * One page of StoreDetailItem from a paged search.
 */
public class StoresRelatedData {
    List<StoreDetailItem> items;

    public List<StoreDetailItem> getItems() {
        return items;
    }
}
