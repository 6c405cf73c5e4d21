/*
 * Inflates one pdf_item row for each StoreItem in its list. The holder looks up the picture,
 * banner and name views once for each inflated row, and the row count follows the list size.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.BankItems;
import com.syderel.weelpay.models.StoreItem;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PdFAdapter extends RecyclerView.Adapter<PdFAdapter.StoreHolder> {
    private List<StoreItem>items;
    private Activity context;
    private OnStoreItemClicked onStoreItemClicked;

    public PdFAdapter(List<StoreItem> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    public void setOnStoreItemClicked(OnStoreItemClicked onStoreItemClicked){
        this.onStoreItemClicked = onStoreItemClicked;
    }
    public void setItems(List<BankItems> items) {
        notifyDataSetChanged();
    }
    /**
     * Adds to the list object the adapter already holds, so a caller keeping that list sees the
     * new items, then redraws all rows.
     */
    public void addItems(List<StoreItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    @NotNull
    @Override
    public StoreHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View storeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdf_item,parent,false);
        return new StoreHolder(storeView);
    }

    @Override
    public void onBindViewHolder(@NotNull StoreHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return items!=null?items.size():0;
    }
    class StoreHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private ImageView bannerImg;
        private CardView bannerCard;
        private TextView name;

        public StoreHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_pic);
            bannerImg = itemView.findViewById(R.id.img_banner);
            bannerCard = itemView.findViewById(R.id.item_banner);
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
