/*
 * Callback that gives its receiver a single BalanceData item.
 */
package com.syderel.weelpay.adapters;

import com.syderel.weelpay.models.BalanceData;

public interface OnItemClicked {
    void onItemClicked(BalanceData item);
}
