/*
 * Binds the store_filter layout, whose root is a RelativeLayout, to nine typed view fields, among
 * them a TagFlowLayout from an outside flow-layout library and a NestedScrollView. inflate creates
 * the root and leaves attaching to a manual addView. bind then resolves each id in turn and either
 * builds the object or throws a NullPointerException naming the first missing id.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class StoreFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final RecyclerView countryRecycler;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView currencyText;

  /**
   * Typed as TagFlowLayout, so the view under flow_layout must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final NestedScrollView tagScroll;

  /**
   * Declared as a Button, so the view under txt_complete must be one for bind's cast to succeed.
   */
  @NonNull
  public final Button txtComplete;

  /**
   * Private; bind calls it once all nine lookups have found their views.
   */
  private StoreFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull RecyclerView countryRecycler, @NonNull TextView countryText,
      @NonNull TextView currencyText, @NonNull TagFlowLayout flowLayout, @NonNull TextView header,
      @NonNull ImageView icBack, @NonNull NestedScrollView tagScroll, @NonNull Button txtComplete) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.countryRecycler = countryRecycler;
    this.countryText = countryText;
    this.currencyText = currencyText;
    this.flowLayout = flowLayout;
    this.header = header;
    this.icBack = icBack;
    this.tagScroll = tagScroll;
    this.txtComplete = txtComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching is the addView
    // step, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.store_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here to the error path, with id left on the id that was not found.
    missingId: {
      // Order matters only for reporting. With btn_clear and tag_scroll both absent, the message
      // names btn_clear, the first one looked up.
      id = R.id.btn_clear;
      Button btnClear = (Button) rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.country_recycler;
      RecyclerView countryRecycler = (RecyclerView) rootView.findViewById(id);
      if (countryRecycler == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = (TextView) rootView.findViewById(id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = (TextView) rootView.findViewById(id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = (TagFlowLayout) rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tag_scroll;
      NestedScrollView tagScroll = (NestedScrollView) rootView.findViewById(id);
      if (tagScroll == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      Button txtComplete = (Button) rootView.findViewById(id);
      if (txtComplete == null) {
        break missingId;
      }

      return new StoreFilterBinding((RelativeLayout) rootView, btnClear, countryRecycler,
          countryText, currencyText, flowLayout, header, icBack, tagScroll, txtComplete);
    }
    // Resolves the numeric id to a name ending in :id/ plus the entry, for example
    // :id/flow_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
