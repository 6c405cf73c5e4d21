/*
 * Binds the views of the recent_activity_fragment layout to typed fields, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * looks up each required id under the root in a fixed order. It builds the object only once all
 * twenty-nine are found, so every public field is non-null for the life of the binding. The first
 * id it cannot find is reported in a NullPointerException instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class RecentActivityFragmentBinding implements ViewBinding {
  /**
   * Handed out only through getRoot. It is the view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout amountContent;

  @NonNull
  public final LinearLayout buyContent;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final ImageView dots;

  @NonNull
  public final RelativeLayout emptyContent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icStore;

  @NonNull
  public final ImageView imageBuy;

  @NonNull
  public final ImageView imageImmidate;

  @NonNull
  public final ImageView imageQr;

  @NonNull
  public final ImageView imageSell;

  @NonNull
  public final LinearLayout immiContent;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recentActivityRecycler;

  @NonNull
  public final LinearLayout scanContent;

  @NonNull
  public final LinearLayout sellContent;

  @NonNull
  public final SwipeRefreshLayout swipeMain;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtImmi;

  @NonNull
  public final TextView txtScan;

  @NonNull
  public final TextView txtSeeAll;

  @NonNull
  public final TextView txtSell;

  /**
   * Private, so bind is the only way to build a binding, and bind never reaches this call while
   * any lookup has returned null. That is what lets every field be declared non-null. The argument
   * order must match the call at the end of bind, because many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private RecentActivityFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountContent, @NonNull LinearLayout buyContent,
      @NonNull TextView countTxt, @NonNull ImageView dots, @NonNull RelativeLayout emptyContent,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTxt,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView icStore,
      @NonNull ImageView imageBuy, @NonNull ImageView imageImmidate, @NonNull ImageView imageQr,
      @NonNull ImageView imageSell, @NonNull LinearLayout immiContent,
      @NonNull ImageView notification, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recentActivityRecycler, @NonNull LinearLayout scanContent,
      @NonNull LinearLayout sellContent, @NonNull SwipeRefreshLayout swipeMain,
      @NonNull RelativeLayout topContainer, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txtAmount, @NonNull TextView txtBuy, @NonNull TextView txtImmi,
      @NonNull TextView txtScan, @NonNull TextView txtSeeAll, @NonNull TextView txtSell) {
    this.rootView = rootView;
    this.amountContent = amountContent;
    this.buyContent = buyContent;
    this.countTxt = countTxt;
    this.dots = dots;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.emptyTxt = emptyTxt;
    this.headerContainer = headerContainer;
    this.icStore = icStore;
    this.imageBuy = imageBuy;
    this.imageImmidate = imageImmidate;
    this.imageQr = imageQr;
    this.imageSell = imageSell;
    this.immiContent = immiContent;
    this.notification = notification;
    this.progressCircular = progressCircular;
    this.recentActivityRecycler = recentActivityRecycler;
    this.scanContent = scanContent;
    this.sellContent = sellContent;
    this.swipeMain = swipeMain;
    this.topContainer = topContainer;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtAmount = txtAmount;
    this.txtBuy = txtBuy;
    this.txtImmi = txtImmi;
    this.txtScan = txtScan;
    this.txtSeeAll = txtSeeAll;
    this.txtSell = txtSell;
  }

  /**
   * Returns the top view of the inflated layout, the one to place in the view hierarchy. It is
   * typed as RelativeLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so any layout_ attributes on the root element are
   * not turned into layout params. The caller adds the view somewhere itself.
   */
  @NonNull
  public static RecentActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. Passing the parent still lets the
    // inflater build layout params that fit it. Adding the view by hand afterwards keeps the
    // return value as the inflated root rather than the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.recent_activity_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, and the first null breaks out of the
   * labelled block to the error path below. Lookups run in a fixed order, so only the first
   * missing id is reported even if several are absent. Example: if amount_content is found but
   * buy_content is not, id still holds R.id.buy_content at the break, and the error names that id.
   */
  @NonNull
  public static RecentActivityFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the throw below
    // only when a lookup failed. Finishing the block normally always returns a binding.
    missingId: {
      id = R.id.amount_content;
      LinearLayout amountContent = rootView.findViewById(id);
      if (amountContent == null) {
        break missingId;
      }

      id = R.id.buy_content;
      LinearLayout buyContent = rootView.findViewById(id);
      if (buyContent == null) {
        break missingId;
      }

      id = R.id.count_txt;
      TextView countTxt = rootView.findViewById(id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.dots;
      ImageView dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.empty_content;
      RelativeLayout emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      TextView emptyTxt = rootView.findViewById(id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ic_store;
      ImageView icStore = rootView.findViewById(id);
      if (icStore == null) {
        break missingId;
      }

      id = R.id.image_buy;
      ImageView imageBuy = rootView.findViewById(id);
      if (imageBuy == null) {
        break missingId;
      }

      id = R.id.image_immidate;
      ImageView imageImmidate = rootView.findViewById(id);
      if (imageImmidate == null) {
        break missingId;
      }

      id = R.id.image_qr;
      ImageView imageQr = rootView.findViewById(id);
      if (imageQr == null) {
        break missingId;
      }

      id = R.id.image_sell;
      ImageView imageSell = rootView.findViewById(id);
      if (imageSell == null) {
        break missingId;
      }

      id = R.id.immi_content;
      LinearLayout immiContent = rootView.findViewById(id);
      if (immiContent == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recent_activity_recycler;
      RecyclerView recentActivityRecycler = rootView.findViewById(id);
      if (recentActivityRecycler == null) {
        break missingId;
      }

      id = R.id.scan_content;
      LinearLayout scanContent = rootView.findViewById(id);
      if (scanContent == null) {
        break missingId;
      }

      id = R.id.sell_content;
      LinearLayout sellContent = rootView.findViewById(id);
      if (sellContent == null) {
        break missingId;
      }

      id = R.id.swipe_main;
      SwipeRefreshLayout swipeMain = rootView.findViewById(id);
      if (swipeMain == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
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

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = rootView.findViewById(id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_immi;
      TextView txtImmi = rootView.findViewById(id);
      if (txtImmi == null) {
        break missingId;
      }

      id = R.id.txt_scan;
      TextView txtScan = rootView.findViewById(id);
      if (txtScan == null) {
        break missingId;
      }

      id = R.id.txt_see_all;
      TextView txtSeeAll = rootView.findViewById(id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.txt_sell;
      TextView txtSell = rootView.findViewById(id);
      if (txtSell == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new RecentActivityFragmentBinding((RelativeLayout) rootView, amountContent,
          buyContent, countTxt, dots, emptyContent, emptyImage, emptyTxt, headerContainer, icStore,
          imageBuy, imageImmidate, imageQr, imageSell, immiContent, notification, progressCircular,
          recentActivityRecycler, scanContent, sellContent, swipeMain, topContainer, txt1, txt2,
          txtAmount, txtBuy, txtImmi, txtScan, txtSeeAll, txtSell);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For the example
    // above, the message would end in something like <package>:id/buy_content rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
