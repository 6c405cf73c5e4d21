/*
 * Shows the completion screen after a buy or sell transfer, with text chosen by isSell. The OK
 * button asks the MainActivity host to refresh balances and go back. The back key sets the go-main
 * flag first, then goes back. The support link opens the in-app chat activity with a group id that
 * depends on the app settings and the user's name as visitor. setSell has to be called before the
 * view is created, since onCreateView fills in the texts. buyOk and sellOk send one request each,
 * ignore the reply and only log failures.
 */
package com.syderel.weelpay.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.Responce;
import com.livechatinc.inappchat.ChatWindowActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyDoneFragment extends Fragment {
    private TextView header;
    private TextView txt1;
    private TextView txt2;
    Button ok;
    private boolean isSell;
    private boolean isNotification;
    private TextView support;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreateView because getView() returns null until
        // onCreateView has returned.
        setBackPressed();
    }

    public void setSell(boolean sell) {
        this.isSell = sell;
    }

    public void setNotification(boolean notification) {
        this.isNotification = notification;
    }

    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.buy_done_results, viewGroup, false);

        ok = (Button) view.findViewById(R.id.btn_ok);
        header = (TextView) view.findViewById(R.id.header);
        txt1 = (TextView) view.findViewById(R.id.description);
        txt2 = (TextView) view.findViewById(R.id.money_trouble);
        support = (TextView) view.findViewById(R.id.support);
        this.support.setOnClickListener((View view2) ->
                openSupport());
        this.ok.setOnClickListener((View view2) -> {
            // Both calls require the host to be MainActivity; any exception, including a failed
            // cast, is printed and the tap does nothing more.
            try {
                ((MainActivity) requireActivity()).getBalances();
                ((MainActivity) requireActivity()).goBack();


            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        setTexts();

        return view;
    }

    /**
     * Only the request is sent: a reply is ignored and a failure is just printed.
     */
    public void sellOk() {

        ApiManager.getGsonRetrofit().create(IApiService.class).sellOk().enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {}
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable th) {
                th.printStackTrace();
            }
        });
    }

    private void setBackPressed() {
        // The root view must be focusable in touch mode and hold focus, or its OnKeyListener
        // receives no key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, i, keyEvent) -> {
            // Back sets setGoMain(true) before goBack, once on key-up. Back events are consumed
            // here; other keys return false so the activity handles them.
            if (i == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    ((MainActivity) getActivity()).setGoMain(true);
                    ((MainActivity) getActivity()).goBack();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Mirrors sellOk for the buy side: the reply is ignored and failures are printed.
     */
    public void buyOk() {
        ApiManager.getGsonRetrofit().create(IApiService.class).buyOk().enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {}

            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable th) {
                th.printStackTrace();
            }
        });
    }

    private void setTexts() {
        // If all three language maps are empty, every text keeps its layout default, including the
        // isSell choice.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            if (this.isSell) {
                txt1.setText(LanguageCashe.getText("transfer_notification"));

            } else {
                this.txt1.setText(LanguageCashe.getText("emoney_receive_info"));
            }

            txt2.setText(LanguageCashe.getText("need_help"));
            ok.setText(LanguageCashe.getText("ok"));
            header.setText(LanguageCashe.getText("transaction_completed"));
            support.setText(LanguageCashe.getText("contact_support"));
        }

    }

    private void openSupport() {
        Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
        // The chat group id is "0" when AppSettings.isWeelPay is true and "1" otherwise.
        if (AppSettings.isWeelPay(requireActivity())) {
            intent.putExtra("KEY_GROUP_ID", "0");
        } else {
            intent.putExtra("KEY_GROUP_ID", "1");

        }
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
        // UserCashe.getUserdata() must already hold the user, since its name is read without a
        // null check.
        intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
        startActivity(intent);
    }

}
