/*
 * Runs a buy or sell counterparty search as soon as its view is built, then routes the user to a
 * follow-up screen based on the server reply. Callers set the amount, the sell flag and, for
 * sells, the bank id before the view is created, because initViews reads them and sends the
 * request at once. A successful reply carrying data opens a pending-transaction or matches screen
 * over content_frame. A reply without data, or an unsuccessful one, opens the empty-result screen
 * instead, first toasting the first server error when one is present. The header text and the
 * user's avatar come from the language and user caches.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.SearchAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.BuyRequest;
import com.syderel.weelpay.models.BuyRespoce;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SellApplyRespoce;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment implements View.OnClickListener{

    private ProgressBar progressBar;
    private ImageView image;
    private ImageView image1;
    private ImageView userImage;
    private RecyclerView recyclerView;
    private TextView header;
    /**
     * Backs the two profile images: index 0 belongs to profile_image and index 1 to
     * profile_image_1 in onClick.
     */
    private List<BuyRespoce> items;
    /**
     * Sent as the request amount by both buy() and sell().
     */
    private long amount;
    /**
     * Chooses the sell or buy request, the header text key and the sell flag and type handed to
     * the next screens.
     */
    private boolean isSell;
    /**
     * Only sell() reads this, sending it as the bank account id of the sell request.
     */
    private int bankId;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must be called before the view is created, since search() runs from initViews and reads the
     * amount then.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    /**
     * Splash animation shown while results load; initRecycler hides it once the list is ready.
     */
    LottieAnimationView lottieAnimationView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_result, container, false);
        initViews(v);
        return v;
    }


    /**
     * Views are looked up before setUserData, setTexts and search run, because those fill them and
     * the search callbacks later hide the progress bar.
     */
    private void initViews(View v){
        progressBar=v.findViewById(R.id.progress_circular);
        image = v.findViewById(R.id.profile_image);
        image1 = v.findViewById(R.id.profile_image_1);
        lottieAnimationView = v.findViewById(R.id.splash);
        userImage = v.findViewById(R.id.user_image);
        header = v.findViewById(R.id.header);
        recyclerView = v.findViewById(R.id.recycler_view);
        image.setOnClickListener(this);
        image1.setOnClickListener(this);
        setUserData();
        setTexts();
        search();
    }

    private void search() {
        if(isSell){
            sell();
        }else {
            buy();
        }
    }

    /**
     * Hides the splash, lists the results vertically and opens the step-1 bottom sheet for
     * whichever row's picture is tapped.
     */
    private void initRecycler(final List<BuyRespoce> buyRespoce){
        lottieAnimationView.setVisibility(View.GONE);
        SearchAdapter searchAdapter = new SearchAdapter(buyRespoce,getActivity().getBaseContext());
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        searchAdapter.setOnPicClicked(position -> {
            BuyStep1BootomSheet surveyBottomSheet = new BuyStep1BootomSheet();
            surveyBottomSheet.setSell(isSell);

            // The position indexes the same list the adapter was built from, so the sheet gets the
            // tapped row's item.
            surveyBottomSheet.setBuyRespoce(buyRespoce.get(position));
            // Show the new bottom sheet
            surveyBottomSheet.show(
                    getActivity().getSupportFragmentManager(),
                    "search_step_1");
        });
        recyclerView.setAdapter(searchAdapter);




    }



    /**
     * Returns early, leaving the layout's own text, when all three language maps are empty;
     * otherwise the header reads "searching_buyers" for a sell and "searching_sellers" for a buy.
     */
    public void setTexts(){
        if(LanguageCashe.getTextMapKo().isEmpty()&&LanguageCashe.getTextMapEng().isEmpty()
                && LanguageCashe.getTextMapEs().isEmpty()
        ){
            return;
        }
        if(isSell){
            header.setText(LanguageCashe.getText("searching_buyers"));
        }else {
            header.setText(LanguageCashe.getText("searching_sellers"));
        }

    }


    /**
     * Loads the avatar only when user data exists and its image URL is non-null and non-empty,
     * cropped to a circle.
     */
    private void setUserData() {
        if(UserCashe.getUserdata()!=null
                && UserCashe.getUserdata().getImageUrl()!=null &&
                !UserCashe.getUserdata().getImageUrl().isEmpty()){
            Glide.with(getActivity().getBaseContext()).load(
                    UserCashe.getUserdata().getImageUrl()).circleCrop()
                    .into(userImage);
        }
    }

    /**
     * Builds the request from the amount and the currency id of the default balance, with no bank
     * account id, and posts it asynchronously.
     */
    private void buy(){
        IApiService iApiService
                = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyRequest buyRequest = new BuyRequest();
        buyRequest.setAmount(amount);
        buyRequest.setCurrencyId(BalanceCashe.getDefault().getCurrencyId());
        iApiService.buySearch(buyRequest).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                // The progress bar is hidden before any routing, whatever the result.
                hideProgres();
                // A successful body with data goes to the details screen; success without data
                // falls through to the error toast and the empty screen.
                if(response.body()!=null && response.body().isSuccess()){
                    if (response.body().getData()!=null){
                        openUserDetailsFragment(response.body().getData(),null);
                    }else {
                        if(getActivity()!=null && response.body()!=null && response.body().getErrors()!=null && !response.body().getErrors().isEmpty()){
                            // The first error string is used as a key into the language cache, so
                            // the toast shows its translation.
                            Toast.makeText(getActivity(), LanguageCashe.getText(response.body().getErrors().get(0)),Toast.LENGTH_SHORT).show();
                        }
                        openSearchResultFragment();
                    }

                }else {
                    // A null body or an unsuccessful result opens the empty screen without a
                    // toast.
                    openSearchResultFragment();
                }
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                // A network failure only hides the progress bar; no screen is opened.
                hideProgres();

            }
        });
    }
    /**
     * Same request as buy() plus the bank account id, sent to the sell search endpoint.
     */
    private void sell(){
        IApiService iApiService
                = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyRequest buyRequest = new BuyRequest();
        buyRequest.setAmount(amount);
        buyRequest.setCurrencyId(BalanceCashe.getDefault().getCurrencyId());
        buyRequest.setBankAccountId(bankId);
        iApiService.sellSearch(buyRequest).enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                if(response.body()!=null && response.body().isSuccess()){
                    if (response.body().getData()!=null){



                        // requireActivity() throws IllegalStateException when the fragment is no
                        // longer attached, so a reply arriving after the user left is dropped
                        // here.
                        if (!isAdded()) {
                            return;
                        }
                        // A partner_id resource of "2" selects the Hola pending screen; any other
                        // value selects the generic pending screen.
                        if (requireActivity().getResources().getString(R.string.partner_id).equals("2")) {
                            openHolaPanedingFlowFragment(response.body().getData().getType(),
                                    response.body().getData().getTransactionId(),response.body().getData());
                        } else {
                            openPanedingFlowFragment(response.body().getData().getType(), response.body().getData().getTransactionId(),response.body().getData());
                        }


                    }else {
                        if(response.body()!=null && response.body().getErrors()!=null && !response.body().getErrors().isEmpty()){
                            Toast.makeText(getActivity(), LanguageCashe.getText(response.body().getErrors().get(0)),Toast.LENGTH_SHORT).show();
                        }
                        openSearchResultFragment();
                    }

                }else {
                    openSearchResultFragment();
                }
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
                // A failed sell search hides the progress bar and is logged; the user stays on this screen.
                hideProgres();
                t.printStackTrace();

            }
        });
    }

    /**
     * Adds the empty-result screen on top of content_frame under back-stack name "empty".
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state, which a late callback can cause. Any exception, such as from a null getActivity(), is
     * printed and the screen is not opened.
     */
    private void openSearchResultFragment(){
        try{
            SearchResultEmptyFragment searchFragment = new SearchResultEmptyFragment();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_frame,searchFragment).addToBackStack("empty");
            ft.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Opens the generic pending screen as a sell of type "sell_emoney" for the given transaction
     * id, under back-stack name "done".
     */
    private void openPanedingFlowFragment(String type, int id, LatestTransactionsItem responce){
        try{
            PendingFlowTransactionFragment promoFrament = new PendingFlowTransactionFragment();
            promoFrament.setSell(true);
            promoFrament.setType("sell_emoney");
            promoFrament.setTransactionId(id);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_frame,promoFrament).addToBackStack("done");
            ft.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as openPanedingFlowFragment, but opens the Hola pending screen.
     */
    private void openHolaPanedingFlowFragment(String type, int id, LatestTransactionsItem responce){
        try{
            HolaPendingTransactionFragment promoFrament = new HolaPendingTransactionFragment();
            promoFrament.setSell(true);
            promoFrament.setType("sell_emoney");
            promoFrament.setTransactionId(id);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_frame,promoFrament).addToBackStack("done");
            ft.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * With partner_id "2", a type containing "buy" and status "tran_pending" (for example type
     * "buy_emoney"), the matches screen opens as a buy. Any other combination opens the Hola
     * pending screen, with type "sell_emoney" or "buy_emoney" following isSell and the reply's
     * transaction id.
     */
    private void openUserDetailsFragment(final LatestTransactionsItem responce,SellApplyRespoce responce0){
        try{
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            if (getActivity().getResources().getString(R.string.partner_id).equals("2")
                    && responce.getType().contains("buy") && responce.getStatus().equals("tran_pending")){
                MatchesForYouFragment matchesForYouFragment = new MatchesForYouFragment();
                matchesForYouFragment.setData(responce);
                matchesForYouFragment.setSell(false);
                ft.add(R.id.content_frame,matchesForYouFragment).addToBackStack("details");
            }else {
                HolaPendingTransactionFragment promoFrament = new HolaPendingTransactionFragment();
                promoFrament.setData(responce);
                promoFrament.setType(isSell?"sell_emoney":"buy_emoney");
                promoFrament.setSell(isSell);
                promoFrament.setTransactionId(responce.getTransactionId());
                ft.add(R.id.content_frame,promoFrament).addToBackStack("details");
            }

            ft.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initImages(){
        if(items!=null && !items.isEmpty()){
            Glide.with(getActivity().getBaseContext()).load(
                    items.get(0).getImageUrl()).circleCrop()
                    .into(image);
            Glide.with(getActivity().getBaseContext()).load(
                    items.get(1).getImageUrl()).circleCrop()
                    .into(image1);
            animate(image);
            animate(image1);
        }
    }

    /**
     * Scales the view from nothing to full size around its centre over 500 ms; the overshoot
     * interpolator lets it pass full size briefly before settling.
     */
    private void animate(View view){
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, (float)0.5, Animation.RELATIVE_TO_SELF, (float)0.5);
        scale.setDuration(500);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        scale.setInterpolator(interpolator);
        view.startAnimation(scale);
    }
    private void hideProgres(){
        progressBar.setVisibility(View.GONE);
    }
    private void showProgres(){

        long delayInMillis = 300;
        Handler handler = new Handler();

        handler.postDelayed(() -> showProgres(),delayInMillis);

    }

    /**
     * Does nothing until items is set. Otherwise it opens a new step-1 sheet for the item of the
     * tapped image, with the same tag as the list's picture click.
     */
    @Override
    public void onClick(View view) {
        if(items==null){
            return;
        }
        BuyStep1BootomSheet surveyBottomSheet = new BuyStep1BootomSheet();
        surveyBottomSheet.setSell(isSell);
        if(surveyBottomSheet.isAdded()){
            surveyBottomSheet.dismissAllowingStateLoss();
        }
        switch (view.getId()){
            case R.id.profile_image:
                surveyBottomSheet.setBuyRespoce(items.get(0));
                break;
            case R.id.profile_image_1:
                surveyBottomSheet.setBuyRespoce(items.get(1));
                break;
        }
        // Show the new bottom sheet
        surveyBottomSheet.show(
                getActivity().getSupportFragmentManager(),
                "search_step_1");
    }
}
