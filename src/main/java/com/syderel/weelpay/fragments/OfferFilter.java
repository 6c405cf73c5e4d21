/*
 * Bottom-sheet dialog for picking offer filters: a horizontal list of currencies taken from the
 * cached balances, plus minimum and maximum amount fields. OfferFragment seeds it through
 * setFilters before showing it. The sheet sends its result back by finding each OfferFragment in
 * the activity's fragment manager and calling its setFilters. The ids list is shared by the
 * adapter callback, the text watchers and the apply button, and Apply and Clear are enabled only
 * while a currency or an amount is set.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.FilterAdapter;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.FilterItem;
import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OfferFilter extends BottomSheetDialogFragment implements View.OnClickListener {
    private RecyclerView currency;
    private Button apply,clear;
    private ImageView back;
    private TextView header;
    private FilterAdapter adapter;
    private TextView txt1,txt2;
    private CurrencyEditText min,max;
    /**
     * Selected currency ids; replaced by the adapter's selection list on every change and sent
     * unchanged on apply.
     */
    private List<Integer> ids = new ArrayList<>();
    /**
     * -1 means no bound; only values above zero prefill the field.
     */
    private long minAmount = -1;
    private long maxAmount = -1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.offer_filter,container,false);
        initViews(v);
        return v;
    }

    /**
     * Must run before the view is created, since getItems and initViews read these values while
     * building the sheet.
     */
    public void setFilters(List<Integer> ids, long minAmount,long maxAmount){
        this.ids = ids;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the DialogAnimation style to the sheet's window; requireNonNull throws if the
        // fragment has no dialog.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    private void setTexts(){
        // Texts are replaced only when at least one language map is loaded; otherwise the layout's
        // own strings stay.
        if(!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() ||
                !LanguageCashe.getTextMapEs().isEmpty()
        ){
            min.setHint(LanguageCashe.getText("min"));
            max.setHint(LanguageCashe.getText("max"));
            header.setText(LanguageCashe.getText("filter"));
            txt1.setText(LanguageCashe.getText("statuses"));
            txt2.setText(LanguageCashe.getText("amount"));
            clear.setText(LanguageCashe.getText("clear"));
            apply.setText(LanguageCashe.getText("Apply"));
        }
    }

    private void disableButtons(){
        apply.setEnabled(false);
        apply.setAlpha(0.5f);
        clear.setEnabled(false);
        clear.setAlpha(0.5f);
    }
    private void enableButtons(){
        apply.setEnabled(true);
        apply.setAlpha(1f);
        clear.setEnabled(true);
        clear.setAlpha(1f);
    }
    private List<FilterItem> getItems(){
        List<FilterItem> items = new ArrayList<>();
        // One chip per cached balance, labelled with the currency code and keyed by currency id;
        // an empty cache gives no chips.
        for(BalanceData b : BalanceCashe.getBalanceData()){
            FilterItem i = new FilterItem();
            i.setName(b.getCode());
            i.setId(b.getCurrencyId());
            items.add(i);
        }
        // Preselects each chip whose id is in ids, e.g. ids [3] marks the balance with currency id
        // 3; it also enables the buttons, so apply and clear must already be bound.
        if(!ids.isEmpty()){
            enableButtons();
            for(FilterItem i : items){
                for(Integer id : ids){
                    if(i.getId() == id){
                        i.setSelected(true);
                    }
                }
            }
        }
        return  items;
    }

    private void initViews(View v) {
        back = v.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        header = v.findViewById(R.id.header);
        txt1 = v.findViewById(R.id.currency_text);
        txt2 = v.findViewById(R.id.amount_text);
        min = v.findViewById(R.id.edit_txt1);
        max = v.findViewById(R.id.edit_txt2);
        currency = v.findViewById(R.id.recycler);
        apply = v.findViewById(R.id.txt_complete);
        clear = v.findViewById(R.id.btn_clear);
        clear.setOnClickListener(this);
        apply.setOnClickListener(this);
        // getItems runs here, after apply and clear were found above, because it may call
        // enableButtons.
        adapter = new FilterAdapter(getItems(),getActivity());
        adapter.onSelected(selected -> {
            ids = selected;
            // Deselecting every chip disables both buttons even if an amount is typed; typing
            // again re-enables them.
            if(selected.isEmpty()){
                disableButtons();
            }
            else{
                enableButtons();
            }
        });
        // A saved bound prefills its field and enables the buttons even when no currency is
        // selected.
        if(minAmount > 0){
            min.setText(minAmount+"");
            enableButtons();
        }
        if(maxAmount > 0){
            max.setText(maxAmount+"");
            enableButtons();
        }

        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        currency.setLayoutManager(mLayoutManager);
        currency.setAdapter(adapter);

        min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Buttons stay enabled while either amount field has text or any currency is
                // selected; the max watcher below applies the same rule.
                if(min.getText().toString().isEmpty() && max.getText().toString().isEmpty() && ids.isEmpty()){
                        disableButtons();
                    }
                    else{
                        enableButtons();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(max.getText().toString().isEmpty() && min.getText().toString().isEmpty() && ids.isEmpty()){
                        disableButtons();
                    }
                    else{
                        enableButtons();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Texts are set last so every view they touch is already bound.
        setTexts();
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back discards everything: fields and selection are reset, the sheet closes, and each
        // OfferFragment gets empty ids with -1 bounds, which it treats as no filter and reloads.
        if(id == R.id.ic_back){
            max.setText("");
            min.setText("");
            max.clearFocus();
            min.clearFocus();
            ((MainActivity)requireActivity()).hideSoftKeyboard();
            dismiss();
            adapter.deselectItems();
            disableButtons();
            for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
                if(fragment instanceof OfferFragment){
                    ((OfferFragment)fragment).setFilters(new ArrayList<>(),-1,-1);
                }

            }
        }
        else if(id == R.id.btn_clear){
            // Clear resets the same state as back and sends the empty filter to OfferFragment, but
            // keeps the sheet open.
            max.setText("");
            min.setText("");
            adapter.deselectItems();
            disableButtons();
            for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
                if(fragment instanceof OfferFragment){
                    ((OfferFragment)fragment).setFilters(new ArrayList<>(),-1,-1);
                }

            }
        }
        else if(id == R.id.txt_complete){
            // Apply sends the current ids and both amounts; the cast to long drops any fractional
            // part, so 12.75 becomes 12, and OfferFragment ignores amounts of zero or less.
            for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
                if(fragment instanceof OfferFragment){
                    ((OfferFragment)fragment).setFilters(ids, (long) min.getNumericValue(), (long) max.getNumericValue());
                }

            }
            // Closes only after every OfferFragment has received the new filters.
            dismiss();
        }
    }
}
