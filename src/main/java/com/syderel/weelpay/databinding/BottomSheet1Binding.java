/*
 * Holds typed references to the seven child views of the bottom_sheet_1 layout and to its
 * RelativeLayout root. Both inflate methods end in bind, and bind can also be called on an
 * existing root. It looks each view up once and calls the private constructor only after all are
 * found, so every public field of an instance is non-null. A layout that lacks any of these ids
 * makes bind throw instead of returning a partly filled binding.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class BottomSheet1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final LinearLayout txtContent;

  private BottomSheet1Binding(@NonNull RelativeLayout rootView, @NonNull Button btnApprove,
      @NonNull TextView cancel, @NonNull CardView imageCard, @NonNull ImageView profileImage,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull LinearLayout txtContent) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.cancel = cancel;
    this.imageCard = imageCard;
    this.profileImage = profileImage;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheet1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below still lets the inflater build layout params from
    // parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheet1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. Lookups run in
    // alphabetical order of id name, and that order decides which id is reported when several
    // views are absent.
    missingId: {
      id = R.id.btn_approve;
      Button btnApprove = rootView.findViewById(id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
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

      id = R.id.txt_content;
      LinearLayout txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new BottomSheet1Binding((RelativeLayout) rootView, btnApprove, cancel, imageCard,
          profileImage, txt1, txt2, txtContent);
    }
    // Example: with btn_approve and cancel present but image_card absent, id holds R.id.image_card
    // here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
