/*
 * Request body listing the ids of the announcements to mark as read.
 */
package com.syderel.weelpay.models;

import java.util.List;

public class AnnouncementSetReadRequest {
    List<Integer> announcementIds;

    public void setAnnouncementIds(List<Integer> announcementIds) {
        this.announcementIds = announcementIds;
    }
}
