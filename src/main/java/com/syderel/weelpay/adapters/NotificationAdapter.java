/*
 * Shows the user's notifications as cards in a RecyclerView, and sends the server requests behind
 * each card's buttons. onBindViewHolder first resets a recycled holder, then fills it from one
 * NotificationData: icon, amount, status colour, a countdown while the offer has seconds left, and
 * buttons for each action string the server sent. Button clicks go through Retrofit calls
 * (transfer, cancel, bank details, confirm via MainActivity). When the server accepts, a callback
 * edits the same item in the shared list and calls notifyDataSetChanged, so the card is redrawn
 * from the new state. Unread rows are sent to the server as read when they are bound, and section
 * headers come from two position fields kept across binds.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.activitys.LoginActivity;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.CurrencyCashe;
import com.syderel.weelpay.helpers.HolderCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StatusCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.NotificationData;
import com.syderel.weelpay.models.NotificationSetReadRequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SuccessAddresponce;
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

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CardHolder> {
    /**
     * The caller's list itself, not a copy; addItems and the action callbacks change it in place,
     * and every bind reads from it by position.
     */
    private List<NotificationData> items;
    private Activity context;
    /**
     * These flags and the two positions below stay set for the adapter's life, so each section
     * header is given to one row only.
     */
    private boolean isEarlierShown;
    private boolean isUnreadShown;

    /**
     * -1 means no row holds the "unread" header yet; once a row takes it, that position keeps the
     * header on every later bind.
     */
    private int unreadPosition = -1;
    private int earlierPosition = -1;


    public NotificationAdapter(List<NotificationData> items, Activity context) {
        this.items = items;
        this.context = context;

    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new NotificationAdapter.CardHolder(v);
    }

    /**
     * Appends to the shared list and redraws every row, so headers and timers are worked out again
     * for old rows too.
     */
    public void addItems(List<NotificationData> list) {
        items.addAll(list);
        this.notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.CardHolder holder, int position) {
        // Holders are recycled, so every optional button is hidden first; the action loop below
        // shows only the ones this item asks for.
        holder.showBank.setVisibility(View.GONE);
        holder.confirm.setVisibility(View.GONE);
        holder.support.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.GONE);
        holder.logOut.setVisibility(View.GONE);
        holder.transfered.setVisibility(View.GONE);
        holder.cancel.setText(LanguageCashe.getText("cancel"));
        holder.confirm.setText(LanguageCashe.getText("confirm"));
        holder.numberTxt.setText(LanguageCashe.getText("mobile_number"));
        holder.statusTxt.setText(LanguageCashe.getText("status"));
        holder.amountTxt.setText(LanguageCashe.getText("amount"));
        holder.logOut.setText(LanguageCashe.getText("logout"));
        // The ">" is added after the translated label, whatever language is active.
        holder.showBank.setText(LanguageCashe.getText("show_bank_details") + ">");

        holder.date.setText(getDate(items.get(position).getNotificationDate()));
        holder.icTxt.setText(LanguageCashe.getText(items.get(position).getType()));

        // The checks run in order and the first match wins: a type containing both "from" and "to"
        // gets the receive icon, and a type matching none falls back to the buy icon.
        if (items.get(position).getType().toLowerCase().contains("buy")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_buy_grey));
        } else if (items.get(position).getType().toLowerCase().contains("sell")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sell_grey));
        } else if (items.get(position).getType().toLowerCase().contains("from")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_directtransferreceive_grey));
        } else if (items.get(position).getType().toLowerCase().contains("to")) {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_directtransfersend_grey));
        } else {
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_buy_grey));

        }


        // A recycled holder may still have the timer from its last item running; cancelling it
        // stops that timer writing into this row.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        if (items.get(position).getSecondsLeftToExpire() > 0) {
            holder.time.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            // Takes a fresh seconds value each bind, so a redraw after showBankDetails restarts
            // the countdown from the server's new figure.
            holder.timer = new CountDownTimer(items.get(position).getSecondsLeftToExpire() * 1000L, 1000) {
                public void onTick(long millisUntilFinished) {
                    try {
                        // Shows minutes and leftover seconds; for example 125,000 ms gives 2
                        // minutes, and 125 − 120 = 5 seconds, so "2 : 05".
                        holder.time.setText("" + String.format("%d : %02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        // Turns the seconds left into a 0–360 range; with 120 seconds in the item
                        // and 60,000 ms left, 60 × 360 / 120 = 180. The item is read again on
                        // every tick.
                        holder.progressBar.setProgress((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) * 360 / items.get(position).getSecondsLeftToExpire());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // When time runs out the confirm button is hidden as well, but the item's data is
                // left unchanged.
                public void onFinish() {

                    holder.time.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.confirm.setVisibility(View.GONE);
                }
            }.start();
        } else {
            holder.time.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }
        // A failure in these two fields (for example in the amount formatting) is logged, and the
        // row still gets the rest of its binding.
        try {
            holder.number.setText(items.get(position).getRequesterPhone());
            holder.amount.setText(items.get(position).getCurrencySymbol() + AppSettings.setAmount(items.get(position).getAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.status.setText(LanguageCashe.getText(items.get(position).getStatus()));


        // Only these five keys get a colour; any other status leaves the text colour as it was on
        // the holder.
        switch (items.get(position).getStatus()) {

            case "tran_pending":

                holder.status.setTextColor(context.getResources().getColor(R.color.recent_yellow));

                break;
            case "tran_expired":

                holder.status.setTextColor(context.getResources().getColor(R.color.main_text_color));

                break;
            case "tran_canceled":

                holder.status.setTextColor(context.getResources().getColor(R.color.red_main));

                break;
            case "tran_completed":
                holder.status.setTextColor(context.getResources().getColor(R.color.recent_green));

                break;
            case "tran_transferred":
                holder.status.setTextColor(context.getResources().getColor(R.color.teal_700));

                break;


        }


        // The header goes to whichever row is bound first while any item is unread, and then stays
        // with that position. The read-row branch further down runs later and can still change
        // this title.
        if ((isHaveUnread() && !isUnreadShown) || unreadPosition == position) {
            isUnreadShown = true;
            unreadPosition = position;
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(LanguageCashe.getText("unread_notification"));
        } else {
            holder.title.setVisibility(View.GONE);
        }


        // A row with no transaction is a plain HTML message: only the HTML block and its date
        // show, and the transaction layout is hidden.
        if (items.get(position).getTransactionId() == null) {

            holder.mainTxt.setText(Html.fromHtml(items.get(position).getHtml()));
            holder.mainTxt.setMovementMethod(LinkMovementMethod.getInstance());
            holder.top_content.setVisibility(View.GONE);
            holder.actionsContent.setVisibility(View.GONE);
            holder.htmlContent.setVisibility(View.VISIBLE);
            holder.mainTxtAll.setVisibility(View.GONE);
            holder.date.setVisibility(View.VISIBLE);


        } else {
            holder.htmlContent.setVisibility(View.GONE);
            holder.top_content.setVisibility(View.VISIBLE);
            holder.actionsContent.setVisibility(View.VISIBLE);
            holder.mainTxtAll.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.GONE);
        }

        // Both text views get the HTML whatever the branch was; LinkMovementMethod lets links in
        // the text be tapped.
        holder.mainTxt.setText(Html.fromHtml(items.get(position).getHtml()));
        holder.mainTxt.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mainTxtAll.setText(Html.fromHtml(items.get(position).getHtml()));
        holder.mainTxtAll.setMovementMethod(LinkMovementMethod.getInstance());


        // Each action string from the server switches on its own button, so one item can show
        // several buttons at once. Unknown strings are ignored.
        if (items.get(position).getActions() != null) {


            if (items.get(position).getActions().size() > 0) {


                for (String s : items.get(position).getActions()) {

                    if (s.equals("confirm.bankaccount.transfer")) {
                        holder.confirm.setVisibility(View.VISIBLE);
                        // activate
                        if (items.get(position).getStatus().equals("tran_transferred")) {
                            holder.confirm.setEnabled(true);
                            holder.confirm.setAlpha(1f);
                        } else {
                            holder.confirm.setEnabled(false);
                            holder.confirm.setAlpha(0.5f);
                        }
                        holder.confirm.setText(LanguageCashe.getText("confirm.bankaccount.transfer"));

                        // The bound position is captured here and used as the index into items
                        // when the dialog confirms.
                        holder.confirm.setOnClickListener((view) -> {
                            showConfirmationDialog(position);

                        });


                    }


                    if (s.equals("bankaccount.transfer")) {
                        holder.transfered.setVisibility(View.VISIBLE);
                        holder.transfered.setText(LanguageCashe.getText("bankaccount.transfer"));

                        // Once the server has recorded the transfer, the row is switched to
                        // "tran_transferred" locally, with no actions and no timer. A refused or
                        // failed call leaves the row as it was, so the user can try again.
                        holder.transfered.setOnClickListener((view) -> transferBuy(items.get(position).getTransactionId(), () -> {
                            holder.mainTxtAll.setVisibility(View.GONE);
                            holder.time.setVisibility(View.GONE);
                            holder.progressBar.setVisibility(View.GONE);
                            items.get(position).setStatus("tran_transferred");
                            items.get(position).setActions(new ArrayList<>());
                            items.get(position).setSecondsLeftToExpire(0);
                            notifyDataSetChanged();
                        }));


                    }
                    if (s.equals("show.bankaccount.details")) {
                        holder.showBank.setVisibility(View.VISIBLE);
                        holder.showBank.setOnClickListener((view) ->
                                showBankDetails(items.get(position).getTransactionId(), position));


                    }
                    if (s.equals("proceed.logout")) {
                        // A logout action also makes the actions area visible, even on an
                        // HTML-only row that hid it above.
                        holder.actionsContent.setVisibility(View.VISIBLE);
                        holder.logOut.setVisibility(View.VISIBLE);
                        holder.logOut.setOnClickListener((view) -> openLogoutConfirmationDialog());


                    }
                    if (s.equals("cancel")) {
                        holder.cancel.setVisibility(View.VISIBLE);
                        // Same pattern as the transfer button. The row is marked "tran_canceled"
                        // locally once the server has cancelled the transaction.
                        holder.cancel.setOnClickListener((view) -> cancel(items.get(position).getTransactionId(), () -> {
                            holder.mainTxtAll.setVisibility(View.GONE);
                            holder.time.setVisibility(View.GONE);
                            holder.progressBar.setVisibility(View.GONE);
                            items.get(position).setSecondsLeftToExpire(0);
                            items.get(position).setStatus("tran_canceled");
                            items.get(position).setActions(new ArrayList<>());
                            notifyDataSetChanged();


                        }));


                    }


                }


            } else {
                // With an empty or null action list there are no buttons, so the second HTML view
                // is hidden.
                holder.mainTxtAll.setVisibility(View.GONE);
            }
        } else {
            holder.mainTxtAll.setVisibility(View.GONE);
        }


        holder.support.setOnClickListener((view) -> {


            Intent i = new Intent(context, ChatWindowActivity.class);
            // The chat group id sent to the chat screen depends on AppSettings.isWeelPay; the
            // visitor name comes from the cached user data.
            if (AppSettings.isWeelPay(context)) {
                i.putExtra("KEY_GROUP_ID", "0");
            } else {
                i.putExtra("KEY_GROUP_ID", "1");
            }
            i.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            i.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
            context.startActivity(i);


        });


        // Unread rows get the tinted background and dot, with no date. Binding the row is what
        // reports it as read.
        if (!items.get(position).isRead()) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.unread_notification_bg));
            holder.top_content.setBackgroundColor(context.getResources().getColor(R.color.unread_notification_bg));
            holder.actionsContent.setBackgroundColor(context.getResources().getColor(R.color.unread_notification_bg));
            holder.date.setVisibility(View.GONE);
            holder.unreadDot.setVisibility(View.VISIBLE);
            // Nothing here changes the item's local read flag, so each rebind of an unread row
            // sends this request again.
            setAsRead(items.get(position).getNotificationId());
        } else {
            // The first read row bound takes the "earlier" header; other read rows hide the title,
            // and this also clears an unread header left on a recycled holder.
            if (isEarlierShown && earlierPosition != position) {
                holder.title.setVisibility(View.GONE);

            } else {
                isEarlierShown = true;
                earlierPosition = position;
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(LanguageCashe.getText("earlier_notification"));
            }
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.top_content.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.actionsContent.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.date.setVisibility(View.VISIBLE);
            holder.unreadDot.setVisibility(View.GONE);
        }


    }


    /**
     * Reuses the biometric info layout as a generic confirm dialog, with its image hidden.
     * position must still point at the same item when OK is pressed.
     */
    public void showConfirmationDialog(int position) {
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature has to be called before setContentView, or Android throws when the
        // content is added.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biometric_info_dialog);

        TextView title = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(R.id.message);
        TextView ok = dialog.findViewById(R.id.txt_ok);
        ImageView imageView = dialog.findViewById(R.id.iv_biometric);
        imageView.setVisibility(View.GONE);
        TextView cancel = dialog.findViewById(R.id.txt_cancel);

        title.setText(LanguageCashe.getText("transfer_complete_title"));
        message.setText(LanguageCashe.getText("transfer_complete_message"));
        cancel.setText(LanguageCashe.getText("cancel"));
        ok.setText(LanguageCashe.getText("confirm_transaction"));

        ok.setOnClickListener(view -> {

            // The dialog is closed at once; the list changes only if the server accepts the
            // confirm.
            dialog.dismiss();

            // The local status becomes "tran_completed" once the server has accepted the confirm.
            ((MainActivity) context).confirmTransaction(items.get(position).getTransactionId(), () -> {
                items.get(position).setStatus("tran_completed");
                items.get(position).setActions(new ArrayList<>());
                items.get(position).setSecondsLeftToExpire(0);
                notifyDataSetChanged();
            });


        });

        cancel.setOnClickListener(view -> {

            dialog.dismiss();

        });

        dialog.show();
    }


    /**
     * Fetches the transaction again so the bank details are current, shows them, and may update
     * the row's countdown.
     */
    public void showBankDetails(int transactionId, int position) {

        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transactionId);
        Call<Responce<LatestTransactionsItem>> call = iApiService.showBankDetails(request);
        call.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // The dialog opens only for HTTP 200 with a body whose success flag is set and
                // whose data is non-null; any other case, or a network failure, does nothing on
                // screen.
                if (response.code() == 200) {
                    try {
                        if (response.body() != null && response.body().isSuccess()) {


                            if (response.body().getData() != null) {
                                showBankDialog(response.body().getData());
                                // A zero or negative expiry from the server keeps the old local
                                // value, so a live timer is not cleared by this call.
                                if (response.body().getData().getSecondsLeftToExpire() > 0) {
                                    items.get(position).setSecondsLeftToExpire(response.body().getData().getSecondsLeftToExpire());

                                }
                                notifyDataSetChanged();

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
     * setCancelable(true) lets back or an outside tap close the popup. Each copy label copies the
     * same getter whose value is shown in the text view it is paired with.
     */
    public void showBankDialog(LatestTransactionsItem item) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.bank_detail_popup);

        TextView username = dialog.findViewById(R.id.username_txt);
        TextView bankname = dialog.findViewById(R.id.bankname_txt);
        TextView number = dialog.findViewById(R.id.number_txt);

        TextView usernama_copy = dialog.findViewById(R.id.name_copy);
        TextView bankname_copy = dialog.findViewById(R.id.bank_name_copy);
        TextView number_copy = dialog.findViewById(R.id.number_copy);


        // These calls need getBankAccount() to be non-null; a null account throws here, inside the
        // caller's catch block.
        username.setText(item.getBankAccount().getBankName());
        bankname.setText(item.getBankAccount().getCardHolderName());
        number.setText(item.getBankAccount().getCardNumber());


        usernama_copy.setText(LanguageCashe.getText("copy"));
        bankname_copy.setText(LanguageCashe.getText("copy"));
        number_copy.setText(LanguageCashe.getText("copy"));

        usernama_copy.setOnClickListener(view -> copyText(item.getBankAccount().getBankName()));
        bankname_copy.setOnClickListener(view -> copyText(item.getBankAccount().getCardHolderName()));
        number_copy.setOnClickListener(view -> copyText(item.getBankAccount().getCardNumber()));


        dialog.show();

    }

    /**
     * Puts the string on the system clipboard as plain text under the label "label", then shows a
     * translated toast.
     */
    private void copyText(String s) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", s);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, LanguageCashe.getText("text_copied"), Toast.LENGTH_SHORT).show();

    }


    /**
     * Scans the whole list and stops at the first unread item, so the cost grows with list size on
     * every bind.
     */
    private boolean isHaveUnread() {
        for (NotificationData notificationData : items) {
            if (!notificationData.isRead()) {
                return true;
            }
        }
        return false;

    }


    /**
     * Sends the cancel request, and runs onCanceled once the server has accepted it.
     */
    private void cancel(int id, Runnable onCanceled) {

        // A new service proxy is built for each call; the request carries only the transaction id.
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(id);
        Call<Responce<BuyTransferRespoce>> call = apiService.transactionCancel(request);
        call.enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                // The body, which may be null, goes to ApiManager.onReply, which decides whether
                // onCanceled runs.
                ApiManager.onReply(context, response.body(), onCanceled);
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
                // A network failure goes to the same handler with a null body, so it is handled in
                // the same place as a refused reply.
                ApiManager.onReply(context, null, onCanceled);
            }
        });
    }

    /**
     * Two logout paths: if all three language maps are empty, the message is the raw key and
     * MainActivity.logOut does the work; otherwise deleteData clears local state here.
     */
    public void openLogoutConfirmationDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();


        // All three maps must be empty for this branch; one loaded language is enough to use
        // translated text and the local wipe.
        if (LanguageCashe.getTextMapKo().isEmpty() && LanguageCashe.getTextMapEng().isEmpty() && LanguageCashe.getTextMapEn().isEmpty()) {
            alertDialog.setMessage("logout_description");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("logout"),
                    (dialog, which) -> {
                        ((MainActivity) context).logOut();
                        dialog.dismiss();
                    });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"),
                    (dialog, which) -> dialog.dismiss());

        } else {
            alertDialog.setMessage(LanguageCashe.getText("logout_description"));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("logout"),
                    (dialog, which) -> {
                        dialog.dismiss();
                        deleteData();
                    });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"),
                    (dialog, which) -> dialog.dismiss());
        }

        // The buttons are looked up only after show(), because AlertDialog creates them then and
        // getButton returns null before that.
        alertDialog.show();

        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(Color.parseColor("#F96376"));
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.parseColor("#898989"));


    }


    /**
     * Clears the in-memory caches and every key in the app's preferences file, then starts the
     * login screen.
     */
    private void deleteData() {
        BankCashe.getBankItems().clear();
        HolderCashe.setHolderName("");
        StatusCashe.getAgentStatus().clear();
        StatusCashe.getStoreStatus().clear();
        BalanceCashe.getBalanceData().clear();
        CurrencyCashe.getBalanceData().clear();

        SharedPreferences preferences = WeelpayApplication.getAppContext().getSharedPreferences(
                WeelpayApplication.getAppContext().getString(R.string.pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply() writes the cleared preferences in the background, so the login screen can start
        // before the write finishes.
        editor.apply();


        Intent intent = new Intent(WeelpayApplication.getAppContext(), LoginActivity.class);
        intent.putExtra("logout", "logout");
        // FLAG_ACTIVITY_NEW_TASK is needed to start from the application context; CLEAR_TASK
        // removes the current activities, so back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        WeelpayApplication.getAppContext().startActivity(intent);

    }


    /**
     * Tells the server the user has sent the money for this transaction. onTransferred runs only
     * if ApiManager.onReply accepts the body.
     */
    private void transferBuy(int id, Runnable onTransferred) {

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(id);
        Call<Responce<LatestTransactionsItem>> call = apiService.buyTransfer(request);
        call.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                ApiManager.onReply(context, response.body(), onTransferred);
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                t.printStackTrace();
                // A failed call gives a null body, so onReply decides here too, and the row keeps
                // its old state unless onTransferred is called.
                ApiManager.onReply(context, null, onTransferred);
            }
        });
    }

    /**
     * Sends a one-element id list. Both callbacks are empty, so neither success nor failure
     * changes anything on screen.
     */
    public void setAsRead(int id) {


        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        NotificationSetReadRequest request = new NotificationSetReadRequest();
        List<Integer> list = new ArrayList<>();
        list.add(id);
        request.setNotificationIds(list);

        Call<Responce<SuccessAddresponce>> call = iApiService.setAsRead(request);
        call.enqueue(new Callback<Responce<SuccessAddresponce>>() {
            @Override
            public void onResponse(Call<Responce<SuccessAddresponce>> call, Response<Responce<SuccessAddresponce>> response) {
            }

            @Override
            public void onFailure(Call<Responce<SuccessAddresponce>> call, Throwable t) {

            }

        });


    }


    /**
     * The timestamp is in seconds and is multiplied by 1000 for Calendar; for example 86,400
     * becomes 86,400,000 ms, which is one day after the epoch.
     */
    private String getDate(long timeStamp) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timeStamp * 1000L);
        // DateFormat gives a fixed day/month/year pattern with the device's time zone, whatever
        // the language.
        String date = DateFormat.format("dd/MM/yyyy", calendar).toString();

        return date;
    }


    @Override
    public int getItemCount() {
        // The count comes from the shared list, so it must match the list whenever
        // notifyDataSetChanged is called after the list changes.
        return items.size();
    }

    /**
     * Each pair is a translated label (amountTxt, numberTxt, statusTxt) and a value (amount,
     * number, status); the R.id names pair them crosswise, so match them by the constructor.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        private TextView mainTxt;
        private TextView date;
        private Button confirm;
        private TextView showBank;
        private ImageView support;
        private TextView unreadDot;
        private TextView title;
        private Button cancel;
        private Button transfered;
        private LinearLayout container;
        private Button logOut;
        private ImageView icon;
        private TextView mainTxtAll;
        private CircularProgressBar progressBar;
        /**
         * The row's running countdown, kept on the holder so the next bind into this holder can
         * cancel it.
         */
        private CountDownTimer timer;
        private TextView icTxt;
        private LinearLayout top_content, actionsContent, htmlContent;
        private TextView time;
        private TextView amount;
        private TextView number;
        private TextView status;
        private TextView amountTxt;
        private TextView numberTxt;
        private TextView statusTxt;


        /**
         * All views are looked up once here and reused on every bind of this holder.
         */
        public CardHolder(@NonNull View v) {
            super(v);
            mainTxt = v.findViewById(R.id.txt_html);
            date = v.findViewById(R.id.txt_date);
            confirm = v.findViewById(R.id.confirm);
            showBank = v.findViewById(R.id.show_bank);
            support = v.findViewById(R.id.ic_support);
            unreadDot = v.findViewById(R.id.unread_dot);
            title = v.findViewById(R.id.title);
            cancel = v.findViewById(R.id.btn_clear);
            transfered = v.findViewById(R.id.btn_transfered);
            container = v.findViewById(R.id.container);
            logOut = v.findViewById(R.id.log_out);
            icon = v.findViewById(R.id.icon);
            mainTxtAll = v.findViewById(R.id.txt_html_main);
            progressBar = v.findViewById(R.id.progress_bar);
            icTxt = v.findViewById(R.id.ic_txt);
            htmlContent = v.findViewById(R.id.content);
            time = v.findViewById(R.id.time_txt);
            amountTxt = v.findViewById(R.id.amount);
            amount = v.findViewById(R.id.amount_txt);
            numberTxt = v.findViewById(R.id.mobile);
            number = v.findViewById(R.id.number_txt);
            statusTxt = v.findViewById(R.id.status);
            status = v.findViewById(R.id.status_txt);
            actionsContent = v.findViewById(R.id.actions_content);
            top_content = v.findViewById(R.id.top_content_new);


        }
    }
}
