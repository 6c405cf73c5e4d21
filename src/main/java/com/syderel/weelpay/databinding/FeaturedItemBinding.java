/*
 * Binds the featured_item layout: a RelativeLayout holding two TextViews and an ImageView, all
 * kept as final fields. Inflating builds the tree and hands it to bind, which looks each child up
 * by id and throws if one is absent.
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
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class FeaturedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView logoImg;

  private FeaturedItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemDesc,
      @NonNull TextView itemTitle, @NonNull ImageView logoImg) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.logoImg = logoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params; the optional addView
    // below performs the attach.
    View root = inflater.inflate(R.layout.featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedItemBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in the order item_desc, item_title, logo_img; id tracks the current one,
    // so the exception after the block names whichever returned null first.
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = rootView.findViewById(id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = rootView.findViewById(id);
      if (logoImg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all three
      // lookups have succeeded.
      return new FeaturedItemBinding((RelativeLayout) rootView, itemDesc, itemTitle, logoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
