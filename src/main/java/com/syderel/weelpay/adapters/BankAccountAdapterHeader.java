/*
 * Backs a RecyclerView that lists the user's bank accounts followed by one extra "add bank
 * account" row. Each account row shows holder name, number, country with a flag and bank name, and
 * its dots icon opens a menu: edit hands the item to MainActivity, and delete asks for
 * confirmation, removes the row locally and sends the delete request. After a successful delete
 * the account list is fetched again into BankCashe and the adapter redraws. The add row reads
 * BankCashe to decide whether it is visible, and forwards taps to the listener given through
 * setOnBankItemHeaderClicked, which must be set before that row can be tapped.
 */
package com.syderel.weelpay.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.OnBankItemHeaderClicked;
import com.syderel.weelpay.models.BankAddRespoce;
import com.syderel.weelpay.models.BankItems;
import com.syderel.weelpay.models.BankSetRequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SuccessAddresponce;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAccountAdapterHeader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BankItems> items;
    private Activity context;
    /**
     * View type of the single trailing "add bank account" row; account rows use TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Receives taps on the add row; it stays null until setOnBankItemHeaderClicked is called.
     */
    private OnBankItemHeaderClicked onBankItemHeaderClicked;

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up on the next
     * bind.
     */
    public BankAccountAdapterHeader(List<BankItems> items, Activity context) {
        this.items = items;
        this.context = context;
    }
    /**
     * Swaps in a new list and redraws every row, including the add row, whose position moves to
     * the new size.
     */
    public void setItems(List<BankItems> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }
    // The header ("add bank account") is shown after the last item
    private boolean isPositionHeader(int position) {
        // With 3 accounts, positions 0 to 2 are account rows and position 3 is the add row.
        return position == items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_item, parent, false);
            return new WalletHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
            return new VHHeader(view);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        throw new RuntimeException("there is no type that matches the type " + parent + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Account rows first blank every field and hide the default marker. Holders are recycled,
        // so a field the new item lacks would otherwise keep the previous account's text or flag.
        if (holder instanceof WalletHolder) {
            ((WalletHolder) holder).defaultIcon.setVisibility(View.GONE);
            ((WalletHolder) holder).defaultTxt.setVisibility(View.GONE);
            ((WalletHolder) holder).bankTitle.setText(LanguageCashe.getText("bank_account_name"));
            ((WalletHolder) holder).username.setText("");
            ((WalletHolder) holder).numbers.setText("");
            ((WalletHolder) holder).country.setText("");
            ((WalletHolder) holder).bankName2.setText("");
            ((WalletHolder) holder).flag.setImageDrawable(null);
            // Only non-null, non-empty values overwrite the blanks set above.
            if (items != null) {
                if (items.get(position).getCardHolderName() != null && !items.get(position).getCardHolderName().equals("")){
                    ((WalletHolder) holder).username.setText(items.get(position).getCardHolderName());
                }
                if (items.get(position).getCardNumber() != null && !items.get(position).getCardNumber().equals("")){
                    ((WalletHolder) holder).numbers.setText(items.get(position).getCardNumber());
                }
                if (items.get(position).getCountry() != null && !items.get(position).getCountry().equals("")){
                    ((WalletHolder) holder).country.setText(items.get(position).getCountry());
                    // The country text must match one of these five names exactly, including case.
                    // Any other country keeps the text but leaves the flag empty.
                    switch (items.get(position).getCountry()) {
                        case "Korea":
                            ((WalletHolder) holder).flag.setImageResource(R.drawable.ic_flags_kr);
                            break;
                        case "Armenia":
                            ((WalletHolder) holder).flag.setImageResource(R.drawable.ic_arm);
                            break;
                        case "United States":
                            ((WalletHolder) holder).flag.setImageResource(R.drawable.ic_flags_us);
                            break;
                        case "Argentina":
                            ((WalletHolder) holder).flag.setImageResource(R.drawable.ic_flags_ar);
                            break;
                        case "Australia":
                            ((WalletHolder) holder).flag.setImageResource(R.drawable.ic_flags_au);
                            break;
                    }
                }
                if (items.get(position).getBankName() != null && !items.get(position).getBankName().equals("")){
                    ((WalletHolder) holder).bankName2.setText(items.get(position).getBankName());
                }

            }


            ((WalletHolder) holder).dots.setOnClickListener(v -> {
                // The menu is anchored to this row's dots icon and built fresh on each tap.
                PopupMenu popup = new PopupMenu(context, ((WalletHolder) holder).dots);
                // KRW accounts get only the edit entry. Every other account also gets a delete
                // entry, which is drawn in red.
                if(items.get(position).getCurrencyCode() != null && items.get(position).getCurrencyCode().equals("KRW")){
                    popup.getMenu().add(LanguageCashe.getText("edit"));
                }
                else {
                    popup.getMenu().add(LanguageCashe.getText("edit"));
                    popup.getMenu().add(LanguageCashe.getText("delete"));
                    // Index 1 is the delete entry because it was added second.
                    MenuItem menuItem = popup.getMenu().getItem(1);
                    SpannableString spanString = new SpannableString(LanguageCashe.getText("delete"));
                    spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, spanString.length(), 0);
                    menuItem.setTitle(spanString);
                }

                popup.show();

                popup.setOnMenuItemClickListener(item -> {
                    // The action is found by comparing the title text with the localized strings.
                    // toString drops the red span, so the delete title still matches.
                    String title = item.getTitle().toString();
                    if(title.equals(LanguageCashe.getText("edit"))) {
                        ((MainActivity)context).openEditFragment(items.get(position), true);
                    }
                    else if(title.equals(LanguageCashe.getText("delete"))) {
                        openDeleteConfirmationDialog(position);
                    }

                    // Returning false reports the click as not consumed by this listener.
                    return false;
                });
            });
        }
        else if (holder instanceof VHHeader) {
            // The add row hides once BankCashe holds 20 or more accounts (20 cached gives GONE, 19
            // gives VISIBLE). The count comes from BankCashe, not from this adapter's list.
            if(BankCashe.getBankItems().size() >= 20){
                ((VHHeader) holder).container.setVisibility(View.GONE);
            } else {
                ((VHHeader) holder).container.setVisibility(View.VISIBLE);
            }
            ((VHHeader) holder).getContainer().setOnClickListener(v->{
                // Throws if no listener was set with setOnBankItemHeaderClicked.
                onBankItemHeaderClicked.onClick();
            });
            ((VHHeader) holder).headerText.setText(LanguageCashe.getText("add_bank_account"));

        }
    }

    /**
     * The dialog cannot be cancelled, so only its delete or cancel button closes it.
     */
    private void openDeleteConfirmationDialog(int position) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(LanguageCashe.getText("delete_bank_account"));
        alertDialog.setMessage(LanguageCashe.getText("bank_delete_warning"));
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, LanguageCashe.getText("delete"),
                (dialog, which) -> {
                    dialog.dismiss();

                    // The id is read before the item is removed, because removal shifts the list
                    // and position would then point at a different account.
                    deleteItem(items.get(position).getId());
                    // The row is removed at once, without waiting for the server's answer.
                    // Rebinding the rows from position onward lets each of them capture its new
                    // position in its click listeners.
                    items.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, items.size() + 1);
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"),
                (dialog, which) -> dialog.dismiss());

        alertDialog.show();

        // getButton returns the buttons only after show, so the colours are applied last.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.red_main));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.default_grey));
    }

    /**
     * Clears the default flag on every item, redraws, marks the chosen account as default and then
     * sends the request. Any HTTP response triggers a fresh fetch of the accounts, while a network
     * failure only prints the stack trace.
     */
    private void setDefault(int position) {
        IApiService wallets = ApiManager.getGsonRetrofit().create(IApiService.class);
        BankSetRequest bankSetRequest = new BankSetRequest();
        bankSetRequest.setBankAccountId(items.get(position).getId());
        resetDefaults();
        notifyDataSetChanged();
        items.get(position).setDefault(true);
        wallets.setBankDefault(bankSetRequest).enqueue(new Callback<Responce<BankAddRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BankAddRespoce>> call, Response<Responce<BankAddRespoce>> response) {
                getBankAccounts();
            }

            @Override
            public void onFailure(Call<Responce<BankAddRespoce>> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }
    /**
     * Leaves every account in the list unmarked as default.
     */
    private void resetDefaults() {
        for(BankItems item: items) {
            item.setDefault(false);
        }
    }
    /**
     * Sends the delete request for the given id. Only an HTTP 200 triggers a refetch, and failures
     * are ignored.
     */
    public void deleteItem(int id) {
        IApiService wallets = ApiManager.getGsonRetrofit().create(IApiService.class);
        wallets.deleteBankAccount(id).enqueue(new Callback<Responce<SuccessAddresponce>>() {
            @Override
            public void onResponse(Call<Responce<SuccessAddresponce>> call, Response<Responce<SuccessAddresponce>> response) {
                if (response.code() == 200) {
                    getBankAccounts();
                }
            }

            @Override
            public void onFailure(Call<Responce<SuccessAddresponce>> call, Throwable t) {
            }
        });
    }
    /**
     * On HTTP 200 it stores the fetched list in BankCashe and redraws. This adapter's own items
     * stay the same, but the add row rereads BankCashe when it is bound.
     */
    public void getBankAccounts() {
        IApiService wallets = ApiManager.getGsonRetrofit().create(IApiService.class);
        wallets.getBankAccounts().enqueue(new Callback<Responce<List<BankItems>>>() {
            @Override
            public void onResponse(Call<Responce<List<BankItems>>> call, Response<Responce<List<BankItems>>> response) {
                if (response.code() == 200) {
                    BankCashe.setBankItems(response.body().getData());
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Responce<List<BankItems>>> call, Throwable t) {
            }
        });

    }

    /**
     * Returns true as soon as one item is marked default, and false for an empty list.
     */
    private boolean isHaveDefault() {
        for(BankItems item: items) {
            if (item.isDefault()) {
                return true;
            }
        }
        return false;
    }
    public void setOnBankItemHeaderClicked(OnBankItemHeaderClicked onBankItemHeaderClicked) {
        this.onBankItemHeaderClicked = onBankItemHeaderClicked;
    }

    /**
     * Adds one row for the trailing add item, so 2 accounts give 3 rows. A null list gives 0 rows,
     * which means the add row does not appear either.
     */
    @Override
    public int getItemCount() {
        if (items != null)
            return items.size() + 1;
        else
            return 0;
    }



    /**
     * Holds the views of one bank_item row, looked up once when the holder is created and reused
     * across binds.
     */
    class WalletHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        private TextView username;
        private TextView numbers;
        private TextView country;
        private TextView bankName;
        private TextView defaultTxt;
        private TextView bankTitle;
        TextView bankName2;


        private ImageView flag;
        private ImageView dots;

        private ImageView defaultIcon;

        public WalletHolder(@NonNull View itemView) {
            super(itemView);
            bankTitle = itemView.findViewById(R.id.name_title);
            username = itemView.findViewById(R.id.name_txt);
            numbers = itemView.findViewById(R.id.bank_number);
            country = itemView.findViewById(R.id.country_txt);
            flag = itemView.findViewById(R.id.ic_flag);
            dots = itemView.findViewById(R.id.dot_ic);
            container = itemView.findViewById(R.id.item_container);
            defaultIcon = itemView.findViewById(R.id.default_icon);
            bankName = itemView.findViewById(R.id.txt_bank_name);
            defaultTxt = itemView.findViewById(R.id.default_txt);
            bankName2 = itemView.findViewById(R.id.bank_name);

        }
    }
    /**
     * Holds the views of the add row; container is what gets shown, hidden and made clickable.
     */
    class VHHeader extends RecyclerView.ViewHolder{
        RelativeLayout container;
        TextView headerText;
        ImageView icon;

        VHHeader(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.header_container);
            headerText = itemView.findViewById(R.id.header_title);
            icon = itemView.findViewById(R.id.icon);

        }
        public RelativeLayout getContainer() {
            return container;
        }
    }
}
