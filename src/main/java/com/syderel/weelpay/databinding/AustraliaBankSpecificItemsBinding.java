/*
 * Gives typed access to the views of the australia_bank_specific_items layout, whose root must be
 * a RelativeLayout. It holds two alike groups, bsd and swift, each made of an EditText, a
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

public final class AustraliaBankSpecificItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bsd;

  @NonNull
  public final RelativeLayout bsdContent;

  /**
   * bind assigns the generic findViewById result to this type, so a view under bsd_txt of another
   * class makes bind throw ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final TextInputLayout bsdTxt;

  @NonNull
  public final EditText swift;

  @NonNull
  public final RelativeLayout swiftContent;

  @NonNull
  public final TextInputLayout swiftTxt;

  private AustraliaBankSpecificItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bsd, @NonNull RelativeLayout bsdContent, @NonNull TextInputLayout bsdTxt,
      @NonNull EditText swift, @NonNull RelativeLayout swiftContent,
      @NonNull TextInputLayout swiftTxt) {
    this.rootView = rootView;
    this.bsd = bsd;
    this.bsdContent = bsdContent;
    this.bsdTxt = bsdTxt;
    this.swift = swift;
    this.swiftContent = swiftContent;
    this.swiftTxt = swiftTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static AustraliaBankSpecificItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AustraliaBankSpecificItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the root, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.australia_bank_specific_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run through the bsd group first, then the swift group; if bsd_content is absent, the
   * block exits at the second lookup and the message names bsd_content.
   */
  @NonNull
  public static AustraliaBankSpecificItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bsd;
      EditText bsd = rootView.findViewById(id);
      if (bsd == null) {
        break missingId;
      }

      id = R.id.bsd_content;
      RelativeLayout bsdContent = rootView.findViewById(id);
      if (bsdContent == null) {
        break missingId;
      }

      id = R.id.bsd_txt;
      TextInputLayout bsdTxt = rootView.findViewById(id);
      if (bsdTxt == null) {
        break missingId;
      }

      id = R.id.swift;
      EditText swift = rootView.findViewById(id);
      if (swift == null) {
        break missingId;
      }

      id = R.id.swift_content;
      RelativeLayout swiftContent = rootView.findViewById(id);
      if (swiftContent == null) {
        break missingId;
      }

      id = R.id.swift_txt;
      TextInputLayout swiftTxt = rootView.findViewById(id);
      if (swiftTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after every lookup succeeded.
      return new AustraliaBankSpecificItemsBinding((RelativeLayout) rootView, bsd, bsdContent,
          bsdTxt, swift, swiftContent, swiftTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
