/*
 * Gives typed access to the views of the argentina_bank_specific_items layout, whose root must be
 * a RelativeLayout. It holds two alike groups, cbu and tax, each made of an EditText, a
 * RelativeLayout and a Material Components TextInputLayout, all found by id in bind. Either
 * inflate overload inflates the layout and hands the root to bind, which throws naming the first
 * id it cannot find. Fields are final and set once in the private constructor.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ArgentinaBankSpecificItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText cbu;

  @NonNull
  public final RelativeLayout cbuContent;

  /**
   * bind assigns the generic findViewById result to this type, so a view under cbu_txt of another
   * class makes bind throw ClassCastException rather than report a missing id.
   */
  @NonNull
  public final TextInputLayout cbuTxt;

  @NonNull
  public final EditText tax;

  @NonNull
  public final RelativeLayout taxContent;

  @NonNull
  public final TextInputLayout taxTxt;

  private ArgentinaBankSpecificItemsBinding(@NonNull RelativeLayout rootView, @NonNull EditText cbu,
      @NonNull RelativeLayout cbuContent, @NonNull TextInputLayout cbuTxt, @NonNull EditText tax,
      @NonNull RelativeLayout taxContent, @NonNull TextInputLayout taxTxt) {
    this.rootView = rootView;
    this.cbu = cbu;
    this.cbuContent = cbuContent;
    this.cbuTxt = cbuTxt;
    this.tax = tax;
    this.taxContent = taxContent;
    this.taxTxt = taxTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgentinaBankSpecificItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; addView attaches the root, and it needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static ArgentinaBankSpecificItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.argentina_bank_specific_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run through the cbu group first, then the tax group; if cbu_txt and tax are both
   * absent, the message names cbu_txt.
   */
  @NonNull
  public static ArgentinaBankSpecificItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbu;
      EditText cbu = rootView.findViewById(id);
      if (cbu == null) {
        break missingId;
      }

      id = R.id.cbu_content;
      RelativeLayout cbuContent = rootView.findViewById(id);
      if (cbuContent == null) {
        break missingId;
      }

      id = R.id.cbu_txt;
      TextInputLayout cbuTxt = rootView.findViewById(id);
      if (cbuTxt == null) {
        break missingId;
      }

      id = R.id.tax;
      EditText tax = rootView.findViewById(id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax_content;
      RelativeLayout taxContent = rootView.findViewById(id);
      if (taxContent == null) {
        break missingId;
      }

      id = R.id.tax_txt;
      TextInputLayout taxTxt = rootView.findViewById(id);
      if (taxTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ArgentinaBankSpecificItemsBinding((RelativeLayout) rootView, cbu, cbuContent,
          cbuTxt, tax, taxContent, taxTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
