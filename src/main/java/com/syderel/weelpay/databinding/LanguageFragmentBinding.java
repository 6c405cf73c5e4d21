/*
 * Inflates the language_fragment layout, whose root is a LinearLayout, and binds eleven descendant
 * views (four RelativeLayouts, four TextViews and three ImageViews) to final fields. Callers get
 * an instance from either inflate method, which inflates the tree and then passes its root to
 * bind, or by calling bind on a tree they already hold. Only bind constructs the holder, and only
 * once every id resolves, so no field of a returned instance is null.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class LanguageFragmentBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not found by id; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cancelContent;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final ImageView engCheck;

  @NonNull
  public final ImageView koCheck;

  @NonNull
  public final TextView lng1;

  @NonNull
  public final TextView lng2;

  @NonNull
  public final TextView lng3;

  @NonNull
  public final RelativeLayout lngContent1;

  @NonNull
  public final RelativeLayout lngContent2;

  @NonNull
  public final RelativeLayout lngContent3;

  @NonNull
  public final ImageView spCheck;

  /**
   * Private, and reached only from bind after all eleven lookups succeed; it copies the references
   * and performs no checks.
   */
  private LanguageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cancelContent, @NonNull TextView cancelTxt,
      @NonNull ImageView engCheck, @NonNull ImageView koCheck, @NonNull TextView lng1,
      @NonNull TextView lng2, @NonNull TextView lng3, @NonNull RelativeLayout lngContent1,
      @NonNull RelativeLayout lngContent2, @NonNull RelativeLayout lngContent3,
      @NonNull ImageView spCheck) {
    this.rootView = rootView;
    this.cancelContent = cancelContent;
    this.cancelTxt = cancelTxt;
    this.engCheck = engCheck;
    this.koCheck = koCheck;
    this.lng1 = lng1;
    this.lng2 = lng2;
    this.lng3 = lng3;
    this.lngContent1 = lngContent1;
    this.lngContent2 = lngContent2;
    this.lngContent3 = lngContent3;
    this.spCheck = spCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no LayoutParams for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says; the parent, when given, only shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.language_fragment, parent, false);
    // Attaching is done by hand with addView, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried; checks follow field
    // order from cancel_content to sp_check, so if both eng_check and sp_check were missing,
    // eng_check would be named.
    missingId: {
      id = R.id.cancel_content;
      RelativeLayout cancelContent = rootView.findViewById(id);
      if (cancelContent == null) {
        break missingId;
      }

      id = R.id.cancel_txt;
      TextView cancelTxt = rootView.findViewById(id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.eng_check;
      ImageView engCheck = rootView.findViewById(id);
      if (engCheck == null) {
        break missingId;
      }

      id = R.id.ko_check;
      ImageView koCheck = rootView.findViewById(id);
      if (koCheck == null) {
        break missingId;
      }

      id = R.id.lng_1;
      TextView lng1 = rootView.findViewById(id);
      if (lng1 == null) {
        break missingId;
      }

      id = R.id.lng_2;
      TextView lng2 = rootView.findViewById(id);
      if (lng2 == null) {
        break missingId;
      }

      id = R.id.lng_3;
      TextView lng3 = rootView.findViewById(id);
      if (lng3 == null) {
        break missingId;
      }

      id = R.id.lng_content_1;
      RelativeLayout lngContent1 = rootView.findViewById(id);
      if (lngContent1 == null) {
        break missingId;
      }

      id = R.id.lng_content_2;
      RelativeLayout lngContent2 = rootView.findViewById(id);
      if (lngContent2 == null) {
        break missingId;
      }

      id = R.id.lng_content_3;
      RelativeLayout lngContent3 = rootView.findViewById(id);
      if (lngContent3 == null) {
        break missingId;
      }

      id = R.id.sp_check;
      ImageView spCheck = rootView.findViewById(id);
      if (spCheck == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup has passed, so a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new LanguageFragmentBinding((LinearLayout) rootView, cancelContent, cancelTxt,
          engCheck, koCheck, lng1, lng2, lng3, lngContent1, lngContent2, lngContent3, spCheck);
    }
    // getResourceName maps the numeric id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
