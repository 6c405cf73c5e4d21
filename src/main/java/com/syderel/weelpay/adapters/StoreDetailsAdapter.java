/*
 * Shows one store's page as a RecyclerView in which row 0 is a header describing the store and
 * every later row is one of its StoreDetailItem products. getItemCount adds one row for the
 * header, getItemViewType picks the header type only for position 0, and onBindViewHolder shifts
 * product positions down by one to index the list. The header joins StoreItem fields with texts
 * looked up in LanguageCashe and formats the opening hours. It decides open or closed from the
 * current time, the store's hours shifted by localToUTC, and isOpenDay. Promotions go into a
 * nested list driven by its own PromotionAdapter.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BankItems;
import com.syderel.weelpay.models.StoreDetailItem;
import com.syderel.weelpay.models.StoreItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class StoreDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Product rows: the item at index i is drawn at adapter position i + 1.
     */
    private List<StoreDetailItem> items;
    private Activity context;
    /**
     * Supplies every header field and is read again on each header bind; only the constructor
     * assigns it.
     */
    private StoreItem storeItem;

    public StoreDetailsAdapter(List<StoreDetailItem> items, StoreItem storeItem, Activity context){
        this.items = items;
        this.context = context;
        this.storeItem = storeItem;
    }

    public void setItems(List<BankItems> items) {
        notifyDataSetChanged();
    }

    /**
     * Changes the list given to the constructor and redraws everything, header included, so the
     * empty-state view is checked again.
     */
    public void addItems(List<StoreDetailItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if(viewType == TYPE_ITEM){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.store_related_item, viewGroup, false);
            return new ItemHolder(view);
        }

        else if(viewType == TYPE_HEADER){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.store_header_item, viewGroup, false);
            return new Header(view);
        }

        else throw new RuntimeException("there is no type that matches the type " + viewGroup + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ItemHolder) {

            // position 0 is the header, so items are shifted by one
            Glide.with(context)
                    .load(items.get(position -1).getLogoUrl())
                    .into(((ItemHolder)holder).image);

            ((ItemHolder)holder).name.setText(items.get(position -1).getName());
            ((ItemHolder)holder).amount.setText(items.get(position -1).getCurrencySymbol() + items.get(position-1).getPrice() );

            holder.itemView.setOnClickListener(v -> {

            });

            // Only a positive discounted price shows the second price and strikes through the
            // original; zero or negative hides the discount view and clears the strike-through.
            if(items.get(position -1).getDiscountedPrice() > 0){
                ((ItemHolder)holder).discountAmount.setText(items.get(position -1).getCurrencySymbol() + items.get(position-1).getDiscountedPrice() );
                ((ItemHolder)holder).amount.setPaintFlags(((ItemHolder)holder).amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((ItemHolder)holder).discountAmount.setVisibility(View.VISIBLE);
            }
            else {
                ((ItemHolder)holder).discountAmount.setVisibility(View.GONE);
                ((ItemHolder)holder).amount.setPaintFlags(((ItemHolder)holder).amount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

        }

        // Each header label is fetched from LanguageCashe by key on every bind, so it shows
        // whatever text that cache holds at bind time.
        if(holder instanceof Header){
            ((Header)holder).open.setText(LanguageCashe.getText("open"));
            ((Header)holder).closed.setText(LanguageCashe.getText("close_uppercased"));
            ((Header)holder).products.setText(LanguageCashe.getText("products"));
            ((Header)holder).emptyTxt.setText(LanguageCashe.getText("no_data"));

            // An empty list still yields one row, this header, so the empty state is shown here. A
            // null list yields no rows at all, and this branch never runs.
            if(items == null || items.isEmpty())
                ((Header)holder).emptyContent.setVisibility(View.VISIBLE);
            else
                ((Header)holder).emptyContent.setVisibility(View.GONE);

            ((Header)holder).address.setText(storeItem.getAddress());
            // The nested list gets a new adapter only when promotions exist; otherwise the
            // RecyclerView keeps whatever adapter it already had, if any.
            if(storeItem.getPromotions() !=null && !storeItem.getPromotions().isEmpty()){
                PromotionAdapter promotionAdapter = new PromotionAdapter(storeItem.getPromotions(), context);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                ((Header)holder).recyclerView.setLayoutManager(layoutManager);
                ((Header)holder).recyclerView.setAdapter(promotionAdapter);
            }

            // Only the first and last workday are used, as a range. For Monday through Friday the
            // text is the LanguageCashe text for "monday", "-", the text for "friday", " | ", then
            // the open and close hours. Open and close are taken as seconds and turned into
            // milliseconds for getHourMin.
            if(!storeItem.getWorkdays().isEmpty()){
                String time = LanguageCashe.getText(storeItem.getWorkdays().get(0).toLowerCase()) + "-";
                time+= LanguageCashe.getText(storeItem.getWorkdays().get(storeItem.getWorkdays().size() -1).toLowerCase())  + " | ";

                time += getHourMin(storeItem.getOpen() * 1000L) + " - " + getHourMin(storeItem.getClose() * 1000L);
                ((Header)holder).time.setText(time);
            }else
                ((Header)holder).time.setVisibility(View.GONE);

            // Open only when now lies strictly between the shifted open and close instants and
            // today is a listed workday. The 1000L factor turns seconds into milliseconds as a
            // long. If the shifted close is not after the shifted open, the window is empty and
            // the store always shows closed. Visibility toggles between VISIBLE and INVISIBLE, so
            // both buttons keep their space in the layout.
            if(System.currentTimeMillis() > localToUTC(storeItem.getOpen() * 1000L) && System.currentTimeMillis() < localToUTC(storeItem.getClose() * 1000L) && isOpenDay()){
                ((Header)holder).open.setVisibility(View.VISIBLE);
                ((Header)holder).closed.setVisibility(View.INVISIBLE);
            }else{
                ((Header)holder).open.setVisibility(View.INVISIBLE);
                ((Header)holder).closed.setVisibility(View.VISIBLE);
            }

            // A null logo URL skips the load and leaves whatever image the view already holds.
            if(storeItem.getLogoUrl() !=null)
                Glide.with(context.getBaseContext())
                        .load(storeItem.getLogoUrl())
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(((Header) holder).logo);

            if(storeItem.getIntroduction() ==null || storeItem.getIntroduction().isEmpty())
                ((Header)holder).expandableTextView.setVisibility(View.GONE);
            else
                ((Header)holder).expandableTextView.setText(storeItem.getIntroduction());
            ((Header)holder).expandableTextView.setOnClickListener(v -> {
                // Each tap reads the view's current state, so this one listener toggles between
                // expanded and collapsed.
                if(((Header)holder).expandableTextView.isExpanded())
                    ((Header)holder).expandableTextView.collapse();
                else ((Header)holder).expandableTextView.expand();
            });

        }
    }

    /**
     * Formats the instant's wall-clock time in the zone named "UTC_0", then parses that text as
     * wall-clock time in the device's default zone, so the result moves by the offset between the
     * two zones. If the device is two hours ahead, 08:00 there is read as local 08:00, an instant
     * two hours earlier. The seconds-only pattern drops milliseconds. Any exception returns the
     * input unchanged.
     */
    public static long localToUTC(long dateStr){
        long time;
        try{
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            Date date = new Date(dateStr);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC_0"));
            String dateFormatted = formatter.format(date);
            java.text.DateFormat Format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            Date date1 = Format.parse(dateFormatted);

            time = date1.getTime();
        }catch(Exception e){
            e.printStackTrace();
            return dateStr;
        }
        return time;
    }

    /**
     * Compares the first three letters of today's English weekday name, whatever the device's
     * locale, against each workday. "Monday" gives "mon", which matches both "monday" and "mon".
     */
    private boolean isOpenDay(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);

        String dayOfWeek = simpleDateFormat.format(new Date()).toLowerCase();

        boolean isOpenDay = false;
        for(String day : storeItem.getWorkdays()) {
            day = day.toLowerCase();
            // English full weekday names are all longer than three letters, so the substring
            // cannot fail. A workday shorter than three letters can never contain the prefix and
            // never matches.
            if(day.contains(dayOfWeek.substring(0, 3)))
                isOpenDay = true;
        }

        return isOpenDay;
    }

    /**
     * Formats milliseconds as 24-hour "HH:mm" in the same "UTC_0" zone that localToUTC formats in,
     * so the device's own zone does not change the shown hours.
     */
    private String getHourMin(long time){
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("UTC_0"));
        return format.format(new Date(time));
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. A null list returns zero, so not even the header is shown.
        return items !=null ? items.size() + 1 : 0;
    }

    private boolean isPositionHeader(int position){
        return position == 0;
    }

    /**
     * Views for the store header at position 0. The open and closed buttons have their visibility
     * switched in onBindViewHolder.
     */
    class Header extends RecyclerView.ViewHolder{
        private ExpandableTextView expandableTextView;
        private ImageView logo;
        private TextView time, address,products;
        private RecyclerView recyclerView;
        private Button open, closed;
        private RelativeLayout emptyContent;
        private TextView emptyTxt;

        public Header(View view){
            super(view);
            logo = itemView.findViewById(R.id.logo);
            expandableTextView = itemView.findViewById(R.id.expandableTextView);
            recyclerView = itemView.findViewById(R.id.promotion_recycler);
            time = itemView.findViewById(R.id.time_txt);
            address = itemView.findViewById(R.id.address_txt);
            products = itemView.findViewById(R.id.txt_products);
            open = itemView.findViewById(R.id.btn_open);
            closed = itemView.findViewById(R.id.btn_closed);
            emptyContent = itemView.findViewById(R.id.empty_content);
            emptyTxt = itemView.findViewById(R.id.empty_txt);
        }
    }

    /**
     * Views for one product row: amount shows the original price and discountAmount the discounted
     * one.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        private ImageView image,bannerImg;
        private TextView name, amount, discountAmount;
        private CardView bannerCard;

        public ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_pic);
            bannerImg = itemView.findViewById(R.id.img_banner);
            bannerCard = itemView.findViewById(R.id.item_banner);

            name = itemView.findViewById(R.id.item_name);
            amount = itemView.findViewById(R.id.item_price);
            discountAmount = itemView.findViewById(R.id.item_price_discount);
        }
    }
}
