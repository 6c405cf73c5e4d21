package com.syderel.weelpay.models;

/**
 * One entry of a store or agent application history.
 */
public class StoreStatusData {
    String status;

    public String getStatus() {
        return status;
    }
}
