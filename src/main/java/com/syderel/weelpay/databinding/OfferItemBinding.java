/*
 * Maps the offer_item layout, whose root is a LinearLayout, onto fifteen typed fields: twelve
 * TextViews plus one LinearLayout, one FrameLayout and one RelativeLayout. inflate turns
 * R.layout.offer_item into a view tree and hands the root to bind. bind finds each child by id in
 * a fixed order, then either passes all of them to the private constructor or throws for the first
 * one that is missing. Once built, callers set values through the fields without searching the
 * tree again, and getRoot supplies the row's top-level view.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class OfferItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; content is a separate field that bind finds by id
   * rather than taking from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView offerAmount;

  @NonNull
  public final TextView pendingAmount;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final RelativeLayout rlEManeySell;

  @NonNull
  public final TextView soldAmount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMinAmount;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtRemaining;

  @NonNull
  public final TextView txtSold;

  /**
   * Arguments follow the field order. bind is the only caller and has already rejected null for
   * each view, so the assignments need no checks.
   */
  private OfferItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout content, @NonNull FrameLayout line, @NonNull TextView offerAmount,
      @NonNull TextView pendingAmount, @NonNull TextView remainingAmount,
      @NonNull RelativeLayout rlEManeySell, @NonNull TextView soldAmount,
      @NonNull TextView title, @NonNull TextView txt1, @NonNull TextView txtDate,
      @NonNull TextView txtMinAmount, @NonNull TextView txtPending, @NonNull TextView txtRemaining,
      @NonNull TextView txtSold) {
    this.rootView = rootView;
    this.amount = amount;
    this.content = content;
    this.line = line;
    this.offerAmount = offerAmount;
    this.pendingAmount = pendingAmount;
    this.remainingAmount = remainingAmount;
    this.rlEManeySell = rlEManeySell;
    this.soldAmount = soldAmount;
    this.title = title;
    this.txt1 = txt1;
    this.txtDate = txtDate;
    this.txtMinAmount = txtMinAmount;
    this.txtPending = txtPending;
    this.txtRemaining = txtRemaining;
    this.txtSold = txtSold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout parameters on the root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent only informs the root's layout params. When
    // attachToParent is true, a null parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the binding is built over the same root view.
    return bind(root);
  }

  @NonNull
  public static OfferItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // For example, if txt_date is missing while amount through txt_1 exist, ten lookups succeed
    // and id holds R.id.txt_date. A view with the right id but the wrong type fails with
    // ClassCastException instead.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.offer_amount;
      TextView offerAmount = rootView.findViewById(id);
      if (offerAmount == null) {
        break missingId;
      }

      id = R.id.pending_amount;
      TextView pendingAmount = rootView.findViewById(id);
      if (pendingAmount == null) {
        break missingId;
      }

      id = R.id.remaining_amount;
      TextView remainingAmount = rootView.findViewById(id);
      if (remainingAmount == null) {
        break missingId;
      }

      id = R.id.rl_e_maney_sell;
      RelativeLayout rlEManeySell = rootView.findViewById(id);
      if (rlEManeySell == null) {
        break missingId;
      }

      id = R.id.sold_amount;
      TextView soldAmount = rootView.findViewById(id);
      if (soldAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_min_amount;
      TextView txtMinAmount = rootView.findViewById(id);
      if (txtMinAmount == null) {
        break missingId;
      }

      id = R.id.txt_pending;
      TextView txtPending = rootView.findViewById(id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txt_remaining;
      TextView txtRemaining = rootView.findViewById(id);
      if (txtRemaining == null) {
        break missingId;
      }

      id = R.id.txt_sold;
      TextView txtSold = rootView.findViewById(id);
      if (txtSold == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new OfferItemBinding((LinearLayout) rootView, amount, content, line, offerAmount,
          pendingAmount, remainingAmount, rlEManeySell, soldAmount, title, txt1, txtDate,
          txtMinAmount, txtPending, txtRemaining, txtSold);
    }
    // Resolves the failing id to its full resource name so the message identifies the view.
    // getResources comes from the root view, so the name is resolved against that view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
