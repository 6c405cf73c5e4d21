/*
 * Callback that receives a StoreItem; PdFAdapter accepts one through its setter.
 */
package com.syderel.weelpay.adapters;

import com.syderel.weelpay.models.StoreItem;

public interface OnStoreItemClicked {
    void onStoreClicked(StoreItem storeItem);
}
