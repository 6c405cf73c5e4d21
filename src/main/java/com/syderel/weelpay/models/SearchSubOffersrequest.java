package com.syderel.weelpay.models;

import java.util.List;

/**
 * The transactions of one offer. The amount and status filters stay null until set, so Gson
 * leaves unset ones out. statuses holds status keys such as tran_pending, not ids.
 */
public class SearchSubOffersrequest {
    int pageNumber;
    int pageSize;
    int offerId;
    Long minimumAmount;
    Long maximumAmount;
    List<String> statuses;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public void setMinimumAmount(long minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public void setMaximumAmount(long maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public void setStatuses(List<String> statuses) {
        this.statuses = statuses;
    }
}
