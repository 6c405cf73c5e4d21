/*
 * Gives typed access to the fifteen child views of the store_header_item layout under a
 * RelativeLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID, fails at the first one absent, and otherwise stores them all through
 * the private constructor. Each instance is tied to one inflated tree: the public fields point
 * into it, and getRoot returns its top view, the one to add to a container.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.blogc.android.views.ExpandableTextView;

import com.syderel.weelpay.R;

public final class StoreHeaderItemBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns the same RelativeLayout that bind cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressContent;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final Button btnClosed;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final RelativeLayout emptyContent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTxt;

  /**
   * A library widget, not a platform one: the layout element with this ID must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView promotionRecycler;

  @NonNull
  public final LinearLayout timeContent;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final RelativeLayout topContent;

  @NonNull
  public final TextView txtProducts;

  /**
   * Private so that instances come only from bind, after every argument was checked non-null.
   */
  private StoreHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressContent, @NonNull TextView addressTxt,
      @NonNull Button btnClosed, @NonNull Button btnOpen, @NonNull RelativeLayout emptyContent,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTxt,
      @NonNull ExpandableTextView expandableTextView, @NonNull CardView imgCard,
      @NonNull ImageView logo, @NonNull RecyclerView promotionRecycler,
      @NonNull LinearLayout timeContent, @NonNull TextView timeTxt,
      @NonNull RelativeLayout topContent, @NonNull TextView txtProducts) {
    this.rootView = rootView;
    this.addressContent = addressContent;
    this.addressTxt = addressTxt;
    this.btnClosed = btnClosed;
    this.btnOpen = btnOpen;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.emptyTxt = emptyTxt;
    this.expandableTextView = expandableTextView;
    this.imgCard = imgCard;
    this.logo = logo;
    this.promotionRecycler = promotionRecycler;
    this.timeContent = timeContent;
    this.timeTxt = timeTxt;
    this.topContent = topContent;
    this.txtProducts = txtProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater drops the root's layout_* attributes, and the view stays detached
   * until a caller adds it.
   */
  @NonNull
  public static StoreHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return the parent
    // instead of the new root that bind needs; a non-null parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.store_header_item, parent, false);
    // Attaching is done by hand here; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from address_content to txt_products, so with several views
   * absent the error names the earliest. findViewById checks rootView itself and then its
   * descendants.
   */
  @NonNull
  public static StoreHeaderItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // id is set before each lookup so that after a break it still holds the failing ID.
    missingId: {
      id = R.id.address_content;
      LinearLayout addressContent = rootView.findViewById(id);
      if (addressContent == null) {
        break missingId;
      }

      id = R.id.address_txt;
      TextView addressTxt = rootView.findViewById(id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.btn_closed;
      Button btnClosed = rootView.findViewById(id);
      if (btnClosed == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.empty_content;
      RelativeLayout emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      TextView emptyTxt = rootView.findViewById(id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.expandableTextView;
      ExpandableTextView expandableTextView = rootView.findViewById(id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.img_card;
      CardView imgCard = rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.promotion_recycler;
      RecyclerView promotionRecycler = rootView.findViewById(id);
      if (promotionRecycler == null) {
        break missingId;
      }

      id = R.id.time_content;
      LinearLayout timeContent = rootView.findViewById(id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.top_content;
      RelativeLayout topContent = rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.txt_products;
      TextView txtProducts = rootView.findViewById(id);
      if (txtProducts == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout; otherwise this cast throws
      // ClassCastException after all lookups have passed.
      return new StoreHeaderItemBinding((RelativeLayout) rootView, addressContent, addressTxt,
          btnClosed, btnOpen, emptyContent, emptyImage, emptyTxt, expandableTextView, imgCard, logo,
          promotionRecycler, timeContent, timeTxt, topContent, txtProducts);
    }
    // Example: if time_txt is absent, the checks stop with id equal to R.id.time_txt, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
