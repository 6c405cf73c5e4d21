/*
 * Shows the user's latest transactions in a paged list, fetched 20 at a time through the API
 * service. The list is filtered by a type row at the top plus the state edited on the filter
 * screen. Each change of type, filters or language, and each refresh signalled by MainActivity,
 * reloads from page one, while the scroll listener appends further pages. A generation counter
 * lets appended pages from an older query be dropped once a fresh load has started.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.LatestFilterAdapter;
import com.syderel.weelpay.adapters.RecentActivityAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StoreTypeCashes;
import com.syderel.weelpay.models.GetListrequest;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.RecentActivityResponce;
import com.syderel.weelpay.models.Responce;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LatestTransactionFragment extends BaseFragment {

    private ImageView back, filterIcon;
    private TextView header, emptyTxt;
    private RelativeLayout emptyContent;
    private ProgressBar progressBar;
    private RecyclerView recyclerView, filter;
    RecentActivityAdapter adapter;
    EndlessScrollListener scrollListener;
    private LatestFilterAdapter topFilterAdapter;
    /**
     * Transaction type id sent with every request; it starts at 0 and is set from the first
     * selected item of the top filter row.
     */
    private int type = 0;
    /**
     * Same meanings as on the filter screen: status tag positions, currency and period ids, and
     * amounts where -1 means unset.
     */
    private Set<Integer> ids = new HashSet<>();
    private List<Integer> periodIds = new ArrayList<>();
    private List<Integer> currencyIds = new ArrayList<>();
    private long minAmount = -1;
    private long maxAmount = -1;
    /**
     * Raised by each fresh load; load-more callbacks compare their captured value with it.
     */
    private int requestGeneration = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.latest_transaction_fragment, container, false);
        initViews(view);
        // The first page is requested only after initViews, so the progress bar and empty view are
        // already bound.
        getLatestTransactions(1, 20, false);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registers a callback so MainActivity can trigger a reload of page one from outside this
        // fragment.
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).setIsRecentChange(() -> getLatestTransactions(1, 20, false));
    }

    /**
     * Called by the filter screen; it touches filterIcon, so the view must already be created.
     */
    public void setFilters(List<Integer> periodIds, List<Integer> currencyIds, long minAmount, long maxAmount, Set<Integer> ids){
        this.periodIds = periodIds;
        this.currencyIds = currencyIds;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.ids = ids;
        // An amount of zero or less counts as unset, so the plain icon shows only when no filter
        // at all is active.
        if (ids.isEmpty() && minAmount <= 0 && maxAmount <=0 && periodIds.isEmpty() && currencyIds.isEmpty()){
            filterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
        }else {
            filterIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_filterhighligh));
        }
        getLatestTransactions(1, 20, false);

    }

    private void initViews(View view) {
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(view1 -> {
            // Resets the top row to its first entry before leaving.
            if (topFilterAdapter != null){
                topFilterAdapter.setPosition(0);
            }
            requireActivity().onBackPressed();
        });
        header = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progress_circular);
        recyclerView = view.findViewById(R.id.recycler);
        emptyContent = view.findViewById(R.id.empty_content);
        emptyTxt = view.findViewById(R.id.empty_txt);
        StoreTypeCashes.deselectPeriods();
        filter = view.findViewById(R.id.filter_recycler);
        filterIcon = view.findViewById(R.id.ic_filter);
        filterIcon.setOnClickListener(view1 -> {
            LatestTransactionFilterFragment fragment = new LatestTransactionFilterFragment();
            // Hands over the current collections themselves, so the filter screen starts from what
            // this list is showing.
            fragment.setFilters(periodIds, currencyIds, minAmount, maxAmount, ids);
            openFragment(fragment, "latest_filter");
        });

        topFilterAdapter = new LatestFilterAdapter(StoreTypeCashes.getTransactionFilterTypes(), getActivity());
        // Empty or null selections are ignored, keeping the previous type and list.
        topFilterAdapter.onSelected(items -> {
            if (items != null && !items.isEmpty()) {
                type = items.get(0);
                getLatestTransactions(1, 20, false);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        filter.setLayoutManager(layoutManager);
        filter.setAdapter(topFilterAdapter);
        setTexts(false);

    }

    /**
     * With load true, the list is fetched again after the labels are updated.
     */
    public void setTexts(boolean load){
        header.setText(LanguageCashe.getText("latest_transaction"));
        emptyTxt.setText(LanguageCashe.getText("no_data"));
        if(load){
            getLatestTransactions(1, 20, false);
        }
    }


    /**
     * Each fresh load builds a new adapter and scroll listener; the previous listener is removed
     * first so it can no longer request pages for the replaced adapter.
     */
    private void initRecycler(List<LatestTransactionsItem> list) {
        adapter = new RecentActivityAdapter(list, getActivity(), true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Pages requested here are appended rather than reloaded, so they skip the
                // progress bar and the generation bump.
                getLatestTransactions(page, 20, true);

            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);

        recyclerView.setAdapter(adapter);
    }


    /**
     * pageNum starts at 1; load false means a fresh query, and load true means appending a further
     * page.
     */
    public void getLatestTransactions(int pageNum, int pageSize, boolean load) {
        if (!load){
            // Example: with generation 3, an append still in flight when the user picks a new type
            // is discarded, because this call raises the counter to 4.
            requestGeneration++;
            progressBar.setVisibility(View.VISIBLE);
        }
        final int generation = requestGeneration;
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        GetListrequest getListrequest = new GetListrequest();
        getListrequest.setPageNumber(pageNum);
        getListrequest.setPageSize(pageSize);
        getListrequest.setType(type);

        // Page one empties the current adapter at once, before the response arrives.
        if (pageNum == 1 && adapter != null) {
            adapter.clearItems();
        }

        if (minAmount > 0){
            getListrequest.setMinimumAmount(minAmount);
        }
        if (maxAmount > 0){
            getListrequest.setMaximumAmount(maxAmount);
        }

        // selected tag positions are mapped to their status ids
        List<Integer> statuses = new ArrayList<>();
        // Each position indexes the cached status list to get the status id; for example,
        // positions {0, 2} send the ids of the first and third statuses.
        if (ids != null && !ids.isEmpty()){
            for (Integer integer:ids){
                statuses.add(StoreTypeCashes.getTransactionFilterStatuses().get(integer).getId());
            }
        }
        if (!statuses.isEmpty()){
            getListrequest.setStatuses(statuses);
        }


        // Only the first currency and the first period are sent, however many are selected.
        if (!currencyIds.isEmpty()){
            getListrequest.setCurrancyId(currencyIds.get(0));
        }
        if (!periodIds.isEmpty()){
            getListrequest.setPeriod(periodIds.get(0));
        }

        Callback<Responce<RecentActivityResponce>> callback = new Callback<Responce<RecentActivityResponce>>() {
            @Override
            public void onResponse(Call<Responce<RecentActivityResponce>> call, Response<Responce<RecentActivityResponce>> response) {
               try {
                   if (response.code() == 200) {
                       // A missing, unsuccessful or empty body is treated as no data; for an
                       // append it just means the end of the list, so the items already shown
                       // stay.
                       if (response.body() == null || !response.body().isSuccess() || response.body().getData() == null || response.body().getData().getItems().isEmpty()) {
                           if (!load){
                               emptyContent.setVisibility(View.VISIBLE);
                           }
                       } else {
                           emptyContent.setVisibility(View.GONE);
                           if (load){
                               // Appends from an older query are dropped so they can't mix into
                               // the list of a newer one.
                               if (generation == requestGeneration) {
                                   adapter.addItems(response.body().getData().getItems());
                               }
                           }else {
                               // Fresh results replace the adapter entirely rather than adding to
                               // the old one.
                               initRecycler(response.body().getData().getItems());
                           }

                       }
                   } else {
                       // Any status other than 200 shows the empty view, even during an append.
                       emptyContent.setVisibility(View.VISIBLE);
                   }
               }catch (Exception e){
                   e.printStackTrace();
               }

                // Runs after the try block, so the spinner hides even when handling the response
                // throws.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<RecentActivityResponce>> call, Throwable t) {
                t.printStackTrace();
                // Network failures only log and hide the spinner; the list and empty view keep
                // their state.
                progressBar.setVisibility(View.GONE);

            }
        };

        // The call is asynchronous, so both callbacks read requestGeneration and the views as they
        // are when the response arrives.
        service.getActivity(getListrequest).enqueue(callback);

    }

}
