/*
 * Binds the toast_red layout, whose RelativeLayout root doubles as customToastContainer and holds
 * one required TextView. With only one child to find, bind checks it directly instead of using a
 * labeled block.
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

public final class ToastRedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final RelativeLayout customToastContainer;

  @NonNull
  public final TextView text;

  private ToastRedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customToastContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastRedBinding bind(@NonNull View rootView) {
    // The cast runs before the text lookup, so a root of another type throws ClassCastException
    // even when text exists.
    RelativeLayout customToastContainer = (RelativeLayout) rootView;

    int id = R.id.text;
    TextView text = rootView.findViewById(id);
    // A missing text view ends binding with a NullPointerException carrying the full name of
    // R.id.text.
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToastRedBinding((RelativeLayout) rootView, customToastContainer, text);
  }
}
