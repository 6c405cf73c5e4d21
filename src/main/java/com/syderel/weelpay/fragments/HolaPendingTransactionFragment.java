/*
 * Shows one pending transaction, fetched from the server by its type and id, and lets the user act
 * on it before it ends. The caller sets the type, id and flags before the view is created;
 * initView then starts the first fetch, and each successful response replaces data and calls
 * setData to rebuild the screen. setData picks visible sections from the transaction's status,
 * type, actions and the cached user's role, and starts a countdown to expiry. Buttons open confirm
 * or cancel dialogs that post to the server. On a final status, success or timeout,
 * StatusInfoFragment is pushed on top of this one.
 */
package com.syderel.weelpay.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.IsRecentChange;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SuccessAddresponce;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for the three copy buttons and the contact-support link; every
 * other control gets a lambda listener inside initView or setData.
 */
public class HolaPendingTransactionFragment extends Fragment implements View.OnClickListener {
    /**
     * Set true by setData when the status is tran_waiting_bankdetails.
     */
    private boolean isWaitingBankDetails = false;
    private TextView bankNameRow;
    private TextView bankNameTxtRow;
    private TextView date, amount, amountTxt, statusTxt, status, time, mainTxtAll, showBank;
    private CountDownTimer countDownTimer;
    private LottieAnimationView loadingAnimTxt, loadingAnim;
    private LinearLayout container, actionsContent, bankContent, descContent, secondAnimation, llTxtAgentStatus;
    private ImageView back, ivStatus, ivHome;
    private RelativeLayout numberRow, idRow, content, dateRow, rlAccountHolderName, rlBankNameRow, rlPendingTransaction;
    private TextView number, numberTxt, id_2, dateTxt, idTxt, icTxt, bankNameTxt, bankCopy;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Current transaction; it is replaced by each successful fetch and read by setData, the
     * dialogs and the copy buttons.
     */
    private LatestTransactionsItem data;
    /**
     * Holds the latest fetch call so onDestroy can cancel it; getLatestTransactionsItem reassigns
     * it on every refresh.
     */
    private Call<Responce<LatestTransactionsItem>> request = null;
    private ProgressBar progressBarMain;
    private TextView header, txtSelerChecking, needHelp, contactSupport, txtAgentStatusInfo, txtAgentStatusInfo1,
            txtCheckingRealTime, accountHolderName, accountHolderNameTxt, txtPendingTransaction;
    private TextView cancelMain;
    private Button transfered, cancel, confirm;
    private ImageView icon;
    private Button goToMainPage;
    /**
     * isSell may be preset by the caller, and setData also sets it true for sell types, but
     * nothing here sets it back to false; isBack is only passed on to StatusInfoFragment.
     */
    private boolean isSell, isFlow, isBack;
    private CircularProgressBar progressBar;
    private int position;
    private FrameLayout line;
    private TextView accountNameTxt, banknumberTxt, bankContentTitle, accountNameTxt1, accountNameCopy, numberCopy;
    /**
     * Chooses which server endpoint getLatestTransactionsItem calls; it must be set before the
     * view is created, because that method switches on it and a switch on a null String throws.
     */
    private String type;
    /**
     * Id sent to the fetch endpoint chosen by type.
     */
    private int transactionId;
    /**
     * True only between a swipe gesture and the next fetch, so that fetch hides the central
     * progress bar and leaves only the swipe indicator.
     */
    private boolean isSwipe;
    /**
     * Set when the status is tran_pending or tran_transferred, split by isSell; nothing here
     * resets them, so once set they keep overriding layout on later refreshes.
     */
    private boolean isMatchSell, isMatchBuy;

    /**
     * Passed to StatusInfoFragment when openStatusFragment pushes it.
     */
    public void setBack(boolean back) {
        isBack = back;
    }

    /**
     * When false, onViewCreated installs a back-key handler that sends the user to the main
     * screen.
     */
    public void setFlow(boolean flow) {
        isFlow = flow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean isSell() {
        return isSell;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    public String getType() {
        return type;
    }

    /**
     * Must be called before the fragment's view is created; see the type field.
     */
    public void setType(String type) {
        this.type = type;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.hola_pending_flow, container, false);

        initView(view);

        return view;
    }

    public LatestTransactionsItem getData() {
        return data;
    }

    public void setData(LatestTransactionsItem data) {
        this.data = data;
    }

    /**
     * Stops the pending fetch and the expiry countdown, so neither of them calls back into this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (request != null)
            request.cancel();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Looks up views, sets localized labels and wires listeners, then starts the first fetch;
     * setData later relies on every field assigned here, including the lookups below that fetch.
     */
    private void initView(View view) {
        date = view.findViewById(R.id.date);
        amount = view.findViewById(R.id.amount_txt);
        amountTxt = view.findViewById(R.id.amount);
        statusTxt = view.findViewById(R.id.status);
        status = view.findViewById(R.id.status_txt);
        progressBar = view.findViewById(R.id.progress_bar);
        icTxt = view.findViewById(R.id.ic_txt);
        descContent = view.findViewById(R.id.desc_content);
        time = view.findViewById(R.id.time_txt);
        mainTxtAll = view.findViewById(R.id.txt_html_main);
        confirm = view.findViewById(R.id.confirm);
        showBank = view.findViewById(R.id.show_bank);
        dateRow = view.findViewById(R.id.date_row);
        cancel = view.findViewById(R.id.btn_clear);
        cancelMain = view.findViewById(R.id.cancel_main);
        transfered = view.findViewById(R.id.btn_transfered);
        icon = view.findViewById(R.id.icon);
        container = view.findViewById(R.id.main_content);
        actionsContent = view.findViewById(R.id.actions_content);
        line = view.findViewById(R.id.line);
        numberRow = view.findViewById(R.id.number_row);
        idRow = view.findViewById(R.id.id_row);
        number = view.findViewById(R.id.number_txt);
        numberTxt = view.findViewById(R.id.number);
        progressBarMain = view.findViewById(R.id.progress_circular);
        id_2 = view.findViewById(R.id.id_txt);
        content = view.findViewById(R.id.content);
        dateTxt = view.findViewById(R.id.date_txt);
        idTxt = view.findViewById(R.id.id);
        header = view.findViewById(R.id.title);
        bankContent = view.findViewById(R.id.bank_account_detail);
        bankNameTxt = view.findViewById(R.id.txt_bank_name);
        accountNameTxt = view.findViewById(R.id.txt_bank_account_name);
        accountNameTxt1 = view.findViewById(R.id.txt_bank_account_name);
        banknumberTxt = view.findViewById(R.id.txt_bank_number);
        bankContentTitle = view.findViewById(R.id.txt_bank_detail);
        bankCopy = view.findViewById(R.id.copy_bank_name);
        accountNameCopy = view.findViewById(R.id.copy_bank_account_name);
        numberCopy = view.findViewById(R.id.copy_bank_number);
        // The same localized "copy" label goes on all three buttons; which value each one copies
        // is decided in onClick by view id.
        bankCopy.setText(LanguageCashe.getText("copy"));
        accountNameCopy.setText(LanguageCashe.getText("copy"));
        numberCopy.setText(LanguageCashe.getText("copy"));

        bankCopy.setOnClickListener(this);
        accountNameCopy.setOnClickListener(this);
        numberCopy.setOnClickListener(this);
        swipeRefreshLayout = view.findViewById(R.id.swipe_content);
        swipeRefreshLayout.setColorSchemeResources(R.color.teal_700);
        // A pull to refresh sets isSwipe first, so the fetch hides the central spinner and only
        // the swipe indicator shows.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isSwipe = true;
            getLatestTransactionsItem();
        });
        back = view.findViewById(R.id.ic_back);
        txtSelerChecking = view.findViewById(R.id.txt_seler_checking);

        needHelp = view.findViewById(R.id.need_help);
        contactSupport = view.findViewById(R.id.contact_support);
        goToMainPage = view.findViewById(R.id.go_to_main_page);
        ivStatus = view.findViewById(R.id.iv_status);
        ivHome = view.findViewById(R.id.iv_home);
        // The home icon goes back through MainActivity; setData decides whether it is visible.
        ivHome.setOnClickListener(view1 -> ((MainActivity) requireActivity()).goBack());
        contactSupport.setOnClickListener(this);
        contactSupport.setText(LanguageCashe.getText("contact_support"));
        needHelp.setText(LanguageCashe.getText("need_help"));
        date.setText(LanguageCashe.getText("date"));
        cancel.setText(LanguageCashe.getText("cancel"));
        confirm.setText(LanguageCashe.getText("cancel"));
        transfered.setText(LanguageCashe.getText("bankaccount.transfer"));
        // Hidden first; getLatestTransactionsItem shows it again while the call runs.
        progressBarMain.setVisibility(View.GONE);
        // Only enqueues the call; the response is handled in a later callback, which reads the
        // views looked up below.
        getLatestTransactionsItem();
        rlPendingTransaction = view.findViewById(R.id.rl_pending_transaction);
        txtPendingTransaction = view.findViewById(R.id.txt_pending_transaction);
        secondAnimation = view.findViewById(R.id.second_animation);
        txtCheckingRealTime = view.findViewById(R.id.txt_checking_real_time);
        loadingAnimTxt = view.findViewById(R.id.loading_anim_txt);
        loadingAnim = view.findViewById(R.id.loading_anim);
        llTxtAgentStatus = view.findViewById(R.id.ll_txt_agent_status);
        txtAgentStatusInfo = view.findViewById(R.id.txt_agent_status_info);
        txtAgentStatusInfo1 = view.findViewById(R.id.txt_agent_status_info_1);
        rlAccountHolderName = view.findViewById(R.id.rl_account_holder_name);
        accountHolderName = view.findViewById(R.id.account_holder_name);
        accountHolderNameTxt = view.findViewById(R.id.account_holder_name_txt);
        rlBankNameRow = view.findViewById(R.id.rl_bank_name_row);
        bankNameRow = view.findViewById(R.id.bank_name_row);
        bankNameTxtRow = view.findViewById(R.id.bank_name_txt_row);
        accountHolderName.setText(LanguageCashe.getText("account_holder_name"));
        bankNameRow.setText(LanguageCashe.getText("account_name"));
        bankContentTitle.setText(LanguageCashe.getText("bank_account_detail"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back handler is installed only when not in flow mode; in flow mode back presses use
        // the default handling.
        if (!isFlow)
            setBackPressed();
        ((MainActivity) getActivity()).setIsRecentChange(new IsRecentChange() {
            @Override
            public void isRecentChanged() {
                getLatestTransactionsItem();
            }
        });
    }

    /**
     * Needs the root view to be focusable and focused, or its key listener never receives the back
     * key.
     */
    private void setBackPressed() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {

            // The back key is consumed on both DOWN and UP so default back handling never runs;
            // navigation happens only once, on ACTION_UP.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    ((MainActivity)requireActivity()).setGoMain(true);
                    ((MainActivity) requireActivity()).goBack();
                }
                return true;
            }

            // Returning false leaves other key events unconsumed, so they continue to other
            // handlers.
            return false;
        });
    }

    /**
     * Rebuilds the whole screen from data. The blocks run in a fixed order and later ones override
     * visibilities set by earlier ones, so moving a block changes what the user sees.
     */
    private void setData() {
        try {
            // A final status pushes StatusInfoFragment on top, but the rest of this method still
            // fills in this screen underneath.
            if (this.data.getStatus().equals("tran_completed") || this.data.getStatus().equals("tran_canceled")
                    || this.data.getStatus().equals("tran_expired")) {
                openStatusFragment();
            }
            // Sell means the type contains "sell" but not "buy"; for example "sell_emoney" sets
            // isSell and "buy_emoney" does not.
            if (!this.data.getType().toLowerCase().contains("buy") && this.data.getType().toLowerCase().contains("sell"))
                isSell = true;
            // The two match flags split pending or transferred transactions by side and are
            // applied near the end as final overrides.
            if ((this.data.getStatus().equals("tran_pending") || this.data.getStatus().equals("tran_transferred")) && isSell) {
                isMatchSell = true;
            }
            if ((this.data.getStatus().equals("tran_pending") || this.data.getStatus().equals("tran_transferred")) && !isSell) {
                isMatchBuy = true;
            }


            // Starts by hiding every action control; the actions loop below shows only the ones
            // the server lists.
            content.setVisibility(View.VISIBLE);
            statusTxt.setText(LanguageCashe.getText("status"));
            amountTxt.setText(LanguageCashe.getText("amount"));
            dateTxt.setText(getDate(data.getDoneDate()));
            showBank.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            cancelMain.setVisibility(View.GONE);
            goToMainPage.setVisibility(View.GONE);
            transfered.setVisibility(View.GONE);
            header.setText(LanguageCashe.getText(data.getStatus()));
            idTxt.setText(LanguageCashe.getText("transaction_id"));
            // Replaces each % in the localized text with a warning sign.
            txtAgentStatusInfo1.setText(LanguageCashe.getText("please_transfer_as_soon_as").replace("%", "⚠"));
            txtSelerChecking.setText(LanguageCashe.getText("checking_in_real_time"));
            // The description key feeds three text views; txtAgentStatusInfo is set again below
            // only when the key is non-null.
            txtPendingTransaction.setText(LanguageCashe.getText(this.data.getDesctiptionKey()));
            txtSelerChecking.setText(LanguageCashe.getText(this.data.getDesctiptionKey()));
            txtAgentStatusInfo.setText(LanguageCashe.getText(this.data.getDesctiptionKey()));
            number.setText(this.data.getRequesterPhone());
            id_2.setText(this.data.getTransactionKey() != null ? this.data.getTransactionKey() : "");
            icTxt.setText(LanguageCashe.getText(this.data.getType()));
            // Currency symbol is prefixed to the amount formatted by AppSettings.setAmount.
            amount.setText(this.data.getCurrencySymbol() + AppSettings.setAmount(this.data.getAmount()));

            // Checked in order buy, sell, from, to. For example "immidiate.from" matches "from";
            // "deduction_ewallet" matches none of them and gets the buy icon without an
            // information label.
            if (this.data.getType().toLowerCase().contains("buy")) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_buy_grey));
                numberTxt.setText(LanguageCashe.getText("seller_information"));
            } else if (this.data.getType().toLowerCase().contains("sell")) {
                isSell = true;
                numberTxt.setText(LanguageCashe.getText("buyer_information"));
                icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sell_grey));
            } else if (this.data.getType().toLowerCase().contains("from")) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_directtransferreceive_grey));
                numberTxt.setText(LanguageCashe.getText("sender_information"));
            } else if (this.data.getType().toLowerCase().contains("to")) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_directtransfersend_grey));
                numberTxt.setText(LanguageCashe.getText("receiver_information"));
            } else {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_buy_grey));
            }

            // The requester's bank name and holder rows are only ever made visible here, and only
            // when the server sends those fields.
            if (getData().getRequesterBankName() != null) {
                rlBankNameRow.setVisibility(View.VISIBLE);
                bankNameTxtRow.setText(getData().getRequesterBankName());
            }
            if (getData().getRequesterCardHolderName() != null) {
                rlAccountHolderName.setVisibility(View.VISIBLE);
                accountHolderNameTxt.setText(getData().getRequesterCardHolderName());
            }
            // Because && binds tighter than ||, this reads as: (bank account present, role not 2,
            // buying) or (selling, role not 2) or (buying, role 2); each branch needs cached user
            // data.
            if (this.data.getBankAccount() != null && UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() != 2 && !isSell || isSell
                    && UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() != 2 ||
                    !isSell && UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2) {
                ivHome.setVisibility(View.VISIBLE);
            } else
                ivHome.setVisibility(View.GONE);

            // The description section shows only when a key exists, but the role and match blocks
            // below may override it.
            if (this.data.getDesctiptionKey() != null) {
                descContent.setVisibility(View.VISIBLE);
                txtAgentStatusInfo.setText(LanguageCashe.getText(this.data.getDesctiptionKey()));
            } else {
                descContent.setVisibility(View.GONE);
            }

            // Role not 2 and selling: shows the pending-transaction row in place of the loader and
            // description.
            if (isSell && UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() != 2) {
                loadingAnim.setVisibility(View.GONE);
                rlPendingTransaction.setVisibility(View.VISIBLE);
                descContent.setVisibility(View.GONE);
                llTxtAgentStatus.setVisibility(View.GONE);
                txtSelerChecking.setVisibility(View.GONE);
                txtCheckingRealTime.setText(LanguageCashe.getText("transferring_in_real_time"));
            }

            // Role not 2 and buying: shows the checking loader, but once the bank account is
            // present it switches to the pending row and hides the date row.
            if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() != 2 && !isSell) {
                loadingAnim.setVisibility(View.VISIBLE);
                txtCheckingRealTime.setText(LanguageCashe.getText("checking_in_real_time"));
                rlPendingTransaction.setVisibility(View.GONE);
                descContent.setVisibility(View.VISIBLE);
                llTxtAgentStatus.setVisibility(View.GONE);
                bankContent.setVisibility(View.GONE);
                if (this.data.getBankAccount() != null) {
                    dateRow.setVisibility(View.GONE);
                    rlPendingTransaction.setVisibility(View.VISIBLE);
                    loadingAnim.setVisibility(View.GONE);
                    descContent.setVisibility(View.GONE);
                }

            }

            // Role 2 and selling: shows only the description section.
            if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2 && isSell) {
                loadingAnim.setVisibility(View.GONE);
                rlPendingTransaction.setVisibility(View.GONE);
                descContent.setVisibility(View.VISIBLE);
                llTxtAgentStatus.setVisibility(View.GONE);
            }

            // Role 2 and buying: shows the agent status block instead of the description.
            if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2 && !isSell) {
                loadingAnim.setVisibility(View.GONE);
                rlPendingTransaction.setVisibility(View.GONE);
                descContent.setVisibility(View.GONE);
                llTxtAgentStatus.setVisibility(View.VISIBLE);
                txtAgentStatusInfo.setVisibility(View.VISIBLE);
            }

            // Final override for a pending or transferred sale. For example, with role not 2 the
            // block at 362 shows the pending row, then this block hides it and shows the
            // description.
            if (isMatchSell) {
                loadingAnim.setVisibility(View.GONE);
                rlPendingTransaction.setVisibility(View.GONE);
                descContent.setVisibility(View.VISIBLE);
                llTxtAgentStatus.setVisibility(View.GONE);
                bankContent.setVisibility(View.GONE);
            }

            // Final override for a pending or transferred purchase; it also forces the home icon
            // visible, whatever the check at 348 decided.
            if (isMatchBuy) {
                ivHome.setVisibility(View.VISIBLE);
                loadingAnim.setVisibility(View.GONE);
                rlPendingTransaction.setVisibility(View.GONE);
                descContent.setVisibility(View.VISIBLE);
                llTxtAgentStatus.setVisibility(View.GONE);
                bankContent.setVisibility(View.GONE);

            }

            // Bank details appear inline only when an account exists and the server does not offer
            // "show.bankaccount.details"; with that action, the details open in a dialog from
            // showBank instead.
            if (this.data.getBankAccount() != null && !isShowBank()) {
                bankContent.setVisibility(View.VISIBLE);
                bankNameTxt.setText(this.data.getBankAccount().getBankName());
                accountNameTxt1.setText(this.data.getBankAccount().getCardHolderName());
                banknumberTxt.setText(this.data.getBankAccount().getCardNumber());
            } else {
                bankContent.setVisibility(View.GONE);
            }

            // The countdown runs only while the server reports time left; a zero or negative value
            // hides the timer and ring.
            if (this.data.getSecondsLeftToExpire() > 0) {
                time.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // Cancels any earlier timer so a refresh never leaves two timers updating the same
                // views.
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // Two seconds are added on top of the server value; for 90 seconds left the timer
                // runs 92000 ms and ticks every 1000 ms.
                countDownTimer = new CountDownTimer((data.getSecondsLeftToExpire() + 2) * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        try {
                            // Shows whole minutes and leftover seconds; at 75000 ms left, minutes
                            // are 1 and seconds are 75 - 60 = 15, giving "1 : 15".
                            time.setText("" + String.format("%d : %02d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                            // Maps the remaining share onto 360 ring units; with 90 seconds total
                            // and 75 left the progress is 75 * 360 / 90 = 300. In the first two
                            // ticks the extra two seconds push it above 360.
                            progressBar.setProgress((int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 360 / data.getSecondsLeftToExpire()));
                        } catch (Exception e) {
                            time.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }

                    // At expiry, refreshes the recent list and pushes the status screen without
                    // waiting for the server to confirm the new status.
                    public void onFinish() {
                        try {
                            time.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            updateRecentItems();
                            openStatusFragment();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                countDownTimer.start();
            } else {
                if (countDownTimer != null)
                    countDownTimer.cancel();
                time.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            // Each server-listed action reveals one control. goToMainPage is shared by three
            // actions, so if several appear, the last one in the list sets its text and listener.
            if (this.data.getActions() != null && this.data.getActions().size() > 0) {
                for (String action : data.getActions()) {
                    // The buyer-side confirm stays disabled at half opacity while the status is
                    // tran_pending and becomes usable once it is tran_transferred.
                    if (action.equals("confirm.bankaccount.transfer")) {
                        goToMainPage.setVisibility(View.VISIBLE);
                        goToMainPage.setText(LanguageCashe.getText(action));
                        goToMainPage.setOnClickListener(op -> {
                            openCompleteDialog(LanguageCashe.getText("attention"), LanguageCashe.getText("transfer_confirm_message"), false);
                        });

                        if (data.getStatus().equals("tran_pending")) {
                            goToMainPage.setEnabled(false);
                            goToMainPage.setAlpha(0.5f);
                        }
                        if (data.getStatus().equals("tran_transferred")) {
                            goToMainPage.setEnabled(true);
                            goToMainPage.setAlpha(1f);
                        }

                    }
                    // Marks the transfer as sent: the dialog is opened with close true, so
                    // confirming calls transferBuy.
                    if (action.equals("bankaccount.transfer")) {
                        goToMainPage.setVisibility(View.VISIBLE);
                        goToMainPage.setText(LanguageCashe.getText(action));
                        goToMainPage.setOnClickListener(op -> {
                            openCompleteDialog(LanguageCashe.getText("attention"), LanguageCashe.getText("transfer_complete_message"), true);
                        });
                    }
                    // Shows a link that opens the bank details dialog; this same action also hides
                    // the inline bank section at 420.
                    if (action.equals("show.bankaccount.details")) {
                        showBank.setVisibility(View.VISIBLE);
                        showBank.setText(LanguageCashe.getText(action) + ">");
                        showBank.setOnClickListener(op -> {
                            showBankDialog();
                        });
                    }

                    // Opens the bank-details form for this transaction; when the form reports a
                    // bank was added, this screen refetches.
                    if (action.equals("send.bankaccount")) {
                        goToMainPage.setVisibility(View.VISIBLE);
                        goToMainPage.setText(LanguageCashe.getText(("send_bank_account_detail")));
                        goToMainPage.setOnClickListener(op -> {
                            BankAccountDetailFragment fragment = new BankAccountDetailFragment();
                            fragment.setTransactionId(data.getTransactionId());
                            fragment.setBankAdded(() -> {
                                getLatestTransactionsItem();
                            });
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // add rather than replace keeps this fragment underneath, so back
                            // returns to it.
                            transaction.add(R.id.content_frame, fragment).addToBackStack("status");
                            transaction.commitAllowingStateLoss();


                        });
                    }

                    // Cancelling goes through a confirmation dialog, then cancelBuy.
                    if (action.equals("cancel")) {
                        cancelMain.setVisibility(View.VISIBLE);
                        cancelMain.setText(LanguageCashe.getText(action));
                        cancelMain.setOnClickListener(view -> {
                            openDialog(LanguageCashe.getText("attention"), LanguageCashe.getText("cancel_dialog_message"));
                        });
                    }

                }
            }

            // The status label repeats the header text; the switches below pick its color.
            this.status.setText(LanguageCashe.getText(this.data.getStatus()));

            // Maps the status string to a local code used only by the next switch; unknown
            // statuses get -1 and the default teal color.
            int resId = 0;
            switch (data.getStatus()) {
                case "tran_pending":
                    resId = 1;
                    break;
                case "tran_canceled":
                    resId = 4;
                    break;
                case "tran_transferred":
                    resId = 5;
                    break;
                case "tran_completed":
                    resId = 0;
                    break;
                case "tran_expired":
                    resId = 6;
                    break;
                case "pending_transaction":
                    resId = 2;
                    break;
                case "tran_waiting_bankdetails":
                    resId = 3;
                    break;
                default:
                    resId = -1;
                    break;
            }

            // Final statuses (0 completed, 4 canceled, 6 expired) also hide the bank section,
            // timer and ring, overriding earlier blocks; for example "tran_canceled" maps to 4,
            // red text, nothing left running on screen.
            switch (resId) {
                case 0:
                    status.setTextColor(getResources().getColor(R.color.recent_green));
                    bankContent.setVisibility(View.GONE);
                    time.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
                case 1:
                    status.setTextColor(getResources().getColor(R.color.recent_yellow));
                    break;
                case 5:
                    status.setTextColor(getResources().getColor(R.color.recent_yellow));
                    break;
                case 2:
                    status.setTextColor(getResources().getColor(R.color.recent_yellow));
                    break;
                case 3:
                    isWaitingBankDetails = true;
                    status.setTextColor(getResources().getColor(R.color.recent_yellow));
                    break;
                case 4:
                    status.setTextColor(getResources().getColor(R.color.red_main));
                    bankContent.setVisibility(View.GONE);
                    time.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
                case 6:
                    status.setTextColor(getResources().getColor(R.color.red_main));
                    bankContent.setVisibility(View.GONE);
                    time.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
                default:
                    status.setTextColor(getResources().getColor(R.color.teal_700));
                    break;
            }

            // Refreshes any open recent-activity list after each rebuild.
            updateRecentItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the status screen on any HTTP response, without checking the code or body; a network
     * failure is only logged and leaves this screen as it is.
     */
    private void transferBuy(int transactionId) {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest buyTransferRequest = new BuyTransferRequest();
        buyTransferRequest.setTransactionId(transactionId);
        service.buyTransfer(buyTransferRequest).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                openStatusFragment();
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks every RecentActivityFragment held by the activity's fragment manager to reload; it
     * needs an attached activity.
     */
    private void updateRecentItems() {
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof RecentActivityFragment) {
                ((RecentActivityFragment) fragment).getRecentActivity();
            }
        }
    }

    /**
     * Reads the bank account fields directly, so data must carry one. The dialog cannot be
     * dismissed by touch or back; only OK closes it, since the cancel button and country title are
     * hidden.
     */
    public void showBankDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.bank_detail_dialog);

        TextView title = dialog.findViewById(R.id.title);
        TextView bankNameTitle = dialog.findViewById(R.id.bank_name_title);
        TextView bankName = dialog.findViewById(R.id.bank_name);
        TextView bankHolderNameTitle = dialog.findViewById(R.id.holder_name_title);
        TextView bankHolderName = dialog.findViewById(R.id.holder_name);
        TextView bankAccountTitle = dialog.findViewById(R.id.bank_account_title);
        TextView bankAccount = dialog.findViewById(R.id.bank_account);
        TextView bankCountryTitle = dialog.findViewById(R.id.bank_country_title);
        TextView bankCountry = dialog.findViewById(R.id.bank_country);
        TextView agree = dialog.findViewById(R.id.txt_ok);
        TextView cancel = dialog.findViewById(R.id.txt_cancel);
        title.setText(LanguageCashe.getText("bank_details"));
        bankNameTitle.setText(LanguageCashe.getText("account_name"));
        bankName.setText(this.data.getBankAccount().getBankName());
        bankHolderNameTitle.setText(LanguageCashe.getText("bank_account_name"));
        bankHolderName.setText(this.data.getBankAccount().getCardHolderName());
        bankAccountTitle.setText(LanguageCashe.getText("bank_account_number"));
        bankAccount.setText(this.data.getBankAccount().getCardNumber());
        bankCountryTitle.setText(LanguageCashe.getText("country"));
        bankCountry.setText(this.data.getBankAccount().getCountry());
        agree.setText(LanguageCashe.getText("ok"));
        cancel.setText(LanguageCashe.getText("cancel"));
        agree.setOnClickListener(op -> {
            dialog.dismiss();
        });
        cancel.setVisibility(View.GONE);
        bankCountryTitle.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * True when the server lists "show.bankaccount.details"; null actions count as false.
     */
    private boolean isShowBank() {
        if (this.data.getActions() == null)
            return false;

        for (String action : data.getActions()) {
            if (action.equals("show.bankaccount.details"))
                return true;
        }

        return false;
    }

    /**
     * Puts the text on the system clipboard under a fixed label and shows a localized toast.
     */
    private void copyText(String data) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", data);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), LanguageCashe.getText("text_copied"), Toast.LENGTH_SHORT).show();
    }

    /**
     * The server value is in seconds, so it is multiplied by 1000 first; for example 90 becomes
     * 90000 ms before formatting as day/month/year with 24-hour time.
     */
    private String getDate(long milliSeconds) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(milliSeconds * 1000L);
        return DateFormat.format("dd/MM/yyyy HH:mm:ss", cal).toString();
    }

    /**
     * The copy cases read the bank account of the current data, so they depend on the last fetch
     * having one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy_bank_name:
                copyText(this.data.getBankAccount().getBankName());
                break;
            case R.id.copy_bank_account_name:
                copyText(this.data.getBankAccount().getCardHolderName());
                break;
            case R.id.copy_bank_number:
                copyText(this.data.getBankAccount().getCardNumber());
                break;
            case R.id.contact_support:
                // The chat group id depends on the app variant: "0" when AppSettings.isWeelPay is
                // true, otherwise "1".
                Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
                if(AppSettings.isWeelPay(requireActivity()))
                    intent.putExtra("KEY_GROUP_ID","0");
                else
                    intent.putExtra("KEY_GROUP_ID","1");
                intent.putExtra("KEY_LICENCE_NUMBER","YOUR_LIVECHAT_LICENCE_NUMBER");
                // Uses the cached user's name, so cached user data must exist when this is tapped.
                intent.putExtra("KEY_VISITOR_NAME",UserCashe.getUserdata().getUserName());
                startActivity(intent);
                break;
        }
    }

    /**
     * Cancel confirmation: the positive button, labelled with the "cancel" text, calls cancelBuy;
     * "not_now" only closes the dialog.
     */
    public void openDialog(String title, String body) {
        AlertDialog adb = new AlertDialog.Builder(getActivity()).create();
        adb.setTitle(title);
        adb.setIcon(R.drawable.ic_profile_icons);
        adb.setMessage(body);

        adb.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("cancel"), (dialog, which) -> {
            cancelBuy();

            dialog.dismiss();
        });

        adb.setButton(AlertDialog.BUTTON_NEGATIVE, LanguageCashe.getText("not_now"), (dialog, which) -> dialog.dismiss());

        adb.show();

        // Button colors are set after show, because AlertDialog creates its buttons only when
        // shown and getButton returns null before that.
        adb.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
        adb.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.text_secondary));
    }

    /**
     * close picks the call sent on confirm: true marks the transfer done through transferBuy,
     * false confirms receipt through confirmTransaction.
     */
    public void openCompleteDialog(String title, String body, boolean close) {
        AlertDialog adb = new AlertDialog.Builder(getActivity()).create();
        adb.setTitle(title);
        adb.setIcon(R.drawable.ic_profile_icons);
        adb.setMessage(body);

        adb.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("confirm_transaction"), (dialog, which) -> {
            dialog.dismiss();
            if (close)
                transferBuy(this.data.getTransactionId());
            else
                confirmTransaction();
        });

        adb.setButton(AlertDialog.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"), (dialog, which) -> dialog.dismiss());

        adb.show();
        adb.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
        adb.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.text_secondary));
    }

    /**
     * Only an HTTP 200 refreshes the recent list and opens the status screen; the spinner is
     * hidden on every outcome.
     */
    public void confirmTransaction() {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest buyTransferRequest = new BuyTransferRequest();
        buyTransferRequest.setTransactionId(this.data.getTransactionId());
        progressBarMain.setVisibility(View.VISIBLE);
        service.confirm(buyTransferRequest).enqueue(new Callback<Responce<SuccessAddresponce>>() {
            @Override
            public void onResponse(Call<Responce<SuccessAddresponce>> call, Response<Responce<SuccessAddresponce>> response) {
                if (response.code() == 200) {
                    try {
                        updateRecentItems();
                        openStatusFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                progressBarMain.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<SuccessAddresponce>> call, Throwable t) {
                progressBarMain.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hands over the current data and flags; like the other pushes it adds on top under back-stack
     * name "status" and commits even after state is saved.
     */
    private void openStatusFragment() {
        StatusInfoFragment fragment = new StatusInfoFragment();
        fragment.setSell(isSell);
        fragment.setData(this.data);
        fragment.setBack(isBack);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content_frame, fragment).addToBackStack("status");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same push as the send.bankaccount button, but its bank-added callback is empty, so no
     * refetch follows.
     */
    private void openAddBankInfoFragment() {
        BankAccountDetailFragment fragment = new BankAccountDetailFragment();
        fragment.setTransactionId(this.data.getTransactionId());
        fragment.setBankAdded(() -> {

        });
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content_frame, fragment).addToBackStack("status");

        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing without data; success is judged by the body's success flag, not the HTTP code,
     * and only success opens the status screen.
     */
    private void cancelBuy() {
        if (data == null)
            return;
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest buyTransferRequest = new BuyTransferRequest();
        buyTransferRequest.setTransactionId(this.data.getTransactionId());
        progressBarMain.setVisibility(View.VISIBLE);
        service.transactionCancel(buyTransferRequest).enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    try {
                        openStatusFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                progressBarMain.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
                progressBarMain.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Chooses the endpoint from type: the emoney types use getOffer, the immidiate types getDirect
     * and the ewallet types getAdmin. Any other type keeps whatever call was stored before.
     */
    public void getLatestTransactionsItem() {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);

        progressBarMain.setVisibility(View.VISIBLE);

        switch (type) {
            case "buy_emoney":
            case "sell_emoney":
                request = service.getOffer(transactionId);
                break;
            case "immidiate.from":
            case "immidiate.to":
                request = service.getDirect(transactionId);
                break;
            case "addition_ewallet":
            case "deduction_ewallet":
                request = service.getAdmin(transactionId);
                break;
            default:
                break;
        }

        // After a swipe, the central spinner is hidden right away so only the swipe indicator
        // shows; the flag is reset for the next fetch.
        if (isSwipe) {
            progressBarMain.setVisibility(View.GONE);
            isSwipe = false;
        }
        request.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // data is replaced only on HTTP 200 with a non-null payload; the screen is rebuilt
                // only while the fragment is still added.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    data = response.body().getData();
                    if (isAdded())
                        setData();
                }
                // Both loading indicators are cleared on every response, including failed ones.
                progressBarMain.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                progressBarMain.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
