/*
 * Shows a list of notifications in a RecyclerView, with a colored type badge, a two-line
 * timestamp, HTML-derived body text indented past the badge, and optional logout and support
 * buttons on each row. The adapter works on the caller's list directly: setItems appends to it,
 * clearAdapter empties it and getItems hands it back. Binding an unread row reports its id to the
 * NotificationReadListener, and tapping a row that has a transaction id opens a
 * pending-transaction fragment in MainActivity. The logout button asks for confirmation, then
 * either calls MainActivity.logOut or wipes cached data and stored preferences and restarts at the
 * login screen.
 */
package com.syderel.weelpay.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.activitys.LoginActivity;
import com.syderel.weelpay.databinding.NewNotificationItemBinding;
import com.syderel.weelpay.fragments.HolaPendingTransactionFragment;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.CurrencyCashe;
import com.syderel.weelpay.helpers.HolderCashe;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StatusCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.syderel.weelpay.models.NewNotificationResponseItem;
import com.syderel.weelpay.models.NewNotificationTitleKey;
import com.syderel.weelpay.models.NewNotificationTransactionType;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NewNotificationAdapter extends RecyclerView.Adapter<NewNotificationAdapter.CardHolder> {

    /**
     * Holds the list reference given to the constructor, so changes made here show in the caller's
     * list and the reverse.
     */
    private List<NewNotificationResponseItem> items;
    private final Context context;
    /**
     * Set by each onCreateViewHolder call and read by the CardHolder constructor that runs right
     * after it, so each holder takes its views from the binding just inflated.
     */
    private NewNotificationItemBinding viewBinding;
    /**
     * May be null; onBindViewHolder checks for null before reporting an unread row.
     */
    private NotificationReadListener listener;

    public NewNotificationAdapter(List<NewNotificationResponseItem> items, Context context, NotificationReadListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }


    /**
     * Empties the shared list itself, not a copy, then redraws the whole list.
     */
    public void clearAdapter() {
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root gets no layout params from the RecyclerView
        // at this point.
        viewBinding = NewNotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()));

        // The CardHolder constructor reads the viewBinding field just set, so this order must
        // stay.
        return new CardHolder(viewBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        // Any exception thrown while binding stops the rest of the bind and is only printed,
        // leaving the row partly filled.
        try {
            NewNotificationResponseItem transaction = items.get(position);
            holder.transactionTypeTxt.setText(LanguageCashe.getText(transaction.getTitleKey()));
            holder.timeTxt.setText(getDate(transaction.getDate()));
            holder.txtLogout.setText(LanguageCashe.getText("logout"));
            holder.txtSuport.setText(LanguageCashe.getText("contact_support"));
            // Hides all action views first, because a recycled holder may still show buttons from
            // an earlier row; the actions loop below turns them back on.
            holder.llLogout.setVisibility(View.GONE);
            holder.llSuport.setVisibility(View.GONE);
            holder.rlEction.setVisibility(View.GONE);
            String titleKeyAgent = NewNotificationTitleKey.AGENT.getValue();
            String titleKeyWarning = NewNotificationTitleKey.WARNING.getValue();
            String titleKeySell = NewNotificationTitleKey.SELL.getValue();
            String titleKeyBuy = NewNotificationTitleKey.BUY.getValue();
            String titleKeyTransfer = NewNotificationTitleKey.TRANSFER.getValue();

            // Title keys are matched case-insensitively. If none matches, the badge is cleared so
            // nothing from the holder's previous bind remains.
            if (transaction.getTitleKey() != null && transaction.getTitleKey().equalsIgnoreCase(titleKeyAgent)) {
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.pin_selected_color));
                holder.transactionTypeIcon.setImageResource(R.drawable.ic_not_action_agent);
                holder.transactionTypeTxt.setTextColor(context.getResources().getColor(R.color.text_secondary));

            } else if (transaction.getTitleKey() != null && transaction.getTitleKey().equalsIgnoreCase(titleKeyWarning)) {
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.status_cancel_10));
                holder.transactionTypeIcon.setImageResource(R.drawable.ic_not_action_warning);
                holder.transactionTypeTxt.setTextColor(context.getResources().getColor(R.color.red));

            } else if (transaction.getTitleKey() != null && transaction.getTitleKey().equalsIgnoreCase(titleKeySell)) {
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.recent_highlight));
                holder.transactionTypeIcon.setImageResource(R.drawable.ic_not_action_sell);
                holder.transactionTypeTxt.setTextColor(context.getResources().getColor(R.color.status_pending));

            } else if (transaction.getTitleKey() != null && transaction.getTitleKey().equalsIgnoreCase(titleKeyBuy)) {
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.pin_selected_color));
                holder.transactionTypeIcon.setImageResource(R.drawable.ic_not_action_buy);
                holder.transactionTypeTxt.setTextColor(context.getResources().getColor(R.color.general));

            } else if (transaction.getTitleKey() != null && transaction.getTitleKey().equalsIgnoreCase(titleKeyTransfer)) {
                holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.pin_selected_color));
                holder.transactionTypeIcon.setImageResource(R.drawable.ic_not_action_transfer);
                holder.transactionTypeTxt.setTextColor(context.getResources().getColor(R.color.text_secondary));
            } else {
                holder.typeView.setBackgroundColor(Color.TRANSPARENT);
                holder.transactionTypeIcon.setImageDrawable(null);
                holder.transactionTypeTxt.setTextColor(context.getResources().getColor(R.color.text_secondary));
            }

            // Extra gap in pixels added after the badge width to get the first-line indent.
            int wrapWidth = 20;
            // Indent the first line of the text past the type badge once its width is known
            holder.typeView.post(() -> {

                String input = transaction.getHtml();
                // Html.fromHtml turns the HTML into styled text, and toString drops the styling,
                // keeping only the plain characters.
                String inputUnencoded = Html.fromHtml(input).toString();
                holder.infoTxt.setText(createIndentedText(inputUnencoded, holder.typeView.getWidth() + wrapWidth));

            });

            // A null action list shows no buttons. Unknown actions are ignored, and both buttons
            // can show at once; either one also makes the shared container visible.
            if (transaction.getActions() != null) {
                for(String action: transaction.getActions()){
                    if (action.equalsIgnoreCase("proceed.logout")) {
                        holder.llLogout.setVisibility(View.VISIBLE);
                        holder.rlEction.setVisibility(View.VISIBLE);
                    } else if(action.equalsIgnoreCase("contact.support")){
                        holder.llSuport.setVisibility(View.VISIBLE);
                        holder.rlEction.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (transaction.getTransactionId() != null) {
                holder.ivArrowRight.setVisibility(View.VISIBLE);
                // The listener is set anew on every bind, and cleared in the else branch, so a
                // recycled holder never keeps a click target from an earlier row.
                holder.rlNewNotification.setOnClickListener(view -> {
                    String transactionType = items.get(position).getTransactionType();
                    String titleKey = items.get(position).getTitleKey();
                    String action = "";
                    // These equals calls are case-sensitive, unlike the badge match. A null type
                    // or key matches nothing. With no match, action stays "".
                    if (NewNotificationTransactionType.OFFER.getValue().equals(transactionType)) {
                        if (NewNotificationTitleKey.SELL.getValue().equals(titleKey)) {
                            action = "sell_emoney";
                        } else if (NewNotificationTitleKey.BUY.getValue().equals(titleKey)) {
                            action = "buy_emoney";
                        }
                    } else if (NewNotificationTransactionType.ADMIN.getValue().equals(transactionType)) {
                        action = "addition_ewallet";
                    } else if (NewNotificationTransactionType.DIRECT.getValue().equals(transactionType)) {
                        action = "immidiate.to";
                    }
                    // The fragment always gets setSell(true) and setBack(true); only the type
                    // string and transaction id depend on the item.
                    HolaPendingTransactionFragment transactionsFragment = new HolaPendingTransactionFragment();
                    transactionsFragment.setSell(true);
                    transactionsFragment.setType(action);
                    transactionsFragment.setBack(true);
                    // getTransactionId returns an object whose intValue is taken here; values
                    // outside int range wrap.
                    transactionsFragment.setTransactionId(items.get(position).getTransactionId().intValue());

                    // Requires the adapter's context to be a MainActivity, or the cast throws
                    // ClassCastException.
                    FragmentTransaction transaction1 = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                    // Adds the fragment on top of content_frame and records it under "pending", so
                    // Back removes it and shows the list again.
                    transaction1.add(R.id.content_frame, transactionsFragment)
                            .addToBackStack("pending");
                    // Unlike commit, commitAllowingStateLoss does not throw if the activity has
                    // already saved its state.
                    transaction1.commitAllowingStateLoss();
                });
            } else {
                holder.ivArrowRight.setVisibility(View.GONE);
                holder.rlNewNotification.setOnClickListener(null);
            }
            // Unread rows get the form color. The listener fires on each bind of an unread item,
            // so scrolling back to a row that is still unread reports its id again.
            if (!transaction.isRead()) {
                holder.rlNewNotification.setBackgroundColor(context.getResources().getColor(R.color.form));

                if (listener != null) {
                    listener.onNotificationReadAction((int) transaction.getId());
                }

            } else {
                holder.rlNewNotification.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes a time in seconds since the epoch and multiplies it by 1000 for Calendar. For example,
     * 90061 seconds with a UTC default time zone formats as "02/01/70 01:01:01", and replacing the
     * space gives "02/01/70" over "01:01:01" on two lines.
     */
    private String getDate(long time) {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000L);
        String date = DateFormat.format("dd/MM/yy HH:mm:ss", cal).toString();
        return date.replace(" ", "\n");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Appends rather than replaces. With 10 existing items and 5 new ones, the list grows to 15
     * and the insert is reported at position 10 with count 5; an empty argument reports a count of
     * 0.
     */
    public void setItems(List<NewNotificationResponseItem> newNotificationResponseItems) {
        items.addAll(newNotificationResponseItems);
        notifyItemRangeInserted(items.size() - newNotificationResponseItems.size(), newNotificationResponseItems.size());

    }

    /**
     * Called with the item's id cast to int, once per bind of an unread notification.
     */
    public interface NotificationReadListener {
        void onNotificationReadAction(int id);
    }

    /**
     * Inner class, so it can read the adapter's viewBinding and context. The logout and support
     * click listeners are set once, when the holder is created, not on each bind.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        public final LinearLayout typeView;
        public final ImageView transactionTypeIcon;
        public final TextView transactionTypeTxt;
        public final TextView infoTxt;
        public final RelativeLayout rlEction;
        public final ImageView ivSuport;
        public final ImageView ivArrowRight;
        public final LinearLayout llLogout;
        public final TextView txtLogout;
        public final ImageView ivLogout;
        public final TextView timeTxt;
        public final ConstraintLayout rlNewNotification;
        public final LinearLayout llSuport;
        public final TextView txtSuport;


        public CardHolder(View itemView) {
            super(itemView);
            typeView = viewBinding.llTransactionType;
            transactionTypeIcon = viewBinding.transactionTypeIcon;
            transactionTypeTxt = viewBinding.transactionTypeTxt;
            infoTxt = viewBinding.infoTxt;
            rlEction = viewBinding.rlEction;
            ivSuport = viewBinding.ivSupport;
            ivArrowRight = viewBinding.ivArrowRight;
            llLogout = viewBinding.llLogout;
            txtLogout = viewBinding.txtLogout;
            ivLogout = viewBinding.ivLogout;
            timeTxt = viewBinding.timeTxt;
            rlNewNotification = viewBinding.rlNewNotification;
            llSuport = viewBinding.llSupport;
            txtSuport = viewBinding.txtSupport;
            llLogout.setOnClickListener(view -> openLogoutConfirmationDialog());

            llSuport.setOnClickListener(view -> {
                Intent startLivechat = new Intent(context, ChatWindowActivity.class);
                // The chat group id extra is "0" or "1", depending on AppSettings.isWeelPay.
                if (AppSettings.isWeelPay(context)) {
                    startLivechat.putExtra("KEY_GROUP_ID", "0");
                } else {
                    startLivechat.putExtra("KEY_GROUP_ID", "1");
                }
                startLivechat.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
                // UserCashe.getUserdata() must already be loaded when this is tapped, or this line
                // throws a NullPointerException.
                startLivechat.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
                context.startActivity(startLivechat);
            });
        }

    }

    /**
     * Returns the same list instance the adapter uses, not a copy.
     */
    public List<NewNotificationResponseItem> getItems() {
        return items;
    }

    public void openLogoutConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog confirmationDialog = builder.create();

        // When all three language maps are empty, the message is the raw key "logout_description"
        // and confirming calls MainActivity.logOut. Otherwise the message is looked up, and
        // confirming dismisses the dialog and runs deleteData.
        if (LanguageCashe.getTextMapKo().isEmpty() && LanguageCashe.getTextMapEng().isEmpty()
                && LanguageCashe.getTextMapEn().isEmpty()) {
            confirmationDialog.setMessage("logout_description");
            confirmationDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("logout"), (dialog, i) -> {
                ((MainActivity) context).logOut();
                dialog.dismiss();
            });
            confirmationDialog.setButton(AlertDialog.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"), (dialog, i) -> dialog.dismiss());

        } else {
            confirmationDialog.setMessage(LanguageCashe.getText("logout_description"));
            confirmationDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("logout"), (dialog, i) -> {
                dialog.dismiss();
                deleteData();
            });
            confirmationDialog.setButton(AlertDialog.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"), (dialog, i) -> dialog.dismiss());

        }

        // AlertDialog.getButton returns null until the dialog is shown, so the button colors can
        // only be set after show().
        confirmationDialog.show();
        confirmationDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(context.getResources().getColor(R.color.general));
        confirmationDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(context.getResources().getColor(R.color.text_secondary));
    }

    /**
     * Clears the bank, status, balance and currency caches and the holder name, then clears the
     * preferences file named by R.string.pref. apply writes it in the background.
     */
    private void deleteData() {
        BankCashe.getBankItems().clear();
        HolderCashe.setHolderName("");
        StatusCashe.getAgentStatus().clear();
        StatusCashe.getStoreStatus().clear();
        BalanceCashe.getBalanceData().clear();
        CurrencyCashe.getBalanceData().clear();
        SharedPreferences.Editor editotPref = WeelpayApplication.getAppContext().getSharedPreferences(WeelpayApplication.getAppContext().getString(R.string.pref),
                Context.MODE_PRIVATE).edit();
        editotPref.clear();
        editotPref.apply();
        // Uses the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
        // required; FLAG_ACTIVITY_CLEAR_TASK removes the app's existing activities so Back cannot
        // return to them.
        Intent intent = new Intent(WeelpayApplication.getAppContext(), LoginActivity.class);
        intent.putExtra("logout", "logout");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        WeelpayApplication.getAppContext().startActivity(intent);
    }

    /**
     * LeadingMarginSpan.Standard(first, rest) indents only the first line of a paragraph by
     * marginFirstLine pixels, and later lines by 0, so the text wraps under the badge. The span
     * covers the whole text.
     */
    SpannableString createIndentedText(String text, int marginFirstLine) {
        SpannableString result = new SpannableString(text);
        result.setSpan(new LeadingMarginSpan.Standard(marginFirstLine, 0), 0, text.length(), 0);
        return result;
    }


}
