/*
 * Inflates the lang_item layout and binds its three child views, an ImageView, a RelativeLayout
 * and a TextView, to final fields, while getRoot returns the RelativeLayout root. Both inflate
 * methods end in bind, which throws NullPointerException naming the first id it cannot find.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class LangItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lngCheck;

  @NonNull
  public final RelativeLayout lngContent1;

  @NonNull
  public final TextView lngTxt;

  private LangItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lngCheck,
      @NonNull RelativeLayout lngContent1, @NonNull TextView lngTxt) {
    this.rootView = rootView;
    this.lngCheck = lngCheck;
    this.lngContent1 = lngContent1;
    this.lngTxt = lngTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to giving no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent only supplies the root's LayoutParams, and
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lang_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order lng_check, lng_content_1, lng_txt, so when several are missing, the
    // earliest in that order is reported.
    missingId: {
      id = R.id.lng_check;
      ImageView lngCheck = rootView.findViewById(id);
      if (lngCheck == null) {
        break missingId;
      }

      id = R.id.lng_content_1;
      RelativeLayout lngContent1 = rootView.findViewById(id);
      if (lngContent1 == null) {
        break missingId;
      }

      id = R.id.lng_txt;
      TextView lngTxt = rootView.findViewById(id);
      if (lngTxt == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // RelativeLayout shows up as ClassCastException, not as a missing id.
      return new LangItemBinding((RelativeLayout) rootView, lngCheck, lngContent1, lngTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
