/*
 * Turns the fragment_new_notification layout into an object that holds typed references to its
 * root RelativeLayout and nine child views, each found by id. inflate builds the view tree and
 * passes it to bind. bind can also be called on its own, for a tree that was inflated elsewhere.
 * bind either returns a binding in which every reference is non-null or throws, so a caller never
 * receives a partly filled binding.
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

/**
 * The constructor is private, so bind is the only way to create an instance. Every reference is
 * final, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentNewNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyContent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final ImageView ivBack;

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

  /**
   * Stores views that bind has already checked for null, and adds no checks of its own.
   */
  private FragmentNewNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyContent, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTxt, @NonNull ImageView ivBack, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipe, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.emptyTxt = emptyTxt;
    this.ivBack = ivBack;
    this.progressCircular = progressCircular;
    this.recycler = recycler;
    this.swipe = swipe;
    this.title = title;
    this.toolbarContent = toolbarContent;
  }

  /**
   * Returns the same RelativeLayout object that bind received as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the
    // layout_width and layout_height of the layout's root element are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it create LayoutParams
    // for the root that match the parent's type. Attaching, when asked for, happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_new_notification, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewNotificationBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.empty_content;
      // findViewById searches rootView and all of its descendants. The order of these lookups
      // decides only which id is reported when several views are missing. For example, if both
      // swipe and title are absent, swipe is checked first, so swipe is the one named in the
      // exception.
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      // The cast requires the root of the tree to be a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after every child lookup has succeeded.
      return new FragmentNewNotificationBinding((RelativeLayout) rootView, emptyContent, emptyImage,
          emptyTxt, ivBack, progressCircular, recycler, swipe, title, toolbarContent);
    }
    // id still holds the lookup that failed, so the message names it, e.g. "Missing required view
    // with ID: com.syderel.weelpay:id/swipe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
