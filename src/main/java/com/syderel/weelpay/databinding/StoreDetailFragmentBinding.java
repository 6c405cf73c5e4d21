/*
 * Holds typed references to the twenty child views of the store_detail_fragment layout, including
 * an ExpandableTextView from an outside library and an androidx CardView, under a RelativeLayout
 * root. Inflation always hands the new root to bind. bind resolves each id in turn and either
 * builds the object through the private constructor or throws a NullPointerException naming the
 * first id it could not find. Because only bind creates instances, every public field is non-null
 * once an object exists. The object keeps only these references and does not change the views.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.blogc.android.views.ExpandableTextView;

import com.syderel.weelpay.R;

public final class StoreDetailFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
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
   * Typed as the library's ExpandableTextView so its own methods are reachable without a cast. The
   * layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icFilter;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView storeRecycler;

  @NonNull
  public final LinearLayout timeContent;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final RelativeLayout topContent;

  @NonNull
  public final TextView txtProducts;

  /**
   * Private, and called only from bind after every lookup has succeeded.
   */
  private StoreDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressContent, @NonNull TextView addressTxt, @NonNull Button btnClosed,
      @NonNull Button btnOpen, @NonNull RelativeLayout emptyContent, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTxt, @NonNull ExpandableTextView expandableTextView,
      @NonNull TextView header, @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull ImageView icFilter, @NonNull CardView imgCard, @NonNull ImageView logo,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView storeRecycler,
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
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.icFilter = icFilter;
    this.imgCard = imgCard;
    this.logo = logo;
    this.progressCircular = progressCircular;
    this.storeRecycler = storeRecycler;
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

  @NonNull
  public static StoreDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater. The parent only helps build layout
    // parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.store_detail_fragment, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the code after this block, with id still naming the
    // missing view.
    missingId: {
      // Lookups follow field order. findViewById searches the root and its whole subtree, and a
      // view of the wrong class fails its cast with ClassCastException instead of reaching the
      // error path.
      id = R.id.address_content;
      LinearLayout addressContent = (LinearLayout) rootView.findViewById(id);
      if (addressContent == null) {
        break missingId;
      }

      id = R.id.address_txt;
      TextView addressTxt = (TextView) rootView.findViewById(id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.btn_closed;
      Button btnClosed = (Button) rootView.findViewById(id);
      if (btnClosed == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = (Button) rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.empty_content;
      RelativeLayout emptyContent = (RelativeLayout) rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      TextView emptyTxt = (TextView) rootView.findViewById(id);
      if (emptyTxt == null) {
        break missingId;
      }

      // This id keeps a camel-case resource name, so in the error message it appears as
      // expandableTextView rather than in snake case.
      id = R.id.expandableTextView;
      ExpandableTextView expandableTextView = (ExpandableTextView) rootView.findViewById(id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      ImageView icFilter = (ImageView) rootView.findViewById(id);
      if (icFilter == null) {
        break missingId;
      }

      id = R.id.img_card;
      CardView imgCard = (CardView) rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = (ProgressBar) rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.store_recycler;
      RecyclerView storeRecycler = (RecyclerView) rootView.findViewById(id);
      if (storeRecycler == null) {
        break missingId;
      }

      id = R.id.time_content;
      LinearLayout timeContent = (LinearLayout) rootView.findViewById(id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = (TextView) rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.top_content;
      RelativeLayout topContent = (RelativeLayout) rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.txt_products;
      TextView txtProducts = (TextView) rootView.findViewById(id);
      if (txtProducts == null) {
        break missingId;
      }

      // Runs only when all twenty lookups returned a view.
      return new StoreDetailFragmentBinding((RelativeLayout) rootView, addressContent, addressTxt,
          btnClosed, btnOpen, emptyContent, emptyImage, emptyTxt, expandableTextView, header,
          headerContainer, icBack, icFilter, imgCard, logo, progressCircular, storeRecycler,
          timeContent, timeTxt, topContent, txtProducts);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know, so
    // this step relies on id coming from R.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with time_txt missing, the message reads "Missing required view with ID: "
    // followed by a name ending in :id/time_txt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
