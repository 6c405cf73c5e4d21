/*
 * Shows the details of one buy or sell transaction and lets the user act on it. The caller sets
 * `data` and `isSell` before the view is built. onCreateView fills the static labels, renders the
 * cached item, then fetches a fresh copy by transaction id, and each good response replaces `data`
 * and renders it again. Rendering chooses the panels from the user's role (2 or not) and `isSell`,
 * colours the status, and runs one countdown timer. Cancel and complete call the server and, on
 * success, push StatusInfoFragment over this screen; terminal statuses also push it.
 */
package com.syderel.weelpay.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.databinding.FragmentUserBuyFlowBinding;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the three copy buttons and for cancel until setData gives cancel
 * its own listener; onClick reacts only to the copy ids, so any other view id does nothing.
 */
public class UserBuyFlowFragment extends Fragment implements View.OnClickListener {
    private FragmentUserBuyFlowBinding viewBinding;
    /**
     * Must be set before the view is created: setRefresh and getLatestTransactionsItem read it
     * without a null check. Each good server response replaces it.
     */
    private LatestTransactionsItem data;
    /**
     * isSell picks the buyer or seller label and the panel layout. isSwipe marks a reload started
     * by the pull gesture, so the circular spinner stays hidden. isStatusOpened makes sure a
     * terminal status opens the status screen only once per instance.
     */
    private boolean isSell, isSwipe, isStatusOpened;
    /**
     * At most one timer runs: every start cancels the one before, and onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;

    public UserBuyFlowFragment() {
        // Required empty public constructor
    }

    public LatestTransactionsItem getData() {
        return data;
    }

    public void setData(LatestTransactionsItem data) {
        this.data = data;
    }

    public boolean isSell() {
        return isSell;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    /**
     * Renders `data` and can run many times, once from onCreateView and again after each refresh.
     * Both action buttons are hidden first, so they come back only if the current actions list
     * still holds them. Later blocks overwrite visibility set by earlier ones, so their order
     * matters.
     */
    private void setData(){
        if (data != null){
            // For completed, canceled or expired items, the status screen is pushed the first time
            // only. Later refreshes of a finished item still render but do not stack another
            // status screen.
            if (!isStatusOpened && (data.getStatus().equals("tran_completed") ||
                    data.getStatus().equals("tran_canceled") || data.getStatus().equals("tran_expired"))) {
                isStatusOpened = true;
                openStatusFragment();
            }
            viewBinding.btCompleteTransaction.setVisibility(View.GONE);
            viewBinding.cancel.setVisibility(View.GONE);
            viewBinding.amountTxt.setText(data.getCurrencySymbol() + AppSettings.setAmount(data.getAmount()));
            viewBinding.dateTxt.setText(getDate(data.getDoneDate()));
            viewBinding.idTxt.setText(data.getTransactionId() + "");
            viewBinding.numberTxt.setText(data.getRequesterPhone());
            viewBinding.title.setText(LanguageCashe.getText(data.getStatus()));
            viewBinding.txtUserStatusInfo.setText(LanguageCashe.getText(data.getDesctiptionKey()));

            viewBinding.statusTxt.setText(LanguageCashe.getText(data.getStatus()));
            // Completed is green, canceled and expired are red, the three in-progress statuses are
            // yellow, and any other status string gets the teal default.
            switch (data.getStatus()) {
                case "tran_completed":
                    viewBinding.statusTxt.setTextColor(getResources().getColor(R.color.recent_green));
                    break;
                case "tran_canceled":
                    viewBinding.statusTxt.setTextColor(getResources().getColor(R.color.red_main));
                    break;
                case "tran_expired":
                    viewBinding.statusTxt.setTextColor(getResources().getColor(R.color.red_main));
                    break;
                case "tran_pending":
                case "tran_transferred":
                case "tran_waiting_bankdetails":
                    viewBinding.statusTxt.setTextColor(getResources().getColor(R.color.recent_yellow));
                    break;
                default:
                    viewBinding.statusTxt.setTextColor(getResources().getColor(R.color.teal_700));
                    break;
            }

            // The first block matches a user whose role is not 2 when a bank account exists or the
            // user is selling. Example: role 1, selling, no account gives the pending panel. The
            // next block needs !isSell, so it is skipped.
            if ((data.getBankAccount()!= null && UserCashe.getUserdata() !=null && UserCashe.getUserdata().getRole() != 2)
                    || (isSell && UserCashe.getUserdata() !=null && UserCashe.getUserdata().getRole() != 2)){ //should show pending transaction status
                viewBinding.loadingAnim.setVisibility(View.GONE);
                viewBinding.rlPendingTransaction.setVisibility(View.VISIBLE);
                viewBinding.llTxtUserStatus.setVisibility(View.GONE);
                viewBinding.llTxtAgentStatus.setVisibility(View.GONE);
            }

            // A buyer whose role is not 2, with no bank account yet, sees the loading animation
            // and the user status text.
            if (data.getBankAccount()== null && UserCashe.getUserdata() !=null && UserCashe.getUserdata().getRole() != 2 && !isSell){ //waiting for bank details
                viewBinding.loadingAnim.setVisibility(View.VISIBLE);
                viewBinding.rlPendingTransaction.setVisibility(View.GONE);
                viewBinding.llTxtUserStatus.setVisibility(View.VISIBLE);
                viewBinding.llTxtAgentStatus.setVisibility(View.GONE);
            }

            // An agent (role 2) selling with a bank account sees the user status text plus the
            // holder and bank rows. An agent with no bank account matches none of these blocks, so
            // earlier visibility stays.
            if (data.getBankAccount() != null && UserCashe.getUserdata() !=null && UserCashe.getUserdata().getRole() == 2 && isSell){ //agent selling: show account holder and bank rows
                viewBinding.loadingAnim.setVisibility(View.GONE);
                viewBinding.rlPendingTransaction.setVisibility(View.GONE);
                viewBinding.llTxtUserStatus.setVisibility(View.VISIBLE);
                viewBinding.llTxtAgentStatus.setVisibility(View.GONE);
                if (data.getBankAccount() != null){
                    viewBinding.accountHolderNameTxt.setText(data.getBankAccount().getCardHolderName());
                    viewBinding.bankNameTxtRow.setText(data.getBankAccount().getBankName());
                    viewBinding.rlAccountHolderName.setVisibility(View.VISIBLE);
                    viewBinding.rlBankNameRow.setVisibility(View.VISIBLE);
                }else {
                    viewBinding.rlAccountHolderName.setVisibility(View.GONE);
                    viewBinding.rlBankNameRow.setVisibility(View.GONE);
                }
            }


            // An agent buying with a bank account sees only the agent status panel.
            if (data.getBankAccount() != null && UserCashe.getUserdata() !=null && UserCashe.getUserdata().getRole() == 2 && !isSell){
                viewBinding.loadingAnim.setVisibility(View.GONE);
                viewBinding.rlPendingTransaction.setVisibility(View.GONE);
                viewBinding.llTxtUserStatus.setVisibility(View.GONE);
                viewBinding.llTxtAgentStatus.setVisibility(View.VISIBLE);
            }

            // The description goes into all three status texts, so whichever panel is visible
            // shows it. If the key is null, the earlier text stays.
            if (data.getDesctiptionKey() != null) {
                viewBinding.txtUserStatusInfo.setText(LanguageCashe.getText(data.getDesctiptionKey()));
                viewBinding.txtAgentStatusInfo.setText(LanguageCashe.getText(data.getDesctiptionKey()));
                viewBinding.txtPendingTransaction.setText(LanguageCashe.getText(data.getDesctiptionKey()));
            }

            // Home shows for non-agents who are selling, or who are buying once a bank account
            // exists, and for agents who are buying. Otherwise it is hidden.
            if ((data.getBankAccount()!= null && UserCashe.getUserdata() !=null && UserCashe.getUserdata().getRole() != 2 && !isSell)
                    || (isSell && UserCashe.getUserdata() !=null && UserCashe.getUserdata().getRole() != 2) || (!isSell && UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2)){ //should show home button
                viewBinding.ivHome.setVisibility(View.VISIBLE);
                viewBinding.ivHome.setOnClickListener(v -> ((MainActivity) requireActivity()).goBack());
            }else viewBinding.ivHome.setVisibility(View.GONE);
            // Role 2 hides the complete button here, but the actions loop below can show it again.
            if (UserCashe.getUserdata().getRole() == 2)
                viewBinding.btCompleteTransaction.setVisibility(View.GONE);

            // The timer runs for 1000 × seconds left and ticks every second. Example: 90 s left
            // gives 90000 ms. A tick at 65000 ms shows "1 : 05" and progress 65 × 360 / 90 = 260.
            if (data.getSecondsLeftToExpire() > 0) {
                viewBinding.timeTxt.setVisibility(View.VISIBLE);
                viewBinding.progressBar.setVisibility(View.VISIBLE);
                if (countDownTimer != null)
                    countDownTimer.cancel();
                // The divisor is read from `data` at each tick, so it uses whatever item is
                // current at that moment.
                countDownTimer = new CountDownTimer(1000 * data.getSecondsLeftToExpire(), 1000) {
                    public void onTick(long millisUntilFinished) {
                        try {
                            viewBinding.timeTxt.setText("" + String.format("%d : %02d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                            viewBinding.progressBar.setProgress((int) ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 360) / data.getSecondsLeftToExpire()));
                        } catch (Exception ex) {
                            viewBinding.timeTxt.setVisibility(View.GONE);
                            viewBinding.progressBar.setVisibility(View.GONE);
                            ex.printStackTrace();
                        }

                    }

                    // When time runs out, the local copy is marked expired and the status screen
                    // is pushed; no server call is made.
                    public void onFinish() {
                        try {
                            viewBinding.timeTxt.setVisibility(View.GONE);
                            viewBinding.progressBar.setVisibility(View.GONE);
                            data.setStatus("tran_expired");
                            openStatusFragment();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }.start();
            } else {
                // Without this cancel, a countdown from an earlier render would keep ticking after
                // the item no longer has time left.
                if (countDownTimer != null)
                    countDownTimer.cancel();
                viewBinding.timeTxt.setVisibility(View.GONE);
                viewBinding.progressBar.setVisibility(View.GONE);
            }

            // The bank card is filled only when a bank account exists and the actions list lacks
            // show.bankaccount.details.
            if (data.getBankAccount() != null){
                if (!isShowBank()){
                    viewBinding.bankAccountDetail.setVisibility(View.VISIBLE);
                    viewBinding.txtBankName.setText(data.getBankAccount().getBankName());
                    viewBinding.txtBankAccountName.setText(data.getBankAccount().getCardHolderName());
                    viewBinding.txtBankNumber.setText(data.getBankAccount().getCardNumber());
                }
            }

            // Only "bankaccount.transfer" and "cancel" are acted on; other actions are ignored. A
            // repeated action just sets the same listener again.
            if (data.getActions()!=null && data.getActions().size() > 0){

                for (String action : data.getActions()){
                    if (action.equals("bankaccount.transfer")){
                        viewBinding.btCompleteTransaction.setVisibility(View.VISIBLE);
                        viewBinding.btCompleteTransaction.setOnClickListener(v -> {
                            openCompleteDialog(LanguageCashe.getText("attention"), LanguageCashe.getText("transfer_confirm_message"));
                        });
                    }

                    if (action.equals("cancel")){
                        viewBinding.cancel.setVisibility(View.VISIBLE);
                        viewBinding.cancel.setText(LanguageCashe.getText(action));
                        viewBinding.cancel.setOnClickListener(v -> openDialog(LanguageCashe.getText("attention"), LanguageCashe.getText("cancel_dialog_message")));
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as any action equals show.bankaccount.details. A null or empty list
     * gives false.
     */
    private boolean isShowBank(){
        if (data.getActions() == null)
            return false;
        for (String action : data.getActions()){
            if (action.equals("show.bankaccount.details"))
                return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away, so later ticks or onFinish do not run against a
        // destroyed layout.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent container. setText must run first, because setRefresh inside
        // it reads `data`. The cached item is shown at once, and then the network refresh starts.
        viewBinding = FragmentUserBuyFlowBinding.inflate(inflater);
        setText();
        setData();
        getLatestTransactionsItem();
        return viewBinding.getRoot();
    }

    /**
     * Sets the localized labels and wires the copy, swipe and cancel listeners. The number label
     * depends on isSell, so setSell must be called before the view is created.
     */
    private void setText(){
        viewBinding.amount.setText(LanguageCashe.getText("amount"));
        viewBinding.date.setText(LanguageCashe.getText("date"));
        viewBinding.id_2.setText(LanguageCashe.getText("transaction_id"));
        viewBinding.status.setText(LanguageCashe.getText("statuses"));
        if (isSell)
            viewBinding.number.setText(LanguageCashe.getText("buyer_information"));
        else
            viewBinding.number.setText(LanguageCashe.getText("seller_information"));
        viewBinding.txtBankDetail.setText(LanguageCashe.getText("bank_account_detail"));
        viewBinding.txtBankName.setText(LanguageCashe.getText("account_name"));
        viewBinding.copyBankName.setText(LanguageCashe.getText("copy"));
        viewBinding.txtBankAccountName.setText(LanguageCashe.getText("bank_account_name"));
        viewBinding.copyBankAccountName.setText(LanguageCashe.getText("copy"));
        viewBinding.copyBankNumber.setText(LanguageCashe.getText("copy"));
        viewBinding.cancel.setText(LanguageCashe.getText("cancel"));
        viewBinding.btCompleteTransaction.setText(LanguageCashe.getText("complete_transaction"));
        viewBinding.accountHolderName.setText(LanguageCashe.getText("account_holder_name"));
        viewBinding.bankNameRow.setText(LanguageCashe.getText("account_name"));
        viewBinding.copyBankName.setOnClickListener(this);
        viewBinding.copyBankNumber.setOnClickListener(this);
        viewBinding.copyBankAccountName.setOnClickListener(this);
        setRefresh();

        try {
            // The % placeholder in the text is replaced by a warning sign. If getting or replacing
            // the text throws, the exception is caught and the labels already set stay.
            final String warning = "\u26A0";
            viewBinding.txtAgentStatusInfo1.setText(LanguageCashe.getText("please_transfer_as_soon_as").replace("%", warning));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setBackPressed();
    }

    /**
     * The root view is made focusable and given focus so it receives key events. Back is consumed
     * on both down and up, but it acts only on up, so it fires once per press.
     */
    private void setBackPressed() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Marks that the activity should go to main before going back. The back key is
            // consumed here; other keys continue to other handlers.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // setGoMain is called before goBack so that MainActivity knows to return to its
                // main screen.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    ((MainActivity) getActivity()).setGoMain(true);
                    ((MainActivity) getActivity()).goBack();
                }
                return true;
            }
            return false;
        });
    }

    private void setRefresh(){
        // Marks the reload as a swipe, so getLatestTransactionsItem keeps the circular spinner
        // hidden while the swipe indicator shows.
        viewBinding.swipeContent.setOnRefreshListener(() -> {
            isSwipe = true;
            getLatestTransactionsItem();
        });
        viewBinding.cancel.setOnClickListener(this);

        // When called from onCreateView, setData runs right after this and cancels this timer,
        // starting its own. Only this version pads minutes to two digits, for example "01 : 05".
        if (data.getSecondsLeftToExpire() > 0){
            viewBinding.timeTxt.setVisibility(View.VISIBLE);
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            if (countDownTimer != null)
                countDownTimer.cancel();
            countDownTimer = new CountDownTimer(1000 * data.getSecondsLeftToExpire(), 1000) {
                public void onTick(long millisUntilFinished) {
                    try{
                        viewBinding.timeTxt.setText("" + String.format("%02d : %02d",
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                        viewBinding.progressBar.setProgress((int) ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 360)/ data.getSecondsLeftToExpire()));
                    }catch (Exception ex){
                        viewBinding.timeTxt.setVisibility(View.GONE);
                        viewBinding.progressBar.setVisibility(View.GONE);
                        ex.printStackTrace();
                    }

                }

                public void onFinish() {
                    try {
                        viewBinding.timeTxt.setVisibility(View.GONE);
                        viewBinding.progressBar.setVisibility(View.GONE);
                        data.setStatus("tran_expired");
                        openStatusFragment();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }.start();
        }else {
            viewBinding.timeTxt.setVisibility(View.GONE);
            viewBinding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Takes epoch seconds and multiplies by 1000 for milliseconds. The locale sets only the
     * calendar; the time zone is the device default. Example: 86400 formats as 02/01/1970 00:00:00
     * in UTC.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        return DateFormat.format("dd/MM/yyyy HH:mm:ss", cal).toString();
    }

    /**
     * Asks the server again for the current transaction id. A swipe reload hides the circular
     * spinner and clears isSwipe, so the next plain call shows the spinner again.
     */
    public void getLatestTransactionsItem() {
        IApiService gsonRetrofit = ApiManager.getGsonRetrofit().create(IApiService.class);
        Call<Responce<LatestTransactionsItem>> request = gsonRetrofit.getOffer(data.getTransactionId());
        if (isSwipe){
            viewBinding.progressCircular.setVisibility(View.GONE);
            isSwipe = false;
        }else {
            viewBinding.progressCircular.setVisibility(View.VISIBLE);
        }
        request.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // `data` is replaced only on HTTP 200 with a body and a non-null item. It is
                // rendered only while the fragment is added. Both loading indicators are cleared
                // whatever the outcome.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    data = response.body().getData();
                    if (isAdded())
                        setData();
                }
                viewBinding.swipeContent.setRefreshing(false);
                viewBinding.progressCircular.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                viewBinding.swipeContent.setRefreshing(false);
                viewBinding.progressCircular.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The positive button is labelled cancel and starts cancelBuy; "not now" only closes the
     * dialog.
     */
    public void openDialog(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // Setting Dialog Title
        alertDialog.setTitle(title);
        alertDialog.setIcon(R.drawable.ic_profile_icons);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting Positive "Cancel" Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, LanguageCashe.getText("cancel"), (dialog, which) -> {
            cancelBuy();
            dialog.dismiss();
        });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, LanguageCashe.getText("not_now"), (dialog, which) -> {
            dialog.dismiss();
        });

        // Showing Alert Message
        alertDialog.show();
        // Button colours are set after show, because an AlertDialog creates its buttons only when
        // it is shown.
        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.text_secondary));
    }

    /**
     * Confirming closes the dialog first and then calls confirmTransaction; the negative button
     * only closes it.
     */
    public void openCompleteDialog(String title, String completeMessage) {
        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity()).create();
        // Setting Dialog Title
        alertDialog.setTitle(title);
        alertDialog.setIcon(R.drawable.ic_profile_icons);
        // Setting Dialog Message
        alertDialog.setMessage(completeMessage);

        // Setting Positive Confirm Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, LanguageCashe.getText("confirm_transaction"), (dialog, which) -> {
            dialog.dismiss();
            confirmTransaction();
        });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"), (dialog, which) -> {
            dialog.dismiss();
        });

        // Showing Alert Message
        alertDialog.show();

        // Showing Alert Message
        alertDialog.show();
        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.text_secondary));
    }

    /**
     * Posts the transaction id. On HTTP 200 it pushes the status screen with the current `data`
     * (the response body is not read) and reloads every RecentActivityFragment in the activity.
     * requireActivity throws if the fragment is detached, and that exception is caught.
     */
    public void confirmTransaction() {
        IApiService gson = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest model = new BuyTransferRequest();
        model.setTransactionId(data.getTransactionId());
        viewBinding.progressCircular.setVisibility(View.VISIBLE);
        Call<Responce<LatestTransactionsItem>> buyTransferRespoceCall = gson.buyTransfer(model);
        buyTransferRespoceCall.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                if (response.code() == 200) {
                    try {
                        openStatusFragment();
                        for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()){
                            if (fragment instanceof RecentActivityFragment)
                                ((RecentActivityFragment) fragment).getRecentActivity();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                viewBinding.progressCircular.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                viewBinding.progressCircular.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing when no item is set. Success is judged by the body's isSuccess flag, not by the
     * HTTP code.
     */
    private void cancelBuy(){
        if (data == null)
            return;

        IApiService gson = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest model = new BuyTransferRequest();
        model.setTransactionId(data.getTransactionId());
        viewBinding.progressCircular.setVisibility(View.VISIBLE);
        Call<Responce<BuyTransferRespoce>> buyTransferRespoceCall = gson.transactionCancel(model);
        buyTransferRespoceCall.enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    try {
                        // The status is set to canceled locally before the push, so the status
                        // screen shows the cancel without another fetch.
                        data.setStatus("tran_canceled");
                        openStatusFragment();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                viewBinding.progressCircular.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
                viewBinding.progressCircular.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Each copy button copies one field of the bank account shown in the bank card.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.copy_bank_name) {
            copyText(data.getBankAccount().getBankName());
        } else if (id == R.id.copy_bank_account_name) {
            copyText(data.getBankAccount().getCardHolderName());
        } else if (id == R.id.copy_bank_number) {
            copyText(data.getBankAccount().getCardNumber());
        }
    }

    /**
     * Puts the text on the clipboard as plain text under a fixed label, then shows a localized
     * toast.
     */
    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), LanguageCashe.getText("text_copied"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the current item and sell flag to a new status screen. It is added over
     * content_frame, so this fragment stays underneath and back returns to it.
     */
    private void openStatusFragment(){
        StatusInfoFragment statusInfoFragment = new StatusInfoFragment();
        statusInfoFragment.setData(data);
        statusInfoFragment.setSell(isSell);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content_frame, statusInfoFragment).addToBackStack("status");
        // commitAllowingStateLoss lets this run from network and timer callbacks after state is
        // saved, but then the transaction can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
