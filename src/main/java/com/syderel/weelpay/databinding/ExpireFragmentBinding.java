/*
 * Gives typed access to the eight child views of the expire_fragment layout, among them a Button,
 * a RelativeLayout, an ImageView and five TextViews. Either inflate method builds the tree and
 * defers to bind, which resolves each child by id in a fixed order and constructs the binding only
 * when all are present. Otherwise bind throws a NullPointerException naming the missing resource,
 * so no binding ever holds a null field.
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

public final class ExpireFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView support;

  /**
   * Private, so within this class instances come only from bind, which has already checked every
   * argument for null.
   */
  private ExpireFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull Button btnOk, @NonNull TextView cancel, @NonNull TextView description,
      @NonNull TextView header, @NonNull RelativeLayout headerTitle, @NonNull ImageView image,
      @NonNull TextView support) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnOk = btnOk;
    this.cancel = cancel;
    this.description = description;
    this.header = header;
    this.headerTitle = headerTitle;
    this.image = image;
    this.support = support;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpireFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to the parent by hand; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.expire_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpireFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so on a break id is the first absent view in this
    // order: amount, btn_ok, cancel, description, header, header_title, image, support. If only
    // support is missing, the seven earlier lookups succeed and the message names support.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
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
      // findViewById's result is cast to RelativeLayout on assignment, so a view of another class
      // under this id throws ClassCastException rather than taking the missing-view path.
      RelativeLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      return new ExpireFragmentBinding((RelativeLayout) rootView, amount, btnOk, cancel,
          description, header, headerTitle, image, support);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
