/*
 * Gives typed, non-null access to the six views of the activity_main layout: a content frame, a
 * count label inside a newCount container, a FrameLayout named line, a TabLayout and a ViewPager.
 * inflate produces the tree and passes its root to bind. bind resolves each id in order and
 * constructs the instance only if all are found, throwing for the first one that is not.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syderel.weelpay.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView countTxt;

  /**
   * Declared as a FrameLayout, so bind fails with ClassCastException if the layout uses another
   * view class under the line id.
   */
  @NonNull
  public final FrameLayout line;

  @NonNull
  public final LinearLayout newCount;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView countTxt, @NonNull FrameLayout line,
      @NonNull LinearLayout newCount, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.countTxt = countTxt;
    this.line = line;
    this.newCount = newCount;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container LayoutParams. Attaching
    // getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams here. Attaching happens below so that bind gets the
    // layout root, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // The first absent id in this sequence ends the block. If only view_pager is missing, the five
    // earlier lookups succeed and id holds R.id.view_pager when the exception is built.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.count_txt;
      TextView countTxt = rootView.findViewById(id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.new_count;
      LinearLayout newCount = rootView.findViewById(id);
      if (newCount == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a RelativeLayout throws
      // ClassCastException after all six lookups pass.
      return new ActivityMainBinding((RelativeLayout) rootView, contentFrame, countTxt, line,
          newCount, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
