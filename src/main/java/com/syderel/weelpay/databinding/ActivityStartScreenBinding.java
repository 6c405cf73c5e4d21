/*
 * Binds the activity_start_screen layout, whose root must be a RelativeLayout holding one
 * LottieAnimationView under the splash id. inflate creates the tree and bind verifies that view
 * before building the instance.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;

public final class ActivityStartScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView splash;

  private ActivityStartScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView splash) {
    this.rootView = rootView;
    this.splash = splash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // With one lookup, id can only be R.id.splash whenever the exception below is thrown.
    missingId: {
      id = R.id.splash;
      LottieAnimationView splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root of another class throws ClassCastException
      // only once splash has been found.
      return new ActivityStartScreenBinding((RelativeLayout) rootView, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
