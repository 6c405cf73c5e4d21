/*
 * Holds the two views of the currency_filter_item layout, a RelativeLayout container and a
 * TextView for the currency text. inflate builds the layout and passes its root to bind, which
 * looks up both ids and throws naming the first one it cannot find.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class CurrencyFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView currencyTxt;

  private CurrencyFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull TextView currencyTxt) {
    this.rootView = rootView;
    this.content = content;
    this.currencyTxt = currencyTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.currency_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up content first, then currency_txt; if content is missing, the message names content
   * even when currency_txt is missing too.
   */
  @NonNull
  public static CurrencyFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.currency_txt;
      TextView currencyTxt = rootView.findViewById(id);
      if (currencyTxt == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new CurrencyFilterItemBinding((RelativeLayout) rootView, content, currencyTxt);
    }
    // id still holds the value assigned just before the failed lookup, so the name reported
    // matches the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
