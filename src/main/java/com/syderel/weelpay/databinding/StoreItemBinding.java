/*
 * Gives typed access to the four child views of the store_item layout: a CardView, two ImageViews
 * and a TextView under a RelativeLayout root. inflate builds the tree and hands its root to bind.
 * bind finds each child by ID and either builds the holder or throws, naming the first ID absent.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class StoreItemBinding implements ViewBinding {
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

  /**
   * Reached only from bind, so all four children are already confirmed non-null.
   */
  private StoreItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBanner,
      @NonNull CardView itemBanner, @NonNull TextView itemName, @NonNull ImageView itemPic) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.itemBanner = itemBanner;
    this.itemName = itemName;
    this.itemPic = itemPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // Order of checks is img_banner, item_banner, item_name, item_pic; the first one missing
    // decides the error.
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

      // Casting needs the top element to be a RelativeLayout, or ClassCastException follows.
      return new StoreItemBinding((RelativeLayout) rootView, imgBanner, itemBanner, itemName,
          itemPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
