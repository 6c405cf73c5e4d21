/*
 * Shows one store's header and a paged two-column grid of its products, with optional category and
 * price filters. The caller sets the StoreItem before the view is created. onCreateView then
 * builds the views, loads page 1 with 20 items, and separately caches the store's categories in
 * StoreTypeCashes. getProducts later uses that cache to turn filter selections into category ids.
 * A first-page load, whether initial or after setFilters, rebuilds the adapter and scroll
 * listener, while later pages from EndlessScrollListener are appended to the existing adapter.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.StoreDetailsAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.StoreTypeCashes;
import com.syderel.weelpay.models.GetListrequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.StoreDetailItem;
import com.syderel.weelpay.models.StoreItem;
import com.syderel.weelpay.models.StoreTypeItem;
import com.syderel.weelpay.models.StoresRelatedData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreDetailsFragment extends Fragment implements View.OnClickListener{


    private StoreItem storeItem;
    private TextView header;
    private ImageView back;
    private ImageView logo;
    private ImageView filter;
    private ExpandableTextView expandableTextView;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private StoreDetailsAdapter adapter;
    private RelativeLayout emptyContent;
    private TextView emptytxt;
    /**
     * Debounce flag that stops the filter dialog from opening twice from quick repeated taps.
     */
    private boolean isFilterClicked;

    private EndlessScrollListener scrollListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_detail_fragment,container,false);
        initViews(view);
        // Runs in parallel with the product load started in initViews; that first load has no
        // category filter, so it does not need this cache.
        getProductCategories(storeItem.getId());
        return view;
    }
    /**
     * Keys used to look up entries in the cached category list, not category ids themselves;
     * getProducts converts them.
     */
    private Set<Integer> ids = new HashSet<>();

    /**
     * Any value of zero or less means no bound, so -1 sends no price limit.
     */
    private long  min = -1;
    private long max = -1;

    /**
     * Replaces all three filters and reloads from page 1. For example, empty ids with min 0 and
     * max 500 sends only maxPrice 500 and shows the highlighted icon. The view must already exist,
     * because filter is used here.
     */
    public void setFilters(Set<Integer> ids,long min, long max) {
        this.ids = ids;
        this.min = min;
        this.max = max;
        getProducts(1,20,false);
        if(this.ids.isEmpty() && min<=0 && max<=0){
            filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
        }else {
            filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filterhighligh));
        }
    }

    /**
     * The cache is replaced only on a 200 response with data; a failure is just logged, so later
     * filter lookups use whatever the cache already held.
     */
    public void getProductCategories(int storeId) {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        service.getProductCategories(storeId).enqueue(new Callback<Responce<List<StoreTypeItem>>>() {
            @Override
            public void onResponse(Call<Responce<List<StoreTypeItem>>> call, Response<Responce<List<StoreTypeItem>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    StoreTypeCashes.setCategoriesCashe(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<Responce<List<StoreTypeItem>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void setStoreItem(StoreItem item){
        this.storeItem = item;
    }
    private void initViews(View view) {
        header = (TextView) view.findViewById(R.id.header);
        back = (ImageView) view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        logo = (ImageView) view.findViewById(R.id.logo);
        filter = (ImageView) view.findViewById(R.id.ic_filter);
        filter.setOnClickListener(this);
        expandableTextView = (ExpandableTextView) view.findViewById(R.id.expandableTextView);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
        recyclerView = (RecyclerView ) view.findViewById(R.id.store_recycler);
        emptyContent = (RelativeLayout) view.findViewById(R.id.empty_content);
        emptytxt= (TextView) view.findViewById(R.id.empty_txt);
        // Without a store the lookups above still happen, but the header, logo, description and
        // product load are skipped.
        if(storeItem == null) {
            return;
        }
        header.setText(storeItem.getName());
        Glide.with(getActivity().getBaseContext())
                .load(storeItem.getLogoUrl())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(logo);
        // The initial first-page load, which rebuilds the grid through initRecycler when it
        // returns.
        getProducts(1,20,false);

        if(storeItem.getIntroduction() == null || storeItem.getIntroduction().isEmpty()){
            expandableTextView.setVisibility(View.GONE);
        }else {
            expandableTextView.setText(storeItem.getIntroduction());
        }
    }

    /**
     * Creates a new adapter on every first-page load. The old scroll listener is removed first, so
     * only one paging listener is attached and paging restarts with the new list.
     */
    private void initRecycler(List<StoreDetailItem> models) {
        adapter = new StoreDetailsAdapter(models,storeItem, getActivity());
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2,RecyclerView.VERTICAL,false);
        // The first item spans the full width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With five items, the rows are [0], [1, 2] and [3, 4].
                if(position == 0) return 2;
                 return 1;
            }
        });

        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Pages requested here use append mode, so the results are added to the current
                // adapter instead of replacing it.
                getProducts(page,20,true);
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    public void getProducts(int pageIndex,int pageSize,boolean isPagination){
            // The spinner is shown only for first-page loads; appended pages load without it.
            if(!isPagination){
                progressBar.setVisibility(View.VISIBLE);
            }
            IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
            GetListrequest listrequest = new GetListrequest();
            listrequest.setPageNumber(pageIndex);
            listrequest.setPageSize(pageSize);

            // Price bounds are sent only when positive, matching the "no bound" meaning of values
            // of zero or less.
            if(min>0){
                listrequest.setMinPrice(min);
            }
            if(max>0){
                listrequest.setMaxPrice(max);
            }


        List<Integer> list = new ArrayList<>();
            if(ids!=null && !ids.isEmpty()){

                // Each selected key is mapped to the id of its cached category; for example, keys
                // {0, 2} send the ids of entries 0 and 2.
                for (Integer p: ids){
                    list.add(StoreTypeCashes.getCategoriesCashe().get(p).getId());
                }
            }

            // The category filter is left out entirely when nothing is selected.
            if(!list.isEmpty()){
                listrequest.setCategoryIds(list);
            }
            listrequest.setStoreId(storeItem.getId());
            service.getStoresRelatedItems(listrequest).enqueue(new Callback<Responce<StoresRelatedData>>() {
                @Override
                public void onResponse(Call<Responce<StoresRelatedData>> call, Response<Responce<StoresRelatedData>> response) {
                    try {
                        if (response.code() == 200) {
                            // Items are added only for a 200 response with a success flag, data
                            // and at least one item. An empty appended page changes nothing, while
                            // an empty first page resets the grid to an empty list.
                            if(response.body()!= null && response.body().isSuccess() && response.body().getData() != null &&!response.body().getData().getItems().isEmpty()){
                                emptyContent.setVisibility(View.GONE);
                                if(isPagination){
                                    adapter.addItems(response.body().getData().getItems());
                                }else {
                                    initRecycler(response.body().getData().getItems());
                                }

                            } else {
                                if(!isPagination) {
                                    initRecycler(new ArrayList<>());
                                }
                                }
                        }else {
                            // Only a non-200 code shows the empty-state view; the grid is left as
                            // it was.
                            emptyContent.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception exception) {
                        // Any error while applying the response is logged, and the spinner is
                        // still hidden below.
                        exception.printStackTrace();
                    }
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<Responce<StoresRelatedData>> call, Throwable t) {
                  t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    // A failed first-page request replaces the grid with an empty list.
                    if(!isPagination) {
                        initRecycler(new ArrayList<>());
                    }
                }
            });
    }


    @Override
    public void onClick(View view) {
        // Handles both the back icon and the filter icon, since both register this fragment as
        // their listener.
        int viewId = view.getId();
        if (viewId == R.id.ic_back) {
                // Back is delegated to the activity's own back handling.
                getActivity().onBackPressed();
        } else if (viewId == R.id.ic_filter) {
                // The current filters go to the dialog so it opens with them preselected; the
                // dialog applies changes back through setFilters.
                if(!isFilterClicked) {

                    isFilterClicked = true;
                    StoreRelatedFilter storeRelatedFilter =  new StoreRelatedFilter();
                    storeRelatedFilter.setFilters(this.ids,this.min,this.max);
                    storeRelatedFilter.show(getActivity().getSupportFragmentManager(),"store_filter");
                }

                // Blocks repeated clicks for two seconds
                new Handler().postDelayed(()->{
                    isFilterClicked = false;
                },2000);
        }
    }
}
