/*
 * Holds typed references to the views of the currency_item_new layout so callers can reach them
 * without repeated lookups. Both inflate methods turn the layout into a view tree and pass it to
 * bind, which resolves each child by id and builds the instance; bind also works on a tree
 * inflated elsewhere. Every field is set once in the constructor, and getRoot returns the top
 * RelativeLayout that contains the children.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class CurrencyItemNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree; every public field refers to a view found by id inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView currency;

  @NonNull
  public final LinearLayout currencyContent;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView symbol;

  private CurrencyItemNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView currency, @NonNull LinearLayout currencyContent,
      @NonNull ImageView icCheck, @NonNull FrameLayout line, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.amount = amount;
    this.currency = currency;
    this.currencyContent = currencyContent;
    this.icCheck = icCheck;
    this.line = line;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the explicit addView below does the attaching. A true flag with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.currency_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one sets id first, so a break leaves id naming the first
    // missing view: if amount and currency resolve but currency_content does not, the message
    // names currency_content.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency_content;
      LinearLayout currencyContent = rootView.findViewById(id);
      if (currencyContent == null) {
        break missingId;
      }

      id = R.id.ic_check;
      ImageView icCheck = rootView.findViewById(id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = rootView.findViewById(id);
      if (symbol == null) {
        break missingId;
      }

      // The root is cast only after all six children resolve; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new CurrencyItemNewBinding((RelativeLayout) rootView, amount, currency,
          currencyContent, icCheck, line, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
