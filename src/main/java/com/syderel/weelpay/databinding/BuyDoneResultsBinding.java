/*
 * Gives direct, typed access to the seven views of the buy_done_results layout, whose root is a
 * RelativeLayout. Whether it starts from a fresh inflation or an existing root, every object comes
 * out of bind. bind resolves every view before constructing, so no public field is ever null, and
 * a missing view aborts the whole binding with an exception.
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
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class BuyDoneResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView moneyTrouble;

  @NonNull
  public final TextView support;

  private BuyDoneResultsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull TextView description, @NonNull TextView header,
      @NonNull RelativeLayout headerTitle, @NonNull ImageView image,
      @NonNull TextView moneyTrouble, @NonNull TextView support) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.description = description;
    this.header = header;
    this.headerTitle = headerTitle;
    this.image = image;
    this.moneyTrouble = moneyTrouble;
    this.support = support;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyDoneResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root is created detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDoneResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.buy_done_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyDoneResultsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup so that, after a break, it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.money_trouble;
      TextView moneyTrouble = rootView.findViewById(id);
      if (moneyTrouble == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      // All seven lookups passed; the cast assumes rootView is this layout's RelativeLayout root
      // and throws ClassCastException otherwise.
      return new BuyDoneResultsBinding((RelativeLayout) rootView, btnOk, description, header,
          headerTitle, image, moneyTrouble, support);
    }
    // Example: if every view up to image exists but money_trouble does not, id is
    // R.id.money_trouble and getResourceName turns it into the readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
