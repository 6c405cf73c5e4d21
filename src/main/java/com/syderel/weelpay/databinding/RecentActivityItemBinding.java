/*
 * Gives typed access to the views of one recent_activity_item layout. Creation goes through
 * inflate, which ends in bind, or through bind alone on a view that is already inflated. bind
 * finds each required id beneath the root in a fixed order and builds the object only when none is
 * missing. The content field is not looked up: it is the root itself, so content and getRoot()
 * refer to the same RelativeLayout. A missing id ends in a NullPointerException naming that id,
 * rather than in a partial binding.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

public final class RecentActivityItemBinding implements ViewBinding {
  /**
   * The same object as the public content field, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView RedDot;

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
  public final RelativeLayout content;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout fourRow;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icSupport;

  @NonNull
  public final TextView icTxt;

  @NonNull
  public final ImageView icon;

  /**
   * Receives the view found under R.id.id. Inside bind it is held in a local named id_, because id
   * already names the int that tracks the current lookup.
   */
  @NonNull
  public final TextView id_2;

  @NonNull
  public final RelativeLayout idRow;

  @NonNull
  public final TextView idTxt;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout numberRow;

  @NonNull
  public final TextView numberTxt;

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
  public final TextView txtHtmlMain;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. rootView
   * and content arrive as the same object. The argument order must line up with the call in bind,
   * because many neighbouring parameters share TextView or RelativeLayout and a swap would still
   * compile.
   */
  private RecentActivityItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView RedDot,
      @NonNull LinearLayout actionsContent, @NonNull TextView amount, @NonNull TextView amountTxt,
      @NonNull Button btnClear, @NonNull Button btnTransfered, @NonNull Button confirm,
      @NonNull RelativeLayout content, @NonNull TextView dateTxt,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout fourRow, @NonNull ImageView icArrow,
      @NonNull ImageView icSupport, @NonNull TextView icTxt, @NonNull ImageView icon,
      @NonNull TextView id_2, @NonNull RelativeLayout idRow, @NonNull TextView idTxt,
      @NonNull FrameLayout line, @NonNull LinearLayout mainContent, @NonNull TextView number,
      @NonNull RelativeLayout numberRow, @NonNull TextView numberTxt,
      @NonNull CircularProgressBar progressBar, @NonNull RelativeLayout secondRow,
      @NonNull TextView showBank, @NonNull TextView status, @NonNull TextView statusTxt,
      @NonNull TextView timeTxt, @NonNull TextView txtHtmlMain) {
    this.rootView = rootView;
    this.RedDot = RedDot;
    this.actionsContent = actionsContent;
    this.amount = amount;
    this.amountTxt = amountTxt;
    this.btnClear = btnClear;
    this.btnTransfered = btnTransfered;
    this.confirm = confirm;
    this.content = content;
    this.dateTxt = dateTxt;
    this.firstRow = firstRow;
    this.fourRow = fourRow;
    this.icArrow = icArrow;
    this.icSupport = icSupport;
    this.icTxt = icTxt;
    this.icon = icon;
    this.id_2 = id_2;
    this.idRow = idRow;
    this.idTxt = idTxt;
    this.line = line;
    this.mainContent = mainContent;
    this.number = number;
    this.numberRow = numberRow;
    this.numberTxt = numberTxt;
    this.progressBar = progressBar;
    this.secondRow = secondRow;
    this.showBank = showBank;
    this.status = status;
    this.statusTxt = statusTxt;
    this.timeTxt = timeTxt;
    this.txtHtmlMain = txtHtmlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
   * The caller is left to add the view somewhere.
   */
  @NonNull
  public static RecentActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. Passing parent still gives the root
    // layout params suited to that parent. Attaching by hand afterwards keeps the returned view as
    // the inflated root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.recent_activity_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order; the first null breaks to the error path below, so
   * only that first absent id is reported. Example: if _red_dot is found but actions_content is
   * not, id still holds R.id.actions_content at the break, and the exception names that entry.
   */
  @NonNull
  public static RecentActivityItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Breaking out of this labelled block skips the return, so the throw below runs only after a
    // failed lookup.
    missingId: {
      id = R.id._red_dot;
      TextView RedDot = rootView.findViewById(id);
      if (RedDot == null) {
        break missingId;
      }

      id = R.id.actions_content;
      LinearLayout actionsContent = rootView.findViewById(id);
      if (actionsContent == null) {
        break missingId;
      }

      id = R.id.amount;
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

      // content is the root itself rather than a lookup, so it cannot be missing and needs no null
      // check. The cast runs between the confirm and date_txt lookups: a root that is not a
      // RelativeLayout throws ClassCastException here, before the later ids are checked.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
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

      id = R.id.ic_arrow;
      ImageView icArrow = rootView.findViewById(id);
      if (icArrow == null) {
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

      // The local is named id_ because id is the int holding the current lookup. Its value ends up
      // in the field id_2.
      id = R.id.id;
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.id_row;
      RelativeLayout idRow = rootView.findViewById(id);
      if (idRow == null) {
        break missingId;
      }

      id = R.id.id_txt;
      TextView idTxt = rootView.findViewById(id);
      if (idTxt == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_row;
      RelativeLayout numberRow = rootView.findViewById(id);
      if (numberRow == null) {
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

      id = R.id.txt_html_main;
      TextView txtHtmlMain = rootView.findViewById(id);
      if (txtHtmlMain == null) {
        break missingId;
      }

      // The same root reaches the constructor twice, once as rootView and once through content.
      // The second cast cannot fail, because the same cast already succeeded above.
      return new RecentActivityItemBinding((RelativeLayout) rootView, RedDot, actionsContent, amount,
          amountTxt, btnClear, btnTransfered, confirm, content, dateTxt, firstRow, fourRow, icArrow,
          icSupport, icTxt, icon, id_, idRow, idTxt, line, mainContent, number, numberRow, numberTxt,
          progressBar, secondRow, showBank, status, statusTxt, timeTxt, txtHtmlMain);
    }
    // getResourceName expands the int id into package:type/entry form, so the message names the
    // missing view, for example <package>:id/actions_content, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
