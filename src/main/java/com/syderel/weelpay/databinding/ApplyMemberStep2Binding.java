/*
 * Gives typed access to the views of the apply_member_step_2 layout, whose root must be a
 * RelativeLayout. Either inflate overload inflates the layout and passes the root to bind, which
 * finds six children by id in a fixed order and throws naming the first one absent. Fields are
 * final and set once in the private constructor, so the references stay fixed after binding.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class ApplyMemberStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView contactSupport;

  /**
   * Only the reference is held; nothing in this class sets an adapter or a layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView fileRecycler;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icBack;

  private ApplyMemberStep2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView contactSupport, @NonNull RecyclerView fileRecycler,
      @NonNull TextView header, @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contactSupport = contactSupport;
    this.fileRecycler = fileRecycler;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ApplyMemberStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyMemberStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attaching is left to addView, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.apply_member_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with btn_submit present but contact_support absent, the block exits at the second
   * lookup and the message names contact_support, even if later ids are missing too.
   */
  @NonNull
  public static ApplyMemberStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contact_support;
      TextView contactSupport = rootView.findViewById(id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.file_recycler;
      RecyclerView fileRecycler = rootView.findViewById(id);
      if (fileRecycler == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a RelativeLayout, even after all six
      // lookups succeed.
      return new ApplyMemberStep2Binding((RelativeLayout) rootView, btnSubmit, contactSupport,
          fileRecycler, header, headerContainer, icBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
