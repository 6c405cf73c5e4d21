/*
 * Gives typed access to the views of the add-currency dialog layout. That layout holds three
 * numbered groups, each with a card, a circle, a content area and two text views, plus a list, a
 * title, a back icon, a progress container and a completion button. inflate builds the layout and
 * hands its root to bind, and bind can also be called on a root inflated elsewhere. bind resolves
 * the ids one at a time in a fixed order and builds the instance only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

/**
 * Instances are created only by bind, and every field is final and points at a view inside the
 * root's tree.
 */
public final class AddCurrencyDialogBinding implements ViewBinding {
    /**
     * Must be a RelativeLayout: bind casts the root to that type after all lookups succeed, so a
     * root of another class fails there with ClassCastException even when every id is present.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView card1;

    @NonNull
    public final CardView card2;

    @NonNull
    public final CardView card3;

    /**
     * The circle views are LinearLayouts, not image views, so any drawing or coloring goes through
     * layout or background methods.
     */
    @NonNull
    public final LinearLayout circle1;

    @NonNull
    public final LinearLayout circle2;

    @NonNull
    public final LinearLayout circle3;

    @NonNull
    public final RelativeLayout content1;

    @NonNull
    public final RelativeLayout content2;

    @NonNull
    public final RelativeLayout content3;

    @NonNull
    public final TextView cur1;

    @NonNull
    public final TextView cur2;

    @NonNull
    public final TextView cur3;

    @NonNull
    public final LinearLayout curContents;

    @NonNull
    public final TextView curTxt1;

    @NonNull
    public final TextView curTxt2;

    @NonNull
    public final TextView curTxt3;

    @NonNull
    public final TextView currencyTitle;

    @NonNull
    public final ImageView icBack;

    /**
     * Typed as RelativeLayout, so it exposes container methods rather than ProgressBar ones;
     * changing its class in the layout needs this type and its lookup changed together.
     */
    @NonNull
    public final RelativeLayout progressCircular;

    /**
     * Only the view is bound; nothing here sets an adapter or layout manager, so the caller must
     * supply both before the list shows items.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * Declared as a Button although its id and name suggest text; bind casts it to Button, so a
     * plain TextView under txt_complete would fail with ClassCastException.
     */
    @NonNull
    public final Button txtComplete;

    /**
     * Copies the 21 views into final fields unchanged; bind is the only caller.
     */
    private AddCurrencyDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView card1,
            @NonNull CardView card2, @NonNull CardView card3, @NonNull LinearLayout circle1,
            @NonNull LinearLayout circle2, @NonNull LinearLayout circle3,
            @NonNull RelativeLayout content1, @NonNull RelativeLayout content2,
            @NonNull RelativeLayout content3, @NonNull TextView cur1, @NonNull TextView cur2,
            @NonNull TextView cur3, @NonNull LinearLayout curContents, @NonNull TextView curTxt1,
            @NonNull TextView curTxt2, @NonNull TextView curTxt3,
            @NonNull TextView currencyTitle, @NonNull ImageView icBack,
            @NonNull RelativeLayout progressCircular, @NonNull RecyclerView recycler,
            @NonNull Button txtComplete) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.cur1 = cur1;
        this.cur2 = cur2;
        this.cur3 = cur3;
        this.curContents = curContents;
        this.curTxt1 = curTxt1;
        this.curTxt2 = curTxt2;
        this.curTxt3 = curTxt3;
        this.currencyTitle = currencyTitle;
        this.icBack = icBack;
        this.progressCircular = progressCircular;
        this.recycler = recycler;
        this.txtComplete = txtComplete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root passed to bind, typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static AddCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the dialog's root; a non-null
        // parent only provides layout params.
        View root = inflater.inflate(R.layout.add_currency_dialog, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCurrencyDialogBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id still in "id".
        int id;
        // One labeled block lets all 21 failure paths reach the same throw after it.
        missingId: {
            // The card ids are checked before the circle, content and cur ids, so a layout missing
            // both card_2 and cur_1 reports card_2.
            id = R.id.card_1;
            CardView card1 = rootView.findViewById(id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card_2;
            CardView card2 = rootView.findViewById(id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.card_3;
            CardView card3 = rootView.findViewById(id);
            if (card3 == null) {
                break missingId;
            }

            id = R.id.circle_1;
            LinearLayout circle1 = rootView.findViewById(id);
            if (circle1 == null) {
                break missingId;
            }

            id = R.id.circle_2;
            LinearLayout circle2 = rootView.findViewById(id);
            if (circle2 == null) {
                break missingId;
            }

            id = R.id.circle_3;
            LinearLayout circle3 = rootView.findViewById(id);
            if (circle3 == null) {
                break missingId;
            }

            id = R.id.content_1;
            RelativeLayout content1 = rootView.findViewById(id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.content_2;
            RelativeLayout content2 = rootView.findViewById(id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.content_3;
            RelativeLayout content3 = rootView.findViewById(id);
            if (content3 == null) {
                break missingId;
            }

            id = R.id.cur_1;
            TextView cur1 = rootView.findViewById(id);
            if (cur1 == null) {
                break missingId;
            }

            id = R.id.cur_2;
            TextView cur2 = rootView.findViewById(id);
            if (cur2 == null) {
                break missingId;
            }

            id = R.id.cur_3;
            TextView cur3 = rootView.findViewById(id);
            if (cur3 == null) {
                break missingId;
            }

            id = R.id.cur_contents;
            LinearLayout curContents = rootView.findViewById(id);
            if (curContents == null) {
                break missingId;
            }

            id = R.id.cur_txt_1;
            TextView curTxt1 = rootView.findViewById(id);
            if (curTxt1 == null) {
                break missingId;
            }

            id = R.id.cur_txt_2;
            TextView curTxt2 = rootView.findViewById(id);
            if (curTxt2 == null) {
                break missingId;
            }

            id = R.id.cur_txt_3;
            TextView curTxt3 = rootView.findViewById(id);
            if (curTxt3 == null) {
                break missingId;
            }

            id = R.id.currency_title;
            TextView currencyTitle = rootView.findViewById(id);
            if (currencyTitle == null) {
                break missingId;
            }

            // ic_back and progress_circular are also bound by other screens; each bind searches
            // only its own root, so the shared ids do not clash.
            id = R.id.ic_back;
            ImageView icBack = rootView.findViewById(id);
            if (icBack == null) {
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

            // Runs only when every lookup found a view; the final cast of the root can still throw
            // ClassCastException.
            return new AddCurrencyDialogBinding((RelativeLayout) rootView, card1, card2, card3,
                    circle1, circle2, circle3, content1, content2, content3, cur1, cur2, cur3,
                    curContents, curTxt1, curTxt2, curTxt3, currencyTitle, icBack, progressCircular,
                    recycler, txtComplete);
        }
        // The name comes from the same R id that failed, e.g. "...ID: com.syderel.weelpay:id/card_1"
        // when the first lookup finds nothing.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break, so id holds the failed lookup, and the exception stops bind
        // without returning a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
