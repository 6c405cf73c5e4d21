/*
 * Holds typed references to the views of the fragment_two_factor_authentication_disable layout,
 * built the same way: inflate inflates the layout and passes its root to bind. bind looks up each
 * child by ID and calls the private constructor only if all were found. The root must be a
 * RelativeLayout, and that same view serves both as getRoot and as the public rootLayout field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The Binding class generated from XML file res/layout/fragment_two_factor_authentication_disable.xml.
 */
public final class FragmentTwoFactorAuthenticationDisableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAuthenticate;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView infoText;

  /**
   * Same object as the private rootView; bind takes it from the root directly instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextInputLayout towFactorToken;

  @NonNull
  public final TextInputEditText towFactorTokenEd;

  /**
   * Private; the only caller is bind, which passes the root twice, as rootView and as rootLayout.
   */
  private FragmentTwoFactorAuthenticationDisableBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAuthenticate, @NonNull TextView errorTxt, @NonNull ImageView icBack,
      @NonNull TextView infoText, @NonNull RelativeLayout rootLayout, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextInputLayout towFactorToken,
      @NonNull TextInputEditText towFactorTokenEd) {
    this.rootView = rootView;
    this.btnAuthenticate = btnAuthenticate;
    this.errorTxt = errorTxt;
    this.icBack = icBack;
    this.infoText = infoText;
    this.rootLayout = rootLayout;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.towFactorToken = towFactorToken;
    this.towFactorTokenEd = towFactorTokenEd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoFactorAuthenticationDisableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that inflate returns the layout root, then adds it to parent by
   * hand when asked; parent must then be non-null because it is dereferenced.
   */
  @NonNull
  public static FragmentTwoFactorAuthenticationDisableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_two_factor_authentication_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in this order and stops at the first absent one, throwing a
   * NullPointerException that names it by resource name; when none is absent, it returns a new
   * binding over the found views.
   */
  @NonNull
  public static FragmentTwoFactorAuthenticationDisableBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_authenticate;
      Button btnAuthenticate = rootView.findViewById(id);
      if (btnAuthenticate == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = rootView.findViewById(id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // No lookup and no null check: the root is the rootLayout view, so this cast, not
      // findViewById, is what fails with a ClassCastException if the root is some other type.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      id = R.id.tow_factor_token;
      TextInputLayout towFactorToken = rootView.findViewById(id);
      if (towFactorToken == null) {
        break missingId;
      }

      id = R.id.tow_factor_token_ed;
      TextInputEditText towFactorTokenEd = rootView.findViewById(id);
      if (towFactorTokenEd == null) {
        break missingId;
      }

      return new FragmentTwoFactorAuthenticationDisableBinding((RelativeLayout) rootView,
          btnAuthenticate, errorTxt, icBack, infoText, rootLayout, title, toolbarContent,
          towFactorToken, towFactorTokenEd);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
