/*
 * Binds the bank_detail_dialog layout to twelve typed views: text pairs named for account,
 * country, bank name and holder name, a LinearLayout content container, a title, and two text
 * views named for cancel and OK. The views come either from inflating the layout through inflate
 * or from wrapping an existing tree with bind. Either way bind checks all twelve IDs before any
 * instance exists, and callers then read the public final fields.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class BankDetailDialogBinding implements ViewBinding {
  /**
   * Stored as the top of the tree; the cast in bind makes a root that is not a RelativeLayout fail
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final TextView bankAccountTitle;

  @NonNull
  public final TextView bankCountry;

  @NonNull
  public final TextView bankCountryTitle;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameTitle;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final TextView holderNameTitle;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOk;

  /**
   * Only bind calls this, so each field is non-null once the binding exists.
   */
  private BankDetailDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView bankAccount,
      @NonNull TextView bankAccountTitle, @NonNull TextView bankCountry,
      @NonNull TextView bankCountryTitle, @NonNull TextView bankName,
      @NonNull TextView bankNameTitle, @NonNull TextView holderName,
      @NonNull TextView holderNameTitle, @NonNull LinearLayout mainContent,
      @NonNull TextView title, @NonNull TextView txtCancel, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.bankAccountTitle = bankAccountTitle;
    this.bankCountry = bankCountry;
    this.bankCountryTitle = bankCountryTitle;
    this.bankName = bankName;
    this.bankNameTitle = bankNameTitle;
    this.holderName = holderName;
    this.holderNameTitle = holderNameTitle;
    this.mainContent = mainContent;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, which bind needs;
    // attaching, when asked for, is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.bank_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: each null lookup breaks out with id still set to
    // the ID just searched, skipping the constructor call and landing on the exception path.
    missingId: {
      id = R.id.bank_account;
      TextView bankAccount = rootView.findViewById(id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_account_title;
      TextView bankAccountTitle = rootView.findViewById(id);
      if (bankAccountTitle == null) {
        break missingId;
      }

      id = R.id.bank_country;
      TextView bankCountry = rootView.findViewById(id);
      if (bankCountry == null) {
        break missingId;
      }

      id = R.id.bank_country_title;
      TextView bankCountryTitle = rootView.findViewById(id);
      if (bankCountryTitle == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_title;
      TextView bankNameTitle = rootView.findViewById(id);
      if (bankNameTitle == null) {
        break missingId;
      }

      id = R.id.holder_name;
      TextView holderName = rootView.findViewById(id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.holder_name_title;
      TextView holderNameTitle = rootView.findViewById(id);
      if (holderNameTitle == null) {
        break missingId;
      }

      id = R.id.main_content;
      // The result of findViewById is cast to the declared type, so a view with this ID that is
      // not a LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      return new BankDetailDialogBinding((RelativeLayout) rootView, bankAccount, bankAccountTitle,
          bankCountry, bankCountryTitle, bankName, bankNameTitle, holderName, holderNameTitle,
          mainContent, title, txtCancel, txtOk);
    }
    // Example: a missing txt_ok yields the fixed prefix followed by the full resource name of
    // txt_ok as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
