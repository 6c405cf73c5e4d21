/*
 * Binds the views of the matches_for_you layout, whose root is a RelativeLayout, to typed final
 * fields. The fields hold text views, a button, a card, an image, a progress bar and layout
 * containers. inflate inflates R.layout.matches_for_you and passes the root to bind, and bind may
 * also be called on a tree inflated elsewhere. bind checks each required id in turn beneath the
 * root and stops at the first absent one with a NullPointerException that names it; otherwise it
 * hands every view to the private constructor, which only stores them.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class MatchesForYouBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the very view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankNameCopy;

  @NonNull
  public final TextView banknameTxt;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cash;

  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final TextView foundDescription;

  @NonNull
  public final CardView imageCard;

  /**
   * Typed as FrameLayout, like line2, so bind needs the views under line and line_2 to be
   * FrameLayout or a subclass; any other class throws ClassCastException during the lookup.
   */
  @NonNull
  public final FrameLayout line;

  @NonNull
  public final FrameLayout line2;

  @NonNull
  public final Button moneyTransfer;

  @NonNull
  public final TextView nameCopy;

  @NonNull
  public final TextView numberCopy;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarContent;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtSupport;

  @NonNull
  public final TextView usernameTxt;

  /**
   * Reachable only from bind, so every argument has already passed its null check; the constructor
   * stores each one without further work.
   */
  private MatchesForYouBinding(@NonNull RelativeLayout rootView, @NonNull TextView bankNameCopy,
      @NonNull TextView banknameTxt, @NonNull TextView cancel, @NonNull TextView cash,
      @NonNull RelativeLayout container1, @NonNull TextView foundDescription,
      @NonNull CardView imageCard, @NonNull FrameLayout line, @NonNull FrameLayout line2,
      @NonNull Button moneyTransfer, @NonNull TextView nameCopy, @NonNull TextView numberCopy,
      @NonNull TextView numberTxt, @NonNull ImageView profileImage,
      @NonNull ProgressBar progressCircular, @NonNull TextView timer, @NonNull TextView title,
      @NonNull RelativeLayout toolbarContent, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txtSupport, @NonNull TextView usernameTxt) {
    this.rootView = rootView;
    this.bankNameCopy = bankNameCopy;
    this.banknameTxt = banknameTxt;
    this.cancel = cancel;
    this.cash = cash;
    this.container1 = container1;
    this.foundDescription = foundDescription;
    this.imageCard = imageCard;
    this.line = line;
    this.line2 = line2;
    this.moneyTransfer = moneyTransfer;
    this.nameCopy = nameCopy;
    this.numberCopy = numberCopy;
    this.numberTxt = numberTxt;
    this.profileImage = profileImage;
    this.progressCircular = progressCircular;
    this.timer = timer;
    this.title = title;
    this.toolbarContent = toolbarContent;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtSupport = txtSupport;
    this.usernameTxt = usernameTxt;
  }

  /**
   * Returns the root with its RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root with no parent to supply layout parameters.
   */
  @NonNull
  public static MatchesForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attachment is left to the step below,
    // so the returned view is the layout's own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.matches_for_you, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, and each assignment to a typed local casts the found view, so a
   * view of the wrong class fails with ClassCastException at that step.
   */
  @NonNull
  public static MatchesForYouBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The only way out of this block other than the return is a break, which leaves id at the
    // failing lookup. For example, if bank_name_copy, bankname_txt and cancel are found but cash
    // is absent, the break fires with id equal to R.id.cash, and container_1 onward are never
    // searched.
    missingId: {
      id = R.id.bank_name_copy;
      TextView bankNameCopy = rootView.findViewById(id);
      if (bankNameCopy == null) {
        break missingId;
      }

      id = R.id.bankname_txt;
      TextView banknameTxt = rootView.findViewById(id);
      if (banknameTxt == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = rootView.findViewById(id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.container_1;
      RelativeLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.found_description;
      TextView foundDescription = rootView.findViewById(id);
      if (foundDescription == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_2;
      FrameLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.money_transfer;
      Button moneyTransfer = rootView.findViewById(id);
      if (moneyTransfer == null) {
        break missingId;
      }

      id = R.id.name_copy;
      TextView nameCopy = rootView.findViewById(id);
      if (nameCopy == null) {
        break missingId;
      }

      id = R.id.number_copy;
      TextView numberCopy = rootView.findViewById(id);
      if (numberCopy == null) {
        break missingId;
      }

      id = R.id.number_txt;
      TextView numberTxt = rootView.findViewById(id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // progress_circular, txt_1 and txt_2 are ids that the manage_offers_fragment layout also
      // uses; the search is confined to rootView and its descendants, so views of that other
      // layout are not matched.
      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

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

      id = R.id.txt_support;
      TextView txtSupport = rootView.findViewById(id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.username_txt;
      TextView usernameTxt = rootView.findViewById(id);
      if (usernameTxt == null) {
        break missingId;
      }

      // The cast of rootView comes last, after all lookups succeed, so a root of another class
      // throws ClassCastException only when no required view is missing.
      return new MatchesForYouBinding((RelativeLayout) rootView, bankNameCopy, banknameTxt, cancel,
          cash, container1, foundDescription, imageCard, line, line2, moneyTransfer, nameCopy,
          numberCopy, numberTxt, profileImage, progressCircular, timer, title, toolbarContent,
          txt1, txt2, txtSupport, usernameTxt);
    }
    // The message carries the full resource name, e.g. "com.syderel.weelpay:id/timer", rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName is reached only on the break path, so a bind that succeeds never touches
    // Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
