/*
 * Binds the views of the sign_up layout to typed, final fields. The inflate overloads inflate the
 * layout and pass the root to bind, which looks up each required child by id and builds the object
 * only when every lookup succeeds. The root must be a RelativeLayout and is exposed twice: through
 * getRoot, and as the public rootLayout field, which is taken from the root itself rather than
 * found by id. Any missing view stops binding with a NullPointerException naming that id.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and assigned once, so an instance stays tied to the one sign_up tree it was
 * bound from.
 */
public final class SignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountTxt;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout codeContent;

  @NonNull
  public final Spinner codeSpinner;

  @NonNull
  public final ImageView flagIc;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final RelativeLayout numberContent;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Same object as rootView, not a separate child, so changing its params or visibility affects
   * the whole tree returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final LinearLayout termsContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txtForgotPass;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtSignIn;

  @NonNull
  public final TextView txtTerms;

  /**
   * A Material TextInputLayout bound on its own, separate from userNameEdit; neither is reached
   * through the other.
   */
  @NonNull
  public final TextInputLayout userName;

  @NonNull
  public final RelativeLayout userNameContent;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final TextView usernameError;

  /**
   * Private and reached only from bind after every lookup has succeeded, which keeps each public
   * field non-null.
   */
  private SignUpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout accountTxt,
      @NonNull Button btnNext, @NonNull RelativeLayout codeContent, @NonNull Spinner codeSpinner,
      @NonNull ImageView flagIc, @NonNull RelativeLayout headerTitle,
      @NonNull RelativeLayout numberContent, @NonNull EditText phone, @NonNull TextView phoneError,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rootLayout,
      @NonNull TextView signUp, @NonNull LinearLayout termsContent, @NonNull TextView title,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt5,
      @NonNull TextView txtForgotPass, @NonNull TextView txtPolicy, @NonNull TextView txtSignIn,
      @NonNull TextView txtTerms, @NonNull TextInputLayout userName,
      @NonNull RelativeLayout userNameContent, @NonNull EditText userNameEdit,
      @NonNull TextView usernameError) {
    this.rootView = rootView;
    this.accountTxt = accountTxt;
    this.btnNext = btnNext;
    this.codeContent = codeContent;
    this.codeSpinner = codeSpinner;
    this.flagIc = flagIc;
    this.headerTitle = headerTitle;
    this.numberContent = numberContent;
    this.phone = phone;
    this.phoneError = phoneError;
    this.progressCircular = progressCircular;
    this.rootLayout = rootLayout;
    this.signUp = signUp;
    this.termsContent = termsContent;
    this.title = title;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt5 = txt5;
    this.txtForgotPass = txtForgotPass;
    this.txtPolicy = txtPolicy;
    this.txtSignIn = txtSignIn;
    this.txtTerms = txtTerms;
    this.userName = userName;
    this.userNameContent = userNameContent;
    this.userNameEdit = userNameEdit;
    this.usernameError = usernameError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the sign_up root itself; a non-null
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.sign_up, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in the lookup order below, or
   * ClassCastException if the root is not a RelativeLayout or a found view has another class than
   * its field.
   */
  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first missing one, reports its id.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the failed lookup,
    // so the code after it runs only on failure; success returns from inside.
    missingId: {
      // Lookups go in alphabetical order of id name, so with both phone and title missing, the
      // error names phone.
      id = R.id.account_txt;
      LinearLayout accountTxt = rootView.findViewById(id);
      if (accountTxt == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.code_content;
      RelativeLayout codeContent = rootView.findViewById(id);
      if (codeContent == null) {
        break missingId;
      }

      id = R.id.code_spinner;
      Spinner codeSpinner = rootView.findViewById(id);
      if (codeSpinner == null) {
        break missingId;
      }

      id = R.id.flag_ic;
      ImageView flagIc = rootView.findViewById(id);
      if (flagIc == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.number_content;
      RelativeLayout numberContent = rootView.findViewById(id);
      if (numberContent == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_error;
      TextView phoneError = rootView.findViewById(id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so a root of another class throws
      // ClassCastException at this point, before the lookups that follow, and never reaches the
      // missing-id report.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sign_up;
      TextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.terms_content;
      LinearLayout termsContent = rootView.findViewById(id);
      if (termsContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      id = R.id.txt_5;
      TextView txt5 = rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_forgot_pass;
      TextView txtForgotPass = rootView.findViewById(id);
      if (txtForgotPass == null) {
        break missingId;
      }

      id = R.id.txt_policy;
      TextView txtPolicy = rootView.findViewById(id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txt_sign_in;
      TextView txtSignIn = rootView.findViewById(id);
      if (txtSignIn == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.user_name;
      // Looked up as the Material TextInputLayout, so the layout must use that class or a subclass
      // under user_name.
      TextInputLayout userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_content;
      RelativeLayout userNameContent = rootView.findViewById(id);
      if (userNameContent == null) {
        break missingId;
      }

      id = R.id.user_name_edit;
      EditText userNameEdit = rootView.findViewById(id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.username_error;
      TextView usernameError = rootView.findViewById(id);
      if (usernameError == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; both it and rootLayout refer to the same view.
      return new SignUpBinding((RelativeLayout) rootView, accountTxt, btnNext, codeContent,
          codeSpinner, flagIc, headerTitle, numberContent, phone, phoneError, progressCircular,
          rootLayout, signUp, termsContent, title, txt1, txt2, txt5, txtForgotPass, txtPolicy,
          txtSignIn, txtTerms, userName, userNameContent, userNameEdit, usernameError);
    }
    // id holds the failed lookup's id; getResourceName gives its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
