/*
 * Holds typed references to each view with an id in the create_pin layout, so callers can reach
 * the keypad, digit slots, header and progress indicator without repeated lookups. Callers get an
 * instance from inflate, which inflates the layout and hands its root to bind, or by calling bind
 * directly on a tree already inflated from that layout. bind resolves every id in a fixed order
 * and either passes all the found views to the private constructor or throws, naming the first id
 * it could not find. All fields are final and set once, so an instance stays tied to the one view
 * tree it was bound to.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;

/**
 * Implementing ViewBinding lets generic code take any binding and reach its root through getRoot.
 * The constructor is private, so the static inflate and bind methods are the only way to create an
 * instance.
 */
public final class CreatePinBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, typed as RelativeLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.bg_img; the layout must declare a Lottie animation view under this id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView bgImg;

  /**
   * btn0 through btn9 come from ids btn_0 through btn_9 and are plain TextViews, so any tap
   * handling for them is attached by callers, not here.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  /**
   * Bound from R.id.code_content and typed as LinearLayout, unlike the RelativeLayout containers
   * around it.
   */
  @NonNull
  public final LinearLayout codeContent;

  /**
   * Each contentN field comes from the id content_N with the same number, so content3 is the view
   * found under R.id.content_3.
   */
  @NonNull
  public final RelativeLayout content0;

  @NonNull
  public final RelativeLayout content2;

  @NonNull
  public final RelativeLayout content3;

  @NonNull
  public final RelativeLayout content4;

  @NonNull
  public final RelativeLayout content5;

  @NonNull
  public final RelativeLayout content6;

  @NonNull
  public final RelativeLayout content7;

  @NonNull
  public final RelativeLayout content8;

  @NonNull
  public final RelativeLayout content9;

  @NonNull
  public final TextView description;

  /**
   * Bound from R.id.error_txt; this class only holds the reference and never sets its text or
   * visibility.
   */
  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final RelativeLayout face;

  @NonNull
  public final RelativeLayout firstContent;

  /**
   * firstDigit, secondDigit, treeDigit and fourDigit come from first_digit, second_digit,
   * tree_digit and four_digit, each a TextView.
   */
  @NonNull
  public final TextView firstDigit;

  @NonNull
  public final RelativeLayout firstRowContent;

  @NonNull
  public final RelativeLayout fourContent;

  @NonNull
  public final TextView fourDigit;

  @NonNull
  public final RelativeLayout fourthContent;

  @NonNull
  public final RelativeLayout headerTitle;

  /**
   * Bound from R.id.ic_back as an ImageView; no listener is set on it in this class.
   */
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView pinHeader;

  @NonNull
  public final ImageView pincodeImage;

  /**
   * Typed as ProgressBar here, while another layout in this package uses the same id
   * progress_circular for a RelativeLayout, so the field type depends on which layout was bound.
   */
  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Bound from R.id.remove_btn but typed as RelativeLayout, not a Button.
   */
  @NonNull
  public final RelativeLayout removeBtn;

  @NonNull
  public final RelativeLayout secondContent;

  @NonNull
  public final TextView secondDigit;

  @NonNull
  public final RelativeLayout secondRowContent;

  @NonNull
  public final RelativeLayout thirdRowContent;

  @NonNull
  public final RelativeLayout treeContent;

  @NonNull
  public final TextView treeDigit;

  @NonNull
  public final TextView txtForgotPin;

  @NonNull
  public final TextView txtNext;

  private CreatePinBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView bgImg,
      @NonNull TextView btn0, @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView btn3,
      @NonNull TextView btn4, @NonNull TextView btn5, @NonNull TextView btn6,
      @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9,
      @NonNull LinearLayout codeContent, @NonNull RelativeLayout content0,
      @NonNull RelativeLayout content2, @NonNull RelativeLayout content3,
      @NonNull RelativeLayout content4, @NonNull RelativeLayout content5,
      @NonNull RelativeLayout content6, @NonNull RelativeLayout content7,
      @NonNull RelativeLayout content8, @NonNull RelativeLayout content9,
      @NonNull TextView description, @NonNull TextView errorTxt, @NonNull RelativeLayout face,
      @NonNull RelativeLayout firstContent, @NonNull TextView firstDigit,
      @NonNull RelativeLayout firstRowContent, @NonNull RelativeLayout fourContent,
      @NonNull TextView fourDigit, @NonNull RelativeLayout fourthContent,
      @NonNull RelativeLayout headerTitle, @NonNull ImageView icBack, @NonNull TextView pinHeader,
      @NonNull ImageView pincodeImage, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout removeBtn, @NonNull RelativeLayout secondContent,
      @NonNull TextView secondDigit, @NonNull RelativeLayout secondRowContent,
      @NonNull RelativeLayout thirdRowContent, @NonNull RelativeLayout treeContent,
      @NonNull TextView treeDigit, @NonNull TextView txtForgotPin, @NonNull TextView txtNext) {
    // Fields are assigned in the same order as the parameters, which is also the order bind passes
    // the views.
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.codeContent = codeContent;
    this.content0 = content0;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
    this.content8 = content8;
    this.content9 = content9;
    this.description = description;
    this.errorTxt = errorTxt;
    this.face = face;
    this.firstContent = firstContent;
    this.firstDigit = firstDigit;
    this.firstRowContent = firstRowContent;
    this.fourContent = fourContent;
    this.fourDigit = fourDigit;
    this.fourthContent = fourthContent;
    this.headerTitle = headerTitle;
    this.icBack = icBack;
    this.pinHeader = pinHeader;
    this.pincodeImage = pincodeImage;
    this.progressCircular = progressCircular;
    this.removeBtn = removeBtn;
    this.secondContent = secondContent;
    this.secondDigit = secondDigit;
    this.secondRowContent = secondRowContent;
    this.thirdRowContent = thirdRowContent;
    this.treeContent = treeContent;
    this.treeDigit = treeDigit;
    this.txtForgotPin = txtForgotPin;
    this.txtNext = txtNext;
  }

  /**
   * Returns the same root object on every call, the view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until a caller adds
   * it to one.
   */
  @NonNull
  public static CreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params that match it, while the false argument
   * stops the inflater from attaching the view; attaching happens below only when attachToParent
   * is true.
   */
  @NonNull
  public static CreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_pin, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a root handed straight to bind.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in declaration order and builds the binding only if
   * every one is found. rootView must itself be a RelativeLayout, because the constructor call
   * casts it. Example: if both btn_0 and btn_5 are absent, the break after btn_0 fires first and
   * the message names only btn_0.
   */
  @NonNull
  public static CreatePinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    // Labelled block: any break skips the return and jumps to the throw, with id still holding the
    // id of the view that was not found.
    missingId: {
      id = R.id.bg_img;
      LottieAnimationView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_0;
      TextView btn0 = rootView.findViewById(id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      TextView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      TextView btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      TextView btn5 = rootView.findViewById(id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      TextView btn6 = rootView.findViewById(id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      TextView btn7 = rootView.findViewById(id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      TextView btn8 = rootView.findViewById(id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      TextView btn9 = rootView.findViewById(id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.code_content;
      LinearLayout codeContent = rootView.findViewById(id);
      if (codeContent == null) {
        break missingId;
      }

      id = R.id.content_0;
      RelativeLayout content0 = rootView.findViewById(id);
      if (content0 == null) {
        break missingId;
      }

      id = R.id.content_2;
      RelativeLayout content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content_3;
      RelativeLayout content3 = rootView.findViewById(id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content_4;
      RelativeLayout content4 = rootView.findViewById(id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content_5;
      RelativeLayout content5 = rootView.findViewById(id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content_6;
      RelativeLayout content6 = rootView.findViewById(id);
      if (content6 == null) {
        break missingId;
      }

      id = R.id.content_7;
      RelativeLayout content7 = rootView.findViewById(id);
      if (content7 == null) {
        break missingId;
      }

      id = R.id.content_8;
      RelativeLayout content8 = rootView.findViewById(id);
      if (content8 == null) {
        break missingId;
      }

      id = R.id.content_9;
      RelativeLayout content9 = rootView.findViewById(id);
      if (content9 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = rootView.findViewById(id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.face;
      RelativeLayout face = rootView.findViewById(id);
      if (face == null) {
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

      id = R.id.first_row_content;
      RelativeLayout firstRowContent = rootView.findViewById(id);
      if (firstRowContent == null) {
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

      id = R.id.fourth_content;
      RelativeLayout fourthContent = rootView.findViewById(id);
      if (fourthContent == null) {
        break missingId;
      }

      id = R.id.header_title;
      RelativeLayout headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.pin_header;
      TextView pinHeader = rootView.findViewById(id);
      if (pinHeader == null) {
        break missingId;
      }

      id = R.id.pincode_image;
      ImageView pincodeImage = rootView.findViewById(id);
      if (pincodeImage == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      RelativeLayout removeBtn = rootView.findViewById(id);
      if (removeBtn == null) {
        break missingId;
      }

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

      id = R.id.second_row_content;
      RelativeLayout secondRowContent = rootView.findViewById(id);
      if (secondRowContent == null) {
        break missingId;
      }

      id = R.id.third_row_content;
      RelativeLayout thirdRowContent = rootView.findViewById(id);
      if (thirdRowContent == null) {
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

      id = R.id.txt_forgot_pin;
      TextView txtForgotPin = rootView.findViewById(id);
      if (txtForgotPin == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = rootView.findViewById(id);
      if (txtNext == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws a ClassCastException if the
      // layout root is not a RelativeLayout.
      return new CreatePinBinding((RelativeLayout) rootView, bgImg, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, codeContent, content0, content2, content3, content4,
          content5, content6, content7, content8, content9, description, errorTxt, face,
          firstContent, firstDigit, firstRowContent, fourContent, fourDigit, fourthContent,
          headerTitle, icBack, pinHeader, pincodeImage, progressCircular, removeBtn,
          secondContent, secondDigit, secondRowContent, thirdRowContent, treeContent, treeDigit,
          txtForgotPin, txtNext);
    }
    // getResourceName turns the int id into its full package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
