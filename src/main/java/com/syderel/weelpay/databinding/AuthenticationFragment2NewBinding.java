/*
 * Gives typed, non-null references to the views of the authentication_fragment_2_new layout, whose
 * root is a RelativeLayout. Either inflate overload builds the view tree and passes it to bind, or
 * a caller can pass an already inflated root straight to bind. bind looks up each required id in a
 * fixed order, stops at the first one it cannot find and throws with that id's name. Only when
 * every lookup succeeds does it call the private constructor, which stores the views in final
 * fields that getRoot and callers read afterwards.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class AuthenticationFragment2NewBinding implements ViewBinding {
  /**
   * Root handed to bind. bind also stores this same object in rootLayout, because it takes that
   * field from the root itself rather than looking it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountToken;

  @NonNull
  public final Button btnSetup;

  @NonNull
  public final RelativeLayout codeContent;

  @NonNull
  public final ImageView codeCopy;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final RelativeLayout codeInputContent;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final TextView enterCodeTxt;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rootLayout2;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt1Desc;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt2Desc;

  /**
   * Private, so bind is the only way to create an instance. It copies each argument into its field
   * and checks nothing itself, relying on bind to have rejected missing views first.
   */
  private AuthenticationFragment2NewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountToken, @NonNull Button btnSetup,
      @NonNull RelativeLayout codeContent, @NonNull ImageView codeCopy,
      @NonNull EditText codeEdit, @NonNull RelativeLayout codeInputContent,
      @NonNull TextView codeTxt, @NonNull TextView enterCodeTxt, @NonNull TextView errorTxt,
      @NonNull ImageView icBack, @NonNull ImageView qrImage, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootLayout2, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView txt1, @NonNull TextView txt1Desc,
      @NonNull TextView txt2, @NonNull TextView txt2Desc) {
    this.rootView = rootView;
    this.accountToken = accountToken;
    this.btnSetup = btnSetup;
    this.codeContent = codeContent;
    this.codeCopy = codeCopy;
    this.codeEdit = codeEdit;
    this.codeInputContent = codeInputContent;
    this.codeTxt = codeTxt;
    this.enterCodeTxt = enterCodeTxt;
    this.errorTxt = errorTxt;
    this.icBack = icBack;
    this.qrImage = qrImage;
    this.rootLayout = rootLayout;
    this.rootLayout2 = rootLayout2;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txt1 = txt1;
    this.txt1Desc = txt1Desc;
    this.txt2 = txt2;
    this.txt2Desc = txt2Desc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root get no layout params from a
   * container. Use the three-argument form when the view will be placed in one.
   */
  @NonNull
  public static AuthenticationFragment2NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationFragment2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach, and adds
    // the view itself below. parent is still passed so the inflater can build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.authentication_fragment_2_new, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; a null
    // parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing id throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AuthenticationFragment2NewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. Each lookup sets id before it runs, so
      // a layout that has account_token but lacks btn_setup leaves at the second check, the
      // message names btn_setup, and no later id is looked up.
      id = R.id.account_token;
      TextView accountToken = rootView.findViewById(id);
      if (accountToken == null) {
        break missingId;
      }

      id = R.id.btn_setup;
      Button btnSetup = rootView.findViewById(id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.code_content;
      RelativeLayout codeContent = rootView.findViewById(id);
      if (codeContent == null) {
        break missingId;
      }

      id = R.id.code_copy;
      ImageView codeCopy = rootView.findViewById(id);
      if (codeCopy == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_input_content;
      RelativeLayout codeInputContent = rootView.findViewById(id);
      if (codeInputContent == null) {
        break missingId;
      }

      id = R.id.code_txt;
      TextView codeTxt = rootView.findViewById(id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.enter_code_txt;
      TextView enterCodeTxt = rootView.findViewById(id);
      if (enterCodeTxt == null) {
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

      id = R.id.qr_image;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      // root_layout is not looked up by id; the root is cast and reused, so rootLayout and
      // rootView always refer to one view. A root that is not a RelativeLayout fails here with
      // ClassCastException, before root_layout_2 and the ids after it are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.root_layout_2;
      RelativeLayout rootLayout2 = rootView.findViewById(id);
      if (rootLayout2 == null) {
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

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_1_desc;
      TextView txt1Desc = rootView.findViewById(id);
      if (txt1Desc == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_2_desc;
      TextView txt2Desc = rootView.findViewById(id);
      if (txt2Desc == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each field of the new instance is
      // backed by a real view.
      return new AuthenticationFragment2NewBinding((RelativeLayout) rootView, accountToken,
          btnSetup, codeContent, codeCopy, codeEdit, codeInputContent, codeTxt, enterCodeTxt,
          errorTxt, icBack, qrImage, rootLayout, rootLayout2, title, toolbarContent, txt1,
          txt1Desc, txt2, txt2Desc);
    }
    // Gives the full resource name, for example "com.syderel.weelpay:id/title", so the message names
    // the id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
