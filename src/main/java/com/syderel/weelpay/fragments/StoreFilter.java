/*
 * Bottom sheet that lets the user pick store types from a tag cloud and countries from a
 * horizontal list, then pushes the choice to every StoreFragment held by the activity's fragment
 * manager. setFilters must run before the sheet is shown, because initViews reads ids and
 * countryItems to preselect tags and countries. The tag and country selection callbacks switch the
 * Apply and Clear buttons on or off together, depending on whether anything is still selected.
 * Apply sends the selected tag positions and countries, while Clear and back reset the sheet and
 * send an empty country list.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.AllMyFilterAdapter;
import com.syderel.weelpay.helpers.CodeCashe;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StoreTypeCashes;
import com.syderel.weelpay.models.CodeData;
import com.syderel.weelpay.models.FilterItem;
import com.syderel.weelpay.models.StoreTypeItem;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StoreFilter extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView header, txt1, txt2;
    private Button apply, clear;
    private TagFlowLayout category;
    private RecyclerView countryRecycler;
    private AllMyFilterAdapter countryAdapter;
    private TagAdapter adapter;
    /**
     * Positions of preselected tags in the StoreTypeCashes list, not type ids; StoreFragment maps
     * positions to ids when it builds its request.
     */
    private Set<Integer> ids = new HashSet<>();
    private ImageView back;
    /**
     * Replaced by setFilters and by each country adapter callback, so at times it is the same list
     * object StoreFragment holds.
     */
    private   List<Integer> countryItems = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the given references rather than copies. StoreFragment passes its own set and list, so
     * until a country callback replaces the list, clearing countryItems here also empties
     * StoreFragment's list.
     */
    public void setFilters(Set<Integer> ids, List<Integer> countryItems) {
        this.ids = ids;
        this.countryItems = countryItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_filter, container, false);
        initViews(view);
        setTexts();
        return view;
    }


    /**
     * Overwrites the layout's default labels only when at least one of the three language text
     * maps is non-empty; otherwise the XML texts stay.
     */
    private void setTexts() {
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("filter"));
            txt1.setText(LanguageCashe.getText("type"));
            clear.setText(LanguageCashe.getText("clear"));
            apply.setText(LanguageCashe.getText("Apply"));
            txt2.setText(LanguageCashe.getText("country"));
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Applies the DialogAnimation style to the sheet's window, which needs getDialog() to be
        // non-null at this point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    private void initViews(View view) {
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        header = view.findViewById(R.id.header);
        txt1 = view.findViewById(R.id.currency_text);
        category = view.findViewById(R.id.flow_layout);
        apply = view.findViewById(R.id.txt_complete);
        clear = view.findViewById(R.id.btn_clear);
        clear.setOnClickListener(this);
        txt2 = view.findViewById(R.id.country_text);
        countryRecycler = view.findViewById(R.id.country_recycler);
        apply.setOnClickListener(this);

        // Tags come from the cached store type list, so each selected position indexes that list;
        // selecting a tag paints it blue with white text and enables both buttons.
        adapter = new TagAdapter<StoreTypeItem>(StoreTypeCashes.getTypesCashe()) {
            @Override
            public View getView(FlowLayout parent, int position, StoreTypeItem s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flow_item, category, false);
                tv.setText(s.getTitle());
                return tv;
            }
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                view.setBackground(getResources().getDrawable(R.drawable.currency_filter_item_bg_blue));
                ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                enableButtons();
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setBackground(getResources().getDrawable(R.drawable.currency_filter_item_bg));
                ((TextView) view).setTextColor(getResources().getColor(R.color.default_70));
                // Buttons turn off only when the tag selection holds at most one entry and no
                // country is chosen; otherwise they stay on.
                if (category.getSelectedList().size()<= 1 && countryItems.isEmpty()) {
                    disableButtons();
                } else {
                    enableButtons();
                }
            }
        };
        category.setAdapter(adapter);
        // Restores tags from an earlier apply; only Clear is enabled here, and Apply stays as the
        // layout sets it unless countries are also preselected below.
        if (!ids.isEmpty()) {
            adapter.setSelectedList(ids);
            clear.setEnabled(true);
            clear.setAlpha(1f);
        }
        countryAdapter = new AllMyFilterAdapter(getItems(), getActivity());
        // Each country selection change replaces countryItems with the adapter's list. Both
        // buttons turn off once neither a country nor a tag is selected.
        countryAdapter.onSelected(countryItems -> {
            this.countryItems = countryItems;
            if (countryItems.size() <= 0 && category.getSelectedList().isEmpty()) {
                disableButtons();
            } else {
                enableButtons();
            }
        });
        LinearLayoutManager verticalLayoutManager2
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        countryRecycler.setLayoutManager(verticalLayoutManager2);
        countryRecycler.setAdapter(countryAdapter);
        // Preselects the countries handed over by setFilters and enables both buttons.
        if (countryItems != null && !countryItems.isEmpty()) {
            countryAdapter.setSelected(this.countryItems);
            enableButtons();
        }

    }

    /**
     * Builds one entry per cached country, in cache order, with the country name as label and the
     * country id as id.
     */
    private List<FilterItem> getItems() {
        List<FilterItem> filterItems = new ArrayList<>();
        for (CodeData code : CodeCashe.getCodeData()) {
            FilterItem filterItem = new FilterItem();
            filterItem.setName(code.getCountryName());
            filterItem.setId(code.getCountryId());
            filterItems.add(filterItem);
        }
        return filterItems;
    }

    private void disableButtons() {
        apply.setEnabled(false);
        apply.setAlpha(0.5f);
        clear.setEnabled(false);
        clear.setAlpha(0.5f);
    }

    private void enableButtons() {
        apply.setEnabled(true);
        apply.setAlpha(1f);
        clear.setEnabled(true);
        clear.setAlpha(1f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Apply gives every StoreFragment found the selected tag positions and the current
            // country list, and each one then reloads its first page.
            case R.id.txt_complete:
                List<Fragment> fragments = requireActivity().getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof StoreFragment) {
                        ((StoreFragment) fragment).setFilters(category.getSelectedList(), countryItems);
                    }
                }
                dismiss();
                break;
            // Back dismisses the sheet and resets tags, buttons and countries. It then sends the
            // tag selection read after that reset with an empty country list, so leaving this way
            // also drops the country filter in StoreFragment.
            case R.id.ic_back:
                dismiss();
                adapter.setSelectedList(new HashSet<>());
                disableButtons();
                countryAdapter.deselectItems();
                List<Fragment> fragments2 = requireActivity().getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments2) {
                    if (fragment instanceof StoreFragment) {
                        ((StoreFragment) fragment).setFilters(category.getSelectedList(), new ArrayList<>());
                    }
                }
                break;
            // Clear does the same reset as back but keeps the sheet open. countryItems.clear()
            // empties the list in place, and that list may be the one StoreFragment handed over.
            case R.id.btn_clear:
                adapter.setSelectedList(new HashSet<>());
                disableButtons();
                countryItems.clear();
                countryAdapter.deselectItems();
                List<Fragment> fragments1 = requireActivity().getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments1) {
                    if (fragment instanceof StoreFragment) {
                        ((StoreFragment) fragment).setFilters(category.getSelectedList(), new ArrayList<>());
                    }
                }
                break;
        }
    }
}
