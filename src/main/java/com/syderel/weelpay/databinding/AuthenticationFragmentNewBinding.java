/*
 * Binds the authentication_fragment_new layout, whose root is a RelativeLayout, to typed fields
 * including a RecyclerView and a FrameLayout. Both inflate overloads route through bind. bind
 * checks 12 ids in order, throws on the first one that is absent, and otherwise builds the
 * instance through the private constructor.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class AuthenticationFragmentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout, not a Button, despite its name. The view under btn_disable must be a
   * RelativeLayout or a subclass, and the same holds for btn_enabled.
   */
  @NonNull
  public final RelativeLayout btnDisable;

  @NonNull
  public final RelativeLayout btnEnabled;

  @NonNull
  public final Button btnSetup;

  @NonNull
  public final FrameLayout enableBg;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtDisable;

  @NonNull
  public final TextView txtEnable;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private AuthenticationFragmentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDisable, @NonNull RelativeLayout btnEnabled,
      @NonNull Button btnSetup, @NonNull FrameLayout enableBg, @NonNull ImageView icBack,
      @NonNull RecyclerView recycler, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txtDisable, @NonNull TextView txtEnable) {
    this.rootView = rootView;
    this.btnDisable = btnDisable;
    this.btnEnabled = btnEnabled;
    this.btnSetup = btnSetup;
    this.enableBg = enableBg;
    this.icBack = icBack;
    this.recycler = recycler;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtDisable = txtDisable;
    this.txtEnable = txtEnable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view below only when attachToParent is true. That path
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.authentication_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id throws here after any addView, so the root can be left attached to parent.
    return bind(root);
  }

  @NonNull
  public static AuthenticationFragmentNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Each id is set before its lookup, so a layout missing only recycler exits at the sixth
      // check and the message names recycler.
      id = R.id.btn_disable;
      RelativeLayout btnDisable = rootView.findViewById(id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.btn_enabled;
      RelativeLayout btnEnabled = rootView.findViewById(id);
      if (btnEnabled == null) {
        break missingId;
      }

      id = R.id.btn_setup;
      Button btnSetup = rootView.findViewById(id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.enable_bg;
      FrameLayout enableBg = rootView.findViewById(id);
      if (enableBg == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      // Looked up by R.id.txt1 and, below, R.id.txt2, not by the R.id.txt_1 and R.id.txt_2 ids the
      // other bindings here use. The layout must declare these exact names.
      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_disable;
      TextView txtDisable = rootView.findViewById(id);
      if (txtDisable == null) {
        break missingId;
      }

      id = R.id.txt_enable;
      TextView txtEnable = rootView.findViewById(id);
      if (txtEnable == null) {
        break missingId;
      }

      // The cast runs only after all 12 lookups; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new AuthenticationFragmentNewBinding((RelativeLayout) rootView, btnDisable, btnEnabled,
          btnSetup, enableBg, icBack, recycler, title, toolbarContent, txt1, txt2, txtDisable,
          txtEnable);
    }
    // Turns the failing id into its full resource name, so the message names the view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
