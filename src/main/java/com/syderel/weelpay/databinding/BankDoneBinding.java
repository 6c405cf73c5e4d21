/*
 * Binds the bank_done layout to six views, including a LottieAnimationView from the Lottie
 * library. inflate creates the tree and passes it to bind, which checks all six IDs in order and
 * constructs the binding only if every lookup succeeds.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;

public final class BankDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final TextView pinHeader;

  /**
   * Typed as LottieAnimationView, so the view with the splash ID must be that class or bind fails
   * with ClassCastException at the lookup.
   */
  @NonNull
  public final LottieAnimationView splash;

  @NonNull
  public final TextView txt2;

  /**
   * Called only from bind after all null checks, so every field is non-null.
   */
  private BankDoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull RelativeLayout headerTitle, @NonNull ImageView iconAdd,
      @NonNull TextView pinHeader, @NonNull LottieAnimationView splash, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.description = description;
    this.headerTitle = headerTitle;
    this.iconAdd = iconAdd;
    this.pinHeader = pinHeader;
    this.splash = splash;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view; attaching is then
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.bank_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDoneBinding bind(@NonNull View rootView) {
    int id;
    // If description is found but header_title is not, id holds R.id.header_title at the break and
    // the four later lookups never run.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.icon_add;
      ImageView iconAdd = rootView.findViewById(id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.pin_header;
      TextView pinHeader = rootView.findViewById(id);
      if (pinHeader == null) {
        break missingId;
      }

      id = R.id.splash;
      LottieAnimationView splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast makes a root that is not a RelativeLayout fail with ClassCastException.
      return new BankDoneBinding((RelativeLayout) rootView, description, headerTitle, iconAdd,
          pinHeader, splash, txt2);
    }
    // Only reached by a break; the resource name of the missing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
