package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.models.AnnouncementData;
import com.syderel.weelpay.models.AnnouncementSetReadRequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SuccessAddresponce;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Announcements with "Unread" and "Earlier" headers. Header positions are fixed during binding, so
 * they follow the order items are first bound, not the list data.
 */
public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.CardHolder> {

    private List<AnnouncementData> items;
    private Activity context;
    private boolean isUnreadShown, isEarlierShown;
    /**
     * -1 means no header position is fixed yet; once set, the header stays at that position for
     * later rebinds.
     */
    private int unreadPosition = -1, earlierPosition = -1;

    public AnnouncementAdapter(List<AnnouncementData> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public AnnouncementAdapter.CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.announcement_item, parent, false);
        return new AnnouncementAdapter.CardHolder(v);
    }

    @Override
    public void onBindViewHolder(AnnouncementAdapter.CardHolder holder, int position) {

        // The text is rendered as HTML, and LinkMovementMethod makes its links tappable.
        holder.mainTxt.setText(Html.fromHtml(items.get(position).getHtml()));
        holder.mainTxt.setMovementMethod(LinkMovementMethod.getInstance());

        holder.dateTxt.setText(getDate(items.get(position).getDate()));

        // The section header is shown only on the first bound item of each group
        if ((isHaveUnread() && !isUnreadShown) || unreadPosition == position) {

            // The first position bound while any item is unread takes the unread header, even if
            // that item is read.
            isUnreadShown = true;
            unreadPosition = position;
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText("Unread Announcement");
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // Unread items hide the date and show the dot instead.
        if (!items.get(position).isRead()) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.unread_notification_bg));
            holder.dateTxt.setVisibility(View.GONE);
            holder.unreadDot.setVisibility(View.VISIBLE);

            // Every bind of an unread item sends a request. Nothing here marks the local item
            // read, so a rebind sends it again.
            setAsRead(items.get(position).getId());
        } else {

            // The first read item bound takes the earlier header.
            if (isEarlierShown && earlierPosition != position) {
                holder.title.setVisibility(View.GONE);
            } else {
                isEarlierShown = true;
                earlierPosition = position;
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText("Earlier Announcement");
            }

            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.dateTxt.setVisibility(View.VISIBLE);
            holder.unreadDot.setVisibility(View.GONE);
        }
    }

    /**
     * True when any item is unread. It scans the whole list on every bind.
     */
    private boolean isHaveUnread() {
        boolean isHaveUnread = false;
        for (AnnouncementData item : items) {
            if (!item.isRead()) {
                isHaveUnread = true;
                break;
            }
        }
        return isHaveUnread;
    }

    class CardHolder extends RecyclerView.ViewHolder {

        private TextView mainTxt;
        private TextView dateTxt;
        private RelativeLayout container;
        private TextView unreadDot, title;

        public CardHolder(@NonNull View itemView) {
            super(itemView);

            mainTxt = itemView.findViewById(R.id.main_txt);
            dateTxt = itemView.findViewById(R.id.date_txt);
            container = itemView.findViewById(R.id.container);
            unreadDot = itemView.findViewById(R.id.unread_dot);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Sends a one-element id list. Nothing is done with the reply or a failure.
     */
    public void setAsRead(int id) {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);

        AnnouncementSetReadRequest request = new AnnouncementSetReadRequest();
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        request.setAnnouncementIds(ids);

        service.setAsReadAnnouncement(request).enqueue(new Callback<Responce<SuccessAddresponce>>() {
            @Override
            public void onResponse(@NonNull Call<Responce<SuccessAddresponce>> call, @NonNull Response<Responce<SuccessAddresponce>> response) {

            }

            @Override
            public void onFailure(@NonNull Call<Responce<SuccessAddresponce>> call, @NonNull Throwable t) {

            }
        });
    }

    // The timestamp comes in seconds
    private String getDate(long timeSeconds) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // For example, 86400 seconds becomes 86,400,000 ms, one day after the epoch; the day shown
        // follows the device time zone.
        cal.setTimeInMillis(timeSeconds * 1000L);
        return DateFormat.format("dd/MM/yyyy", cal).toString();
    }

    public void addItems(List<AnnouncementData> itemss) {
        // Header positions are not reset, so appended items cannot take a header already placed.
        this.items.addAll(itemss);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, items must be non-null here.
        return items.size();
    }

}
