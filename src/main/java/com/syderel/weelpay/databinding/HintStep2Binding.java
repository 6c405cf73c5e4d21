/*
 * Holds typed references to the image and two text views of the hint_step_2 layout. The inflate
 * overloads create the view tree and pass its root to bind, which looks up each required view by
 * id and throws if one cannot be found. getRoot exposes the RelativeLayout at the top of that
 * tree.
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

public final class HintStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView txtMessage;

  private HintStep2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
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
  public static HintStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout params are taken from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the new root instead of the parent, so bind gets
    // the right view; the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.hint_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintStep2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so breaking out on a null leaves id pointing at the
    // missing view, for example txt_message if only that one is absent.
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

      // Built only after all three views were found, so every public field is non-null; a root
      // that is not a RelativeLayout fails the cast.
      return new HintStep2Binding((RelativeLayout) rootView, bgImg, description, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
