/*
 * Gives typed access to the six views of one announcement entry under a RelativeLayout root: a
 * container, title, main and date texts, a text group and an unread marker. bind looks them up in
 * order and builds the instance only when every id is found. inflate puts a parent-aware inflation
 * in front of bind.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

/**
 * Only bind creates instances, so every field is non-null once an instance exists.
 */
public final class AnnouncementItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView dateTxt;

    @NonNull
    public final TextView mainTxt;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout txtContent;

    @NonNull
    public final TextView unreadDot;

    /**
     * Stores the root and six views unchanged; only bind calls it.
     */
    private AnnouncementItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull TextView dateTxt, @NonNull TextView mainTxt,
            @NonNull TextView title, @NonNull LinearLayout txtContent,
            @NonNull TextView unreadDot) {
        this.rootView = rootView;
        this.container = container;
        this.dateTxt = dateTxt;
        this.mainTxt = mainTxt;
        this.title = title;
        this.txtContent = txtContent;
        this.unreadDot = unreadDot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only supplies layout params, and the caller
        // controls when the view joins it.
        View root = inflater.inflate(R.layout.announcement_item, parent, false);
        // parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementItemBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id still in "id".
        int id;
        missingId: {
            // container is checked first, so when several ids are absent it wins; for example,
            // missing container and unread_dot reports container.
            id = R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date_txt;
            TextView dateTxt = rootView.findViewById(id);
            if (dateTxt == null) {
                break missingId;
            }

            id = R.id.main_txt;
            TextView mainTxt = rootView.findViewById(id);
            if (mainTxt == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt_content;
            LinearLayout txtContent = rootView.findViewById(id);
            if (txtContent == null) {
                break missingId;
            }

            // Checked last, so unread_dot is reported only when the other five views all resolve.
            id = R.id.unread_dot;
            TextView unreadDot = rootView.findViewById(id);
            if (unreadDot == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout, even when all six lookups succeeded.
            return new AnnouncementItemBinding((RelativeLayout) rootView, container, dateTxt,
                    mainTxt, title, txtContent, unreadDot);
        }
        // Only the first missing view is named, e.g. "...ID: com.syderel.weelpay:id/container".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id is the lookup that found nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
