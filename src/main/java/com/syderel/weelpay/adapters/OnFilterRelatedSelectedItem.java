/*
 * OfferRelatedFilterAdapter calls it after each tap with all selected keys.
 */
package com.syderel.weelpay.adapters;

import java.util.List;

public interface OnFilterRelatedSelectedItem {
    void onSelected(List<String>items);
}
