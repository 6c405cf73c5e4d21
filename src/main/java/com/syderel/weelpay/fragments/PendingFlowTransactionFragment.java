/*
 * Shows the details of one e-money transaction and lets the user act on it. The caller sets type,
 * transactionId and isSell, and may also pass a ready item. Without an item, the transaction is
 * fetched from one of three endpoints chosen by type. setData draws the screen from the item it
 * holds in data: status colour, a countdown ring for time left, and one button for each action
 * string the server sends. Each button calls the server, and on success changes data, redraws it
 * through setData and pushes the new status to the recent-activity list. The bank-details action
 * fetches the account and shows it in a dialog where each value can be copied.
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
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingFlowTransactionFragment extends Fragment implements View.OnClickListener {
    /**
     * The last fetch started by getLatestTransactionsItem, kept so onDestroy can cancel it. The
     * action calls are not stored here.
     */
    Call<Responce<LatestTransactionsItem>> request = null;
    /**
     * isSell, type and transactionId must be set before the view is created, because initView and
     * getLatestTransactionsItem read them right away. onSaveInstanceState keeps them across
     * recreation.
     */
    private boolean isSell;
    private String type;
    private int transactionId;
    private TextView showBank,contactSupport, needHelp;
    private TextView date, amount, amountTxt, statusTxt, status,idTxt,time, icTxt, dateTxt,number, numberTxt, txtSelerChecking,idValue,header;
    private CircularProgressBar progressBar;
    private Button confirm, cancel, transfered, goToMainPage;
    private RelativeLayout descContent, content,numberRow,idRow;
    private TextView mainTxtAll;
    /**
     * The only live countdown. setData cancels the old one before it starts a new one, so two
     * timers never write to the same ring.
     */
    private CountDownTimer countDownTimer;
    /**
     * The transaction on screen. If it is set through setData(item) before the view exists,
     * initView draws it without any network call. Each action handler changes it in place and then
     * redraws.
     */
    private LatestTransactionsItem data;
    private ImageView icon;
    private LinearLayout container, actionsContent;
    private FrameLayout line;
    /**
     * Holds the last list index found by updateItem. Nothing else reads it.
     */
    private int position;
    private ProgressBar progressBarMain;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView back,ivStatus, ivHome;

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

    public void setType(String type) {
        this.type = type;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * These keys must match the ones read back in onCreateView. The item in data is not saved.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isSell", isSell);
        outState.putString("type", type);
        outState.putInt("transactionId", transactionId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system (for example after a rotation), the fragment gets back what the
        // caller had set, and loads the trade again.
        if (savedInstanceState != null) {
            isSell = savedInstanceState.getBoolean("isSell");
            type = savedInstanceState.getString("type");
            transactionId = savedInstanceState.getInt("transactionId");
        }
        View v = inflater.inflate(R.layout.fragment_pending_flow_transaction, container, false);
        initView(v);
        return v;
    }

    public LatestTransactionsItem getData() {
        return data;
    }


    public void setData(LatestTransactionsItem data) {
        this.data = data;
    }

    /**
     * Set by pull-to-refresh and cleared by getLatestTransactionsItem on its first pass, so only a
     * swipe-started fetch hides the countdown ring.
     */
    private boolean isSwipe;

    /**
     * Stops the countdown so it no longer ticks, and cancels the fetch held in request if one was
     * started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Binds every view before any of them is used, then either draws or fetches. setData and the
     * fetch callbacks touch most of these fields, so this order must stay.
     */
    private void initView(View view) {

        date = view.findViewById(R.id.date_txt);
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
        cancel = view.findViewById(R.id.btn_clear);
        icon = view.findViewById(R.id.icon);
        container = view.findViewById(R.id.main_content);
        actionsContent = view.findViewById(R.id.actions_content);
        line = view.findViewById(R.id.line);
        transfered = view.findViewById(R.id.btn_transfered);
        numberRow=view.findViewById(R.id.number_row);
        idRow=view.findViewById(R.id.id_row);
        number=view.findViewById(R.id.number_txt);
        numberTxt=view.findViewById(R.id.number);
        progressBarMain=view.findViewById(R.id.progress_circular);
        idValue=view.findViewById(R.id.id_txt);
        content=view.findViewById(R.id.content);
        dateTxt=view.findViewById(R.id.date);
        idTxt=view.findViewById(R.id.id);
        header=view.findViewById(R.id.title);
        swipeRefreshLayout=view.findViewById(R.id.swipe_content);
        swipeRefreshLayout.setColorSchemeResources(R.color.teal_700);
        // Pull-to-refresh refetches with the same type and id. The callback of that fetch turns
        // off the refresh spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isSwipe = true;
            getLatestTransactionsItem();
        });
        back=view.findViewById(R.id.ic_back);
        txtSelerChecking=view.findViewById(R.id.txt_seler_checking);

        needHelp = view.findViewById(R.id.need_help);
        contactSupport = view.findViewById(R.id.contact_support);
        goToMainPage = view.findViewById(R.id.go_to_main_page);
        ivStatus = view.findViewById(R.id.iv_status);
        ivHome = view.findViewById(R.id.iv_home);
        goToMainPage.setOnClickListener(this);
        contactSupport.setOnClickListener(this);

        contactSupport.setText(LanguageCashe.getText("contact_support"));
        needHelp.setText(LanguageCashe.getText("need_help"));

        dateTxt.setText(LanguageCashe.getText("date"));
        cancel.setText(LanguageCashe.getText("cancel"));
        confirm.setText(LanguageCashe.getText("cancel"));
        transfered.setText(LanguageCashe.getText("bankaccount.transfer"));
        goToMainPage.setText(LanguageCashe.getText("go_to_main_page"));

        // The main loading spinner starts hidden, and the go-to-main button starts usable before
        // any data arrives.
        progressBarMain.setVisibility(View.GONE);
        goToMainPage.setEnabled(true);
        goToMainPage.setAlpha(1f);


        // A caller-supplied item is drawn at once. Otherwise the item is loaded by type and
        // transactionId, and the screen fills in when the reply comes.
        if (data == null){
            getLatestTransactionsItem();
        }
        else {
            setData();
        }
        // The title comes only from the isSell flag the caller set, not from the loaded item.
        if (isSell) {
            header.setText(LanguageCashe.getText("sell_emoney"));
        }
        else {
            header.setText(LanguageCashe.getText("buy_emoney"));
        }
    }

    /**
     * getView is non-null only once onCreateView has returned, which setBackPressed depends on.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBackPressed();
    }

    /**
     * Catches the hardware back key on the root view. The view must be focusable and hold focus,
     * or it never gets key events.
     */
    private void setBackPressed() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Both down and up of back are consumed, but the action runs only on up, so one press
            // navigates once.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    ((MainActivity)getActivity()).setGoMain(true);
                    ((MainActivity)getActivity()).goBack();
                }
                return true;
            }
            // Returning false leaves other key events unconsumed, so other handlers still see them.
            return false;
        });
    }

    /**
     * Rebuilds the whole screen from data, so it can be called again after every change. All four
     * action buttons are hidden first, and only those in the current actions list come back. Any
     * exception, such as a null field, stops drawing at that point and leaves the rest of the
     * screen as it was.
     */
    private void setData() {

        try {
            content.setVisibility(View.VISIBLE);
            statusTxt.setText(LanguageCashe.getText("status"));
            amountTxt.setText(LanguageCashe.getText("amount"));
            // getDate takes seconds since the epoch.
            date.setText(getDate(data.getDoneDate()));

            showBank.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            transfered.setVisibility(View.GONE);

            idTxt.setText(LanguageCashe.getText("transaction_id"));
            numberTxt.setText(LanguageCashe.getText("mobile_number"));
            number.setText(data.getRequesterPhone());
            // A missing transaction key shows as blank text instead of failing setText.
            idValue.setText(data.getTransactionKey()!=null?data.getTransactionKey():"");
            icTxt.setText(LanguageCashe.getText(data.getType()));
            // The currency symbol goes straight in front of the amount as AppSettings formats it,
            // with no space between.
            amount.setText(data.getCurrencySymbol() + AppSettings.setAmount(data.getAmount()));

            if (data.getStatus().toLowerCase().contains("sell")) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sell_grey));
            } else {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_buy_grey));
            }
            status.setText(LanguageCashe.getText(data.getStatus()));
            // Pending, waiting-for-bank-details and transferred show yellow; cancelled and expired
            // show red; completed shows green. Any other status shows teal.
            switch (data.getStatus()){
                case "tran_completed":
                    status.setTextColor(getResources().getColor(R.color.recent_green));
                    break;
                case "tran_pending":
                case "tran_waiting_bankdetails":
                    status.setTextColor(getResources().getColor(R.color.recent_yellow));
                    break;
                case "tran_canceled":
                    status.setTextColor(getResources().getColor(R.color.red_main));
                    break;
                case "tran_transferred":
                    status.setTextColor(getResources().getColor(R.color.recent_yellow));
                    break;
                case "tran_expired":
                    status.setTextColor(getResources().getColor(R.color.red_main));
                    break;
                default:
                    status.setTextColor(getResources().getColor(R.color.teal_700));
                    break;
            }

            // The description row is shown only when the server sends a key for it. The key is
            // turned into localized text.
            if (data.getDesctiptionKey() != null) {
                descContent.setVisibility(View.VISIBLE);
                txtSelerChecking.setText(LanguageCashe.getText(data.getDesctiptionKey()));
            } else {
                descContent.setVisibility(View.GONE);
            }
            // The countdown runs seconds-left × 1000 ms with one tick per second. For example, 300
            // seconds gives a 300000 ms timer with about 300 ticks.
            if (data.getSecondsLeftToExpire() > 0) {
                time.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (countDownTimer != null)
                    countDownTimer.cancel();
                countDownTimer = new CountDownTimer(data.getSecondsLeftToExpire() * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        try {
                            // Minutes and leftover seconds. For example, 125000 ms is 2 minutes
                            // and 125 − 120 = 5 seconds, which shows as "2 : 05".
                            time.setText("" + String.format("%d : %02d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                            ));
                            // Scales the remaining seconds to 0–360 against the current
                            // getSecondsLeftToExpire(), e.g. 150 of 300 seconds gives 180. The
                            // divisor is read on every tick. The action handlers below set it to 0
                            // and redraw, which cancels this timer.
                            progressBar.setProgress((int) ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 360) / data.getSecondsLeftToExpire()));
                        } catch (Exception ex) {
                            // If a tick fails, the timer and ring are hidden. The timer itself
                            // keeps running until it finishes or is cancelled.
                            time.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            ex.printStackTrace();
                        }

                    }

                    // At zero, the timer hides itself and every action button and shows the
                    // expired label. Only the screen changes here; data keeps its old status, so a
                    // later redraw draws it from that status again.
                    public void onFinish() {
                        try {
                            time.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            confirm.setEnabled(false);
                            confirm.setAlpha(0.5f);
                            showBank.setVisibility(View.GONE);
                            confirm.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                            transfered.setVisibility(View.GONE);
                            status.setText(LanguageCashe.getText("tran_expired"));
                            status.setTextColor(getResources().getColor(R.color.teal_700));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } else {
                // With no time left, any earlier timer is stopped. After an action sets the time
                // to zero, the old timer then cannot fire onFinish and mark the trade expired.
                time.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (countDownTimer != null)
                    countDownTimer.cancel();
            }

            // Each known action string shows its own button, and unknown strings are skipped. A
            // repeated string just binds the same button again. An empty list hides the action
            // area; a null list leaves it as it is.
            if (data.getActions() != null) {
                if (data.getActions().size() > 0) {
                    actionsContent.setVisibility(View.VISIBLE);
                    for (String action : data.getActions()) {
                        // The confirm button is shown for this action but can be pressed only once
                        // the status is transferred. It is hidden again when the trade is already
                        // completed.
                        if (action.equals("confirm.bankaccount.transfer")) {
                            confirm.setVisibility(View.VISIBLE);
                            confirm.setText(LanguageCashe.getText(action));
                            if (data.getStatus().equals("tran_transferred")){
                                confirm.setEnabled(true);
                                confirm.setAlpha(1f);
                            }
                            else {
                                confirm.setEnabled(false);
                                confirm.setAlpha(0.5f);
                            }
                            // Confirming goes through a dialog first, so one tap cannot complete
                            // the trade.
                            confirm.setOnClickListener(view -> {
                                showConfirmationDialog();
                            });
                            if (data.getStatus().equals("tran_completed")) {
                                confirm.setVisibility(View.GONE);
                            }
                        }
                        if (action.equals("bankaccount.transfer")) {
                            transfered.setVisibility(View.VISIBLE);
                            transfered.setText(LanguageCashe.getText(action));
                            // Updates the screen once the server has recorded the transfer.
                            // Status, actions and time left are changed before setData, so the
                            // redraw shows no buttons and starts no timer.
                            transfered.setOnClickListener(view -> transferBuy(data.getTransactionId(), () -> {
                                mainTxtAll.setVisibility(View.GONE);
                                time.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                data.setStatus("tran_transferred");
                                data.setActions(new ArrayList<>());
                                data.setSecondsLeftToExpire(0);
                                setData();
                                updateItem("tran_transferred");
                            }));
                        }
                        // The arrow is added to the localized label. The details are fetched when
                        // tapped, not ahead of time.
                        if (action.equals("show.bankaccount.details")) {
                            showBank.setVisibility(View.VISIBLE);
                            showBank.setText(LanguageCashe.getText(action) + ">");
                            showBank.setOnClickListener(view -> {
                                showBankDetails(data.getTransactionId());
                            });
                        }
                        // Follows the same order as the transfer button: the screen changes once
                        // the server has cancelled the transaction.
                        if (action.equals("cancel")) {
                            cancel.setVisibility(View.VISIBLE);
                            cancel.setText(LanguageCashe.getText(action));
                            cancel.setOnClickListener(view -> cancel(data.getTransactionId(), () -> {
                                mainTxtAll.setVisibility(View.GONE);
                                time.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                                data.setSecondsLeftToExpire(0);
                                data.setStatus("tran_canceled");
                                data.setActions(new ArrayList<>());
                                setData();
                                updateItem("tran_canceled");
                            }));
                        }
                    }
                }
                else {
                    actionsContent.setVisibility(View.GONE);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the biometric dialog layout with its icon hidden. Cancel only closes it; OK closes it
     * and asks MainActivity to confirm the trade.
     */
    public void showConfirmationDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biometric_info_dialog);

        TextView title, message, okTxt, cancelTxt;

        title = dialog.findViewById(R.id.title);
        message = dialog.findViewById(R.id.message);
        okTxt = dialog.findViewById(R.id.txt_ok);
        ImageView icon = dialog.findViewById(R.id.iv_biometric);
        icon.setVisibility(View.GONE);
        cancelTxt = dialog.findViewById(R.id.txt_cancel);
        title.setText(LanguageCashe.getText("transfer_complete_title"));
        message.setText(LanguageCashe.getText("transfer_complete_message"));
        cancelTxt.setText(LanguageCashe.getText("cancel"));
        okTxt.setText(LanguageCashe.getText("confirm_transaction"));

        // Closes the dialog and, once the server has accepted the confirm, applies the completed
        // state locally, in the same order as the other actions: fields first, then redraw, then
        // the list update.
        okTxt.setOnClickListener(view -> {
            dialog.dismiss();
            ((MainActivity) requireActivity()).confirmTransaction(data.getTransactionId(), () -> {
                // The confirm reply can come after the user has left. Without this check the views
                // and getActivity below would be used on a detached fragment.
                if (!isAdded()) return;
                mainTxtAll.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                data.setStatus("tran_completed");
                data.setActions(new ArrayList<>());
                data.setSecondsLeftToExpire(0);
                setData();
                updateItem("tran_completed");
            });

        });

        cancelTxt.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Runs onCanceled once the server has accepted the cancel. A reply after the screen has gone
     * is dropped.
     */
    private void cancel(int id, Runnable onCanceled) {
        // A fresh service is built from the shared Retrofit instance on each call. The request
        // carries only the transaction id.
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        BuyTransferRequest buyTransferRequest = new BuyTransferRequest();

        buyTransferRequest.setTransactionId(id);

        Call<Responce<BuyTransferRespoce>> activity = apiService.transactionCancel(buyTransferRequest);
        activity.enqueue(new Callback<Responce<BuyTransferRespoce>>() {

            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                // The reply is passed on only while the fragment is attached, so onCanceled never
                // runs on a dead screen.
                if (isAdded()) ApiManager.onReply(getActivity(), response.body(), onCanceled);
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
                // A failed call goes to the same onReply with a null body, so success and failure
                // are handled by one routine.
                if (isAdded()) ApiManager.onReply(getActivity(), null, onCanceled);
            }
        });
    }

    /**
     * Runs onTransferred once the server has recorded the transfer, as cancel does.
     */
    private void transferBuy(int id, Runnable onTransferred) {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        BuyTransferRequest buyTransferRequest = new BuyTransferRequest();

        buyTransferRequest.setTransactionId(id);

        // The reply is typed as a transaction item but is only passed to onReply. The new screen
        // state is built locally by the caller's Runnable.
        Call<Responce<LatestTransactionsItem>> activity = apiService.buyTransfer(buyTransferRequest);
        activity.enqueue(new Callback<Responce<LatestTransactionsItem>>() {

            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // As in cancel, the reply is dropped once the fragment is detached.
                if (isAdded()) ApiManager.onReply(getActivity(), response.body(), onTransferred);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                t.printStackTrace();
                // A network failure goes to onReply with a null body, like cancel does.
                if (isAdded()) ApiManager.onReply(getActivity(), null, onTransferred);
            }
        });
    }

    /**
     * Pushes the new status to this transaction's row in every RecentActivityFragment in the
     * activity's fragment manager.
     */
    private void updateItem(String type) {
        // Each RecentActivityFragment looks up its own row by transaction id, so every such list
        // on screen gets the new status.
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof RecentActivityFragment) {
                position = ((RecentActivityFragment) fragment).getPosition(data.getTransactionId());
                ((RecentActivityFragment) fragment).updateItem(position,type);
            }
        }
    }

    /**
     * Shows the account only when the reply is HTTP 200, marked a success, and carries data. Then
     * the time left is updated only if the server sends a positive value, and the screen is
     * redrawn so the countdown starts again from that value. Any other reply or a network failure
     * does nothing at all.
     */
    public void showBankDetails(int transactionId) {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest transferRequest = new BuyTransferRequest();
        transferRequest.setTransactionId(transactionId);
        Call<Responce<LatestTransactionsItem>> call = apiService.showBankDetails(transferRequest);
        call.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                if (response.code() == 200) {
                    try {
                        if (response.body() != null) {
                            if (response.body().isSuccess()) {
                                if (response.body().getData() != null) {
                                    showBankDialog(response.body().getData());
                                    if (response.body().getData().getSecondsLeftToExpire() > 0)
                                        data.setSecondsLeftToExpire(response.body().getData().getSecondsLeftToExpire());
                                    setData();

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            // Failures are not shown to the user; the screen stays as it was.
            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {

            }
        });
    }

    /**
     * A cancelable popup with three values, each with a copy link. Each link copies the value from
     * the same getter that fills its row.
     */
    public void showBankDialog(LatestTransactionsItem transactionsItem) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.bank_detail_popup);
        TextView usernameTxt, bankNameTxt, accountNumberTxt, nameCopy, bankNameCopy, numberCopy;

        usernameTxt = dialog.findViewById(R.id.username_txt);
        bankNameTxt = dialog.findViewById(R.id.bankname_txt);
        accountNumberTxt = dialog.findViewById(R.id.number_txt);
        nameCopy = dialog.findViewById(R.id.name_copy);
        bankNameCopy = dialog.findViewById(R.id.bank_name_copy);
        numberCopy = dialog.findViewById(R.id.number_copy);

        usernameTxt.setText(transactionsItem.getBankAccount().getBankName());
        bankNameTxt.setText(transactionsItem.getBankAccount().getCardHolderName());
        accountNumberTxt.setText(transactionsItem.getBankAccount().getCardNumber());
        nameCopy.setText(LanguageCashe.getText("copy"));
        bankNameCopy.setText(LanguageCashe.getText("copy"));
        numberCopy.setText(LanguageCashe.getText("copy"));
        nameCopy.setOnClickListener(view -> {
            copyText(transactionsItem.getBankAccount().getBankName());
        });

        bankNameCopy.setOnClickListener(view -> {
            copyText(transactionsItem.getBankAccount().getCardHolderName());
        });

        numberCopy.setOnClickListener(view -> {
            copyText(transactionsItem.getBankAccount().getCardNumber());
        });
        dialog.show();
    }

    /**
     * Puts the text on the clipboard as a plain-text clip under a fixed label, then shows a
     * localized short toast.
     */
    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), LanguageCashe.getText("text_copied"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns seconds into milliseconds for Calendar. For example, 90 becomes 90000 ms. The pattern
     * is fixed day/month/year with 24-hour time, in the device's default time zone.
     */
    private String getDate(long unix){
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis((unix* 1000));
        String date = DateFormat.format("dd/MM/yyyy HH:mm:ss", calendar).toString();
        return date;
    }

    /**
     * Only the go-to-main button and the support link use this listener. The other buttons get
     * their own lambdas in setData.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Unlike the back key, this calls goBack without setGoMain(true) first.
        if (id == R.id.go_to_main_page) {
            ((MainActivity)getActivity()).goBack();
        } else if (id == R.id.contact_support) {
            // Opens the in-app chat screen with a group id, a licence value and the visitor name
            // taken from the cached user data.
            Intent chatIntent = new Intent(getActivity(), ChatWindowActivity.class);
            chatIntent.putExtra("KEY_GROUP_ID", "0");
            chatIntent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            chatIntent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
            startActivity(chatIntent);
        }
    }

    /**
     * Picks the endpoint from type in pairs: buy/sell offers, direct transfers in or out, and
     * admin wallet changes. The call is kept in request so onDestroy can cancel it.
     */
    public void getLatestTransactionsItem() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        switch (type){
            case "buy_emoney":
            case "sell_emoney":
                request= apiService.getOffer(transactionId);
                break;
            case "immidiate.from":
            case "immidiate.to":
                request= apiService.getDirect(transactionId);
                break;
            case "addition_ewallet":
            case "deduction_ewallet":
                request= apiService.getAdmin(transactionId);
                break;
        }
        // On a swipe refresh the countdown ring is hidden. setData shows it again if the new reply
        // still has time left.
        if (isSwipe){
            progressBar.setVisibility(View.GONE);
            isSwipe = false;
        }

        request.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {

                // Only an HTTP 200 reply that carries data replaces data and redraws. Any other
                // reply keeps the old item on screen. Either way the loading state below is
                // cleared.
                if(response.code()==200){
                    if(response.body()!=null && response.body().getData()!=null){
                        data=response.body().getData();
                        setData();
                    }
                }
                content.setVisibility(View.VISIBLE);
                progressBarMain.setVisibility(View.GONE);
                goToMainPage.setEnabled(true);
                goToMainPage.setAlpha(1f);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                // On failure the loading state is cleared the same way and data is left untouched,
                // so the last drawn transaction stays on screen.
                content.setVisibility(View.VISIBLE);
                progressBarMain.setVisibility(View.GONE);
                goToMainPage.setEnabled(true);
                goToMainPage.setAlpha(1f);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
