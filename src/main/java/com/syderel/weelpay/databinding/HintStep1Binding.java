/*
 * Wraps the views of the hint_step_1 layout in one object with typed fields. Either inflate method
 * builds the view tree and passes its root to bind, which finds the background image and two text
 * views by id and stops with an error naming the first one that is absent. getRoot then returns
 * the top-level RelativeLayout.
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

public final class HintStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView txtMessage;

  private HintStep1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull TextView description, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.description = description;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.hint_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintStep1Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in the order bg_img, description, txt_message, and the first null leaves the
    // block, so only that id is reported; if description and txt_message are both absent, the
    // error names description.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, otherwise a
      // ClassCastException is thrown here.
      return new HintStep1Binding((RelativeLayout) rootView, bgImg, description, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
