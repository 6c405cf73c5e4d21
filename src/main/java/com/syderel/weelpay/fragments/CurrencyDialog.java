/*
 * Shows a bottom sheet with two jobs: adding a balance in a currency the user does not hold yet,
 * and choosing which existing balance becomes the default. The add list (horizontal) is built by
 * filtering the CurrencyCashe currencies against BalanceCashe. The choose list (vertical) shows
 * BalanceCashe directly. Complete opens a confirmation, and OK calls createBalance. Tapping a
 * choose row calls setBalance. Both paths end in getBalances, which replaces BalanceCashe,
 * rebuilds both lists and pushes the new balances to the open fragments. The shared isLoad flag
 * keeps a second request from starting while one is running.
 */
package com.syderel.weelpay.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.AddCurrencyAdapter;
import com.syderel.weelpay.adapters.CurrencyAdapterNew;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.CurrencyCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.CreateBalaneRequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SetBalanceRequest;
import com.syderel.weelpay.models.SuccessAddresponce;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrencyDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private RecyclerView recyclerViewAdd;
    private AddCurrencyAdapter adapter;
    private TextView title;
    private TextView chooseTitle;
    private Button complete;
    private RelativeLayout addContent;
    private RelativeLayout progress;
    private RecyclerView chooseRecycler;
    private CurrencyAdapterNew chooseAdapter;
    /**
     * Set to true when a create or set-default request starts. It is cleared when the follow-up
     * getBalances call finishes or the request fails. onClick and setBalance return early while it
     * is true.
     */
    private boolean isLoad;
    private int currentPosition = -1;
    /**
     * Currencies offered for adding, rebuilt by setList. Positions in the add adapter index into
     * this list, which is why createBalance reads items at adapter.getCurPosition().
     */
    private List<BalanceData> items = new ArrayList<>();


    public static CurrencyDialog newInstance() {
        return new CurrencyDialog();
    }


    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.currency_dialog, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        recyclerViewAdd = view.findViewById(R.id.recycler);
        title = view.findViewById(R.id.currency_title_add);
        chooseTitle = view.findViewById(R.id.currency_title_choose);
        progress = view.findViewById(R.id.progress_circular);
        addContent = view.findViewById(R.id.add_content);
        chooseRecycler = view.findViewById(R.id.choose_recycler);

        complete = view.findViewById(R.id.txt_complete);
        complete.setOnClickListener(this);

        initCurrecyRecycler();
        setTexts();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By onActivityCreated the dialog and its window exist, so the enter and exit animation
        // style can be set on the window attributes here.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }


    /**
     * Rebuilds both adapters from the caches. It runs when the view is created and again after
     * getBalances replaces BalanceCashe, so a newly added currency leaves the add list and appears
     * in the choose list.
     */
    public void initCurrecyRecycler(){

        setList();

        adapter= new AddCurrencyAdapter(items,getActivity());
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);


        recyclerViewAdd.setLayoutManager(linearLayoutManager);
        recyclerViewAdd.setAdapter(adapter);

        // The add section is hidden when every cached currency already has a balance.
        if (items.isEmpty())
            addContent.setVisibility(View.GONE);

        chooseAdapter = new CurrencyAdapterNew(BalanceCashe.getBalanceData(),getActivity());
        // The clicked row's data is ignored. setBalance reads the choose adapter's current
        // position instead.
        chooseAdapter.setOnItemClicked(data -> setBalance());
        LinearLayoutManager linearLayoutManagerCh
                = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        chooseRecycler.setLayoutManager(linearLayoutManagerCh);
        chooseRecycler.setAdapter(chooseAdapter);


    }

    // Currencies the user has no balance in yet
    private void setList() {
        // Cleared first because this reruns after every refresh. Without the clear, earlier
        // entries would be added again.
        items.clear();
        for (BalanceData data : CurrencyCashe.getBalanceData()){
            if (!isContainsItem(data.getCurrencyId()))
                items.add(data);
        }
    }

    /**
     * Linear scan of the user's balances. Example: currencies with ids 1, 2 and 3 and balances in
     * 1 and 3 leave only currency 2 in items.
     */
    private boolean isContainsItem(int id){
        for (BalanceData data: BalanceCashe.getBalanceData()){
            if (data.getCurrencyId()==id)
                return true;
        }
        return false;
    }

    private void setTexts(){
        // Texts are replaced only when at least one of the three language maps has entries;
        // otherwise the layout's own strings stay.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()){
            chooseTitle.setText(LanguageCashe.getText("select_currency"));
            title.setText(LanguageCashe.getText("add_currency"));
            complete.setText(LanguageCashe.getText("complete"));
        }
    }

    private void setBalance(){
        // Returns when no balance row is selected (-1) or another request is still running.
        if (chooseAdapter.getCurPosition()==-1 || isLoad) return;
        isLoad = true;
        progress.setVisibility(View.VISIBLE);
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        SetBalanceRequest request = new SetBalanceRequest();
        // The position indexes BalanceCashe's list directly, which matches the choose adapter
        // because initCurrecyRecycler rebuilds that adapter from the same list after each refresh.
        request.setBalanceId(BalanceCashe.getBalanceData().get(chooseAdapter.getCurPosition()).getId());
        apiService.setBalancedefault(request).enqueue(new Callback<Responce<SuccessAddresponce>>() {
            @Override
            public void onResponse(Call<Responce<SuccessAddresponce>> call, Response<Responce<SuccessAddresponce>> response) {
                // Any HTTP response, error codes included, leads to a refresh with isSetDef true,
                // so the sheet closes once balances reload. isLoad stays true until then.
                getBalances(true);
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<SuccessAddresponce>> call, Throwable t) {
                isLoad = false;
                t.printStackTrace();
                progress.setVisibility(View.GONE);
            }
        });
    }



    /**
     * With nothing selected in the add list, Complete just closes the sheet. Otherwise the user
     * must confirm, and OK creates the balance.
     */
    private void openConfirmationDialog(){
        if (adapter.getCurPosition()==-1){
            dismiss();
            return;
        }
        AlertDialog builder;
        builder = new AlertDialog.Builder(getActivity()).create();
        builder.setCancelable(false);
        builder.setMessage(LanguageCashe.getText("add_currency_popup"));
        builder.setButton(DialogInterface.BUTTON_POSITIVE, LanguageCashe.getText("ok"), (dialog, which) -> {
            createBalance();
            dialog.dismiss();
        });
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"),(dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
        // The dialog's buttons are available only after show(), so their colours are set here
        // rather than before.
        builder.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
        builder.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.teal_700));

    }


    private void createBalance(){
        // Repeats the selection check because this runs later, from the confirmation's OK button.
        if (adapter.getCurPosition()==-1){
            dismiss();
            return;
        }
        isLoad = true;
        progress.setVisibility(View.VISIBLE);
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        CreateBalaneRequest request = new CreateBalaneRequest();
        request.setCurrencyId(items.get(adapter.getCurPosition()).getCurrencyId());
        apiService.createBalance(request).enqueue(new Callback<Responce<SuccessAddresponce>>() {
            @Override
            public void onResponse( Call<Responce<SuccessAddresponce>> call, Response<Responce<SuccessAddresponce>> response) {
                try {
                    // Only HTTP 200 triggers a refresh. Passing false keeps the sheet open so a
                    // default can still be chosen. Other codes just clear isLoad.
                    if (response.code()==200) {
                        getBalances(false);
                    } else {
                        isLoad = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure( Call<Responce<SuccessAddresponce>> call,  Throwable t) {
                isLoad = false;
                progress.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the user's balances, stores them in BalanceCashe, rebuilds this sheet's lists and
     * tells open fragments of the listed types to reload their balance data. isSetDef true closes
     * the sheet afterwards. The method is reached after both create and set-default.
     */
    public void getBalances(boolean isSetDef){
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        progress.setVisibility(View.VISIBLE);
        apiService.getBalances().enqueue(new Callback<Responce<List<BalanceData>>>() {
            @Override
            public void onResponse( Call<Responce<List<BalanceData>>> call, Response<Responce<List<BalanceData>>> response) {
                if (response.code()==200){
                    try {
                        progress.setVisibility(View.GONE);
                        BalanceCashe.setBalanceData(response.body().getData());

                        initCurrecyRecycler();
                        // Refresh balances shown in the open fragments
                        for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()){
                            if (fragment instanceof RecentActivityFragment){
                                ((RecentActivityFragment) fragment).setBalanceData(true);
                            }
                            if (fragment instanceof ProfileFragment){
                                ((ProfileFragment) fragment).setBalanceData();
                            }
                            if (fragment instanceof CreateOfferFragment){
                                ((CreateOfferFragment) fragment).setBalanceData(true);
                            }
                            if (fragment instanceof ImadeiateFragment){
                                ((ImadeiateFragment) fragment).setBalanceData(true);
                            }
                            if (fragment instanceof SellBuyFragment){
                                ((SellBuyFragment) fragment).setBalance(true);
                            }
                        }
                        chooseAdapter.setClicked(false);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Outside the try block, so the sheet closes even if the refresh steps above
                    // threw.
                    if (isSetDef)
                        dismiss();

                } else {
                    chooseAdapter.setClicked(false);
                }
                // isLoad is cleared for every response code, which lets Complete and the choose
                // list start new requests again.
                isLoad = false;
            }

            @Override
            public void onFailure( Call<Responce<List<BalanceData>>> call,  Throwable t) {
                t.printStackTrace();
                progress.setVisibility(View.GONE);
                isLoad = false;
                try {
                    // Wrapped in a try block because this callback can run after the sheet's views
                    // are gone.
                    chooseAdapter.setClicked(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.txt_complete){
            // Taps are ignored while a request is running, so a second balance cannot be created
            // in parallel.
            if (isLoad) return;
            openConfirmationDialog();
        }
    }


}
