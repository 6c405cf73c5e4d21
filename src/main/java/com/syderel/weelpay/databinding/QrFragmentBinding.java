/*
 * Binds the qr_fragment layout to typed fields, including a CodeScannerView for camera scanning
 * and a LottieAnimationView. Both inflate overloads inflate the layout and pass its root to bind.
 * bind checks all seventeen required ids in field order and throws on the first one missing, so a
 * binding is only built when the whole tree is present. The layout root must be a RelativeLayout.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.budiyev.android.codescanner.CodeScannerView;

/**
 * Holds references only and has no other state. A new instance must be created for each newly
 * inflated tree.
 */
public final class QrFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView bgImg;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RelativeLayout doneContent;

  @NonNull
  public final LinearLayout doneTxtContent1;

  @NonNull
  public final LinearLayout doneTxtContent2;

  @NonNull
  public final RelativeLayout galleryContent;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerTitle;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView openGallery;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout qrContent;

  @NonNull
  public final TextView qrTxt;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final LinearLayout txtContent;

  @NonNull
  public final TextView txtMyqr;

  /**
   * The parameter order is fixed by the call at the end of bind. Adjacent parameters of the same
   * type, such as doneTxtContent1 and doneTxtContent2, would compile even if swapped.
   */
  private QrFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView bgImg,
      @NonNull Button btnSearch, @NonNull RelativeLayout doneContent,
      @NonNull LinearLayout doneTxtContent1, @NonNull LinearLayout doneTxtContent2,
      @NonNull RelativeLayout galleryContent, @NonNull TextView header,
      @NonNull RelativeLayout headerTitle, @NonNull ImageView icBack,
      @NonNull TextView openGallery, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout qrContent, @NonNull TextView qrTxt,
      @NonNull CodeScannerView scannerView, @NonNull TextView txt1,
      @NonNull LinearLayout txtContent, @NonNull TextView txtMyqr) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.btnSearch = btnSearch;
    this.doneContent = doneContent;
    this.doneTxtContent1 = doneTxtContent1;
    this.doneTxtContent2 = doneTxtContent2;
    this.galleryContent = galleryContent;
    this.header = header;
    this.headerTitle = headerTitle;
    this.icBack = icBack;
    this.openGallery = openGallery;
    this.progressCircular = progressCircular;
    this.qrContent = qrContent;
    this.qrTxt = qrTxt;
    this.scannerView = scannerView;
    this.txt1 = txt1;
    this.txtContent = txtContent;
    this.txtMyqr = txtMyqr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true. The parent is passed to the inflater
   * with attach=false, so it only supplies layout params, and the view is attached by the explicit
   * addView instead.
   */
  @NonNull
  public static QrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing id, or a ClassCastException if a view
   * has an unexpected class. The labeled block makes every failed check share one exit to the
   * exception code.
   */
  @NonNull
  public static QrFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_img;
      LottieAnimationView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.done_content;
      RelativeLayout doneContent = rootView.findViewById(id);
      if (doneContent == null) {
        break missingId;
      }

      id = R.id.done_txt_content_1;
      LinearLayout doneTxtContent1 = rootView.findViewById(id);
      if (doneTxtContent1 == null) {
        break missingId;
      }

      id = R.id.done_txt_content_2;
      LinearLayout doneTxtContent2 = rootView.findViewById(id);
      if (doneTxtContent2 == null) {
        break missingId;
      }

      id = R.id.gallery_content;
      RelativeLayout galleryContent = rootView.findViewById(id);
      if (galleryContent == null) {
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

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.open_gallery;
      TextView openGallery = rootView.findViewById(id);
      if (openGallery == null) {
        break missingId;
      }

      // R.id values are app-wide, and ProfileFragmentBinding uses the same progress_circular id.
      // The lookup here is scoped to rootView, so only the view inside this tree is found.
      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.qr_content;
      RelativeLayout qrContent = rootView.findViewById(id);
      if (qrContent == null) {
        break missingId;
      }

      id = R.id.qr_txt;
      TextView qrTxt = rootView.findViewById(id);
      if (qrTxt == null) {
        break missingId;
      }

      // The camera scanner view from the code scanner library. Like every other field, the binding
      // fails to build if it is missing.
      id = R.id.scanner_view;
      CodeScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_content;
      LinearLayout txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_myqr;
      TextView txtMyqr = rootView.findViewById(id);
      if (txtMyqr == null) {
        break missingId;
      }

      // Reached only after all lookups return non-null. For example, a tree without txt_myqr
      // breaks at the last check and never gets here.
      return new QrFragmentBinding((RelativeLayout) rootView, bgImg, btnSearch, doneContent,
          doneTxtContent1, doneTxtContent2, galleryContent, header, headerTitle, icBack, openGallery,
          progressCircular, qrContent, qrTxt, scannerView, txt1, txtContent, txtMyqr);
    }
    // Uses the id left over from the failed check to build a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
