/*
 * Binds the views of the manage_offers_fragment layout to typed final fields, so callers reach
 * each child without searching the tree again. An instance comes from inflate, which inflates
 * R.layout.manage_offers_fragment and passes the new root to bind. It can also come from bind
 * alone, when the tree was inflated elsewhere. bind looks up every required id beneath the root in
 * a fixed order, then either hands all found views to the private constructor or throws a
 * NullPointerException naming the first id it could not find. Fields are set once at construction,
 * and the class holds no other state.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class ManageOffersFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts the view it receives to
   * RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountContent;

  @NonNull
  public final RelativeLayout emptyContent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final RelativeLayout filterContent;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icFilter;

  @NonNull
  public final ImageView icFilterCancel;

  @NonNull
  public final TextView icFilterTxt;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView storeRecycler;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  private ManageOffersFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountContent, @NonNull RelativeLayout emptyContent,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTxt,
      @NonNull RelativeLayout filterContent, @NonNull TextView header,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull ImageView icFilter, @NonNull ImageView icFilterCancel, @NonNull TextView icFilterTxt,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView storeRecycler,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8) {
    this.rootView = rootView;
    this.amountContent = amountContent;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.emptyTxt = emptyTxt;
    this.filterContent = filterContent;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.icFilter = icFilter;
    this.icFilterCancel = icFilterCancel;
    this.icFilterTxt = icFilterTxt;
    this.progressCircular = progressCircular;
    this.storeRecycler = storeRecycler;
    this.swipe = swipe;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the same object bind was
   * given, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from any
   * container.
   */
  @NonNull
  public static ManageOffersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageOffersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater take layout parameters
    // from parent yet return the layout's own root rather than parent; that root is what bind
    // expects.
    View root = inflater.inflate(R.layout.manage_offers_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns the generic result of findViewById to a typed local, so a view found under
   * the right id but of an unrelated class throws ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public static ManageOffersFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, with
    // id still holding the id that failed. For example, if amount_content and empty_content are
    // found but empty_image is absent, the break leaves id at R.id.empty_image and the remaining
    // views are never searched.
    missingId: {
      id = R.id.amount_content;
      // findViewById checks rootView itself and then its descendants; if an id appears more than
      // once, the first view the search reaches is the one bound.
      RelativeLayout amountContent = rootView.findViewById(id);
      if (amountContent == null) {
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

      id = R.id.filter_content;
      RelativeLayout filterContent = rootView.findViewById(id);
      if (filterContent == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      ImageView icFilter = rootView.findViewById(id);
      if (icFilter == null) {
        break missingId;
      }

      id = R.id.ic_filter_cancel;
      ImageView icFilterCancel = rootView.findViewById(id);
      if (icFilterCancel == null) {
        break missingId;
      }

      id = R.id.ic_filter_txt;
      TextView icFilterTxt = rootView.findViewById(id);
      if (icFilterTxt == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.store_recycler;
      RecyclerView storeRecycler = rootView.findViewById(id);
      if (storeRecycler == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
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

      id = R.id.txt_3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = rootView.findViewById(id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = rootView.findViewById(id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = rootView.findViewById(id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = rootView.findViewById(id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = rootView.findViewById(id);
      if (txt8 == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout shows up as ClassCastException, not as a missing view.
      return new ManageOffersFragmentBinding((RelativeLayout) rootView, amountContent, emptyContent,
          emptyImage, emptyTxt, filterContent, header, headerContainer, icBack, icFilter,
          icFilterCancel, icFilterTxt, progressCircular, storeRecycler, swipe, txt1, txt2, txt3,
          txt4, txt5, txt6, txt7, txt8);
    }
    // getResourceName gives the package:type/name form, e.g. an absent swipe view reports
    // "com.syderel.weelpay:id/swipe".
    String missingId = rootView.getResources().getResourceName(id);
    // Java keeps statement labels apart from variable names, so the String missingId does not
    // clash with the block label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
