/*
 * Inflates the notification_item layout, whose root is a LinearLayout, and resolves twenty-nine
 * identified child views into public final fields. These cover its rows, text views, buttons,
 * images and a circular progress bar. Both inflate overloads end in bind, which finds each view,
 * stops at the first one absent and otherwise passes all of them with the cast root to the private
 * constructor. Every lookup is required, so a layout lacking any one of these ids, even a single
 * action button, fails to bind at all.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

public final class NotificationItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field refers to one of its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContent;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnTransfered;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout fourRow;

  @NonNull
  public final ImageView icSupport;

  @NonNull
  public final TextView icTxt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button logOut;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView numberTxt;

  /**
   * Typed as the circularprogressbar library's CircularProgressBar, so the view under progress_bar
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView showBank;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topContentNew;

  @NonNull
  public final RelativeLayout treeRow;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHtml;

  @NonNull
  public final TextView txtHtmlMain;

  @NonNull
  public final TextView unreadDot;

  /**
   * Receives views that bind has already checked for null; it only stores them and does no further
   * validation.
   */
  private NotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContent, @NonNull TextView amount, @NonNull TextView amountTxt,
      @NonNull Button btnClear, @NonNull Button btnTransfered, @NonNull Button confirm,
      @NonNull LinearLayout container, @NonNull LinearLayout content,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout fourRow,
      @NonNull ImageView icSupport, @NonNull TextView icTxt, @NonNull ImageView icon,
      @NonNull Button logOut, @NonNull TextView mobile, @NonNull TextView numberTxt,
      @NonNull CircularProgressBar progressBar, @NonNull RelativeLayout secondRow,
      @NonNull TextView showBank, @NonNull TextView status, @NonNull TextView statusTxt,
      @NonNull TextView timeTxt, @NonNull TextView title, @NonNull LinearLayout topContentNew,
      @NonNull RelativeLayout treeRow, @NonNull TextView txtDate, @NonNull TextView txtHtml,
      @NonNull TextView txtHtmlMain, @NonNull TextView unreadDot) {
    this.rootView = rootView;
    this.actionsContent = actionsContent;
    this.amount = amount;
    this.amountTxt = amountTxt;
    this.btnClear = btnClear;
    this.btnTransfered = btnTransfered;
    this.confirm = confirm;
    this.container = container;
    this.content = content;
    this.firstRow = firstRow;
    this.fourRow = fourRow;
    this.icSupport = icSupport;
    this.icTxt = icTxt;
    this.icon = icon;
    this.logOut = logOut;
    this.mobile = mobile;
    this.numberTxt = numberTxt;
    this.progressBar = progressBar;
    this.secondRow = secondRow;
    this.showBank = showBank;
    this.status = status;
    this.statusTxt = statusTxt;
    this.timeTxt = timeTxt;
    this.title = title;
    this.topContentNew = topContentNew;
    this.treeRow = treeRow;
    this.txtDate = txtDate;
    this.txtHtml = txtHtml;
    this.txtHtmlMain = txtHtmlMain;
    this.unreadDot = unreadDot;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A labeled block stands in for twenty-nine nested ifs: any break jumps past the return to the
    // error code, and id then names the view that was not found.
    missingId: {
      // Lookups run in alphabetical id order, so if both amount and unread_dot are missing, the
      // error names amount.
      id = R.id.actions_content;
      LinearLayout actionsContent = rootView.findViewById(id);
      if (actionsContent == null) {
        break missingId;
      }

      id = R.id.amount;
      // Each assignment from findViewById casts to the declared widget type, so a view with the
      // right id but a different class throws ClassCastException rather than breaking out.
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_txt;
      TextView amountTxt = rootView.findViewById(id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_transfered;
      Button btnTransfered = rootView.findViewById(id);
      if (btnTransfered == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.first_row;
      RelativeLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.four_row;
      RelativeLayout fourRow = rootView.findViewById(id);
      if (fourRow == null) {
        break missingId;
      }

      id = R.id.ic_support;
      ImageView icSupport = rootView.findViewById(id);
      if (icSupport == null) {
        break missingId;
      }

      id = R.id.ic_txt;
      TextView icTxt = rootView.findViewById(id);
      if (icTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.log_out;
      Button logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.number_txt;
      TextView numberTxt = rootView.findViewById(id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.second_row;
      RelativeLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.show_bank;
      TextView showBank = rootView.findViewById(id);
      if (showBank == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextView statusTxt = rootView.findViewById(id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      // title is matched anywhere under rootView; if nested views repeat the id, the first one in
      // depth-first order, rootView included, is bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_content_new;
      LinearLayout topContentNew = rootView.findViewById(id);
      if (topContentNew == null) {
        break missingId;
      }

      id = R.id.tree_row;
      RelativeLayout treeRow = rootView.findViewById(id);
      if (treeRow == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_html;
      TextView txtHtml = rootView.findViewById(id);
      if (txtHtml == null) {
        break missingId;
      }

      id = R.id.txt_html_main;
      TextView txtHtmlMain = rootView.findViewById(id);
      if (txtHtmlMain == null) {
        break missingId;
      }

      id = R.id.unread_dot;
      TextView unreadDot = rootView.findViewById(id);
      if (unreadDot == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout is reported only when
      // all twenty-nine children exist.
      return new NotificationItemBinding((LinearLayout) rootView, actionsContent, amount, amountTxt,
          btnClear, btnTransfered, confirm, container, content, firstRow, fourRow, icSupport, icTxt,
          icon, logOut, mobile, numberTxt, progressBar, secondRow, showBank, status, statusTxt,
          timeTxt, title, topContentNew, treeRow, txtDate, txtHtml, txtHtmlMain, unreadDot);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, for example one ending in id/unread_dot, so the message points at the id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
