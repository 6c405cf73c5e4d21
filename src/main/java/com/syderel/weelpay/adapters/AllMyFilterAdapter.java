/*
 * Renders FilterItem entries as chips, labelled by name or, when the name is null, by
 * LanguageCashe text for the item's value. Selection is kept on the FilterItem objects themselves,
 * so the caller's list reflects every tap. Tapping an unselected chip clears all others and
 * selects it, and tapping a selected chip turns it off. After each tap the ids of all selected
 * items go to the listener registered through onSelected. setSelected can mark several items at
 * once from a list of ids.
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
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class AllMyFilterAdapter extends RecyclerView.Adapter<AllMyFilterAdapter.Holder> {

    private List<FilterItem> items;
    private Activity context;

    /**
     * Optional; when unset, taps still change selection but nobody is told.
     */
    private OnFilterSelectedItem onItemClicked;

    public AllMyFilterAdapter(List<FilterItem> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    public void onSelected (OnFilterSelectedItem onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public List<FilterItem> getItems() {
        return items;
    }

    public void setItems(List<FilterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list currently held, so that list must be mutable and non-null, whereas
     * setItems replaces the reference outright.
     */
    public void addItems(List<FilterItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AllMyFilterAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_filter_item, parent, false);
        return new AllMyFilterAdapter.Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A null name falls back to the text LanguageCashe returns for the item's value.
        if (items.get(position).getName() == null) {
            holder.textView.setText(LanguageCashe.getText(items.get(position).getValue()));
        } else
            holder.textView.setText(items.get(position).getName());

        // Both branches set background and color so a recycled holder never keeps the other
        // state's look.
        if (items.get(position).isSelected()) {
            holder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg_blue));
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            holder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg));
            holder.textView.setTextColor(context.getResources().getColor(R.color.default_70));
        }

        holder.content.setOnClickListener(v -> {

            // Single selection that can also be toggled off
            if (!items.get(position).isSelected()) {
                // Example: A selected, tap B: all cleared, then B flips false to true, leaving
                // only B. Tap B again: no clearing, B flips to false, and the listener receives an
                // empty list.
                deselectItems();
            }

            items.get(position).setSelected(!items.get(position).isSelected());
            notifyDataSetChanged();

            if (onItemClicked != null) {
                // The listener receives item ids, not adapter positions.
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
     * Ids come back in list order; the list is empty when nothing is selected.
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
     * Only ever sets items to selected; items already selected but missing from idOfSelected stay
     * selected, so call deselectItems first to replace the selection.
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
