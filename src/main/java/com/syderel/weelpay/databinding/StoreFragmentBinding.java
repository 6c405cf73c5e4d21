/*
 * Binds the store_fragment layout to ten typed view fields under a RelativeLayout root, including
 * two RecyclerViews and a ProgressBar. inflate builds the root without LayoutInflater attaching it
 * and passes it to bind. bind looks up each id in a fixed order and constructs the object only
 * when all of them exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class StoreFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyContent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icFilter;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView storeRecycler;

  private StoreFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContent, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTxt, @NonNull RecyclerView filterRecycler, @NonNull TextView header,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull ImageView icFilter, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView storeRecycler) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.emptyTxt = emptyTxt;
    this.filterRecycler = filterRecycler;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.icFilter = icFilter;
    this.progressCircular = progressCircular;
    this.storeRecycler = storeRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so layout parameters on the root are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves the attaching to addView below, so both branches
    // return a root that bind can inspect.
    View root = inflater.inflate(R.layout.store_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup failures break out of this block to the error path, keeping the last assigned id.
    missingId: {
      // findViewById checks the root and its descendants. A view of the wrong class fails the cast
      // with ClassCastException rather than reaching the error path.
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

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = (RecyclerView) rootView.findViewById(id);
      if (filterRecycler == null) {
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

      // Reached only when every lookup succeeded. The root must be a RelativeLayout for this cast
      // to work.
      return new StoreFragmentBinding((RelativeLayout) rootView, emptyContent, emptyImage, emptyTxt,
          filterRecycler, header, headerContainer, icBack, icFilter, progressCircular,
          storeRecycler);
    }
    // For a missing filter_recycler, id is R.id.filter_recycler and the message ends with its full
    // name of the form package:id/filter_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
