/*
 * Request body carrying the notification ids to mark read.
 */
package com.syderel.weelpay.models;

import java.util.List;

public class NotificationSetReadRequest {
    List<Integer> notificationIds;

    public void setNotificationIds(List<Integer> notificationIds) {
        this.notificationIds = notificationIds;
    }
}
