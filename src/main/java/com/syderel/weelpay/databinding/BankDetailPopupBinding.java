/*
 * Binds the bank_detail_popup layout to nine views. They are text views named for bank name,
 * number and username, each with a matching copy view, plus a RelativeLayout container and two
 * FrameLayouts. inflate builds the tree and hands it to bind, and bind can also be called directly
 * on an already inflated tree. bind constructs the binding only after all nine lookups succeed, in
 * the order they are listed.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class BankDetailPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankNameCopy;

  @NonNull
  public final TextView banknameTxt;

  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final FrameLayout line2;

  @NonNull
  public final TextView nameCopy;

  @NonNull
  public final TextView numberCopy;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final TextView usernameTxt;

  /**
   * Reachable only from bind, so none of the nine arguments can be null here.
   */
  private BankDetailPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView bankNameCopy,
      @NonNull TextView banknameTxt, @NonNull RelativeLayout container1, @NonNull FrameLayout line,
      @NonNull FrameLayout line2, @NonNull TextView nameCopy, @NonNull TextView numberCopy,
      @NonNull TextView numberTxt, @NonNull TextView usernameTxt) {
    this.rootView = rootView;
    this.bankNameCopy = bankNameCopy;
    this.banknameTxt = banknameTxt;
    this.container1 = container1;
    this.line = line;
    this.line2 = line2;
    this.nameCopy = nameCopy;
    this.numberCopy = numberCopy;
    this.numberTxt = numberTxt;
    this.usernameTxt = usernameTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDetailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDetailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and calling addView separately keeps root equal to the layout's own root in
    // both cases, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.bank_detail_popup, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDetailPopupBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup, id keeps that view's ID; for example, if line exists but line_2
    // does not, id holds R.id.line_2 and the remaining three lookups are skipped.
    missingId: {
      id = R.id.bank_name_copy;
      TextView bankNameCopy = rootView.findViewById(id);
      if (bankNameCopy == null) {
        break missingId;
      }

      id = R.id.bankname_txt;
      TextView banknameTxt = rootView.findViewById(id);
      if (banknameTxt == null) {
        break missingId;
      }

      id = R.id.container_1;
      // The findViewById result is cast to the declared type, so a view with this ID that is not a
      // RelativeLayout throws ClassCastException instead of breaking out.
      RelativeLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      FrameLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name_copy;
      TextView nameCopy = rootView.findViewById(id);
      if (nameCopy == null) {
        break missingId;
      }

      id = R.id.number_copy;
      TextView numberCopy = rootView.findViewById(id);
      if (numberCopy == null) {
        break missingId;
      }

      id = R.id.number_txt;
      TextView numberTxt = rootView.findViewById(id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.username_txt;
      TextView usernameTxt = rootView.findViewById(id);
      if (usernameTxt == null) {
        break missingId;
      }

      return new BankDetailPopupBinding((RelativeLayout) rootView, bankNameCopy, banknameTxt,
          container1, line, line2, nameCopy, numberCopy, numberTxt, usernameTxt);
    }
    // Converts the numeric ID to its full resource name so the exception text identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
