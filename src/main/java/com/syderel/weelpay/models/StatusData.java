package com.syderel.weelpay.models;

import java.util.List;

/**
 * The offer transaction status keys, e.g. tran_pending.
 */
public class StatusData {
    List<String> statuses;

    public List<String> getStatuses() {
        return statuses;
    }
}
