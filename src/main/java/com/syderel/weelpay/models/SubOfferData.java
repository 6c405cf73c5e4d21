package com.syderel.weelpay.models;

import java.util.List;

/**
 * One page of SubOfferItem from a paged search.
 */
public class SubOfferData {
    List<SubOfferItem> items;

    public List<SubOfferItem> getItems() {
        return items;
    }
}
