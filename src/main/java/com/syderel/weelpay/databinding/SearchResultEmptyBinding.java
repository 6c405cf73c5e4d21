/*
 * Binds the search_result_empty layout to typed references for its root RelativeLayout and four
 * child views. The inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind looks up each child by id in a fixed order, and it either builds the binding or
 * throws, naming the first id it did not find. Callers show the view from getRoot and reach the
 * children through the public fields.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class SearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final ImageView square;

  private SearchResultEmptyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChange,
      @NonNull TextView message, @NonNull TextView searchResult, @NonNull ImageView square) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.message = message;
    this.searchResult = searchResult;
    this.square = square;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters, and attaching happens
    // in the next step. So parent must be non-null whenever attachToParent is true, or addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_change;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.search_result;
      TextView searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = rootView.findViewById(id);
      if (square == null) {
        break missingId;
      }

      // The cast needs the given root itself to be a RelativeLayout; any other root type fails
      // here with ClassCastException even after all four lookups succeed.
      return new SearchResultEmptyBinding((RelativeLayout) rootView, btnChange, message,
          searchResult, square);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
