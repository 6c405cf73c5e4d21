/*
 * Callback that gives its receiver a list of Integer values named currencyItems.
 */
package com.syderel.weelpay.adapters;

import java.util.List;

public interface OnFilterSelectedItem {
    void onSelected(List<Integer> currencyItems);
}
