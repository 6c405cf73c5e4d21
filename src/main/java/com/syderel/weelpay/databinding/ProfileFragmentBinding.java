/*
 * Binds the views of the profile_fragment layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload creates the view tree and passes its root to bind, and
 * bind can also be called on a tree that already exists. bind looks up each required id in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. Only when
 * every lookup succeeds does it call the private constructor, so a binding that exists always
 * holds all of its views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Callers can only obtain instances through inflate or bind, because the constructor is private.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which is the ViewBinding accessor for the top of the
   * tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once from a lookup that returned non-null. Field names
   * are the layout ids in camel case, for example amount_content becomes amountContent and
   * txt_6_ann becomes txt6Ann.
   */
  @NonNull
  public final LinearLayout amountContent;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final RelativeLayout announcementContent;

  @NonNull
  public final ImageView changePass;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final TextView countTxtAnnouncement;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView dotIc;

  @NonNull
  public final ImageView icAnnouncement;

  @NonNull
  public final ImageView icChangePass;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final RelativeLayout imageContent;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneTxt;

  /**
   * The only field whose type comes from the third-party discrete scroll view library rather than
   * the platform or AndroidX.
   */
  @NonNull
  public final DiscreteScrollView pickerCards;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ImageView qrScan;

  @NonNull
  public final RelativeLayout settingsContent;

  @NonNull
  public final RelativeLayout supportContent;

  @NonNull
  public final RelativeLayout termsContent;

  @NonNull
  public final LinearLayout termsContentFinal;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6Ann;

  @NonNull
  public final TextView txtAnd;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtTerms;

  /**
   * The parameter order must match the argument order in bind. Many neighbouring parameters share
   * a type, such as the long run of TextViews at the end, so swapping two of them would still
   * compile but would wire the wrong view to a field.
   */
  private ProfileFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amountContent, @NonNull TextView amountTxt,
      @NonNull RelativeLayout announcementContent, @NonNull ImageView changePass,
      @NonNull TextView countTxt, @NonNull TextView countTxtAnnouncement,
      @NonNull TextView currency, @NonNull ImageView dotIc, @NonNull ImageView icAnnouncement,
      @NonNull ImageView icChangePass, @NonNull ImageView icNotification,
      @NonNull ImageView icSettings, @NonNull CardView imageCard,
      @NonNull RelativeLayout imageContent, @NonNull TextView nameTxt,
      @NonNull TextView phoneTxt, @NonNull DiscreteScrollView pickerCards,
      @NonNull ImageView profileImage, @NonNull ProgressBar progressCircular,
      @NonNull ImageView qrScan, @NonNull RelativeLayout settingsContent,
      @NonNull RelativeLayout supportContent, @NonNull RelativeLayout termsContent,
      @NonNull LinearLayout termsContentFinal, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView txt, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6Ann, @NonNull TextView txtAnd,
      @NonNull TextView txtPolicy, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.amountContent = amountContent;
    this.amountTxt = amountTxt;
    this.announcementContent = announcementContent;
    this.changePass = changePass;
    this.countTxt = countTxt;
    this.countTxtAnnouncement = countTxtAnnouncement;
    this.currency = currency;
    this.dotIc = dotIc;
    this.icAnnouncement = icAnnouncement;
    this.icChangePass = icChangePass;
    this.icNotification = icNotification;
    this.icSettings = icSettings;
    this.imageCard = imageCard;
    this.imageContent = imageContent;
    this.nameTxt = nameTxt;
    this.phoneTxt = phoneTxt;
    this.pickerCards = pickerCards;
    this.profileImage = profileImage;
    this.progressCircular = progressCircular;
    this.qrScan = qrScan;
    this.settingsContent = settingsContent;
    this.supportContent = supportContent;
    this.termsContent = termsContent;
    this.termsContentFinal = termsContentFinal;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txt = txt;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6Ann = txt6Ann;
    this.txtAnd = txtAnd;
    this.txtPolicy = txtPolicy;
    this.txtTerms = txtTerms;
  }

  /**
   * Returns the same RelativeLayout that bind was given. For a fragment, this is the view to hand
   * back from view creation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * layout's root element.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives attach=false. The parent is used only to build the root's
    // layout params, and attaching is done explicitly below, so bind always receives the inflated
    // layout root.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so getRoot returns the layout's own top view even
    // after it has been added to a container.
    return bind(root);
  }

  /**
   * Fails fast on an incomplete tree by throwing as soon as one required id has no view. On
   * success it returns a binding with all thirty-three child fields set.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each break leaves this block and skips the return, landing on the exception code that
    // follows it.
    missingId: {
      id = R.id.amount_content;
      // findViewById searches rootView and its descendants. Its generic return type means that a
      // view of a different class under this id raises a ClassCastException here instead of taking
      // the break.
      LinearLayout amountContent = rootView.findViewById(id);
      if (amountContent == null) {
        break missingId;
      }

      id = R.id.amount_txt;
      TextView amountTxt = rootView.findViewById(id);
      if (amountTxt == null) {
        break missingId;
      }

      id = R.id.announcement_content;
      RelativeLayout announcementContent = rootView.findViewById(id);
      if (announcementContent == null) {
        break missingId;
      }

      id = R.id.change_pass;
      ImageView changePass = rootView.findViewById(id);
      if (changePass == null) {
        break missingId;
      }

      id = R.id.count_txt;
      TextView countTxt = rootView.findViewById(id);
      if (countTxt == null) {
        break missingId;
      }

      id = R.id.count_txt_announcement;
      TextView countTxtAnnouncement = rootView.findViewById(id);
      if (countTxtAnnouncement == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.dot_ic;
      ImageView dotIc = rootView.findViewById(id);
      if (dotIc == null) {
        break missingId;
      }

      id = R.id.ic_announcement;
      ImageView icAnnouncement = rootView.findViewById(id);
      if (icAnnouncement == null) {
        break missingId;
      }

      id = R.id.ic_change_pass;
      ImageView icChangePass = rootView.findViewById(id);
      if (icChangePass == null) {
        break missingId;
      }

      id = R.id.ic_notification;
      ImageView icNotification = rootView.findViewById(id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = rootView.findViewById(id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_content;
      RelativeLayout imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = rootView.findViewById(id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.picker_cards;
      DiscreteScrollView pickerCards = rootView.findViewById(id);
      if (pickerCards == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.qr_scan;
      ImageView qrScan = rootView.findViewById(id);
      if (qrScan == null) {
        break missingId;
      }

      id = R.id.settings_content;
      RelativeLayout settingsContent = rootView.findViewById(id);
      if (settingsContent == null) {
        break missingId;
      }

      id = R.id.support_content;
      RelativeLayout supportContent = rootView.findViewById(id);
      if (supportContent == null) {
        break missingId;
      }

      id = R.id.terms_content;
      RelativeLayout termsContent = rootView.findViewById(id);
      if (termsContent == null) {
        break missingId;
      }

      id = R.id.terms_content_final;
      LinearLayout termsContentFinal = rootView.findViewById(id);
      if (termsContentFinal == null) {
        break missingId;
      }

      // Checked in the same order as the fields, so the first absent id in that order is the one
      // reported. If both currency and title are absent, the message names currency.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = rootView.findViewById(id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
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

      id = R.id.txt_6_ann;
      TextView txt6Ann = rootView.findViewById(id);
      if (txt6Ann == null) {
        break missingId;
      }

      id = R.id.txt_and;
      TextView txtAnd = rootView.findViewById(id);
      if (txtAnd == null) {
        break missingId;
      }

      id = R.id.txt_policy;
      TextView txtPolicy = rootView.findViewById(id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout. A root of any other class makes bind throw a
      // ClassCastException even after every child lookup has passed.
      return new ProfileFragmentBinding((RelativeLayout) rootView, amountContent, amountTxt,
          announcementContent, changePass, countTxt, countTxtAnnouncement, currency, dotIc,
          icAnnouncement, icChangePass, icNotification, icSettings, imageCard, imageContent,
          nameTxt, phoneTxt, pickerCards, profileImage, progressCircular, qrScan, settingsContent,
          supportContent, termsContent, termsContentFinal, title, toolbarContent, txt, txt4, txt5,
          txt6Ann, txtAnd, txtPolicy, txtTerms);
    }
    // Converts the numeric id to its resource name, such as "com.syderel.weelpay:id/amount_txt", so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so a crash log points
    // straight at the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
