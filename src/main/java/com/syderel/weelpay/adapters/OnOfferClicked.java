/*
 * OffersAdapter calls it with the tapped offer, for matched rows only.
 */
package com.syderel.weelpay.adapters;

import com.syderel.weelpay.models.OfferItem;

public interface OnOfferClicked {
    void onOfferClicked(OfferItem offer);
}
