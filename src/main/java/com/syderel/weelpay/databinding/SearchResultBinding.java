/*
 * Binds the views of the search_result layout to typed fields. inflate inflates the layout and
 * hands its root to bind. bind must find all ten required ids under that root before it builds the
 * object, so every field is non-null once a binding exists. The first missing id instead raises a
 * NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final CardView imageCar1;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView profileImage1;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView splash;

  @NonNull
  public final CardView userCard;

  @NonNull
  public final ImageView userImage;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded. Three CardView and three ImageView parameters sit side by side, so the argument
   * order in bind must match exactly.
   */
  private SearchResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull CardView imageCar1, @NonNull CardView imageCard, @NonNull ImageView profileImage,
      @NonNull ImageView profileImage1, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView splash,
      @NonNull CardView userCard, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.header = header;
    this.imageCar1 = imageCar1;
    this.imageCard = imageCard;
    this.profileImage = profileImage;
    this.profileImage1 = profileImage1;
    this.progressCircular = progressCircular;
    this.recyclerView = recyclerView;
    this.splash = splash;
    this.userCard = userCard;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind, while
    // parent still shapes its layout params. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order and the first null stops the search. Example: if header is
   * found but image_car1 is not, id holds R.id.image_car1 at the break, and only that id is
   * reported.
   */
  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_car1;
      CardView imageCar1 = rootView.findViewById(id);
      if (imageCar1 == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_1;
      ImageView profileImage1 = rootView.findViewById(id);
      if (profileImage1 == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.splash;
      LottieAnimationView splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.user_card;
      CardView userCard = rootView.findViewById(id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise this throws
      // ClassCastException.
      return new SearchResultBinding((RelativeLayout) rootView, header, imageCar1, imageCard,
          profileImage, profileImage1, progressCircular, recyclerView, splash, userCard, userImage);
    }
    // getResourceName gives the id's package:type/entry name, so the message reads like one ending
    // in <package>:id/image_car1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
