/*
 * Binds a list of LatestTransactionsItem records into transaction rows. Each row shows either its
 * date or a live countdown ring, a localized type label, the amount with its currency symbol, an
 * icon picked from the type text, and a status colored by its status code. Tapping a row adds a
 * fragment over MainActivity's content_frame; which fragment depends on the partner_id string
 * resource and, for partner "2", on whether the status is final. Each holder owns at most one
 * CountDownTimer, and binding cancels the old one before starting another. The item list is shared
 * with callers and changed in place by updateItem, addItems, clearItems and showBankDetails, which
 * refresh through notifyDataSetChanged.
 */
package com.syderel.weelpay.adapters;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.fragments.HolaPendingTransactionFragment;
import com.syderel.weelpay.fragments.MatchesForYouFragment;
import com.syderel.weelpay.fragments.PendingTransactionFragment;
import com.syderel.weelpay.fragments.StatusInfoFragment;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecentActivityAdapter extends RecyclerView.Adapter<RecentActivityAdapter.CardHolder> {

    /**
     * Held by reference, not copied, so addItems, clearItems, updateItem and showBankDetails
     * change the caller's list too, and the caller's own changes show up here on the next refresh.
     */
    private List<LatestTransactionsItem> items;
    /**
     * Must be a MainActivity once rows are tapped, because the click handler casts it to reach the
     * support fragment manager. It is also used for resources, the bank dialog, the clipboard and
     * toasts.
     */
    private Context context;
    boolean isAll;

    public RecentActivityAdapter(List<LatestTransactionsItem> items, Context context, boolean isAll) {
        this.items = items;
        this.context = context;
        this.isAll = isAll;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; inflating
        // against the parent still applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_activity_item,parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {

        // The labels are looked up in LanguageCashe on every bind, so a language change shows up
        // as soon as the rows are rebound.
        holder.statusTxt.setText(LanguageCashe.getText("status"));
        holder.amountTxt.setText(LanguageCashe.getText("amount"));

        // getDoneDate is read as seconds since the epoch; getDate turns it into milliseconds
        // before formatting.
        holder.date.setText(getDate(items.get(position).getDoneDate()));
        // The raw type string is used directly as the LanguageCashe key for the label.
        holder.icTxt.setText(LanguageCashe.getText(items.get(position).getType()));

        holder.amount.setText(items.get(position).getCurrencySymbol() + AppSettings.setAmount(items.get(position).getAmount()));

        // The icon comes from substring tests on the lowercased type, and the first match wins.
        // For example, "buy_from_x" gets the buy icon because "buy" is tested before "from". Since
        // "to" is a plain substring test, any type that fails the earlier tests but contains those
        // two letters gets the send icon. A type matching none of the tests falls back to the buy
        // icon.
        if(items.get(position).getType().toLowerCase().contains("buy"))
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_buy_grey));

        else if(items.get(position).getType().toLowerCase().contains("sell"))
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sell_grey));

        else if(items.get(position).getType().toLowerCase().contains("from") || items.get(position).getType().toLowerCase().contains("addition"))
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_directtransferreceive_grey));

        else if(items.get(position).getType().toLowerCase().contains("to") || items.get(position).getType().toLowerCase().contains("deduction"))
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_directtransfersend_grey));
else
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_buy_grey));

        // The dot and background are reset before the switch so a recycled holder does not keep
        // the highlight of an earlier pending row; only the pending cases turn them back on.
        holder.dot.setVisibility(View.GONE);

        holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));


        holder.status.setText(LanguageCashe.getText(items.get(position).getStatus()));



        // A switch on a String throws NullPointerException when the value is null, so every item
        // reaching this point needs a non-null status.
        switch (items.get(position).getStatus()) {
            // Both pending codes share the yellow text, the highlighted background and the visible
            // dot.
            case "pending_transaction":
            case "tran_pending":
                holder.status.setTextColor(context.getResources().getColor(R.color.recent_yellow));
                holder.container.setBackgroundColor(context.getResources().getColor(R.color.recent_highlight));
                holder.dot.setVisibility(View.VISIBLE);
                break;
            case "tran_transferred":
                holder.status.setTextColor(context.getResources().getColor(R.color.recent_yellow));
                holder.dot.setVisibility(View.GONE);
                break;
            // Only the text color changes here; the dot stays GONE from the reset above.
            case "tran_waiting_bankdetails":
                holder.status.setTextColor(context.getResources().getColor(R.color.recent_yellow));
                break;
            // Hiding the countdown here is not final. The block below sets time and progressBar
            // visibility again from getSecondsLeftToExpire, so a completed item with seconds left
            // still shows its countdown.
            case "tran_completed":
                holder.status.setTextColor(context.getResources().getColor(R.color.recent_green));
                holder.dot.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                break;
            case "tran_canceled":
                holder.status.setTextColor(context.getResources().getColor(R.color.red_main));
                holder.dot.setVisibility(View.GONE);
                break;
            case "tran_expired":
                holder.status.setTextColor(context.getResources().getColor(R.color.red_main));
                holder.dot.setVisibility(View.GONE);
                break;

            // Any other status code, including ones LanguageCashe may still translate, gets teal
            // text and no dot.
            default:
                holder.status.setTextColor(context.getResources().getColor(R.color.teal_700));
                holder.dot.setVisibility(View.GONE);
        }



        // Cancelling first matters because holders are recycled. Without it, the timer started for
        // an earlier item would keep writing that item's countdown into this row and would later
        // hide its views in onFinish.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }

        // A positive seconds-to-expire value swaps the date for the countdown text and ring; zero
        // or negative shows the date.
        if (items.get(position).getSecondsLeftToExpire() > 0) {
            holder.time.setVisibility(View.VISIBLE);
            holder.date.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);

            // The timer runs for the seconds value times 1000 and ticks every 1000 ms. For
            // example, 150 seconds gives 150000 ms and about 150 ticks.
            holder.timer = new CountDownTimer(items.get(position).getSecondsLeftToExpire() * 1000, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // This formats minutes and zero-padded remaining seconds. For example,
                        // 125000 ms gives toMinutes = 2 and 125 − 120 = 5 seconds, which prints "2
                        // : 05".
                        holder.time.setText("" +
                                String.format("%d : %02d",
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                                ));
                        // remaining time as a share of 360 degrees
                        long progress = millisUntilFinished * 360 / (items.get(position).getSecondsLeftToExpire() * 1000L);
                        // For example, a 300-second total with 150000 ms left gives
                        // 150000·360/300000 = 180. The divisor is read from the item on every
                        // tick, so when showBankDetails stores a new expiry value the ring scale
                        // changes with it. The catch keeps a tick from crashing, for instance when
                        // position no longer exists after the list shrank.
                        holder.progressBar.setProgress((int) progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // When the countdown ends, the text and ring are hidden, but the date stays hidden
                // until the row is bound again.
                public void onFinish() {
                    holder.time.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                }

            }.start();
        } else {
            holder.time.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.date.setVisibility(View.VISIBLE);
        }

        // The lambda captures the position as it was at bind time. It routes by partner first,
        // then by status and type.
        holder.container.setOnClickListener(view -> {

            // The partner_id string resource selects the flow: "2" branches on status, and any
            // other value always opens PendingTransactionFragment.
            if (context.getResources().getString(R.string.partner_id).equals("2")) {

                // Non-final statuses open an action screen. tran_completed, tran_canceled and
                // tran_expired open a read-only StatusInfoFragment instead.
                if (!items.get(position).getStatus().equals("tran_completed") && !items.get(position).getStatus().equals("tran_canceled") && !items.get(position).getStatus().equals("tran_expired")) {
                    LatestTransactionsItem item = items.get(position);
                    // Unlike the icon test, this type check is case-sensitive, so "Buy" does not
                    // match here. Only a pending buy opens the matches list, in buy mode through
                    // setSell(false).
                    if (item.getType().contains("buy") && item.getStatus().equals("tran_pending")) {
                        MatchesForYouFragment mFragment = new MatchesForYouFragment();


                        mFragment.setData(item);
                        mFragment.setSell(false);

                        // Fragments are added on top of content_frame rather than replacing it,
                        // under back-stack name "pending", so Back removes them.
                        // commitAllowingStateLoss lets the commit run even after the activity
                        // saved its state, at the cost of the transaction being lost if that state
                        // is restored.
                        FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();

                        transaction.add(R.id.content_frame, mFragment).addToBackStack("pending");

                        transaction.commitAllowingStateLoss();


                    } else {
                        // Every other non-final case gets HolaPendingTransactionFragment, which is
                        // given the list position along with the type and transaction id.
                        HolaPendingTransactionFragment holaPendingTransactionFragment = new HolaPendingTransactionFragment();

                        holaPendingTransactionFragment.setPosition(position);
                        holaPendingTransactionFragment.setFlow(true);
                        holaPendingTransactionFragment.setType(items.get(position).getType());
                        holaPendingTransactionFragment.setTransactionId(items.get(position).getTransactionId());

                        FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();

                        transaction.add(R.id.content_frame, holaPendingTransactionFragment).addToBackStack("pending");

                        transaction.commitAllowingStateLoss();
                    }
                } else {

                    StatusInfoFragment statusInfoFragment = new StatusInfoFragment();
                    statusInfoFragment.setData(items.get(position));
                    statusInfoFragment.setBack(true);
                    FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();

                    transaction.add(R.id.content_frame, statusInfoFragment).addToBackStack("pending");

                    transaction.commitAllowingStateLoss();
                }


            } else {

                // For other partners, every status, including final ones, opens
                // PendingTransactionFragment with the position, type and transaction id.
                PendingTransactionFragment pendingTransactionFragment = new PendingTransactionFragment();

                pendingTransactionFragment.setPosition(position);
                pendingTransactionFragment.setType(items.get(position).getType());
                pendingTransactionFragment.setTransactionId(items.get(position).getTransactionId());

                FragmentTransaction transaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();

                transaction.add(R.id.content_frame, pendingTransactionFragment).addToBackStack("pending");

                transaction.commitAllowingStateLoss();


            }

        });


    }

    /**
     * Clears the item's actions, sets its new status and rebinds every row. An out-of-range
     * position or other exception is printed and otherwise ignored, leaving the list unchanged.
     */
    public void updateItem(int position, String status) {
        try {
            items.get(position).setActions(new ArrayList<>());
            items.get(position).setStatus(status);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, so callers' edits affect this adapter without a refresh. When items
     * is null, a new empty list is returned that is not connected to the adapter.
     */
    public List<LatestTransactionsItem> getItems() {
        if (items == null)
            return new ArrayList<>();

        return items;
    }

    /**
     * Empties the shared list in place. No refresh is sent when the list is null or already empty.
     */
    public void clearItems() {
        if (items != null && !items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Sends the transaction id to the transactionCancel endpoint asynchronously. The response's
     * success flag is read but nothing follows from it, and a failure is only printed.
     */
    private void cancel(int id) {
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(id);
        iApiService.transactionCancel(request).enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                if (response.body() != null) {
                    response.body().isSuccess();
                }
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches one transaction's bank details asynchronously. A reply is used only when it is HTTP
     * 200, has a body, reports success and carries data; then the dialog opens and the row's
     * expiry may be updated. Any other reply, or a network failure, leaves everything unchanged
     * without a message.
     */
    public void showBankDetails(int transactionId, int position) {

        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transactionId);
        iApiService.showBankDetails(request).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                if (response.code() == 200) {
                    try {
                        if (response.body() != null) {
                            if (response.body().isSuccess()) {
                                if (response.body().getData() != null) {
                                    showBankDialog(response.body().getData());
                                    // Only a positive value overwrites the row's count, so a reply
                                    // with zero seconds keeps the old value.
                                    if (response.body().getData().getSecondsLeftToExpire() > 0)
                                        items.get(position).setSecondsLeftToExpire(response.body().getData().getSecondsLeftToExpire());

                                    // The full refresh rebinds the row, which cancels its timer
                                    // and starts a new one from the updated seconds value.
                                    notifyDataSetChanged();
                                }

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
     * Builds and shows a cancelable dialog from the bank_detail_popup layout. Its window
     * background is transparent so the layout's own shape shows.
     */
    public void showBankDialog(LatestTransactionsItem data) {


        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The no-title feature must be requested before setContentView; the platform rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.bank_detail_popup);

        TextView usernameTxt = dialog.findViewById(R.id.username_txt);
        TextView bankNameTxt = dialog.findViewById(R.id.bankname_txt);
        TextView numberTxt = dialog.findViewById(R.id.number_txt);
        TextView nameCopy = dialog.findViewById(R.id.name_copy);
        TextView bankNameCopy = dialog.findViewById(R.id.bank_name_copy);
        TextView numberCopy = dialog.findViewById(R.id.number_copy);


        // Every field is read from data.getBankAccount(), which must be non-null.
        usernameTxt.setText(data.getBankAccount().getBankName());
        bankNameTxt.setText(data.getBankAccount().getCardHolderName());
        numberTxt.setText(data.getBankAccount().getCardNumber());


        nameCopy.setText(LanguageCashe.getText("copy"));
        bankNameCopy.setText(LanguageCashe.getText("copy"));
        numberCopy.setText(LanguageCashe.getText("copy"));


        // Each copy button copies the same getter value that the text view above it displays.
        nameCopy.setOnClickListener(view -> copyText(data.getBankAccount().getBankName()));

        bankNameCopy.setOnClickListener(view -> copyText(data.getBankAccount().getCardHolderName()));

        numberCopy.setOnClickListener(view -> copyText(data.getBankAccount().getCardNumber()));


        dialog.show();
    }

    /**
     * Replaces the system clipboard's primary clip with the text as plain text, then shows a short
     * toast.
     */
    private void copyText(String text) {

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Text copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts seconds since the epoch to milliseconds and formats it as day/month/year with
     * 24-hour time, in the device's default time zone. For example, 0 becomes "01/01/1970
     * 00:00:00" on a UTC device.
     */
    private String getDate(long s) {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(s * 1000);
        return DateFormat.format("dd/MM/yyyy HH:mm:ss", cal).toString();

    }


    /**
     * Appends to the shared list and rebinds every row. Unlike getItems, this needs items to be
     * non-null.
     */
    public void addItems(List<LatestTransactionsItem> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Needs items to be non-null; there is no null guard here as there is in getItems.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the row's view lookups once per holder. Beyond views, the only per-row state is
     * timer, whose start and cancel are handled entirely by onBindViewHolder.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        private TextView date, amount, amountTxt, statusTxt, status, icTxt, time, mainTxtAll, id_2, idTxt;
        private ImageView icon, arrow;
        private Button cancel, transfered, confirm;
        private TextView showBank;
        private RelativeLayout container, idRow;
        private LinearLayout actionsContent;
        private FrameLayout line;
        private RelativeLayout numberRow;
        private TextView number;
        private TextView numberTxt;
        private TextView dot;
        private CircularProgressBar progressBar;
        private CountDownTimer timer;


        public CardHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.date_txt);
            amount = itemView.findViewById(R.id.amount_txt);
            // amountTxt holds the "amount" label view and amount holds the value view;
            // onBindViewHolder writes them in that way. The same split applies to statusTxt and
            // status below.
            amountTxt = itemView.findViewById(R.id.amount);
            statusTxt = itemView.findViewById(R.id.status);
            status = itemView.findViewById(R.id.status_txt);
            progressBar = itemView.findViewById(R.id.progress_bar);
            icTxt = itemView.findViewById(R.id.ic_txt);
            time = itemView.findViewById(R.id.time_txt);
            mainTxtAll = itemView.findViewById(R.id.txt_html_main);
            confirm = itemView.findViewById(R.id.confirm);
            showBank = itemView.findViewById(R.id.show_bank);
            cancel = itemView.findViewById(R.id.btn_clear);
            transfered = itemView.findViewById(R.id.btn_transfered);
            icon = itemView.findViewById(R.id.icon);
            container = itemView.findViewById(R.id.content);
            actionsContent = itemView.findViewById(R.id.actions_content);
            line = itemView.findViewById(R.id.line);
            numberRow = itemView.findViewById(R.id.number_row);
            idRow = itemView.findViewById(R.id.id_row);
            number = itemView.findViewById(R.id.number_txt);
            numberTxt = itemView.findViewById(R.id.number);
            id_2 = itemView.findViewById(R.id.id_txt);
            idTxt = itemView.findViewById(R.id.id);
            dot = itemView.findViewById(R.id._red_dot);
            arrow = itemView.findViewById(R.id.ic_arrow);


        }
    }
}
