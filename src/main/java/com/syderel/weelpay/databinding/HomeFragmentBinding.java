/*
 * Gives typed, non-null handles to the views of the home_fragment layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree from R.layout.home_fragment
 * and passes its root to bind. bind finds each of the twenty-three required children by id and
 * hands them, with the root, to the private constructor. An instance is therefore only ever
 * returned whole: if any id is missing, bind throws rather than returning a partial object. The
 * final fields keep each binding tied to the one tree it was built from.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is a RelativeLayout because bind casts the root to
   * that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child found under the matching id in bind; none can be null once
   * built, because bind rejects a missing view before the constructor runs.
   */
  @NonNull
  public final LinearLayout amountContent;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final TextView amountTxt1;

  @NonNull
  public final TextView amountTxt2;

  @NonNull
  public final TextView amountTxt3;

  @NonNull
  public final TextView amountTxt4;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RelativeLayout buyContent;

  @NonNull
  public final LinearLayout conatiner2;

  @NonNull
  public final RelativeLayout conatinerMain;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ImageView currency;

  @NonNull
  public final ImageView dotIc;

  @NonNull
  public final EditText editTxt1;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView qrScan;

  @NonNull
  public final RelativeLayout sellContent;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * checked every argument; the constructor itself only stores references.
   */
  private HomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountContent, @NonNull TextView amountTxt,
      @NonNull TextView amountTxt1, @NonNull TextView amountTxt2, @NonNull TextView amountTxt3,
      @NonNull TextView amountTxt4, @NonNull Button btnSearch,
      @NonNull RelativeLayout buyContent, @NonNull LinearLayout conatiner2,
      @NonNull RelativeLayout conatinerMain, @NonNull LinearLayout container1,
      @NonNull ImageView currency, @NonNull ImageView dotIc, @NonNull EditText editTxt1,
      @NonNull RelativeLayout headerContainer, @NonNull CardView imageCard,
      @NonNull ImageView notification, @NonNull ImageView profileImage,
      @NonNull ImageView qrScan, @NonNull RelativeLayout sellContent, @NonNull TextView txt1,
      @NonNull TextView txt3, @NonNull TextView userName) {
    this.rootView = rootView;
    this.amountContent = amountContent;
    this.amountTxt = amountTxt;
    this.amountTxt1 = amountTxt1;
    this.amountTxt2 = amountTxt2;
    this.amountTxt3 = amountTxt3;
    this.amountTxt4 = amountTxt4;
    this.btnSearch = btnSearch;
    this.buyContent = buyContent;
    this.conatiner2 = conatiner2;
    this.conatinerMain = conatinerMain;
    this.container1 = container1;
    this.currency = currency;
    this.dotIc = dotIc;
    this.editTxt1 = editTxt1;
    this.headerContainer = headerContainer;
    this.imageCard = imageCard;
    this.notification = notification;
    this.profileImage = profileImage;
    this.qrScan = qrScan;
    this.sellContent = sellContent;
    this.txt1 = txt1;
    this.txt3 = txt3;
    this.userName = userName;
  }

  /**
   * Returns exactly the view passed to bind; this is the ViewBinding contract, so code holding
   * only the interface type can still reach the tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build LayoutParams from, so the root's
   * layout size attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below lets the parent supply LayoutParams while keeping
    // the return value equal to the layout's own root; with true, inflate would return the parent
    // instead, which is not the view bind expects.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; null
    // with true ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids below, not only one made by inflate;
   * findViewById also checks rootView itself before its descendants.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are missing only the first is named;
      // for example, if amount_txt_2 and user_name are both absent, the error names amount_txt_2.
      id = R.id.amount_content;
      LinearLayout amountContent = rootView.findViewById(id);
      if (amountContent == null) {
        break missingId;
      }

      id = R.id.amount_txt;
      TextView amountTxt = rootView.findViewById(id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.amount_txt_1;
      TextView amountTxt1 = rootView.findViewById(id);
      if (amountTxt1 == null) {
        break missingId;
      }

      id = R.id.amount_txt_2;
      TextView amountTxt2 = rootView.findViewById(id);
      if (amountTxt2 == null) {
        break missingId;
      }

      id = R.id.amount_txt_3;
      TextView amountTxt3 = rootView.findViewById(id);
      if (amountTxt3 == null) {
        break missingId;
      }

      id = R.id.amount_txt_4;
      TextView amountTxt4 = rootView.findViewById(id);
      if (amountTxt4 == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.buy_content;
      RelativeLayout buyContent = rootView.findViewById(id);
      if (buyContent == null) {
        break missingId;
      }

      id = R.id.conatiner_2;
      LinearLayout conatiner2 = rootView.findViewById(id);
      if (conatiner2 == null) {
        break missingId;
      }

      id = R.id.conatiner_main;
      RelativeLayout conatinerMain = rootView.findViewById(id);
      if (conatinerMain == null) {
        break missingId;
      }

      id = R.id.container_1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.currency;
      ImageView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.dot_ic;
      ImageView dotIc = rootView.findViewById(id);
      if (dotIc == null) {
        break missingId;
      }

      id = R.id.edit_txt1;
      // findViewById is generic, so the assignment casts to the declared type; a view of another
      // class under edit_txt1 throws ClassCastException here, not at the null check.
      EditText editTxt1 = rootView.findViewById(id);
      if (editTxt1 == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.qr_scan;
      ImageView qrScan = rootView.findViewById(id);
      if (qrScan == null) {
        break missingId;
      }

      id = R.id.sell_content;
      RelativeLayout sellContent = rootView.findViewById(id);
      if (sellContent == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = rootView.findViewById(id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root is cast here, after the
      // searches, so a missing id is reported ahead of a wrong root type.
      return new HomeFragmentBinding((RelativeLayout) rootView, amountContent, amountTxt,
          amountTxt1, amountTxt2, amountTxt3, amountTxt4, btnSearch, buyContent, conatiner2,
          conatinerMain, container1, currency, dotIc, editTxt1, headerContainer, imageCard,
          notification, profileImage, qrScan, sellContent, txt1, txt3, userName);
    }
    // id still holds the value set just before the failed lookup. getResourceName gives the full
    // form, for example com.syderel.weelpay:id/user_name, and throws Resources.NotFoundException
    // itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
