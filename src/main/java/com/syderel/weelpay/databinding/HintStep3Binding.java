/*
 * Gives typed access to the views of the hint_step_3 layout. A caller inflates the layout through
 * either inflate method, or passes an existing view to bind, which resolves the image and both
 * text views by id. A missing view ends in an exception that names its resource, and getRoot
 * returns the RelativeLayout root.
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

public final class HintStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView txtMessage;

  private HintStep3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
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
  public static HintStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's own root, since with true inflate
    // would return the parent; attaching is left to the following lines.
    View root = inflater.inflate(R.layout.hint_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintStep3Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Views are checked in a fixed order and the first missing one ends the search, so when two
    // are absent only the earlier one, such as bg_img before description, appears in the message.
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

      // Reached only when every lookup succeeded; the top view must be a RelativeLayout or the
      // cast throws.
      return new HintStep3Binding((RelativeLayout) rootView, bgImg, description, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
