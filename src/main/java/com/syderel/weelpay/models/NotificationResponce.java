/*
 * Page of notifications holding the items, a total count and an unread count, with plain getters
 * and setters.
 */
package com.syderel.weelpay.models;

import java.util.List;

public class NotificationResponce {

    int total;
    List<NotificationData> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NotificationData> getItems() {
        return items;
    }

    public void setItems(List<NotificationData> items) {
        this.items = items;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Declared after its accessors, which has no effect; reads 0 until set.
     */
    int unreadCount;
}
