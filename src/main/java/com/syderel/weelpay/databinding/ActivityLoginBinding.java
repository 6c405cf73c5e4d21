/*
 * Maps the thirty views of the activity_login layout to typed, non-null fields. These include
 * phone and country-code inputs, username and password fields with their error labels, terms and
 * policy links, a progress indicator and a content frame. inflate creates the tree and delegates
 * to bind. bind looks up each view by id in a fixed order and either returns a fully populated
 * instance or throws for the first id it cannot find. The instance holds only references and keeps
 * no other state.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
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
  public final FrameLayout contentFrame;

  @NonNull
  public final EditText createPassword;

  @NonNull
  public final RelativeLayout createPasswordContainer;

  @NonNull
  public final ImageView flagIc;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final RelativeLayout numberContent;

  @NonNull
  public final TextView passError;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Filled from the root itself rather than by id, so it is identical to getRoot() and needs no id
   * in the layout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout termsContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txtAnd;

  @NonNull
  public final TextView txtForgotPass;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final TextView txtTerms;

  /**
   * The TextInputLayout wrapper. The editable text sits in userNameEdit, which bind finds under
   * its own id rather than through this field.
   */
  @NonNull
  public final TextInputLayout userName;

  @NonNull
  public final RelativeLayout userNameContent;

  /**
   * Typed as the Material TextInputEditText. Reading or setting the username text goes through
   * this field, not through userName.
   */
  @NonNull
  public final TextInputEditText userNameEdit;

  @NonNull
  public final TextView usernameError;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountTxt, @NonNull Button btnNext,
      @NonNull RelativeLayout codeContent, @NonNull Spinner codeSpinner,
      @NonNull FrameLayout contentFrame, @NonNull EditText createPassword,
      @NonNull RelativeLayout createPasswordContainer, @NonNull ImageView flagIc,
      @NonNull TextView header, @NonNull RelativeLayout headerTitle,
      @NonNull RelativeLayout numberContent, @NonNull TextView passError, @NonNull EditText phone,
      @NonNull TextView phoneError, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout termsContent,
      @NonNull TextView title, @NonNull TextView txt1, @NonNull TextView txt5,
      @NonNull TextView txtAnd, @NonNull TextView txtForgotPass, @NonNull TextView txtPolicy,
      @NonNull TextView txtSignUp, @NonNull TextView txtTerms, @NonNull TextInputLayout userName,
      @NonNull RelativeLayout userNameContent, @NonNull TextInputEditText userNameEdit,
      @NonNull TextView usernameError) {
    // Only bind calls this private constructor, after every lookup has returned non-null. That is
    // what makes the @NonNull marks on the fields hold.
    this.rootView = rootView;
    this.accountTxt = accountTxt;
    this.btnNext = btnNext;
    this.codeContent = codeContent;
    this.codeSpinner = codeSpinner;
    this.contentFrame = contentFrame;
    this.createPassword = createPassword;
    this.createPasswordContainer = createPasswordContainer;
    this.flagIc = flagIc;
    this.header = header;
    this.headerTitle = headerTitle;
    this.numberContent = numberContent;
    this.passError = passError;
    this.phone = phone;
    this.phoneError = phoneError;
    this.progressCircular = progressCircular;
    this.rootLayout = rootLayout;
    this.termsContent = termsContent;
    this.title = title;
    this.txt1 = txt1;
    this.txt5 = txt5;
    this.txtAnd = txtAnd;
    this.txtForgotPass = txtForgotPass;
    this.txtPolicy = txtPolicy;
    this.txtSignUp = txtSignUp;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container LayoutParams and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the inflater would then return parent instead of the
    // layout root. parent only shapes the LayoutParams. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each step records its id before looking it up. With account_txt through code_spinner present
    // and content_frame absent, the block exits with id equal to R.id.content_frame, and the
    // twenty-six lookups listed after it never run.
    missingId: {
      id = R.id.account_txt;
      // findViewById searches the whole tree, root included, and returns a match of any type. A
      // view whose id matches but whose class does not fit the local's type throws
      // ClassCastException here instead of being reported missing.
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

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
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

      id = R.id.flag_ic;
      ImageView flagIc = rootView.findViewById(id);
      if (flagIc == null) {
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

      id = R.id.number_content;
      RelativeLayout numberContent = rootView.findViewById(id);
      if (numberContent == null) {
        break missingId;
      }

      id = R.id.pass_error;
      TextView passError = rootView.findViewById(id);
      if (passError == null) {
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

      // No lookup and no null check: the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException at this point, after the fourteen earlier
      // lookups.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Lookups resume after the cast, so a missing terms_content is still reported with its own
      // id, not with any root id.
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

      id = R.id.txt_5;
      TextView txt5 = rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_and;
      TextView txtAnd = rootView.findViewById(id);
      if (txtAnd == null) {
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

      id = R.id.txt_sign_up;
      TextView txtSignUp = rootView.findViewById(id);
      if (txtSignUp == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      // The wrapper and its inner edit field are checked separately. A layout that keeps user_name
      // but renames user_name_edit fails two steps later, naming user_name_edit.
      id = R.id.user_name;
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
      TextInputEditText userNameEdit = rootView.findViewById(id);
      if (userNameEdit == null) {
        break missingId;
      }

      // Last check. If it passes, all twenty-nine looked-up views exist, and the constructor below
      // receives them in declaration order.
      id = R.id.username_error;
      TextView usernameError = rootView.findViewById(id);
      if (usernameError == null) {
        break missingId;
      }

      // rootLayout and the first argument both come from the same root view, so the instance has
      // two fields referencing one object.
      return new ActivityLoginBinding((RelativeLayout) rootView, accountTxt, btnNext, codeContent,
          codeSpinner, contentFrame, createPassword, createPasswordContainer, flagIc, header,
          headerTitle, numberContent, passError, phone, phoneError, progressCircular, rootLayout,
          termsContent, title, txt1, txt5, txtAnd, txtForgotPass, txtPolicy, txtSignUp, txtTerms,
          userName, userNameContent, userNameEdit, usernameError);
    }
    // Only reached through a break, so id is always the id of the lookup that returned null.
    // getResourceName yields the package:id/entry form, for example ending in id/username_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
