/*
 * Wraps a list of StoreTypeItem entries; the list stays null until setData stores a reference.
 */
package com.syderel.weelpay.models;

import java.util.List;

public class StoreTypes {
    List<StoreTypeItem> data;

    public List<StoreTypeItem> getData() {
        return data;
    }

    public void setData(List<StoreTypeItem> data) {
        this.data = data;
    }
}
