/*
 * Wraps the offer_filter layout so callers reach its views through typed final fields instead of
 * repeated lookups. An instance comes only from inflate or bind: inflate builds the tree from
 * R.layout.offer_filter and hands its root to bind. bind resolves twelve child ids, reuses the
 * root itself as rootLayout2, and passes everything to the private constructor. After that the
 * object holds fixed references, and getRoot returns the LinearLayout root that a screen places on
 * display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.cottacush.android.currencyedittext.CurrencyEditText;

public final class OfferFilterBinding implements ViewBinding {
  /**
   * Kept private; outside code reaches the same LinearLayout through getRoot, and rootLayout2
   * points to the identical object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final CurrencyEditText editTxt1;

  @NonNull
  public final CurrencyEditText editTxt2;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout minmxContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same instance as
   * rootView and never triggers the missing-view error.
   */
  @NonNull
  public final LinearLayout rootLayout2;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final Button txtComplete;

  /**
   * Private so that every instance passes through bind, which has already checked each view is
   * non-null; the constructor only stores the references.
   */
  private OfferFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull Button btnClear, @NonNull TextView currencyText, @NonNull CurrencyEditText editTxt1,
      @NonNull CurrencyEditText editTxt2, @NonNull TextView header, @NonNull ImageView icBack,
      @NonNull LinearLayout minmxContent, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout rootLayout2,
      @NonNull RelativeLayout toolbarContainer, @NonNull Button txtComplete) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.btnClear = btnClear;
    this.currencyText = currencyText;
    this.editTxt1 = editTxt1;
    this.editTxt2 = editTxt2;
    this.header = header;
    this.icBack = icBack;
    this.minmxContent = minmxContent;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.rootLayout2 = rootLayout2;
    this.toolbarContainer = toolbarContainer;
    this.txtComplete = txtComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root's layout parameters are not resolved
    // against any container and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and attaching is done by addView below. Passing
    // parent still lets the inflater build layout params suited to that container. When
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.offer_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search in id before calling findViewById, so a break
    // leaves id naming exactly the view that came back null. Because the order is fixed, only the
    // first absent view is reported. A view whose type differs from the declared local fails with
    // ClassCastException instead.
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

      // The root must be a LinearLayout; any other root type throws ClassCastException here,
      // before toolbar_container and txt_complete are checked.
      LinearLayout rootLayout2 = (LinearLayout) rootView;

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      Button txtComplete = rootView.findViewById(id);
      if (txtComplete == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the second cast of rootView yields the
      // same object already stored as rootLayout2.
      return new OfferFilterBinding((LinearLayout) rootView, amountText, btnClear, currencyText,
          editTxt1, editTxt2, header, icBack, minmxContent, recycler, rootLayout, rootLayout2,
          toolbarContainer, txtComplete);
    }
    // Runs only after a break. For example, if header is absent but the five views checked before
    // it exist, id still holds R.id.header, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
