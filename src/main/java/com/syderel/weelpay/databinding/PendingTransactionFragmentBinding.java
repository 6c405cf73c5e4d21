/*
 * Binds the pending_transaction_fragment layout to typed public fields: label and value rows for
 * amount, date, ID, number and status, three buttons, support and help texts, two progress
 * indicators, a swipe-refresh container and a toolbar with a back icon, all under a RelativeLayout
 * root. Callers either inflate the layout, which passes the new tree straight to bind, or call
 * bind on a tree they already inflated. bind looks up every child by resource ID, and only when
 * all are found does the private constructor store them, so each field is non-null for the
 * binding's whole life. A single missing view makes bind throw a NullPointerException naming that
 * ID.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

public final class PendingTransactionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView contactSupport;

  @NonNull
  public final RelativeLayout content0;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateRow;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final RelativeLayout descContent;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout fourRow;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icSupport;

  @NonNull
  public final TextView icTxt;

  @NonNull
  public final ImageView icon;

  /**
   * Bound to R.id.id; in bind the matching local is named id_ because the int variable id already
   * holds the resource IDs being tried.
   */
  @NonNull
  public final TextView id_2;

  @NonNull
  public final RelativeLayout idRow;

  @NonNull
  public final TextView idTxt;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout numberRow;

  @NonNull
  public final TextView numberTxt;

  /**
   * One of two separate indicators: this is the library CircularProgressBar, while
   * progressCircular is a platform ProgressBar, and each is found under its own ID.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final ProgressBar progressCircular;


  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView showBank;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTxt;

  /**
   * Looked up like any other child, so the SwipeRefreshLayout may sit anywhere below the root, not
   * only directly under it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContent;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView txtHtmlMain;

  @NonNull
  public final TextView txtSelerChecking;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is ever null; parameters
   * follow the same order as the fields.
   */
  private PendingTransactionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsContent, @NonNull TextView amount,
      @NonNull TextView amountTxt, @NonNull Button btnClear, @NonNull Button btnTransfered,
      @NonNull Button confirm, @NonNull TextView contactSupport,
      @NonNull RelativeLayout content0, @NonNull TextView date, @NonNull RelativeLayout dateRow,
      @NonNull TextView dateTxt, @NonNull RelativeLayout descContent,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout fourRow,
      @NonNull ImageView icBack, @NonNull ImageView icSupport, @NonNull TextView icTxt,
      @NonNull ImageView icon, @NonNull TextView id_2, @NonNull RelativeLayout idRow,
      @NonNull TextView idTxt, @NonNull ImageView ivStatus,
      @NonNull LinearLayout mainContent, @NonNull TextView needHelp, @NonNull TextView number,
      @NonNull RelativeLayout numberRow, @NonNull TextView numberTxt,
      @NonNull CircularProgressBar progressBar, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout secondRow, @NonNull TextView showBank,
      @NonNull TextView status, @NonNull TextView statusTxt,
      @NonNull SwipeRefreshLayout swipeContent, @NonNull TextView timeTxt, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView txtHtmlMain,
      @NonNull TextView txtSelerChecking) {
    this.rootView = rootView;
    this.actionsContent = actionsContent;
    this.amount = amount;
    this.amountTxt = amountTxt;
    this.btnClear = btnClear;
    this.btnTransfered = btnTransfered;
    this.confirm = confirm;
    this.contactSupport = contactSupport;
    this.content0 = content0;
    this.date = date;
    this.dateRow = dateRow;
    this.dateTxt = dateTxt;
    this.descContent = descContent;
    this.firstRow = firstRow;
    this.fourRow = fourRow;
    this.icBack = icBack;
    this.icSupport = icSupport;
    this.icTxt = icTxt;
    this.icon = icon;
    this.id_2 = id_2;
    this.idRow = idRow;
    this.idTxt = idTxt;
    this.ivStatus = ivStatus;
    this.mainContent = mainContent;
    this.needHelp = needHelp;
    this.number = number;
    this.numberRow = numberRow;
    this.numberTxt = numberTxt;
    this.progressBar = progressBar;
    this.progressCircular = progressCircular;
    this.secondRow = secondRow;
    this.showBank = showBank;
    this.status = status;
    this.statusTxt = statusTxt;
    this.swipeContent = swipeContent;
    this.timeTxt = timeTxt;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txtHtmlMain = txtHtmlMain;
    this.txtSelerChecking = txtSelerChecking;
  }

  /**
   * Returns the same root view that bind received, not a copy, so it can be attached or handed to
   * the framework directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root element's XML layout parameters are not
    // applied in that case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when a parent is given it only supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.pending_transaction_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so parent
      // is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingTransactionFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the search.
    int id;
    // Every break leaves this labeled block and skips the return, landing at the error path below;
    // id is set before each lookup so that afterwards it names the one that failed.
    missingId: {
      // Lookups run in sorted order of the ID names, from actions_content to txt_seler_checking;
      // if several views are missing, only the earliest in this order is reported.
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

      id = R.id.contact_support;
      TextView contactSupport = rootView.findViewById(id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.content_0;
      RelativeLayout content0 = rootView.findViewById(id);
      if (content0 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_row;
      RelativeLayout dateRow = rootView.findViewById(id);
      if (dateRow == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.desc_content;
      RelativeLayout descContent = rootView.findViewById(id);
      if (descContent == null) {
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

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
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

      // The resource here is named id, so the view is held in id_ and later stored in the id_2
      // field.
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

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.need_help;
      TextView needHelp = rootView.findViewById(id);
      if (needHelp == null) {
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
      // findViewById is generic, so the cast to CircularProgressBar happens at this assignment; a
      // view with this ID but of another class throws ClassCastException instead of reaching the
      // missing-ID error.
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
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

      id = R.id.swipe_content;
      // A null here means no view in the whole tree under rootView carries swipe_content, not just
      // none among its direct children.
      SwipeRefreshLayout swipeContent = rootView.findViewById(id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.txt_html_main;
      TextView txtHtmlMain = rootView.findViewById(id);
      if (txtHtmlMain == null) {
        break missingId;
      }

      id = R.id.txt_seler_checking;
      TextView txtSelerChecking = rootView.findViewById(id);
      if (txtSelerChecking == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a RelativeLayout; any other
      // root type fails with ClassCastException.
      return new PendingTransactionFragmentBinding((RelativeLayout) rootView, actionsContent, amount,
          amountTxt, btnClear, btnTransfered, confirm, contactSupport, content0, date, dateRow,
          dateTxt, descContent, firstRow, fourRow, icBack, icSupport, icTxt, icon, id_, idRow,
          idTxt, ivStatus, mainContent, needHelp, number, numberRow, numberTxt, progressBar,
          progressCircular, secondRow, showBank, status, statusTxt, swipeContent, timeTxt, title,
          toolbarContent, txtHtmlMain, txtSelerChecking);
    }
    // getResourceName yields the full package:type/entry form, so when, say, the status_txt lookup
    // failed, the text ends in id/status_txt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; every
    // field of a returned binding holds a found view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
