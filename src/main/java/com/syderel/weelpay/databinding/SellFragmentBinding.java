/*
 * Binds the sell_fragment layout to typed references: the root RelativeLayout plus twenty-five
 * child views, among them a CurrencyEditText, a ProgressBar and a RecyclerView. inflate builds the
 * view tree from the layout resource, attaches it to a parent if asked, and passes it to bind.
 * bind looks up every child by id in a fixed order, stops at the first one not found and throws
 * with that id's resource name. The private constructor runs only when all are found, so every
 * public field of a built binding is non-null, and callers show getRoot and reach children through
 * the fields.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.cottacush.android.currencyedittext.CurrencyEditText;

public final class SellFragmentBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addContent;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final LinearLayout amountContent;

  @NonNull
  public final TextView amountError;

  @NonNull
  public final TextView amountTxt1;

  @NonNull
  public final TextView amountTxt2;

  @NonNull
  public final TextView amountTxt3;

  @NonNull
  public final TextView amountTxt4;

  @NonNull
  public final RelativeLayout bankContent;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout container5;

  @NonNull
  public final ImageView dots;

  /**
   * Typed as the library's CurrencyEditText, so the view under edit_txt1 in the layout must be
   * that class or a subclass. The generic result of findViewById is cast on assignment in bind,
   * and a plain EditText there would throw ClassCastException.
   */
  @NonNull
  public final CurrencyEditText editTxt1;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Looked up by id and kept apart from rootView, but findViewById also matches the view it is
   * called on, so both fields hold the same object if the root itself carries the root_layout id.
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
  public final TextView txt7;

  @NonNull
  public final TextView txtAmount;

  /**
   * Private, so instances come only from bind, which passes arguments in the same order as these
   * parameters. Adding a view means adding a field, a parameter, an assignment and a lookup, with
   * the argument order in the call kept aligned.
   */
  private SellFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addContent, @NonNull TextView addTxt,
      @NonNull LinearLayout amountContent, @NonNull TextView amountError,
      @NonNull TextView amountTxt1, @NonNull TextView amountTxt2, @NonNull TextView amountTxt3,
      @NonNull TextView amountTxt4, @NonNull RelativeLayout bankContent, @NonNull Button btnSearch,
      @NonNull LinearLayout container5, @NonNull ImageView dots,
      @NonNull CurrencyEditText editTxt1, @NonNull ImageView icBack, @NonNull ImageView icClear,
      @NonNull ImageView icNotification, @NonNull ImageView icon,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView txt1, @NonNull TextView txt7,
      @NonNull TextView txtAmount) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.addTxt = addTxt;
    this.amountContent = amountContent;
    this.amountError = amountError;
    this.amountTxt1 = amountTxt1;
    this.amountTxt2 = amountTxt2;
    this.amountTxt3 = amountTxt3;
    this.amountTxt4 = amountTxt4;
    this.bankContent = bankContent;
    this.btnSearch = btnSearch;
    this.container5 = container5;
    this.dots = dots;
    this.editTxt1 = editTxt1;
    this.icBack = icBack;
    this.icClear = icClear;
    this.icNotification = icNotification;
    this.icon = icon;
    this.progressCircular = progressCircular;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txt1 = txt1;
    this.txt7 = txt7;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. Attaching happens
    // below only on request, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sell_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true the root is added to parent before bind runs, so a failed lookup
    // throws after the view is already inside parent.
    return bind(root);
  }

  @NonNull
  public static SellFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups follow the constructor's parameter order, and the first failure ends the block. For
    // example, if amount_txt_3 is absent, the six lookups from add_content through amount_txt_2
    // succeed, and id is set to R.id.amount_txt_3 before the break. Later views such as txt_amount
    // are never looked up, so only that one id is reported.
    missingId: {
      id = R.id.add_content;
      RelativeLayout addContent = rootView.findViewById(id);
      if (addContent == null) {
        break missingId;
      }

      id = R.id.add_txt;
      TextView addTxt = rootView.findViewById(id);
      if (addTxt == null) {
        break missingId;
      }

      id = R.id.amount_content;
      LinearLayout amountContent = rootView.findViewById(id);
      if (amountContent == null) {
        break missingId;
      }

      id = R.id.amount_error;
      TextView amountError = rootView.findViewById(id);
      if (amountError == null) {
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

      id = R.id.bank_content;
      RelativeLayout bankContent = rootView.findViewById(id);
      if (bankContent == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container_5;
      LinearLayout container5 = rootView.findViewById(id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.dots;
      ImageView dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.edit_txt1;
      CurrencyEditText editTxt1 = rootView.findViewById(id);
      if (editTxt1 == null) {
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

      id = R.id.ic_notification;
      ImageView icNotification = rootView.findViewById(id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      id = R.id.txt_7;
      TextView txt7 = rootView.findViewById(id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups return non-null. The cast requires the root
      // view passed in to be a RelativeLayout; otherwise ClassCastException is thrown here instead
      // of the missing-view error.
      return new SellFragmentBinding((RelativeLayout) rootView, addContent, addTxt, amountContent,
          amountError, amountTxt1, amountTxt2, amountTxt3, amountTxt4, bankContent, btnSearch,
          container5, dots, editTxt1, icBack, icClear, icNotification, icon, progressCircular,
          recycler, rootLayout, title, toolbarContent, txt1, txt7, txtAmount);
    }
    // getResourceName gives the id in package:type/name form, such as
    // com.syderel.weelpay:id/txt_amount, so the message names the layout's view and not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, in keeping with its @NonNull result; a missing view always surfaces
    // as this exception with the id's name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
