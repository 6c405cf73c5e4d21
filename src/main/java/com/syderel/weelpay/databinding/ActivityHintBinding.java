/*
 * Exposes the six views of the activity_hint layout as typed, non-null fields: an arrow image and
 * its container, a CircularProgressBar from a third-party library, a TabLayout, a skip label and a
 * ViewPager. The inflate overloads create the tree and hand its root to bind. bind checks each id
 * in turn and constructs the instance only when every one is present.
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
import androidx.viewpager.widget.ViewPager;

import com.syderel.weelpay.R;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout nextContent;

  /**
   * Typed to the library's CircularProgressBar, so the layout must declare that class under
   * progress_bar. A plain ProgressBar with this id would throw ClassCastException in bind.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView next,
      @NonNull RelativeLayout nextContent, @NonNull CircularProgressBar progressBar,
      @NonNull TabLayout tabs, @NonNull TextView txtSkip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.next = next;
    this.nextContent = nextContent;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.txtSkip = txtSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container. The caller attaches
    // getRoot() wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root rather than
    // parent. Passing true with a null parent would throw NullPointerException there.
    View root = inflater.inflate(R.layout.activity_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Checks stop at the first absent view. With next and next_content found but progress_bar
    // missing, id holds R.id.progress_bar when the block is left.
    missingId: {
      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_content;
      RelativeLayout nextContent = rootView.findViewById(id);
      if (nextContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextView txtSkip = rootView.findViewById(id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than RelativeLayout throws
      // ClassCastException only after all six lookups succeed.
      return new ActivityHintBinding((RelativeLayout) rootView, next, nextContent, progressBar,
          tabs, txtSkip, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
