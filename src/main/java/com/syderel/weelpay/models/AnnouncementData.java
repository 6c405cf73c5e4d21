/*
 * Announcement read through getters only: its id, date, HTML body and read flag.
 */
package com.syderel.weelpay.models;

/**
 * date is in epoch seconds.
 */
public class AnnouncementData {
    int id;
    long date;
    String html;
    boolean isRead;

    public int getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    public String getHtml() {
        return html;
    }

    public boolean isRead() {
        return isRead;
    }
}
