/*
 * Shows FilterItem entries as toggle chips that allow several to be selected at once. Each tap
 * flips the item's selected flag, redraws the list and sends the ids of all selected items to the
 * registered listener. Selection lives on the FilterItem objects themselves. Anyone holding the
 * list from getItems therefore sees the same state. deselectItems clears everything without
 * calling the listener.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    private List<FilterItem> items;
    private Activity context;
    /**
     * Optional callback; while it is null, taps only toggle and restyle chips.
     */
    private OnFilterSelectedItem onItemClicked;


    public FilterAdapter(List<FilterItem> data,Activity context) {
        this.items = data;
        this.context = context;
    }

    public void onSelected(OnFilterSelectedItem onFilterSelectedItem) {
        this.onItemClicked = onFilterSelectedItem;
    }

    public List<FilterItem> getItems(){
        return items;
    }
    public void setItems(List<FilterItem> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<FilterItem> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_filter_item,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder itemholder, int i) {
        itemholder.textView.setText(items.get(i).getName());
        // Both branches set background and text colour because holders are recycled; setting only
        // one case would leave a reused chip styled for its previous item.
        if (items.get(i).isSelected()){
            itemholder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg_blue));
            itemholder.textView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            itemholder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg));
            itemholder.textView.setTextColor(context.getResources().getColor(R.color.default_70));
        }
        itemholder.content.setOnClickListener(view -> {
            // Toggles rather than sets, so a second tap on the same chip deselects it.
            items.get(i).setSelected(!items.get(i).isSelected());
            notifyDataSetChanged();
            if (onItemClicked != null) {
                // The callback gets the whole current selection, not just the tapped item: with
                // ids 3, 5, 8 where 3 is selected, tapping 8 reports [3, 8].
                onItemClicked.onSelected(getSelectedItems());
            }
        });
    }

    public void deselectItems() {
        for (FilterItem i : items) {
            i.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Ids come out in list order; the result is empty when nothing is selected.
     */
    private List<Integer> getSelectedItems() {
        List<Integer> list = new ArrayList<>();
        for (FilterItem i : items) {
            if (i.isSelected()) {
                list.add(i.getId());
            }
        }

        return list;
    }

    @Override
    public int getItemCount() {
        // The count tolerates a null list, but addItems, deselectItems and clicks still need a
        // non-null one.
        return (items !=null)?items.size():0;
    }

    class Holder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RelativeLayout content;

        public Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.currency_txt);
            content = itemView.findViewById(R.id.content);
        }
    }
}
