/*
 * Shows a paged list of notifications with pull-to-refresh and a two-chip filter, fetched through
 * the app's Retrofit service. Every fresh load (first open, swipe, filter change) requests page 1
 * with 20 items. A successful non-empty answer rebuilds the adapter and attaches a new
 * endless-scroll listener whose onLoadMore calls getNotifications with isScroll true to append
 * pages. The need and isSwipe fields are shared by every request: need is sent to the server, and
 * isSwipe only decides whether the central progress bar stays visible. An empty first page shows
 * the empty panel and detaches the list.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.AllMyNew;
import com.syderel.weelpay.adapters.NotificationAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.FilterItem;
import com.syderel.weelpay.models.GetListrequest;
import com.syderel.weelpay.models.NotificationData;
import com.syderel.weelpay.models.NotificationResponce;
import com.syderel.weelpay.models.Responce;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment {
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Created anew by initRecycler on each non-empty first-page load; the scroll path appends to
     * it, so appending depends on an earlier successful first load.
     */
    NotificationAdapter adapter;
    private TextView header;
    private ImageView back;
    /**
     * Sent as the needConfirm flag of every request; starts false, becomes false when the chip
     * with id 1 is chosen alone and true for any other single chip.
     */
    private boolean need;
    /**
     * Set by pull-to-refresh so the next request hides the progress bar right after showing it,
     * leaving only the swipe spinner; cleared by the request and by both callbacks.
     */
    private boolean isSwipe;
    private TextView emptyTxt;
    private RelativeLayout emptyContent;
    private RecyclerView filter;
    private AllMyNew notificationFilterAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.notification_fragment,container,false);
        initViews(v);
        // Initial load: page 1 of 20, not a scroll, so the progress bar shows and the list is
        // rebuilt from the answer.
        getNotifications(1 , 20 , false);
        return v;
    }

    private void initViews(View v) {
        back = v.findViewById(R.id.ic_back);
        back.setOnClickListener(view -> {
            requireActivity().onBackPressed();
        });
        header = v.findViewById(R.id.title);
        progressBar = v.findViewById(R.id.progress_circular);
        recyclerView = v.findViewById(R.id.recycler);
        emptyContent = v.findViewById(R.id.empty_content);
        emptyTxt = v.findViewById(R.id.empty_txt);

        header.setText(LanguageCashe.getText("notification"));
        emptyTxt.setText(LanguageCashe.getText("no_data"));

        swipeRefreshLayout = v.findViewById(R.id.swipe);
        swipeRefreshLayout.setColorSchemeResources(R.color.teal_700);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isSwipe = true;
            getNotifications(1 , 20 , false);
        });

        filter = v.findViewById(R.id.filter_recycler);
        notificationFilterAdapter = new AllMyNew(getItems() , getActivity());
        notificationFilterAdapter.onSelected(selected -> {
            // Only a single selection changes need; with no chip or both chips selected, need
            // keeps its previous value, yet the list still reloads from page 1.
            if(selected.size() == 1){
                if(selected.get(0) == 1){
                    need = false;
                }
                else{
                    need = true;
                }
            }
            getNotifications(1 , 20 , false);
        });
        LinearLayoutManager horizontalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        filter.setLayoutManager(horizontalManager);
        filter.setAdapter(notificationFilterAdapter);

    }

    /**
     * Builds the two filter chips, id 1 (all, preselected) and id 2 (for review); these ids are
     * what the selection callback compares against.
     */
    private List<FilterItem> getItems() {
        List<FilterItem> items = new ArrayList<>();
        FilterItem all = new FilterItem();
        all.setSelected(true);
        all.setName(LanguageCashe.getText("all"));
        all.setId(1);
        items.add(all);

        FilterItem review = new FilterItem();
        review.setName(LanguageCashe.getText("for_review"));
        review.setId(2);
        items.add(review);


        return items;
    }

    private void initRecycler(List<NotificationData> items){
        adapter = new NotificationAdapter(items,getActivity());
        LinearLayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Removes the previous listener so it no longer fires loads for a list that has been
        // replaced.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Appended pages keep the size of 20 and pass isScroll true, so the progress bar
                // stays hidden and the items are added rather than replacing the list.
                getNotifications(page, 20, true);
            }
        };

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }
    /**
     * isScroll separates appending from a fresh load; it decides whether the progress bar shows
     * and whether the answer rebuilds or extends the list.
     */
    public void getNotifications(int page,int size,boolean isScroll){
        if(!isScroll) {
            progressBar.setVisibility(View.VISIBLE);
        }
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);

        GetListrequest req = new GetListrequest();
        req.setPageNumber(page);
        // A swipe-triggered load showed the progress bar just above and hides it here, so only the
        // refresh spinner is visible.
        if(isSwipe) {
            progressBar.setVisibility(View.GONE);
            isSwipe = false;
        }
        req.setPageSize(size);
        req.setNeedConfirm(need);
        service.getNotifications(req).enqueue(new Callback<Responce<NotificationResponce>>() {
            @Override
            public void onResponse(Call<Responce<NotificationResponce>> call, Response<Responce<NotificationResponce>> response) {
                try {
                    if(response.code() == 200) {
                        // Success needs a body, isSuccess, data and at least one item; any other
                        // answer goes to the empty branch.
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null && !response.body().getData().getItems().isEmpty()) {
                            emptyContent.setVisibility(View.GONE);

                            if (isScroll) {
                                adapter.addItems(response.body().getData().getItems());
                            } else {
                                initRecycler(response.body().getData().getItems());
                            }
                        } else {
                            // An empty appended page just ends paging quietly; an empty fresh load
                            // shows the empty panel and detaches the adapter and scroll listener
                            // so stale rows and further loads stop.
                            if (!isScroll) {
                                emptyContent.setVisibility(View.VISIBLE);
                                if (scrollListener != null) {
                                    recyclerView.removeOnScrollListener(scrollListener);
                                }
                                recyclerView.setAdapter(null);
                            }
                        }

                    }
                    else{
                        // A non-200 status shows the empty panel but leaves whatever list is
                        // attached.
                        emptyContent.setVisibility(View.VISIBLE);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the flag and progress bar are reset even when
                // handling the response threw.
                isSwipe = false;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<NotificationResponce>> call, Throwable t) {
                t.printStackTrace();
                isSwipe = false;
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Current endless-scroll listener; null until the first non-empty page arrives.
     */
    EndlessScrollListener scrollListener;
}
