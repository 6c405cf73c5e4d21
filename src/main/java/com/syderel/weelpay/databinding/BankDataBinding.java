/*
 * Binds the bank_data layout to nine typed view fields plus its root. Both inflate methods create
 * the view tree and pass it to bind. bind searches for each required ID in a fixed order and
 * constructs the binding only when all are present; otherwise it throws, naming the first absent
 * ID. All fields are final, so one instance stays tied to the tree it was bound from.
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

public final class BankDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of another type
   * raises ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankNumber;

  @NonNull
  public final TextView countryTxt;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final ImageView icFlag;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView pinHeader;

  /**
   * Private so an instance can only come from bind, after every argument has been checked for
   * null.
   */
  private BankDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bankIcon,
      @NonNull TextView bankNumber, @NonNull TextView countryTxt,
      @NonNull RelativeLayout headerTitle, @NonNull ImageView icFlag, @NonNull ImageView iconAdd,
      @NonNull TextView nameTitle, @NonNull TextView nameTxt, @NonNull TextView pinHeader) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.bankNumber = bankNumber;
    this.countryTxt = countryTxt;
    this.headerTitle = headerTitle;
    this.icFlag = icFlag;
    this.iconAdd = iconAdd;
    this.nameTitle = nameTitle;
    this.nameTxt = nameTxt;
    this.pinHeader = pinHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent,
    // while root stays the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.bank_data, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDataBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first absent view's ID:
    // if bank_icon exists but bank_number does not, the search stops at bank_number and the later
    // seven are never looked up.
    missingId: {
      id = R.id.bank_icon;
      ImageView bankIcon = rootView.findViewById(id);
      if (bankIcon == null) {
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

      id = R.id.header_title;
      RelativeLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ic_flag;
      ImageView icFlag = rootView.findViewById(id);
      if (icFlag == null) {
        break missingId;
      }

      id = R.id.icon_add;
      ImageView iconAdd = rootView.findViewById(id);
      if (iconAdd == null) {
        break missingId;
      }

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

      id = R.id.pin_header;
      TextView pinHeader = rootView.findViewById(id);
      if (pinHeader == null) {
        break missingId;
      }

      return new BankDataBinding((RelativeLayout) rootView, bankIcon, bankNumber, countryTxt,
          headerTitle, icFlag, iconAdd, nameTitle, nameTxt, pinHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
