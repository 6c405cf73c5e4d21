/*
 * Inflates the input_pin layout and binds nineteen descendant views, found by id, plus the root
 * itself to final fields, so callers reach each view without doing their own lookups. Both inflate
 * methods create the view tree and pass its root to bind, and a caller that already holds an
 * inflated tree can call bind directly. bind is the only place that checks the tree, and the
 * private constructor only stores what bind found, so every field of a returned instance refers to
 * a real view in that tree. A missing id stops construction with a NullPointerException that names
 * the id, and a root that is not a RelativeLayout fails its cast with ClassCastException.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class InputPinBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot; bind stores the same object in rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changephoneTxt;

  @NonNull
  public final LinearLayout codeContent;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView enterCodeTxt;

  @NonNull
  public final RelativeLayout firstContent;

  @NonNull
  public final TextView firstDigit;

  @NonNull
  public final RelativeLayout fourContent;

  @NonNull
  public final TextView fourDigit;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final TextView pinHeader;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout secondContent;

  @NonNull
  public final TextView secondDigit;

  @NonNull
  public final LinearLayout sendContent;

  @NonNull
  public final TextView sendTxt;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final RelativeLayout treeContent;

  @NonNull
  public final TextView treeDigit;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without further checks.
   */
  private InputPinBinding(@NonNull RelativeLayout rootView, @NonNull TextView changephoneTxt,
      @NonNull LinearLayout codeContent, @NonNull EditText editText,
      @NonNull TextView enterCodeTxt, @NonNull RelativeLayout firstContent,
      @NonNull TextView firstDigit, @NonNull RelativeLayout fourContent,
      @NonNull TextView fourDigit, @NonNull RelativeLayout headerTitle, @NonNull TextView phoneTxt,
      @NonNull TextView pinHeader, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout secondContent,
      @NonNull TextView secondDigit, @NonNull LinearLayout sendContent,
      @NonNull TextView sendTxt, @NonNull TextView timeTxt, @NonNull RelativeLayout treeContent,
      @NonNull TextView treeDigit) {
    this.rootView = rootView;
    this.changephoneTxt = changephoneTxt;
    this.codeContent = codeContent;
    this.editText = editText;
    this.enterCodeTxt = enterCodeTxt;
    this.firstContent = firstContent;
    this.firstDigit = firstDigit;
    this.fourContent = fourContent;
    this.fourDigit = fourDigit;
    this.headerTitle = headerTitle;
    this.phoneTxt = phoneTxt;
    this.pinHeader = pinHeader;
    this.progressCircular = progressCircular;
    this.rootLayout = rootLayout;
    this.secondContent = secondContent;
    this.secondDigit = secondDigit;
    this.sendContent = sendContent;
    this.sendTxt = sendTxt;
    this.timeTxt = timeTxt;
    this.treeContent = treeContent;
    this.treeDigit = treeDigit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no LayoutParams for the root and nothing is attached;
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static InputPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true; the parent, when
    // given, still lets the inflater build the root's LayoutParams, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.input_pin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than parent keeps the lookups inside this layout's own
    // views, even after the root has been attached.
    return bind(root);
  }

  @NonNull
  public static InputPinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below, with id
    // still holding the id that was tried last.
    missingId: {
      id = R.id.changephone_txt;
      // findViewById searches the root and all its descendants, so each view may sit at any depth;
      // lookups run in field order, so if both first_digit and tree_digit were absent, the error
      // would name first_digit.
      TextView changephoneTxt = rootView.findViewById(id);
      if (changephoneTxt == null) {
        break missingId;
      }

      id = R.id.code_content;
      LinearLayout codeContent = rootView.findViewById(id);
      if (codeContent == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.enter_code_txt;
      TextView enterCodeTxt = rootView.findViewById(id);
      if (enterCodeTxt == null) {
        break missingId;
      }

      id = R.id.first_content;
      RelativeLayout firstContent = rootView.findViewById(id);
      if (firstContent == null) {
        break missingId;
      }

      id = R.id.first_digit;
      TextView firstDigit = rootView.findViewById(id);
      if (firstDigit == null) {
        break missingId;
      }

      id = R.id.four_content;
      RelativeLayout fourContent = rootView.findViewById(id);
      if (fourContent == null) {
        break missingId;
      }

      id = R.id.four_digit;
      TextView fourDigit = rootView.findViewById(id);
      if (fourDigit == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = rootView.findViewById(id);
      if (phoneTxt == null) {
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

      // The root is cast here, partway through the sequence, so a root of another type throws
      // ClassCastException before second_content and the later ids are checked, and is never
      // reported as a missing id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.second_content;
      RelativeLayout secondContent = rootView.findViewById(id);
      if (secondContent == null) {
        break missingId;
      }

      id = R.id.second_digit;
      TextView secondDigit = rootView.findViewById(id);
      if (secondDigit == null) {
        break missingId;
      }

      id = R.id.send_content;
      LinearLayout sendContent = rootView.findViewById(id);
      if (sendContent == null) {
        break missingId;
      }

      id = R.id.send_txt;
      TextView sendTxt = rootView.findViewById(id);
      if (sendTxt == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.tree_content;
      RelativeLayout treeContent = rootView.findViewById(id);
      if (treeContent == null) {
        break missingId;
      }

      id = R.id.tree_digit;
      TextView treeDigit = rootView.findViewById(id);
      if (treeDigit == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root is passed as both
      // rootView and rootLayout.
      return new InputPinBinding((RelativeLayout) rootView, changephoneTxt, codeContent, editText,
          enterCodeTxt, firstContent, firstDigit, fourContent, fourDigit, headerTitle, phoneTxt,
          pinHeader, progressCircular, rootLayout, secondContent, secondDigit, sendContent, sendTxt,
          timeTxt, treeContent, treeDigit);
    }
    // Resolves the numeric id through the root's Resources, so the message names the view instead
    // of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed bind ends here; no partly filled holder is returned, so callers get either a
    // complete instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
