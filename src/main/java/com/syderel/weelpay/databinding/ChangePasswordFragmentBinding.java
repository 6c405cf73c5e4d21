/*
 * Wraps the change_password_fragment layout, whose RelativeLayout root holds fifteen views: three
 * EditText fields, four more RelativeLayouts, a button, a progress bar and six text views. The
 * inflate methods and a direct bind call all build the object through bind. bind finds every view
 * before calling the constructor, so each field is non-null once an instance exists. The fields
 * are final, so a binding stays tied to the root it was built from, and a fresh inflation needs a
 * fresh binding.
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

public final class ChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText curPass;

  @NonNull
  public final RelativeLayout currentPasswordContent;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final RelativeLayout newPasswordContent;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final EditText repeatPass;

  @NonNull
  public final RelativeLayout repeatPasswordContent;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView usernameError;

  /**
   * The constructor takes sixteen arguments, several of them of the same type (four
   * RelativeLayouts, six TextViews, three EditTexts). Swapped arguments of the same type still
   * compile, so bind must pass them in exactly this order.
   */
  private ChangePasswordFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText curPass,
      @NonNull RelativeLayout currentPasswordContent, @NonNull RelativeLayout headerTitle,
      @NonNull EditText newPass, @NonNull RelativeLayout newPasswordContent,
      @NonNull ProgressBar progressCircular, @NonNull EditText repeatPass,
      @NonNull RelativeLayout repeatPasswordContent, @NonNull TextView signUp,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView usernameError) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.curPass = curPass;
    this.currentPasswordContent = currentPasswordContent;
    this.headerTitle = headerTitle;
    this.newPass = newPass;
    this.newPasswordContent = newPasswordContent;
    this.progressCircular = progressCircular;
    this.repeatPass = repeatPass;
    this.repeatPasswordContent = repeatPasswordContent;
    this.signUp = signUp;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.usernameError = usernameError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent's layout params while leaving
    // attachment to attachToParent; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in alphabetical order of id name, and each step sets id first, so a break leaves
    // id naming the first absent view in that order.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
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

      id = R.id.new_pass;
      EditText newPass = rootView.findViewById(id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.new_password_content;
      RelativeLayout newPasswordContent = rootView.findViewById(id);
      if (newPasswordContent == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.repeat_pass;
      EditText repeatPass = rootView.findViewById(id);
      if (repeatPass == null) {
        break missingId;
      }

      id = R.id.repeat_password_content;
      RelativeLayout repeatPasswordContent = rootView.findViewById(id);
      if (repeatPasswordContent == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.username_error;
      TextView usernameError = rootView.findViewById(id);
      if (usernameError == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the cast throws ClassCastException when
      // rootView is not a RelativeLayout.
      return new ChangePasswordFragmentBinding((RelativeLayout) rootView, btnConfirm, curPass,
          currentPasswordContent, headerTitle, newPass, newPasswordContent, progressCircular,
          repeatPass, repeatPasswordContent, signUp, txt1, txt2, txt3, txt4, usernameError);
    }
    // Example: if new_pass and txt_3 are both missing, the check for new_pass breaks first, so
    // only new_pass is reported. Once that view exists again, a second run would report txt_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
