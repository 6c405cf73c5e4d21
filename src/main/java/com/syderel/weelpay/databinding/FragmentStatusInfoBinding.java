/*
 * Holds typed references to the views of the fragment_status_info layout, so callers can reach
 * them without their own lookups. Both inflate methods inflate that layout and hand its root to
 * bind. bind finds each child by ID and passes them all to the private constructor, and it can
 * also be called directly on a view inflated elsewhere. A successful bind needs every listed ID to
 * be present under the root, and the root itself must be a RelativeLayout. The object keeps no
 * other state: its fields are final and fixed at construction.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

/**
 * The Binding class generated from XML file res/layout/fragment_status_info.xml.
 */
public final class FragmentStatusInfoBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public view fields are final and assigned once in the constructor. bind builds an instance
   * only after all of them were found, so none of them is null on a live binding.
   */
  @NonNull
  public final TextView accountHolderName;

  @NonNull
  public final TextView accountHolderNameTxt;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameTxt;

  @NonNull
  public final TextView buyerInformation;

  @NonNull
  public final TextView buyerInformationTxt;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView iconSelBuy;

  @NonNull
  public final TextView id_2;

  @NonNull
  public final TextView idTxt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTxtStatus;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rlAccountHolderName;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlBankName;

  @NonNull
  public final RelativeLayout rlBuyerInformation;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlEmoney;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlTransactionId;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView txtEmoney;

  @NonNull
  public final TextView txtShowBankDatails;

  @NonNull
  public final TextView txtStatusInfo;

  /**
   * Private, so instances come only from bind, which passes its arguments in the same order as the
   * fields are declared; callers cannot substitute their own views.
   */
  private FragmentStatusInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountHolderName, @NonNull TextView accountHolderNameTxt,
      @NonNull TextView amount, @NonNull TextView amountTxt, @NonNull TextView bankName,
      @NonNull TextView bankNameTxt, @NonNull TextView buyerInformation,
      @NonNull TextView buyerInformationTxt, @NonNull TextView contactSupport,
      @NonNull RelativeLayout content, @NonNull TextView date, @NonNull TextView dateTxt,
      @NonNull ImageView iconSelBuy, @NonNull TextView id_2, @NonNull TextView idTxt,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llText, @NonNull LinearLayout llTxtStatus,
      @NonNull LinearLayout mainContent, @NonNull TextView needHelp,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rlAccountHolderName,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlBankName,
      @NonNull RelativeLayout rlBuyerInformation, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlEmoney, @NonNull RelativeLayout rlStatus,
      @NonNull RelativeLayout rlTransactionId, @NonNull TextView status,
      @NonNull TextView statusTxt, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView txtEmoney,
      @NonNull TextView txtShowBankDatails, @NonNull TextView txtStatusInfo) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having already
    // tested each lookup.
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.accountHolderNameTxt = accountHolderNameTxt;
    this.amount = amount;
    this.amountTxt = amountTxt;
    this.bankName = bankName;
    this.bankNameTxt = bankNameTxt;
    this.buyerInformation = buyerInformation;
    this.buyerInformationTxt = buyerInformationTxt;
    this.contactSupport = contactSupport;
    this.content = content;
    this.date = date;
    this.dateTxt = dateTxt;
    this.iconSelBuy = iconSelBuy;
    this.id_2 = id_2;
    this.idTxt = idTxt;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivStatus = ivStatus;
    this.llText = llText;
    this.llTxtStatus = llTxtStatus;
    this.mainContent = mainContent;
    this.needHelp = needHelp;
    this.progressCircular = progressCircular;
    this.rlAccountHolderName = rlAccountHolderName;
    this.rlAmount = rlAmount;
    this.rlBankName = rlBankName;
    this.rlBuyerInformation = rlBuyerInformation;
    this.rlDate = rlDate;
    this.rlEmoney = rlEmoney;
    this.rlStatus = rlStatus;
    this.rlTransactionId = rlTransactionId;
    this.status = status;
    this.statusTxt = statusTxt;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txtEmoney = txtEmoney;
    this.txtShowBankDatails = txtShowBankDatails;
    this.txtStatusInfo = txtStatusInfo;
  }

  /**
   * Satisfies ViewBinding by returning the same object that was passed to bind, already cast to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent layout parameters and
   * left detached, so the caller must add or return it itself.
   */
  @NonNull
  public static FragmentStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination for which the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when a parent is given, it only supplies layout parameters
   * to the inflated root, because attachToRoot is passed as false.
   */
  @NonNull
  public static FragmentStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and bind
    // needs that root as its starting view.
    View root = inflater.inflate(R.layout.fragment_status_info, parent, false);
    // Attaching is done here by addView instead; parent is dereferenced, so it must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView by ID and wraps them in a new binding only if all are
   * found. The first absent ID ends the search with a NullPointerException naming it, and a root
   * that is not a RelativeLayout fails the final cast.
   */
  @NonNull
  public static FragmentStatusInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A labeled block replaces a chain of nested ifs: every failed lookup breaks out of it,
    // skipping the return, while id still holds the ID that failed.
    missingId: {
      // Each step stores the ID in id before calling findViewById, so after a break the error
      // reports exactly that ID. Lookups run in this fixed order, so when several IDs are absent
      // only the earliest one here is reported; for example, if both date and status were missing,
      // date is named.
      id = R.id.account_holder_name;
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID, which is the only signal checked here; a view with the ID but a different class fails
      // the cast at this assignment instead.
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

      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_txt;
      TextView bankNameTxt = rootView.findViewById(id);
      if (bankNameTxt == null) {
        break missingId;
      }

      id = R.id.buyer_information;
      TextView buyerInformation = rootView.findViewById(id);
      if (buyerInformation == null) {
        break missingId;
      }

      id = R.id.buyer_information_txt;
      TextView buyerInformationTxt = rootView.findViewById(id);
      if (buyerInformationTxt == null) {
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
      TextView id_2 = rootView.findViewById(id);
      if (id_2 == null) {
        break missingId;
      }

      id = R.id.id_txt;
      TextView idTxt = rootView.findViewById(id);
      if (idTxt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_txt_status;
      LinearLayout llTxtStatus = rootView.findViewById(id);
      if (llTxtStatus == null) {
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

      id = R.id.rl_bank_name;
      RelativeLayout rlBankName = rootView.findViewById(id);
      if (rlBankName == null) {
        break missingId;
      }

      id = R.id.rl_buyer_information;
      RelativeLayout rlBuyerInformation = rootView.findViewById(id);
      if (rlBuyerInformation == null) {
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

      id = R.id.txt_emoney;
      TextView txtEmoney = rootView.findViewById(id);
      if (txtEmoney == null) {
        break missingId;
      }

      id = R.id.txt_show_bank_datails;
      TextView txtShowBankDatails = rootView.findViewById(id);
      if (txtShowBankDatails == null) {
        break missingId;
      }

      id = R.id.txt_status_info;
      TextView txtStatusInfo = rootView.findViewById(id);
      if (txtStatusInfo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is some other view type, before any binding exists.
      return new FragmentStatusInfoBinding((RelativeLayout) rootView, accountHolderName,
          accountHolderNameTxt, amount, amountTxt, bankName, bankNameTxt, buyerInformation,
          buyerInformationTxt, contactSupport, content, date, dateTxt, iconSelBuy, id_2, idTxt,
          ivBack, ivHome, ivStatus, llText, llTxtStatus, mainContent, needHelp, progressCircular,
          rlAccountHolderName, rlAmount, rlBankName, rlBuyerInformation, rlDate, rlEmoney, rlStatus,
          rlTransactionId, status, statusTxt, title, toolbarContent, txtEmoney, txtShowBankDatails,
          txtStatusInfo);
    }
    // Resolves the int ID into its full resource name, in the package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. When bind was called from inflate with attachToParent true,
    // the root has already been added to parent by this point, and nothing here removes it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
