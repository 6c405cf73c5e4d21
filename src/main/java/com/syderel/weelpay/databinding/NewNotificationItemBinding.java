/*
 * Binds the views of the new_notification_item layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate inflates R.layout.new_notification_item and passes the root to bind. bind
 * looks up each required child in order and throws a NullPointerException naming the first absent
 * id. The root is exposed twice, through getRoot and through the rlNewNotification field, and both
 * refer to the same object.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class NewNotificationItemBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object stored in rlNewNotification.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivSupport;

  /**
   * Typed as plain View, so any view class under the line id is accepted and this lookup can fail
   * only when the view is absent.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final LinearLayout llTransactionType;

  @NonNull
  public final RelativeLayout rlEction;

  /**
   * Not a child: bind stores the root itself here, without a findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout rlNewNotification;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final ImageView transactionTypeIcon;

  @NonNull
  public final TextView transactionTypeTxt;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtSupport;

  /**
   * Private, so instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private NewNotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoTxt,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivLogout, @NonNull ImageView ivSupport,
      @NonNull View line, @NonNull LinearLayout llLogout, @NonNull LinearLayout llSupport,
      @NonNull LinearLayout llTransactionType, @NonNull RelativeLayout rlEction,
      @NonNull ConstraintLayout rlNewNotification, @NonNull TextView timeTxt,
      @NonNull ImageView transactionTypeIcon, @NonNull TextView transactionTypeTxt,
      @NonNull TextView txtLogout, @NonNull TextView txtSupport) {
    this.rootView = rootView;
    this.infoTxt = infoTxt;
    this.ivArrowRight = ivArrowRight;
    this.ivLogout = ivLogout;
    this.ivSupport = ivSupport;
    this.line = line;
    this.llLogout = llLogout;
    this.llSupport = llSupport;
    this.llTransactionType = llTransactionType;
    this.rlEction = rlEction;
    this.rlNewNotification = rlNewNotification;
    this.timeTxt = timeTxt;
    this.transactionTypeIcon = transactionTypeIcon;
    this.transactionTypeTxt = transactionTypeTxt;
    this.txtLogout = txtLogout;
    this.txtSupport = txtSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached.
   */
  @NonNull
  public static NewNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; parent
    // only shapes the layout parameters.
    View root = inflater.inflate(R.layout.new_notification_item, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed local casts what findViewById returns, so a view of an unrelated class under a
   * required id throws ClassCastException.
   */
  @NonNull
  public static NewNotificationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // After a break, id holds the lookup that failed. For example, if info_txt through ll_support
    // are found and ll_transaction_type is absent, id stays R.id.ll_transaction_type and nothing
    // after it is searched.
    missingId: {
      id = R.id.info_txt;
      TextView infoTxt = rootView.findViewById(id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = rootView.findViewById(id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_support;
      LinearLayout llSupport = rootView.findViewById(id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.ll_transaction_type;
      LinearLayout llTransactionType = rootView.findViewById(id);
      if (llTransactionType == null) {
        break missingId;
      }

      id = R.id.rl_ection;
      RelativeLayout rlEction = rootView.findViewById(id);
      if (rlEction == null) {
        break missingId;
      }

      // This step sets no id and has no null check. Its cast runs mid-sequence, so a root that is
      // not a ConstraintLayout throws ClassCastException here even if time_txt or a later view is
      // missing, and no missing-view message is produced.
      ConstraintLayout rlNewNotification = (ConstraintLayout) rootView;

      id = R.id.time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.transaction_type_icon;
      ImageView transactionTypeIcon = rootView.findViewById(id);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      id = R.id.transaction_type_txt;
      TextView transactionTypeTxt = rootView.findViewById(id);
      if (transactionTypeTxt == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = rootView.findViewById(id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txt_support;
      TextView txtSupport = rootView.findViewById(id);
      if (txtSupport == null) {
        break missingId;
      }

      // The root is cast a second time and passed as both rootView and rlNewNotification, so the
      // two references point at one view.
      return new NewNotificationItemBinding((ConstraintLayout) rootView, infoTxt, ivArrowRight,
          ivLogout, ivSupport, line, llLogout, llSupport, llTransactionType, rlEction,
          rlNewNotification, timeTxt, transactionTypeIcon, transactionTypeTxt, txtLogout,
          txtSupport);
    }
    // The exception names the view's full resource name, e.g. "com.syderel.weelpay:id/time_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
