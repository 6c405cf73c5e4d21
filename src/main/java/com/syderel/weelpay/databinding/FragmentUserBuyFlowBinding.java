/*
 * Gives callers typed, final references to 59 child views of the fragment_user_buy_flow layout,
 * plus its RelativeLayout root. Control runs one way: either inflate overload reaches
 * LayoutInflater, optionally attaches the result to a parent, then hands the root to bind. bind
 * looks up every required id and passes the views to the private constructor, which only stores
 * them. A caller therefore gets either a binding with every field set or a NullPointerException
 * naming the first absent id. No state is shared beyond these fields, which are written once and
 * never reassigned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is non-null once construction returns.
 */
public final class FragmentUserBuyFlowBinding implements ViewBinding {
  /**
   * Same object bind received, cast to RelativeLayout; getRoot hands it back, so a layout whose
   * top element is another view type fails in bind with a ClassCastException rather than here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountHolderName;

  @NonNull
  public final TextView accountHolderNameTxt;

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
  public final Button btCompleteTransaction;

  @NonNull
  public final TextView cancel;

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
  public final TextView dateTxt;

  @NonNull
  public final ImageView iconSelBuy;

  /**
   * Filled from the view found under R.id.id, which bind holds in a local named id_ before passing
   * it into this slot.
   */
  @NonNull
  public final TextView id_2;

  @NonNull
  public final TextView idTxt;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llBankInfo;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTxtAgentStatus;

  @NonNull
  public final LinearLayout llTxtUserStatus;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final LottieAnimationView loadingAnimTxt;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberTxt;

  /**
   * Two progress views of different classes sit side by side: this one is the CircularProgressBar
   * library type, while progressCircular below is the platform ProgressBar, so their APIs differ.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rlAccountHolderName;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlBankAccountName;

  @NonNull
  public final RelativeLayout rlBankName;

  @NonNull
  public final RelativeLayout rlBankNameRow;

  @NonNull
  public final RelativeLayout rlBankNumber;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlEmoney;

  @NonNull
  public final RelativeLayout rlPendingTransaction;

  @NonNull
  public final RelativeLayout rlSellerInformation;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlTransactionId;

  @NonNull
  public final LinearLayout secondAnimation;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTxt;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so the layout element under R.id.swipe_content must
   * be that class or a subclass for the assignment in bind to succeed.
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
  public final TextView txtEmoney;

  @NonNull
  public final TextView txtPendingTransaction;

  @NonNull
  public final TextView txtUserStatusInfo;

  /**
   * Arguments are positional and many share the type TextView, so swapping two in the call from
   * bind would still compile yet wire the wrong view to a field; keep the call's order matched to
   * this list when adding or removing views.
   */
  private FragmentUserBuyFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountHolderName, @NonNull TextView accountHolderNameTxt,
      @NonNull TextView amount, @NonNull TextView amountTxt,
      @NonNull LinearLayout bankAccountDetail, @NonNull TextView bankNameRow,
      @NonNull TextView bankNameTxtRow, @NonNull Button btCompleteTransaction,
      @NonNull TextView cancel, @NonNull RelativeLayout content,
      @NonNull TextView copyBankAccountName, @NonNull TextView copyBankName,
      @NonNull TextView copyBankNumber, @NonNull TextView date, @NonNull TextView dateTxt,
      @NonNull ImageView iconSelBuy, @NonNull TextView id_2, @NonNull TextView idTxt,
      @NonNull ImageView ivHome, @NonNull LinearLayout llBankInfo, @NonNull LinearLayout llText,
      @NonNull LinearLayout llTxtAgentStatus, @NonNull LinearLayout llTxtUserStatus,
      @NonNull LottieAnimationView loadingAnim, @NonNull LottieAnimationView loadingAnimTxt,
      @NonNull LinearLayout mainContent, @NonNull TextView number, @NonNull TextView numberTxt,
      @NonNull CircularProgressBar progressBar, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout rlAccountHolderName, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlBankAccountName, @NonNull RelativeLayout rlBankName,
      @NonNull RelativeLayout rlBankNameRow, @NonNull RelativeLayout rlBankNumber,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlEmoney,
      @NonNull RelativeLayout rlPendingTransaction, @NonNull RelativeLayout rlSellerInformation,
      @NonNull RelativeLayout rlStatus, @NonNull RelativeLayout rlTransactionId,
      @NonNull LinearLayout secondAnimation, @NonNull TextView status, @NonNull TextView statusTxt,
      @NonNull SwipeRefreshLayout swipeContent, @NonNull TextView timeTxt, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView txtAgentStatusInfo,
      @NonNull TextView txtAgentStatusInfo1, @NonNull TextView txtBankAccountName,
      @NonNull TextView txtBankDetail, @NonNull TextView txtBankName,
      @NonNull TextView txtBankNumber, @NonNull TextView txtCheckingRealTime,
      @NonNull TextView txtEmoney, @NonNull TextView txtPendingTransaction,
      @NonNull TextView txtUserStatusInfo) {
    // Plain assignments with no checks; non-null is guaranteed by bind's lookups, not by this
    // constructor.
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.accountHolderNameTxt = accountHolderNameTxt;
    this.amount = amount;
    this.amountTxt = amountTxt;
    this.bankAccountDetail = bankAccountDetail;
    this.bankNameRow = bankNameRow;
    this.bankNameTxtRow = bankNameTxtRow;
    this.btCompleteTransaction = btCompleteTransaction;
    this.cancel = cancel;
    this.content = content;
    this.copyBankAccountName = copyBankAccountName;
    this.copyBankName = copyBankName;
    this.copyBankNumber = copyBankNumber;
    this.date = date;
    this.dateTxt = dateTxt;
    this.iconSelBuy = iconSelBuy;
    this.id_2 = id_2;
    this.idTxt = idTxt;
    this.ivHome = ivHome;
    this.llBankInfo = llBankInfo;
    this.llText = llText;
    this.llTxtAgentStatus = llTxtAgentStatus;
    this.llTxtUserStatus = llTxtUserStatus;
    this.loadingAnim = loadingAnim;
    this.loadingAnimTxt = loadingAnimTxt;
    this.mainContent = mainContent;
    this.number = number;
    this.numberTxt = numberTxt;
    this.progressBar = progressBar;
    this.progressCircular = progressCircular;
    this.rlAccountHolderName = rlAccountHolderName;
    this.rlAmount = rlAmount;
    this.rlBankAccountName = rlBankAccountName;
    this.rlBankName = rlBankName;
    this.rlBankNameRow = rlBankNameRow;
    this.rlBankNumber = rlBankNumber;
    this.rlDate = rlDate;
    this.rlEmoney = rlEmoney;
    this.rlPendingTransaction = rlPendingTransaction;
    this.rlSellerInformation = rlSellerInformation;
    this.rlStatus = rlStatus;
    this.rlTransactionId = rlTransactionId;
    this.secondAnimation = secondAnimation;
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
    this.txtEmoney = txtEmoney;
    this.txtPendingTransaction = txtPendingTransaction;
    this.txtUserStatusInfo = txtUserStatusInfo;
  }

  /**
   * Returns the narrowed RelativeLayout type rather than View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the root then gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentUserBuyFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * with addView.
   */
  @NonNull
  public static FragmentUserBuyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root instead
    // of the parent, which bind needs; passing parent still lets it build matching layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_user_buy_flow, parent, false);
    // Attaching separately keeps the returned root as the layout's top view while still placing it
    // in the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the exception thrown by bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds all required ids; findViewById searches
   * rootView itself and its descendants, so ids may sit at any depth.
   */
  @NonNull
  public static FragmentUserBuyFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so at a break it still holds the id that failed; a normal
    // exit from this block only happens through the return inside it.
    missingId: {
      // Lookups run in a fixed order, and only the first absent id is reported: if amount and date
      // were both missing, the message would name amount.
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

      id = R.id.bt_complete_transaction;
      Button btCompleteTransaction = rootView.findViewById(id);
      if (btCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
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

      id = R.id.date_txt;
      TextView dateTxt = rootView.findViewById(id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.icon_sel_buy;
      ImageView iconSelBuy = rootView.findViewById(id);
      if (iconSelBuy == null) {
        break missingId;
      }

      id = R.id.id;
      // Named id_ because the int local id is already in scope and Java forbids a second local
      // with that name.
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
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

      id = R.id.ll_bank_info;
      LinearLayout llBankInfo = rootView.findViewById(id);
      if (llBankInfo == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_txt_agent_status;
      LinearLayout llTxtAgentStatus = rootView.findViewById(id);
      if (llTxtAgentStatus == null) {
        break missingId;
      }

      id = R.id.ll_txt_user_status;
      LinearLayout llTxtUserStatus = rootView.findViewById(id);
      if (llTxtUserStatus == null) {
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

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_txt;
      TextView numberTxt = rootView.findViewById(id);
      if (numberTxt == null) {
        break missingId;
      }

      // Assignment compiles for any View, so a type mismatch between the layout element and
      // CircularProgressBar would show as a ClassCastException here rather than as a missing id.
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

      id = R.id.rl_amount;
      RelativeLayout rlAmount = rootView.findViewById(id);
      if (rlAmount == null) {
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

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_emoney;
      RelativeLayout rlEmoney = rootView.findViewById(id);
      if (rlEmoney == null) {
        break missingId;
      }

      id = R.id.rl_pending_transaction;
      RelativeLayout rlPendingTransaction = rootView.findViewById(id);
      if (rlPendingTransaction == null) {
        break missingId;
      }

      id = R.id.rl_seller_information;
      RelativeLayout rlSellerInformation = rootView.findViewById(id);
      if (rlSellerInformation == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.rl_transaction_id;
      RelativeLayout rlTransactionId = rootView.findViewById(id);
      if (rlTransactionId == null) {
        break missingId;
      }

      id = R.id.second_animation;
      LinearLayout secondAnimation = rootView.findViewById(id);
      if (secondAnimation == null) {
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

      id = R.id.txt_emoney;
      TextView txtEmoney = rootView.findViewById(id);
      if (txtEmoney == null) {
        break missingId;
      }

      id = R.id.txt_pending_transaction;
      TextView txtPendingTransaction = rootView.findViewById(id);
      if (txtPendingTransaction == null) {
        break missingId;
      }

      // Last required lookup; a new required view must get its own lookup, null check and
      // constructor argument, or it will never reach the binding.
      id = R.id.txt_user_status_info;
      TextView txtUserStatusInfo = rootView.findViewById(id);
      if (txtUserStatusInfo == null) {
        break missingId;
      }

      // Reached only after all 59 lookups returned non-null; the cast of rootView assumes the
      // layout's top element is a RelativeLayout.
      return new FragmentUserBuyFlowBinding((RelativeLayout) rootView, accountHolderName,
          accountHolderNameTxt, amount, amountTxt, bankAccountDetail, bankNameRow, bankNameTxtRow,
          btCompleteTransaction, cancel, content, copyBankAccountName, copyBankName,
          copyBankNumber, date, dateTxt, iconSelBuy, id_, idTxt, ivHome, llBankInfo, llText,
          llTxtAgentStatus, llTxtUserStatus, loadingAnim, loadingAnimTxt, mainContent, number,
          numberTxt, progressBar, progressCircular, rlAccountHolderName, rlAmount, rlBankAccountName,
          rlBankName, rlBankNameRow, rlBankNumber, rlDate, rlEmoney, rlPendingTransaction,
          rlSellerInformation, rlStatus, rlTransactionId, secondAnimation, status, statusTxt,
          swipeContent, timeTxt, title, toolbarContent, txtAgentStatusInfo, txtAgentStatusInfo1,
          txtBankAccountName, txtBankDetail, txtBankName, txtBankNumber, txtCheckingRealTime,
          txtEmoney, txtPendingTransaction, txtUserStatusInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message reads
    // as a name, for example an entry of id/amount.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see a required view absent from the layout, with
    // the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
