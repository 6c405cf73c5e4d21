/*
 * Shows a list of BalanceData entries as tappable circles, each with the entry's symbol and code,
 * and tracks one chosen row by its index. A tap on a circle stores that row's position in
 * curPosition and rebinds every row. The chosen row is then drawn as a teal-filled circle with
 * white text, and all others as the plain circle with teal text. Callers read the choice through
 * getCurPosition, which stays -1 until the first tap.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.BalanceData;

import java.util.List;

public class AddCurrencyAdapter extends RecyclerView.Adapter<AddCurrencyAdapter.ItemHolder> {

    private List<BalanceData> items;
    private Activity context;
    /**
     * -1 means nothing is chosen: no adapter position is negative, so no row matches it in
     * onBindViewHolder until a circle is tapped.
     */
    private int curPosition = -1;

    public AddCurrencyAdapter(List<BalanceData> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    public int getCurPosition() {
        return curPosition;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_item, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AddCurrencyAdapter.ItemHolder holder, int position) {

        holder.symbol.setText(items.get(position).getSymbol());
        holder.cureencyTxt.setText(items.get(position).getCode());

        if (curPosition == position){
            // mutate() gives this drawable its own state, so the teal color filter does not also
            // tint the pin_selected drawables that unselected rows load from the same resource.
            Drawable selectedCircle = context.getResources().getDrawable(R.drawable.pin_selected).mutate();
            selectedCircle.setColorFilter(context.getResources().getColor(R.color.teal_700), PorterDuff.Mode.SRC_IN);
            holder.circle.setBackground(selectedCircle);
            holder.symbol.setTextColor(context.getResources().getColor(R.color.white));
            holder.cureencyTxt.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Holders are recycled, so unselected rows must reset background and text colors here;
            // otherwise a holder that once showed the chosen row would keep its teal fill.
            holder.circle.setBackground(context.getResources().getDrawable(R.drawable.pin_selected));
            holder.symbol.setTextColor(context.getResources().getColor(R.color.teal_700));
            holder.cureencyTxt.setTextColor(context.getResources().getColor(R.color.teal_700));
        }

        holder.circle.setOnClickListener(v -> {
            // Rebinding all rows is what turns the previously chosen row back to its plain look,
            // since only the new index now matches curPosition.
            curPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder{

        TextView cureencyTxt ,symbol;
        LinearLayout circle;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            circle = itemView.findViewById(R.id.circle_1);
            symbol = itemView.findViewById(R.id.cur_1);
            cureencyTxt = itemView.findViewById(R.id.cur_txt_1);

        }
    }

}
