/*
 * Turns the fragment_pending_flow_transaction layout into an object that holds typed references to
 * its root RelativeLayout and forty-one child views, each looked up by id. inflate builds the tree
 * and passes it to bind. bind can also wrap a tree that was inflated some other way. bind checks
 * the children one at a time, in the order their ids sort. It returns a binding only once all of
 * them are found; otherwise it throws at the first one missing. The result is that every public
 * reference is non-null from the moment a caller holds the binding.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * The constructor is private, so bind is the only way to create an instance. All fields are final
 * and assigned exactly once, so a binding cannot later be pointed at other views.
 */
public final class FragmentPendingFlowTransactionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. This is the tree that was searched for every public
   * field below.
   */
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
  public final RelativeLayout content;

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
  public final Button goToMainPage;

  @NonNull
  public final ImageView icSupport;

  @NonNull
  public final TextView icTxt;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the TextView that bind finds under R.id.id. Inside bind it is carried in the local
   * variable id_, because the name id is already taken by the int that tracks the current lookup.
   */
  @NonNull
  public final TextView id_2;

  @NonNull
  public final RelativeLayout idRow;

  @NonNull
  public final TextView idTxt;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final FrameLayout line;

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
   * This is the CircularProgressBar type from the circularprogressbar library. It is distinct from
   * progressCircular below, which is a platform ProgressBar under a different id.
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
   * This is the only SwipeRefreshLayout in the binding. Like every other field, it may be the
   * root's direct child or a deeper descendant, because bind searches the whole tree.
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
   * Takes the root plus one argument per child, in the same order as the lookups in bind. Every
   * argument has already been null-checked there, so assignments are its only work.
   */
  private FragmentPendingFlowTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsContent, @NonNull TextView amount, @NonNull TextView amountTxt,
      @NonNull Button btnClear, @NonNull Button btnTransfered, @NonNull Button confirm,
      @NonNull TextView contactSupport, @NonNull RelativeLayout content, @NonNull TextView date,
      @NonNull RelativeLayout dateRow, @NonNull TextView dateTxt,
      @NonNull RelativeLayout descContent, @NonNull RelativeLayout firstRow,
      @NonNull RelativeLayout fourRow, @NonNull Button goToMainPage, @NonNull ImageView icSupport,
      @NonNull TextView icTxt, @NonNull ImageView icon, @NonNull TextView id_2,
      @NonNull RelativeLayout idRow, @NonNull TextView idTxt, @NonNull ImageView ivHome,
      @NonNull ImageView ivStatus, @NonNull FrameLayout line, @NonNull LinearLayout mainContent,
      @NonNull TextView needHelp, @NonNull TextView number, @NonNull RelativeLayout numberRow,
      @NonNull TextView numberTxt, @NonNull CircularProgressBar progressBar,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout secondRow,
      @NonNull TextView showBank, @NonNull TextView status, @NonNull TextView statusTxt,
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
    this.content = content;
    this.date = date;
    this.dateRow = dateRow;
    this.dateTxt = dateTxt;
    this.descContent = descContent;
    this.firstRow = firstRow;
    this.fourRow = fourRow;
    this.goToMainPage = goToMainPage;
    this.icSupport = icSupport;
    this.icTxt = icTxt;
    this.icon = icon;
    this.id_2 = id_2;
    this.idRow = idRow;
    this.idTxt = idTxt;
    this.ivHome = ivHome;
    this.ivStatus = ivStatus;
    this.line = line;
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
   * Returns the same object bind received, so the views in the public fields are all descendants
   * of this root, or the root itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree. With no parent, the inflater cannot create LayoutParams for the
   * root from the layout's width and height attributes.
   */
  @NonNull
  public static FragmentPendingFlowTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Whatever the value of attachToParent, the returned binding is the same. The flag only controls
   * whether the new root is also added to parent.
   */
  @NonNull
  public static FragmentPendingFlowTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left off in this call. parent is passed only so the inflater can build
    // LayoutParams of the right type for the root.
    View root = inflater.inflate(R.layout.fragment_pending_flow_transaction, parent, false);
    // Adding the root manually works only with a non-null parent. Calling with attachToParent true
    // and a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingFlowTransactionBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its id.
    int id;
    // The labeled block is left in one of two ways. Either every lookup succeeds and the return
    // inside it ends the method, or a break jumps straight to the code after the block with id set
    // to the failed lookup.
    missingId: {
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

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.go_to_main_page;
      Button goToMainPage = rootView.findViewById(id);
      if (goToMainPage == null) {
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

      // The local is named id_ because id already holds the int resource id used for the error
      // report. Shadowing it would change which id the exception names.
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

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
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

      // findViewById is generic, so the result is typed as CircularProgressBar with no explicit
      // cast. If the view under this id were some other type, the assignment would fail with
      // ClassCastException rather than returning null.
      id = R.id.progress_bar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This lookup comes after progress_bar, so when both views are missing the exception names
      // progress_bar, not progress_circular.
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
      SwipeRefreshLayout swipeContent = rootView.findViewById(id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      // If both title and toolbar_content are absent, title is reported, because it is checked
      // first. The same rule holds for any pair: whichever id comes earlier in this sequence is
      // the one named.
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

      // Reached only after all forty-one lookups returned non-null. The cast then requires the
      // root of the tree to be a RelativeLayout; any other root type throws ClassCastException
      // here instead of the missing-view exception.
      return new FragmentPendingFlowTransactionBinding((RelativeLayout) rootView, actionsContent,
          amount, amountTxt, btnClear, btnTransfered, confirm, contactSupport, content, date,
          dateRow, dateTxt, descContent, firstRow, fourRow, goToMainPage, icSupport, icTxt, icon,
          id_, idRow, idTxt, ivHome, ivStatus, line, mainContent, needHelp, number, numberRow,
          numberTxt, progressBar, progressCircular, secondRow, showBank, status, statusTxt,
          swipeContent, timeTxt, title, toolbarContent, txtHtmlMain, txtSelerChecking);
    }
    // id still holds the lookup that failed, so the message names it, e.g. "Missing required view
    // with ID: com.syderel.weelpay:id/confirm".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown without any partial binding having been created, so the caller is
    // left with no references to the views that were found before the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
