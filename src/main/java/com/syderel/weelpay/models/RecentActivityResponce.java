package com.syderel.weelpay.models;

import java.util.List;

/**
 * One page of latest transactions from a paged search.
 */
public class RecentActivityResponce {
    List<LatestTransactionsItem> items;

    public List<LatestTransactionsItem> getItems() {
        return items;
    }
}
