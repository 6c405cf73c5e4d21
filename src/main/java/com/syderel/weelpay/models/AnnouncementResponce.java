package com.syderel.weelpay.models;

import java.util.List;

/**
 * One page of AnnouncementData from a paged search.
 */
public class AnnouncementResponce {
    List<AnnouncementData> items;

    public List<AnnouncementData> getItems() {
        return items;
    }
}
