/*
 * Inflates the latest_transaction_fragment layout and binds ten descendant views, among them two
 * RecyclerViews, a ProgressBar and three ImageViews, to final fields, while getRoot exposes the
 * RelativeLayout root. The two inflate methods create the view tree and hand its root to bind, and
 * bind can also wrap a tree the caller already holds. A holder exists only when all ten ids
 * resolve; otherwise bind throws NullPointerException naming the first missing one.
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

public final class LatestTransactionFragmentBinding implements ViewBinding {
  /**
   * The only view not found by id; it is the root passed to bind, cast to RelativeLayout.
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
  public final RecyclerView filterRecycler;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icFilter;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  /**
   * Private, so the only way in is through bind once every view is found; it stores the references
   * unchanged.
   */
  private LatestTransactionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContent, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTxt, @NonNull RecyclerView filterRecycler, @NonNull ImageView icBack,
      @NonNull ImageView icFilter, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recycler, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.emptyTxt = emptyTxt;
    this.filterRecycler = filterRecycler;
    this.icBack = icBack;
    this.icFilter = icFilter;
    this.progressCircular = progressCircular;
    this.recycler = recycler;
    this.title = title;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; a non-null parent only lets the inflater build
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.latest_transaction_fragment, parent, false);
    // Attachment is done here with addView, so parent must not be null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTransactionFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups go in field order from empty_content to toolbar_content, and id keeps the value last
    // tried so the error path can name it; if both ic_filter and title were absent, ic_filter
    // would be reported.
    missingId: {
      // ViewGroup.findViewById walks the tree depth first and returns the first match, so if an id
      // occurred twice, the view reached first would be bound.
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

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = rootView.findViewById(id);
      if (filterRecycler == null) {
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

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten lookups pass, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new LatestTransactionFragmentBinding((RelativeLayout) rootView, emptyContent,
          emptyImage, emptyTxt, filterRecycler, icBack, icFilter, progressCircular, recycler, title,
          toolbarContent);
    }
    // Turns the failed numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends every failed bind; no partial holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
