/*
 * Inflates the latest_filter layout and binds seventeen descendant views, found by id, plus the
 * root to final fields; among them are two RecyclerViews, two CurrencyEditText fields, a
 * TagFlowLayout and a NestedScrollView. Both inflate methods create the tree and pass its root to
 * bind, which is the only caller of the constructor. bind returns a holder only when every lookup
 * succeeds; otherwise it throws NullPointerException naming the first missing id. Two fields have
 * similar names: rootLayout is whatever view carries the root_layout id, while rootLayout2 is the
 * root passed to bind, the same object that getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LatestFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final RecyclerView currencyRecycler;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final CurrencyEditText editTxt1;

  @NonNull
  public final CurrencyEditText editTxt2;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout minmxContent;

  @NonNull
  public final RecyclerView periodRecycler;

  @NonNull
  public final TextView periodText;

  /**
   * Found by the root_layout id, so it is not necessarily the root; rootLayout2 is the field that
   * always holds the root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Always the root passed to bind, cast rather than looked up, and the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout2;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final NestedScrollView tagScroll;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final Button txtComplete;

  /**
   * Private, so instances exist only after bind has found every view; it only stores the
   * references.
   */
  private LatestFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountText,
      @NonNull Button btnClear, @NonNull RecyclerView currencyRecycler,
      @NonNull TextView currencyText, @NonNull CurrencyEditText editTxt1,
      @NonNull CurrencyEditText editTxt2, @NonNull TagFlowLayout flowLayout,
      @NonNull TextView header, @NonNull ImageView icBack, @NonNull LinearLayout minmxContent,
      @NonNull RecyclerView periodRecycler, @NonNull TextView periodText,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rootLayout2,
      @NonNull TextView statusText, @NonNull NestedScrollView tagScroll,
      @NonNull RelativeLayout toolbarContent, @NonNull Button txtComplete) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.btnClear = btnClear;
    this.currencyRecycler = currencyRecycler;
    this.currencyText = currencyText;
    this.editTxt1 = editTxt1;
    this.editTxt2 = editTxt2;
    this.flowLayout = flowLayout;
    this.header = header;
    this.icBack = icBack;
    this.minmxContent = minmxContent;
    this.periodRecycler = periodRecycler;
    this.periodText = periodText;
    this.rootLayout = rootLayout;
    this.rootLayout2 = rootLayout2;
    this.statusText = statusText;
    this.tagScroll = tagScroll;
    this.toolbarContent = toolbarContent;
    this.txtComplete = txtComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to supply LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies the root's LayoutParams, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.latest_filter, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view in field order, amount_text first and txt_complete last;
   * findViewById searches the root and all its descendants, so nesting depth does not matter. For
   * example, a layout that lacks both edit_txt2 and tag_scroll fails with a message naming
   * edit_txt2.
   */
  @NonNull
  public static LatestFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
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

      id = R.id.currency_recycler;
      RecyclerView currencyRecycler = rootView.findViewById(id);
      if (currencyRecycler == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = rootView.findViewById(id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.edit_txt1;
      // The result of findViewById is cast through this assignment, so a view with this id that is
      // not a CurrencyEditText throws ClassCastException rather than the missing-view error.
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

      id = R.id.period_recycler;
      RecyclerView periodRecycler = rootView.findViewById(id);
      if (periodRecycler == null) {
        break missingId;
      }

      id = R.id.period_text;
      TextView periodText = rootView.findViewById(id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root is cast at this point, between the root_layout and status_text lookups, so a root
      // of another type fails here with ClassCastException before the remaining ids are tried.
      RelativeLayout rootLayout2 = (RelativeLayout) rootView;

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tag_scroll;
      NestedScrollView tagScroll = rootView.findViewById(id);
      if (tagScroll == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      Button txtComplete = rootView.findViewById(id);
      if (txtComplete == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root is passed both as
      // rootView and as rootLayout2.
      return new LatestFilterBinding((RelativeLayout) rootView, amountText, btnClear,
          currencyRecycler, currencyText, editTxt1, editTxt2, flowLayout, header, icBack,
          minmxContent, periodRecycler, periodText, rootLayout, rootLayout2, statusText, tagScroll,
          toolbarContent, txtComplete);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled holder is ever returned; callers see either a complete instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
