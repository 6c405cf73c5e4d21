/*
 * Displays featured items as cards, each with a circle-cropped logo loaded by Glide, a title and a
 * description. Tapping a card opens an UpcomingFeaturesDetailFragment for that item over the
 * content frame. The adapter holds the caller's list by reference: addItems appends to that same
 * list, while setItems swaps in a new one. Both refresh every row. The click handler casts the
 * context to MainActivity, so the adapter must be built with that activity.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.fragments.UpcomingFeaturesDetailFragment;
import com.syderel.weelpay.models.FeaturedDataItem;
import com.bumptech.glide.Glide;

import java.util.List;

public class FeaturesAdapter extends RecyclerView.Adapter<FeaturesAdapter.CardHolder> {

    private List<FeaturedDataItem> items;
    private Activity context;
    private boolean isUnreadShown;
    private boolean isEarlierShown;
    public FeaturesAdapter(List<FeaturedDataItem> list, Activity context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_item,parent,false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(CardHolder itemHolder, int i) {
        // Glide loads the logo URL asynchronously and circle-crops it before placing it into the
        // recycled ImageView.
        Glide.with(context.getBaseContext())
                .load(items.get(i).getLogoUrl())
                .circleCrop()
                .into(itemHolder.logo);
        itemHolder.title.setText(items.get(i).getTitle());
        itemHolder.description.setText(items.get(i).getDescription());
        // The listener is reassigned on every bind, so a recycled holder never keeps the previous
        // item's handler; it captures the position i given at bind time.
        itemHolder.itemView.setOnClickListener(view -> {
            UpcomingFeaturesDetailFragment f = new UpcomingFeaturesDetailFragment();
            f.setFeaturedDataItem(items.get(i));
            FragmentTransaction transaction = ((MainActivity) context)
                    .getSupportFragmentManager().beginTransaction();

            // add keeps the fragment underneath in place, and the back-stack entry lets Back pop
            // the detail view off again.
            transaction.add(R.id.content_frame, f).
                    addToBackStack("upcoming_details");
            // Commits even after the activity's state has been saved, accepting that the
            // transaction may be lost if the activity is restored.
            transaction.commitAllowingStateLoss();

        });
    }

    public void addItems(List<FeaturedDataItem> items){
        // Mutates the list supplied earlier, so that list must be modifiable or addAll throws.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<FeaturedDataItem> notifications_list) {
        this.items = notifications_list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Unlike the filter adapters, this has no null guard: a null list throws here.
        return items.size();
    }


    class CardHolder extends RecyclerView.ViewHolder{
        ImageView logo;
        TextView title,description;

        public CardHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo_img);
            title = itemView.findViewById(R.id.item_title);
            description = itemView.findViewById(R.id.item_desc);
        }
    }
}
