/*
 * Shows a list of stores in a RecyclerView, one card per StoreItem with its Glide-loaded logo and
 * its name. The adapter keeps one list that addItems grows and getItemCount reads. Each bound card
 * passes a tap to the listener given through setOnStoreItemClicked, if one is set by then.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.BankItems;
import com.syderel.weelpay.models.StoreItem;
import com.bumptech.glide.Glide;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreHolder> {

    private List<StoreItem> items;
    private Activity context;
    /**
     * Null until setOnStoreItemClicked runs; taps before that do nothing rather than failing.
     */
    private OnStoreItemClicked onStoreItemClicked;

    public StoreAdapter(List<StoreItem> items, Activity context){
        this.items = items;
        this.context = context;
    }

    public void setOnStoreItemClicked(OnStoreItemClicked onStoreItemClicked) {
        this.onStoreItemClicked = onStoreItemClicked;
    }

    public void setItems(List<BankItems> items) {
        notifyDataSetChanged();
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too,
     * then redraws every row.
     */
    public void addItems(List<StoreItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public StoreHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.store_item, viewGroup, false);
        return new StoreHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreHolder holder, int position) {

        Glide.with(context)
                .load(items.get(position).getLogoUrl())
                .into(holder.image);

        holder.name.setText(items.get(position).getName());

        // The field is read when tapped, not when bound, so a listener set after binding still
        // gets taps; the item is the one at the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if(onStoreItemClicked !=null)
                onStoreItemClicked.onStoreClicked(items.get(position));
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never has to index into it.
        return items !=null ? items.size() : 0;
    }

    class StoreHolder extends RecyclerView.ViewHolder{
        private ImageView image,bannerImg;
        private TextView name;
        private CardView bannerCard;

        public StoreHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_pic);
            bannerImg = itemView.findViewById(R.id.img_banner);
            bannerCard = itemView.findViewById(R.id.item_banner);

            name = itemView.findViewById(R.id.item_name);
        }
    }
}
