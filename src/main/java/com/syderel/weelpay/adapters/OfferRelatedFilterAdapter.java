/*
 * Shows StatusItem keys as selectable filter chips and keeps the selection as a flag on each
 * StatusItem object. The chip text is looked up through LanguageCashe. A tap flips one item,
 * redraws every row and, if a listener was set through onSelected, sends it the keys of all items
 * now selected, in list order. setSelection and deselectItems change the selection from code
 * without calling the listener.
 */
package com.syderel.weelpay.adapters;

import android.annotation.SuppressLint;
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
import com.syderel.weelpay.models.StatusItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class OfferRelatedFilterAdapter extends RecyclerView.Adapter<OfferRelatedFilterAdapter.Holder> {
    /**
     * The caller's list is held by reference. addItems and the toggles change it in place, so the
     * caller sees the same selection flags.
     */
    private List<StatusItem>items;
    private Activity context;
    private OnFilterRelatedSelectedItem onItemClicked;

    public OfferRelatedFilterAdapter(List<StatusItem> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    public void onSelected(OnFilterRelatedSelectedItem onItemClicked){
        this.onItemClicked = onItemClicked;
    }
    public List<StatusItem> getItems() {
        return items;
    }

    public void setItems(List<StatusItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    public void addItems(List<StatusItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * This only marks items and never clears one that is already selected. Example: with keys a,
     * b, c and selectedItems [b, x], b becomes selected, x matches nothing and is ignored, and a
     * and c keep their state.
     */
    public void setSelection(List<String>selectedItems){
        for (StatusItem statusItem:items){
            for (String i:selectedItems){
                if (statusItem.getKey().equals(i)){
                    statusItem.setSelected(true);
                }
            }
        }
        notifyDataSetChanged();
    }
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View currencyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_filter_item,parent,false);
        return new Holder(currencyView);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, @SuppressLint("RecyclerView") int position) {
        // The item's key is also the lookup key for the label shown.
        holder.textView.setText(LanguageCashe.getText(items.get(position).getKey()));


        // Both branches set the background and the text color because row views are reused and
        // would otherwise keep a previous row's look.
        if (items.get(position).isSelected()){
            holder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg_blue));
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.content.setBackground(context.getResources().getDrawable(R.drawable.currency_filter_item_bg));
            holder.textView.setTextColor(context.getResources().getColor(R.color.default_70));
        }
        // Example: with a selected and b not, tapping b selects it, rebinds all rows and passes
        // [a, b] to the listener. Tapping b again passes [a].
        holder.content.setOnClickListener(p->{
            items.get(position).setSelected(!items.get(position).isSelected());
            notifyDataSetChanged();
            if (onItemClicked !=null){
                onItemClicked.onSelected(getSelectedItems());
            }
        });
    }

    /**
     * Builds a new list on each call, in the order of items.
     */
    private List<String> getSelectedItems() {
        List<String>selectedItem = new ArrayList<>();
        for (StatusItem i:items){
            if (i.isSelected()){
                selectedItem.add(i.getKey());
            }
        }
        return selectedItem;
    }

    /**
     * Clears every flag and redraws, but does not notify the listener.
     */
    public void deselectItems(){
        for (StatusItem i:items){
             i.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items!=null?items.size():0;
    }
    /**
     * Looks up the label and its container once for each inflated row.
     */
    class Holder extends RecyclerView.ViewHolder{
        private TextView textView;
        private RelativeLayout content;
        public Holder(@NonNull @NotNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.currency_txt);
            content = itemView.findViewById(R.id.content);
        }
    }
}
