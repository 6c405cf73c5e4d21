/*
 * Binds the promotion_item layout, a RelativeLayout root holding a CardView and an ImageView, to
 * typed fields. inflate creates the view tree and bind looks up both required ids, throwing with
 * the missing id's name when either is absent.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBannerProm;

  @NonNull
  public final CardView itemBanner;

  private PromotionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBannerProm, @NonNull CardView itemBanner) {
    this.rootView = rootView;
    this.imgBannerProm = imgBannerProm;
    this.itemBanner = itemBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up img_banner_prom first and item_banner second. If both are absent, the exception names
   * img_banner_prom, because that is the last id stored before the break.
   */
  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_banner_prom;
      ImageView imgBannerProm = rootView.findViewById(id);
      if (imgBannerProm == null) {
        break missingId;
      }

      id = R.id.item_banner;
      CardView itemBanner = rootView.findViewById(id);
      if (itemBanner == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new PromotionItemBinding((RelativeLayout) rootView, imgBannerProm, itemBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
