package com.syderel.weelpay.models;

import java.util.List;

/**
 * open and close are epoch seconds of today's opening and closing times (shown as HH:mm GMT);
 * workdays are day names such as "Monday".
 */
public class StoreItem {
    int id;
    String name;
    String logoUrl;
    String introduction;
    String address;
    long open;
    long close;
    List<String> workdays;
    List<PromotionItem> promotions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getAddress() {
        return address;
    }

    public long getOpen() {
        return open;
    }

    public long getClose() {
        return close;
    }

    public List<String> getWorkdays() {
        return workdays;
    }

    public List<PromotionItem> getPromotions() {
        return promotions;
    }
}
