/*
 * Renders FilterItem entries as chips labelled by their name, with a choice that a tap cannot
 * clear. Selection lives on the FilterItem objects, so the caller's list reflects it. Each tap
 * clears every item, selects the tapped one and then passes the selected ids to the listener set
 * through onSelected. Tapping an already selected chip leaves it selected and reports it again.
 * setSelected can still mark several ids at once.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class AllMyNew extends RecyclerView.Adapter<AllMyNew.Holder> {

    private List<FilterItem> items;
    private Activity context;

    private OnFilterSelectedItem onItemClicked;

    public AllMyNew(List<FilterItem> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    public void onSelected (OnFilterSelectedItem onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public List<FilterItem> getItems() {
        return items;
    }

    /**
     * Replaces the list reference and redraws; addItems instead appends into the current list,
     * which must be mutable.
     */
    public void setItems(List<FilterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<FilterItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AllMyNew.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_filter_item, parent, false);
        return new AllMyNew.Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Unlike the other filter adapter, there is no fallback label when the name is null.
        holder.textView.setText(items.get(position).getName());

        if (items.get(position).isSelected()) {
            holder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg_blue));
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            holder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg));
            holder.textView.setTextColor(context.getResources().getColor(R.color.default_70));
        }

        holder.content.setOnClickListener(v -> {

            // Clearing first, then setting true rather than toggling, means each tap leaves
            // exactly one item selected, the one tapped.
            deselectItems();
            items.get(position).setSelected(true);
            notifyDataSetChanged();

            if (onItemClicked != null) {
                // Example: B selected, tap B again: B is cleared and reselected, and the listener
                // still receives the single id of B.
                onItemClicked.onSelected(getSelectedItems());
            }

        });
    }

    public void deselectItems() {
        for (FilterItem item : items) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects ids in list order, giving an empty list if nothing was ever selected.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> itemsTmp = new ArrayList<>();
        for (FilterItem item : items) {
            if (item.isSelected()) {
                itemsTmp.add(item.getId());
            }
        }
        return itemsTmp;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Adds to the current selection without clearing it, so a prior tap's choice stays selected
     * alongside these ids.
     */
    public void setSelected(List<Integer> idOfSelected) {
        for (FilterItem item : items) {
            for (Integer integer : idOfSelected) {
                if (item.getId() == integer) {
                    item.setSelected(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder{

        private TextView textView;
        private RelativeLayout content;

        public Holder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.currency_txt);
            content = itemView.findViewById(R.id.content);
        }
    }
}
