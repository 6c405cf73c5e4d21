/*
 * Collects a bank name, account holder name and account number for a transaction id and submits
 * them through the Retrofit API service. Three text watchers make the send button blue and
 * clickable once all three fields hold text. The send click checks the same condition and the
 * sending flag, calls submitBandAccountDetails and shows the progress bar. Both Retrofit callbacks
 * clear the flag and hide the progress bar. On success the reply closes the screen and notifies
 * the BankAdded listener; otherwise a localized error toast is shown. setTransactionId and
 * setBankAdded must be called before the user sends for their values to be used.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.BankAdded;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SubmitBankAccountRequestBody;
import com.syderel.weelpay.models.SubmitBankAccountRespoce;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAccountDetailFragment extends Fragment {

    private EditText bankName;
    private EditText bankHolderName;
    private EditText bankAccountNumber;

    private ProgressBar progressBar;
    private Button send;
    /**
     * Optional listener told after a successful submit; null is allowed and simply skipped.
     */
    private BankAdded bankAdded;
    /**
     * Sent as the transaction id in the request body; stays 0 if setTransactionId is never called.
     */
    private int transactionId;
    private ImageView back;
    private TextView header;
    /**
     * True while a request is in flight, so repeated taps on send start only one request; cleared
     * in both Retrofit callbacks.
     */
    private boolean sending;

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setBankAdded(BankAdded bankAdded) {
        this.bankAdded = bankAdded;
    }

    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_bank_account_detail, viewGroup, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        this.bankName = (EditText) view.findViewById(R.id.bank_name);
        this.bankHolderName = (EditText) view.findViewById(R.id.bank_holder_name);
        this.bankAccountNumber = (EditText) view.findViewById(R.id.bank_account_number);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
        this.back = (ImageView) view.findViewById(R.id.ic_back);
        this.header = (TextView) view.findViewById(R.id.header);
        // The back arrow reuses the activity's back handling rather than removing this fragment
        // itself.
        this.back.setOnClickListener(view1 -> requireActivity().onBackPressed());


        this.bankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The full three-field check is repeated in each watcher because typing in any one
                // field can be the edit that completes the set.
                if (!bankName.getText().toString().isEmpty() && !bankHolderName.getText().toString().isEmpty() && !bankAccountNumber.getText().toString().isEmpty()) {
                    send.setBackground(getResources().getDrawable(R.drawable.bg_main_blue_8));
                    send.setClickable(true);
                }
            }
        });
        this.bankHolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (!bankName.getText().toString().isEmpty() && !bankHolderName.getText().toString().isEmpty() && !bankAccountNumber.getText().toString().isEmpty()) {
                    send.setBackground(getResources().getDrawable(R.drawable.bg_main_blue_8));
                    send.setClickable(true);
                }
            }
        });
        this.bankAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (!bankName.getText().toString().isEmpty() && !bankHolderName.getText().toString().isEmpty() && !bankAccountNumber.getText().toString().isEmpty()) {
                    send.setBackground(getResources().getDrawable(R.drawable.bg_main_blue_8));
                    send.setClickable(true);
                }
            }
        });
        // send is looked up after the watchers are added; that works because the watchers read it
        // only on later text changes, not while being registered.
        this.send = (Button) view.findViewById(R.id.btn_send);
        this.send.setOnClickListener((View view2) -> {
            // Returning here keeps a second tap, or a tap with any field blank, from sending
            // another request.
            if (sending || bankName.getText().toString().isEmpty() || bankHolderName.getText().toString().isEmpty() || bankAccountNumber.getText().toString().isEmpty()) {
                return;
            }
            sending = true;
            // Arguments follow the method's order: holder name, then the bankName field as
            // accountName, then the id, then the account number.
            submitBandAccountDetails(bankHolderName.getText().toString(), bankName.getText().toString(), getTransactionId(), bankAccountNumber.getText().toString());
            this.bankName.clearFocus();
            this.bankHolderName.clearFocus();
            this.bankAccountNumber.clearFocus();
            this.progressBar.setVisibility(View.VISIBLE);
        });
        setTexts();
    }

    /**
     * The bankName field is hinted with the "account_name" text key, matching its use as
     * accountName in the request.
     */
    private void setTexts() {
        this.bankName.setHint(LanguageCashe.getText("account_name"));
        this.bankHolderName.setHint(LanguageCashe.getText("bank_account_name"));
        this.bankAccountNumber.setHint(LanguageCashe.getText("bank_account_number"));
        this.send.setText(LanguageCashe.getText("send"));
        this.header.setText(LanguageCashe.getText("bank_account_detail"));
    }

    /**
     * Builds the request body and enqueues it asynchronously, so the method returns before the
     * reply; the click handler shows the progress bar right after calling it.
     */
    private void submitBandAccountDetails(String accountHolderName, String accountName, int transactionId, String accountNumber) {
        ApiManager.getGsonRetrofit().create(IApiService.class).submitBankAccountCall(new SubmitBankAccountRequestBody(accountHolderName, accountName, transactionId, accountNumber)).enqueue(new Callback<Responce<SubmitBankAccountRespoce>>() {
            public void onResponse(Call<Responce<SubmitBankAccountRespoce>> call, Response<Responce<SubmitBankAccountRespoce>> response) {
                try {
                    if (response.code() == 200) {
                        // For a 200 reply with success false and errors ["x"], the toast shows
                        // getText("x"). A null body makes the getErrors call throw, which the
                        // outer catch turns into the "gen.error" text.
                        if (response.body() == null || !response.body().isSuccess()) {
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        } else {
                            // The reply can arrive after the fragment is detached, when
                            // getActivity() returns null, so closing the screen is skipped in that
                            // case.
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                            if (bankAdded != null) {
                                bankAdded.bankAdded();
                            }
                        }
                    } else {
                        // Non-200 replies try the same first-error lookup. If that throws, the
                        // error is logged and the generic "gen.error" text is shown.
                        try {
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            showError(LanguageCashe.getText("gen.error"));
                        }
                    }
                } catch (Exception e2) {

                    showError(LanguageCashe.getText("gen.error"));
                    e2.printStackTrace();
                }
                // Reset after the try so that a failed or rejected submit lets the user tap send
                // again.
                sending = false;
                progressBar.setVisibility(View.GONE);
            }

            // Network failures only reset the flag and progress bar; no message is shown.
            public void onFailure(Call<Responce<SubmitBankAccountRespoce>> call, Throwable th) {
                sending = false;
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Falls back to the "gen.error" text when the looked-up message is null or empty.
     */
    private void showError(String err) {
        if (err != null && !err.isEmpty()) {
            Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
        }
    }

    public int getTransactionId() {
        return this.transactionId;
    }
}
