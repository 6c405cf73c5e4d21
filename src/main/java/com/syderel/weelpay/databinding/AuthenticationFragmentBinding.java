/*
 * Binds the authentication_fragment layout to typed fields: a Switch, a Button, an ImageView,
 * several RelativeLayout containers and a run of TextViews named txt and txt0 to txt9. The inflate
 * overloads build the tree and hand it to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks 25 ids in declaration order and throws on the first absent one, so only a
 * complete set reaches the private constructor. No field here is taken from the root itself; the
 * root is held only in rootView.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class AuthenticationFragmentBinding implements ViewBinding {
  /**
   * Root given to bind, returned unchanged by getRoot; it is not also stored in any of the public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RelativeLayout codeContent;

  /**
   * A TextView in this layout, unlike the ImageView held under the same id in
   * AuthenticationFragment2NewBinding. If code_copy were some other widget type, the assignment in
   * bind would fail with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final TextView codeCopy;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final RelativeLayout facContent;

  /**
   * Assigned from findViewById's generic result, so the view with id factor_switch must be an
   * android.widget.Switch or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Switch factorSwitch;

  @NonNull
  public final TextView factorTxt;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameContent;

  @NonNull
  public final TextView nameCopy;

  @NonNull
  public final TextView support;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and does no
   * checks of its own.
   */
  private AuthenticationFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull RelativeLayout codeContent, @NonNull TextView codeCopy, @NonNull TextView codeTxt,
      @NonNull RelativeLayout facContent, @NonNull Switch factorSwitch,
      @NonNull TextView factorTxt, @NonNull ImageView icBack, @NonNull TextView name,
      @NonNull RelativeLayout nameContent, @NonNull TextView nameCopy, @NonNull TextView support,
      @NonNull TextView title, @NonNull RelativeLayout toolbarContent, @NonNull TextView txt,
      @NonNull TextView txt0, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
      @NonNull TextView txt9) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.codeContent = codeContent;
    this.codeCopy = codeCopy;
    this.codeTxt = codeTxt;
    this.facContent = facContent;
    this.factorSwitch = factorSwitch;
    this.factorTxt = factorTxt;
    this.icBack = icBack;
    this.name = name;
    this.nameContent = nameContent;
    this.nameCopy = nameCopy;
    this.support = support;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txt = txt;
    this.txt0 = txt0;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_ attributes are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand below, and
    // parent is passed only so the inflater can build the root's layout params.
    View root = inflater.inflate(R.layout.authentication_fragment, parent, false);
    // Calls addView directly on parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached by this point, so if a required id is missing, the exception
    // leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static AuthenticationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The lookups run in the same order as the fields. For a layout with every view except
      // txt_5, bind passes the first 19 checks, leaves at txt_5, and never looks up txt_6 to
      // txt_9.
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.code_content;
      RelativeLayout codeContent = rootView.findViewById(id);
      if (codeContent == null) {
        break missingId;
      }

      id = R.id.code_copy;
      TextView codeCopy = rootView.findViewById(id);
      if (codeCopy == null) {
        break missingId;
      }

      id = R.id.code_txt;
      TextView codeTxt = rootView.findViewById(id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.fac_content;
      RelativeLayout facContent = rootView.findViewById(id);
      if (facContent == null) {
        break missingId;
      }

      id = R.id.factor_switch;
      Switch factorSwitch = rootView.findViewById(id);
      if (factorSwitch == null) {
        break missingId;
      }

      id = R.id.factor_txt;
      TextView factorTxt = rootView.findViewById(id);
      if (factorTxt == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_content;
      RelativeLayout nameContent = rootView.findViewById(id);
      if (nameContent == null) {
        break missingId;
      }

      id = R.id.name_copy;
      TextView nameCopy = rootView.findViewById(id);
      if (nameCopy == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = rootView.findViewById(id);
      if (support == null) {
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

      // txt uses its own id, R.id.txt, separate from txt_0 to txt_9, so all eleven of these
      // TextViews must be present in the layout.
      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_0;
      TextView txt0 = rootView.findViewById(id);
      if (txt0 == null) {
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

      id = R.id.txt_5;
      TextView txt5 = rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = rootView.findViewById(id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = rootView.findViewById(id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = rootView.findViewById(id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt_9;
      TextView txt9 = rootView.findViewById(id);
      if (txt9 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all 25 lookups. A root of another type
      // passes every check and then fails with ClassCastException instead of the missing-view
      // message.
      return new AuthenticationFragmentBinding((RelativeLayout) rootView, btnAdd, codeContent,
          codeCopy, codeTxt, facContent, factorSwitch, factorTxt, icBack, name, nameContent,
          nameCopy, support, title, toolbarContent, txt, txt0, txt1, txt2, txt3, txt4, txt5, txt6,
          txt7, txt8, txt9);
    }
    // Resolves the id to its full name for the message, for example "com.syderel.weelpay:id/txt_5".
    // The thrown type is NullPointerException, so a caller that catches it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per call. Adding that view to the layout may expose the next missing
    // one on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
