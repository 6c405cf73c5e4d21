/*
 * Process-wide static cache for store types, categories and the type, status and period filter
 * options for transactions. The getters hand back the stored lists themselves, so selection
 * changes made by callers are shared by all users of the cache. Some setters also change selection
 * or clear data as they store the new list.
 */
package com.syderel.weelpay.helpers;

import com.syderel.weelpay.models.FilterItem;
import com.syderel.weelpay.models.StoreTypeItem;

import java.util.ArrayList;
import java.util.List;

public class StoreTypeCashes {
    /**
     * The fields are public and start as empty lists, so they can also be replaced directly
     * without going through the setters.
     */
    public static List<StoreTypeItem> typesCashe = new ArrayList<>();
    public static List<StoreTypeItem> categoriesCashe = new ArrayList<>();
    public static List<FilterItem> transactionFilterTypes = new ArrayList<>();
    public static List<FilterItem> transactionFilterStatuses = new ArrayList<>();
    public static List<FilterItem> transactionFilterPeriods = new ArrayList<>();

    public static List<StoreTypeItem> getTypesCashe() {
        return typesCashe;
    }

    public static void setTypesCashe(List<StoreTypeItem> typesCashe) {
        StoreTypeCashes.typesCashe = typesCashe;
    }

    public static List<StoreTypeItem> getCategoriesCashe() {
        return categoriesCashe;
    }

    public static void setCategoriesCashe(List<StoreTypeItem> categoriesCashe) {
        StoreTypeCashes.categoriesCashe = categoriesCashe;
    }

    public static List<FilterItem> getTransactionFilterTypes() {
        return transactionFilterTypes;
    }

    public static void setTransactionFilterTypes(List<FilterItem> transactionFilterTypes) {
        // The first item of the incoming list is marked selected before it is stored. This changes
        // the caller's own item object. A null or empty list is stored unchanged.
        if (transactionFilterTypes != null && !transactionFilterTypes.isEmpty()) {
            transactionFilterTypes.get(0).setSelected(true);
        }
        StoreTypeCashes.transactionFilterTypes = transactionFilterTypes;
    }

    public static List<FilterItem> getTransactionFilterStatuses() {
        return transactionFilterStatuses;
    }

    public static void setTransactionFilterStatuses(List<FilterItem> transactionFilterStatuses) {
        // The previously held list is emptied before the new one is stored, so any code still
        // holding the old reference now sees it empty.
        StoreTypeCashes.transactionFilterStatuses.clear();
        StoreTypeCashes.transactionFilterStatuses = transactionFilterStatuses;
    }

    public static List<FilterItem> getTransactionFilterPeriods() {
        return transactionFilterPeriods;
    }

    public static void setTransactionFilterPeriods(List<FilterItem> transactionFilterPeriods) {
        StoreTypeCashes.transactionFilterPeriods = transactionFilterPeriods;
    }

    /**
     * Clears the selected flag on each stored period item, and so on the same objects any caller
     * holding this list sees.
     */
    public static void deselectPeriods() {
        for (FilterItem item : transactionFilterPeriods) {
            item.setSelected(false);
        }
    }
}
