/*
 * Shows a form for adding a new bank account or editing an existing one, and sends it to the
 * server once the user passes a PIN check. The host calls setData, setEdit and setCurrencyCode
 * before the view is created. onCreateView then binds the views, applies translated texts and,
 * when data is set, fills and locks fields for editing. The text watchers, the checkbox and the
 * country spinner all recompute one shared rule that enables the submit button, and checkOtherData
 * adds the country-specific fields to that rule. Pressing submit opens a PIN screen whose callback
 * sends a create or update request. On success the account list is reloaded into BankCashe, the
 * open screens that show it are refreshed, and a completion screen is added.
 */
package com.syderel.weelpay.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.CodeCashe;
import com.syderel.weelpay.helpers.CurrencyCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BankAddRequest;
import com.syderel.weelpay.models.BankAddRespoce;
import com.syderel.weelpay.models.BankItems;
import com.syderel.weelpay.models.CodeData;
import com.syderel.weelpay.models.Responce;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also handles clicks for the back icon and the submit button through onClick, so both are routed
 * by view id rather than by separate listeners.
 */
public class AddBankAccount extends Fragment implements View.OnClickListener {

    private EditText name, number, bankName;
    private Button add;
    private ImageView back;
    private TextView header, checkTxt;
    private Spinner country, currency;
    /**
     * isEdit picks which currency list CurrencyCashe returns and is passed on to the completion
     * screen. isCheckEnabled mirrors the checkbox state so the text watchers can read it without
     * querying the view.
     */
    private boolean isEdit, isHaveHolder, isCheckEnabled;
    private ProgressBar progressBar;

    /**
     * Optional currency to preselect in the currency spinner when the form opens. It must be set
     * before the view is created, because it is only read in initView.
     */
    private String currencyCode;
    /**
     * A null value means the form creates a new account. A non-null value means it edits that
     * account: fields are prefilled, and updateBankAccount is used with its id.
     */
    private BankItems data;
    private CheckBox checkBox;
    /**
     * Containers whose backgrounds change on focus, or whose visibility depends on the selected
     * country (the Argentina, Australia and United States panels).
     */
    private RelativeLayout abaContent,australiaContent, argentinaContent, bankNameCont,numberContent, cbuContent, bsdContent, swiftContent, taxContent,nameContent;
    /**
     * Labels of the country-specific inputs, used only to set translated hints in setTexts.
     */
    private TextInputLayout taxId,cbu, aba, swift, bsd;
    private EditText taxEdit,cbuedit, abaEdit, bsdedit, swiftedit;

    boolean isSell;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public AddBankAccount() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. initView binds every view before setTexts writes to them.
        // setEditData runs last so its edit-mode header and button text replace the add-mode texts
        // set just before.
        View view = inflater.inflate(R.layout.add_bank_account, container, false);
        initView(view);
        setTexts();
        if (data != null) {
            setEditData();
        }

        return view;

    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setHaveHolder(boolean haveHolder) {
        isHaveHolder = haveHolder;

    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    public BankItems getData() {
        return data;
    }

    public void setData(BankItems data) {
        this.data = data;
    }

    /**
     * Binds views, fills both spinners, starts with the submit button disabled, and attaches all
     * listeners. initArgentina and initAustralia must run before setFocuses, because setFocuses
     * adds listeners to the fields those two methods bind.
     */
    private void initView(View view) {
        back = view.findViewById(R.id.ic_back);
        header = view.findViewById(R.id.pin_header);
        bankNameCont = view.findViewById(R.id.account_name_content);
        numberContent = view.findViewById(R.id.bank_name_content);
        name = view.findViewById(R.id.account_name);
        number = view.findViewById(R.id.bank_number);
        country = view.findViewById(R.id.country_spiner);
        add = view.findViewById(R.id.btn_add);
        currency = view.findViewById(R.id.currency_spiner);
        add.setOnClickListener(this);
        checkTxt = view.findViewById(R.id.check_txt);
        argentinaContent = view.findViewById(R.id.argentinaContent);
        australiaContent = view.findViewById(R.id.australiaContent);
        aba = view.findViewById(R.id.aba_txt);
        cbuContent = view.findViewById(R.id.cbu_content);
        abaEdit = view.findViewById(R.id.aba);
        bankName = view.findViewById(R.id.name);
        checkBox = view.findViewById(R.id.check);
        bsdContent = view.findViewById(R.id.bsd_content);
        swiftContent = view.findViewById(R.id.swift_content);
        abaContent = view.findViewById(R.id.aba_content);
        taxContent = view.findViewById(R.id.tax_content);
        progressBar = view.findViewById(R.id.progress_circular);
        nameContent = view.findViewById(R.id.name_content);

        // The currency spinner starts enabled for adding; setEditData disables it and dims it to
        // half opacity when editing an account that has a currency code.
        currency.setEnabled(true);
        currency.setAlpha(1f);

        back.setOnClickListener(this);
        add.setOnClickListener(this);

        // Country names come from CodeCashe.getCountryes(). createBankAccount later looks up the
        // country id by this spinner's position in CodeCashe.getCodeData(), so both lists must be
        // in the same order.
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, CodeCashe.getCountryes());
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        country.setAdapter(countryAdapter);

        // Starts dimmed and disabled until the enable rule first passes: checkbox checked, the
        // three main fields non-empty, and checkOtherData true.
        add.setAlpha(0.3f);
        add.setEnabled(false);

        initArgentina(view);
        initAustralia(view);

        // isEdit is read here, so setEdit must be called before the view is created; setEditData
        // and the currencyCode preselection look up positions in the same isEdit-dependent list.
        ArrayAdapter<String> currencyAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, CurrencyCashe.getCurrencysString(isEdit));
        currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currency.setAdapter(currencyAdapter);

        setFocuses();
        // The checkbox applies the same rule as the text watchers, but it uses the new isChecked
        // value directly. Unchecking always disables the button, whatever the fields hold.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCheckEnabled = isChecked;
            if (isChecked) {
                if (name.getText().toString().length() > 0
                        && number.getText().toString().length() > 0
                        && bankName.getText().toString().length() > 0 && checkOtherData()) {
                    add.setEnabled(true);
                    add.setAlpha(1f);
                } else {
                    add.setEnabled(false);
                    add.setAlpha(0.3f);
                }
            } else {
                add.setEnabled(false);
                add.setAlpha(0.3f);
            }
        });

        // Preselects the requested currency. getPosition falls back to index 0 when the code is
        // not in the list, so an unknown code selects the first currency.
        if(currencyCode !=null){
            currency.setSelection(getPosition(CurrencyCashe.getCurrencysString(isEdit),currencyCode));
        }


        LinearLayout linearLayout = view.findViewById(R.id.content);
        // Tapping the empty form area hides the keyboard, but only when the host MainActivity
        // reports it as visible; the cast requires the fragment to be hosted by MainActivity.
        linearLayout.setOnClickListener(v -> {
            if (((MainActivity)requireActivity()).isVisibleKeyboard())
                hideSoftKeyboard();
        });
    }
    /**
     * getCurrentFocus returns null when no view has focus. The resulting exception is caught and
     * printed, and the keyboard is left as it is.
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the header and button to their edit-mode texts, then prefills the form from data.
     * Only the holder name is filled when the account has no currency code; the remaining fields
     * are filled, and the spinners locked, only when a code is present.
     */
    private void setEditData() {
        header.setText(LanguageCashe.getText("edit_bank_account"));
        add.setText(LanguageCashe.getText("save_changes"));
        if (data != null) {
            name.setText(data.getCardHolderName());
            if(data.getCurrencyCode() !=null) {
                bankName.setText(data.getBankName());
                number.setText(data.getCardNumber());
                // An existing account keeps its currency and country: both spinners are disabled
                // and dimmed to half opacity. hideProgres keeps the country locked in this case as
                // well.
                currency.setEnabled(false);
                currency.setAlpha(0.5f);

                country.setSelection(getPosition(CodeCashe.getCountryes(), data.getCountry()));
                country.setEnabled(false);
                country.setAlpha(0.5f);
                // For KRW accounts the holder name is also locked. hideProgres repeats this check
                // so that re-enabling fields after a request leaves the name disabled.
                if (data.getCurrencyCode().equals("KRW")) {
                    name.setEnabled(false);
                    name.setAlpha(0.5f);
                }

                // Reveals the panel for the account's country and copies its extra fields. Null
                // values become empty strings so the text watchers and checkOtherData see empty
                // input rather than the text "null". Other countries show no extra panel.
                switch (data.getCountry()) {
                    case "Australia":
                        australiaContent.setVisibility(View.VISIBLE);
                        swiftedit.setText(data.getSwiftCode() != null ? data.getSwiftCode() : "");
                        bsdedit.setText(data.getBsdBranch() != null ? data.getBsdBranch() : "");
                        break;
                    case "Argentina":
                        argentinaContent.setVisibility(View.VISIBLE);
                        taxEdit.setText(data.getTaxID() != null ? data.getTaxID() : "");
                        cbuedit.setText(data.getCbu() != null ? data.getCbu() : "");
                        break;
                    case "United States":
                        abaEdit.setText(data.getAbaRouting() != null ? data.getAbaRouting() : "");
                        abaContent.setVisibility(View.VISIBLE);
                        break;

                }

                currency.setSelection(getPosition(CurrencyCashe.getCurrencysString(isEdit), data.getCurrencyCode()));
            }
        }
    }
    /**
     * Linear search for an exact match. If nothing matches it returns 0, so a value missing from
     * the list quietly selects the first entry. For example, looking up "EUR" in ["USD", "EUR"]
     * returns 1, while looking up "GBP" returns 0.
     */
    private int getPosition(List<String> list, String decimal) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(decimal))
                return i;
        }
        return 0;
    }

    // Australia, Argentina and the United States need their extra fields filled in
    private boolean checkOtherData() {
        // result stays false and is only used as the "missing field" return. For example, with
        // Australia selected, a filled SWIFT code and an empty BSB, the method returns false. Any
        // country other than the three listed returns true.
        boolean result = false;

        if (country.getSelectedItem().toString().equals("Australia")) {
            if (swiftedit.getText().toString().isEmpty() || bsdedit.getText().toString().isEmpty())
                return result;
            else
                return true;
        }
        if (country.getSelectedItem().equals("Argentina")){

            if (!taxEdit.getText().toString().isEmpty() && !cbuedit.getText().toString().isEmpty())
                return true;
            else
                return result;
        }

        if (country.getSelectedItem().equals("United States")) {
            if (abaEdit.getText().toString().isEmpty())
                return result;
            else
                return true;
        }
        return true;
    }

    private void initAustralia(View view) {
        swift = view.findViewById(R.id.swift_txt);
        swiftedit = view.findViewById(R.id.swift);
        bsd = view.findViewById(R.id.bsd_txt);
        bsdedit = view.findViewById(R.id.bsd);
    }

    private void initArgentina(View view) {
        taxId = view.findViewById(R.id.tax_txt);
        taxEdit = view.findViewById(R.id.tax);
        cbu =view.findViewById(R.id.cbu_txt);
        cbuedit= view.findViewById(R.id.cbu);

    }

    /**
     * Translations are applied only when at least one language map (Korean, English or Spanish) is
     * loaded; otherwise the layout's own texts and hints remain. The header and button both use
     * the add-mode key here, and setEditData overrides them when editing.
     */
    public void setTexts() {

        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("add_bank_account"));
            add.setText(LanguageCashe.getText("add_bank_account"));
            bankName.setHint(LanguageCashe.getText("account_name"));
            name.setHint(LanguageCashe.getText("bank_account_name"));
            number.setHint(LanguageCashe.getText("bank_account_number"));
            swift.setHint(LanguageCashe.getText("swift_code"));
            bsd.setHint(LanguageCashe.getText("bsb"));
            taxId.setHint(LanguageCashe.getText("tax_id"));
            cbu.setHint(LanguageCashe.getText("cbu"));
            aba.setHint(LanguageCashe.getText("aba_no"));
            checkTxt.setText(LanguageCashe.getText("incorrect_info_description"));
        }
    }

    /**
     * Wires two kinds of listeners. Focus listeners swap each field's container between the normal
     * and selected background drawables. Text watchers re-evaluate whether submit can be enabled.
     */
    private void setFocuses() {

        name.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                bankNameCont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                bankNameCont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });
        number.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                numberContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });
        bankName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                nameContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                nameContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });
        swiftedit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                swiftContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                swiftContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });
        bsdedit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                bsdContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                bsdContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });
        cbuedit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                cbuContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                cbuContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });

        taxEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                taxContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                taxContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });
        abaEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                abaContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                abaContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });

        // Each watcher applies the same rule on every change: holder name, account number and bank
        // name non-empty, checkbox checked, and checkOtherData true. An edit to any field,
        // including a hidden country-specific one, can therefore enable or disable the button.
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name.getText().toString().length() > 0 && number.getText().toString().length() > 0 && isCheckEnabled &&
                        bankName.getText().toString().length() > 0 && checkOtherData()) {
                    add.setEnabled(true);
                    add.setAlpha(1f);
                } else {
                    add.setEnabled(false);
                    add.setAlpha(0.3f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name.getText().toString().length() > 0 && number.getText().toString().length() > 0 &&
                        isCheckEnabled &&
                        bankName.getText().toString().length() > 0 && checkOtherData()) {
                    add.setEnabled(true);
                    add.setAlpha(1f);
                } else {
                    add.setEnabled(false);
                    add.setAlpha(0.3f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name.getText().toString().length() > 0 && number.getText().toString().length() > 0 &&
                        isCheckEnabled &&
                        bankName.getText().toString().length() > 0 && checkOtherData()) {
                    add.setEnabled(true);
                    add.setAlpha(1f);
                } else {
                    add.setEnabled(false);
                    add.setAlpha(0.3f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Watchers on the country-specific fields matter only for the selected country, because
        // checkOtherData ignores the fields of the other countries.
        swiftedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name.getText().toString().length() > 0 && number.getText().toString().length() > 0 &&
                        isCheckEnabled &&
                        bankName.getText().toString().length() > 0 && checkOtherData()) {
                    add.setEnabled(true);
                    add.setAlpha(1f);
                } else {
                    add.setEnabled(false);
                    add.setAlpha(0.3f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        taxEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name.getText().toString().length() > 0 && number.getText().toString().length() > 0 &&
                        isCheckEnabled &&
                        bankName.getText().toString().length() > 0 && checkOtherData()) {
                    add.setEnabled(true);
                    add.setAlpha(1f);
                } else {
                    add.setEnabled(false);
                    add.setAlpha(0.3f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cbuedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name.getText().toString().length() > 0 && number.getText().toString().length() > 0 &&
                        isCheckEnabled &&
                        bankName.getText().toString().length() > 0 && checkOtherData()) {
                    add.setEnabled(true);
                    add.setAlpha(1f);
                } else {
                    add.setEnabled(false);
                    add.setAlpha(0.3f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bsdedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name.getText().toString().length() > 0 && number.getText().toString().length() > 0 &&
                        isCheckEnabled &&
                        bankName.getText().toString().length() > 0 && checkOtherData()) {
                    add.setEnabled(true);
                    add.setAlpha(1f);
                } else {
                    add.setEnabled(false);
                    add.setAlpha(0.3f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        abaEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (name.getText().toString().length() > 0 && number.getText().toString().length() > 0 &&
                        isCheckEnabled &&
                        bankName.getText().toString().length() > 0 && checkOtherData()) {
                    add.setEnabled(true);
                    add.setAlpha(1f);
                } else {
                    add.setEnabled(false);
                    add.setAlpha(0.3f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Changing the country first hides all three extra panels, then shows the one for the new
        // selection. It then recomputes the button state, because the set of required fields has
        // changed.
        country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                australiaContent.setVisibility(View.GONE);
                abaContent.setVisibility(View.GONE);
                argentinaContent.setVisibility(View.GONE);

                switch (country.getSelectedItem().toString()){
                    case"Argentina":
                        argentinaContent.setVisibility(View.VISIBLE);
                        break;
                    case "Australia":
                        australiaContent.setVisibility(View.VISIBLE);
                        break;
                    case"United States":
                        abaContent.setVisibility(View.VISIBLE);
                        break;
                    default:

                }

                // Same enable rule as the text watchers. Switching to a country whose extra fields
                // are empty disables the button even if the main fields are filled.
                if (name.getText().toString().length() > 0 && number.getText().toString().length() > 0 &&
                                isCheckEnabled &&
                                bankName.getText().toString().length() > 0 && checkOtherData()) {
                            add.setEnabled(true);
                            add.setAlpha(1f);
                        } else {
                            add.setEnabled(false);
                            add.setAlpha(0.3f);
                        }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Builds the request from the current form state. Every country-specific field is sent
     * whatever country is selected, with empty strings for untouched ones. The currency id is
     * resolved by the selected display text through CurrencyCashe.
     */
    private void createBankAccount(){
        // Locks the main inputs and shows the spinner while the request is in flight; hideProgres
        // undoes this in both callbacks.
        showProgres();

        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        BankAddRequest request = new BankAddRequest();
        request.setBankName(bankName.getText().toString());
        request.setCardHolderName(name.getText().toString());
        request.setCardNumber(number.getText().toString());
        // The country id is taken by spinner position from CodeCashe.getCodeData(), which relies
        // on that list matching getCountryes() index for index.
        request.setCountryId(((CodeData) CodeCashe.getCodeData().get(country.getSelectedItemPosition())).getCountryId());
        request.setCurrencyId(CurrencyCashe.getCurrencyId(currency.getSelectedItem().toString()));
        request.setAbaRouting(abaEdit.getText().toString());
        request.setBsdBranch(bsdedit.getText().toString());
        request.setSwiftCode(swiftedit.getText().toString());
        request.setCbu(cbuedit.getText().toString());
        request.setTaxID(taxEdit.getText().toString());
        Call<Responce<BankAddRespoce>> bankAccount = service.createBankAccount(request);
        bankAccount.enqueue(new Callback<Responce<BankAddRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BankAddRespoce>> call, Response<Responce<BankAddRespoce>> response) {
                try {
                    // Only HTTP 200 is handled. Any other status just hides the progress spinner,
                    // with no message. A successful body hands off to getBankAccounts to refresh
                    // the list and open the completion screen.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().isSuccess()) {
                            getBankAccounts();
                        } else {
                            // The first server error is treated as a translation key. When there
                            // is no body or no errors, null is passed and showError falls back to
                            // the generic error text.
                            showError(response.body() != null && response.body().getErrors() != null && !response.body().getErrors().isEmpty()
                                    ? LanguageCashe.getText(response.body().getErrors().get(0)) : null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<BankAddRespoce>> call, Throwable t) {
                hideProgres();

            }
        });


    }

    /**
     * Same request as createBankAccount, plus the id of the account being edited. It is only
     * reached when data is non-null, so data.getId() has an account to read.
     */
    private void updateBankAccount(){
        showProgres();

        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        BankAddRequest request = new BankAddRequest();
        request.setBankName(bankName.getText().toString());
        request.setCardHolderName(name.getText().toString());
        request.setCardNumber(number.getText().toString());
        request.setCountryId(((CodeData) CodeCashe.getCodeData().get(country.getSelectedItemPosition())).getCountryId());
        request.setCurrencyId(CurrencyCashe.getCurrencyId(currency.getSelectedItem().toString()));
        request.setAbaRouting(abaEdit.getText().toString());
        request.setBsdBranch(bsdedit.getText().toString());
        request.setSwiftCode(swiftedit.getText().toString());
        request.setCbu(cbuedit.getText().toString());
        request.setTaxID(taxEdit.getText().toString());
        request.setId(data.getId());
        Call<Responce<BankAddRespoce>> bankAccount = service.updateBankAccount(request);
        bankAccount.enqueue(new Callback<Responce<BankAddRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BankAddRespoce>> call, Response<Responce<BankAddRespoce>> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().isSuccess()) {
                            getBankAccounts();

                        } else {
                            showError(response.body() != null && response.body().getErrors() != null && !response.body().getErrors().isEmpty()
                                    ? LanguageCashe.getText(response.body().getErrors().get(0)) : null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<BankAddRespoce>> call, Throwable t) {
                hideProgres();
            }
        });


    }

    /**
     * Shows a short toast with the given text, or the translated "gen.error" text when the message
     * is null or empty.
     */
    private void showError(String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads all bank accounts after a successful save and stores them in BankCashe. It then
     * tells every open ProfileFragment, SellBuyFragment and CreateOfferFragment to rebuild its
     * list from that cache, and finally shows the completion screen.
     */
    public void getBankAccounts(){
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        apiService.getBankAccounts().enqueue(new Callback<Responce<List<BankItems>>>() {
            @Override
            public void onResponse(Call<Responce<List<BankItems>>> call, Response<Responce<List<BankItems>>> response) {

                if(response.code() == 200){
                    BankCashe.setBankItems(response.body().getData());
                    // Any exception in this block, including one raised when the fragment is no
                    // longer attached to an activity, is printed, and the completion screen is
                    // then not opened.
                    try{
                        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()){
                            if(fragment instanceof ProfileFragment){
                                ((ProfileFragment)fragment).setBankRecycler();
                            }
                            if(fragment instanceof SellBuyFragment){
                                ((SellBuyFragment)fragment).initRecyclerView();
                            }
                            if(fragment instanceof CreateOfferFragment){
                                ((CreateOfferFragment)fragment).initRecyclerView();
                            }
                        }
                        openBankAddDaneFragment();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<Responce<List<BankItems>>> call, Throwable t) {

            }
        });

    }
    /**
     * Restores input state after a request. The name stays disabled for edited KRW accounts, and
     * the country stays disabled whenever an existing account with a currency code is being
     * edited, matching setEditData.
     */
    private void hideProgres() {
        progressBar.setVisibility(View.GONE);
        name.setEnabled(data == null || data.getCurrencyCode() == null || !data.getCurrencyCode().equals("KRW"));
        bankName.setEnabled(true);
        country.setEnabled(data == null || data.getCurrencyCode() == null);
        number.setEnabled(true);
    }


    /**
     * Disables the four main inputs so they cannot change while a request is pending; the currency
     * spinner and the extra fields are not touched here.
     */
    private void showProgres() {
        progressBar.setVisibility(View.VISIBLE);
        name.setEnabled(false);
        bankName.setEnabled(false);
        country.setEnabled(false);
        number.setEnabled(false);
    }

    /**
     * Adds a PIN screen on top of this form, on the "pin" back stack entry. Face unlock is offered
     * according to the "face" preference. On successful verification the callback creates a new
     * account when data is null, and updates the existing one otherwise.
     */
    private void openPinFragment() {
        PinFragment pinFragment = PinFragment.newInstance(false, false, false,false);
        SharedPreferences pref = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        pinFragment.setPinVerified(true);
        pinFragment.setEnableBiometrics(pref.getBoolean("face", false));
        pinFragment.setIsPinVerifyed(value -> {
            if (data == null) {
                createBankAccount();
            } else {
                updateBankAccount();

            }

        });
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_frame, pinFragment).addToBackStack("pin");
        // commitAllowingStateLoss lets the transaction go through even if the activity has already
        // saved its state.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Adds the completion screen over the current content without a back stack entry, and tells it
     * whether this was an edit through isEdit.
     */
    private void openBankAddDaneFragment() {
        BankDoneFragment showQR = new BankDoneFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        showQR.setEdit(isEdit);
        fragmentTransaction.add(R.id.content_frame, showQR);
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void onClick(View view) {
        // The submit button never calls the API directly; it always goes through the PIN screen
        // first. The back icon delegates to the activity's back handling.
        int id = view.getId();
        if (id == R.id.btn_add) {
            openPinFragment();
        } else if (id == R.id.ic_back) {
            requireActivity().onBackPressed();
        }
    }
}
