/*
 * Gives typed, non-null access to the views of the account_fragment layout, so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * can also be called directly on a tree inflated elsewhere. bind finds each child by id, stops at
 * the first one that is absent, and otherwise creates the single instance through the private
 * constructor. The root must be a RelativeLayout. Every field is set once there and never
 * reassigned.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class AccountFragmentBinding implements ViewBinding {
  /**
   * Kept apart from rootLayout, but bind passes the same cast root for both, so the two fields
   * reference one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final EditText name;

  @NonNull
  public final RelativeLayout nameContent;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txt1;

  private AccountFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull TextView header, @NonNull RelativeLayout headerTitle, @NonNull ImageView icClose,
      @NonNull EditText name, @NonNull RelativeLayout nameContent,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rootLayout,
      @NonNull TextView txt1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.header = header;
    this.headerTitle = headerTitle;
    this.icClose = icClose;
    this.name = name;
    this.nameContent = nameContent;
    this.progressCircular = progressCircular;
    this.rootLayout = rootLayout;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to produce LayoutParams
    // from, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would return the parent
    // instead of the layout root that bind needs. Parent still supplies LayoutParams, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in this fixed order. If btn_next is found but header is not, the block exits
    // with id equal to R.id.header, the message ends in the package:id/header name, and no later
    // view is checked.
    missingId: {
      id = R.id.btn_next;
      // findViewById searches the root and all its descendants. A view with this id that is not a
      // Button throws ClassCastException on assignment instead of taking the missing path.
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_content;
      RelativeLayout nameContent = rootView.findViewById(id);
      if (nameContent == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      // A cast, not a lookup, so it never reaches the missing-view path. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      return new AccountFragmentBinding((RelativeLayout) rootView, btnNext, header, headerTitle,
          icClose, name, nameContent, progressCircular, rootLayout, txt1);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name in these
    // resources, and that exception would then surface instead of the one below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
