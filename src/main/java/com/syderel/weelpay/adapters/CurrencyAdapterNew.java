/*
 * Lists balances, each with symbol, code, formatted amount and a check icon, and lets the user
 * pick one by tapping it. While curPosition is -1 the check follows each item's default flag;
 * after a tap, only the tapped row is checked. Once a row is tapped, further taps are ignored
 * until the caller calls setClicked(false), and the OnItemClicked listener, if set, receives the
 * tapped BalanceData.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.BalanceData;

import java.util.List;

public class CurrencyAdapterNew extends RecyclerView.Adapter<CurrencyAdapterNew.ItemHolder> {
    private List<BalanceData> items;
    private Activity context;

    /**
     * -1 means no row has been tapped, so the checks come from the default flags.
     */
    private int curPosition = -1;

    /**
     * Set by the first accepted tap and cleared only through setClicked, which stops repeated
     * selections while the caller handles one.
     */
    private boolean isClicked;

    private OnItemClicked onItemClicked;

    public CurrencyAdapterNew(List<BalanceData> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    public int getCurPosition() {
        return curPosition;
    }
    public void setItems(List<BalanceData> items) {
        this.items = items;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_item_new, parent, false);
            return new ItemHolder(view);
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        holder.symbol.setText(items.get(position).getSymbol());
        holder.cureencyTxt.setText(items.get(position).getCode());
        String s = null;

        try {
            // The amount is converted to a long and printed with grouping separators of the
            // default locale, for example 1234567 becomes "1,234,567". If the conversion throws, s
            // stays null and the amount view ends up empty.
            s = String.format("%,d", Long.valueOf(items.get(position).getAmount()));
        } catch (Exception e) {

        }

        // The check icon is set on every bind, so recycled holders do not keep the previous row's
        // state.
        if(curPosition == -1) {
            if (items.get(position).isDefault()) {
                holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_checkon));
            }
            else {
                holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_checkoff));
            }
        }
        else {
            if (curPosition == position) {
                holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_checkon));
            } else {
                holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_checkoff));
            }
        }

        // The divider is hidden only under the last row: with 3 items, the row at position 2 has
        // none.
        if (position == items.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.amount.setText(s);

        holder.itemView.setOnClickListener(v -> {
            // Ignore further clicks until setClicked(false) is called
            if (isClicked){
                return;
            }
            // The position is stored and the lock set before the redraw and the callback, so the
            // callback sees the new selection and any repeat tap is rejected.
            curPosition = position;
            isClicked = true;
            notifyDataSetChanged();
            if(onItemClicked != null) {
                onItemClicked.onItemClicked(items.get(position));
            }
        });
    }
    /**
     * Passing false unlocks taps again after the caller has finished handling a selection.
     */
    public void setClicked(boolean clicker){
        this.isClicked = clicker;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        FrameLayout line;

        TextView amount;
        TextView symbol;
        TextView cureencyTxt;

        ImageView check;


        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            amount = itemView.findViewById(R.id.amount);
            symbol = itemView.findViewById(R.id.symbol);
            cureencyTxt = itemView.findViewById(R.id.currency);
            check = itemView.findViewById(R.id.ic_check);
        }
    }

}
