package com.syderel.weelpay.models;

import java.util.List;

/**
 * One page of OfferItem from a paged search.
 */
public class OfferData {
    List<OfferItem> items;

    public List<OfferItem> getItems() {
        return items;
    }
}
