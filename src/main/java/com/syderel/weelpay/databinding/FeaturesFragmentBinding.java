/*
 * Holds the twelve child views of the features_fragment layout: three RelativeLayout groups, four
 * ImageViews, three TextViews, a ProgressBar and a RecyclerView. Both inflate overloads build the
 * tree and pass it to bind, which resolves every child by id in declaration order and builds the
 * binding only when all are found. The first missing id ends the lookups and becomes the subject
 * of a NullPointerException, so a partly matching layout never yields a binding.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class FeaturesFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field refers to a view inside this tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyContent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final RelativeLayout filterContent;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icFilterCancel;

  @NonNull
  public final TextView icFilterTxt;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * RecyclerView is the AndroidX class, so the layout must use it under store_recycler or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView storeRecycler;

  private FeaturesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContent, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTxt, @NonNull RelativeLayout filterContent, @NonNull TextView header,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull ImageView icFilterCancel, @NonNull TextView icFilterTxt, @NonNull ImageView image,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView storeRecycler) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.emptyTxt = emptyTxt;
    this.filterContent = filterContent;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.icFilterCancel = icFilterCancel;
    this.icFilterTxt = icFilterTxt;
    this.image = image;
    this.progressCircular = progressCircular;
    this.storeRecycler = storeRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params, while the flag below
    // decides whether addView runs; attachToParent true with no parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.features_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in this order, each setting id first; with the first eight found and
    // ic_filter_txt absent, the break leaves id on ic_filter_txt and the lookups for image,
    // progress_circular and store_recycler never run.
    missingId: {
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

      id = R.id.filter_content;
      RelativeLayout filterContent = rootView.findViewById(id);
      if (filterContent == null) {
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

      id = R.id.ic_filter_cancel;
      ImageView icFilterCancel = rootView.findViewById(id);
      if (icFilterCancel == null) {
        break missingId;
      }

      id = R.id.ic_filter_txt;
      TextView icFilterTxt = rootView.findViewById(id);
      if (icFilterTxt == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.store_recycler;
      RecyclerView storeRecycler = rootView.findViewById(id);
      if (storeRecycler == null) {
        break missingId;
      }

      // Reached only when all twelve views resolved; the root cast still requires a
      // RelativeLayout.
      return new FeaturesFragmentBinding((RelativeLayout) rootView, emptyContent, emptyImage,
          emptyTxt, filterContent, header, headerContainer, icBack, icFilterCancel, icFilterTxt,
          image, progressCircular, storeRecycler);
    }
    // Builds the message from the full resource name of the id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
