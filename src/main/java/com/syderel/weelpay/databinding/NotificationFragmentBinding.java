/*
 * Inflates the notification_fragment layout and resolves its eleven identified child views into
 * public final fields, so callers reach each view without repeated lookups. Both inflate overloads
 * end in bind, which does every lookup and builds the instance through the private constructor.
 * bind can also be called alone on a view already inflated from that layout. The root must be a
 * RelativeLayout, and a missing id or a wrong root type fails inside bind rather than later when a
 * field is used.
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

public final class NotificationFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's root
   * class.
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
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  private NotificationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContent, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTxt, @NonNull RecyclerView filterRecycler, @NonNull ImageView icBack,
      @NonNull ImageView icFilter, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipe, @NonNull TextView title,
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
    this.swipe = swipe;
    this.title = title;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the XML root's layout_
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root while leaving
    // attachment to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried;
    // only the success path returns from inside it.
    missingId: {
      id = R.id.empty_content;
      // findViewById checks rootView itself and then its descendants depth-first, so if two views
      // share an id the first one met is bound.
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

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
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

      // The cast runs only after all eleven lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new NotificationFragmentBinding((RelativeLayout) rootView, emptyContent, emptyImage,
          emptyTxt, filterRecycler, icBack, icFilter, progressCircular, recycler, swipe, title,
          toolbarContent);
    }
    // getResourceName gives the full package:type/entry name, so a missing swipe view yields a
    // message ending in id/swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
