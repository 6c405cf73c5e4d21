/*
 * Binds the views of the myqr_fragment layout, a RelativeLayout root holding text, image and
 * progress views, to typed final fields. inflate inflates R.layout.myqr_fragment and passes the
 * root to bind. bind checks each required id in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class MyqrFragmentBinding implements ViewBinding {
  /**
   * Root kept private and handed out by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout qrContent;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final RelativeLayout shareContent;

  @NonNull
  public final TextView txtShare;

  /**
   * Private; instances come only from bind, once every lookup has returned a view.
   */
  private MyqrFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull RelativeLayout headerTitle, @NonNull ImageView icClose,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout qrContent,
      @NonNull ImageView qrImage, @NonNull RelativeLayout shareContent, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.header = header;
    this.headerTitle = headerTitle;
    this.icClose = icClose;
    this.progressCircular = progressCircular;
    this.qrContent = qrContent;
    this.qrImage = qrImage;
    this.shareContent = shareContent;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static MyqrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyqrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and the view returned is the layout root, since
    // attaching is done separately.
    View root = inflater.inflate(R.layout.myqr_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under a required id but of another class throws ClassCastException when assigned
   * to its typed local.
   */
  @NonNull
  public static MyqrFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Control leaves this block without returning only by break. If header, header_title and
    // ic_close are found but progress_circular is missing, id ends as R.id.progress_circular and
    // the later ids are not searched.
    missingId: {
      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.qr_content;
      RelativeLayout qrContent = rootView.findViewById(id);
      if (qrContent == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.share_content;
      RelativeLayout shareContent = rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups, so when every view is present, a root of
      // another type throws ClassCastException.
      return new MyqrFragmentBinding((RelativeLayout) rootView, header, headerTitle, icClose,
          progressCircular, qrContent, qrImage, shareContent, txtShare);
    }
    // Reports the full resource name, e.g. "com.syderel.weelpay:id/qr_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
