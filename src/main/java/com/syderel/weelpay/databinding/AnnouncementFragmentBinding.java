/*
 * Gives typed access to the views of the announcement list screen: an empty-state group, a header,
 * a back icon, a progress bar, a RecyclerView and a txt_myqr text. inflate or bind produce an
 * instance. bind looks up nine ids in order and throws a NullPointerException naming the first one
 * it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

/**
 * Instances exist only after every one of the nine lookups in bind succeeds, so no field is ever
 * null.
 */
public final class AnnouncementFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout emptyContent;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyTxt;

    @NonNull
    public final TextView header;

    @NonNull
    public final RelativeLayout headerTitle;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ProgressBar progressCircular;

    /**
     * Only the view is bound here; the caller supplies the adapter and layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtMyqr;

    /**
     * Stores the root and the nine views unchanged; only bind calls it.
     */
    private AnnouncementFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout emptyContent, @NonNull ImageView emptyImage,
            @NonNull TextView emptyTxt, @NonNull TextView header,
            @NonNull RelativeLayout headerTitle, @NonNull ImageView icBack,
            @NonNull ProgressBar progressCircular, @NonNull RecyclerView recyclerView,
            @NonNull TextView txtMyqr) {
        this.rootView = rootView;
        this.emptyContent = emptyContent;
        this.emptyImage = emptyImage;
        this.emptyTxt = emptyTxt;
        this.header = header;
        this.headerTitle = headerTitle;
        this.icBack = icBack;
        this.progressCircular = progressCircular;
        this.recyclerView = recyclerView;
        this.txtMyqr = txtMyqr;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to bind, cast to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static AnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the result is the layout's own root, and attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.announcement_fragment, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementFragmentBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id still in "id".
        int id;
        // Every failed lookup breaks to the single throw below, so bind never returns a partly
        // filled binding.
        missingId: {
            // The three empty-state views are checked first, so when the layout lacks both
            // empty_image and recycler_view the message names empty_image.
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

            id = R.id.header;
            TextView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_title;
            RelativeLayout headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView icBack = rootView.findViewById(id);
            if (icBack == null) {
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

            // Checked last, so txt_myqr is reported only when all eight earlier ids resolve.
            id = R.id.txt_myqr;
            TextView txtMyqr = rootView.findViewById(id);
            if (txtMyqr == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new AnnouncementFragmentBinding((RelativeLayout) rootView, emptyContent,
                    emptyImage, emptyTxt, header, headerTitle, icBack, progressCircular,
                    recyclerView, txtMyqr);
        }
        // Reports a single id only, e.g. "...ID: com.syderel.weelpay:id/empty_content" if that view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Only reached through a break, with id set to the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
