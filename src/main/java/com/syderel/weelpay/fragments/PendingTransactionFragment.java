/*
 * Shows the detail of one transaction and lets the user act on it. The caller sets type,
 * transactionId and position; onCreateView inflates the layout and initView binds it, then
 * getLatestTransactionsItem loads the item and setData draws it. setData draws the status, the
 * expiry countdown and one button per action the server allows. The transfer, confirm and cancel
 * buttons call the server, change the shared data item locally and redraw. updateItem then tells
 * the list screen to change the row at position.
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

public class PendingTransactionFragment extends Fragment implements View.OnClickListener {
    /**
     * Server id of the transaction. Together with type it picks the request in
     * getLatestTransactionsItem. It is saved and restored with the fragment state.
     */
    private int transactionId;
    private TextView date, amount, status, time, amountTxt, statusTxt, needHelp, contactSupport;
    private TextView mainTxtAll, showBank, idTxt, icTxt, idValue, numberTxt, number, dateTxt, header, txtSelerChecking;
    private ImageView icon, ivStatus, back;
    private Button confirm, transfered, cancel;
    private CircularProgressBar progressBar;
    /**
     * Item last loaded from the server. setData, the action buttons and the dialog callbacks all
     * read and change this one object, so a local change followed by setData redraws the new state
     * without a reload.
     */
    private LatestTransactionsItem data;
    private LinearLayout container, actionsContent;
    private RelativeLayout numberRow, idRow, content, descContent;
    private FrameLayout line;
    /**
     * Transaction kind. It selects the endpoint in getLatestTransactionsItem and is the key for
     * the header text.
     */
    private String type;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set only by the swipe listener, so getLatestTransactionsItem can tell a pull-to-refresh from
     * the first load.
     */
    private boolean isSwipe;
    /**
     * Row index of this transaction in the list screen, passed back through updateItem when the
     * status changes here.
     */
    private int position;
    private ProgressBar progressBarMain;
    /**
     * At most one countdown is kept. setData cancels the old one before starting another, so
     * repeated redraws don't stack timers writing to the same views.
     */
    private CountDownTimer countDownTimer;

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

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onDestroyView() {
        // Stops the ticks so onTick and onFinish no longer reach views that belong to a destroyed
        // layout.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateView, or a recreated fragment would
        // load with an empty type.
        outState.putString("type", type);
        outState.putInt("transactionId", transactionId);
        outState.putInt("position", position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system (for example after a rotation), the fragment gets back what the
        // caller had set.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            transactionId = savedInstanceState.getInt("transactionId");
            position = savedInstanceState.getInt("position");
        }
        final View view = inflater.inflate(R.layout.pending_transaction_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        date = view.findViewById(R.id.date_txt);
        amount = view.findViewById(R.id.amount_txt);
        amountTxt = view.findViewById(R.id.amount);
        statusTxt = view.findViewById(R.id.status);
        status = view.findViewById(R.id.status_txt);
        progressBar = view.findViewById(R.id.progress_bar);
        icTxt = view.findViewById(R.id.ic_txt);
        descContent = view.findViewById(R.id.desc_content);
        txtSelerChecking = view.findViewById(R.id.txt_seler_checking);
        time = view.findViewById(R.id.time_txt);
        content = view.findViewById(R.id.content_0);
        mainTxtAll = view.findViewById(R.id.txt_html_main);
        confirm = view.findViewById(R.id.confirm);
        showBank = view.findViewById(R.id.show_bank);
        cancel = view.findViewById(R.id.btn_clear);
        transfered = view.findViewById(R.id.btn_transfered);
        icon = view.findViewById(R.id.icon);
        container = view.findViewById(R.id.main_content);
        actionsContent = view.findViewById(R.id.actions_content);
        line = view.findViewById(R.id.line);
        numberRow = view.findViewById(R.id.number_row);
        idRow = view.findViewById(R.id.id_row);
        number = view.findViewById(R.id.number_txt);
        numberTxt = view.findViewById(R.id.number);
        idValue = view.findViewById(R.id.id_txt);
        progressBarMain = view.findViewById(R.id.progress_circular);
        dateTxt = view.findViewById(R.id.date);
        idTxt = view.findViewById(R.id.id);
        header = view.findViewById(R.id.title);
        back = view.findViewById(R.id.ic_back);
        needHelp = view.findViewById(R.id.need_help);
        contactSupport = view.findViewById(R.id.contact_support);
        ivStatus = view.findViewById(R.id.iv_status);
        swipeRefreshLayout = view.findViewById(R.id.swipe_content);
        swipeRefreshLayout.setColorSchemeResources(R.color.teal_700);
        // A pull reloads the item with isSwipe set. The load callbacks stop the refresh spinner
        // whether the call succeeds or fails.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isSwipe = true;
            getLatestTransactionsItem();
        });

        contactSupport.setOnClickListener(this);
        back.setOnClickListener(this);
        contactSupport.setText(LanguageCashe.getText("contact_support"));

        needHelp.setText(LanguageCashe.getText("need_help"));
        date.setText(LanguageCashe.getText("date"));
        cancel.setText(LanguageCashe.getText("cancel"));
        confirm.setText(LanguageCashe.getText("cancel"));
        transfered.setText(LanguageCashe.getText("bankaccount.transfer"));
        // The load is asynchronous, so the header can be set after this call. setData runs only
        // when the reply arrives.
        getLatestTransactionsItem();
        header.setText(LanguageCashe.getText(type));
    }

    private void setData() {
        // Nothing is drawn until a load has succeeded. data is null before that.
        if (data == null) return;
        // Any exception while drawing, such as a null status, is printed and the rest of the
        // drawing is skipped. The screen is left partly filled.
        try {
            content.setVisibility(View.VISIBLE);
            statusTxt.setText(LanguageCashe.getText("status"));
            amountTxt.setText(LanguageCashe.getText("amount"));
            // The done date is read as seconds since the epoch. getDate converts it to
            // milliseconds.
            date.setText(getDate(data.getDoneDate()));
            // All four action buttons are hidden first, so each redraw starts empty. Only the
            // actions in the current list show them again, which is how clearing the actions
            // removes the buttons.
            showBank.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            transfered.setVisibility(View.GONE);
            idTxt.setText(LanguageCashe.getText("transaction_id"));
            numberTxt.setText(LanguageCashe.getText("mobile_number"));
            number.setText(data.getRequesterPhone());
            // A missing key shows as an empty field instead of the literal text "null".
            idValue.setText(data.getTransactionKey() != null ? data.getTransactionKey() : "");
            icTxt.setText(LanguageCashe.getText(data.getType()));
            amount.setText(data.getCurrencySymbol() + AppSettings.setAmount(data.getAmount()));
            // The icon is chosen from the status text, not the type. Any status containing "sell"
            // in any letter case gets the sell icon; all others get the buy icon.
            if (data.getStatus().toLowerCase().contains("sell"))
                icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_sell_grey));
            else icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_buy_grey));
            status.setText(LanguageCashe.getText(data.getStatus()));
            // Statuses still waiting on a step are yellow, completed is green, cancelled and
            // expired are red. Any status not listed falls to teal.
            switch (data.getStatus()) {
                case "tran_pending" -> {
                    status.setTextColor(getResources().getColor(R.color.recent_yellow));
                }
                case "tran_waiting_bankdetails" -> {
                    status.setTextColor(getResources().getColor(R.color.recent_yellow));
                }
                case "tran_transferred" -> {
                    status.setTextColor(getResources().getColor(R.color.recent_yellow));
                }
                case "tran_completed" -> {
                    status.setTextColor(getResources().getColor(R.color.recent_green));
                }
                case "tran_canceled" -> {
                    status.setTextColor(getResources().getColor(R.color.red_main));
                }
                case "tran_expired" -> {
                    status.setTextColor(getResources().getColor(R.color.red_main));
                }
                default -> {
                    status.setTextColor(getResources().getColor(R.color.teal_700));
                }
            }
            // The description block appears only when the server sends a text key. Otherwise it is
            // hidden so a value left from an earlier redraw disappears.
            if (data.getDesctiptionKey() != null) {
                descContent.setVisibility(View.VISIBLE);
                txtSelerChecking.setText(LanguageCashe.getText(data.getDesctiptionKey()));
            } else descContent.setVisibility(View.GONE);
            // A countdown runs only while time remains. With zero or less, the timer text and ring
            // are hidden and a running countdown is cancelled.
            if (data.getSecondsLeftToExpire() > 0) {
                time.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (countDownTimer != null) countDownTimer.cancel();
                // Counts down from the server's remaining seconds, with a tick each second. For
                // example, 300 seconds gives a 300000 ms timer.
                countDownTimer = new CountDownTimer(data.getSecondsLeftToExpire() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            // Prints whole minutes, then the remaining seconds padded to two
                            // digits. For example, 125000 ms gives 2 minutes and 125 − 120 = 5
                            // seconds, shown as "2 : 05".
                            time.setText("" + String.format("%d : %02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                            // Scales the time left onto 0 to 360 against the starting total. For
                            // example, 150000 ms left of 300 s gives 150000 × 360 / 300000 = 180.
                            // The 1000L keeps the product in long arithmetic.
                            progressBar.setProgress((int) (millisUntilFinished * 360 / (data.getSecondsLeftToExpire() * 1000L)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        try {
                            time.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            showBank.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                            transfered.setVisibility(View.GONE);
                            status.setText(LanguageCashe.getText("tran_expired"));
                            status.setTextColor(getResources().getColor(R.color.teal_700));
                            // Confirm stays visible but is disabled and dimmed, so it can no
                            // longer be pressed after expiry.
                            confirm.setEnabled(false);
                            confirm.setAlpha(0.5f);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } else {
                time.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (countDownTimer != null) countDownTimer.cancel();
            }
            // With a null list the actions area keeps whatever visibility it had. An empty list
            // hides it.
            if (data.getActions() != null) {
                if (data.getActions().size() > 0) {
                    actionsContent.setVisibility(View.VISIBLE);
                    for (String action : data.getActions()) {
                        // Confirm shows whenever the server offers it, but it can be pressed only
                        // once the status is transferred. Below, it is hidden again if the
                        // transaction is already completed.
                        if (action.equals("confirm.bankaccount.transfer")) {
                            confirm.setVisibility(View.VISIBLE);
                            confirm.setText(LanguageCashe.getText(action));
                            if (data.getStatus().equals("tran_transferred")) {
                                confirm.setEnabled(true);
                                confirm.setAlpha(1f);
                            } else {
                                confirm.setEnabled(false);
                                confirm.setAlpha(0.5f);
                            }
                            confirm.setOnClickListener(v -> showConfirmationDialog());
                            if (data.getStatus().equals("tran_completed")) {
                                confirm.setVisibility(View.GONE);
                            }
                        }
                        // Lets the user report that the transfer has been sent. The confirmation
                        // dialog does the request.
                        if (action.equals("bankaccount.transfer")) {
                            transfered.setVisibility(View.VISIBLE);
                            transfered.setText(LanguageCashe.getText(action));
                            transfered.setOnClickListener(v -> {
                                showConfirmationDialog2();
                            });
                        }
                        // The trailing ">" is added to the translated label as a link marker.
                        if (action.equals("show.bankaccount.details")) {
                            showBank.setVisibility(View.VISIBLE);
                            showBank.setText(LanguageCashe.getText(action) + ">");
                            // Uses the id from the loaded item, not the transactionId field set by
                            // the caller.
                            showBank.setOnClickListener(v -> showBankDetails(data.getTransactionId()));
                        }
                        if (action.equals("cancel")) {
                            cancel.setVisibility(View.VISIBLE);
                            cancel.setText(LanguageCashe.getText(action));
                            // Once the server has cancelled, cancel changes the local copy and
                            // redraws. The local state is set before setData so the redraw shows
                            // no buttons and no countdown.
                            cancel.setOnClickListener(v -> cancel(data.getTransactionId(), () -> {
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
                } else {
                    // An empty list, such as the one set after cancel, transfer or confirm
                    // succeeds, hides the whole actions area.
                    actionsContent.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the user to confirm they have made the bank transfer. On OK it sends the transfer
     * request; once the server has recorded it, it marks the item transferred locally, redraws,
     * and updates the list row.
     */
    public void showConfirmationDialog2() {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biometric_info_dialog);
        TextView title = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(R.id.message);
        TextView ok = dialog.findViewById(R.id.txt_ok);
        ImageView img = dialog.findViewById(R.id.iv_biometric);
        img.setVisibility(View.GONE);
        TextView cansel = dialog.findViewById(R.id.txt_cancel);
        title.setText(LanguageCashe.getText("transfer_confirm_title"));
        message.setText(LanguageCashe.getText("transfer_confirm_message"));
        cansel.setText(LanguageCashe.getText("cancel"));
        ok.setText(LanguageCashe.getText("confirm_transaction"));

        // The dialog closes before the request starts. A second press would need the button to be
        // shown again, which happens only on a redraw.
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            transferBuy(data.getTransactionId(), () -> {
                mainTxtAll.setVisibility(View.GONE);
                time.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The status is set to transferred, so after setData the confirm action, if the
                // server sends it on a reload, becomes enabled.
                data.setStatus("tran_transferred");
                data.setActions(new ArrayList<>());
                data.setSecondsLeftToExpire(0);
                setData();
                updateItem("tran_transferred");
            });
        });
        cansel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }


    /**
     * Asks the user to confirm the transfer arrived. On OK it hands the confirmation to the host
     * activity, and marks the item completed once the server has accepted it.
     */
    public void showConfirmationDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biometric_info_dialog);
        TextView title = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(R.id.message);
        TextView ok = dialog.findViewById(R.id.txt_ok);
        ImageView img = dialog.findViewById(R.id.iv_biometric);
        img.setVisibility(View.GONE);
        TextView cansel = dialog.findViewById(R.id.txt_cancel);
        title.setText(LanguageCashe.getText("transfer_complete_title"));
        message.setText(LanguageCashe.getText("transfer_complete_message"));
        cansel.setText(LanguageCashe.getText("cancel"));
        ok.setText(LanguageCashe.getText("confirm_transaction"));

        ok.setOnClickListener(v -> {
            dialog.dismiss();
            ((MainActivity) requireActivity()).confirmTransaction(data.getTransactionId(), () -> {
                // The reply can arrive after the fragment has been removed. Touching views or
                // resources then would fail, so the update is skipped.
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
        cansel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }


    /**
     * Sends a cancel request, and runs onCanceled once the server has accepted it. A reply after
     * the screen has gone is dropped.
     */
    private void cancel(int transactionId, Runnable onCanceled) {
        // Cancel, transferBuy and showBankDetails each build a new service from the shared
        // Retrofit instance and send only the transaction id.
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transactionId);
        apiService.transactionCancel(request).enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                // The reply is handed to ApiManager.onReply only while the fragment is attached,
                // because it needs the activity.
                if (isAdded()) ApiManager.onReply(getActivity(), response.body(), onCanceled);
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
                // A network failure passes a null body to the same handler, so success and failure
                // are both handled in one place.
                if (isAdded()) ApiManager.onReply(getActivity(), null, onCanceled);
            }
        });
    }

    /**
     * Sends the transfer report, and runs onTransferred once the server has recorded it.
     */
    private void transferBuy(int transactionId, Runnable onTransferred) {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transactionId);
        apiService.buyTransfer(request).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // Same pattern as cancel: ApiManager.onReply decides from the body whether
                // onTransferred runs.
                if (isAdded()) ApiManager.onReply(getActivity(), response.body(), onTransferred);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                t.printStackTrace();
                if (isAdded()) ApiManager.onReply(getActivity(), null, onTransferred);
            }
        });
    }

    /**
     * Walks the fragments held by the activity's fragment manager and tells each list screen found
     * there to change the row at position to the new status.
     */
    private void updateItem(String type) {
        List<Fragment> activeFragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : activeFragments) {
            if (fragment instanceof RecentActivityFragment) {
                ((RecentActivityFragment) fragment).updateItem(position, type);
            }
        }
    }

    /**
     * Fetches the bank account to pay into. On a successful reply it opens the details dialog and
     * redraws.
     */
    public void showBankDetails(int transactionId) {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transactionId);
        apiService.showBankDetails(request).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // Only an HTTP 200 with a success flag and a data item opens the dialog. Other
                // replies are ignored without a message.
                if (response.code() == 200) {
                    try {
                        if (response.body() != null)
                            if (response.body().isSuccess()) {
                                if (response.body().getData() != null) {
                                    showBankDialog(response.body().getData());
                                    // Only a positive remaining time replaces the local one. A
                                    // zero or negative value in this reply leaves the current
                                    // countdown length in place.
                                    if (response.body().getData().getSecondsLeftToExpire() > 0) {
                                        data.setSecondsLeftToExpire(response.body().getData().getSecondsLeftToExpire());
                                    }
                                    // The redraw restarts the countdown from the stored seconds,
                                    // because setData cancels and recreates the timer.
                                    setData();
                                }
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
            }
        });
    }

    /**
     * The parameter shadows the field, so the dialog shows the account from the bank-details
     * reply, not from the loaded item.
     */
    public void showBankDialog(LatestTransactionsItem data) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.bank_detail_popup);
        TextView username = dialog.findViewById(R.id.username_txt);
        TextView bankname = dialog.findViewById(R.id.bankname_txt);
        TextView number = dialog.findViewById(R.id.number_txt);
        TextView nameCopy = dialog.findViewById(R.id.name_copy);
        TextView bankNameCopy = dialog.findViewById(R.id.bank_name_copy);
        TextView numberCopy = dialog.findViewById(R.id.number_copy);
        username.setText(data.getBankAccount().getBankName());
        bankname.setText(data.getBankAccount().getCardHolderName());
        number.setText(data.getBankAccount().getCardNumber());
        nameCopy.setText(LanguageCashe.getText("copy"));
        bankNameCopy.setText(LanguageCashe.getText("copy"));
        numberCopy.setText(LanguageCashe.getText("copy"));
        // Each copy button copies the same value shown in its own row.
        nameCopy.setOnClickListener(v -> {
            copyText(data.getBankAccount().getBankName());
        });
        bankNameCopy.setOnClickListener(v -> {
            copyText(data.getBankAccount().getCardHolderName());
        });
        numberCopy.setOnClickListener(v -> {
            copyText(data.getBankAccount().getCardNumber());
        });
        dialog.show();
    }

    /**
     * Places the text on the system clipboard as plain text and confirms with a short toast.
     */
    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), LanguageCashe.getText("text_copied"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Multiplies epoch seconds by 1000 and formats day/month/year with 24-hour time in the
     * device's default time zone.
     */
    private String getDate(long time) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(time * 1000);
        String date = DateFormat.format("dd/MM/yyyy HH:mm:ss", calendar).toString();
        return date;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and contact support are registered with this listener in initView.
        // Other ids do nothing.
        int id = v.getId();
        if (id == R.id.ic_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.contact_support) {
            Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
            // The chat group id depends on which app variant AppSettings reports: "0" for one, "1"
            // for the other.
            if (AppSettings.isWeelPay(requireActivity()))
                intent.putExtra("KEY_GROUP_ID", "0");
            else intent.putExtra("KEY_GROUP_ID", "1");
            intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");// chat service licence number
            // The chat visitor name is the signed-in user's name, so UserCashe must hold user data
            // before this is tapped.
            intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
            startActivity(intent);
        }
    }

    /**
     * Chooses a request by type, sends it and draws the result. It runs on first display and on
     * each swipe refresh.
     */
    public void getLatestTransactionsItem() {

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        Call<Responce<LatestTransactionsItem>> call = null;
        // The empty from, buy and addition cases have no break, so each falls through to its pair.
        // Both kinds in a pair use the same endpoint.
        switch (type) {
            case "immidiate.from": {
            }
            case "immidiate.to": {
                call = apiService.getDirect(transactionId);
                break;
            }
            case "buy_emoney": {
            }
            case "sell_emoney": {
                call = apiService.getOffer(transactionId);
                break;
            }
            case "addition_ewallet": {
            }
            case "deduction_ewallet": {
                call = apiService.getAdmin(transactionId);
                break;
            }
        }
        // On a swipe refresh the countdown ring is hidden until setData decides again. The flag is
        // cleared so only this load is treated as a swipe.
        if (isSwipe) {
            progressBar.setVisibility(View.GONE);
            isSwipe = false;
        }
        call.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // A reply without data leaves the previous item on screen. The loading indicators
                // are still cleared below.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            data = response.body().getData();
                            setData();
                        }
                    }
                }
                // Whatever the reply, the main loader goes away, contact support is enabled and
                // the swipe spinner stops.
                progressBarMain.setVisibility(View.GONE);
                contactSupport.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                // A network failure clears the same indicators but keeps any item already shown.
                progressBarMain.setVisibility(View.GONE);
                contactSupport.setEnabled(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
