package com.syderel.weelpay.models;

/**
 * A product of a store. A discountedPrice above 0 is shown as the discount.
 */
public class StoreDetailItem {
    String name;
    String logoUrl;
    String currencySymbol;
    long price;
    long discountedPrice;

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public long getPrice() {
        return price;
    }

    public long getDiscountedPrice() {
        return discountedPrice;
    }
}
