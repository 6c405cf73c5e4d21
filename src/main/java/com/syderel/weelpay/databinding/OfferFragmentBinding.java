/*
 * Holds typed references to the views of the offer_fragment layout, whose root is a
 * RelativeLayout. inflate creates the tree from R.layout.offer_fragment, optionally attaches it,
 * and forwards the root to bind. bind finds thirteen child views by id and either constructs the
 * binding or throws an exception naming the first view it could not find. The fields are final and
 * assigned once in the private constructor, so a binding always refers to the one tree it was
 * built from, and inflating again yields a new binding over a new tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class OfferFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind itself, not one of the thirteen views
   * looked up by id.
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
  public final ImageView icFilter;

  @NonNull
  public final ImageView icFilterCancel;

  @NonNull
  public final TextView icFilterTxt;

  @NonNull
  public final SwipeRefreshLayout offerSwipe;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView storeRecycler;

  private OfferFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContent, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTxt, @NonNull RelativeLayout filterContent, @NonNull TextView header,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull ImageView icFilter, @NonNull ImageView icFilterCancel,
      @NonNull TextView icFilterTxt, @NonNull SwipeRefreshLayout offerSwipe,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView storeRecycler) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.emptyTxt = emptyTxt;
    this.filterContent = filterContent;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.icFilter = icFilter;
    this.icFilterCancel = icFilterCancel;
    this.icFilterTxt = icFilterTxt;
    this.offerSwipe = offerSwipe;
    this.progressCircular = progressCircular;
    this.storeRecycler = storeRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and no container shapes
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens only through addView below. In that
    // case parent must be non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.offer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all id checks, so a layout that lacks a required view fails here even though
    // inflation itself succeeded.
    return bind(root);
  }

  @NonNull
  public static OfferFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each findViewById, so a break carries out the id of the view that came
    // back null. The search order decides which view is named when several are missing:
    // empty_content is checked first and store_recycler last.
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

      id = R.id.ic_filter;
      ImageView icFilter = rootView.findViewById(id);
      if (icFilter == null) {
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

      id = R.id.offer_swipe;
      SwipeRefreshLayout offerSwipe = rootView.findViewById(id);
      if (offerSwipe == null) {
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

      // Reachable only after all thirteen lookups returned views. A root that is not a
      // RelativeLayout throws ClassCastException here, after the lookups rather than before them.
      return new OfferFragmentBinding((RelativeLayout) rootView, emptyContent, emptyImage, emptyTxt,
          filterContent, header, headerContainer, icBack, icFilter, icFilterCancel, icFilterTxt,
          offerSwipe, progressCircular, storeRecycler);
    }
    // Turns the failing numeric id into its resource name for the message. For example, with only
    // offer_swipe absent, the first ten checks pass, the eleventh breaks, and the message names
    // offer_swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
