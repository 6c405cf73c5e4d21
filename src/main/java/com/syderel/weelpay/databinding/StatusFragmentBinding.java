/*
 * Wraps the views of the status_fragment layout in one object, with a typed, non-null field for
 * each of the fourteen child views under a RelativeLayout root. Callers either inflate the layout
 * through inflate, which passes the new root to bind, or call bind on a root they already hold.
 * bind looks up every child id in turn and runs the private constructor only after all of them are
 * found. Any id that is not found aborts the binding with a NullPointerException naming that id,
 * so a partly filled instance never exists.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class StatusFragmentBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to RelativeLayout; it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final RelativeLayout firstContent;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final ImageView icStatus;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusDetail;

  @NonNull
  public final TextView txtUnder;

  private StatusFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactSupport, @NonNull TextView desc1,
      @NonNull RelativeLayout firstContent, @NonNull TextView header,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull ImageView icCheck, @NonNull ImageView icStatus, @NonNull FrameLayout line,
      @NonNull TextView needHelp, @NonNull RecyclerView recycler, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusDetail, @NonNull TextView txtUnder) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.desc1 = desc1;
    this.firstContent = firstContent;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.icCheck = icCheck;
    this.icStatus = icStatus;
    this.line = line;
    this.needHelp = needHelp;
    this.recycler = recycler;
    this.txtStatus = txtStatus;
    this.txtStatusDetail = txtStatusDetail;
    this.txtUnder = txtUnder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach. The parent only lets the root's layout
    // parameters be built for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.status_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the view that was not found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported. findViewById searches the root and all its descendants.
      id = R.id.contact_support;
      TextView contactSupport = (TextView) rootView.findViewById(id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.desc_1;
      TextView desc1 = (TextView) rootView.findViewById(id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.first_content;
      RelativeLayout firstContent = (RelativeLayout) rootView.findViewById(id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_check;
      ImageView icCheck = (ImageView) rootView.findViewById(id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.ic_status;
      ImageView icStatus = (ImageView) rootView.findViewById(id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = (FrameLayout) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.need_help;
      TextView needHelp = (TextView) rootView.findViewById(id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_status_detail;
      TextView txtStatusDetail = (TextView) rootView.findViewById(id);
      if (txtStatusDetail == null) {
        break missingId;
      }

      id = R.id.txt_under;
      TextView txtUnder = (TextView) rootView.findViewById(id);
      if (txtUnder == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root itself must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new StatusFragmentBinding((RelativeLayout) rootView, contactSupport, desc1,
          firstContent, header, headerContainer, icBack, icCheck, icStatus, line, needHelp, recycler,
          txtStatus, txtStatusDetail, txtUnder);
    }
    // Turns the numeric id into its full resource name. For example, if txt_status were absent, id
    // would hold R.id.txt_status and the message would end with a name of the form
    // package:id/txt_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
