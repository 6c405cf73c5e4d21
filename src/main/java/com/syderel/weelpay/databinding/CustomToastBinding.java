/*
 * Binds the custom_toast layout, whose top RelativeLayout holds an ImageView and a TextView.
 * Inflating passes the tree to bind, which looks up both children and fails with a message naming
 * the first absent one.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customToastContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private CustomToastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customToastContainer, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so customToastContainer and getRoot return the same
      // object; this cast runs before any lookup, so a root of another type throws
      // ClassCastException even if both children exist.
      RelativeLayout customToastContainer = (RelativeLayout) rootView;

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new CustomToastBinding((RelativeLayout) rootView, customToastContainer, icon, text);
    }
    // Reached only by a break, so id holds whichever of icon and text findViewById did not return
    // first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
