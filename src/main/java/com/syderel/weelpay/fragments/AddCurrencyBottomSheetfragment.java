/*
 * A bottom sheet that lets the user open a balance in one more currency. It lists currencies from
 * CurrencyCashe that have no entry in BalanceCashe in a horizontal list. Tapping complete asks for
 * confirmation, and OK posts the selected currency id. On HTTP 200 the sheet reloads all balances
 * into BalanceCashe, closes itself and tells any open CurrencyDialog to rebuild its list. The
 * items list and the adapter's selected position are the state shared across these steps.
 */
package com.syderel.weelpay.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.AddCurrencyAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.CurrencyCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.CreateBalaneRequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SuccessAddresponce;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCurrencyBottomSheetfragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static AddCurrencyBottomSheetfragment newInstance() {
        return new AddCurrencyBottomSheetfragment();
    }

    private RecyclerView recyclerView;
    private RelativeLayout progress;
    private TextView title;
    private TextView complete;
    private ImageView back;
    private AddCurrencyAdapter adapter;
    /**
     * Shared with the adapter, whose current position indexes into this list; it is filled in
     * setList before the adapter is built.
     */
    private List<BalanceData> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_currency_dialog, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        progress = view.findViewById(R.id.progress_circular);
        title = view.findViewById(R.id.currency_title);
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        complete = view.findViewById(R.id.txt_complete);
        complete.setOnClickListener(this);
        // setList must run before initCurrecyRecycler because the adapter receives this same list.
        setList();
        setTexts();
        initCurrecyRecycler();
    }

    public void initCurrecyRecycler() {
        adapter = new AddCurrencyAdapter(items, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void setTexts() {
        // Labels are replaced only when at least one of the three language maps has entries;
        // otherwise the layout's own text stays.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            title.setText(LanguageCashe.getText("add_currency"));
            complete.setText(LanguageCashe.getText("add_currency"));
        }

    }

    /**
     * Keeps CurrencyCashe order and skips owned currencies; for example, currencies 1, 2, 3 with
     * an existing balance in 2 give items 1 and 3.
     */
    private void setList() {
        for (BalanceData balanceData : CurrencyCashe.getBalanceData()) {
            if (!isContainsItem(balanceData.getCurrencyId())) {
                items.add(balanceData);
            }
        }
    }

    /**
     * Linear scan of the cached balances, so the whole filter costs the product of the two list
     * sizes.
     */
    private boolean isContainsItem(int currencyId) {
        for (BalanceData balanceData : BalanceCashe.getBalanceData()) {
            if (balanceData.getCurrencyId() == currencyId) {
                return true;
            }
        }
        return false;
    }

    private void createBalance() {
        // A position of -1 means no currency is selected, so confirming just closes the sheet
        // without a request.
        if (adapter.getCurPosition() == -1) {
            dismiss();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        CreateBalaneRequest request = new CreateBalaneRequest();
        // The id is read from items at the adapter's position, which is valid only while items is
        // the list the adapter shows.
        request.setCurrencyId(items.get(adapter.getCurPosition()).getCurrencyId());
        Call<Responce<SuccessAddresponce>> call = apiService.createBalance(request);
        call.enqueue(new Callback<Responce<SuccessAddresponce>>() {
            @Override
            public void onResponse(Call<Responce<SuccessAddresponce>> call, Response<Responce<SuccessAddresponce>> response) {
                try {
                    // Only a 200 starts the balance reload; any other code just hides the spinner
                    // and leaves the sheet open.
                    if (response.code() == 200) {
                        getBalances();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<SuccessAddresponce>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    private void openConfirmationDialog() {
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity()).create();
        // Not cancelable, so the dialog closes only through its two buttons, never through back or
        // an outside tap.
        mDialog.setCancelable(false);
        mDialog.setMessage(LanguageCashe.getText("add_currency_popup"));
        // OK starts the request first and then closes the dialog; the request goes on without it.
        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, LanguageCashe.getText("ok"), (dialog, which) -> {
            createBalance();
            dialog.dismiss();
        });
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"), (dialog, which) -> dialog.dismiss());
        mDialog.show();
        // The buttons exist only after show(), which is why they are recolored after it.
        Button mPositiveButton = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        mPositiveButton.setTextColor(getResources().getColor(R.color.teal_700));
        Button btnnegative = mDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnnegative.setTextColor(getResources().getColor(R.color.teal_700));
    }

    public void getBalances() {
        progress.setVisibility(View.VISIBLE);
        Call<Responce<List<BalanceData>>> call = ApiManager.getGsonRetrofit().create(IApiService.class).getBalances();
        call.enqueue(new Callback<Responce<List<BalanceData>>>() {
            @Override
            public void onResponse(Call<Responce<List<BalanceData>>> call, Response<Responce<List<BalanceData>>> response) {
                if (response.code() == 200) {
                    // The cache is replaced before the activity check, so BalanceCashe is updated
                    // even if the sheet was detached meanwhile.
                    BalanceCashe.setBalanceData(response.body().getData());
                    if (getActivity() == null) {
                        return;
                    }
                    dismiss();
                    List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                    // Every CurrencyDialog the activity holds is refreshed so it shows the balance
                    // that was just added.
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof CurrencyDialog) {
                            ((CurrencyDialog) fragment).initCurrecyRecycler();
                        }

                    }
                }
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<List<BalanceData>>> call, Throwable t) {
                // On failure the sheet stays open with the old cache, so the user can try again.
                progress.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Complete goes through the confirmation dialog; back closes the sheet with no request.
        if (id == R.id.txt_complete) {
            openConfirmationDialog();
        } else if (id == R.id.ic_back) {
            dismiss();
        }
    }
}
