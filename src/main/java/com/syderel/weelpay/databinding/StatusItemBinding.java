/*
 * Binds the five child views of the status_item layout to typed fields. inflate creates the root,
 * and bind looks up each id before it builds the object. A missing id raises a
 * NullPointerException naming it instead of returning a partial binding.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final RelativeLayout firstContent;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView txtUnder;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private StatusItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc1,
      @NonNull RelativeLayout firstContent, @NonNull ImageView icCheck, @NonNull FrameLayout line,
      @NonNull TextView txtUnder) {
    this.rootView = rootView;
    this.desc1 = desc1;
    this.firstContent = firstContent;
    this.icCheck = icCheck;
    this.line = line;
    this.txtUnder = txtUnder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both desc_1 and line were missing, the
      // message would name desc_1, because its lookup runs first.
      id = R.id.desc_1;
      TextView desc1 = (TextView) rootView.findViewById(id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.first_content;
      RelativeLayout firstContent = (RelativeLayout) rootView.findViewById(id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.ic_check;
      ImageView icCheck = (ImageView) rootView.findViewById(id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = (FrameLayout) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_under;
      TextView txtUnder = (TextView) rootView.findViewById(id);
      if (txtUnder == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout, otherwise this cast fails with
      // ClassCastException.
      return new StatusItemBinding((RelativeLayout) rootView, desc1, firstContent, icCheck, line,
          txtUnder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
