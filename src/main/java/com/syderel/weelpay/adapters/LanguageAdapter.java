/*
 * Inflates a language row, holding a text view and a check image, for each element of a BuyRespoce
 * list; binding writes nothing into the rows.
 */
package com.syderel.weelpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.BuyRespoce;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Itemholder> {

    private List<BuyRespoce> items;
    private Context context;
    public LanguageAdapter(List<BuyRespoce> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public Itemholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_item,parent,false);
        return new Itemholder(view);
    }

    @Override
    public void onBindViewHolder(Itemholder itemHolder, int i) {
        
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so the list must be non-null when the RecyclerView
        // first asks.
        return items.size();
    }

    /**
     * Looks up the language text and check image by id once per inflated row, so binding does not
     * search the view tree again.
     */
    class Itemholder extends RecyclerView.ViewHolder{

        private TextView languageTxt;
        private ImageView languageCheck;

        public Itemholder(View itemView) {
            super(itemView);
            languageTxt = itemView.findViewById(R.id.lng_txt);
            languageCheck = itemView.findViewById(R.id.lng_check);
        }
    }

}
