/*
 * Binds the flow_item_colored layout, a LinearLayout holding two TextViews found by the ids tv and
 * unread_dot. Inflating builds the tree and passes it to bind, which finds both children by id and
 * fails naming the first missing one.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class FlowItemColoredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView unreadDot;

  private FlowItemColoredBinding(@NonNull LinearLayout rootView, @NonNull TextView tv,
      @NonNull TextView unreadDot) {
    this.rootView = rootView;
    this.tv = tv;
    this.unreadDot = unreadDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowItemColoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowItemColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below when
    // requested.
    View root = inflater.inflate(R.layout.flow_item_colored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowItemColoredBinding bind(@NonNull View rootView) {
    int id;
    // tv is looked up before unread_dot, so if both are absent the message names tv, and if only
    // unread_dot is absent it names unread_dot.
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.unread_dot;
      TextView unreadDot = rootView.findViewById(id);
      if (unreadDot == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after both lookups
      // succeed.
      return new FlowItemColoredBinding((LinearLayout) rootView, tv, unreadDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
