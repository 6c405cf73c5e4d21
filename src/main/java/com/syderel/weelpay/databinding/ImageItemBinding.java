/*
 * Binds the image_item layout. inflate builds the tree from R.layout.image_item and passes its
 * root to bind. bind looks up ic_remove, image and image_container in that order and stores them
 * with the RelativeLayout root. It throws, naming the first absent id, instead of returning a
 * partial binding.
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

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icRemove;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageContainer;

  /**
   * Only bind calls this, after all three views were found, so the constructor stores references
   * without checking them.
   */
  private ImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icRemove,
      @NonNull ImageView image, @NonNull CardView imageContainer) {
    this.rootView = rootView;
    this.icRemove = icRemove;
    this.image = image;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here and attachment is done below; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.ic_remove;
      ImageView icRemove = rootView.findViewById(id);
      if (icRemove == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      CardView imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing id is reported before a root of the
      // wrong type would raise ClassCastException.
      return new ImageItemBinding((RelativeLayout) rootView, icRemove, image, imageContainer);
    }
    // For example, if image is absent, id still holds R.id.image and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
