/*
 * Lists StoreStatusData entries as a column of status steps. Each row shows a localized title and
 * description keyed by the status, plus an icon chosen from substrings of the status. A line
 * joining it to the next row is hidden on the last row. A null status is shown as under review.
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
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.StoreStatusData;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.Holder> {

    List<StoreStatusData> items;
    private Activity context;
    private boolean isStore;

    public StatusAdapter(List<StoreStatusData> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {


            // A null status uses fixed under-review keys. Otherwise the status is the title key
            // and the status plus "_description" is the description key, so "approved" reads
            // "approved_description".
            if (items.get(position).getStatus() == null){
                holder.title1.setText(LanguageCashe.getText("apply.status.underreview"));
                holder.desc1.setText(LanguageCashe.getText("apply.status.underreview_description"));
            }
           else {
                holder.title1.setText(LanguageCashe.getText(items.get(position).getStatus()));
                holder.desc1.setText(LanguageCashe.getText(items.get(position).getStatus() + "_description"));
            }
            // Only the last row hides its line, so each visible line leads to a following step.
            if (position == items.size() - 1)
                holder.line.setVisibility(View.GONE);
            else
                holder.line.setVisibility(View.VISIBLE);


            // The substring tests run in order, so a later match wins. A null status shows the
            // under-review icon and a status matching none shows no icon.
            holder.check.setImageDrawable(items.get(position).getStatus() == null ? context.getResources().getDrawable(R.drawable.ic_underreview) : null);
            if (items.get(position).getStatus() != null && items.get(position).getStatus().contains("approv"))
                holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_approved));

            if (items.get(position).getStatus() != null && items.get(position).getStatus().contains("declin"))
                holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_declined));

            // For example, a status containing both "declin" and "under" ends with the
            // under-review icon, because this test runs last.
            if (items.get(position).getStatus() != null && items.get(position).getStatus().contains("under"))
                holder.check.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_underreview));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which reads items without a check, is
        // never called in that case.
        return items != null ? items.size() : 0;
    }


    class Holder extends RecyclerView.ViewHolder {

        private ImageView check;
        private TextView title1, desc1;
        private FrameLayout line;
        public Holder(@NonNull View itemView) {
            super(itemView);

            check = itemView.findViewById(R.id.ic_check);
            title1 = itemView.findViewById(R.id.txt_under);
            line = itemView.findViewById(R.id.line);
            desc1 = itemView.findViewById(R.id.desc_1);
        }
    }
}
