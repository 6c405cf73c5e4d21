/*
 * Binds the bank_item layout to eleven views. bind runs ten ID lookups in order and takes the
 * eleventh, itemContainer, straight from the root, so itemContainer and getRoot return the same
 * object. inflate creates the tree and passes it to bind, and bind also works on a tree inflated
 * elsewhere. Any failed lookup aborts with an exception naming that ID.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class BankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNumber;

  @NonNull
  public final TextView countryTxt;

  @NonNull
  public final ImageView defaultIcon;

  @NonNull
  public final TextView defaultTxt;

  @NonNull
  public final ImageView dotIc;

  @NonNull
  public final ImageView icFlag;

  /**
   * Same object as rootView, so setting properties through either reference affects the one root
   * view.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView txtBankName;

  /**
   * Only bind constructs instances, so every argument has passed its null check.
   */
  private BankItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bankName,
      @NonNull TextView bankNumber, @NonNull TextView countryTxt, @NonNull ImageView defaultIcon,
      @NonNull TextView defaultTxt, @NonNull ImageView dotIc, @NonNull ImageView icFlag,
      @NonNull RelativeLayout itemContainer, @NonNull TextView nameTitle,
      @NonNull TextView nameTxt, @NonNull TextView txtBankName) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankNumber = bankNumber;
    this.countryTxt = countryTxt;
    this.defaultIcon = defaultIcon;
    this.defaultTxt = defaultTxt;
    this.dotIc = dotIc;
    this.icFlag = icFlag;
    this.itemContainer = itemContainer;
    this.nameTitle = nameTitle;
    this.nameTxt = nameTxt;
    this.txtBankName = txtBankName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root, which bind casts;
    // attaching, if asked for, is done by addView.
    View root = inflater.inflate(R.layout.bank_item, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the first missing ID in it; for example,
    // with dot_ic absent, the six earlier views are found, id holds R.id.dot_ic and the later
    // lookups are skipped.
    missingId: {
      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_number;
      TextView bankNumber = rootView.findViewById(id);
      if (bankNumber == null) {
        break missingId;
      }

      id = R.id.country_txt;
      TextView countryTxt = rootView.findViewById(id);
      if (countryTxt == null) {
        break missingId;
      }

      id = R.id.default_icon;
      ImageView defaultIcon = rootView.findViewById(id);
      if (defaultIcon == null) {
        break missingId;
      }

      id = R.id.default_txt;
      TextView defaultTxt = rootView.findViewById(id);
      if (defaultTxt == null) {
        break missingId;
      }

      id = R.id.dot_ic;
      ImageView dotIc = rootView.findViewById(id);
      if (dotIc == null) {
        break missingId;
      }

      id = R.id.ic_flag;
      ImageView icFlag = rootView.findViewById(id);
      if (icFlag == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, so id is not updated and this step can
      // never break; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.name_title;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.txt_bank_name;
      TextView txtBankName = rootView.findViewById(id);
      if (txtBankName == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts refer to the same object.
      return new BankItemBinding((RelativeLayout) rootView, bankName, bankNumber, countryTxt,
          defaultIcon, defaultTxt, dotIc, icFlag, itemContainer, nameTitle, nameTxt, txtBankName);
    }
    // getResourceName turns the stored ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
