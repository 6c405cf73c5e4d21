/*
 * Shows a bottom sheet where the user picks offer statuses and an optional minimum and maximum
 * amount, then passes the choice to every ManageOffersFragment in the host activity. The caller
 * may call setFilters before the view exists; initViews then pushes the stored ids into the
 * adapter and writes the stored bounds into the two amount fields. The ids list is shared by the
 * adapter callback, both text watchers and the click handler. Apply and Clear are enabled only
 * while at least one status is selected or either amount field has text.
 */
package com.syderel.weelpay.fragments;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.OfferRelatedFilterAdapter;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StatusCashe;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.FilterItem;
import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class OfferRelatedFilter extends BottomSheetDialogFragment implements View.OnClickListener {
    private ImageView back;
    private CurrencyEditText min,max;
    private RecyclerView currency;
    private Button clear,apply;
    private TextView header,txt1,txt2;

    private OfferRelatedFilterAdapter adapter;

    /**
     * Currently selected status ids; replaced as a whole by setFilters and by each adapter
     * selection callback, and read by both text watchers to decide button state.
     */
    private List<String> ids=new ArrayList<>();

    /**
     * -1 is the "no bound" sentinel; initViews writes a bound into its field only when it differs
     * from -1, and Back and Clear send -1 to mean no amount limit.
     */
    private long minAmount=-1,maxAmount=-1;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.offer_filter, container, false);

        // initViews must run before setTexts, because setTexts writes into the views that
        // initViews looks up.
        initViews(view);

        setTexts();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists and sets the DialogAnimation style on its window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    private List<FilterItem> getItems()
    {
        List<FilterItem> list = new ArrayList<>();
        for(BalanceData data:BalanceCashe.getBalanceData())
        {
            FilterItem item = new FilterItem();
            item.setName(data.getCode());
            item.setId(data.getCurrencyId());

            list.add(item);
        }

        return list;
    }

    private void setTexts() {
        // Localized strings are applied only when at least one of the three language maps is
        // loaded; otherwise the texts from the layout stay as they are.
        if(!LanguageCashe.getTextMapKo().isEmpty()||!LanguageCashe.getTextMapEng().isEmpty()||!LanguageCashe.getTextMapEs().isEmpty())
        {
            min.setHint(LanguageCashe.getText("min"));
            max.setHint(LanguageCashe.getText("max"));
            header.setText(LanguageCashe.getText("filter"));
            txt1.setText(LanguageCashe.getText("statuses"));
            txt2.setText(LanguageCashe.getText("amount"));
            clear.setText(LanguageCashe.getText("clear"));
            apply.setText(LanguageCashe.getText("Apply"));
        }
    }

    /**
     * Must be called before the view is created to take effect on screen, since only initViews
     * reads these values; the list is kept by reference, not copied.
     */
    public void setFilters(List<String> ids,long min,long max)
    {
        this.ids=ids;
        this.minAmount=min;
        this.maxAmount=max;
    }

    /**
     * Dims both buttons to half opacity so their disabled state is visible.
     */
    private void disableButtons()
    {
        apply.setEnabled(false);
        apply.setAlpha(0.5f);
        clear.setEnabled(false);
        clear.setAlpha(0.5f);
    }

    private void enableButtons()
    {
        apply.setEnabled(true);
        apply.setAlpha(1f);
        clear.setEnabled(true);
        clear.setAlpha(1f);
    }

    private void initViews(View view) {
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        header = view.findViewById(R.id.header);
        txt1 = view.findViewById(R.id.currency_text);
        txt2 = view.findViewById(R.id.amount_text);
        min = view.findViewById(R.id.edit_txt1);
        max = view.findViewById(R.id.edit_txt2);
        clear = view.findViewById(R.id.btn_clear);
        clear.setOnClickListener(this);
        currency = view.findViewById(R.id.recycler);
        apply = view.findViewById(R.id.txt_complete);
        apply.setOnClickListener(this);

        adapter = new OfferRelatedFilterAdapter(StatusCashe.getStatuses(),getActivity());
        // The adapter reports the full current selection each time; an empty list disables Apply
        // and Clear even if amounts were typed, until the next keystroke re-checks all three
        // inputs.
        adapter.onSelected(ids -> {
                OfferRelatedFilter.this.ids=ids;

                if(ids.isEmpty())
                {
                    disableButtons();
                }
                else
                {
                    enableButtons();
                }
        });

        // Restores a selection passed in through setFilters; with no ids the buttons keep whatever
        // enabled state the layout gives them.
        if(!ids.isEmpty())
        {
            enableButtons();
            adapter.setSelection(ids);
        }

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        currency.setLayoutManager(llm);
        currency.setAdapter(adapter);

        min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The buttons stay enabled while any input holds a value; for example typing "5"
                // into min with no status selected still enables them, and only clearing both
                // fields with no status disables them.
                if(min.getText().toString().isEmpty()&&max.getText().toString().isEmpty()&&ids.isEmpty())
                {
                    disableButtons();
                }
                else
                {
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
                if(max.getText().toString().isEmpty()&&min.getText().toString().isEmpty()&&ids.isEmpty())
                {
                    disableButtons();
                }
                else
                {
                    enableButtons();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Restores the amount bounds passed through setFilters.
        if(minAmount!=-1)
        {
            // Setting the text fires the watchers above, so a restored bound also enables the
            // buttons.
            min.setText(String.valueOf(minAmount));
        }
        if(maxAmount!=-1)
        {
            max.setText(String.valueOf(maxAmount));
        }

        LinearLayout layout = view.findViewById(R.id.root_layout_2);
        // Tapping the sheet's background closes the keyboard, but only when the host MainActivity
        // reports it as visible; the cast means this sheet expects MainActivity as its host.
        layout.setOnClickListener(v -> {
            if((((MainActivity)requireActivity()).isVisibleKeyboard()))
            {
                hideSoftKeyboard();
            }
        });
    }

    public void hideSoftKeyboard() {
        // Any failure here, such as the fragment having no activity, is caught and only logged.
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    apply.getWindowToken(), 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.ic_back)
        {
                // Back wipes the amounts, drops focus and the keyboard, closes the sheet, then
                // clears the status selection and tells ManageOffersFragment to drop all filters.
                max.setText("");
                min.setText("");
                max.clearFocus();
                min.clearFocus();
                ((MainActivity) requireActivity()).hideSoftKeyboard();
                dismiss();
                adapter.deselectItems();
                disableButtons();

                // Every ManageOffersFragment currently in the activity's fragment manager gets the
                // same empty filter: no ids and -1 for both bounds.
                for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ManageOffersFragment) {
                        ((ManageOffersFragment) fragment).setFilters(new ArrayList<>(), -1, -1);
                    }
                }
        }else if(view.getId()==R.id.btn_clear)
        {
            // Clear keeps the sheet open and the typed amounts in place, but sends no statuses and
            // no bounds to ManageOffersFragment.
            adapter.deselectItems();
            disableButtons();

            for(Fragment fragment:requireActivity().getSupportFragmentManager().getFragments())
            {
                if(fragment instanceof ManageOffersFragment)
                {
                    ((ManageOffersFragment) fragment).setFilters(new ArrayList<>(),-1,-1);
                }
            }
        }else if(view.getId()==R.id.txt_complete)
        {
            // Apply sends the selected ids together with both amount fields' numeric values
            // converted to long, and then closes the sheet.
            for(Fragment fragment:requireActivity().getSupportFragmentManager().getFragments())
            {
                if(fragment instanceof ManageOffersFragment)
                {
                    ((ManageOffersFragment) fragment).setFilters(ids,(long)min.getNumericValue(),(long)max.getNumericValue());
                }
            }

            dismiss();
        }
    }

    public void setSelection(List<String> ids)
    {

    }
}
