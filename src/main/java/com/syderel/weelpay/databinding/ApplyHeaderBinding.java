/*
 * Gives typed access to the children of the apply_header layout, whose root must be a
 * RelativeLayout. Callers either use an inflate overload, which inflates the layout and hands the
 * root to bind, or call bind on a view already inflated from the same layout. bind finds all
 * thirteen child views by id in a fixed order and throws at the first one it cannot find, so every
 * instance has all of its fields set. The fields are final and assigned once in the private
 * constructor, so the references never change after binding.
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

public final class ApplyHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and it is the same view that was passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final TextView addTxt2;

  @NonNull
  public final RelativeLayout agreeFormContent;

  @NonNull
  public final RelativeLayout appFormContent;

  @NonNull
  public final RelativeLayout cameraContent;

  @NonNull
  public final TextView chooseTxt;

  @NonNull
  public final RelativeLayout content1;

  @NonNull
  public final RelativeLayout content2;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private ApplyHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTxt,
      @NonNull TextView addTxt2, @NonNull RelativeLayout agreeFormContent,
      @NonNull RelativeLayout appFormContent, @NonNull RelativeLayout cameraContent,
      @NonNull TextView chooseTxt, @NonNull RelativeLayout content1,
      @NonNull RelativeLayout content2, @NonNull ImageView icCamera, @NonNull ImageView icon,
      @NonNull ImageView icon2, @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.addTxt = addTxt;
    this.addTxt2 = addTxt2;
    this.agreeFormContent = agreeFormContent;
    this.appFormContent = appFormContent;
    this.cameraContent = cameraContent;
    this.chooseTxt = chooseTxt;
    this.content1 = content1;
    this.content2 = content2;
    this.icCamera = icCamera;
    this.icon = icon;
    this.icon2 = icon2;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ApplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build the root's layout params without
    // adding the view; the addView below does the attaching, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.apply_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the last id looked up, so after a break it names the first absent view: if
   * add_txt is found but add_txt_2 is not, the block exits at the second lookup and the error
   * names add_txt_2, whatever else is missing.
   */
  @NonNull
  public static ApplyHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_txt;
      TextView addTxt = rootView.findViewById(id);
      if (addTxt == null) {
        break missingId;
      }

      id = R.id.add_txt_2;
      TextView addTxt2 = rootView.findViewById(id);
      if (addTxt2 == null) {
        break missingId;
      }

      id = R.id.agree_form_content;
      RelativeLayout agreeFormContent = rootView.findViewById(id);
      if (agreeFormContent == null) {
        break missingId;
      }

      id = R.id.app_form_content;
      RelativeLayout appFormContent = rootView.findViewById(id);
      if (appFormContent == null) {
        break missingId;
      }

      id = R.id.camera_content;
      RelativeLayout cameraContent = rootView.findViewById(id);
      if (cameraContent == null) {
        break missingId;
      }

      id = R.id.choose_txt;
      TextView chooseTxt = rootView.findViewById(id);
      if (chooseTxt == null) {
        break missingId;
      }

      id = R.id.content_1;
      RelativeLayout content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      RelativeLayout content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.ic_camera;
      ImageView icCamera = rootView.findViewById(id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if every
      // child was found.
      return new ApplyHeaderBinding((RelativeLayout) rootView, addTxt, addTxt2, agreeFormContent,
          appFormContent, cameraContent, chooseTxt, content1, content2, icCamera, icon, icon2,
          txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
