/*
 * Binds the bank_card_item layout's root RelativeLayout and three child views to typed fields. The
 * inflate overloads create the view tree and pass it to bind. bind checks two ids, reuses the root
 * as cardContent, checks name_txt, and throws on the first id it cannot find.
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

public final class BankCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankNumber;

  @NonNull
  public final RelativeLayout cardContent;

  @NonNull
  public final TextView nameTxt;

  private BankCardItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bankIcon,
      @NonNull TextView bankNumber, @NonNull RelativeLayout cardContent,
      @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.bankNumber = bankNumber;
    this.cardContent = cardContent;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view below only if asked; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bank_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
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

      // card_content is never looked up; the root itself is cast, so cardContent and rootView are
      // always the same view. A root that is not a RelativeLayout throws ClassCastException here,
      // before name_txt is checked.
      RelativeLayout cardContent = (RelativeLayout) rootView;

      id = R.id.name_txt;
      TextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      // Reached only when bank_icon, bank_number and name_txt were all found.
      return new BankCardItemBinding((RelativeLayout) rootView, bankIcon, bankNumber, cardContent,
          nameTxt);
    }
    // Yields a full name such as "com.syderel.weelpay:id/name_txt" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
