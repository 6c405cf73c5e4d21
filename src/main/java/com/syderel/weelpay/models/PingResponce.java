/*
 * Carries four boolean change flags and two int counts, each read and written through its own
 * getter and setter, with no checks or links between the fields.
 */
package com.syderel.weelpay.models;

public class PingResponce {
    /**
     * Fields are package-private and start as false or 0, so a flag or count that is never set
     * reads as unchanged or zero.
     */
    boolean applyStoreStatusChanged;
    boolean applyAgentStatusChanged;
    boolean recentActivityChanged;
    boolean balanceChanged;
    /**
     * The setters do not check either count, so any int value is accepted, including a negative
     * one.
     */
    int announcementCount;
    int noteCount;

    public boolean isApplyStoreStatusChanged() {
        return applyStoreStatusChanged;
    }

    public void setApplyStoreStatusChanged(boolean applyStoreStatusChanged) {
        this.applyStoreStatusChanged = applyStoreStatusChanged;
    }

    public boolean isApplyAgentStatusChanged() {
        return applyAgentStatusChanged;
    }

    public void setApplyAgentStatusChanged(boolean applyAgentStatusChanged) {
        this.applyAgentStatusChanged = applyAgentStatusChanged;
    }

    public boolean isRecentActivityChanged() {
        return recentActivityChanged;
    }

    public void setRecentActivityChanged(boolean recentActivityChanged) {
        this.recentActivityChanged = recentActivityChanged;
    }

    public int getAnnouncementCount() {
        return announcementCount;
    }

    public void setAnnouncementCount(int announcementCount) {
        this.announcementCount = announcementCount;
    }

    public boolean isBalanceChanged() {
        return balanceChanged;
    }

    public void setBalanceChanged(boolean balanceChanged) {
        this.balanceChanged = balanceChanged;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

}
