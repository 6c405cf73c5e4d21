/*
 * Binds the info_dialog layout. inflate builds the tree from R.layout.info_dialog and delegates to
 * bind. bind requires description, title, txt_cancel and txt_ok, checked in that order, under a
 * RelativeLayout root. It throws with the first missing view's name rather than returning a
 * partial binding.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOk;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private InfoDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull TextView title, @NonNull TextView txtCancel, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.description = description;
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
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the parent for LayoutParams only; attachment happens below and, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // R.id.title is also looked up by ImediateFragmentBinding; lookups are confined to the given
      // root, so the two layouts do not interfere.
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

      // All four lookups passed; the root cast comes last, so a missing id is reported before a
      // wrong root type.
      return new InfoDialogBinding((RelativeLayout) rootView, description, title, txtCancel,
          txtOk);
    }
    // For example, if txt_ok is absent, id still equals R.id.txt_ok and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
