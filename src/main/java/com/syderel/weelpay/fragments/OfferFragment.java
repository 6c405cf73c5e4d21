/*
 * Lists the user's created offers page by page, with pull-to-refresh, a filter sheet and a control
 * that clears the filter. Every fresh load requests page 1 of 20 and rebuilds the adapter with a
 * new endless-scroll listener, which then calls getOffers with isScroll true to append later
 * pages. The filter state (ids, min, max) lives here: OfferFilter receives it when opened and
 * returns new values through setFilters, which reloads the list. A successful load also makes any
 * ManageOffersFragment present reload its offers, and MainActivity can start a reload through the
 * callback registered in onViewCreated.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.OffersAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.OfferData;
import com.syderel.weelpay.models.OfferItem;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SearchOffersrequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OffersAdapter adapter;
    private EndlessScrollListener scrollListener;
    private TextView header;
    private ImageView back,filter,icClearFilter;
    private ProgressBar progressBar;
    private RelativeLayout emptyContent;
    private boolean isSwipe;
    private TextView emptytxt;
    private RelativeLayout filterContent;
    /**
     * Active filter; an empty list together with min and max of zero or less means no filter, and
     * getOffers only puts the set parts into the request.
     */
    private List<Integer> ids = new ArrayList<>();
    private long min = -1;
    private long max = -1;
    private TextView filterTxt;
    /**
     * Blocks a second filter sheet from opening on quick repeated taps.
     */
    private boolean isFilterClicked;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).setIsRecentChange(() -> {
            if(isAdded()){
                getOffers(1,20,false);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.offer_fragment,container,false);
        initViews(v);
        setTexts();
        AppSettings.hideSoftKeyboard(getActivity());
        return  v;
    }
    private void setTexts(){
        // Texts are replaced only when at least one language map is loaded; otherwise the layout's
        // strings stay.
        if(!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() ||
                !LanguageCashe.getTextMapEs().isEmpty()
        ){
            header.setText(LanguageCashe.getText("created_offers"));
            emptytxt.setText(LanguageCashe.getText("no_data"));
        }
    }

    private void initViews(View v){
        header = v.findViewById(R.id.header);
        back = v.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        filter = v.findViewById(R.id.ic_filter);
        filter.setOnClickListener(this);
        filterContent = v.findViewById(R.id.filter_content);
        icClearFilter = v.findViewById(R.id.ic_filter_cancel);
        icClearFilter.setOnClickListener(this);
        filterTxt = v.findViewById(R.id.ic_filter_txt);
        emptytxt = v.findViewById(R.id.empty_txt);
        recyclerView = v.findViewById(R.id.store_recycler);
        progressBar = v.findViewById(R.id.progress_circular);
        emptyContent = v.findViewById(R.id.empty_content);
        swipeRefreshLayout = v.findViewById(R.id.offer_swipe);
        swipeRefreshLayout.setColorSchemeResources(R.color.teal_700);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isSwipe = true;
            getOffers(1 , 20 , false);
        });

        // The first load starts while the view is still being built, so every view getOffers uses
        // must be bound above this call.
        getOffers(1,20,false);
    }

    /**
     * Called by OfferFilter; reloads first, then shows the highlighted icon when any currency or a
     * bound above zero is set, e.g. empty ids with min 0 and max 500 highlights it.
     */
    public void setFilters(List<Integer> ids ,long min,long max){
        this.ids = ids;
        this.min = min;
        this.max = max;
        getOffers(1,20,false);
        if(this.ids.isEmpty() && min <= 0 && max <= 0){
            filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
        }
        else{
            filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filterhighligh));
        }
    }
    public void getOffers(int page, int size, boolean isScroll){
        if(!isScroll) {
            progressBar.setVisibility(View.VISIBLE);
        }
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        // A first-page load empties the current adapter at once, so old rows disappear while the
        // request is in flight.
        if(page == 1) {
            if (adapter != null) {
                adapter.setItems(new ArrayList<>());
            }
        }
        SearchOffersrequest req = new SearchOffersrequest();
        req.setPageNumber(page);
        req.setPageSize(size);
        // Bounds of zero or less and an empty or null id list are left out of the request.
        if(min > 0) {
            req.setMinimumAmount(min);
        }
        if(max > 0) {
            req.setMaximumAmount(max);
        }
        if(ids != null && !ids.isEmpty()) {
            req.setCurrencyIds(ids);
        }
        // A swipe-triggered load hides the progress bar just shown above, leaving only the refresh
        // spinner.
        if(isSwipe) {
            progressBar.setVisibility(View.GONE);
            isSwipe = false;
        }
        service.getOffersList(req).enqueue(new Callback<Responce<OfferData>>() {
            @Override
            public void onResponse(Call<Responce<OfferData>> call, Response<Responce<OfferData>> response) {
                try {
                    if(response.code() == 200) {
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null && !response.body().getData().getItems().isEmpty()) {
                            if (isScroll) {
                                adapter.addItems(response.body().getData().getItems());
                            } else {
                                initRecycler(response.body().getData().getItems());
                            }
                            try {
                                // After a successful load each ManageOffersFragment in the
                                // activity reloads its first page; errors there are caught and
                                // printed so they don't stop this update.
                                for (Fragment f : requireActivity().getSupportFragmentManager().getFragments()) {
                                    if(f instanceof ManageOffersFragment){
                                        ((ManageOffersFragment)f).getOffers(1,20,false);
                                    }
                                }
                            }
                            catch (Exception ex){
                                ex.printStackTrace();
                            }
                            emptyContent.setVisibility(View.GONE);
                        } else {
                            // An empty appended page leaves the list alone; an empty fresh load
                            // shows the empty panel over the adapter already emptied at request
                            // time.
                            if (!isScroll) {
                                emptyContent.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    else{
                        // A non-200 status clears the list and shows the empty panel.
                        if (adapter != null) {
                            adapter.setItems(new ArrayList<>());
                        }
                        emptyContent.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                    // Outside the try block, so the spinner and progress bar stop even if handling
                    // the response threw.
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(Call<Responce<OfferData>> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }



    /**
     * Each fresh load replaces the adapter; tapping an offer opens ManageOffersFragment with the
     * offer's id and the item itself, under the tag manage_offer.
     */
    private void initRecycler(List<OfferItem> items){
        adapter = new OffersAdapter(items,getActivity());
        adapter.setOnOfferClicked(offerItem -> {
            ManageOffersFragment fragment = new ManageOffersFragment();
            fragment.setOfferId(offerItem.getId());
            fragment.setOfferItem(offerItem);
            openFragment(fragment, "manage_offer");
        });
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Removes the old listener so it stops firing loads for the replaced list.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Appended pages use isScroll true, so items are added and the progress bar stays
                // hidden.
                getOffers(page, 20, true);
            }
        };

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.ic_back){
            getActivity().onBackPressed();
        }
        else if(id == R.id.ic_filter){
            if(!isFilterClicked) {
                isFilterClicked = true;
                OfferFilter filter = new OfferFilter();
                filter.setFilters(ids,min,max);
                filter.show(getActivity().getSupportFragmentManager(), "offer_filter");
            }
            // The flag clears two seconds after each tap, whether or not a sheet opened, so a
            // sheet can be shown again after that delay.
            new Handler().postDelayed(() -> isFilterClicked = false,2000);
        }
        else if(id == R.id.ic_filter_cancel){
            // Cancelling resets the filter to its empty defaults, hides the filter bar, restores
            // the plain icon and reloads page 1 without the filter.
            filterContent.setVisibility(View.GONE);
            emptyContent.setVisibility(View.GONE);
            ids = new ArrayList<>();
            min = -1;
            max = -1;
            filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
            getOffers(1,20,false);
        }
    }
}
