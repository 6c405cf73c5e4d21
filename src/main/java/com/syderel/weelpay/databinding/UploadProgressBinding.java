/*
 * Gives typed access to the upload_progress layout: an ImageView, a ProgressBar and two TextViews
 * under a RelativeLayout root. inflate creates the view tree, and bind finds the four children by
 * ID. bind either throws at the first one absent or returns a holder that references them.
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

public final class UploadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final TextView percentageTxt;

  /**
   * Held as the platform ProgressBar; this class never sets its progress or maximum.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private UploadProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCancel,
      @NonNull TextView percentageTxt, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.icCancel = icCancel;
    this.percentageTxt = percentageTxt;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the new root, not parent; attaching, when asked
    // for, follows and fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ic_cancel, percentage_txt, progress, title, so with progress and title both
   * absent the message names progress.
   */
  @NonNull
  public static UploadProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.ic_cancel;
      ImageView icCancel = rootView.findViewById(id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.percentage_txt;
      TextView percentageTxt = rootView.findViewById(id);
      if (percentageTxt == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UploadProgressBinding((RelativeLayout) rootView, icCancel, percentageTxt, progress,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
