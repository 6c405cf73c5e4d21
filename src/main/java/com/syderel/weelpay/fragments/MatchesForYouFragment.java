/*
 * Displays a matched transaction for the user to act on, in either a buy flow or a sell flow
 * chosen by isSell, and drives it through Retrofit calls. The host sets data, sellApplyRespoce and
 * the flow flag before the view is built. onCreateView then binds the views and fills them,
 * refetching the transaction by id when it lacks a requester phone. In the buy flow a countdown
 * runs until expiry, after which an expiry or status screen is pushed and any recent-activity
 * lists are refreshed. Confirm and cancel buttons call the buy or sell endpoints, and success
 * moves to a follow-up fragment or back.
 */
package com.syderel.weelpay.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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
import com.syderel.weelpay.models.SellApplyRespoce;
import com.bumptech.glide.Glide;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every tappable view it binds, so all taps go through onClick and
 * are told apart by view id.
 */
public class MatchesForYouFragment extends Fragment implements View.OnClickListener {

    private TextView nameCopy, numberCopy, cancel,amount,name, number,foundDescription, support, txt1, txt2, timer, header,bankNameCopy,bankName;
    private ImageView imageView;
    private Button next;
    /**
     * Set only by startTimer, which runs in the buy flow. It is cancelled after a successful buy
     * transfer or cancel, before the done screen opens, and in onDestroyView.
     */
    private CountDownTimer countDownTimer;
    private ProgressBar progressBar;
    /**
     * Selects the sell flow, where confirm and cancel use sellApplyRespoce and no user details or
     * timer are shown. Otherwise the buy flow runs on data, but data is read in both flows.
     */
    private boolean isSell;
    private Call<Responce<LatestTransactionsItem>> request=null;
    /**
     * The transaction on screen; getLatestTransactionsItem may replace it with a fresh copy from
     * the server.
     */
    private LatestTransactionsItem data;
    /**
     * Supplies the transaction id for the sell confirm and cancel calls; when it is null, both
     * sell actions do nothing.
     */
    private SellApplyRespoce sellApplyRespoce;
    private FrameLayout line;
    private boolean isPending;

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public void setSellApplyRespoce(SellApplyRespoce sellApplyRespoce) {
        this.sellApplyRespoce = sellApplyRespoce;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Must be called before the view is created, because initViews ends by reading this item
     * without a null check.
     */
    public void setData(LatestTransactionsItem data) {
        this.data = data;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    /**
     * Fills the screen only after every view is found, because setData writes into the views bound
     * here.
     */
    private void initViews(View view) {
        header = view.findViewById(R.id.title);
        timer = view.findViewById(R.id.timer);
        progressBar = view.findViewById(R.id.progress_circular);
        imageView = view.findViewById(R.id.profile_image);
        amount = view.findViewById(R.id.cash);
        line = view.findViewById(R.id.line_2);
        foundDescription = view.findViewById(R.id.found_description);
        name = view.findViewById(R.id.username_txt);
        nameCopy = view.findViewById(R.id.name_copy);
        number = view.findViewById(R.id.number_txt);
        numberCopy = view.findViewById(R.id.number_copy);
        txt1 = view.findViewById(R.id.txt_1);
        support = view.findViewById(R.id.txt_support);
        cancel = view.findViewById(R.id.cancel);
        txt2 = view.findViewById(R.id.txt_2);
        bankName = view.findViewById(R.id.bankname_txt);

        nameCopy.setOnClickListener(this::onClick);
        numberCopy.setOnClickListener(this::onClick);
        bankNameCopy = view.findViewById(R.id.bank_name_copy);
        bankNameCopy.setOnClickListener(this::onClick);

        support.setOnClickListener(this::onClick);
        next = view.findViewById(R.id.money_transfer);
        next.setOnClickListener(this::onClick);
        cancel.setOnClickListener(this::onClick);
        setData();
    }

    /**
     * A non-null requester phone means the item is complete enough to show. Otherwise the item is
     * fetched again by transaction id, and this method runs again on the result if it has a
     * requester phone.
     */
    private void setData() {
        if (data.getRequesterPhone() != null) {
            // User and bank details and the countdown are set only in the buy flow; the sell flow
            // gets the texts alone.
            if (!isSell) {
                setUserData();
            }
            setTexts();
        } else getLatestTransactionsItem();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key listener needs getView(), which is non-null only once onCreateView has returned,
        // so it is installed here rather than in initViews.
        setBackPressed();
        // The activity's disconnect timer is stopped while this screen is shown and reset again in
        // onPause.
        try {
            ((MainActivity) getActivity()).stopDisconnectTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) getActivity()).resetDisconnectTimer();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so onFinish does not fire after the views are gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroyView();
    }

    private void setUserData() {
        if (data == null) return;
        // A failure while reading nested fields, such as a missing bank account, is logged and
        // leaves the remaining views unfilled.
        try {
            name.setText(data.getBankAccount().getBankName());
            bankName.setText(data.getBankAccount().getCardHolderName());
            number.setText(data.getBankAccount().getCardNumber());
            if (data.getImageUrl() != null)
                Glide.with(getActivity().getBaseContext()).load(data.getImageUrl()).circleCrop().into(imageView);
            amount.setText(data.getCurrencySymbol()+ AppSettings.setAmount(data.getAmount()));
            // Two seconds are added to the server's remaining time before converting to
            // milliseconds; for example 58 seconds left gives (58 + 2) * 1000 = 60000 ms, which
            // the first tick shows as 1 : 00.
            startTimer((data.getSecondsLeftToExpire() + 2) * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRecentItems() {
        // Asks each RecentActivityFragment held by the activity's fragment manager to reload its
        // list after the transaction expires.
        final List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fr : fragments) {
            if (fr instanceof RecentActivityFragment) {
                ((RecentActivityFragment) fr).getRecentActivity();
            }
        }
    }
    private void setBackPressed() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Both the down and up events of the back key are consumed, but the action runs only
            // on ACTION_UP, so one press navigates back once.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    ((MainActivity) requireActivity()).setGoMain(true);
                    ((MainActivity) getActivity()).goBack();
                }
                return true;
            }
            // Returning false lets other key events keep going to other handlers.
            return false;
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.matches_for_you, container, false);
        initViews(view);
        return view;
    }

    private void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", text);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(getActivity(), LanguageCashe.getText("text_copied"), Toast.LENGTH_SHORT).show();
    }

    private void setTexts() {
        // Texts are replaced only when at least one of the three language maps is loaded;
        // otherwise the layout's own strings stay.
        if (!LanguageCashe.getTextMapKo().isEmpty() ||
                !LanguageCashe.getTextMapEng().isEmpty() ||
                !LanguageCashe.getTextMapEs().isEmpty()) {
            support.setText(LanguageCashe.getText("contact_support"));
            numberCopy.setText(LanguageCashe.getText("copy"));
            bankNameCopy.setText(LanguageCashe.getText("copy"));
            header.setText(LanguageCashe.getText("matches_for_you"));
            nameCopy.setText(LanguageCashe.getText("copy"));
            if (isSell) {
                txt1.setText(LanguageCashe.getText("contact_support_description"));
                next.setText(LanguageCashe.getText("confirm"));
                cancel.setText(LanguageCashe.getText("cancel"));
                txt2.setText(LanguageCashe.getText("TBD"));
            } else {
                txt1.setText(LanguageCashe.getText("contact_support_description"));
                txt2.setText(LanguageCashe.getText("click_confirmation"));
                next.setText(LanguageCashe.getText("money_transferred"));
                cancel.setText(LanguageCashe.getText("cancel"));
                // The first % gets the currency symbol and formatted amount, and every remaining %
                // gets the user name. quoteReplacement is needed because replaceFirst treats $ and
                // backslash in the replacement specially, so a symbol such as $ would otherwise be
                // misread as a group reference. For example, "Buy % from %" with symbol $ and
                // amount 10 becomes "Buy $10 from " followed by the user name.
                String description = LanguageCashe.getText("you_can_buy")
                        .replaceFirst("%",
                                Matcher.quoteReplacement(data.getCurrencySymbol() + AppSettings.setAmount(data.getAmount())))
                        .replace("%", data.getUserName());
                foundDescription.setText(description);
            }
        }
    }


    private void transferBuy() {
        if (data == null) return;
        // The spinner is hidden again on every outcome: success, an error body and a network
        // failure.
        progressBar.setVisibility(View.VISIBLE);
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest transferRequest = new BuyTransferRequest();
        transferRequest.setTransactionId(data.getTransactionId());
        iApiService.buyTransfer(transferRequest).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    try {
                        // The partner_id string resource selects the pending screen: "2" opens the
                        // Hola variant, and any other value opens the generic one.
                        if (requireActivity().getResources().getString(R.string.partner_id).equals("2"))
                            openHolaPanedingFlowFragment(response.body().getData().getType(),response.body().getData().getTransactionId(),response.body().getData());
                        else  openPanedingFlowFragment(response.body().getData().getType(),response.body().getData().getTransactionId(),response.body().getData());
                        // The countdown is cancelled once the pending screen is pushed, so no
                        // expiry screen lands on top of it; the activity then reloads balances.
                        if (countDownTimer != null) countDownTimer.cancel();
                        ((MainActivity) requireActivity()).getBalances();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Asks the user to confirm the buy transfer; only the positive button starts transferBuy.
     */
    public void openCompleteDialog(String title, String text) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(title);
        alertDialog.setIcon(R.drawable.ic_profile_icons);
        alertDialog.setMessage(text);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, LanguageCashe.getText("confirm"),
                (dialog, which) -> {
                    dialog.dismiss();
                    transferBuy();
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"),
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();

        // getButton returns the buttons only after show() has built the dialog, so the colouring
        // has to come after show().
        final Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setTextColor(getResources().getColor(R.color.teal_700));
        final Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setTextColor(getResources().getColor(R.color.text_secondary));

    }

    /**
     * Pushes the pending-transaction screen in content_frame as a buy of type buy_emoney. add
     * keeps this fragment beneath it, and commitAllowingStateLoss lets the commit run from a
     * network callback after state has been saved.
     */
    private void openPanedingFlowFragment(String type, int transactionId, LatestTransactionsItem item) {
        try {
            PendingFlowTransactionFragment fragment= new PendingFlowTransactionFragment();
            fragment.setSell(false);
            fragment.setType("buy_emoney");
            fragment.setTransactionId(transactionId);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_frame, fragment).addToBackStack("done");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as openPanedingFlowFragment, but it opens the Hola pending screen.
     */
    private void openHolaPanedingFlowFragment(String type, int transactionId, LatestTransactionsItem item) {
        try {
            HolaPendingTransactionFragment fragment= new HolaPendingTransactionFragment();
            fragment.setSell(false);
            fragment.setType("buy_emoney");
            fragment.setTransactionId(transactionId);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_frame, fragment).addToBackStack("done");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms the sell with the id from sellApplyRespoce, without the spinner or the confirmation
     * dialog the buy flow uses. On success the done screen opens before balances are reloaded.
     */
    private void transferSell() {
        if (sellApplyRespoce==null)return;
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest transferRequest = new BuyTransferRequest();
        transferRequest.setTransactionId(sellApplyRespoce.getTransactionId());
        iApiService.sellTransfer(transferRequest).enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    openBuyDoneFragment();
                    try {
                        ((MainActivity) getActivity()).getBalances();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    private void openBuyDoneFragment() {
        // the timer is only started in the buy flow
        if (countDownTimer != null) countDownTimer.cancel();
        BuyDoneFragment fragment = new BuyDoneFragment();
        fragment.setSell(false);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_frame, fragment).addToBackStack("buy_done");
        ft.commitAllowingStateLoss();
    }

    /**
     * Cancels the buy for data's transaction id; on success the countdown stops and the activity
     * goes back. An unsuccessful body or a network failure only hides the spinner, with no
     * message.
     */
    private void cancelBuy() {
        if (data==null)return;
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest transferRequest = new BuyTransferRequest();
        transferRequest.setTransactionId(data.getTransactionId());
        progressBar.setVisibility(View.VISIBLE);
        iApiService.transactionCancel(transferRequest).enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                if (response.body()!=null && response.body().isSuccess()) {
                    if (countDownTimer != null) countDownTimer.cancel();
                    try {
                        ((MainActivity) getActivity()).goBack();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     *
     * @param time milliseconds until the timer finishes
     */
    private void startTimer(int time) {
        timer.setVisibility(View.VISIBLE);
        // Ticks every second and formats the remaining time as minutes : two-digit seconds; for
        // example 95000 ms gives 1 minute and 95 - 60 = 35 seconds, shown as 1 : 35.
        countDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                timer.setText("" + String.format("%d : %02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            public void onFinish() {
                // The timer can finish after the fragment is detached, so it returns early instead
                // of touching views or the activity.
                if (!isAdded()) return;
                timer.setVisibility(View.GONE);
                // The WeelPay build shows the expiry screen, which also receives sellApplyRespoce;
                // other builds show the status screen.
                if (AppSettings.isWeelPay(getActivity())) openExpireFragment();
                else openStatusFragment();
                updateRecentItems();
            }

        }.start();
    }

    private void openExpireFragment() {
        try {
            ExpireFragment fragment = new ExpireFragment();
            fragment.setSell(isSell);
            fragment.setData(data);
            fragment.setSellApplyRespoce(sellApplyRespoce);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_frame, fragment).addToBackStack("expire");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openStatusFragment() {
        // requireActivity throws once the fragment is detached, so the push happens only while it
        // is added.
        if (isAdded()) {
            StatusInfoFragment fragment = new StatusInfoFragment();
            fragment.setSell(isSell);
            fragment.setData(data);
            FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_frame, fragment).addToBackStack("status");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Cancels the sell for sellApplyRespoce's id and goes back on success; a failure is only
     * logged.
     */
    private void cancelSell() {
        if (sellApplyRespoce==null)return;
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest transferRequest = new BuyTransferRequest();
        transferRequest.setTransactionId(sellApplyRespoce.getTransactionId());
        iApiService.sellCancel(transferRequest).enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                if (response.body()!=null && response.body().isSuccess()) ((MainActivity) getActivity()).goBack();
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            if (isSell) cancelSell();
            else cancelBuy();
        } else if (id == R.id.money_transfer) {
            if (isSell) transferSell();
            else openCompleteDialog(LanguageCashe.getText("attention"), LanguageCashe.getText("transfer_complete_message"));
        } else if (id == R.id.txt_support) {
            // Opens the in-app chat with group "0" for the WeelPay build and "1" otherwise, and
            // passes the cached user's name as the visitor name.
            Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
            if (AppSettings.isWeelPay(requireActivity()))
                intent.putExtra("KEY_GROUP_ID", "0");
            else intent.putExtra("KEY_GROUP_ID", "1");
            intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
            intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
            startActivity(intent);
        } else if (id == R.id.bank_name_copy) {
            // Each copy button copies whatever text its paired view currently shows, as written by
            // setUserData.
            copyText(bankName.getText().toString());
        } else if (id == R.id.number_copy) {
            copyText(number.getText().toString());
        } else if (id == R.id.name_copy) {
            copyText(name.getText().toString());
        }
    }

    /**
     * Refetches the offer by data's transaction id. data is replaced only on HTTP 200 with a
     * non-null payload, and setData reruns only if the fragment is still added and the new item
     * has a requester phone, so an incomplete answer does not start another fetch.
     */
    public void getLatestTransactionsItem() {
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        iApiService.getOffer(data.getTransactionId()).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(@NonNull Call<Responce<LatestTransactionsItem>> call, @NonNull Response<Responce<LatestTransactionsItem>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    data = response.body().getData();
                    if (isAdded() && data.getRequesterPhone() != null) setData();
                }
            }

            // A network failure is ignored, and the screen stays as it was.
            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
            }
        });
    }

}
