/*
 * Inflates the offer_detail_item layout and binds its views to public final fields. Seventeen of
 * them are children found by id, and offerDetailItem is the RelativeLayout root itself. bind does
 * the lookups in id order and throws on the first missing view, and both inflate overloads end in
 * bind. Because offerDetailItem and getRoot return the same object, changes made through either
 * affect the same view.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

public final class OfferDetailItemBinding implements ViewBinding {
  /**
   * Same view as offerDetailItem; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBankAccountDatail;

  @NonNull
  public final Button btnTransfered;

  @NonNull
  public final Button cancel;

  @NonNull
  public final FrameLayout circleDot;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final TextView offerAmount;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field always equals rootView.
   */
  @NonNull
  public final RelativeLayout offerDetailItem;

  /**
   * Must be the circularprogressbar library's CircularProgressBar class or a subclass, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView showBank;

  @NonNull
  public final LinearLayout statusContent;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtSellBuy;

  @NonNull
  public final TextView txtTransaction;

  /**
   * Takes the root twice, as rootView and as offerDetailItem; bind passes the same cast view for
   * both.
   */
  private OfferDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBankAccountDatail, @NonNull Button btnTransfered, @NonNull Button cancel,
      @NonNull FrameLayout circleDot, @NonNull Button confirm, @NonNull ImageView icArrow,
      @NonNull TextView offerAmount, @NonNull RelativeLayout offerDetailItem,
      @NonNull CircularProgressBar progressBar, @NonNull TextView showBank,
      @NonNull LinearLayout statusContent, @NonNull TextView timeTxt, @NonNull TextView txt1,
      @NonNull TextView txtDate, @NonNull TextView txtMobile, @NonNull TextView txtNumber,
      @NonNull TextView txtSellBuy, @NonNull TextView txtTransaction) {
    this.rootView = rootView;
    this.btnBankAccountDatail = btnBankAccountDatail;
    this.btnTransfered = btnTransfered;
    this.cancel = cancel;
    this.circleDot = circleDot;
    this.confirm = confirm;
    this.icArrow = icArrow;
    this.offerAmount = offerAmount;
    this.offerDetailItem = offerDetailItem;
    this.progressBar = progressBar;
    this.showBank = showBank;
    this.statusContent = statusContent;
    this.timeTxt = timeTxt;
    this.txt1 = txt1;
    this.txtDate = txtDate;
    this.txtMobile = txtMobile;
    this.txtNumber = txtNumber;
    this.txtSellBuy = txtSellBuy;
    this.txtTransaction = txtTransaction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attachment is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static OfferDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned just before each lookup, so on break it names the view that was not found.
    missingId: {
      id = R.id.btn_bank_account_datail;
      Button btnBankAccountDatail = rootView.findViewById(id);
      if (btnBankAccountDatail == null) {
        break missingId;
      }

      id = R.id.btn_transfered;
      Button btnTransfered = rootView.findViewById(id);
      if (btnTransfered == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.circle_dot;
      FrameLayout circleDot = rootView.findViewById(id);
      if (circleDot == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = rootView.findViewById(id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.offer_amount;
      TextView offerAmount = rootView.findViewById(id);
      if (offerAmount == null) {
        break missingId;
      }

      // The root takes the place of a lookup at this position; the cast runs after the first seven
      // lookups pass, so a root that is not a RelativeLayout throws ClassCastException before
      // progress_bar and the later ids are checked.
      RelativeLayout offerDetailItem = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_bank;
      TextView showBank = rootView.findViewById(id);
      if (showBank == null) {
        break missingId;
      }

      id = R.id.status_content;
      LinearLayout statusContent = rootView.findViewById(id);
      if (statusContent == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants depth-first and binds the first view
      // carrying txt_1.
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

      id = R.id.txt_mobile;
      TextView txtMobile = rootView.findViewById(id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_sell_buy;
      TextView txtSellBuy = rootView.findViewById(id);
      if (txtSellBuy == null) {
        break missingId;
      }

      id = R.id.txt_transaction;
      TextView txtTransaction = rootView.findViewById(id);
      if (txtTransaction == null) {
        break missingId;
      }

      // The root is cast again here for rootView; the earlier cast has already shown it is a
      // RelativeLayout, so this one cannot fail.
      return new OfferDetailItemBinding((RelativeLayout) rootView, btnBankAccountDatail,
          btnTransfered, cancel, circleDot, confirm, icArrow, offerAmount, offerDetailItem,
          progressBar, showBank, statusContent, timeTxt, txt1, txtDate, txtMobile, txtNumber,
          txtSellBuy, txtTransaction);
    }
    // Names the missing view by its full resource name, for example one ending in
    // id/txt_transaction when the final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so callers get the error
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
