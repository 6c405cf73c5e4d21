/*
 * Screen where the user enters an amount of e-money to buy or sell in the currency held by
 * BalanceCashe's default entry. setSell must be called before the view is created, because
 * initView reads isSell to pick texts and whether the bank list is shown. The TextWatcher keeps
 * currentAmount in step with the field and enables the search button once the amount passes the
 * minimum (and, when selling, the balance and bank checks). The quick-amount chips add preset
 * units to that same field. Search opens SearchFragment directly when buying. When selling, it
 * first goes through the bank check, the bank-details dialog and the PIN screen.
 */
package com.syderel.weelpay.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.ChooseBankAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BankItems;
import com.syderel.weelpay.models.BuyRequest;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SellApplyRespoce;
import com.cottacush.android.currencyedittext.CurrencyEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellBuyFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout, kept so setBalance can look up the amount field again after the
     * view is built.
     */
    private View view;

    private TextView amount1;
    private TextView amount2;
    private TextView amount3;
    private TextView amount4;
    private TextView addTxt;
    private TextView header;
    private TextView amountError;
    private TextView amount;
    private TextView txt1;
    private TextView chooseBank;

    private CurrencyEditText amountEdit;

    private RelativeLayout bankContent;
    private RelativeLayout addContent;

    private ImageView back;
    private ImageView clear;
    private ImageView dots;

    private Button search;

    private RecyclerView bankItems;

    private ProgressBar progressBar;

    /**
     * Set when the user leaves through the back icon or the hardware back key, so the TextWatcher
     * does not pop the keyboard while the field is being cleared on exit.
     */
    private boolean isBack = false;
    /**
     * Blocks a second currency dialog from opening while one tap is still within its 2-second
     * window.
     */
    private boolean isClickedBalance = false;
    /**
     * Chooses the sell flow (bank list, balance ceiling, bank and PIN steps) over the buy flow. It
     * must be set before onCreateView, since initView reads it once.
     */
    private boolean isSell = false;

    /**
     * Amount shown in the field as a whole number. It is rewritten by the TextWatcher on every
     * edit and by the quick-amount chips. It is 0 when the field is empty.
     */
    private long currentAmount;

    /**
     * Created only in sell mode by initRecyclerView, so it stays null in buy mode. Code reading it
     * in buy mode checks for null first.
     */
    private ChooseBankAdapter adapter;

    /**
     * Takes effect only if called before the view is created; texts and bank-list visibility are
     * fixed in initView.
     */
    public void setSell(boolean sell) {
        isSell = sell;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.sell_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        amount1 = view.findViewById(R.id.amount_txt_1);
        amount2 = view.findViewById(R.id.amount_txt_2);
        amount3 = view.findViewById(R.id.amount_txt_3);
        amount4 = view.findViewById(R.id.amount_txt_4);
        back = view.findViewById(R.id.ic_back);
        header = view.findViewById(R.id.title);
        dots = view.findViewById(R.id.dots);
        clear = view.findViewById(R.id.ic_clear);
        clear.setOnClickListener(this);
        addContent = view.findViewById(R.id.add_content);
        addContent.setOnClickListener(this);
        addTxt = view.findViewById(R.id.add_txt);
        amountError = view.findViewById(R.id.amount_error);
        progressBar = view.findViewById(R.id.progress_circular);
        amount = view.findViewById(R.id.txt_amount);
        txt1 = view.findViewById(R.id.txt_1);
        amountEdit = view.findViewById(R.id.edit_txt1);
        search = view.findViewById(R.id.btn_search);
        chooseBank = view.findViewById(R.id.txt_7);
        bankItems = view.findViewById(R.id.recycler);
        bankContent = view.findViewById(R.id.bank_content);

        search.setOnClickListener(this);
        dots.setOnClickListener(this);
        back.setOnClickListener(this);

        amount1.setOnClickListener(this);
        amount2.setOnClickListener(this);
        amount3.setOnClickListener(this);
        amount4.setOnClickListener(this);

        // setBalance runs before setAmount installs the TextWatcher, so the text it writes here
        // does not go through the watcher. The search button starts disabled until a valid amount
        // is typed.
        setBalance(false);
        setTexts();
        setAmount();
        search.setEnabled(false);
        search.setAlpha(0.5f);

        // Gives each chip a pressed-state background while still letting its click reach onClick.
        setBackgroundColor(amount1);
        setBackgroundColor(amount2);
        setBackgroundColor(amount3);
        setBackgroundColor(amount4);

        final RelativeLayout rootLayout = view.findViewById(R.id.root_layout);
        // Tapping empty space hides the keyboard, but only when MainActivity reports it as
        // visible.
        rootLayout.setOnClickListener((v)-> {
            if (((MainActivity) requireActivity()).isVisibleKeyboard()) {
                hideSoftKeyboard();
            }
        });
    }

    /**
     * If no view has focus, getCurrentFocus returns null; the resulting exception is caught and
     * printed, and the keyboard is left as it is.
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getActivity().getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAmount() {
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reopens the keyboard on each edit unless the user is leaving, so typing or a
                // chip tap keeps the keyboard up.
                if (!isBack) {
                    if (!((MainActivity) getActivity()).isVisibleKeyboard()) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(amountEdit, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes the amount, then the button state, then the minimum-amount error, all
                // from the new text.
                setTextSize(charSequence);
                try {
                    // toBigInteger drops any fraction, so a value of 12.75 is stored as 12. If
                    // parsing fails, the previous value is kept and only the stack trace is
                    // printed.
                    currentAmount = amountEdit.getNumericValueBigDecimal().toBigInteger().longValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (amountEdit.getText().toString().isEmpty()) {
                    currentAmount = 0;
                }

                // Selling needs the amount to lie between the minimum and the balance, and needs
                // at least one bank matching the currency. Buying only needs the minimum.
                if (isSell) {
                    if (isAvailableAmount() && adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                        search.setEnabled(true);
                        search.setAlpha(1f);
                    } else {
                        search.setEnabled(false);
                        search.setAlpha(0.5f);
                    }
                } else {
                    if (isAvailableAmountBuy()) {
                        search.setEnabled(true);
                        search.setAlpha(1f);
                    } else {
                        search.setEnabled(false);
                        search.setAlpha(0.5f);
                    }
                }
                // The error shows only for a non-zero amount below the minimum. With a minimum of
                // 1000, typing 500 shows it, while 0 or an empty field hides it.
                if (currentAmount > 0
                        && !amountEdit.getText().toString().isEmpty()
                        && currentAmount < BalanceCashe.getDefault().getMinAmount()) {
                    amountError.setVisibility(View.VISIBLE);
                } else {
                    amountError.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs after onTextChanged has refreshed currentAmount, so the
                // clear icon hides exactly when the amount is 0.
                if (currentAmount == 0) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Uses 24sp for the empty field, where the hint is shown, and 36sp once there is any content.
     */
    private void setTextSize(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_clear) {
            amountEdit.setText(" ");
        } else if (id == R.id.amount_txt_1) {
            // Each chip adds its preset unit to the current amount; the units list must hold at
            // least four entries.
            setAmount(BalanceCashe.getDefault().getUnits().get(0));
        } else if (id == R.id.amount_txt_2) {
            setAmount(BalanceCashe.getDefault().getUnits().get(1));
        } else if (id == R.id.add_content) {
            openAddBankFragment(false);
        } else if (id == R.id.amount_txt_3) {
            setAmount(BalanceCashe.getDefault().getUnits().get(2));
        } else if (id == R.id.amount_txt_4) {
            setAmount(BalanceCashe.getDefault().getUnits().get(3));
        } else if (id == R.id.ic_back) {
            // isBack is set before the text is cleared so the watcher's beforeTextChanged does not
            // reopen the keyboard during the exit.
            isBack = true;
            amountEdit.setText("");
            amountEdit.clearFocus();
            requireActivity().onBackPressed();
        } else if (id == R.id.dots) {

            if (!isClickedBalance) {
                isClickedBalance = true;
                CurrencyDialog dialog = CurrencyDialog.newInstance();
                dialog.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
            }

            // A reset is posted on every tap, so the dialog can open again 2 seconds after any
            // tap.
            new Handler().postDelayed(() -> {
                isClickedBalance = false;
            }, 2000);

        } else if (id == R.id.btn_search) {
            // The check is on the balance label, not the amount field. Selling goes through the
            // bank check and PIN before the search; buying opens the search at once.
            if (!amount.getText().toString().isEmpty()) {
                if (isSell) {
                    checkBankAccount();
                } else {
                    openSearchFragment();
                }
            } else {
                Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view takes focus so it receives key events. The listener only flags isBack and
        // returns false, so normal back handling still runs.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view1, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                isBack = true;
            }
            return false;
        });
    }

    /**
     * Uses the full bank cache, not the currency-filtered list. Several banks go straight to the
     * confirmation dialog. A single bank with no card number opens the add-bank screen with
     * haveHolder true. No banks opens it with haveHolder false.
     */
    private void checkBankAccount() {
        if (BankCashe.getBankItems().size() > 1) {
            showBankDialog();
        } else if (BankCashe.getBankItems().size() == 1) {
            if (BankCashe.getBankItems().get(0).getCardNumber() == null) {
                openAddBankFragment(true);
            } else {
                showBankDialog();
            }
        } else {
            openAddBankFragment(false);
        }
    }

    /**
     * True only when the minimum is at most the amount and the amount is at most the balance. With
     * a balance of 5000 and a minimum of 1000, 3000 passes, while 6000 and 500 fail. A parse error
     * returns false.
     */
    private boolean isAvailableAmount() {
        try {
            if (BalanceCashe.getDefault().getAmount() >= amountEdit.getNumericValueBigDecimal().toBigInteger().longValue()
                    && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() >= BalanceCashe.getDefault().getMinAmount()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Buying has no balance ceiling; only the minimum is checked, and a parse error returns false.
     */
    private boolean isAvailableAmountBuy() {
        try {
            if (amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() >= BalanceCashe.getDefault().getMinAmount()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Rebuilds the bank list, refreshes the balance, hint and error labels for the default
     * currency, and rewrites the amount field in that currency's symbol. With isClear true, the
     * field is emptied and any kept amount is written back afterwards. Any exception aborts the
     * rest silently after printing.
     */
    public void setBalance(boolean isClear) {
        try {

            initRecyclerView();
            // This local copy is taken before any setText below, because each setText fires the
            // TextWatcher, which overwrites the field.
            long currentAmount = this.currentAmount;

            String formattedString1 = null;
            String formattedString2 = null;

            String amount1 = String.valueOf(BalanceCashe.getDefault().getAmount());
            try {
                long value1 = Long.parseLong(amount1);
                // Formats with the default locale's grouping, so 1500000 becomes "1,500,000" under
                // an English locale.
                formattedString1 = String.format("%,d", value1);
            } catch (NumberFormatException e) {
            }

            String amount2 = String.valueOf(BalanceCashe.getDefault().getMinAmount());
            try {
                long value2 = Long.parseLong(amount2);
                formattedString2 = String.format("%,d", value2);
            } catch (NumberFormatException e) {
            }

            this.amount.setText(BalanceCashe.getDefault().getSymbol() + formattedString1);
            amountEdit.setHint(LanguageCashe.getText("min") + BalanceCashe.getDefault().getSymbol() + formattedString2);
            amountError.setText(LanguageCashe.getText("min") + BalanceCashe.getDefault().getSymbol() + formattedString2);
            // With no amount, the button label is reset for the current mode. Otherwise the field
            // is overwritten here, and the saved amount is written back further down.
            if (this.currentAmount == 0) {
                if (isSell) {
                    search.setText(LanguageCashe.getText("sell_emoney"));
                } else {
                    search.setText(LanguageCashe.getText("buy_emoney"));
                }
            } else {
                amountEdit.setText("  ");
            }

            amountEdit = null;
            amountEdit = view.findViewById(R.id.edit_txt1);
            // The symbol is set without a space after it; the padding below lines small amounts up
            // behind it.
            amountEdit.setCurrencySymbol(BalanceCashe.getDefault().getSymbol(), false);
            if (isClear) {
                amountEdit.setText(" ");
            }
            // Amounts from 1 to 10 get one leading space, so 7 becomes " 7". Larger amounts are
            // written plainly, so 25 becomes "25". Zero leaves the field as set above.
            if (currentAmount <= 10 && currentAmount > 0) {
                amountEdit.setText(" " + currentAmount);
            } else if (currentAmount != 0) {
                amountEdit.setText(String.valueOf(currentAmount));
            }
            setAmountTexts();
            // Every "%" in the translated template is replaced by the currency code, for example
            // "Add bank account in %" with USD becomes "Add bank account in USD".
            String hint = LanguageCashe.getText("add_bank_account_in").replace("%", BalanceCashe.getDefault().getCode());
            addTxt.setText(hint);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the typed amount truncated to a whole number. The bank id is -1 when there is no
     * adapter, as in buy mode. The fragment is added on top, so this screen stays underneath and
     * returns on back.
     */
    private void openSearchFragment() {
        AppSettings.hideSoftKeyboard(getActivity());
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setAmount(amountEdit.getNumericValueBigDecimal().toBigInteger().longValue());
        searchFragment.setSell(isSell);
        searchFragment.setBankId(adapter !=null ? adapter.getDefaultId() : -1);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, searchFragment).addToBackStack("search");
        transaction.commitAllowingStateLoss();
    }

    /**
     * The add-bank screen is always opened in sell mode, for the currency of the default balance.
     */
    private void openAddBankFragment(boolean haveHolder) {
        AddBankAccount addBankAccount = new AddBankAccount();
        addBankAccount.setSell(true);
        addBankAccount.setHaveHolder(haveHolder);
        addBankAccount.setCurrencyCode(BalanceCashe.getDefault().getCode());
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, addBankAccount).addToBackStack("bank_add");
        transaction.commitAllowingStateLoss();
    }

    private void setTexts() {
        // Labels are replaced only once at least one of the three language maps has loaded;
        // otherwise the layout's own texts stay.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            if (isSell) {
                header.setText(LanguageCashe.getText("sell_emoney_title"));
                txt1.setText(LanguageCashe.getText("select_amount_sell"));
                search.setText(LanguageCashe.getText("sell_emoney_button"));
            } else {
                header.setText(LanguageCashe.getText("buy_emoney_title"));
                txt1.setText(LanguageCashe.getText("select_amount"));
                search.setText(LanguageCashe.getText("buy_emoney_button"));
            }

            chooseBank.setText(LanguageCashe.getText("choose_bank_account"));
            setAmountTexts();
        }
    }

    /**
     * Each chip shows the translation looked up with its unit number as the key, and indexes 0 to
     * 3 need four units.
     */
    private void setAmountTexts() {
        amount1.setText(LanguageCashe.getText(String.valueOf(BalanceCashe.getDefault().getUnits().get(0))));
        amount2.setText(LanguageCashe.getText(String.valueOf(BalanceCashe.getDefault().getUnits().get(1))));
        amount3.setText(LanguageCashe.getText(String.valueOf(BalanceCashe.getDefault().getUnits().get(2))));
        amount4.setText(LanguageCashe.getText(String.valueOf(BalanceCashe.getDefault().getUnits().get(3))));
    }


    /**
     * In sell mode, builds a horizontal list of the banks in the current currency and snaps it one
     * item per page. If that list is empty, the add-bank prompt is shown instead. In buy mode, the
     * whole bank section is hidden.
     */
    public void initRecyclerView() {
        if (isSell) {
            bankContent.setVisibility(View.VISIBLE);
            adapter = new ChooseBankAdapter(filterList(), getActivity().getBaseContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            SnapHelper snapHelper = new PagerSnapHelper();
            bankItems.setLayoutManager(layoutManager);

            bankItems.setAdapter(adapter);
            // attachToRecyclerView throws if an OnFlingListener is already set. Clearing it first
            // lets setBalance rebuild the list more than once.
            bankItems.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(bankItems);

            if (filterList().isEmpty()){
                addContent.setVisibility(View.VISIBLE);
            }else {
                addContent.setVisibility(View.GONE);
            }


        } else {
            bankContent.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps only the banks whose currency id equals the default balance's. It returns a new list
     * on each call, and an empty one when nothing matches.
     */
    private List<BankItems> filterList(){

        List<BankItems> list = new ArrayList<>();
        for (BankItems items: BankCashe.getBankItems()){
            if (items.getCurrencyId() == BalanceCashe.getDefault().getCurrencyId()){
                list.add(items);
            }
        }

        return list;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    /**
     * Posts the amount and currency id as a buy search while the spinner shows. A successful reply
     * with data opens the match screen. A successful reply without data toasts the first
     * translated error, if any, then opens the empty-result screen. An unsuccessful or empty reply
     * opens the empty-result screen directly. A network failure only hides the spinner.
     */
    private void buy() {
        showProgress();
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyRequest buyRequest = new BuyRequest();
        buyRequest.setAmount(amountEdit.getNumericValueBigDecimal().toBigInteger().longValue());
        buyRequest.setCurrencyId(BalanceCashe.getDefault().getCurrencyId());
        apiService.buySearch(buyRequest).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                hideProgres();
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body().getData() != null) {
                        openUserDetailsFragment(response.body().getData(), null);
                    } else {
                        if (response.body() != null && response.body().getErrors() != null && !response.body().getErrors().isEmpty()) {
                            Toast.makeText(getActivity(), LanguageCashe.getText(response.body().getErrors().get(0)), Toast.LENGTH_SHORT).show();
                        }
                        openSearchResultFragment();
                    }
                } else {
                    openSearchResultFragment();
                }
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                hideProgres();
            }
        });
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the same request body to the sell endpoint. A successful reply with data opens the
     * done screen in sell mode; every other reply ends on the empty-result screen, after a toast
     * of the first error when one is present.
     */
    private void sell() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyRequest buyRequest = new BuyRequest();
        buyRequest.setAmount(amountEdit.getNumericValueBigDecimal().toBigInteger().longValue());
        buyRequest.setCurrencyId(BalanceCashe.getDefault().getCurrencyId());
        apiService.sellSearch(buyRequest).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                hideProgres();
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body().getData() != null) {
                        openBuyDoneFragment();
                    } else {
                        if (response.body() != null && response.body().getErrors() != null && !response.body().getErrors().isEmpty()) {
                            Toast.makeText(getActivity(), LanguageCashe.getText(response.body().getErrors().get(0)), Toast.LENGTH_SHORT).show();
                        }
                        openSearchResultFragment();
                    }
                } else {
                    openSearchResultFragment();
                }
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Biometrics follow the "face" preference, defaulting to off. On verification, the PIN screen
     * is popped first so the search screen is added on top of this fragment rather than the PIN.
     */
    private void openPinFragment() {
        PinFragment pinFragment = PinFragment.newInstance(false, false, false, false);
        SharedPreferences preferences = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        pinFragment.setPinVerified(true);
        pinFragment.setEnableBiometrics(preferences.getBoolean("face", false));
        pinFragment.setIsPinVerifyed((key) -> {
            getActivity().onBackPressed();
            openSearchFragment();
        });
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, pinFragment).addToBackStack("pin");
        transaction.commitAllowingStateLoss();
    }

    private void openBuyDoneFragment() {
        BuyDoneFragment buyDoneFragment = new BuyDoneFragment();
        buyDoneFragment.setSell(true);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, buyDoneFragment).addToBackStack("buy_done");
        transaction.commitAllowingStateLoss();
    }

    private void hideProgres() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Only the first argument is passed on; the match screen is opened in buy mode.
     */
    private void openUserDetailsFragment(LatestTransactionsItem sellApplyResponce, SellApplyRespoce sellApplyRespoce) {
        MatchesForYouFragment matchesForYouFragment = new MatchesForYouFragment();
        matchesForYouFragment.setData(sellApplyResponce);
        matchesForYouFragment.setSell(false);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, matchesForYouFragment).addToBackStack("search");
        transaction.commitAllowingStateLoss();
    }

    private void openSearchResultFragment() {
        SearchResultEmptyFragment searchFragment = new SearchResultEmptyFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, searchFragment).addToBackStack("empty");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the default cached bank account for confirmation. The dialog is not cancellable, so
     * only Approve, which leads to the PIN screen, or Cancel closes it.
     */
    public void showBankDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The no-title feature must be requested before setContentView, or Android throws when the
        // feature is requested after content exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.bank_detail_dialog);

        TextView title = dialog.findViewById(R.id.title);
        TextView bankNameTxt = dialog.findViewById(R.id.bank_name_title);
        TextView bankName = dialog.findViewById(R.id.bank_name);
        TextView holderNameTxt = dialog.findViewById(R.id.holder_name_title);
        TextView holderName = dialog.findViewById(R.id.holder_name);
        TextView bankAccountTxt = dialog.findViewById(R.id.bank_account_title);
        TextView bankAccount = dialog.findViewById(R.id.bank_account);
        TextView bankCountryTxt = dialog.findViewById(R.id.bank_country_title);
        TextView bankCountryName = dialog.findViewById(R.id.bank_country);
        TextView txtOk = dialog.findViewById(R.id.txt_ok);
        TextView txtCancel = dialog.findViewById(R.id.txt_cancel);

        title.setText(LanguageCashe.getText("bank_details"));
        bankNameTxt.setText(LanguageCashe.getText("account_name"));
        bankName.setText(BankCashe.getDefault().getBankName());
        holderNameTxt.setText(LanguageCashe.getText("bank_account_name"));
        holderName.setText(BankCashe.getDefault().getCardHolderName());
        bankAccountTxt.setText(LanguageCashe.getText("bank_account_number"));
        bankAccount.setText(BankCashe.getDefault().getCardNumber());
        bankCountryTxt.setText(LanguageCashe.getText("country"));
        bankCountryName.setText(BankCashe.getDefault().getCountry());
        txtOk.setText(LanguageCashe.getText("approve"));
        txtCancel.setText(LanguageCashe.getText("cancel"));

        txtOk.setOnClickListener((view) -> {
            dialog.dismiss();
            openPinFragment();
        });

        txtCancel.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * Turns the chip blue on press and grey on release. Returning false lets the touch continue,
     * so the click still reaches onClick.
     */
    private void setBackgroundColor(TextView view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.drawable.bg_main_blue);
                    break;

                case MotionEvent.ACTION_UP:
                    view.setBackgroundResource(R.drawable.bg_main_grey);
                    break;
            }
            return false;
        });
    }

    /**
     * Adds the unit to the typed amount, so typing 500 and tapping a 1000 unit gives 1500. Symbols
     * of any length other than 1 or 2 get the amount written without padding.
     */
    private void setAmount(int amount) {
        try {
            // An empty field keeps the stored amount, which the watcher sets to 0 for empty text,
            // so a chip on an empty field just writes its unit.
            if (!amountEdit.getText().toString().isEmpty()) {
                currentAmount = amountEdit.getNumericValueBigDecimal().toBigInteger().longValue();
            }
            // This sum goes through setText below, so the watcher re-reads it and updates the
            // button state and error as if typed.
            currentAmount = currentAmount + amount;

            // Small amounts are padded with leading spaces, one per symbol character
            if (BalanceCashe.getDefault().getSymbol().length() == 2) {
                if (currentAmount < 100) {
                    amountEdit.setText("  " + currentAmount);
                } else {
                    amountEdit.setText(String.valueOf(currentAmount));
                }
            } else if (BalanceCashe.getDefault().getSymbol().length() == 1) {
                if (currentAmount < 10) {
                    amountEdit.setText(" " + currentAmount);
                } else {
                    amountEdit.setText(String.valueOf(currentAmount));
                }
            } else {
                amountEdit.setText(String.valueOf(currentAmount));
            }

            // Forces a redraw of the field after the new text is set.
            amountEdit.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the cursor is moved to the end of the text even if the update above
        // failed.
        amountEdit.setSelection(amountEdit.getText().length());
    }
}
