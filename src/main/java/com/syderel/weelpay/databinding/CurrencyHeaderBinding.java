/*
 * Holds the views of the currency_header layout: an ImageView under the id add and the root
 * RelativeLayout. bind looks up only the add id; container is not searched for but is the root
 * itself, so it and getRoot return the same object.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class CurrencyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.add, the only lookup in bind that can fail.
   */
  @NonNull
  public final ImageView add;

  /**
   * Not found by id; it is the root cast to RelativeLayout, so it and getRoot refer to the same
   * view.
   */
  @NonNull
  public final RelativeLayout container;

  private CurrencyHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.add = add;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // Uses the root directly with no lookup, so this step can only fail by the cast throwing
      // ClassCastException, never by the missing-view path.
      RelativeLayout container = (RelativeLayout) rootView;

      // Passes the root twice, once as rootView and once as container, so both fields point at one
      // view.
      return new CurrencyHeaderBinding((RelativeLayout) rootView, add, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
