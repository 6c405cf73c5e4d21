/*
 * Binds the eight views of the confirm_pass layout, with a RelativeLayout root, into public final
 * fields. Instances are built only by bind, either directly on an existing root or after one of
 * the inflate methods. bind locates each view before constructing, so no field holds null, and a
 * layout missing any id throws instead.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class ConfirmPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText curPass;

  @NonNull
  public final RelativeLayout currentPasswordContent;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final TextView passError;

  @NonNull
  public final TextView pinHeader;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView txt1;

  private ConfirmPassBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull EditText curPass, @NonNull RelativeLayout currentPasswordContent,
      @NonNull RelativeLayout headerTitle, @NonNull TextView passError,
      @NonNull TextView pinHeader, @NonNull ProgressBar progressCircular,
      @NonNull TextView txt1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.curPass = curPass;
    this.currentPasswordContent = currentPasswordContent;
    this.headerTitle = headerTitle;
    this.passError = passError;
    this.pinHeader = pinHeader;
    this.progressCircular = progressCircular;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView, not the inflater, so parent only lends layout params to
    // the inflation. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.confirm_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPassBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Several ids here (cur_pass, current_password_content, header_title, progress_circular,
    // txt_1) also appear in the change_password_fragment binding. That causes no clash, because
    // findViewById searches only this rootView and its descendants.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cur_pass;
      EditText curPass = rootView.findViewById(id);
      if (curPass == null) {
        break missingId;
      }

      id = R.id.current_password_content;
      RelativeLayout currentPasswordContent = rootView.findViewById(id);
      if (currentPasswordContent == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.pass_error;
      TextView passError = rootView.findViewById(id);
      if (passError == null) {
        break missingId;
      }

      id = R.id.pin_header;
      TextView pinHeader = rootView.findViewById(id);
      if (pinHeader == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      // All eight views were found; the RelativeLayout cast throws ClassCastException if rootView
      // is some other view type.
      return new ConfirmPassBinding((RelativeLayout) rootView, btnNext, curPass,
          currentPasswordContent, headerTitle, passError, pinHeader, progressCircular, txt1);
    }
    // Example: if pass_error is missing but btn_next, cur_pass, current_password_content and
    // header_title exist, id is R.id.pass_error. The message reports that name even if pin_header
    // is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
