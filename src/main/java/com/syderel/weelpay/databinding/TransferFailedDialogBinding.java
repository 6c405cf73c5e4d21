/*
 * Gives typed access to the transfer_failed_dialog layout: an ImageView and three TextViews under
 * a RelativeLayout root. inflate creates the tree and passes its root to bind. bind finds the four
 * children by ID and either throws, naming the first one absent, or returns a holder of references
 * into that tree.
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

public final class TransferFailedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBiometric;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtOk;

  /**
   * Private; bind supplies every argument after its null check.
   */
  private TransferFailedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBiometric, @NonNull TextView message, @NonNull TextView title,
      @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.ivBiometric = ivBiometric;
    this.message = message;
    this.title = title;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; with attachToParent true the
    // root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.transfer_failed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run iv_biometric, message, title, txt_ok, so with both title and txt_ok missing the
   * error names title.
   */
  @NonNull
  public static TransferFailedDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.iv_biometric;
      ImageView ivBiometric = rootView.findViewById(id);
      if (ivBiometric == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // R.id.title is an app-wide ID that UploadProgressBinding also looks up; the search stays
      // inside rootView's subtree, so only this layout's view is found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root is not a RelativeLayout.
      return new TransferFailedDialogBinding((RelativeLayout) rootView, ivBiometric, message, title,
          txtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
