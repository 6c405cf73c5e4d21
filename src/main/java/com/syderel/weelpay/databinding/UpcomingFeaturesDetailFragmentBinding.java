/*
 * Gives typed access to the upcoming_features_detail_fragment layout: two TextViews, a nested
 * RelativeLayout and two ImageViews under a RelativeLayout root. inflate builds the tree, and bind
 * finds each child by ID. bind throws at the first ID absent and otherwise wraps all five children
 * with the root.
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

public final class UpcomingFeaturesDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * R.id.ic_back and R.id.header are also looked up by StoreRelatedFilterBinding; each lookup is
   * confined to its own rootView subtree, so the shared IDs do not clash.
   */
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView logoImg;

  private UpcomingFeaturesDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView header,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull ImageView logoImg) {
    this.rootView = rootView;
    this.description = description;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.logoImg = logoImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingFeaturesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater turn the root's layout_* attributes into layout params, while
   * false keeps it from attaching and returning parent instead of the root.
   */
  @NonNull
  public static UpcomingFeaturesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upcoming_features_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order description, header, header_container, ic_back, logo_img;
   * each can sit anywhere under rootView, not only among its direct children.
   */
  @NonNull
  public static UpcomingFeaturesDetailFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = rootView.findViewById(id);
      if (logoImg == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a RelativeLayout and throws
      // ClassCastException otherwise.
      return new UpcomingFeaturesDetailFragmentBinding((RelativeLayout) rootView, description,
          header, headerContainer, icBack, logoImg);
    }
    // id still holds the ID that broke out, for example R.id.logo_img when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
