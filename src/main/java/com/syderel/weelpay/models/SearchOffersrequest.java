package com.syderel.weelpay.models;

import java.util.List;

/**
 * The amount and currency filters stay null until set, so Gson leaves unset ones out.
 */
public class SearchOffersrequest {
    int pageNumber;
    int pageSize;
    Long minimumAmount;
    Long maximumAmount;
    List<Integer> currencyIds;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setMinimumAmount(long minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public void setMaximumAmount(long maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public void setCurrencyIds(List<Integer> currencyIds) {
        this.currencyIds = currencyIds;
    }
}
