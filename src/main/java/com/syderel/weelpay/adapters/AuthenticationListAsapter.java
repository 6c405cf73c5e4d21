/*
 * Shows AuthenticationListItem entries as rows of text from the auth_item_new layout, one row per
 * item. The adapter holds the caller's list by reference, so setItems swaps it and redraws all
 * rows, and a null list shows nothing.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.AuthenticationListItem;

import java.util.List;

public class AuthenticationListAsapter extends RecyclerView.Adapter<AuthenticationListAsapter.ItemHolder> {

    private List<AuthenticationListItem> items;

    private Activity context;

    private OnItemClicked onItemClicked;

    private boolean isClicked;


    private int curPosition = -1;

    public int getCurPosition() {
        return curPosition;
    }

    public AuthenticationListAsapter(List<AuthenticationListItem> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Stores the reference rather than a copy, so later changes to the caller's list appear after
     * the next refresh.
     */
    public void setItems(List<AuthenticationListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_item_new, parent, false);
        return new ItemHolder(view);
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Only the text is bound; the dot view is looked up but keeps whatever the layout defines.
        holder.txt.setText(items.get(position).getText());
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView txt;
        TextView dot;

        public ItemHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.dot);
            txt = itemView.findViewById(R.id.txt);
        }

    }
}
