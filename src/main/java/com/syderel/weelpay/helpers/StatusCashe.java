/*
 * Process-wide static holder for status strings and for the agent and store status lists. The
 * getters return the stored list itself, so callers that change it change the shared cache.
 */
package com.syderel.weelpay.helpers;

import com.syderel.weelpay.models.StatusItem;
import com.syderel.weelpay.models.StoreStatusData;

import java.util.ArrayList;
import java.util.List;

public class StatusCashe {
    /**
     * Each list starts empty, so the getters return a non-null list until a setter stores null.
     */
    static List<String> items = new ArrayList<>();
    static List<StoreStatusData> agentStatus = new ArrayList<>();
    static List<StoreStatusData> storeStatus = new ArrayList<>();

    public static List<StoreStatusData> getAgentStatus() {
        return agentStatus;
    }

    public static void setAgentStatus(List<StoreStatusData> agentStatus) {
        StatusCashe.agentStatus = agentStatus;
    }

    public static List<StoreStatusData> getStoreStatus() {
        return storeStatus;
    }

    public static void setStoreStatus(List<StoreStatusData> storeStatus) {
        StatusCashe.storeStatus = storeStatus;
    }

    public static List<String> getItems() {
        return items;
    }

    public static void setItems(List<String> items) {
        StatusCashe.items = items;
    }

    /**
     * Builds a new list on every call, with one StatusItem for each string in items, in the same
     * order. Changes to the result do not reach items.
     */
    public static List<StatusItem> getStatuses() {
        List<StatusItem> statuses = new ArrayList<>();
        for (String i : items) {
            statuses.add(new StatusItem(i));
        }
        return statuses;
    }
}
