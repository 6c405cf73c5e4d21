/*
 * Shows a bottom sheet that confirms a matched buy or sell offer. When the user approves, it
 * applies the offer on the server and opens MatchesForYouFragment with the result. The caller sets
 * the offer with setBuyRespoce and the mode with setSell before the view is built, because
 * initViews and setTexts read both while the view is inflated. The approve button sends either
 * sellApply or buyApply, built from the offer's id and amount. A successful reply dismisses the
 * sheet and adds the details fragment, while an unsuccessful or failed reply only shows a toast
 * and leaves the sheet open.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BuyApplyRequest;
import com.syderel.weelpay.models.BuyRespoce;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SellApplyRespoce;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyStep1BootomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView header, message, decline;
    private Button approve;
    private ImageView imageView;
    /**
     * Offer shown in the sheet. It supplies the image, the message text and the apply request, so
     * it must be set before the view is created and before approve is pressed.
     */
    private BuyRespoce buyRespoce;
    /**
     * Chooses between the sell flow (approve/decline texts, sellApply) and the buy flow
     * (bank-details/cancel texts, buyApply). It defaults to false, which selects the buy flow.
     */
    private boolean isSell;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setBuyRespoce(BuyRespoce data) {
        this.buyRespoce = data;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_1, container, false);

        initViews(view);

        return view;
    }

    private void initViews(View view) {

        header = view.findViewById(R.id.txt_1);
        message = view.findViewById(R.id.txt_2);
        imageView = view.findViewById(R.id.profile_image);
        approve = view.findViewById(R.id.btn_approve);
        decline = view.findViewById(R.id.cancel);

        decline.setOnClickListener(this);
        approve.setOnClickListener(this);

        // The image loads only when an offer with an image URL is present; otherwise the view
        // keeps its layout default.
        if (buyRespoce != null && buyRespoce.getImageUrl() != null) {
            Glide.with(getActivity().getBaseContext())
                    .load(buyRespoce.getImageUrl())
                    .circleCrop()
                    .into(imageView);
            message.setText(buyRespoce.getImageUrl());
        }

        setTexts();

    }

    private void setTexts() {

        if (isSell) {
            approve.setText(LanguageCashe.getText("approve"));
            decline.setText(LanguageCashe.getText("decline"));
            header.setText(LanguageCashe.getText("awesome"));
            try {

                // The first % becomes the amount and every remaining % becomes the user name. For
                // a template with two % marks, amount 50 and name Ann, 50 fills the first mark and
                // Ann the second. A missing offer or template throws here, is caught below, and
                // leaves the message text as it was.
                String text = LanguageCashe.getText("found_buyer").replaceFirst("%", buyRespoce.getAmount() + "");
                text = text.replace("%", buyRespoce.getUserName());

                message.setText(text);

            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            approve.setText(LanguageCashe.getText("show_bank_details"));
            decline.setText(LanguageCashe.getText("cancel"));
            header.setText(LanguageCashe.getText("awesome"));
            try {
                String text = LanguageCashe.getText("found_offer");

                message.setText(text);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void applyBuy() {

        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);

        // The request carries only the offer id and amount copied from the sheet's offer. The
        // local name shadows the field, so "this." is needed to read the offer.
        BuyApplyRequest buyRespoce = new BuyApplyRequest();
        buyRespoce.setOfferId(this.buyRespoce.getOfferId());
        buyRespoce.setAmount(this.buyRespoce.getAmount());


        service.buyApply(buyRespoce).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // The reply can arrive after the sheet is detached; returning early avoids
                // building a toast or a transaction without an activity.
                if (getActivity() == null) return;
                if(response.body() != null && response.body().isSuccess()) {
                    // Buy results go in the first argument, with no sell data.
                    openUserDetailsFragment(response.body().getData(), null );
                }else {
                    Toast.makeText(getActivity(), LanguageCashe.getText("gen_error"), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), LanguageCashe.getText("gen_error"), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }


    private void applySell() {

        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);

        BuyApplyRequest buyRespoce = new BuyApplyRequest();
        buyRespoce.setOfferId(this.buyRespoce.getOfferId());
        buyRespoce.setAmount(this.buyRespoce.getAmount());

        service.sellApply(buyRespoce).enqueue(new Callback<Responce<SellApplyRespoce>>() {
            @Override
            public void onResponse(Call<Responce<SellApplyRespoce>> call, Response<Responce<SellApplyRespoce>> response) {
                if (getActivity() == null) return;
                if(response.body() != null && response.body().isSuccess()) {
                    // Sell results go in the second argument, and the first stays null.
                    openUserDetailsFragment(null, response.body().getData());
                }else {
                    Toast.makeText(getActivity(), LanguageCashe.getText("gen_error"), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Responce<SellApplyRespoce>> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), LanguageCashe.getText("gen_error"), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cancel: {
                dismiss();
                break;
            }
            // Approve dispatches on isSell, and the sheet stays open until the reply arrives.
            case R.id.btn_approve: {

                if (isSell) {
                    applySell();
                }else {
                    applyBuy();
                }

                break;
            }

        }

    }

    /**
     * Only one of the two arguments is non-null, depending on which apply call succeeded, and
     * isSell is passed to the new fragment along with them.
     */
    private void openUserDetailsFragment(LatestTransactionsItem data, SellApplyRespoce sellRespoce) {

        dismiss();

        Fragment fragment = new MatchesForYouFragment();
        ((MatchesForYouFragment) fragment).setData(data);
        ((MatchesForYouFragment) fragment).setSellApplyRespoce(sellRespoce);
        ((MatchesForYouFragment) fragment).setSell(isSell);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add keeps the current screen under the new fragment, and the back-stack entry lets Back
        // return to it. commitAllowingStateLoss lets the commit go through even if the activity
        // state has already been saved.
        fragmentTransaction.add(R.id.content_frame, fragment).addToBackStack("search");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
