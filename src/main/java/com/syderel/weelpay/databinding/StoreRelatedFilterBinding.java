/*
 * Gives typed access to eleven child views of the store_related_filter layout under a
 * RelativeLayout root, among them two CurrencyEditText fields and a TagFlowLayout inside a
 * NestedScrollView. inflate creates the tree and passes the root to bind. bind finds the eleven
 * children by ID, fails on the first absent one, and treats the root itself as rootLayout. The
 * result holds references into that one tree, with getRoot and rootLayout pointing at the same
 * view.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class StoreRelatedFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final TextView currencyText;

  /**
   * CurrencyEditText comes from a third-party library; a plain EditText with this ID would fail
   * bind's assignment with ClassCastException.
   */
  @NonNull
  public final CurrencyEditText editTxt1;

  @NonNull
  public final CurrencyEditText editTxt2;

  /**
   * TagFlowLayout is also a library type; bind only finds it and sets no adapter on it.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout minmxContent;

  /**
   * Not a separate child: bind assigns it the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView tagScroll;

  @NonNull
  public final Button txtComplete;

  private StoreRelatedFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountText, @NonNull Button btnClear, @NonNull TextView currencyText,
      @NonNull CurrencyEditText editTxt1, @NonNull CurrencyEditText editTxt2,
      @NonNull TagFlowLayout flowLayout, @NonNull TextView header, @NonNull ImageView icBack,
      @NonNull LinearLayout minmxContent, @NonNull RelativeLayout rootLayout,
      @NonNull NestedScrollView tagScroll, @NonNull Button txtComplete) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.btnClear = btnClear;
    this.currencyText = currencyText;
    this.editTxt1 = editTxt1;
    this.editTxt2 = editTxt2;
    this.flowLayout = flowLayout;
    this.header = header;
    this.icBack = icBack;
    this.minmxContent = minmxContent;
    this.rootLayout = rootLayout;
    this.tagScroll = tagScroll;
    this.txtComplete = txtComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreRelatedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRelatedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root, which bind needs, rather than
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.store_related_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreRelatedFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // Order runs from amount_text through minmx_content, then tag_scroll and txt_complete; the
    // first failure in this order names the error.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = rootView.findViewById(id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.edit_txt1;
      CurrencyEditText editTxt1 = rootView.findViewById(id);
      if (editTxt1 == null) {
        break missingId;
      }

      id = R.id.edit_txt2;
      CurrencyEditText editTxt2 = rootView.findViewById(id);
      if (editTxt2 == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.minmx_content;
      LinearLayout minmxContent = rootView.findViewById(id);
      if (minmxContent == null) {
        break missingId;
      }

      // The root gets no lookup and is cast directly. The cast sits after nine lookups, so a wrong
      // root type surfaces as ClassCastException only once those nine views are found, while an
      // earlier missing view reports NullPointerException first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tag_scroll;
      NestedScrollView tagScroll = rootView.findViewById(id);
      if (tagScroll == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      Button txtComplete = rootView.findViewById(id);
      if (txtComplete == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and rootLayout parameters.
      return new StoreRelatedFilterBinding((RelativeLayout) rootView, amountText, btnClear,
          currencyText, editTxt1, editTxt2, flowLayout, header, icBack, minmxContent, rootLayout,
          tagScroll, txtComplete);
    }
    // Reached only by a break, when id holds the last ID tried, for example R.id.tag_scroll if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
