/*
 * Turns the create_offer_fragment layout into one object holding typed references to its views, so
 * callers reach each view through a field instead of repeated lookups. The two inflate methods
 * build the view tree from the layout and hand its root to bind, which finds every required view
 * by id and passes them all to the private constructor. If any id is not found under the root,
 * bind throws a NullPointerException naming that id and no binding is made. All fields are final
 * and set once in the constructor, so a binding always refers to the views of the one tree it was
 * bound from.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.cottacush.android.currencyedittext.CurrencyEditText;

/**
 * Implements ViewBinding, whose getRoot contract lets generic code obtain the top-level view
 * without knowing this layout's other fields.
 */
public final class CreateOfferFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, kept private and exposed only through getRoot; it is the
   * same object as the public content field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addContent;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final LinearLayout amountContent;

  @NonNull
  public final TextView amountError;

  @NonNull
  public final TextView amountError2;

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
  public final RelativeLayout bankContent;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RelativeLayout buyContent;

  @NonNull
  public final TextView buyTxt;

  @NonNull
  public final LinearLayout conatiner2;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container5;

  @NonNull
  public final RelativeLayout container7;

  /**
   * Not found by id: bind fills it with the root view itself, so content and getRoot() return the
   * same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView currency;

  @NonNull
  public final ImageView dotIc;

  /**
   * Both amount inputs are typed as the imported CurrencyEditText rather than a plain EditText, so
   * the views with ids edit_txt1 and edit_txt2 must be of that class or a subclass, otherwise the
   * typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CurrencyEditText editTxt1;

  @NonNull
  public final CurrencyEditText editTxt2;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ImageView icClear2;

  @NonNull
  public final ImageView icManage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final FrameLayout offerProgressCircular;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView qrScan;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Found by id inside the tree and typed as LinearLayoutCompat, which does not extend
   * LinearLayout, so after a successful bind it is always a different view from rootView and
   * content.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final RelativeLayout sellContent;

  @NonNull
  public final TextView sellTxt;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView userName;

  /**
   * Private so instances only come from bind, which has already checked that every argument was
   * found; the constructor only stores references and checks nothing itself.
   */
  private CreateOfferFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addContent, @NonNull TextView addTxt,
      @NonNull LinearLayout amountContent, @NonNull TextView amountError,
      @NonNull TextView amountError2, @NonNull TextView amountTxt, @NonNull TextView amountTxt1,
      @NonNull TextView amountTxt2, @NonNull TextView amountTxt3, @NonNull TextView amountTxt4,
      @NonNull RelativeLayout bankContent, @NonNull Button btnSearch,
      @NonNull RelativeLayout buyContent, @NonNull TextView buyTxt,
      @NonNull LinearLayout conatiner2, @NonNull LinearLayout container1,
      @NonNull LinearLayout container5, @NonNull RelativeLayout container7,
      @NonNull LinearLayout content, @NonNull ImageView currency, @NonNull ImageView dotIc,
      @NonNull CurrencyEditText editTxt1, @NonNull CurrencyEditText editTxt2,
      @NonNull TextView header, @NonNull RelativeLayout headerContainer, @NonNull ImageView icClear,
      @NonNull ImageView icClear2, @NonNull ImageView icManage, @NonNull ImageView icon,
      @NonNull CardView imageCard, @NonNull ImageView notification,
      @NonNull FrameLayout offerProgressCircular, @NonNull ImageView profileImage,
      @NonNull ImageView qrScan, @NonNull RecyclerView recycler,
      @NonNull LinearLayoutCompat rootLayout, @NonNull RelativeLayout sellContent,
      @NonNull TextView sellTxt, @NonNull RelativeLayout toolbarContainer, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt7,
      @NonNull TextView userName) {
    // Each argument goes into the same-named field; the argument order must match the call in bind
    // exactly, because many neighbouring parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.addContent = addContent;
    this.addTxt = addTxt;
    this.amountContent = amountContent;
    this.amountError = amountError;
    this.amountError2 = amountError2;
    this.amountTxt = amountTxt;
    this.amountTxt1 = amountTxt1;
    this.amountTxt2 = amountTxt2;
    this.amountTxt3 = amountTxt3;
    this.amountTxt4 = amountTxt4;
    this.bankContent = bankContent;
    this.btnSearch = btnSearch;
    this.buyContent = buyContent;
    this.buyTxt = buyTxt;
    this.conatiner2 = conatiner2;
    this.container1 = container1;
    this.container5 = container5;
    this.container7 = container7;
    this.content = content;
    this.currency = currency;
    this.dotIc = dotIc;
    this.editTxt1 = editTxt1;
    this.editTxt2 = editTxt2;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icClear = icClear;
    this.icClear2 = icClear2;
    this.icManage = icManage;
    this.icon = icon;
    this.imageCard = imageCard;
    this.notification = notification;
    this.offerProgressCircular = offerProgressCircular;
    this.profileImage = profileImage;
    this.qrScan = qrScan;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.sellContent = sellContent;
    this.sellTxt = sellTxt;
    this.toolbarContainer = toolbarContainer;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt7 = txt7;
    this.userName = userName;
  }

  /**
   * Narrowed to LinearLayout from the View that ViewBinding declares, so callers get the concrete
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent: it passes null and false, giving a detached tree whose
   * root gets no layout params from a parent.
   */
  @NonNull
  public static CreateOfferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null because addView is called
   * on it. When a parent is given, the inflater uses it to generate layout params for the root
   * suited to that parent.
   */
  @NonNull
  public static CreateOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because with true the inflater
    // returns the parent instead of the layout's root, and bind needs the layout's own root view.
    View root = inflater.inflate(R.layout.create_offer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Can be used on its own for a tree inflated elsewhere; rootView must be the layout's top
   * element and a LinearLayout, otherwise the cast throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static CreateOfferFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the failing id so the error below can name it.
    int id;
    // The only way to reach the code after this labelled block is a break, since the block ends in
    // a return. Lookups run in field order and stop at the first missing view, so the error names
    // only that id even if several are absent.
    missingId: {
      id = R.id.add_content;
      RelativeLayout addContent = rootView.findViewById(id);
      if (addContent == null) {
        break missingId;
      }

      id = R.id.add_txt;
      TextView addTxt = rootView.findViewById(id);
      if (addTxt == null) {
        break missingId;
      }

      id = R.id.amount_content;
      LinearLayout amountContent = rootView.findViewById(id);
      if (amountContent == null) {
        break missingId;
      }

      id = R.id.amount_error;
      TextView amountError = rootView.findViewById(id);
      if (amountError == null) {
        break missingId;
      }

      id = R.id.amount_error_2;
      TextView amountError2 = rootView.findViewById(id);
      if (amountError2 == null) {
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

      id = R.id.bank_content;
      RelativeLayout bankContent = rootView.findViewById(id);
      if (bankContent == null) {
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

      id = R.id.buy_txt;
      TextView buyTxt = rootView.findViewById(id);
      if (buyTxt == null) {
        break missingId;
      }

      id = R.id.conatiner_2;
      LinearLayout conatiner2 = rootView.findViewById(id);
      if (conatiner2 == null) {
        break missingId;
      }

      id = R.id.container_1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container_5;
      LinearLayout container5 = rootView.findViewById(id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.container_7;
      RelativeLayout container7 = rootView.findViewById(id);
      if (container7 == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.container_7; the root itself cannot be missing, and
      // this cast is the step that fails if the top element is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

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
      CurrencyEditText editTxt1 = rootView.findViewById(id);
      if (editTxt1 == null) {
        break missingId;
      }

      id = R.id.edit_txt2;
      CurrencyEditText editTxt2 = rootView.findViewById(id);
      if (editTxt2 == null) {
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

      id = R.id.ic_clear;
      ImageView icClear = rootView.findViewById(id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.ic_clear_2;
      ImageView icClear2 = rootView.findViewById(id);
      if (icClear2 == null) {
        break missingId;
      }

      id = R.id.ic_manage;
      ImageView icManage = rootView.findViewById(id);
      if (icManage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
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

      id = R.id.offer_progress_circular;
      FrameLayout offerProgressCircular = rootView.findViewById(id);
      if (offerProgressCircular == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // findViewById searches the whole tree, including rootView itself, so each id only needs to
      // exist somewhere under the root, at any depth.
      id = R.id.root_layout;
      LinearLayoutCompat rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sell_content;
      RelativeLayout sellContent = rootView.findViewById(id);
      if (sellContent == null) {
        break missingId;
      }

      id = R.id.sellTxt;
      TextView sellTxt = rootView.findViewById(id);
      if (sellTxt == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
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

      id = R.id.txt_7;
      TextView txt7 = rootView.findViewById(id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice in effect, once cast as
      // the private rootView and once as content.
      return new CreateOfferFragmentBinding((LinearLayout) rootView, addContent, addTxt,
          amountContent, amountError, amountError2, amountTxt, amountTxt1, amountTxt2, amountTxt3,
          amountTxt4, bankContent, btnSearch, buyContent, buyTxt, conatiner2, container1, container5,
          container7, content, currency, dotIc, editTxt1, editTxt2, header, headerContainer, icClear,
          icClear2, icManage, icon, imageCard, notification, offerProgressCircular, profileImage,
          qrScan, recycler, rootLayout, sellContent, sellTxt, toolbarContainer, txt1, txt2, txt3,
          txt7, userName);
    }
    // Example: if the layout lacks amount_error_2, every lookup up to amount_error succeeds, the
    // next break leaves id equal to R.id.amount_error_2, and getResourceName returns the full
    // package:type/entry name, so the message ends with ":id/amount_error_2".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a missing view fails here instead of as a null field at first use,
    // which is what lets every field be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
