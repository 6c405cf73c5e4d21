/*
 * Holds the four views of the currency_item layout, a card, a LinearLayout and two TextViews.
 * inflate builds the layout and calls bind, which looks up the ids card_1, circle_1, cur_1 and
 * cur_txt_1 in that order. All four must be present: the first one missing stops the lookups and
 * makes bind throw with that id's name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class CurrencyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.card_1 as an AndroidX CardView, so the layout must use that class or a
   * subclass under this id.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final LinearLayout circle1;

  @NonNull
  public final TextView cur1;

  @NonNull
  public final TextView curTxt1;

  private CurrencyItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView card1,
      @NonNull LinearLayout circle1, @NonNull TextView cur1, @NonNull TextView curTxt1) {
    this.rootView = rootView;
    this.card1 = card1;
    this.circle1 = circle1;
    this.cur1 = cur1;
    this.curTxt1 = curTxt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply; it is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only after all four lookups succeed; a missing id ends the block early and
   * the throw below names it.
   */
  @NonNull
  public static CurrencyItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.card_1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.circle_1;
      LinearLayout circle1 = rootView.findViewById(id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.cur_1;
      TextView cur1 = rootView.findViewById(id);
      if (cur1 == null) {
        break missingId;
      }

      id = R.id.cur_txt_1;
      TextView curTxt1 = rootView.findViewById(id);
      if (curTxt1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, as the cast here throws a ClassCastException otherwise.
      return new CurrencyItemBinding((RelativeLayout) rootView, card1, circle1, cur1, curTxt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
