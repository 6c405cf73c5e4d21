/*
 * Gives typed, non-null handles to the twenty-six required child views of imediate_fragment and to
 * its LinearLayout root. inflate builds the tree from R.layout.imediate_fragment and hands the
 * root to bind. bind checks each id in a fixed order and either builds the complete binding or
 * throws, naming the first missing view. Unlike the home and dialog bindings, the root here is a
 * LinearLayout. editTxt1 is typed as CurrencyEditText from the imported currencyedittext library
 * rather than as a plain EditText.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.cottacush.android.currencyedittext.CurrencyEditText;

public final class ImediateFragmentBinding implements ViewBinding {
  /**
   * Its LinearLayout type fixes getRoot's return type and the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountContent;

  @NonNull
  public final TextView amountTxt1;

  @NonNull
  public final TextView amountTxt2;

  @NonNull
  public final TextView amountTxt3;

  @NonNull
  public final TextView amountTxt4;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RelativeLayout codeContent;

  @NonNull
  public final Spinner codeSpinner;

  @NonNull
  public final ImageView dots;

  /**
   * Declared with the library type, so callers use its API without casting; the view under
   * edit_txt1 in this layout must be that class. home_fragment uses the same R.id.edit_txt1 for a
   * plain EditText, which works because each lookup is confined to the tree passed to bind.
   */
  @NonNull
  public final CurrencyEditText editTxt1;

  @NonNull
  public final ImageView flagIc;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView icQr;

  @NonNull
  public final RelativeLayout numberContent;

  @NonNull
  public final EditText phone;

  @NonNull
  public final FrameLayout progressCircular;

  /**
   * A separate child found by id, not the root: the root is a LinearLayout, while this field
   * requires a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView userName;

  /**
   * Private, so every instance comes through bind, which has already verified all twenty-six
   * views; nothing here re-checks them.
   */
  private ImediateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountContent, @NonNull TextView amountTxt1,
      @NonNull TextView amountTxt2, @NonNull TextView amountTxt3, @NonNull TextView amountTxt4,
      @NonNull Button btnSearch, @NonNull RelativeLayout codeContent,
      @NonNull Spinner codeSpinner, @NonNull ImageView dots, @NonNull CurrencyEditText editTxt1,
      @NonNull ImageView flagIc, @NonNull ImageView icBack, @NonNull ImageView icClear,
      @NonNull ImageView icInfo, @NonNull ImageView icQr, @NonNull RelativeLayout numberContent,
      @NonNull EditText phone, @NonNull FrameLayout progressCircular,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txtAmount, @NonNull TextView userName) {
    this.rootView = rootView;
    this.amountContent = amountContent;
    this.amountTxt1 = amountTxt1;
    this.amountTxt2 = amountTxt2;
    this.amountTxt3 = amountTxt3;
    this.amountTxt4 = amountTxt4;
    this.btnSearch = btnSearch;
    this.codeContent = codeContent;
    this.codeSpinner = codeSpinner;
    this.dots = dots;
    this.editTxt1 = editTxt1;
    this.flagIc = flagIc;
    this.icBack = icBack;
    this.icClear = icClear;
    this.icInfo = icInfo;
    this.icQr = icQr;
    this.numberContent = numberContent;
    this.phone = phone;
    this.progressCircular = progressCircular;
    this.rootLayout = rootLayout;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtAmount = txtAmount;
    this.userName = userName;
  }

  /**
   * Returns the view bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImediateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no LayoutParams from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImediateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the layout's root; the parent, if any, is used only to
    // build LayoutParams.
    View root = inflater.inflate(R.layout.imediate_fragment, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView itself is searched along with its
   * descendants, and it must be a LinearLayout.
   */
  @NonNull
  public static ImediateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the first in this sequence is
      // named; for example, with both phone and title missing, the message names phone.
      id = R.id.amount_content;
      LinearLayout amountContent = rootView.findViewById(id);
      if (amountContent == null) {
        break missingId;
      }

      id = R.id.amount_txt_1;
      TextView amountTxt1 = rootView.findViewById(id);
      if (amountTxt1 == null) {
        break missingId;
      }

      id = R.id.amount_txt_2;
      TextView amountTxt2 = rootView.findViewById(id);
      if (amountTxt2 == null) {
        break missingId;
      }

      id = R.id.amount_txt_3;
      TextView amountTxt3 = rootView.findViewById(id);
      if (amountTxt3 == null) {
        break missingId;
      }

      id = R.id.amount_txt_4;
      TextView amountTxt4 = rootView.findViewById(id);
      if (amountTxt4 == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.code_content;
      RelativeLayout codeContent = rootView.findViewById(id);
      if (codeContent == null) {
        break missingId;
      }

      id = R.id.code_spinner;
      Spinner codeSpinner = rootView.findViewById(id);
      if (codeSpinner == null) {
        break missingId;
      }

      id = R.id.dots;
      ImageView dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.edit_txt1;
      // The generic findViewById casts on assignment, so a different view class under edit_txt1
      // throws ClassCastException here rather than reaching the null check.
      CurrencyEditText editTxt1 = rootView.findViewById(id);
      if (editTxt1 == null) {
        break missingId;
      }

      id = R.id.flag_ic;
      ImageView flagIc = rootView.findViewById(id);
      if (flagIc == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_clear;
      ImageView icClear = rootView.findViewById(id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = rootView.findViewById(id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.ic_qr;
      ImageView icQr = rootView.findViewById(id);
      if (icQr == null) {
        break missingId;
      }

      id = R.id.number_content;
      RelativeLayout numberContent = rootView.findViewById(id);
      if (numberContent == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      FrameLayout progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root cast happens last, so a
      // missing id is always reported before a wrong root type.
      return new ImediateFragmentBinding((LinearLayout) rootView, amountContent, amountTxt1,
          amountTxt2, amountTxt3, amountTxt4, btnSearch, codeContent, codeSpinner, dots, editTxt1,
          flagIc, icBack, icClear, icInfo, icQr, numberContent, phone, progressCircular, rootLayout,
          title, toolbarContent, txt1, txt2, txt3, txtAmount, userName);
    }
    // id still holds the failing lookup's value; getResourceName yields the package:type/entry
    // form, for example com.syderel.weelpay:id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
