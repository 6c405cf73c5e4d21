/*
 * Gives typed access to seven child views of the store_related_item layout under a RelativeLayout
 * root: a CardView, two ImageViews, the item_name, item_price and item_price_discount texts, and a
 * LinearLayout. inflate builds the view tree, and bind looks up each child by ID, stopping at the
 * first one absent. The resulting holder keeps references into that single tree.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class StoreRelatedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final CardView itemBanner;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemPriceDiscount;

  @NonNull
  public final LinearLayout priceContent;

  /**
   * Private; bind is the only caller, so no argument can be null.
   */
  private StoreRelatedItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBanner,
      @NonNull CardView itemBanner, @NonNull TextView itemName, @NonNull ImageView itemPic,
      @NonNull TextView itemPrice, @NonNull TextView itemPriceDiscount,
      @NonNull LinearLayout priceContent) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.itemBanner = itemBanner;
    this.itemName = itemName;
    this.itemPic = itemPic;
    this.itemPrice = itemPrice;
    this.itemPriceDiscount = itemPriceDiscount;
    this.priceContent = priceContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root's layout_* attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off in the inflater so its result is the new root rather than parent.
    View root = inflater.inflate(R.layout.store_related_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched in rootView and its descendants, in the order below, and cast to its
   * field type on assignment. A wrong widget class therefore throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static StoreRelatedItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.item_banner;
      CardView itemBanner = rootView.findViewById(id);
      if (itemBanner == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = rootView.findViewById(id);
      if (itemPic == null) {
        break missingId;
      }

      // item_price and item_price_discount are separate required IDs; a layout lacking either one
      // fails bind.
      id = R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_price_discount;
      TextView itemPriceDiscount = rootView.findViewById(id);
      if (itemPriceDiscount == null) {
        break missingId;
      }

      id = R.id.price_content;
      LinearLayout priceContent = rootView.findViewById(id);
      if (priceContent == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new StoreRelatedItemBinding((RelativeLayout) rootView, imgBanner, itemBanner, itemName,
          itemPic, itemPrice, itemPriceDiscount, priceContent);
    }
    // getResourceName gives the full package:type/entry name, for example
    // com.syderel.weelpay:id/item_price when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
