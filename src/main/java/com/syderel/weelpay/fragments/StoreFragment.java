/*
 * Shows a two-column paged grid of stores fetched from the API, filtered by store types, country
 * and an all/my-stores toggle. getStores builds each request from the shared fields ids,
 * countryItems and isMy. A first-page load rebuilds the grid through initRecycler, and the endless
 * scroll listener appends later pages. StoreFilter changes the filters through setFilters and the
 * top toggle changes isMy through its callback; each change reloads page 1. Tapping a store opens
 * StoreDetailsFragment for it.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.AllMyNew;
import com.syderel.weelpay.adapters.StoreAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StoreTypeCashes;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.FilterItem;
import com.syderel.weelpay.models.GetListrequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.StoreItem;
import com.syderel.weelpay.models.StoreTypeItem;
import com.syderel.weelpay.models.StoresData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreFragment extends BaseFragment implements View.OnClickListener {

    private TextView header, emptytxt;
    private ImageView filter, back;
    private RecyclerView recyclerView, filterRecycler;
    private StoreAdapter adapter;
    private EndlessScrollListener scrollListener;
    /**
     * isFilterClicked blocks opening a second filter sheet for a short time; isMy is sent as the
     * my-stores flag.
     */
    private boolean isFilterClicked, isMy;
    /**
     * Positions into the StoreTypeCashes type list, as reported by StoreFilter's tag layout.
     */
    private Set<Integer> ids = new HashSet<>();
    private RelativeLayout emptyContent;
    private ProgressBar progressBar;
    /**
     * Country selection from StoreFilter; only its first entry reaches the request.
     */
    List<Integer> countryItems = new ArrayList<>();

    private AllMyNew notificationFilterAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_fragment, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        header = view.findViewById(R.id.header);
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        filter = view.findViewById(R.id.ic_filter);
        filter.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progress_circular);
        recyclerView = view.findViewById(R.id.store_recycler);
        emptyContent = view.findViewById(R.id.empty_content);
        emptytxt = view.findViewById(R.id.empty_txt);
        filterRecycler = view.findViewById(R.id.filter_recycler);
        setTexts();
        // Loads page 1 as soon as the views exist, with isMy false. The toggle row is shown only
        // to users whose role is 5.
        getStores(1, 20, false);
        setTopFilter();
        if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 5){
            filterRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void setTopFilter() {
        notificationFilterAdapter = new AllMyNew(getItems(), getActivity());
        // Acts only when exactly one option is selected: id 1 (all) clears isMy, and any other id
        // (my stores is 2) sets it, then page 1 reloads. An empty or multiple selection changes
        // nothing.
        notificationFilterAdapter.onSelected(list -> {
            if (list.size() == 1) {
                if (list.get(0) == 1) {
                    isMy = false;
                } else {
                    isMy = true;
                }
                getStores(1, 20, false);
            }
        });
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(verticalLayoutManager);
        filterRecycler.setAdapter(notificationFilterAdapter);
    }




    /**
     * Two fixed options for the top toggle, with all preselected to match isMy starting false.
     */
    private List<FilterItem> getItems() {
        List<FilterItem> filterItems = new ArrayList<>();
        FilterItem filterItem = new FilterItem();
        filterItem.setSelected(true);
        filterItem.setName(LanguageCashe.getText("all"));
        filterItem.setId(1);
        filterItems.add(filterItem);
        FilterItem filterItem1 = new FilterItem();
        filterItem1.setName(LanguageCashe.getText("my_stores"));
        filterItem1.setId(2);
        filterItems.add(filterItem1);

        return filterItems;
    }

    /**
     * Called by StoreFilter; reloads page 1 and highlights the filter icon while any type or
     * country is set. For example, types {0} with no country shows the highlighted icon, and both
     * empty restores the plain icon.
     */
    public void setFilters(Set<Integer> ids, List<Integer> countryItems){
        this.ids = ids;
        this.countryItems = countryItems;
        getStores(1, 20, false);
        if (this.ids.isEmpty() && this.countryItems.isEmpty()){
            filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
        } else {
            filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filterhighligh));
        }
    }

    private void initRecycler(List<StoreItem> items) {

        adapter = new StoreAdapter(items, getActivity());
        adapter.setOnStoreItemClicked(item -> {
            StoreDetailsFragment storeDetailsFragment = new StoreDetailsFragment();
            storeDetailsFragment.setStoreItem(item);
            openFragment(storeDetailsFragment, "storedetails");
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        // Each item takes one span, so items fill the two columns one cell at a time.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Removes the previous listener so a rebuilt grid does not keep a second listener that
        // would also request pages.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Later pages are appended with isMore true, which skips the progress bar and
                // keeps the current grid.
                getStores(page, 20, true);
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * isMore false means a fresh first page: the progress bar shows, and a non-empty reply
     * replaces both the adapter and the scroll listener.
     */
    public void getStores(int pageNo, int pageSize, boolean isMore) {
        if (!isMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        GetListrequest request = new GetListrequest();
        request.setPageNumber(pageNo);
        request.setPageSize(pageSize);
        // ids are positions in the cached type list; map them to type ids
        List<Integer> types = new ArrayList<>();
        if (ids != null && !ids.isEmpty()){
            for (Integer id : ids) {
                // For example, positions {0, 2} send the ids of the first and third cached types.
                types.add(StoreTypeCashes.getTypesCashe().get(id).getId());
            }
        }

        // With no types, setTypeIds is skipped, so the request carries no type filter.
        if (!types.isEmpty()){
            request.setTypeIds(types);
        }

        if (!countryItems.isEmpty()){
            request.setCountryId(countryItems.get(0));
        }

        request.setMyStores(isMy);
        service.getStoress(request).enqueue(new Callback<Responce<StoresData>>() {
            @Override
            public void onResponse(Call<Responce<StoresData>> call, Response<Responce<StoresData>> response) {

                try {
                    if (response.code() == 200) {
                        // Items are shown only when the body reports success with a non-empty
                        // list. An empty later page leaves the grid as it is, and an empty first
                        // page shows the empty view.
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null && !response.body().getData().getItems().isEmpty()) {
                            emptyContent.setVisibility(View.GONE);
                            if (isMore) {
                                adapter.addItems(response.body().getData().getItems());
                            } else {
                                initRecycler(response.body().getData().getItems());
                            }
                        } else if (!isMore) {
                            emptyContent.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any non-200 status shows the empty view, even while loading more.
                        emptyContent.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the progress bar hides even when handling the reply
                // throws.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<StoresData>> call, Throwable t) {
                // A network failure hides the progress bar but leaves the grid and the empty view
                // unchanged.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setTexts() {
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("member_store"));
            emptytxt.setText(LanguageCashe.getText("no_data"));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_filter:
                // Opens at most one sheet per burst of taps. Every tap posts a reset 2000 ms
                // later, so the flag clears 2 s after the tap that set it.
                if (!isFilterClicked) {
                    isFilterClicked = true;
                    StoreFilter fragment = new StoreFilter();
                    // Hands over the current set and list objects so the sheet preselects the
                    // filters already applied.
                    fragment.setFilters(ids, countryItems);
                    fragment.show(getActivity().getSupportFragmentManager(), "store_filter");
                }
                new Handler().postDelayed(() -> isFilterClicked = false, 2000);
                break;
            case R.id.ic_back:
                // Back is delegated to the activity's back handling.
                getActivity().onBackPressed();
                break;
        }
    }
}
