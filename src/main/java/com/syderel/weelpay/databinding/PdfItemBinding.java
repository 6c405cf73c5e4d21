/*
 * Wraps the pdf_item layout, rooted at a RelativeLayout, with nine typed references: four
 * ImageViews, two TextViews, two RelativeLayout containers and one CardView. inflate creates the
 * tree from R.layout.pdf_item and forwards its root to bind. bind verifies each child by id before
 * calling the private constructor, so a returned binding has every field set. getRoot gives back
 * the top view for placement in a parent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class PdfItemBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out. The CardView and the two RelativeLayout containers are
   * separate children found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView icRemove;

  @NonNull
  public final ImageView icRemove2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final RelativeLayout imageContent;

  @NonNull
  public final RelativeLayout pdfContent;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final TextView size;

  private PdfItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull ImageView icRemove, @NonNull ImageView icRemove2, @NonNull ImageView image,
      @NonNull CardView imageContainer, @NonNull RelativeLayout imageContent,
      @NonNull RelativeLayout pdfContent, @NonNull ImageView pdfImage, @NonNull TextView size) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.icRemove = icRemove;
    this.icRemove2 = icRemove2;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageContent = imageContent;
    this.pdfContent = pdfContent;
    this.pdfImage = pdfImage;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching turned off, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. If attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pdf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break reports the first missing view
    // in this order. For example, with only pdf_image absent, seven lookups succeed and the
    // message names pdf_image.
    missingId: {
      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.ic_remove;
      ImageView icRemove = rootView.findViewById(id);
      if (icRemove == null) {
        break missingId;
      }

      id = R.id.ic_remove_2;
      ImageView icRemove2 = rootView.findViewById(id);
      if (icRemove2 == null) {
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

      id = R.id.image_content;
      RelativeLayout imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.pdf_content;
      RelativeLayout pdfContent = rootView.findViewById(id);
      if (pdfContent == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      ImageView pdfImage = rootView.findViewById(id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new PdfItemBinding((RelativeLayout) rootView, fileName, icRemove, icRemove2, image,
          imageContainer, imageContent, pdfContent, pdfImage, size);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
