/*
 * Shows BuyRespoce images, one per row, alternating between two image cards by position parity.
 * Each bind loads a circle-cropped image with Glide, plays a scale-in overshoot animation, and
 * forwards taps with the row position to the OnPicClicked listener set through setOnPicClicked.
 */
package com.syderel.weelpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.OnPicClicked;
import com.syderel.weelpay.models.BuyRespoce;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.CardHolder> {

    private List<BuyRespoce> items;
    private Context context;
    /**
     * Must be set through setOnPicClicked before any image is tapped, because the click handlers
     * call it without a null check.
     */
    OnPicClicked onPicClicked;


    public SearchAdapter(List<BuyRespoce> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rearch_item, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {

        // Both cards are hidden first so a recycled holder shows only the card that matches its
        // new position's parity.
        holder.card.setVisibility(View.GONE);
        holder.card1.setVisibility(View.GONE);

        // For non-negative positions, (position + 2) % 2 equals position % 2. For example,
        // position 3 gives 5 % 2 = 1, which uses the second card.
        if ((position + 2) % 2 == 0) {
            holder.card.setVisibility(View.VISIBLE);
            holder.pic.setVisibility(View.VISIBLE);

            // A null URL clears the view through Glide, which cancels any pending load so a
            // recycled view does not keep showing an earlier item's picture.
            if (items.get(position).getImageUrl() != null) {

                Glide.with(context).load(items.get(position).getImageUrl()).circleCrop().into(holder.pic);
            } else {
                Glide.with(context).clear(holder.pic);
            }

            // The animation runs on every bind, so rows scrolled back into view grow in again.
            animate(holder.pic);
        } else {
            holder.card1.setVisibility(View.VISIBLE);
            holder.pic1.setVisibility(View.VISIBLE);

            if (items.get(position).getImageUrl() != null) {

                Glide.with(context).load(items.get(position).getImageUrl()).circleCrop().into(holder.pic1);
            } else {
                Glide.with(context).clear(holder.pic1);
            }

            animate(holder.pic1);
        }

        // Both listeners are set whatever the parity; the hidden card is GONE and receives no
        // touches. The position is the one captured at bind time.
        holder.pic.setOnClickListener(view -> {

            onPicClicked.onPicClicked(position);

        });

        holder.pic1.setOnClickListener(view -> {

            onPicClicked.onPicClicked(position);

        });
    }

    public void setOnPicClicked(OnPicClicked onPicClicked) {
        this.onPicClicked = onPicClicked;
    }

    private void animate(View v) {
        // Scales from zero to full size around the view's center over 1000 ms. The overshoot
        // interpolator briefly grows past full size before settling.
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(1000);
        animation.setInterpolator(new OvershootInterpolator());
        v.startAnimation(animation);
    }


    @Override
    public int getItemCount() {
        // Needs items to be non-null.
        return items.size();
    }


    class CardHolder extends RecyclerView.ViewHolder {
        private CardView card, card1;
        private ImageView pic, pic1;


        public CardHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.profile_image);
            pic1 = itemView.findViewById(R.id.profile_image_2);
            card = itemView.findViewById(R.id.image_card);
            card1 = itemView.findViewById(R.id.image_card_2);

        }
    }
}
