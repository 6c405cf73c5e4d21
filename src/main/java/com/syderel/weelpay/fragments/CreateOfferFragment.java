/*
 * Runs the screen where the user creates a sell or buy offer in the default balance currency by
 * entering an amount and a minimum amount and, for a sell, having a bank account listed for that
 * currency. Inflating the view leads to initViews, which builds the bank list, fills every field
 * from BalanceCashe.getDefault() through setBalanceData, and attaches the two text watchers. Each
 * keystroke refreshes currentAmount or curMinAmount, runs isAvailableAmount to enable or dim the
 * create button, and runs checkAmountError to show the minimum or over-balance message. The isSell
 * flag, toggled by the two mode tiles, decides which checks apply and whether the button posts a
 * sell or a buy request.
 */
package com.syderel.weelpay.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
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
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.BankItems;
import com.syderel.weelpay.models.BuyRequest;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.CreateSellRequest;
import com.syderel.weelpay.models.Responce;
import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every clickable child registered in initViews routes to the single onClick below, which
 * dispatches on the view id.
 */
public class CreateOfferFragment extends BaseFragment implements View.OnClickListener {
  private View view;
  private ChooseBankAdapter adapter;
  private RelativeLayout addContent, buyContent, sellContent, bankContent;
  private TextView amountError, amount, selltxt, buyTxt, txt1, txt2, txt3, txt5, amount1, amount2, amount3, amount4, header, amountError2;
  private CurrencyEditText amountEdit, minAmount;
  private RecyclerView recyclerView;
  private ImageView clear, clear2, icManage;
  private Button search;
  private  LinearLayout content;
  private TextView addTxt;
  /**
   * isSell is true in sell mode and false in buy mode, and it selects both the validation rules
   * and the request that the button sends.
   */
  private boolean isSell, isBuy;
  /**
   * Whole-unit values last read from the amount and minimum fields, with the fraction dropped by
   * toBigInteger; 0 stands for an empty field.
   */
  private long currentAmount, curMinAmount;
  private FrameLayout progressBar;
  /**
   * Set while the currency dialog is treated as open, so repeated taps within two seconds do not
   * stack dialogs.
   */
  private boolean isClickedBalance;
  /**
   * True only while getBalances re-applies fresh balances, so that a second failure in
   * setBalanceData does not start another fetch.
   */
  private boolean isReloading;
  private LinearLayoutCompat rootLayout;

  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
    view = layoutInflater.inflate(R.layout.create_offer_fragment, container, false);
    // ADJUST_PAN makes the soft keyboard pan the window instead of resizing the layout, which
    // keeps the large amount fields from being squeezed.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    initViews(view);
    return view;
  }

  private void initViews(View view) {
    ImageView qr = view.findViewById(R.id.qr_scan);
    qr.setOnClickListener(this);
    ImageView notif = view.findViewById(R.id.notification);
    notif.setOnClickListener(this);
    amountError = view.findViewById(R.id.amount_error);
    amountError2 = view.findViewById(R.id.amount_error_2);
    progressBar = view.findViewById(R.id.offer_progress_circular);
    ImageView dotIc = view.findViewById(R.id.dot_ic);
    content = view.findViewById(R.id.content);
    txt1 = view.findViewById(R.id.txt_3);
    addContent = view.findViewById(R.id.add_content);
    addContent.setOnClickListener(this);
    addTxt = view.findViewById(R.id.add_txt);
    bankContent = view.findViewById(R.id.bank_content);
    header = view.findViewById(R.id.header);
    icManage = view.findViewById(R.id.ic_manage);
    icManage.setOnClickListener(this);
    clear = view.findViewById(R.id.ic_clear);
    clear.setOnClickListener(this);
    clear2 = view.findViewById(R.id.ic_clear_2);
    clear2.setOnClickListener(this);
    selltxt = view.findViewById(R.id.sellTxt);
    buyTxt = view.findViewById(R.id.buy_txt);
    amount = view.findViewById(R.id.amount_txt);
    sellContent = view.findViewById(R.id.sell_content);
    buyContent = view.findViewById(R.id.buy_content);
    txt2 = view.findViewById(R.id.txt_1);
    txt3 = view.findViewById(R.id.txt_2);
    amountEdit = view.findViewById(R.id.edit_txt1);
    amount1 = view.findViewById(R.id.amount_txt_1);
    amount2 = view.findViewById(R.id.amount_txt_2);
    amount3 = view.findViewById(R.id.amount_txt_3);
    amount4 = view.findViewById(R.id.amount_txt_4);
    search = view.findViewById(R.id.btn_search);
    minAmount = view.findViewById(R.id.edit_txt2);
    txt5 = view.findViewById(R.id.txt_7);
    recyclerView = view.findViewById(R.id.recycler);
    dotIc.setOnClickListener(this);
    search.setOnClickListener(this);
    amount1.setOnClickListener(this);
    amount2.setOnClickListener(this);
    amount3.setOnClickListener(this);
    amount4.setOnClickListener(this);
    sellContent.setOnClickListener(this);
    buyContent.setOnClickListener(this);
    initRecyclerView();
    // Passing false keeps any typed values; setBalanceData also attaches the amount watchers, so
    // it has to run after the edit fields have been found above.
    setBalanceData(false);
    setTexts();
    // The screen opens in sell mode, and the framed sell tile and sell description set here match
    // that state; the button starts dimmed until a valid amount is typed.
    isSell = true;
    search.setEnabled(false);
    txt2.setText(LanguageCashe.getText("sell_description"));
    search.setAlpha(0.5f);
    sellContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg_frame));
    // Builds whose partner_id resource is "2" never show the bank account section, and the sell
    // tile handler below keeps it hidden for them.
    if(getResources().getString(R.string.partner_id).equals("2")) {
      bankContent.setVisibility(View.GONE);
    }

    rootLayout = view.findViewById(R.id.root_layout);
    // Tapping empty space in the root layout dismisses the keyboard, but only while MainActivity
    // reports it as visible.
    rootLayout.setOnClickListener(v ->{
      if(((MainActivity) requireActivity()).isVisibleKeyboard()) {
        hideSoftKeyboard();
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    // Hides the keyboard on leaving, so it does not stay over the screen that comes next.
    hideSoftKeyboard();
  }

  /**
   * Fills the screen from the cached default balance: balance text, hints, currency symbols, the
   * two minimum messages and the quick-amount labels. With true it resets the amount field to a
   * single space and the minimum field to the currency minimum, and then puts back any amount that
   * had already been typed.
   */
  public void setBalanceData(boolean isCurrencyChanged) {
    try {
      // The bank list is rebuilt first because it is filtered by the default currency, which may
      // just have changed.
      initRecyclerView();
      // Copied before any setText below, because watchers attached by an earlier call rewrite
      // currentAmount on every text change in these fields.
      long currAmount = currentAmount;
      this.amount.setText(BalanceCashe.getDefault().getSymbol() + AppSettings.setAmount(BalanceCashe.getDefault().getAmount()));
      amountEdit.setHint(LanguageCashe.getText("amount"));
      minAmount.setHint(LanguageCashe.getText("minimum_amount"));
      minAmount.setCurrencySymbol(BalanceCashe.getDefault().getSymbol(), false);
      // A one-digit minimum gets a leading space, the same room for the symbol that setAmount(int)
      // leaves; a minimum of 5 becomes " 5" and one of 1000 becomes "1000".
      if(BalanceCashe.getDefault().getMinAmount()<10) {
        minAmount.setText(" " + BalanceCashe.getDefault().getMinAmount());
      } else {
        minAmount.setText(String.valueOf(BalanceCashe.getDefault().getMinAmount()));
      }
      // Reads the minimum back from the field as a whole number so that the message shows what the
      // field holds, and "%,d" then adds locale grouping, so 10000 becomes "10,000" in an English
      // locale.
      String value = String.valueOf(minAmount.getNumericValueBigDecimal().toBigInteger().longValue());

      String formatValue = null;
      try {
        formatValue = String.format("%,d", Long.parseLong(value));
      } catch (Exception e) {

      }

      this.amountError.setText(LanguageCashe.getText("min") + " " + BalanceCashe.getDefault().getSymbol() + formatValue);
      // The second message always shows the currency minimum itself, not the value in the field,
      // because it warns when the user's minimum falls below that floor.
      String value2 = String.valueOf(BalanceCashe.getDefault().getMinAmount());
      String formatValue2 = null;
      try {
        formatValue2 = String.format("%,d", Long.parseLong(value2));
      } catch (Exception e) {

      }
      this.amountError2.setText(LanguageCashe.getText("min") + " " + BalanceCashe.getDefault().getSymbol() + formatValue2);
      amountEdit = null;
      amountEdit = view.findViewById(R.id.edit_txt1);
      amountEdit.setCurrencySymbol(BalanceCashe.getDefault().getSymbol(), false);
      minAmount = null;
      minAmount = view.findViewById(R.id.edit_txt2);
      minAmount.setCurrencySymbol(BalanceCashe.getDefault().getSymbol(), false);
      // On a currency change the old amount no longer fits the new currency, so the amount field
      // is blanked and the minimum is reset to the new currency's floor.
      if(isCurrencyChanged) {
        amountEdit.setText(" ");
        minAmount.setText(" " + BalanceCashe.getDefault().getMinAmount());
      }
      // Restores the saved amount with the same padding rule: 5 becomes "  5" under a
      // two-character symbol and " 5" under a one-character one, while 0 leaves the field
      // untouched.
      if(currAmount<10 && currAmount>0) {
        if(BalanceCashe.getDefault().getSymbol().length()==2) {
          amountEdit.setText("  " + currAmount);
        } else {
          amountEdit.setText(" " + currAmount);
        }
      } else if(currAmount!=0) {
        amountEdit.setText(String.valueOf(currAmount));
      }

      setAmount();
      setAmountTexts();
      String txt = LanguageCashe.getText("add_bank_account_in").replace("%", BalanceCashe.getDefault().getCode());
      addTxt.setText(txt);
      minAmount.setShowSoftInputOnFocus(true);
    } catch (Exception e) {
      // A failure while the reloaded balances are applied stops here: reloading again would fail
      // the same way without end.
      if(!isReloading) {
        getBalances();
      }
      e.printStackTrace();
    }
  }

  /**
   * Fetches balances, stores them in BalanceCashe and re-applies them with isReloading raised
   * around the call; replies other than HTTP 200 and network failures leave the screen as it is.
   */
  public void getBalances() {
    IApiService service = (IApiService) ApiManager.getGsonRetrofit().create(IApiService.class);
    service.getBalances().enqueue(new Callback<Responce<List<BalanceData>>>() {
      public void onResponse(Call<Responce<List<BalanceData>>> call, Response<Responce<List<BalanceData>>> response) {
        if(response.code() == 200) {
          BalanceCashe.setBalanceData(response.body().getData());
          isReloading = true;
          setBalanceData(false);
          isReloading = false;
        }
      }

      public void onFailure(Call<Responce<List<BalanceData>>> call, Throwable t) {
      }
    });
  }

  /**
   * Rebuilds the horizontal bank list from filterList and shows either the list or the add-bank
   * prompt when no account exists for the default currency. It then re-evaluates the create
   * button, because on the WeelPay build an empty list is enough to block a sell.
   */
  public void initRecyclerView() {
    adapter = new ChooseBankAdapter(this.filterList(), getActivity().getBaseContext());
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    final SnapHelper snapHelper = new PagerSnapHelper();
    recyclerView.setAdapter(adapter);
    if(filterList().isEmpty()) {
      addContent.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      addContent.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }
    recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // On a drag the parent is asked not to intercept, so a horizontal swipe through the bank
        // cards stays with the list instead of being taken by a scrolling container; returning
        // false leaves every event to the RecyclerView.
        int action = e.getAction();
        switch (action) {
          case MotionEvent.ACTION_MOVE:
            rv.getParent().requestDisallowInterceptTouchEvent(true);
            break;
        }
        return false;
      }

      @Override
      public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

      }
    });
    // PagerSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, and this
    // method runs more than once on the same RecyclerView, so the listener left by the previous
    // snap helper is cleared first.
    recyclerView.setOnFlingListener(null);
    snapHelper.attachToRecyclerView(recyclerView);
    if(isAvailableAmount()) {
      search.setEnabled(true);
      search.setAlpha(1f);
    } else {
      search.setEnabled(false);
      search.setAlpha(0.5f);
    }
  }

  /**
   * Attaches the amount watcher, then the minimum watcher through initMinEditText, so both fields
   * feed the button state and the error messages.
   */
  private void setAmount() {
    amountEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
          // Before each edit the message falls back to the currency minimum; checkAmountError in
          // onTextChanged may then replace it with the user's minimum or the over-balance text.
          String value = String.valueOf(BalanceCashe.getDefault().getMinAmount());
          String formatValue = null;
          try {
            formatValue = String.format("%,d", Long.parseLong(value));
          } catch (Exception e) {

          }
          amountError.setText(LanguageCashe.getText("min") + " " + BalanceCashe.getDefault().getSymbol() + formatValue);
          // Opens the keyboard when the field has focus but MainActivity reports the keyboard as
          // hidden, for example after it was dismissed while the field kept its focus.
          if(!((MainActivity) getActivity()).isVisibleKeyboard() && amountEdit.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(amountEdit, InputMethodManager.SHOW_IMPLICIT);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        setTextSize(s);
        try {
          // If the numeric value cannot be read, currentAmount keeps its previous value, unless
          // the text is empty, in which case the check below sets it to 0.
          currentAmount = amountEdit.getNumericValueBigDecimal().toBigInteger().longValue();
        } catch (Exception e) {
          e.printStackTrace();
        }
        if(amountEdit.getText().toString().isEmpty()) {
          currentAmount = 0;
        }
        // The clear icon appears only for a non-zero amount.
        if(currentAmount==0) {
          clear.setVisibility(View.GONE);
        } else {
          clear.setVisibility(View.VISIBLE);
        }
        if(isAvailableAmount()) {
          search.setEnabled(true);
          search.setAlpha(1f);
        } else {
          search.setEnabled(false);
          search.setAlpha(0.5f);
        }
        checkAmountError();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    initMinEditText();
  }

  /**
   * Shows amountError when the amount is positive and below either the currency minimum or the
   * user's minimum, and chooses which minimum the text names. For example, with a currency minimum
   * of 1000, a user minimum of 5000 and an amount of 3000, the error shows "min" plus the symbol
   * and "5,000".
   */
  private void checkAmountError() {
    if ((!amountEdit.toString().isEmpty()
            && (amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() < BalanceCashe.getDefault().getMinAmount()
            && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() > 0))
            || (amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() < minAmount.getNumericValueBigDecimal().toBigInteger().longValue()
            && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() > 0)) {
      amountError.setVisibility(View.VISIBLE);
    } else {
      amountError.setVisibility(View.INVISIBLE);
    }
    // The user's own minimum is named only when it is higher than the currency floor; otherwise
    // the floor is the binding limit and is shown instead.
    if(amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() > 0
            && minAmount.getNumericValueBigDecimal().toBigInteger().longValue() > BalanceCashe.getDefault().getMinAmount()) {
      amountError.setText(LanguageCashe.getText("min") + " " + BalanceCashe.getDefault().getSymbol() + minAmount.getNumericValueBigDecimal().toBigInteger().longValue());
      String value = String.valueOf(minAmount.getNumericValueBigDecimal().toBigInteger().longValue());

      String formatValue = null;
      try {
        formatValue = String.format("%,d", Long.parseLong(value));
      } catch (Exception e) {

      }
      amountError.setText(LanguageCashe.getText("min") + " " + BalanceCashe.getDefault().getSymbol() + formatValue);
    } else {
      String value = String.valueOf(BalanceCashe.getDefault().getMinAmount());

      String formatValue = null;
      try {
        formatValue = String.format("%,d", Long.parseLong(value));
      } catch (Exception e) {

      }
      amountError.setText(LanguageCashe.getText("min") + " " + BalanceCashe.getDefault().getSymbol() +
              formatValue);
    }
    // In sell mode an amount above the available balance overrides both minimum messages, so with
    // a balance of 20000 an amount of 25000 shows the over_amount text even when it meets both
    // minimums.
    if(amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() > 0 && isSell) {
      if(amountEdit.getNumericValueBigDecimal().toBigInteger().longValue()
              > BalanceCashe.getDefault().getAmount()) {
        amountError.setText(LanguageCashe.getText("over_amount"));
        amountError.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Attaches the watcher for the minimum field, which mirrors the amount watcher but tracks
   * curMinAmount and controls the second error line.
   */
  private void initMinEditText() {
    minAmount.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
          if(!((MainActivity) getActivity()).isVisibleKeyboard() && minAmount.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(minAmount, InputMethodManager.SHOW_IMPLICIT);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        setMinTextSize(s);
        try {
          curMinAmount = minAmount.getNumericValueBigDecimal().toBigInteger().longValue();
        } catch (Exception e) {
          e.printStackTrace();
        }
        if(minAmount.getText().toString().isEmpty()) {
          curMinAmount = 0;
        }
        if(curMinAmount==0) {
          clear2.setVisibility(View.GONE);
        } else {
          clear2.setVisibility(View.VISIBLE);
        }
        if(isAvailableAmount()) {
          search.setEnabled(true);
          search.setAlpha(1f);
        } else {
          search.setEnabled(false);
          search.setAlpha(0.5f);
        }
        // amountError2 warns when the user's minimum is below the currency minimum; with a floor
        // of 1000, typing 500 shows it and typing 1000 hides it.
        if(minAmount.getNumericValueBigDecimal().toBigInteger().longValue() < BalanceCashe.getDefault().getMinAmount()) {
          amountError2.setVisibility(View.VISIBLE);
        } else {
          amountError2.setVisibility(View.INVISIBLE);
        }
        // The amount error is re-checked as well, because the user's minimum is one of the limits
        // it compares against.
        checkAmountError();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * The field uses 24sp while it is empty and 36sp once it has text.
   */
  private void setTextSize(CharSequence s) {
    if(s.length()==0) {
      amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
    } else {
      amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
    }
  }

  private void setMinTextSize(CharSequence s) {
    if(s.length()==0) {
      minAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
    } else {
      minAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ic_clear) {
      // Clearing writes a single space rather than an empty string, the same form setBalanceData
      // uses to blank the field on a currency change.
      amountEdit.setText(" ");
    } else if (id == R.id.ic_clear_2) {
      minAmount.setText(" ");
    } else if (id == R.id.btn_search) {
      // The validity check runs again at tap time, and the mode flag then picks the request that
      // is sent; the keyboard is hidden whether or not a request goes out.
      if(isAvailableAmount()) {
        if(isSell) {
          createSell();
        } else {
          createBuy();
        }
      }
      hideSoftKeyboard();
    } else if (id == R.id.sell_content) {
      isSell = true;
      buyContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg));
      sellContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg_frame));
      txt2.setText(LanguageCashe.getText("sell_description"));
      if(!getResources().getString(R.string.partner_id).equals("2")) {
        bankContent.setVisibility(View.VISIBLE);
      }
      // Switching modes re-runs the amount error check because the over-balance rule only applies
      // when selling.
      checkAmountError();
    } else if (id == R.id.buy_content) {
      isSell = false;
      // Buy mode hides the amount error first, but checkAmountError right after can show it again
      // when the amount is below a minimum.
      amountError.setVisibility(View.GONE);
      sellContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg));
      buyContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg_frame));
      txt2.setText(LanguageCashe.getText("buy_description"));
      bankContent.setVisibility(View.GONE);
      checkAmountError();
    } else if (id == R.id.qr_scan) {
      openQrFragment();
    } else if (id == R.id.ic_manage) {
      openFragment(new OfferFragment(), "offer");
    } else if (id == R.id.notification) {
      openNotificationFragment();
    } else if (id == R.id.amount_txt_1 && BalanceCashe.getDefault().getUnits().size() > 0) {
      // The press highlight is attached by this tap, so the chip shows it on the touches that
      // follow.
      setBackgroundColor(amount1);
      setAmount(BalanceCashe.getDefault().getUnits().get(0));
    } else if (id == R.id.amount_txt_2 && BalanceCashe.getDefault().getUnits().size() > 1) {
      setBackgroundColor(amount2);
      setAmount(BalanceCashe.getDefault().getUnits().get(1));
    } else if (id == R.id.amount_txt_3 && BalanceCashe.getDefault().getUnits().size() > 2) {
      setBackgroundColor(amount3);
      setAmount(BalanceCashe.getDefault().getUnits().get(2));
    } else if (id == R.id.add_content) {
      openAddBankFragment(false);
    } else if (id == R.id.amount_txt_4 && BalanceCashe.getDefault().getUnits().size() > 3) {
      setBackgroundColor(amount4);
      setAmount(BalanceCashe.getDefault().getUnits().get(3));
    } else if (id == R.id.dot_ic) {
      // Debounce: each tap schedules a reset two seconds later, so a tap at 0 s opens the dialog,
      // a tap at 1 s is ignored, and the reset at 2 s allows the dialog to open again.
      if(!isClickedBalance) {
        isClickedBalance = true;
        CurrencyDialog dialog = CurrencyDialog.newInstance();
        dialog.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
      }
      new Handler().postDelayed(() -> {
        isClickedBalance = false;
      }, 2000);
    }
  }

  /**
   * Keeps only the cached bank accounts whose currency id equals the default balance's currency
   * id; when there are none the list is empty and the add-bank prompt is shown.
   */
  private List<BankItems> filterList() {
    List<BankItems> items = new ArrayList<>();
    for (BankItems item : BankCashe.getBankItems()) {
      if(item.getCurrencyId()== BalanceCashe.getDefault().getCurrencyId()) {
        items.add(item);
      }
    }
    return items;
  }

  /**
   * Decides whether the create button may be used; an exception while reading either field counts
   * as not available.
   */
  private boolean isAvailableAmount() {
    try {
      // A buy needs a positive amount that is at least the user's minimum. A buy that fails this
      // also fails both branches below, since each of them repeats these two tests.
      if(!isSell
              && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue()
              >= minAmount.getNumericValueBigDecimal().toBigInteger().longValue()
              && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() > 0) {
        return true;
      } else {
        if (AppSettings.isWeelPay(getActivity())) {
          // A sell on the WeelPay build needs a positive amount no larger than the balance and not
          // below the currency floor or the user's minimum, a user minimum not below the floor,
          // and at least one listed bank account. With a balance of 50000, a floor of 1000, a user
          // minimum of 2000 and an amount of 10000 it passes, while an amount of 60000 fails.
          if ((BalanceCashe.getDefault().getAmount()
                  >= amountEdit.getNumericValueBigDecimal().toBigInteger().longValue()
                  && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() > 0)
                  && (amountEdit.getNumericValueBigDecimal().toBigInteger().longValue()
                  >= BalanceCashe.getDefault().getMinAmount()
                  && (minAmount.getNumericValueBigDecimal().toBigInteger().longValue()
                  >= BalanceCashe.getDefault().getMinAmount()))
                  && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue()
                  >= minAmount.getNumericValueBigDecimal().toBigInteger().longValue()
                  && (adapter.getItems() != null && !adapter.getItems().isEmpty())) {
            return true;
          } else {
            return false;
          }
        } else {
          // Other builds apply the same amount and minimum rules but do not require a listed bank
          // account.
          if ((BalanceCashe.getDefault().getAmount()
                  >= amountEdit.getNumericValueBigDecimal().toBigInteger().longValue()
                  && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue()
                  >= BalanceCashe.getDefault().getMinAmount()
                  && minAmount.getNumericValueBigDecimal().toBigInteger().longValue()
                  >= BalanceCashe.getDefault().getMinAmount()
                  && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue() > 0
                  && amountEdit.getNumericValueBigDecimal().toBigInteger().longValue()
                  >= minAmount.getNumericValueBigDecimal().toBigInteger().longValue())) {
            return true;
          } else {
            return false;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public void setTexts() {
    // Labels are set only once at least one of the three language maps has been loaded; txt2 ends
    // on the sell description, which matches the sell mode the screen starts in.
    if(!LanguageCashe.getTextMapKo().isEmpty()
            || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
      txt1.setText(LanguageCashe.getText("available_balance"));
      txt2.setText(LanguageCashe.getText("buy_description"));
      txt2.setText(LanguageCashe.getText("sell_description"));
      txt5.setText(LanguageCashe.getText("choose_bank_account"));
      selltxt.setText(LanguageCashe.getText("sell_emoney"));
      buyTxt.setText(LanguageCashe.getText("buy_emoney"));
      search.setText(LanguageCashe.getText("create_offer"));
      txt2.setText(LanguageCashe.getText("sell_description"));
      header.setText(LanguageCashe.getText("create_offer"));
      txt3.setText(LanguageCashe.getText("minimum_amount"));
      setAmountTexts();
    }
  }

  /**
   * Each chip label is looked up in LanguageCashe using the unit value as the key. With fewer than
   * four units the index exception is caught, so with two units only the first two chips get new
   * text.
   */
  private void setAmountTexts() {
    try {
      amount1.setText(LanguageCashe.getText(String.valueOf(BalanceCashe.getDefault().getUnits().get(0))));
      amount2.setText(LanguageCashe.getText(String.valueOf(BalanceCashe.getDefault().getUnits().get(1))));
      amount3.setText(LanguageCashe.getText(String.valueOf(BalanceCashe.getDefault().getUnits().get(2))));
      amount4.setText(LanguageCashe.getText(String.valueOf(BalanceCashe.getDefault().getUnits().get(3))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Installs a touch listener that highlights the chip in blue with white text while it is pressed
   * and restores grey on release or cancel; returning false lets the click still reach onClick.
   */
  private void setBackgroundColor(TextView view) {
    view.setOnTouchListener((v, event) -> {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
            view.setBackgroundResource(R.drawable.bg_main_blue);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            break;
          }
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL: {
            view.setBackgroundResource(R.drawable.bg_main_grey);
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.main_text_color));
            break;
          }
        }
      return false;
    });
  }

  /**
   * Opens the add-bank screen in sell mode for the default currency and adds it over content_frame
   * on the back stack, so Back returns here; commitAllowingStateLoss allows the commit even after
   * the activity has saved its state.
   */
  private void openAddBankFragment(boolean isForHolder) {
    AddBankAccount addBankAccount = new AddBankAccount();
    addBankAccount.setSell(true);
    addBankAccount.setHaveHolder(isForHolder);
    addBankAccount.setCurrencyCode(BalanceCashe.getDefault().getCode());
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.content_frame, addBankAccount).addToBackStack("bank_add");
    transaction.commitAllowingStateLoss();
  }

  /**
   * Posts a buy offer with the whole-unit amount, the currency id and the minimum. On success it
   * moves to the offer list, empties both fields (which resets the watchers' values) and refreshes
   * balances through MainActivity; on failure it shows the first server error key, translated, or
   * a generic message.
   */
  private void createBuy() {
    progressBar.setVisibility(View.VISIBLE);
    IApiService service = (IApiService) ApiManager.getGsonRetrofit().create(IApiService.class);
    BuyRequest request = new BuyRequest();
    request.setAmount(amountEdit.getNumericValueBigDecimal().toBigInteger().longValue());
    request.setCurrencyId(BalanceCashe.getDefault().getCurrencyId());
    request.setMinimumAmount(minAmount.getNumericValueBigDecimal().toBigInteger().longValue());
    service.buyCreate(request).enqueue(new Callback<Responce<BuyTransferRespoce>>() {
      public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
        // A reply that comes after the user has left the screen has nothing to update.
        if(!isAdded()) return;
        if(response.code()==200) {
          if(response.body()!=null && response.body().isSuccess()) {

            openFragment(new OfferFragment(), "offer");
            amountEdit.clearFocus();
            minAmount.clearFocus();
            minAmount.setText("");
            amountEdit.setText("");
            amountEdit.setHint(LanguageCashe.getText("amount"));
            ((MainActivity) getActivity()).getBalances();
            hideSoftKeyboard();
          } else {
            // Only the first server error is shown, translated through LanguageCashe with the
            // error string used as its key.
            if(response.body()!=null && response.body().getErrors()!=null && !response.body().getErrors().isEmpty()) {
              Toast.makeText(getActivity(), LanguageCashe.getText(response.body().getErrors().get(0)), Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
            }
          }
        }
        // Every reply hides the spinner, as for a sell offer.
        progressBar.setVisibility(View.GONE);
      }

      public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
        t.printStackTrace();
        progressBar.setVisibility(View.GONE);
      }
    });
  }

  /**
   * A bank id of -1 means no bank account is chosen, so the user is sent to add one instead of a
   * request being sent.
   */
  private void createSell() {
    if(BankCashe.getBankId() == -1) {
      openAddBankAccountFragment();
    } else {
      progressBar.setVisibility(View.VISIBLE);
      IApiService service = (IApiService) ApiManager.getGsonRetrofit().create(IApiService.class);
      CreateSellRequest request = new CreateSellRequest();
      request.setAmount(amountEdit.getNumericValueBigDecimal().toBigInteger().longValue());
      request.setCurrencyId(BalanceCashe.getDefault().getCurrencyId());
      // The bank account is taken from the adapter's default entry, and builds with partner_id "2"
      // send no bank account id at all.
      if(!getResources().getString(R.string.partner_id).equals("2")) {
        request.setBankAccountId(adapter.getDefaultId());
      }
      request.setMinimumAmount(minAmount.getNumericValueBigDecimal().toBigInteger().longValue());
      service.createSell(request).enqueue(new Callback<Responce<BuyTransferRespoce>>() {
        public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
          // A reply that comes after the user has left the screen has nothing to update.
          if (!isAdded()) return;
          if (response.code() == 200) {
            if (response.body() != null && response.body().isSuccess()) {
              openFragment(new OfferFragment(), "offer");
              amountEdit.clearFocus();
              minAmount.clearFocus();
              minAmount.setText("");
              amountEdit.setText("");
              amountEdit.setHint(LanguageCashe.getText("amount"));
              ((MainActivity) getActivity()).getBalances();
            } else {
              // The server error is used only when it is non-empty and has a translation; in every
              // other case the generic message is shown.
              if (response.body() != null && response.body().getErrors() != null && !response.body().getErrors().isEmpty()
                      && response.body().getErrors().get(0)!=null && !response.body().getErrors().get(0).isEmpty()
                      && LanguageCashe.getText(response.body().getErrors().get(0)) != null) {
                Toast.makeText(getActivity(), LanguageCashe.getText(response.body().getErrors().get(0)), Toast.LENGTH_SHORT).show();
              } else {
                Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
              }
            }
          }
          // The spinner is hidden for every reply, including replies that are not HTTP 200, for
          // which nothing else is shown.
          progressBar.setVisibility(View.GONE);
        }

        public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
          t.printStackTrace();
          progressBar.setVisibility(View.GONE);
        }
      });
    }
  }

  /**
   * Shows a long snackbar anchored at the bottom of the content layout, and it also empties the
   * amount field and sets currentAmount to 0.
   */
  private void showSnackbar(String msg) {
    Snackbar snackbar = Snackbar.make(content, msg, Snackbar.LENGTH_LONG);
    View snackbarView = snackbar.getView();
    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams) snackbarView.getLayoutParams();
    params.gravity = Gravity.BOTTOM;
    snackbarView.setLayoutParams(params);
    amountEdit.setText("");
    currentAmount = 0;
    snackbar.show();
  }

  /**
   * Adds a quick-amount step to the typed value. With a one-character symbol, "5" plus 10 gives
   * "15"; with a two-character symbol, 0 plus 50 gives "  50". For any other symbol length the
   * text is left unchanged.
   */
  private void setAmount(int step) {
    try {
      // An empty field keeps the last currentAmount as the base, so the step is added to the
      // previous value.
      if(!amountEdit.getText().toString().isEmpty()) {
        currentAmount = amountEdit.getNumericValueBigDecimal().toBigInteger().longValue();
      }
      currentAmount = currentAmount + step;
      // Leading spaces keep room for the currency symbol in the edit field
      if(BalanceCashe.getDefault().getSymbol().length()==2) {
        if(currentAmount<100) {
          amountEdit.setText("  " + currentAmount);
        } else {
          amountEdit.setText(String.valueOf(currentAmount));
        }
      } else if(BalanceCashe.getDefault().getSymbol().length()==1) {
        if(currentAmount<10) {
          amountEdit.setText(" " + currentAmount);
        } else {
          amountEdit.setText(String.valueOf(currentAmount));
        }
      }
      amountEdit.invalidate();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The cursor moves to the end so that further typing appends after the new amount.
    amountEdit.setSelection(amountEdit.getText().length());
  }

  /**
   * Opens the add-bank screen for the default currency without the sell or holder options, on the
   * "bank" back stack entry.
   */
  private void openAddBankAccountFragment() {
    AddBankAccount addBankAccount = new AddBankAccount();
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    addBankAccount.setCurrencyCode(BalanceCashe.getDefault().getCode());
    transaction.add(R.id.content_frame, addBankAccount).addToBackStack("bank");
    transaction.commitAllowingStateLoss();
  }

  private void openNotificationFragment() {
    ((MainActivity) getActivity()).openNotificationFragment();
  }

  /**
   * Adds the QR scanner over content_frame on the back stack, so Back returns to this screen.
   */
  private void openQrFragment() {
    QrScanFragment qrScanFragment = new QrScanFragment();
    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.content_frame, qrScanFragment).addToBackStack("qr");
    transaction.commitAllowingStateLoss();
  }
}
