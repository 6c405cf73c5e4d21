/*
 * Shows FilterItem entries as single-choice chips. A tap clears every item and then selects the
 * tapped one, so after a click exactly one item is selected. The listener then receives a one-id
 * list. A label comes from a LanguageCashe lookup keyed by the item's value when that value is
 * non-empty, and otherwise from its name. setPosition preselects an item from code, and
 * getSelectedItems is public so callers can read the current choice.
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
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class LatestFilterAdapter extends RecyclerView.Adapter<LatestFilterAdapter.Holder> {
    private List<FilterItem> items;
    private Activity context;
    private OnFilterSelectedItem onItemClicked;


    public LatestFilterAdapter(List<FilterItem> data, Activity context) {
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
        // Uses the LanguageCashe lookup only when the value is non-null and non-empty; otherwise
        // the raw name is shown.
        if (items.get(i).getValue()!=null && !items.get(i).getValue().isEmpty()) {
            itemholder.textView.setText(LanguageCashe.getText(items.get(i).getValue()));
        }else {
            itemholder.textView.setText(items.get(i).getName());
        }
        // Both styling branches are set because recycled holders would otherwise keep the previous
        // item's look.
        if (items.get(i).isSelected()){
            itemholder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg_blue));
            itemholder.textView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            itemholder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg));
            itemholder.textView.setTextColor(context.getResources().getColor(R.color.default_70));
        }
        itemholder.content.setOnClickListener(view -> {
            // Clearing first makes the toggle below always turn the tapped item on; tapping the
            // already selected chip keeps it selected instead of clearing it.
            deselectItems();
            items.get(i).setSelected(!items.get(i).isSelected());
            notifyDataSetChanged();
            if (onItemClicked != null) {
                // Because of the clear-then-select order, this list always holds exactly the
                // tapped item's id.
                onItemClicked.onSelected(getSelectedItems());
            }
        });
    }
    /**
     * Clears all items, then selects index i, which must be in range whenever the list is
     * non-empty. The only redraw this triggers is the one inside deselectItems, issued before the
     * new flag is set. The listener is not called.
     */
    public void setPosition(int i)
    {
        deselectItems();
        if (items!=null && !items.isEmpty())
        items.get(i).setSelected(true);
    }
    public void deselectItems() {
        // A null or empty list leaves everything untouched and triggers no redraw.
        if (items!=null && !items.isEmpty()) {
            for (FilterItem i : items) {
                i.setSelected(false);
            }
            notifyDataSetChanged();
        }
  }

    /**
     * Returns selected ids in list order; the list must be non-null here, since iteration has no
     * guard.
     */
    public List<Integer> getSelectedItems() {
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
        // Reports zero rows for a null list, so the adapter can exist before setItems supplies
        // data.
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
