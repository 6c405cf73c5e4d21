/*
 * Binds the rearch_item layout, which holds two CardView and ImageView pairs, to typed fields.
 * inflate creates the tree and bind looks up the four ids in order, throwing with the name of the
 * first one missing. The binding is built only when all four are present and the root is a
 * RelativeLayout.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

/**
 * Instances exist only through inflate or bind, and each one keeps the four child views and the
 * root of a single inflated tree.
 */
public final class RearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final CardView imageCard2;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView profileImage2;

  private RearchItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView imageCard,
      @NonNull CardView imageCard2, @NonNull ImageView profileImage,
      @NonNull ImageView profileImage2) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.imageCard2 = imageCard2;
    this.profileImage = profileImage;
    this.profileImage2 = profileImage2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is attached by addView rather
   * than by the inflater.
   */
  @NonNull
  public static RearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rearch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_card and profile_image are the same ids used in ProfileFragmentBinding. Lookups are
      // confined to this rootView, so the two layouts do not interfere.
      id = R.id.image_card;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_card_2;
      CardView imageCard2 = rootView.findViewById(id);
      if (imageCard2 == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // The last check. A missing profile_image_2 alone still makes bind throw.
      id = R.id.profile_image_2;
      ImageView profileImage2 = rootView.findViewById(id);
      if (profileImage2 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of another class throws a ClassCastException.
      return new RearchItemBinding((RelativeLayout) rootView, imageCard, imageCard2, profileImage,
          profileImage2);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
