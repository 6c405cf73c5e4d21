/*
 * Binds OfferItem objects into offer_item rows that show the offer type, the creation date and
 * five amounts, each prefixed with the currency symbol. Rows whose offer matches get a highlighted
 * background, teal amounts, no divider and a click that forwards the offer to an OnOfferClicked
 * listener. Other rows get no background, a divider and a click that does nothing. Section titles
 * are placed through state kept across binds: the first qualifying row bound claims a title, and
 * its position is stored so that rebinding the row redraws the title. setItems clears that state,
 * while addItems keeps it.
 */
package com.syderel.weelpay.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.OfferItem;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ItemHolder> {
    private List<OfferItem>items;
    private Activity context;
    /**
     * These positions record which row first took the "matched" and "unmatched" titles, so that
     * row shows the title again when rebound. -1 means no row yet. onBindViewHolder writes
     * them and setItems resets them.
     */
    private int unreadPosition = -1;
    private int earlierPosition = -1;
    /**
     * Once one of these flags is true, only the row at the stored position shows that title, so
     * any row bound later hides it.
     */
    private boolean isUnreadShown;
    private boolean isEarlierShown;
    private OnOfferClicked onOfferClicked;

    public OffersAdapter(List<OfferItem> items, Activity context) {
        this.items = items;
        this.context = context;
    }
    /**
     * Appends to the current list without resetting the title fields, so rows that already hold a
     * title keep it.
     */
    public void addItems(List<OfferItem>offerItems){
        this.items.addAll(offerItems);
        notifyDataSetChanged();
    }
    public void setOnOfferClicked(OnOfferClicked onOfferClicked){
        this.onOfferClicked = onOfferClicked;
    }
    /**
     * Replaces the list and resets all four title fields, so the next bind pass picks the title
     * rows again from the new data.
     */
    public void setItems(List<OfferItem> items) {
        this.items = items;
        unreadPosition = -1;
        earlierPosition = -1;
        isUnreadShown = false;
        isEarlierShown = false;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View offerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item,parent,false);
        return new ItemHolder(offerView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemHolder holder, @SuppressLint("RecyclerView") int position) {


        // By precedence this reads as (some item matches and no row has the title yet) or (this is
        // the stored row). Example: if any item matches and row 0 is bound first, unreadPosition
        // becomes 0 and row 0 shows matched_offers. When row 0 is rebound later, the second test
        // keeps the title there.
        if (isHaveUnread() && !isUnreadShown||unreadPosition==position){
            isUnreadShown = true;
            unreadPosition = position;
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(LanguageCashe.getText("matched_offers"));
        }
        else {
            holder.title.setVisibility(View.GONE);
        }
        // Each amount line is the currency symbol, a space and the amount as formatted by
        // AppSettings.setAmount.
        holder.offerAmount.setText(items.get(position).getCurrencySymbol()+" "+AppSettings.setAmount(items.get(position).getInitialAmount()));
        holder.amount.setText(items.get(position).getCurrencySymbol()+" "+AppSettings.setAmount(items.get(position).getMinimumAmount()));
        holder.remainingAmount.setText(items.get(position).getCurrencySymbol()+" "+AppSettings.setAmount(items.get(position).getRemainingAmount()));
        holder.pendingAmount.setText(items.get(position).getCurrencySymbol()+" "+AppSettings.setAmount(items.get(position).getPendingAmount()));
        holder.soldAmount.setText(items.get(position).getCurrencySymbol()+" "+AppSettings.setAmount(items.get(position).getDealedAmount()));
        holder.date.setText(getDate(items.get(position).getCreatedDate()));
        holder.type.setText(LanguageCashe.getText(items.get(position).getType()));
        holder.txtMinAmount.setText(LanguageCashe.getText("minimum_amount").concat(":"));
        holder.txtRemaining.setText(LanguageCashe.getText("remaining"));
        holder.txtPending.setText(LanguageCashe.getText("pending"));
        // The label for the dealt amount depends on the offer type, compared without regard to
        // case.
        if(items.get(position).getType().equalsIgnoreCase("sell_emoney")){
            holder.txtSold.setText(LanguageCashe.getText("dealt_amount_sell_emoney"));
        }
        else if(items.get(position).getType().equalsIgnoreCase("buy_emoney")){
            holder.txtSold.setText(LanguageCashe.getText("dealt_amount_buy_emoney"));
        }

        // For matched rows, a tap sends the listener the item at the position captured when the
        // row was bound.
        if (items.get(position).isMatches()){
            holder.content.setBackground(context.getResources().getDrawable(R.drawable.offer_item_bg));
            holder.line.setVisibility(View.GONE);

            holder.amount.setTextColor(context.getResources().getColor(R.color.teal_700));
            holder.offerAmount.setTextColor(context.getResources().getColor(R.color.teal_700));
            holder.content.setOnClickListener(v->{
                onOfferClicked.onOfferClicked(items.get(position));
            });
        }
        else {
            // The first unmatched row bound claims the unmatched_offers title and stores its
            // position, so it keeps the title when rebound.
            if (!isEarlierShown||earlierPosition==position){

                isEarlierShown = true;
                earlierPosition = position;

                holder.amount.setTextColor(context.getResources().getColor(R.color.teal_700));
                holder.offerAmount.setTextColor(context.getResources().getColor(R.color.teal_700));

                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(LanguageCashe.getText("unmatched_offers"));
            }
            else {
                holder.title.setVisibility(View.GONE);
            }
            // An empty listener replaces any click handler that a reused view kept from a matched
            // row, so tapping an unmatched row does nothing.
            holder.content.setOnClickListener(v->{});
            holder.content.setBackground(null);
            holder.line.setVisibility(View.VISIBLE);

            holder.amount.setTextColor(context.getResources().getColor(R.color.main_text_color));
            holder.offerAmount.setTextColor(context.getResources().getColor(R.color.main_text_color));
        }
        // A second pass over the same row, whose writes replace those above. For a matched row it
        // only sets the background and divider again, so the title from the first check stays.
        if (items.get(position).isMatches()){
            holder.line.setVisibility(View.GONE);
            holder.content.setBackground(context.getResources().getDrawable(R.drawable.offer_item_bg));
        }
       else if (isHaveUnread() && !isUnreadShown||unreadPosition==position){
            isUnreadShown = true;
            unreadPosition = position;
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("Need Action");

            holder.amount.setTextColor(context.getResources().getColor(R.color.teal_700));
            holder.offerAmount.setTextColor(context.getResources().getColor(R.color.teal_700));
            holder.line.setVisibility(View.GONE);
            holder.content.setBackground(context.getResources().getDrawable(R.drawable.offer_item_bg));
        }
        else {
            // This makes the same title claim as the first pass, so a row already claimed gets the
            // same result again.
            if (!isEarlierShown||earlierPosition==position){
                isEarlierShown = true;
                earlierPosition = position;

                holder.amount.setTextColor(context.getResources().getColor(R.color.teal_700));
                holder.offerAmount.setTextColor(context.getResources().getColor(R.color.teal_700));

                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(LanguageCashe.getText("unmatched_offers"));
            }
            else {
                holder.title.setVisibility(View.GONE);
            }

            holder.content.setBackground(null);
            holder.line.setVisibility(View.VISIBLE);

            holder.amount.setTextColor(context.getResources().getColor(R.color.main_text_color));
            holder.offerAmount.setTextColor(context.getResources().getColor(R.color.main_text_color));
        }

    }

    /**
     * Example: 86400 becomes 86,400,000 ms and formats as 02/01/1970 when the default time zone is
     * UTC. The pattern is always day, month and four-digit year.
     */
    private String getDate(long milliSeconds) {
        // The value is given in seconds and converted to milliseconds here.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds * 1000L);
        return  DateFormat.format("dd/MM/yyyy", calendar).toString();
    }


    /**
     * Scans the whole list on each call, and each bind calls it up to twice. An empty list gives
     * false.
     */
    private boolean isHaveUnread(){
        for (OfferItem item:items){
            if (item.isMatches()){
               return true;
            }
        }
        return false;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items!=null?items.size():0;
    }
    /**
     * Looks up each child view once for each inflated row, so binding does not search the view
     * tree again.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        private LinearLayout content;
        private TextView title;
        private TextView type;
        private TextView date;
        private TextView offerAmount;
        private TextView amount;
        private FrameLayout line;
        private TextView txtMinAmount;
        private TextView txtRemaining;
        private TextView remainingAmount;
        private TextView txtPending;
        private TextView pendingAmount;
        private TextView txtSold;
        private TextView soldAmount;

        public ItemHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            title = itemView.findViewById(R.id.title);
            type = itemView.findViewById(R.id.txt_1);
            date = itemView.findViewById(R.id.txt_date);
            offerAmount = itemView.findViewById(R.id.offer_amount);
            amount = itemView.findViewById(R.id.amount);
            line = itemView.findViewById(R.id.line);

            txtMinAmount = itemView.findViewById(R.id.txt_min_amount);
            txtRemaining = itemView.findViewById(R.id.txt_remaining);
            remainingAmount = itemView.findViewById(R.id.remaining_amount );
            txtPending = itemView.findViewById(R.id.txt_pending);
            pendingAmount = itemView.findViewById(R.id.pending_amount);
            txtSold = itemView.findViewById(R.id.txt_sold);
            soldAmount = itemView.findViewById(R.id.sold_amount);
        }
    }
}
