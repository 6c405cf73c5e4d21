/*
 * Shows the details of a single transaction. The caller passes a LatestTransactionsItem through
 * setData, and optionally setBack and setSell, before the view is built. onCreateView labels the
 * screen from that item's type, then fetches a fresh copy from the server. When the copy arrives,
 * it replaces the held item and fills the amount, date, id, status and counterparty rows. Every
 * method shares the field data, and the network callback overwrites it, so later clicks and
 * dialogs read whatever the last successful response stored. The hosting activity must be
 * MainActivity, because the back, home and refresh handling all cast to it.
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
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.databinding.FragmentStatusInfoBinding;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusInfoFragment extends Fragment {
    private FragmentStatusInfoBinding viewBinding;
    /**
     * Read only once, inside setText, to choose between the back arrow and the home icon.
     */
    private boolean isBack;

    /**
     * Takes effect only if called before onCreateView, because the icons are configured there and
     * nowhere else.
     */
    public void setBack(boolean isBack) {
        this.isBack = isBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentStatusInfoBinding.inflate(inflater);
        // Runs before the fetch, so the title, icon and section labels come from the item given to
        // setData; data must already be set or getData() calls fail here.
        setText();
        getLatestTransactionsItem();
        // The spinner stays up until a successful response or a failure arrives; for types that
        // getLatestTransactionsItem does not handle, it is never hidden.
        viewBinding.progressCircular.setVisibility(View.VISIBLE);
        return viewBinding.getRoot();
    }

    private void setText() {
        viewBinding.amount.setText(LanguageCashe.getText("amount"));
        viewBinding.date.setText(LanguageCashe.getText("date"));
        viewBinding.id_2.setText(LanguageCashe.getText("transaction_id"));
        viewBinding.status.setText(LanguageCashe.getText("statuses"));
        viewBinding.needHelp.setText(LanguageCashe.getText("need_help"));
        viewBinding.txtEmoney.setText(LanguageCashe.getText(getData().getType()));
        viewBinding.title.setText(LanguageCashe.getText(getData().getType()));
        // The lowercased type is matched by substring and the first match wins. For example,
        // "immidiate.from" reaches the "from" branch before the "to" test, and "addition_ewallet"
        // matches "addition". Only the sell and buy branches replace the title set just above.
        if (getData().getType().toLowerCase().contains("sell")) {
            viewBinding.iconSelBuy.setImageResource(R.drawable.ic_sell_grey);
            viewBinding.buyerInformation.setText(LanguageCashe.getText("buyer_information"));
            viewBinding.title.setText(LanguageCashe.getText("sell_emoney_title"));
        } else if (getData().getType().toLowerCase().contains("buy")) {
            viewBinding.iconSelBuy.setImageResource(R.drawable.ic_buy_grey);
            viewBinding.buyerInformation.setText(LanguageCashe.getText("seller_information"));
            viewBinding.title.setText(LanguageCashe.getText("buy_emoney_title"));
        } else if (getData().getType().toLowerCase().contains("from") || getData().getType().toLowerCase().contains("addition")) {
            viewBinding.iconSelBuy.setImageResource(R.drawable.ic_directtransferreceive_grey);
            viewBinding.buyerInformation.setText(LanguageCashe.getText("sender_information"));
        } else if (getData().getType().toLowerCase().contains("to") || getData().getType().toLowerCase().contains("deduction")) {
            viewBinding.iconSelBuy.setImageResource(R.drawable.ic_directtransfersend_grey);
            viewBinding.buyerInformation.setText(LanguageCashe.getText("receiver_information"));
        }

        viewBinding.contactSupport.setText(LanguageCashe.getText("contact_support"));
        // The same key string is used as the action name that reveals this link in
        // setLatestTransactionsItemData.
        viewBinding.txtShowBankDatails.setText(LanguageCashe.getText("show.bankaccount.details") + ">");
        viewBinding.bankName.setText(LanguageCashe.getText("account_name"));
        viewBinding.accountHolderName.setText(LanguageCashe.getText("account_holder_name"));


        // Opens the support chat, passing group "0" when AppSettings reports the WeelPay build and
        // "1" otherwise, with the cached user name as the visitor name.
        viewBinding.contactSupport.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), ChatWindowActivity.class);
            if (AppSettings.isWeelPay(requireActivity())) i.putExtra("KEY_GROUP_ID", "0");
            else i.putExtra("KEY_GROUP_ID", "1");
            i.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
            i.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
            startActivity(i);
        });
        viewBinding.ivHome.setOnClickListener(v -> {
            ((MainActivity) requireActivity()).goBack();
        });
        // Both icons call goBack; INVISIBLE still keeps each icon's layout space, so the header
        // does not shift.
        if (isBack) {
            viewBinding.ivHome.setVisibility(View.INVISIBLE);
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setOnClickListener(v -> {
                ((MainActivity) requireActivity()).goBack();
            });
        } else {
            viewBinding.ivHome.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placed here rather than in onCreateView because setBackPressed needs getView(), which is
        // only non-null once the view has been returned.
        setBackPressed();
        ((MainActivity) getActivity()).setIsRecentChange(() -> {
            if (isAdded()) getLatestTransactionsItem();
        });
    }

    private void setBackPressed() {
        // A view must be focusable and focused to receive key events through its OnKeyListener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Both the down and up events of the back key are consumed, so the activity's default
            // back handling never runs; navigation happens only on ACTION_UP, after setting
            // goMain. Other keys return false and pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    ((MainActivity) getActivity()).setGoMain(true);
                    ((MainActivity) getActivity()).goBack();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Cancelable dialog that shows the bank account with a copy button per field; it is opened
     * from the bank-details link when isSell is false.
     */
    public void showBankDialogCopy() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.bank_detail_popup);

        TextView username_txt = (TextView) dialog
                .findViewById(R.id.username_txt);
        TextView bankname_txt = (TextView) dialog
                .findViewById(R.id.bankname_txt);
        TextView number_txt = (TextView) dialog
                .findViewById(R.id.number_txt);
        TextView name_copy = (TextView) dialog
                .findViewById(R.id.name_copy);
        TextView bank_name_copy = (TextView) dialog
                .findViewById(R.id.bank_name_copy);
        TextView number_copy = (TextView) dialog
                .findViewById(R.id.number_copy);

        // Fills username_txt, bankname_txt and number_txt with the bank name, card holder name and
        // card number, in that order.
        username_txt.setText(data.getBankAccount().getBankName());
        bankname_txt.setText(data.getBankAccount().getCardHolderName());
        number_txt.setText(data.getBankAccount().getCardNumber());


        name_copy.setText(LanguageCashe.getText("copy"));
        bank_name_copy.setText(LanguageCashe.getText("copy"));
        number_copy.setText((LanguageCashe.getText("copy")));

        // Each listener reads data again at click time, so it copies the value held when the
        // button is pressed.
        name_copy.setOnClickListener(view -> {
            copyText(data.getBankAccount().getBankName());
        });
        bank_name_copy.setOnClickListener(view -> {
            copyText(data.getBankAccount().getCardHolderName());
        });
        number_copy.setOnClickListener(view -> {
            copyText(data.getBankAccount().getCardNumber());
        });

        dialog.show();

    }

    /**
     * Puts the text on the clipboard as plain text under the clip label "label", then shows a
     * localized confirmation toast.
     */
    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), LanguageCashe.getText("text_copied"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs only after a successful response has replaced data. "tran_completed" hides llText and
     * uses the completed color; expired and canceled use red; any other status keeps the layout's
     * default icon and color.
     */
    private void setLatestTransactionsItemData() {
        if (getData() != null) {
            if (getData().getStatus() != null && getData().getStatus().equals("tran_completed")) {
                viewBinding.llText.setVisibility(View.GONE);
                viewBinding.ivStatus.setImageResource(R.drawable.ic_completed);
                viewBinding.statusTxt.setTextColor(getResources().getColor(R.color.status_completed));
            } else if ("tran_expired".equals(getData().getStatus())) {
                viewBinding.ivStatus.setImageResource(R.drawable.ic_timeout);
                viewBinding.statusTxt.setTextColor(getResources().getColor(R.color.red));
            } else if ("tran_canceled".equals(getData().getStatus())) {
                viewBinding.ivStatus.setImageResource(R.drawable.ic_cancelled);
                viewBinding.statusTxt.setTextColor(getResources().getColor(R.color.red));
            }
            // The description row appears only for a non-empty key; the key is translated through
            // LanguageCashe.
            if (getData().getDesctiptionKey() != null && !getData().getDesctiptionKey().isEmpty()) {
                viewBinding.txtStatusInfo.setText(LanguageCashe.getText(getData().getDesctiptionKey()));
                viewBinding.llTxtStatus.setVisibility(View.VISIBLE);
            }
            // The text is the currency symbol followed directly by the string from
            // AppSettings.setAmount, with no separator.
            viewBinding.amountTxt.setText(getData().getCurrencySymbol() + AppSettings.setAmount(data.getAmount()));
            viewBinding.dateTxt.setText(getDateTime(getData().getDoneDate()));
            viewBinding.idTxt.setText(data.getTransactionKey() != null ? data.getTransactionKey() : "");
            if (getData().getRequesterPhone() != null && !getData().getRequesterPhone().isEmpty()) {
                viewBinding.buyerInformationTxt.setText(getData().getRequesterPhone());
            }

            // A null or empty status hides the whole status row instead of showing a blank value.
            if (getData().getStatus() != null && !getData().getStatus().isEmpty()) {
                viewBinding.statusTxt.setText(LanguageCashe.getText(data.getStatus()));
            } else {
                viewBinding.rlStatus.setVisibility(View.GONE);
            }

            // These rows are shown for any non-null value, including an empty string.
            if (getData().getRequesterBankName() != null) {
                viewBinding.rlBankName.setVisibility(View.VISIBLE);
                viewBinding.bankNameTxt.setText(getData().getRequesterBankName());
            }

            if (getData().getRequesterCardHolderName() != null) {
                viewBinding.rlAccountHolderName.setVisibility(View.VISIBLE);
                viewBinding.accountHolderNameTxt.setText(getData().getRequesterCardHolderName());
            }

        }
        // Only the "show.bankaccount.details" action reveals the link. isSell is read on each
        // click, not here: sell opens the detail dialog and anything else opens the copy dialog. A
        // repeated action just sets the same listener again.
        if (data.getActions() != null && data.getActions().size() > 0) {
            for (String action : data.getActions()) {
                if (action.equals("show.bankaccount.details")) {
                    viewBinding.txtShowBankDatails.setVisibility(View.VISIBLE);
                    viewBinding.txtShowBankDatails.setOnClickListener(view -> {
                        if (isSell) {
                            if (isAdded()) {
                                showBankDeatialsDialog();
                            }
                        } else {
                            if (isAdded()) {
                                showBankDialogCopy();
                            }
                        }

                    });
                }
            }
        }
    }


    /**
     * Non-cancelable, so only the OK text closes it. Any exception while building it, for example
     * from a null bank account, is printed and the dialog is not shown, because show is the last
     * step.
     */
    public void showBankDeatialsDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.bank_details_dialog);

            TextView title = (TextView) dialog
                    .findViewById(R.id.title);

            TextView bankNameTitle = (TextView) dialog
                    .findViewById(R.id.bank_name_title);
            TextView bankName = (TextView) dialog
                    .findViewById(R.id.bank_name);

            TextView holderNameTitle = (TextView) dialog
                    .findViewById(R.id.holder_name_title);
            TextView holderName = (TextView) dialog
                    .findViewById(R.id.holder_name);

            TextView bankAccountTitle = (TextView) dialog
                    .findViewById(R.id.bank_account_title);
            TextView bankAccount = (TextView) dialog
                    .findViewById(R.id.bank_account);

            TextView okTxt = (TextView) dialog
                    .findViewById(R.id.txt_ok);
            title.setText(LanguageCashe.getText("bank_details"));

            bankNameTitle.setText(LanguageCashe.getText("account_name"));
            bankName.setText(getData().getBankAccount().getBankName());

            holderNameTitle.setText(LanguageCashe.getText("bank_account_name"));
            holderName.setText(getData().getBankAccount().getCardHolderName());

            bankAccountTitle.setText(LanguageCashe.getText("bank_account_number"));
            bankAccount.setText(getData().getBankAccount().getCardNumber());
            okTxt.setText(LanguageCashe.getText("ok"));

            okTxt.setOnClickListener(view -> {
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reassigned on every fetch, so it refers to the most recent call.
     */
    private Call<Responce<LatestTransactionsItem>> request = null;

    public boolean isSell() {
        return isSell;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    /**
     * Chooses which bank dialog the link opens; it can be changed through setSell at any time
     * before the click.
     */
    private boolean isSell;

    /**
     * Chooses the endpoint by the exact type string, unlike the substring matching in setText. For
     * example, "sell_emoney" calls getOffer with the transaction id. Any other type returns before
     * the content is hidden, so the screen keeps its initial state.
     */
    public void getLatestTransactionsItem() {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        String type = data.getType();
        switch (type) {
            case "immidiate.to":
            case "immidiate.from":
                request = service.getDirect(data.getTransactionId());
                break;
            case "sell_emoney":
            case "buy_emoney":
                request = service.getOffer(data.getTransactionId());
                break;
            case "deduction_ewallet":
            case "addition_ewallet":
                request = service.getAdmin(data.getTransactionId());
                break;
            default:
                return;
        }
        // The content stays hidden until a successful response arrives; a failure or a non-200
        // code leaves it hidden.
        viewBinding.content.setVisibility(View.GONE);
        request.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // Only a 200 response with both a body and data replaces the held item; any other
                // response leaves the spinner showing. data is stored even when the fragment is
                // detached, but the views are touched only while it is added.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    data = response.body().getData();
                    if (isAdded()) {
                        viewBinding.content.setVisibility(View.VISIBLE);
                        viewBinding.progressCircular.setVisibility(View.GONE);
                        setLatestTransactionsItemData();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                // Hides only the spinner; the content stays hidden and the previous data is kept.
                viewBinding.progressCircular.setVisibility(View.GONE);
            }
        });
    }


    // The timestamp is given in seconds
    private String getDateTime(long time) {
        // Converts seconds to milliseconds, so 90 becomes 90000. The result is formatted in the
        // device's default time zone.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(time * 1000L);
        String date = DateFormat.format("dd/MM/yyyy HH:mm:ss", calendar).toString();
        return date;
    }

    public LatestTransactionsItem getData() {
        return data;
    }

    /**
     * Must be called before the view is created, because setText and getLatestTransactionsItem
     * read this item immediately.
     */
    public void setData(LatestTransactionsItem data) {
        this.data = data;
    }

    private LatestTransactionsItem data;
}
