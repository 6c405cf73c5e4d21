/*
 * Binds the biometric_info_dialog layout to five views: an image view, message and title text
 * views, and two text views named for cancel and OK. inflate creates the tree and hands it to
 * bind, which looks up all five IDs in order and returns a binding only if each is found.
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

public final class BiometricInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBiometric;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOk;

  /**
   * Only bind calls this, once all five lookups are non-null.
   */
  private BiometricInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBiometric, @NonNull TextView message, @NonNull TextView title,
      @NonNull TextView txtCancel, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.ivBiometric = ivBiometric;
    this.message = message;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.biometric_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id set to that view's ID; if title is missing, id holds R.id.title
    // and txt_cancel and txt_ok are never searched.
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
      return new BiometricInfoDialogBinding((RelativeLayout) rootView, ivBiometric, message, title,
          txtCancel, txtOk);
    }
    // Builds the message from the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
