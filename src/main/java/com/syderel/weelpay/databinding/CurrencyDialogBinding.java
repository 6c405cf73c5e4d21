/*
 * Holds typed references to the views of the currency_dialog layout: two lists, two titles, an add
 * container, a progress container and a completion button. inflate builds the layout and calls
 * bind, which checks that each id is present and then passes all views to the private constructor.
 * If any id is missing, bind throws naming the first one it checked and failed to find.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

/**
 * Final, with a private constructor, so instances come only from inflate or bind.
 */
public final class CurrencyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addContent;

  @NonNull
  public final RecyclerView chooseRecycler;

  @NonNull
  public final TextView currencyTitleAdd;

  @NonNull
  public final TextView currencyTitleChoose;

  /**
   * Same id name as the progress bar in create_pin, but typed as RelativeLayout here, so it is a
   * container rather than a ProgressBar.
   */
  @NonNull
  public final RelativeLayout progressCircular;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Named like a text field but bound as a Button; the layout must declare a Button or subclass
   * under txt_complete.
   */
  @NonNull
  public final Button txtComplete;

  private CurrencyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addContent, @NonNull RecyclerView chooseRecycler,
      @NonNull TextView currencyTitleAdd, @NonNull TextView currencyTitleChoose,
      @NonNull RelativeLayout progressCircular, @NonNull RecyclerView recycler,
      @NonNull Button txtComplete) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.chooseRecycler = chooseRecycler;
    this.currencyTitleAdd = currencyTitleAdd;
    this.currencyTitleChoose = currencyTitleChoose;
    this.progressCircular = progressCircular;
    this.recycler = recycler;
    this.txtComplete = txtComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.currency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order listed and returns a binding only when all seven are found;
   * otherwise the throw after the block reports the id held in id.
   */
  @NonNull
  public static CurrencyDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.add_content;
      RelativeLayout addContent = rootView.findViewById(id);
      if (addContent == null) {
        break missingId;
      }

      id = R.id.choose_recycler;
      RecyclerView chooseRecycler = rootView.findViewById(id);
      if (chooseRecycler == null) {
        break missingId;
      }

      id = R.id.currency_title_add;
      TextView currencyTitleAdd = rootView.findViewById(id);
      if (currencyTitleAdd == null) {
        break missingId;
      }

      id = R.id.currency_title_choose;
      TextView currencyTitleChoose = rootView.findViewById(id);
      if (currencyTitleChoose == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      RelativeLayout progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      Button txtComplete = rootView.findViewById(id);
      if (txtComplete == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with any other root class fails with
      // a ClassCastException instead of the missing-view message.
      return new CurrencyDialogBinding((RelativeLayout) rootView, addContent, chooseRecycler,
          currencyTitleAdd, currencyTitleChoose, progressCircular, recycler, txtComplete);
    }
    // Resolves the numeric id to its resource name so the message reads as an id name, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
