/*
 * Shows bank cards as a single-choice list, where the chosen card is whichever item has its
 * default flag set. Binding paints every card with the plain background and then paints the
 * default card as selected. If no card is default, row 0 is marked default while it is being
 * bound. A tap moves the flag to the tapped card and redraws. getDefaultId then reads the choice
 * back from the same shared item objects.
 */
package com.syderel.weelpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.BankItems;

import java.util.List;

public class ChooseBankAdapter extends RecyclerView.Adapter<ChooseBankAdapter.CardHolder> {
    private List<BankItems> items;
    private Context context;


    public ChooseBankAdapter(List<BankItems> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_card_item, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        holder.numbers.setText(items.get(position).getCardNumber());
        holder.username.setText(items.get(position).getCardHolderName());
        // The plain background is set first so a recycled holder never keeps the selected look.
        holder.cardContent.setBackground(context.getResources().getDrawable(R.drawable.editor_main_bg));
        if (isHaveDefault()) {
            if (items.get(position).isDefault()){
                holder.cardContent.setBackground(context.getResources().getDrawable(R.drawable.editor_main_bg_selected));
            }
        } else {
            // No default yet: the first card becomes the default
            if (position == 0) {
                // Binding changes the model itself, so getDefaultId returns -1 until row 0 has
                // been bound in this case.
                items.get(position).setDefault(true);
                holder.cardContent.setBackground(context.getResources().getDrawable(R.drawable.editor_main_bg_selected));

            }
        }

        holder.cardContent.setOnClickListener(v -> {
            setDefault(position);
        });
    }

    /**
     * Replaces the list without notifying, so the caller has to trigger a redraw itself.
     */
    public void setItems(List<BankItems> items) {
        this.items = items;
    }
    public List<BankItems> getItems() {
        return items;
    }
    /**
     * Clears every flag before marking the tapped card, which leaves exactly one default. The full
     * redraw repaints both the old and the new selection.
     */
    private void setDefault(int position) {
        for(BankItems item: items) {
            item.setDefault(false);
        }
        items.get(position).setDefault(true);
        notifyDataSetChanged();

    }
    private boolean isHaveDefault() {
        for(BankItems item: items) {
            if (item.isDefault()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns the id of the first default item found, or -1 when none is default or the list is
     * empty.
     */
    public int getDefaultId() {
        for(BankItems item: items) {
            if (item.isDefault()) {
                return item.getId();
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CardHolder extends RecyclerView.ViewHolder {
        private TextView username;
        private TextView numbers;


        private ImageView bankIc;
        private RelativeLayout cardContent;
        public CardHolder(@NonNull View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.name_txt);
            numbers = itemView.findViewById(R.id.bank_number);
            bankIc = itemView.findViewById(R.id.bank_icon);
            cardContent = itemView.findViewById(R.id.card_content);
        }
    }
}
