/*
 * Keeps references to the six views of the code_dialog layout: a RelativeLayout root holding an
 * EditText, a nested RelativeLayout and four text views. Every instance comes from bind, reached
 * directly or through inflate. bind resolves all six views before calling the constructor, so each
 * field is non-null.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class CodeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout codeContent;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView txtAccept;

  @NonNull
  public final TextView txtCopy;

  private CodeDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout codeContent,
      @NonNull EditText codeEdit, @NonNull TextView description, @NonNull TextView header,
      @NonNull TextView txtAccept, @NonNull TextView txtCopy) {
    this.rootView = rootView;
    this.codeContent = codeContent;
    this.codeEdit = codeEdit;
    this.description = description;
    this.header = header;
    this.txtAccept = txtAccept;
    this.txtCopy = txtCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller adds getRoot()
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same two-step attach as the other bindings in this package: inflate with false, then addView
    // only if asked. That addView throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // code_content, a RelativeLayout, is checked before the EditText code_edit because lookups
    // follow alphabetical id order; that order fixes which id a break reports.
    missingId: {
      id = R.id.code_content;
      RelativeLayout codeContent = rootView.findViewById(id);
      if (codeContent == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.txt_accept;
      TextView txtAccept = rootView.findViewById(id);
      if (txtAccept == null) {
        break missingId;
      }

      id = R.id.txt_copy;
      TextView txtCopy = rootView.findViewById(id);
      if (txtCopy == null) {
        break missingId;
      }

      // Only reachable when all six views were found; a root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      return new CodeDialogBinding((RelativeLayout) rootView, codeContent, codeEdit, description,
          header, txtAccept, txtCopy);
    }
    // Example: a layout whose txt_copy id was renamed passes the first five checks and breaks on
    // the sixth, and the message names txt_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
