/*
 * Shows the user's currency balances as tappable rows followed by one extra "add currency" row.
 * Highlighting has two modes: while curPosition is -1, every currency marked default is
 * highlighted; after a tap, only the tapped row is. getCurPosition lets callers read that tap. The
 * add row appears only if CurrencyCashe holds a currency absent from BalanceCashe, and tapping it
 * opens AddCurrencyBottomSheetfragment through MainActivity's fragment manager.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.fragments.AddCurrencyBottomSheetfragment;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.CurrencyCashe;
import com.syderel.weelpay.models.BalanceData;

import java.util.ArrayList;
import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BalanceData> items;
    private Activity context;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * -1 means no row has been tapped yet, which makes binding fall back to each item's default
     * flag.
     */
    private int curPosition = -1;

    public CurrencyAdapter(List<BalanceData> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    public int getCurPosition() {
        return curPosition;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }
    // The header ("add currency") is shown after the last item
    private boolean isPositionHeader(int position) {
        // With 4 balances, positions 0 to 3 are currency rows and position 4 is the add row.
        return position == items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_item, parent, false);
            return new ItemHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_header, parent, false);
            return new VHHeader(view);
        }
        throw new RuntimeException("there is no type that matches the type " + parent + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).symbol.setText(items.get(position).getSymbol());
            ((ItemHolder) holder).cureencyTxt.setText(items.get(position).getCode());

            // A highlighted row gets a teal_700 background with white text; any other row gets the
            // pin_selected drawable with teal_700 text. Every branch sets all three views, so
            // recycled holders are fully repainted.
            if (curPosition == -1) {
                if (items.get(position).isDefault()) {
                    ((ItemHolder) holder).circle.setBackgroundColor(context.getResources().getColor(R.color.teal_700));
                    ((ItemHolder) holder).symbol.setTextColor(context.getResources().getColor(R.color.white));
                    ((ItemHolder) holder).cureencyTxt.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    ((ItemHolder) holder).circle.setBackground(context.getResources().getDrawable(R.drawable.pin_selected));
                    ((ItemHolder) holder).symbol.setTextColor(context.getResources().getColor(R.color.teal_700));
                    ((ItemHolder) holder).cureencyTxt.setTextColor(context.getResources().getColor(R.color.teal_700));

                }
            }
            else if(curPosition == position) {
                ((ItemHolder) holder).circle.setBackgroundColor(context.getResources().getColor(R.color.teal_700));
                ((ItemHolder) holder).symbol.setTextColor(context.getResources().getColor(R.color.white));
                ((ItemHolder) holder).cureencyTxt.setTextColor(context.getResources().getColor(R.color.white));
            }
            else {
                ((ItemHolder) holder).circle.setBackground(context.getResources().getDrawable(R.drawable.pin_selected));
                ((ItemHolder) holder).symbol.setTextColor(context.getResources().getColor(R.color.teal_700));
                ((ItemHolder) holder).cureencyTxt.setTextColor(context.getResources().getColor(R.color.teal_700));
            }

            ((ItemHolder) holder).circle.setOnClickListener(v -> {
                // The full redraw is needed because the row that was highlighted before must be
                // repainted too.
                curPosition = position;
                notifyDataSetChanged();
            });
        }
        else if (holder instanceof VHHeader) {
            // Hide the "add" header when no further currencies can be added
            if(getList().size() < 1){

                ((VHHeader) holder).container.setVisibility(View.GONE);
            }
            else {
                ((VHHeader) holder).container.setVisibility(View.VISIBLE);
            }
            ((VHHeader) holder).container.setOnClickListener(v -> {
                // The context is cast to MainActivity to reach its fragment manager. Any exception
                // while showing the sheet is printed instead of being rethrown.
                try {
                    AddCurrencyBottomSheetfragment.newInstance().show(((MainActivity) context).getSupportFragmentManager(), "add_currency");
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    // Currencies that are not yet present in the user's balances
    private List<BalanceData> getList() {
        // If CurrencyCashe holds ids {1, 2, 3} and BalanceCashe holds {1, 3}, only the currency
        // with id 2 is returned, so the add row stays visible. An empty CurrencyCashe gives an
        // empty list.
        List<BalanceData> toRet = new ArrayList<>();
        for (BalanceData balanceData: CurrencyCashe.getBalanceData()) {
            if (!isContainsItem(balanceData.getCurrencyId())) {
                toRet.add(balanceData);
            }
        }
        return toRet;
    }

    /**
     * Matches by currency id against BalanceCashe, not against this adapter's list.
     */
    private boolean isContainsItem(int currencyId) {
        for(BalanceData balanceData: BalanceCashe.getBalanceData()) {
            if (balanceData.getCurrencyId() == currencyId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the trailing add item. A null list gives 0 rows, so the add row does
        // not appear either.
        if (items != null)
            return items.size() + 1;
        else
            return 0;
    }

    /**
     * Holds the views of one currency row; circle is both the highlight target and the tap target.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        LinearLayout circle;

        TextView symbol;
        TextView cureencyTxt;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            circle = itemView.findViewById(R.id.circle_1);

            symbol = itemView.findViewById(R.id.cur_1);
            cureencyTxt = itemView.findViewById(R.id.cur_txt_1);
        }
    }
    /**
     * Holds the container of the add row, which is both shown or hidden and made clickable.
     */
    class VHHeader extends RecyclerView.ViewHolder{
        RelativeLayout container;
        VHHeader(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
        }
        public RelativeLayout getContainer() {
            return container;
        }
    }
}
