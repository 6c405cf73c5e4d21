/*
 * Page of new-style notifications: the items, a total count and an unread count, all plain fields
 * with getters and setters.
 */
package com.syderel.weelpay.models;

import java.util.List;

public class NewNotificationResponce {
    int total;
    /**
     * Null when never set; no method here derives total or unreadCount from this list.
     */
    List<NewNotificationResponseItem> items;
    int unreadCount;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<NewNotificationResponseItem> getItems() {
        return items;
    }

    public void setItems(List<NewNotificationResponseItem> items) {
        this.items = items;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
