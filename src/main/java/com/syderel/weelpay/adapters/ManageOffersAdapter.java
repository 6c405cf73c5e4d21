/*
 * Shows a list of offer transactions in a RecyclerView, one card per SubOfferItem, and lets the
 * user act on each one through buttons that appear only for the action strings that item carries.
 * onBindViewHolder drives everything: it resets the recycled card, colours it by status, starts a
 * per-card countdown, and wires each listed action to a dialog, a fragment or a Retrofit call. The
 * network helpers take a Runnable that edits the item in memory, and notifyDataSetChanged then
 * rebinds every card through the same logic, so the edit shows. The host activity is cast to
 * MainActivity when confirming transfers and when opening the bank form.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.fragments.BankAccountDetailFragment;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BankAdded;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SubOfferItem;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageOffersAdapter extends RecyclerView.Adapter<ManageOffersAdapter.ItemHolder> {
    /**
     * Backing list for the cards; addItems appends to this same list object, while setItems swaps
     * in a different one.
     */
    private List<SubOfferItem> items;
    private Activity context;
    /**
     * Optional listener, null until setBankAdded is called; it is read only when the bank form
     * reports success, so it may be set after binding.
     */
    private BankAdded bankAdded;

    /**
     * Dialogs are built on this activity, and some paths cast it to MainActivity.
     */
    public ManageOffersAdapter(List<SubOfferItem> items, Activity context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Appends to the current list instead of replacing it, so the list must be non-null here; the
     * full notify then rebinds every card.
     */
    public void addItems(List<SubOfferItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Null is accepted here, because getItemCount reports zero for it.
     */
    public void setItems(List<SubOfferItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setBankAdded(BankAdded bankAdded) {
        this.bankAdded = bankAdded;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_detail_item, parent, false);
        return new ManageOffersAdapter.ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The done date arrives in seconds and getDate turns it into day/month/year text.
        holder.date.setText(getDate(this.items.get(position).getDoneDate()));
        // Amount text is the currency symbol, one space, then the amount as AppSettings.setAmount
        // formats it.
        holder.amount.setText(items.get(position).getCurrencySymbol() + " " + AppSettings.setAmount(items.get(position).getAmount()));
        holder.number.setText(items.get(position).getRequesterPhone());
        holder.transaction.setText(LanguageCashe.getText("transaction"));
        holder.mobile.setText(LanguageCashe.getText("mobile_number"));
        holder.transfered.setText(LanguageCashe.getText("transferred"));
        holder.bankAccountDatail.setText(LanguageCashe.getText("send_bank_account_detail"));
        // Holders are recycled, so every action button starts hidden; the loop below makes visible
        // only the actions listed for this item, and a card never keeps a button from the item it
        // showed before.
        holder.showBank.setVisibility(View.GONE);
        holder.bankAccountDatail.setVisibility(View.GONE);
        holder.confirm.setVisibility(View.GONE);
        holder.transfered.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.GONE);
        holder.cancel.setText(LanguageCashe.getText("cancel"));
        holder.confirm.setText(LanguageCashe.getText("confirm"));
        // The raw status string is also the translation key, and the switch below picks the colour
        // for both the text and the dot; statuses outside these five cases get no colour change
        // here.
        holder.status.setText(LanguageCashe.getText(items.get(position).getStatus()));

        switch (items.get(position).getStatus()) {
            case "tran_pending":
                holder.status.setTextColor(context.getResources().getColor(R.color.recent_yellow));
                holder.dot.setBackgroundColor(context.getResources().getColor(R.color.recent_yellow));
                break;
            case "tran_transferred":
                holder.status.setTextColor(context.getResources().getColor(R.color.teal_700));
                holder.dot.setBackgroundColor(context.getResources().getColor(R.color.teal_700));
                break;
            case "tran_completed":
                holder.status.setTextColor(context.getResources().getColor(R.color.recent_green));
                holder.dot.setBackgroundColor(context.getResources().getColor(R.color.recent_green));
                break;
            case "tran_canceled":
                holder.status.setTextColor(context.getResources().getColor(R.color.red_main));
                holder.dot.setBackgroundColor(context.getResources().getColor(R.color.red_main));

                break;
            case "tran_expired":
                holder.status.setTextColor(context.getResources().getColor(R.color.main_text_color));
                holder.dot.setBackgroundColor(context.getResources().getColor(R.color.main_text_color));

                break;
        }

        // Countdown until the offer expires; progress is drawn as degrees of a full circle
        if (holder.timer != null) {
            // A recycled holder may still be running the timer of the item it showed before; that
            // timer is stopped first so it cannot keep writing into this card's views.
            holder.timer.cancel();
            holder.timer = null;
        }
        if (items.get(position).getSecondsLeftToExpire() > 0) {

            holder.time.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            final long totalSeconds = items.get(position).getSecondsLeftToExpire();
            // Counts down in one-second ticks over the item's seconds converted to milliseconds,
            // so each rebind starts from the value stored on the item.
            holder.timer = new CountDownTimer(1000 * items.get(position).getSecondsLeftToExpire(), 1000) {
                public void onTick(long millisUntilFinished) {
                    try {
                        // Shows whole minutes, then two-digit remaining seconds: 125000 ms gives 2
                        // minutes and 125 - 120 = 5 seconds, shown as 2 : 05.
                        holder.time.setText("" + String.format("%d : %02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        // Maps the time left onto 0..360 degrees of the ring. The divisor is the
                        // item's seconds captured when the timer starts. For example, 45 s
                        // left of 90 gives 180.
                        long progress = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 360 / totalSeconds;
                        holder.progressBar.setProgress(progress);
                    } catch (Exception e) {
                        // An error while updating the views is only printed, and the next tick
                        // tries again.
                        e.printStackTrace();
                    }
                }

                public void onFinish() {
                    this.cancel();
                    // When the countdown ends, the ring and the time text are hidden.
                    holder.time.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                }
            };
            holder.timer.start();
        } else {
            // With no time left the ring and the text stay hidden, and no timer is created.
            holder.time.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }

        holder.type.setText(LanguageCashe.getText(items.get(position).getType()));
        // Null or empty actions leave every button hidden after the reset above.
        if (items.get(position).getActions() != null && items.get(position).getActions().size() > 0) {

            for (String action : items.get(position).getActions()) {
                if (action.equals("confirm.bankaccount.transfer")) {
                    holder.confirm.setVisibility(View.VISIBLE);
                    // The enabling rule depends on the partner_id string resource. For partner 2
                    // the confirm button is live while the transaction is pending, under either
                    // status spelling. For any other partner it is live only after the transaction
                    // is marked transferred. Otherwise it shows at half opacity and is disabled.
                    if (context.getResources().getString(R.string.partner_id).equals("2")) {
                        if (items.get(position).getStatus().equals("tran_pending") || items.get(position).getStatus().equals("pending_transaction")) {
                            holder.confirm.setEnabled(true);
                            holder.confirm.setAlpha(1f);
                        } else {
                            holder.confirm.setEnabled(false);
                            holder.confirm.setAlpha(.5f);
                        }
                    } else if (items.get(position).getStatus().equals("tran_transferred")) {
                        holder.confirm.setEnabled(true);
                        holder.confirm.setAlpha(1f);
                    } else {
                        holder.confirm.setEnabled(false);
                        holder.confirm.setAlpha(.5f);
                    }
                    // The listener is attached even when the button is disabled; a disabled button
                    // does not deliver clicks, so only the enabled case reaches the dialog.
                    holder.confirm.setOnClickListener(v -> {
                        showConfirmationDialog(position);
                    });
                }
                if (action.equals("cancel")) {
                    holder.cancel.setVisibility(View.VISIBLE);
                    // The item is changed locally once the server has cancelled it. Empty actions
                    // and zero seconds make the rebind hide the buttons and the countdown.
                    holder.cancel.setOnClickListener(v -> cancel(items.get(position).getTransactionId(), () -> {
                        items.get(position).setActions(null);
                        holder.time.setVisibility(View.GONE);
                        holder.bankAccountDatail.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        items.get(position).setActions(new ArrayList<>());
                        items.get(position).setSecondsLeftToExpire(0);
                        notifyDataSetChanged();
                    }));
                }
                if (action.equals("bankaccount.transfer")) {
                    holder.transfered.setVisibility(View.VISIBLE);
                    holder.transfered.setText(LanguageCashe.getText("bankaccount.transfer"));
                    // Once the server has recorded the transfer, marks the item transferred
                    // locally, clears its actions and stops its countdown.
                    holder.transfered.setOnClickListener(v -> transferBuy(items.get(position).getTransactionId(), () -> {
                        holder.time.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.GONE);
                        items.get(position).setStatus("tran_transferred");
                        items.get(position).setActions(new ArrayList<>());
                        items.get(position).setSecondsLeftToExpire(0);
                        notifyDataSetChanged();
                    }));
                }
                if (action.equals("show.bankaccount.details")) {
                    holder.showBank.setVisibility(View.VISIBLE);
                    holder.showBank.setText(LanguageCashe.getText(action) + ">");

                    holder.showBank.setOnClickListener(v -> {
                        // Types containing "sell" get the read-only bank details dialog; every
                        // other type gets the popup with copy buttons.
                        if (items.get(position).getType().contains("sell")) {
                            showBankDeatialsDialog(items.get(position));
                        } else showBankDialog(items.get(position));
                    });
                }

                if (action.equals("send.bankaccount")) {
                    holder.bankAccountDatail.setVisibility(View.VISIBLE);

                    holder.bankAccountDatail.setOnClickListener(v -> {
                        // Opens the form where the user enters bank account details for this
                        // transaction.
                        openAddBankInfoFragment(items.get(position).getTransactionId());
                    });
                }
            }
        }

    }

    /**
     * Read-only view of the bank name, card holder and card number stored on the item, with all
     * labels taken from LanguageCashe.
     */
    public void showBankDeatialsDialog(SubOfferItem item) {
        try {
            final Dialog dialog = new Dialog(context);
            // The window background is made transparent so only the layout's own shape shows
            // around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window feature has to be requested before setContentView, because Android
            // rejects feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and outside taps leave it open; only OK dismisses
            // it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.bank_details_dialog);
            TextView title = dialog.findViewById(R.id.title);
            TextView bank_name_title = dialog.findViewById(R.id.bank_name_title);
            TextView bank_name = dialog.findViewById(R.id.bank_name);
            TextView holder_name_title = dialog.findViewById(R.id.holder_name_title);
            TextView holder_name = dialog.findViewById(R.id.holder_name);
            TextView bank_account_title = dialog.findViewById(R.id.bank_account_title);
            TextView bank_account = dialog.findViewById(R.id.bank_account);
            TextView ok = dialog.findViewById(R.id.txt_ok);

            title.setText(LanguageCashe.getText("bank_details"));
            bank_name_title.setText(LanguageCashe.getText("account_name"));
            bank_name.setText(item.getBankName());
            holder_name_title.setText(LanguageCashe.getText("bank_account_name"));
            holder_name.setText(item.getCardHolderName());
            bank_account_title.setText(LanguageCashe.getText("bank_account_number"));
            bank_account.setText(item.getCardNumber());
            ok.setText(LanguageCashe.getText("ok"));


            ok.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception e) {
            // Any error while building or showing the dialog is printed, and the dialog is not
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * Sends the transfer request for one transaction, and runs onTransferred once the server has
     * accepted it.
     */
    private void transferBuy(int transactionId, Runnable onTransferred) {

        // A fresh service proxy is created from the shared Gson Retrofit instance on each call.
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transactionId);
        Call<Responce<LatestTransactionsItem>> call = apiService.buyTransfer(request);
        call.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // Both outcomes go through ApiManager.onReply, the failure with a null body, so
                // the same code decides whether onTransferred runs.
                ApiManager.onReply(context, response.body(), onTransferred);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                t.printStackTrace();
                ApiManager.onReply(context, null, onTransferred);
            }
        });
    }

    /**
     * Asks before confirming a transfer. On OK MainActivity performs the confirmation, and once the
     * server has accepted it the item loses its actions and countdown. The context must be a
     * MainActivity, or the cast throws.
     */
    public void showConfirmationDialog(int position) {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the biometric info layout; its fingerprint image is hidden so only the title, the
        // message and the two buttons show.
        dialog.setContentView(R.layout.biometric_info_dialog);

        TextView title = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(R.id.message);
        TextView ok = dialog.findViewById(R.id.txt_ok);
        ImageView ivFinger = dialog.findViewById(R.id.iv_biometric);
        ivFinger.setVisibility(View.GONE);
        TextView cancel = dialog.findViewById(R.id.txt_cancel);

        title.setText(LanguageCashe.getText("transfer_complete_title"));
        message.setText(LanguageCashe.getText("transfer_complete_message"));
        cancel.setText(LanguageCashe.getText("cancel"));
        ok.setText(LanguageCashe.getText("confirm_transaction"));

        ok.setOnClickListener(v -> {
            // The dialog closes before the request starts, so a second tap cannot reach this
            // listener.
            dialog.dismiss();

            MainActivity mainActivity = (MainActivity) context;
            // The position captured when the card was bound selects both the transaction to
            // confirm and the item edited afterwards.
            mainActivity.confirmTransaction(items.get(position).getTransactionId(), () -> {
                items.get(position).setClicked(true);
                items.get(position).setSecondsLeftToExpire(0);
                items.get(position).setClicked(true);


                items.get(position).setActions(new ArrayList<>());

                notifyDataSetChanged();
            });
        });

        // Cancel only closes the dialog; no request is sent.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Asks the server for the transaction's bank details but uses only the seconds left from the
     * reply. On HTTP 200 with a successful body that carries data, the item's countdown value is
     * replaced, and the rebind restarts its timer from that value. Any other reply, and any
     * network failure, leave the item unchanged.
     */
    public void showBankDetails(int transactionId, int position) {

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transactionId);
        Call<Responce<LatestTransactionsItem>> call = apiService.showBankDetails(request);
        call.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                if (response.code() == 200) {
                    try {
                        // The null checks come before getData, and the try block catches anything
                        // else thrown while reading the reply or updating the item.
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {

                            items.get(position).setSecondsLeftToExpire(response.body().getData().getSecondsLeftToExpire());
                            notifyDataSetChanged();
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
     * Buyer-side view of the item's bank details. Each value can be copied on its own, and the
     * dialog is cancelable, so back or an outside tap closes it.
     */
    public void showBankDialog(SubOfferItem item) {
        Dialog dialog = new Dialog(this.context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.bank_detail_popup);

        TextView username_txt = dialog.findViewById(R.id.username_txt);
        TextView bankname_txt = dialog.findViewById(R.id.bankname_txt);
        TextView number_txt = dialog.findViewById(R.id.number_txt);

        TextView name_copy = dialog.findViewById(R.id.name_copy);
        TextView bank_name_copy = dialog.findViewById(R.id.bank_name_copy);
        TextView number_copy = dialog.findViewById(R.id.number_copy);

        username_txt.setText(item.getBankName());
        bankname_txt.setText(item.getCardHolderName());
        number_txt.setText(item.getCardNumber());


        name_copy.setText(LanguageCashe.getText("copy"));
        bank_name_copy.setText(LanguageCashe.getText("copy"));
        number_copy.setText(LanguageCashe.getText("copy"));

        // Each copy button copies the value shown in the text view declared in the same order
        // above it.
        name_copy.setOnClickListener(v -> {
            copyText(item.getBankName());
        });

        bank_name_copy.setOnClickListener(v -> {
            copyText(item.getCardHolderName());
        });

        number_copy.setOnClickListener(v -> {
            copyText(item.getCardNumber());
        });

        dialog.show();
    }

    /**
     * Puts the text on the system clipboard as plain text under a fixed label, replacing what was
     * there, and confirms with a short toast whose text is not translated.
     */
    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(context, "Text copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the cancel request, and runs onCanceled once the server has accepted it.
     */
    private void cancel(int transactionId, Runnable onCanceled) {

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transactionId);
        Call<Responce<BuyTransferRespoce>> call = apiService.transactionCancel(request);
        call.enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                ApiManager.onReply(context, response.body(), onCanceled);
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
                ApiManager.onReply(context, null, onCanceled);
            }
        });
    }

    /**
     * The time is in seconds and is multiplied by 1000 for Calendar; Calendar.getInstance uses the
     * device's default time zone, so the day shown follows local time.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000);
        String date = DateFormat.format("dd/MM/yyyy", cal).toString();
        return date;
    }
    /**
     * The fragment's callback reads bankAdded when it fires, not when the fragment is created, so
     * a listener set later still receives it and a missing one is skipped.
     */
    private void openAddBankInfoFragment(int transactionId) {

        BankAccountDetailFragment bankAccountDetailFragment = new BankAccountDetailFragment();
        bankAccountDetailFragment.setTransactionId(transactionId);
        bankAccountDetailFragment.setBankAdded(() -> {
            if (ManageOffersAdapter.this.bankAdded != null) {
                bankAdded.bankAdded();
            }
        });
        // Adds the form over content_frame rather than replacing it, and puts it on the back stack
        // so back returns to this list; commitAllowingStateLoss commits even after the activity
        // has saved its state, and then the transaction may be lost if that state is restored.
        FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, bankAccountDetailFragment).addToBackStack("status");
        transaction.commitAllowingStateLoss();
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no cards instead of failing.
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up every view once per inflated row, so binding does no findViewById calls. It also
     * owns the card's countdown timer, which lives as long as the holder and is replaced on each
     * bind.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        private TextView date, amount, status, number, type, transaction, time, mobile;
        private Button transfered, cancel, confirm, bankAccountDatail;
        private TextView  showBank;
        private FrameLayout dot;
        private CircularProgressBar progressBar;
        /**
         * Null while no countdown is running for this card; onBindViewHolder cancels it and clears
         * it before binding new data.
         */
        private CountDownTimer timer;
        private ImageView icArrow;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.offer_amount);
            mobile = itemView.findViewById(R.id.txt_mobile);
            status = itemView.findViewById(R.id.txt_sell_buy);
            number = itemView.findViewById(R.id.txt_number);
            date = itemView.findViewById(R.id.txt_date);
            time = itemView.findViewById(R.id.time_txt);
            type = itemView.findViewById(R.id.txt_1);
            transaction = itemView.findViewById(R.id.txt_transaction);
            transfered = itemView.findViewById(R.id.btn_transfered);
            cancel = itemView.findViewById(R.id.cancel);
            confirm = itemView.findViewById(R.id.confirm);
            showBank = itemView.findViewById(R.id.show_bank);
            dot = itemView.findViewById(R.id.circle_dot);
            progressBar = itemView.findViewById(R.id.progress_bar);
            bankAccountDatail = itemView.findViewById(R.id.btn_bank_account_datail);
            icArrow = itemView.findViewById(R.id.ic_arrow);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
