/*
 * Binds the bank_details_dialog layout to nine views: text pairs named for account, bank name and
 * holder name, a LinearLayout content container, a title, and a text view named for OK. Inflation
 * and binding share one path: inflate creates the tree, then bind looks up all nine IDs. bind
 * either returns a fully populated binding or throws for the first absent ID.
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

public final class BankDetailsDialogBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankAccount;

  @NonNull
  public final TextView bankAccountTitle;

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
  public final TextView txtOk;

  /**
   * Private, with bind as the only caller, so all fields are proven non-null.
   */
  private BankDetailsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankAccount, @NonNull TextView bankAccountTitle,
      @NonNull TextView bankName, @NonNull TextView bankNameTitle,
      @NonNull TextView holderName, @NonNull TextView holderNameTitle,
      @NonNull LinearLayout mainContent, @NonNull TextView title, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.bankAccountTitle = bankAccountTitle;
    this.bankName = bankName;
    this.bankNameTitle = bankNameTitle;
    this.holderName = holderName;
    this.holderNameTitle = holderNameTitle;
    this.mainContent = mainContent;
    this.title = title;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root, so root is always the layout's own top view;
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.bank_details_dialog, parent, false);
    // When true the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss; with title missing, the seven
    // earlier lookups succeed, id holds R.id.title and txt_ok is never searched.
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
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast here, so a root that is not
      // a RelativeLayout fails with ClassCastException.
      return new BankDetailsDialogBinding((RelativeLayout) rootView, bankAccount,
          bankAccountTitle, bankName, bankNameTitle, holderName, holderNameTitle, mainContent,
          title, txtOk);
    }
    // The message names the resource entry of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
