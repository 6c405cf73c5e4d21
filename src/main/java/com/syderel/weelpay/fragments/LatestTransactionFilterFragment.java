/*
 * Edits the transaction-list filters and hands them back to any LatestTransactionFragment held by
 * the activity's fragment manager. The filters are status tags, currency and period chips, and a
 * minimum and maximum amount. The caller fills the state through setFilters before the view is
 * built. initViews then wires the three selectors and the two amount fields, restores the earlier
 * state, and keeps Apply and Clear enabled only while at least one filter is set. Apply pushes the
 * current selections and pops the screen, while Clear resets everything and pushes the empty state
 * without leaving.
 */
package com.syderel.weelpay.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.AllMyFilterAdapter;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StoreTypeCashes;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.FilterItem;
import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LatestTransactionFilterFragment extends Fragment implements View.OnClickListener {

    private ImageView back;
    private TextView header, status, currency, period;
    private CurrencyEditText min, max;
    private Button clear, apply;
    private RecyclerView currencyRecycler, periodRecycler;
    /**
     * The id lists and the status position set are kept as the caller passed them, so until an
     * adapter callback replaces a list, Clear empties the same objects the list screen holds.
     */
    private List<Integer> periodIds = new ArrayList<>();
    private List<Integer> currencyIds = new ArrayList<>();
    /**
     * Holds positions of the selected status tags in the status list, not status ids; the list
     * screen maps them to ids when it builds its request.
     */
    private Set<Integer> ids = new HashSet<>();
    /**
     * -1 marks an unset amount; only values above zero are written back into the fields.
     */
    private long minAmount = -1;
    private long maxAmount = -1;

    private TextView txt1,txt2,txt3;

    private AllMyFilterAdapter curAdapter;
    private AllMyFilterAdapter periodAdapter;
    private TagFlowLayout statuses;
    private TagAdapter adapter;

    /**
     * Indexed by tag position in onSelected, so the status list must keep this order and have no
     * more than five entries.
     */
    private int[] backgrounds ={R.drawable.status_bg_completed,R.drawable.status_bg_pending,
            R.drawable.status_bg_canceled,R.drawable.status_bg_expired,R.drawable.status_bg_transferes};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
    /**
     * Must be called before the view is created, because initViews reads these fields to preselect
     * chips, tags and amounts.
     */
    public void setFilters(List<Integer> periodIds, List<Integer> currencyIds, long minAmount, long maxAmount, Set<Integer> ids){
        this.periodIds = periodIds;
        this.currencyIds = currencyIds;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.ids = ids;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.latest_filter, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        header = view.findViewById(R.id.header);
        min = view.findViewById(R.id.edit_txt1);
        max = view.findViewById(R.id.edit_txt2);
        clear = view.findViewById(R.id.btn_clear);
        clear.setOnClickListener(this);
        statuses = view.findViewById(R.id.flow_layout);
        currency = view.findViewById(R.id.recycler);
        apply = view.findViewById(R.id.txt_complete);
        apply.setOnClickListener(this);

        txt1 = view.findViewById(R.id.currency_text);
        txt2 = view.findViewById(R.id.period_text);
        txt3 = view.findViewById(R.id.status_text);

        currencyRecycler = view.findViewById(R.id.currency_recycler);
        periodRecycler = view.findViewById(R.id.period_recycler);

        // Currency chips come from the cached balances; the callback replaces currencyIds with the
        // adapter's new selection and then checks again whether any filter remains.
        curAdapter = new AllMyFilterAdapter(getItems(), getActivity());
        curAdapter.onSelected(newItems -> {
            currencyIds = newItems;
            if(currencyIds.isEmpty() && statuses.getSelectedList().isEmpty() && periodIds.isEmpty() && max.getText().toString().isEmpty() && min.getText().toString().isEmpty()){
                disableButtons();
            }else{
                enableButtons();
            }
        });

        // Both root layouts close the soft keyboard when tapped outside the inputs, but only while
        // MainActivity reports it as visible.
        RelativeLayout root = (RelativeLayout) view.findViewById(R.id.root_layout_2);
        root.setOnClickListener(view1 -> {

            if (((MainActivity) requireActivity()).isVisibleKeyboard()){
                hideSoftKeyboard();
            }
        });

        RelativeLayout root2 = (RelativeLayout) view.findViewById(R.id.root_layout);
        root2.setOnClickListener(view1 -> {

            if (((MainActivity) requireActivity()).isVisibleKeyboard()){
                hideSoftKeyboard();
            }
        });

        // Status tags are built from the cached status list and labelled through the language
        // cache, using each item's value as the key.
        adapter = new TagAdapter<FilterItem>(StoreTypeCashes.getTransactionFilterStatuses()) {
            @Override
            public View getView(FlowLayout parent, int position, FilterItem model) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flow_item,
                        statuses, false);
                tv.setText(LanguageCashe.getText(model.getValue()));

                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // A selected tag is painted with the background at the same index in backgrounds
                // and given white text; any selection is enough to enable both buttons.
                super.onSelected(position, view);
                //changes background selected
                view.setBackground(getResources().getDrawable(backgrounds[position]));
                ((TextView)view).setTextColor(getResources().getColor(R.color.white));
                enableButtons();

            }

            @Override
            public void unSelected(int position, View view) {
                // The selected list still holds the tag being cleared at this point, so a size of
                // one means it was the last status; the buttons are disabled only if the amounts,
                // currency and period are also empty.
                super.unSelected(position, view);
                //turn back to original color
                view.setBackground(getResources().getDrawable(R.drawable.currency_filter_item_bg));
                ((TextView)view).setTextColor(getResources().getColor(R.color.default_70));

                //if user unselect last tag disable buttons
                if(min.getText().toString().isEmpty() && max.getText().toString().isEmpty() &&
                        statuses.getSelectedList().size() == 1 && curAdapter.getSelectedItems().isEmpty() &&
                        periodAdapter.getSelectedItems().isEmpty() ){
                    disableButtons();
                }else{
                    enableButtons();
                }

            }
        };

        statuses.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        currencyRecycler.setLayoutManager(layoutManager);
        currencyRecycler.setAdapter(curAdapter);

        // Period chips use the cached period list; their callback mirrors the currency one,
        // replacing periodIds and checking all five inputs again.
        periodAdapter = new AllMyFilterAdapter(StoreTypeCashes.getTransactionFilterPeriods(), getActivity());
        periodAdapter.onSelected(newItems -> {
            periodIds = newItems;
            if(periodIds.isEmpty() && statuses.getSelectedList().isEmpty() && currencyIds.isEmpty() && max.getText().toString().isEmpty() && min.getText().toString().isEmpty()){
                disableButtons();
            }else{
                enableButtons();
            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        periodRecycler.setLayoutManager(layoutManager2);
        periodRecycler.setAdapter(periodAdapter);
        // The amount watchers are attached before the saved amounts are written back below, so
        // restoring a value fires onTextChanged and enables the buttons.
        min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(min.getText().toString().isEmpty() && max.getText().toString().isEmpty() && currencyIds.isEmpty() && periodIds.isEmpty() && statuses.getSelectedList().isEmpty()){
                    disableButtons();
                }else{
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
                if(max.getText().toString().isEmpty() && min.getText().toString().isEmpty() && currencyIds.isEmpty() && periodIds.isEmpty() && statuses.getSelectedList().isEmpty()){
                    disableButtons();
                }else{
                    enableButtons();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Example: a saved minimum of 500 is restored as "500", while the -1 default leaves the
        // field showing its hint.
        if (minAmount > 0){
            min.setText(minAmount+"");
        }
        if (maxAmount > 0){
            max.setText(maxAmount+"");
        }
        // Tags are reselected from the saved positions, and Clear is enabled whenever any status,
        // currency or period was saved.
        if (!ids.isEmpty() || !currencyIds.isEmpty() || !periodIds.isEmpty()){
            adapter.setSelectedList(ids);
            clear.setEnabled(true);
            clear.setAlpha(1f);
        }
        setTexts();
    }

    private void setTexts(){
        // Labels are replaced only once at least one language map is loaded; otherwise the
        // layout's own texts stay.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()){
            min.setHint(LanguageCashe.getText("min"));
            max.setHint(LanguageCashe.getText("max"));
            header.setText(LanguageCashe.getText("filter"));
            txt1.setText(LanguageCashe.getText("currency"));
            txt2.setText(LanguageCashe.getText("period"));
            txt3.setText(LanguageCashe.getText("statuses"));
            clear.setText(LanguageCashe.getText("clear"));
            apply.setText(LanguageCashe.getText("Apply"));
        }
    }

    /**
     * Uses the Apply button's window token to close the keyboard; any exception, such as from a
     * missing activity, is only logged.
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(apply.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one chip per cached balance, with the currency code as its label and the currency id
     * as its id, then marks the chips whose id appears in currencyIds. Example: balances with ids
     * 1, 2 and 3 and saved currencyIds [2] yield three chips with only the second selected, and
     * both buttons enabled.
     */
    private List<FilterItem> getItems(){
        List<FilterItem> items = new ArrayList<>();
        for (BalanceData data: BalanceCashe.getBalanceData()){
            FilterItem item = new FilterItem();
            item.setName(data.getCode());
            item.setId(data.getCurrencyId());

            items.add(item);
        }
        if (!currencyIds.isEmpty()){
            enableButtons();
            for (FilterItem item:items){
                for (Integer integer: currencyIds){
                    if (item.getId() == integer.intValue()){
                        item.setSelected(true);
                    }
                }
            }

        }
        return items;
    }
    /**
     * Apply and Clear are always toggled together; half alpha shows the disabled state.
     */
    private void disableButtons(){
        apply.setEnabled(false);
        apply.setAlpha(.5f);
        clear.setEnabled(false);
        clear.setAlpha(.5f);
    }
    private void enableButtons(){
        apply.setEnabled(true);
        apply.setAlpha(1f);
        clear.setEnabled(true);
        clear.setAlpha(1f);
    }

    @Override
    public void onClick(View view) {

        // Handles the back arrow, Clear and Apply; the two buttons find the list screen by type
        // among the activity's fragments rather than holding a reference to it.
        switch (view.getId()){
            case R.id.ic_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_clear:
                // Clearing resets the tags, the amounts, both chip adapters and the shared id
                // collections, so the push below carries only empty selections.
                adapter.setSelectedList(new HashSet<>());
                max.setText("");
                min.setText("");
                maxAmount = -1;
                minAmount = -1;
                periodAdapter.deselectItems();
                periodIds.clear();
                currencyIds.clear();
                ids.clear();
                curAdapter.deselectItems();
                disableButtons();
                // Pushing the empty state makes the list screen drop its highlighted icon and
                // reload from page one while this screen stays open.
                for (Fragment fragment :requireActivity().getSupportFragmentManager().getFragments()){
                    if (fragment instanceof LatestTransactionFragment){
                        ((LatestTransactionFragment)fragment).setFilters(periodAdapter.getSelectedItems(), curAdapter.getSelectedItems(), (long) min.getNumericValue(), (long) max.getNumericValue(), statuses.getSelectedList());
                    }
                }
                break;
            case R.id.txt_complete:
                // The status set sent is the tag positions, as the list screen expects; the
                // amounts come from the fields' numeric values, and zero or less counts as unset
                // there.
                for (Fragment fragment :requireActivity().getSupportFragmentManager().getFragments()){
                    if (fragment instanceof LatestTransactionFragment){
                        ((LatestTransactionFragment)fragment).setFilters(periodAdapter.getSelectedItems(), curAdapter.getSelectedItems(), (long) min.getNumericValue(), (long) max.getNumericValue(), statuses.getSelectedList());
                    }
                }
                // The screen is popped only after the filters were pushed, so the reload has
                // already started when the list reappears.
                getActivity().onBackPressed();
                break;
        }
    }
}
