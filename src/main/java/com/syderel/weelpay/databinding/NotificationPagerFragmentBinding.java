/*
 * Inflates the notification_pager_fragment layout and binds seven child views to public final
 * fields under a RelativeLayout root. Among these views are a Material TabLayout, a ViewPager, a
 * RecyclerView and a FrameLayout. Both inflate overloads delegate to bind, which resolves the
 * views in id order and throws on the first one missing.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syderel.weelpay.R;
import com.google.android.material.tabs.TabLayout;

public final class NotificationPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as the Material TabLayout, as viewPager below is typed as ViewPager; the layout must
   * declare views of these classes under these ids, or bind's assignments throw
   * ClassCastException.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final ViewPager viewPager;

  private NotificationPagerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView headerTxt, @NonNull ImageView icBack,
      @NonNull RecyclerView recycler, @NonNull TabLayout tabs,
      @NonNull RelativeLayout toolbarContent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.headerTxt = headerTxt;
    this.icBack = icBack;
    this.recycler = recycler;
    this.tabs = tabs;
    this.toolbarContent = toolbarContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does it when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.notification_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPagerFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id set to the lookup that failed: if view_pager is absent, every earlier
    // lookup passes and id is R.id.view_pager when the error is built.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header_txt;
      TextView headerTxt = rootView.findViewById(id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type only shows up once all seven
      // children are found.
      return new NotificationPagerFragmentBinding((RelativeLayout) rootView, contentFrame,
          headerTxt, icBack, recycler, tabs, toolbarContent, viewPager);
    }
    // Converts id to its full resource name for the message, for example one ending in id/tabs
    // when tabs is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
