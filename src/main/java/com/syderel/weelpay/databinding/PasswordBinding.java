/*
 * Binds the password layout, rooted at a RelativeLayout, to eleven typed view references: one
 * Button, two EditTexts, three RelativeLayout containers and five TextViews. inflate builds the
 * tree from R.layout.password, attaches it only on request, and passes the root to bind. bind
 * looks up each id in a fixed order and either builds the binding or throws an exception naming
 * the first missing view. The references are final, so code reading the two EditTexts always reads
 * the tree this binding was made from.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class PasswordBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, matching the cast that bind applies to
   * its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText createPassword;

  @NonNull
  public final RelativeLayout createPasswordContainer;

  @NonNull
  public final TextView createPasswordTitle;

  @NonNull
  public final RelativeLayout createPasswordTitleContainer;

  @NonNull
  public final EditText repeatPassword;

  @NonNull
  public final RelativeLayout repeatPasswordContainer;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  /**
   * Only bind calls this, after verifying every view exists, so each stored field is non-null.
   */
  private PasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText createPassword, @NonNull RelativeLayout createPasswordContainer,
      @NonNull TextView createPasswordTitle,
      @NonNull RelativeLayout createPasswordTitleContainer, @NonNull EditText repeatPassword,
      @NonNull RelativeLayout repeatPasswordContainer, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.createPassword = createPassword;
    this.createPasswordContainer = createPasswordContainer;
    this.createPasswordTitle = createPasswordTitle;
    this.createPasswordTitleContainer = createPasswordTitleContainer;
    this.repeatPassword = repeatPassword;
    this.repeatPasswordContainer = repeatPasswordContainer;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the root's layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and addView below handles attaching. That path requires a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id in id, so breaking out leaves the id of the absent view for
    // the error below. For example, if repeat_password is missing, the five earlier lookups pass
    // and id holds R.id.repeat_password. The views after it, such as txt_1 to txt_4, are never
    // searched.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.create_password;
      EditText createPassword = rootView.findViewById(id);
      if (createPassword == null) {
        break missingId;
      }

      id = R.id.create_password_container;
      RelativeLayout createPasswordContainer = rootView.findViewById(id);
      if (createPasswordContainer == null) {
        break missingId;
      }

      id = R.id.create_password_title;
      TextView createPasswordTitle = rootView.findViewById(id);
      if (createPasswordTitle == null) {
        break missingId;
      }

      id = R.id.create_password_title_container;
      RelativeLayout createPasswordTitleContainer = rootView.findViewById(id);
      if (createPasswordTitleContainer == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      EditText repeatPassword = rootView.findViewById(id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.repeat_password_container;
      RelativeLayout repeatPasswordContainer = rootView.findViewById(id);
      if (repeatPasswordContainer == null) {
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

      // Reached only when all eleven views were found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new PasswordBinding((RelativeLayout) rootView, btnConfirm, createPassword,
          createPasswordContainer, createPasswordTitle, createPasswordTitleContainer,
          repeatPassword, repeatPasswordContainer, txt1, txt2, txt3, txt4);
    }
    // Reached only through a break. The message names the resource of the first missing id, not
    // every id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
