/*
 * Binds the views of the hola_pending_flow layout to typed final fields, so callers reach each
 * view without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view tree straight to bind.
 * bind looks up each required id under the given root and throws at the first null. Otherwise it
 * hands every view it found to the private constructor, so an instance exists only when all of its
 * fields are non-null. The instance keeps no other state, and getRoot returns the outer
 * RelativeLayout that was bound.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

public final class HolaPendingFlowBinding implements ViewBinding {
  /**
   * This is the outer view of the layout. bind casts the view it is given to RelativeLayout, so
   * the root is kept with that type and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. Only bind calls the
   * constructor, and bind rejects any lookup that returns null, so code holding a binding can read
   * these fields without null checks.
   */
  @NonNull
  public final TextView accountHolderName;

  @NonNull
  public final TextView accountHolderNameTxt;

  @NonNull
  public final LinearLayout actionsContent;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final LinearLayout bankAccountDetail;

  @NonNull
  public final TextView bankNameRow;

  @NonNull
  public final TextView bankNameTxtRow;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnTransfered;

  @NonNull
  public final TextView cancelMain;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView copyBankAccountName;

  @NonNull
  public final TextView copyBankName;

  @NonNull
  public final TextView copyBankNumber;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateRow;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final LinearLayout descContent;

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
   * Holds the TextView found under R.id.id. In bind, the local int named id already holds the id
   * being searched, and the view found is kept in a variable of this name.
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
  public final LinearLayout llBankInfo;

  @NonNull
  public final LinearLayout llTxtAgentStatus;

  /**
   * loadingAnim and loadingAnimTxt are typed as LottieAnimationView, so callers can drive playback
   * through the Lottie API directly, with no cast from View.
   */
  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final LottieAnimationView loadingAnimTxt;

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
   * progressBar is the library's CircularProgressBar, while progressCircular below is the platform
   * ProgressBar. The two are unrelated types, so methods of one cannot be called on the other.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rlAccountHolderName;

  @NonNull
  public final RelativeLayout rlBankAccountName;

  @NonNull
  public final RelativeLayout rlBankName;

  @NonNull
  public final RelativeLayout rlBankNameRow;

  @NonNull
  public final RelativeLayout rlBankNumber;

  @NonNull
  public final RelativeLayout rlPendingTransaction;

  @NonNull
  public final LinearLayout secondAnimation;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView showBank;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTxt;

  /**
   * swipeContent is an AndroidX SwipeRefreshLayout. No refresh listener or spinner state is set in
   * this class, so whoever holds the binding must wire that up.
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
  public final TextView txtAgentStatusInfo;

  @NonNull
  public final TextView txtAgentStatusInfo1;

  @NonNull
  public final TextView txtBankAccountName;

  @NonNull
  public final TextView txtBankDetail;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBankNumber;

  @NonNull
  public final TextView txtCheckingRealTime;

  @NonNull
  public final TextView txtHtmlMain;

  @NonNull
  public final TextView txtPendingTransaction;

  @NonNull
  public final TextView txtSelerChecking;

  /**
   * The constructor is private, so bind is the only path to an instance. The argument order must
   * match the order bind passes them in. Many parameters share a type, so a swapped pair would
   * still compile and would tie the wrong view to a field.
   */
  private HolaPendingFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountHolderName, @NonNull TextView accountHolderNameTxt,
      @NonNull LinearLayout actionsContent, @NonNull TextView amount, @NonNull TextView amountTxt,
      @NonNull LinearLayout bankAccountDetail, @NonNull TextView bankNameRow,
      @NonNull TextView bankNameTxtRow, @NonNull Button btnClear, @NonNull Button btnTransfered,
      @NonNull TextView cancelMain, @NonNull Button confirm, @NonNull TextView contactSupport,
      @NonNull RelativeLayout content, @NonNull TextView copyBankAccountName,
      @NonNull TextView copyBankName, @NonNull TextView copyBankNumber, @NonNull TextView date,
      @NonNull RelativeLayout dateRow, @NonNull TextView dateTxt,
      @NonNull LinearLayout descContent, @NonNull RelativeLayout firstRow,
      @NonNull RelativeLayout fourRow, @NonNull Button goToMainPage, @NonNull ImageView icSupport,
      @NonNull TextView icTxt, @NonNull ImageView icon, @NonNull TextView id_2,
      @NonNull RelativeLayout idRow, @NonNull TextView idTxt, @NonNull ImageView ivHome,
      @NonNull ImageView ivStatus, @NonNull FrameLayout line, @NonNull LinearLayout llBankInfo,
      @NonNull LinearLayout llTxtAgentStatus, @NonNull LottieAnimationView loadingAnim,
      @NonNull LottieAnimationView loadingAnimTxt, @NonNull LinearLayout mainContent,
      @NonNull TextView needHelp, @NonNull TextView number, @NonNull RelativeLayout numberRow,
      @NonNull TextView numberTxt, @NonNull CircularProgressBar progressBar,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rlAccountHolderName,
      @NonNull RelativeLayout rlBankAccountName, @NonNull RelativeLayout rlBankName,
      @NonNull RelativeLayout rlBankNameRow, @NonNull RelativeLayout rlBankNumber,
      @NonNull RelativeLayout rlPendingTransaction, @NonNull LinearLayout secondAnimation,
      @NonNull RelativeLayout secondRow, @NonNull TextView showBank, @NonNull TextView status,
      @NonNull TextView statusTxt, @NonNull SwipeRefreshLayout swipeContent,
      @NonNull TextView timeTxt, @NonNull TextView title, @NonNull RelativeLayout toolbarContent,
      @NonNull TextView txtAgentStatusInfo, @NonNull TextView txtAgentStatusInfo1,
      @NonNull TextView txtBankAccountName, @NonNull TextView txtBankDetail,
      @NonNull TextView txtBankName, @NonNull TextView txtBankNumber,
      @NonNull TextView txtCheckingRealTime, @NonNull TextView txtHtmlMain,
      @NonNull TextView txtPendingTransaction, @NonNull TextView txtSelerChecking) {
    // Each argument is stored in its field with no other work. No view is inspected or changed, so
    // building a binding has no effect on the layout itself.
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.accountHolderNameTxt = accountHolderNameTxt;
    this.actionsContent = actionsContent;
    this.amount = amount;
    this.amountTxt = amountTxt;
    this.bankAccountDetail = bankAccountDetail;
    this.bankNameRow = bankNameRow;
    this.bankNameTxtRow = bankNameTxtRow;
    this.btnClear = btnClear;
    this.btnTransfered = btnTransfered;
    this.cancelMain = cancelMain;
    this.confirm = confirm;
    this.contactSupport = contactSupport;
    this.content = content;
    this.copyBankAccountName = copyBankAccountName;
    this.copyBankName = copyBankName;
    this.copyBankNumber = copyBankNumber;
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
    this.llBankInfo = llBankInfo;
    this.llTxtAgentStatus = llTxtAgentStatus;
    this.loadingAnim = loadingAnim;
    this.loadingAnimTxt = loadingAnimTxt;
    this.mainContent = mainContent;
    this.needHelp = needHelp;
    this.number = number;
    this.numberRow = numberRow;
    this.numberTxt = numberTxt;
    this.progressBar = progressBar;
    this.progressCircular = progressCircular;
    this.rlAccountHolderName = rlAccountHolderName;
    this.rlBankAccountName = rlBankAccountName;
    this.rlBankName = rlBankName;
    this.rlBankNameRow = rlBankNameRow;
    this.rlBankNumber = rlBankNumber;
    this.rlPendingTransaction = rlPendingTransaction;
    this.secondAnimation = secondAnimation;
    this.secondRow = secondRow;
    this.showBank = showBank;
    this.status = status;
    this.statusTxt = statusTxt;
    this.swipeContent = swipeContent;
    this.timeTxt = timeTxt;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txtAgentStatusInfo = txtAgentStatusInfo;
    this.txtAgentStatusInfo1 = txtAgentStatusInfo1;
    this.txtBankAccountName = txtBankAccountName;
    this.txtBankDetail = txtBankDetail;
    this.txtBankName = txtBankName;
    this.txtBankNumber = txtBankNumber;
    this.txtCheckingRealTime = txtCheckingRealTime;
    this.txtHtmlMain = txtHtmlMain;
    this.txtPendingTransaction = txtPendingTransaction;
    this.txtSelerChecking = txtSelerChecking;
  }

  /**
   * Fulfils the ViewBinding contract and returns the same RelativeLayout on every call. The return
   * type is narrowed from View, so callers can use the root as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Use this overload when there is no parent to attach to. It forwards null and false to the
   * three-argument overload.
   */
  @NonNull
  public static HolaPendingFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout parameters from, so the
    // root's own layout width and height attributes are not turned into LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. attachToParent decides whether the root is added
   * to parent here or left for the caller to attach later.
   */
  @NonNull
  public static HolaPendingFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. This makes the inflater
    // return the layout's own root rather than parent, and that root is what bind needs. A
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.hola_pending_flow, parent, false);
    // The root is attached by hand after inflation. Passing true requires a non-null parent: with
    // a null parent and true, addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception comes from bind
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, whether it came from inflate or was inflated elsewhere. findViewById
   * searches the root and all of its descendants, so the ids may sit at any depth. Each assignment
   * casts the result to the declared type, so a view found under an id but of a different class
   * throws ClassCastException rather than breaking as missing.
   */
  @NonNull
  public static HolaPendingFlowBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing id is reported.
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that
    // failed, so a single throw at the end serves every lookup. Reaching the end of the block
    // means every lookup succeeded and the method returns from inside it.
    missingId: {
      // id is assigned before each lookup, not after. At a break, it therefore names exactly the
      // lookup that just returned null.
      id = R.id.account_holder_name;
      TextView accountHolderName = rootView.findViewById(id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.account_holder_name_txt;
      TextView accountHolderNameTxt = rootView.findViewById(id);
      if (accountHolderNameTxt == null) {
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

      id = R.id.bank_account_detail;
      LinearLayout bankAccountDetail = rootView.findViewById(id);
      if (bankAccountDetail == null) {
        break missingId;
      }

      id = R.id.bank_name_row;
      TextView bankNameRow = rootView.findViewById(id);
      if (bankNameRow == null) {
        break missingId;
      }

      id = R.id.bank_name_txt_row;
      TextView bankNameTxtRow = rootView.findViewById(id);
      if (bankNameTxtRow == null) {
        break missingId;
      }

      // The lookups for btn_clear, btn_transfered, confirm and go_to_main_page use Button. A view
      // of a Button subclass under one of these ids still matches, but a plain TextView under the
      // same id fails the cast.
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

      id = R.id.cancel_main;
      TextView cancelMain = rootView.findViewById(id);
      if (cancelMain == null) {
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

      id = R.id.copy_bank_account_name;
      TextView copyBankAccountName = rootView.findViewById(id);
      if (copyBankAccountName == null) {
        break missingId;
      }

      id = R.id.copy_bank_name;
      TextView copyBankName = rootView.findViewById(id);
      if (copyBankName == null) {
        break missingId;
      }

      id = R.id.copy_bank_number;
      TextView copyBankNumber = rootView.findViewById(id);
      if (copyBankNumber == null) {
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
      LinearLayout descContent = rootView.findViewById(id);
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

      // The search uses the local int id. The view found is stored in id_2, and the constructor
      // takes it under that same name.
      id = R.id.id;
      TextView id_2 = rootView.findViewById(id);
      if (id_2 == null) {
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

      id = R.id.ll_bank_info;
      LinearLayout llBankInfo = rootView.findViewById(id);
      if (llBankInfo == null) {
        break missingId;
      }

      id = R.id.ll_txt_agent_status;
      LinearLayout llTxtAgentStatus = rootView.findViewById(id);
      if (llTxtAgentStatus == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.loading_anim_txt;
      LottieAnimationView loadingAnimTxt = rootView.findViewById(id);
      if (loadingAnimTxt == null) {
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

      // The declared type here is CircularProgressBar. If a platform ProgressBar sat under this
      // id, the cast in the assignment would throw ClassCastException rather than take the
      // missing-id path.
      id = R.id.progress_bar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rl_account_holder_name;
      RelativeLayout rlAccountHolderName = rootView.findViewById(id);
      if (rlAccountHolderName == null) {
        break missingId;
      }

      id = R.id.rl_bank_account_name;
      RelativeLayout rlBankAccountName = rootView.findViewById(id);
      if (rlBankAccountName == null) {
        break missingId;
      }

      id = R.id.rl_bank_name;
      RelativeLayout rlBankName = rootView.findViewById(id);
      if (rlBankName == null) {
        break missingId;
      }

      id = R.id.rl_bank_name_row;
      RelativeLayout rlBankNameRow = rootView.findViewById(id);
      if (rlBankNameRow == null) {
        break missingId;
      }

      id = R.id.rl_bank_number;
      RelativeLayout rlBankNumber = rootView.findViewById(id);
      if (rlBankNumber == null) {
        break missingId;
      }

      id = R.id.rl_pending_transaction;
      RelativeLayout rlPendingTransaction = rootView.findViewById(id);
      if (rlPendingTransaction == null) {
        break missingId;
      }

      id = R.id.second_animation;
      LinearLayout secondAnimation = rootView.findViewById(id);
      if (secondAnimation == null) {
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

      id = R.id.txt_agent_status_info;
      TextView txtAgentStatusInfo = rootView.findViewById(id);
      if (txtAgentStatusInfo == null) {
        break missingId;
      }

      id = R.id.txt_agent_status_info_1;
      TextView txtAgentStatusInfo1 = rootView.findViewById(id);
      if (txtAgentStatusInfo1 == null) {
        break missingId;
      }

      id = R.id.txt_bank_account_name;
      TextView txtBankAccountName = rootView.findViewById(id);
      if (txtBankAccountName == null) {
        break missingId;
      }

      id = R.id.txt_bank_detail;
      TextView txtBankDetail = rootView.findViewById(id);
      if (txtBankDetail == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = rootView.findViewById(id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txt_bank_number;
      TextView txtBankNumber = rootView.findViewById(id);
      if (txtBankNumber == null) {
        break missingId;
      }

      id = R.id.txt_checking_real_time;
      TextView txtCheckingRealTime = rootView.findViewById(id);
      if (txtCheckingRealTime == null) {
        break missingId;
      }

      id = R.id.txt_html_main;
      TextView txtHtmlMain = rootView.findViewById(id);
      if (txtHtmlMain == null) {
        break missingId;
      }

      id = R.id.txt_pending_transaction;
      TextView txtPendingTransaction = rootView.findViewById(id);
      if (txtPendingTransaction == null) {
        break missingId;
      }

      // This is the last lookup in the block. When it succeeds, control falls through to the
      // return below and the throw after the block is skipped.
      id = R.id.txt_seler_checking;
      TextView txtSelerChecking = rootView.findViewById(id);
      if (txtSelerChecking == null) {
        break missingId;
      }

      // The views are passed in the same order as the constructor's parameters. rootView is cast
      // to RelativeLayout only here, after all the lookups, so a root of another class fails with
      // ClassCastException only once every id has been found.
      return new HolaPendingFlowBinding((RelativeLayout) rootView, accountHolderName,
          accountHolderNameTxt, actionsContent, amount, amountTxt, bankAccountDetail,
          bankNameRow, bankNameTxtRow, btnClear, btnTransfered, cancelMain, confirm,
          contactSupport, content, copyBankAccountName, copyBankName, copyBankNumber, date,
          dateRow, dateTxt, descContent, firstRow, fourRow, goToMainPage, icSupport, icTxt,
          icon, id_2, idRow, idTxt, ivHome, ivStatus, line, llBankInfo, llTxtAgentStatus,
          loadingAnim, loadingAnimTxt, mainContent, needHelp, number, numberRow, numberTxt,
          progressBar, progressCircular, rlAccountHolderName, rlBankAccountName, rlBankName,
          rlBankNameRow, rlBankNumber, rlPendingTransaction, secondAnimation, secondRow, showBank,
          status, statusTxt, swipeContent, timeTxt, title, toolbarContent, txtAgentStatusInfo,
          txtAgentStatusInfo1, txtBankAccountName, txtBankDetail, txtBankName, txtBankNumber,
          txtCheckingRealTime, txtHtmlMain, txtPendingTransaction, txtSelerChecking);
    }
    // This line is reached only through a break. getResourceName turns the numeric id back into
    // its full resource name, so the message shows the name rather than an integer. For example,
    // if the first two lookups succeed but actions_content is absent, the third lookup breaks with
    // id still equal to R.id.actions_content, and the message ends with id/actions_content.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed text is joined to the resource name with concat. The unchecked
    // NullPointerException propagates to whoever called bind or inflate, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
