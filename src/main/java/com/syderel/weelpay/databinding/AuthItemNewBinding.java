/*
 * Gives typed access to the two TextViews, dot and txt, of the auth_item_new layout, whose root
 * must be a RelativeLayout. Either inflate overload inflates the layout and passes the root to
 * bind, which looks up dot and then txt and throws naming the first id it cannot find.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class AuthItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView txt;

  private AuthItemNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView dot,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.dot = dot;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the root, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dot;
      TextView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      // With both views found, the cast still throws ClassCastException if the root is not a
      // RelativeLayout.
      return new AuthItemNewBinding((RelativeLayout) rootView, dot, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
