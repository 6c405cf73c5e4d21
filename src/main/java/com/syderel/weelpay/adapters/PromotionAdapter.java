/*
 * Shows one promotion_item banner for each PromotionItem, loading the item's image URL into the
 * row's ImageView with Glide.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.PromotionItem;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.Holder> {
    List<PromotionItem> items;
    private Activity context;

    public PromotionAdapter(List<PromotionItem> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View promotionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_item,parent,false);
        return new Holder(promotionView);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, int position) {
        // Glide.with(activity) ties the request to that activity's lifecycle, and loading into a
        // reused ImageView replaces that view's earlier request.
        Glide.with(context).load(items.get(position).getImageURL()).into(holder.banner);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items!=null?items.size():0;
    }
    class Holder extends RecyclerView.ViewHolder{
        private ImageView banner;
        public Holder(@NonNull @NotNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.img_banner_prom);
        }
    }
}
