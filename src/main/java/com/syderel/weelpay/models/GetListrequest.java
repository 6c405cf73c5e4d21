/*
 * Request body reused by the paged searches. A caller sets the page number and size, then only the
 * filters that its screen uses. Each filter setter takes a primitive and boxes it, so calling a
 * setter is what puts that filter into the body.
 */
package com.syderel.weelpay.models;

import java.util.List;

/**
 * Shared body of the paged list searches. Only the page fields are always sent; the filters are
 * boxed and stay null until set, so Gson leaves unset ones out.
 */
public class GetListrequest {
    /**
     * Primitives, so a page number or size that is never set goes out as 0.
     */
    int pageNumber;
    int pageSize;
    /**
     * Once set, a filter cannot be reset to null through this class, and setType(0) sends type 0
     * instead of leaving the key out.
     */
    Integer type;
    Boolean needConfirm;
    Long minimumAmount;
    Long maximumAmount;
    /**
     * List filters take the caller's list as given, and an empty list is sent as [] rather than
     * being left out.
     */
    List<Integer> statuses;
    /**
     * Spelled currancyId, and so is the JSON key.
     */
    Integer currancyId;
    Integer period;
    List<Integer> typeIds;
    Integer countryId;
    Boolean myStores;
    Integer storeId;
    List<Integer> categoryIds;
    /**
     * minPrice and maxPrice are a separate pair from minimumAmount and maximumAmount, and each
     * pair is set on its own.
     */
    Long minPrice;
    Long maxPrice;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    public void setMinimumAmount(long minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public void setMaximumAmount(long maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public void setStatuses(List<Integer> statuses) {
        this.statuses = statuses;
    }

    public void setCurrancyId(int currancyId) {
        this.currancyId = currancyId;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTypeIds(List<Integer> typeIds) {
        this.typeIds = typeIds;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setMyStores(boolean myStores) {
        this.myStores = myStores;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }
}
