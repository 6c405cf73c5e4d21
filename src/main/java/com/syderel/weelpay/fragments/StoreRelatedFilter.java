/*
 * Shows a bottom sheet where the user picks store categories and a minimum and maximum amount,
 * then hands that choice to every StoreDetailsFragment held by the activity's fragment manager. A
 * caller can preload a previous choice with setFilters before the view is built, because initViews
 * reads ids, minAmount and maxAmount when it fills the fields. The text watchers and tag callbacks
 * keep Apply and Clear enabled only while some input is present. When they disable the buttons,
 * disableButtons also sends the current, now empty, choice to the store screen, so clearing or
 * going back resets its filter at once.
 */
package com.syderel.weelpay.fragments;

import android.content.Context;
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

import androidx.fragment.app.Fragment;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StoreTypeCashes;
import com.syderel.weelpay.models.StoreTypeItem;
import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.Set;

public class StoreRelatedFilter extends BottomSheetDialogFragment implements View.OnClickListener {

    private ImageView back;
    private TextView txt1, txt2;
    private TextView header;
    private Button apply, clear;
    private CurrencyEditText min, max;
    private TagFlowLayout category;
    private TagAdapter adapter;
    /**
     * Positions of the selected tags in the cached category list, in the form
     * TagAdapter.setSelectedList takes them.
     */
    private Set<Integer> ids = new HashSet<>();
    /**
     * -1 marks an unset bound; initViews only writes values above zero into the fields, so 0 also
     * shows as empty.
     */
    private long minAmount = -1, maxAmount = -1;


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }


    /**
     * Only takes effect if called before onCreateView. The caller's set is kept by reference, so
     * the adapter later selects from that same object.
     */
    public void setFilters(Set<Integer> integers, long minAmount, long maxAmount) {
        ids = integers;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;

    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before setTexts, because setTexts writes into the views it looks up.
        View view = inflater.inflate(R.layout.store_related_filter, container, false);
        initViews(view);
        setTexts();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists, so its window can take the slide animation style before it
        // is shown.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    private void setTexts() {
        // Replaces the layout's default labels only once at least one language map has been
        // loaded; otherwise the layout's own texts stay.
        if (!LanguageCashe.getTextMapKo().isEmpty()
                || !LanguageCashe.getTextMapEng().isEmpty()
                || !LanguageCashe.getTextMapEs().isEmpty()) {

            min.setHint(LanguageCashe.getText("min"));

            max.setHint(LanguageCashe.getText("max"));

            header.setText(LanguageCashe.getText("filter"));
            txt1.setText(LanguageCashe.getText("category"));
            txt2.setText(LanguageCashe.getText("amount"));

            clear.setText(LanguageCashe.getText("clear"));
            apply.setText(LanguageCashe.getText("Apply"));

        }
    }

    private void initViews(View view) {
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        header = view.findViewById(R.id.header);
        txt1 = view.findViewById(R.id.currency_text);
        txt2 = view.findViewById(R.id.amount_text);
        min = view.findViewById(R.id.edit_txt1);
        max = view.findViewById(R.id.edit_txt2);
        category = view.findViewById(R.id.flow_layout);
        apply = view.findViewById(R.id.txt_complete);
        clear = view.findViewById(R.id.btn_clear);
        clear.setOnClickListener(this);
        apply.setOnClickListener(this);


        // One tag per cached StoreTypeItem, each inflated from flow_item and showing the item's
        // title.
        adapter = new TagAdapter(StoreTypeCashes.getCategoriesCashe()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.flow_item,
                                category, false);
                tv.setText(((StoreTypeItem) o).getTitle());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Selected tags get the blue background and white text; unSelected restores the
                // plain background and grey text.
                view.setBackground(getResources().getDrawable(R.drawable.currency_filter_item_bg_blue));
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.white));

                enableButtons();
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setBackground(getResources().getDrawable(R.drawable.currency_filter_item_bg));
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.default_70));
                if (min.getText().toString().isEmpty() && max.getText().toString().isEmpty() && category.getSelectedList().size() == 1) {
                    disableButtons();
                } else {
                    enableButtons();
                }
            }
        };
        category.setAdapter(adapter);
        min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text in either amount field or any selected category enables both buttons;
                // only a fully empty form disables them.
                if (min.getText().toString().isEmpty() && max.getText().toString().isEmpty() && category.getSelectedList().isEmpty()) {
                    disableButtons();
                } else {
                    enableButtons();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the min watcher, so typing in either field updates the buttons.
                if (max.getText().toString().isEmpty() && min.getText().toString().isEmpty() && category.getSelectedList().isEmpty()) {
                    disableButtons();
                } else {
                    enableButtons();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Prefill from setFilters; for example minAmount 500 puts "500" in the field, while -1 or
        // 0 leaves it empty.
        if (minAmount > 0) {
            min.setText(minAmount + "");
        }
        if (maxAmount > 0) {
            max.setText(maxAmount + "");
        }
        // Restoring a saved selection enables Clear so it can be reset. Apply keeps the state the
        // layout gives it.
        if (!ids.isEmpty()) {
            adapter.setSelectedList(ids);
            clear.setEnabled(true);
            clear.setAlpha(1);
        }

        RelativeLayout relativeLayout = view.findViewById(R.id.root_layout);

        relativeLayout.setOnClickListener(clickedView -> {
            // Tapping the background hides the keyboard only when MainActivity reports it visible.
            // The cast assumes the host is MainActivity.
            if (((MainActivity) requireActivity()).isVisibleKeyboard())
                hideSoftKeyboard();
        });

    }

    public void hideSoftKeyboard() {
        try {
            // Any failure, such as the fragment no longer having an activity, is caught and only
            // logged.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(apply.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Besides dimming both buttons, this pushes the current selection and amounts to the store
     * screen, so emptying the form applies an empty filter without pressing Apply.
     */
    private void disableButtons() {
        apply.setEnabled(false);
        apply.setAlpha(.5f);
        clear.setEnabled(false);
        clear.setAlpha(.5f);
        for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StoreDetailsFragment) {
                ((StoreDetailsFragment) fragment).setFilters(category.getSelectedList(), (long) min.getNumericValue(), (long) max.getNumericValue());
            }
        }

    }

    private void enableButtons() {
        apply.setEnabled(true);
        apply.setAlpha(1);
        clear.setEnabled(true);
        clear.setAlpha(1);
    }

    @Override
    public void onClick(View v) {
        // Back and Clear both empty the tags and fields, reset both bounds to -1 and push the
        // empty filter; Back also dismisses the sheet.
        int id = v.getId();
        if (id == R.id.ic_back) {
            dismiss();
            adapter.setSelectedList(new HashSet<>());
            max.setText("");
            min.setText("");
            maxAmount = -1;
            minAmount = -1;
            disableButtons();
        } else if (id == R.id.btn_clear) {
            adapter.setSelectedList(new HashSet<>());
            max.setText("");
            min.setText("");
            maxAmount = -1;
            minAmount = -1;
            disableButtons();
        } else if (id == R.id.txt_complete) {
            // Apply sends the selection and amounts to each StoreDetailsFragment found, then
            // closes the sheet.
            for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof StoreDetailsFragment) {
                    ((StoreDetailsFragment) fragment).setFilters(category.getSelectedList(), (long) min.getNumericValue(), (long) max.getNumericValue());
                }
            }
            dismiss();
        }
    }
}
