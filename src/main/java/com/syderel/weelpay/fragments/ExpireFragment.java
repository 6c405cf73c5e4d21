/*
 * Shows the session-expired screen for a buy or sell, with the amount taken from the sell response
 * when isSell is set and from the transaction item otherwise. The setters must run before the view
 * is created, because onCreateView goes through initViews to setTexts, which reads them. Try again
 * posts the transaction id; on success it hands the item back to MainActivity and navigates back
 * with its try-again flag set. Cancel, back and the main button (when a retry is not allowed)
 * return through MainActivity.goBack. Support opens the in-app chat window.
 */
package com.syderel.weelpay.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BuyApplyResponce;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SellApplyRespoce;
import com.livechatinc.inappchat.ChatWindowActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpireFragment extends Fragment implements View.OnClickListener {

    private Button again;
    private ImageView imageView;
    private TextView hrader;
    private TextView txt1;
    private TextView amount;
    private TextView cancel;
    private TextView support;
    private LatestTransactionsItem data;
    /**
     * Set when a retry starts and reset when the view is destroyed.
     */
    private boolean isTryAgain;
    /**
     * Chooses whether setTexts reads the amount from sellApplyRespoce or from data.
     */
    private boolean isSell;
    private SellApplyRespoce sellApplyRespoce;


    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expire_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBackPressed();
    }






    private void initViews(View view) {
        again = view.findViewById(R.id.btn_ok);
        again.setOnClickListener(this);
        hrader = view.findViewById(R.id.header);
        txt1 = view.findViewById(R.id.description);
        amount = view.findViewById(R.id.amount);
        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        imageView = view.findViewById(R.id.image);
        support = view.findViewById(R.id.support);
        support.setOnClickListener(this);


        setTexts();
    }

    public LatestTransactionsItem getData() {
        return data;
    }

    public void setData(LatestTransactionsItem data) {
        this.data = data;
    }

    public boolean isSell() {
        return isSell;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    public SellApplyRespoce getSellApplyRespoce() {
        return sellApplyRespoce;
    }

    public void setSellApplyRespoce(SellApplyRespoce sellApplyRespoce) {
        this.sellApplyRespoce = sellApplyRespoce;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_ok){
            // A retry is offered only for an item that exists and allows it. Otherwise this button
            // acts like cancel.
            if (data!=null && data.isCanTryAgain()){
                isTryAgain=true;
                tryAgain();
            } else {
                ((MainActivity)getActivity()).goBack();
            }
        } else if (v.getId()==R.id.cancel){
            // requireActivity throws if the fragment is no longer attached. That case is caught
            // here instead of crashing.
            try {
                ((MainActivity)requireActivity()).goBack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId()==R.id.support){
            Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
            // The chat group extra is "0" or "1", depending on AppSettings.isWeelPay.
            if (AppSettings.isWeelPay(requireActivity())){
                intent.putExtra("KEY_GROUP_ID", "0");
            } else {
                intent.putExtra("KEY_GROUP_ID", "1");
            }
            intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isTryAgain = false;
    }


    private void setTexts(){
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()){
            hrader.setText(LanguageCashe.getText("session_expired"));
            again.setText(LanguageCashe.getText("try_again"));
            cancel.setText(LanguageCashe.getText("cancel"));
            support.setText(LanguageCashe.getText("contact_support"));
            try {
                if (isSell){
                    // A missing source object throws here, for example isSell true with no sell
                    // response set. The catch then leaves the amount and description at their
                    // current values.
                    amount.setText(sellApplyRespoce.getCurrencySymbol() +  AppSettings.setAmount(sellApplyRespoce.getAmount()));
                    // replace strips every percent sign from the translated text.
                    txt1.setText(LanguageCashe.getText("wanted_to_sell").replace("%",""));
                } else {
                    txt1.setText(LanguageCashe.getText("wanted_to_buy").replace("%",""));
                    amount.setText(data.getCurrencySymbol() + AppSettings.setAmount(data.getAmount()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setBackPressed(){
        // An OnKeyListener gets key events only while its view has focus, so the root view is made
        // focusable in touch mode and focused first.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((View.OnKeyListener) (v, keyCode, event) -> {
            // Back is consumed on both key down and key up, but navigation runs only on ACTION_UP,
            // so one press navigates once. setGoMain(true) is set before goBack so MainActivity
            // sees it when handling the navigation.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    ((MainActivity)getActivity()).setGoMain(true);
                    ((MainActivity)getActivity()).goBack();
                }
                return true;
            }
            // Returning false leaves other key events unconsumed, so they still reach other
            // handlers.
            return false;
        });
    }

    /**
     * Uses data's transaction id, so data must be set. onClick calls this only after checking that
     * data is non-null and allows a retry.
     */
    public void tryAgain(){
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(data.getTransactionId());

        apiService.tryAgain(request).enqueue(new Callback<Responce<BuyApplyResponce>>() {
            @Override
            public void onResponse( Call<Responce<BuyApplyResponce>> call,  Response<Responce<BuyApplyResponce>> response) {
                if (response.code()==200){
                    try {
                        // Navigation happens only when the body reports success with non-null
                        // data. Any other result leaves this screen in place.
                        if (response.body()!=null && response.body().isSuccess() &&response.body().getData()!=null){
                            ((MainActivity)getActivity()).setData(data);
                            ((MainActivity)getActivity()).setTryAgain(true);
                            ((MainActivity)getActivity()).goBack();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure( Call<Responce<BuyApplyResponce>> call,  Throwable t) {

            }
        });
    }
}
