/*
 * Shows the sub-offers of one offer as a paged, pull-to-refresh list, with a header summarising
 * the offer's initial, remaining, pending and dealt amounts. The caller sets offerId and offerItem
 * before the view is built, because initViews immediately fetches page 1 with offerId and fills
 * the summary from offerItem. getOffers builds each search request from the shared filter state
 * (ids, min, max). A page-1 response rebuilds the adapter and the endless-scroll listener, and
 * later pages are appended. Filter changes, swipes, the adapter callback and the activity's change
 * callback all restart at page 1; the activity callback also reloads the offer summary.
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
import com.syderel.weelpay.adapters.ManageOffersAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.OfferItem;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SearchSubOffersrequest;
import com.syderel.weelpay.models.SubOfferData;
import com.syderel.weelpay.models.SubOfferItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageOffersFragment extends Fragment implements View.OnClickListener {
    private TextView header;
    private TextView emptytxt;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private RelativeLayout emptyContent;
    private ManageOffersAdapter adapter;
    private ImageView back;
    private EndlessScrollListener scrollListener;
    /**
     * Status filter sent with each search; an empty list means no status filter is applied.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * -1 marks "no lower bound"; getOffers only sends values greater than zero, so 0 also disables
     * it.
     */
    private long min = -1;
    /**
     * Same sentinel rule as min, for the upper amount bound.
     */
    private long max = -1;
    private RelativeLayout filterContent;
    private TextView filterTxt;
    private ImageView filter;
    /**
     * Set by a swipe so the next getOffers hides the central progress bar while the swipe spinner
     * is showing; getOffers resets it.
     */
    private boolean isSwipe;
    private ImageView icClearFilter;
    private OfferItem offerItem;
    private TextView offerAmount;
    private TextView remainingAmount;
    private TextView type;
    private int offerId;
    /**
     * Debounce flag that stops repeated taps from opening several filter dialogs within two
     * seconds.
     */
    private boolean isFilterClicked;
    private TextView txtRemaining,txtSold,soldAmount,txtPending,pendingAmount;


    /**
     * Must be called before the view is created, since initViews passes this item straight to
     * setAmounts.
     */
    public void setOfferItem(OfferItem offerItem) {
        this.offerItem = offerItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must be set before the view is created; every list request and getOfferItem use this id.
     */
    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.manage_offers_fragment, container, false);
        initViews(view);
        setTexts();
        return view;
    }


    /**
     * Labels are only replaced when at least one of the three language maps is loaded, so the
     * layout's default texts remain otherwise.
     */
    private void setTexts() {
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("manage_offers"));
            emptytxt.setText(LanguageCashe.getText("no_data"));
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setIsRecentChange(() -> {
            getOffers(1, 20, false);
            getOfferItem();
        });

    }

    private void initViews(View view) {
        header = view.findViewById(R.id.header);
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);

        // header filter
        filterContent = view.findViewById(R.id.filter_content);
        icClearFilter = view.findViewById(R.id.ic_filter_cancel);
        icClearFilter.setOnClickListener(this);

        swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setColorSchemeResources(R.color.teal_700);
        // A swipe reloads only the list, not the summary amounts.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isSwipe = true;
            getOffers(1, 20, false);
        });
        filterTxt = view.findViewById(R.id.ic_filter_txt);
        filter = view.findViewById(R.id.ic_filter);
        filter.setOnClickListener(this);

        offerAmount = view.findViewById(R.id.txt_3);
        remainingAmount = view.findViewById(R.id.txt_4);


        emptytxt = view.findViewById(R.id.empty_txt);

        recyclerView = view.findViewById(R.id.store_recycler);

        progressBar = view.findViewById(R.id.progress_circular);

        emptyContent = view.findViewById(R.id.empty_content);

        type = view.findViewById(R.id.txt_1);
        txtRemaining = view.findViewById(R.id.txt_2);
        txtSold = view.findViewById(R.id.txt_5);
        soldAmount = view.findViewById(R.id.txt_6);
        txtPending = view.findViewById(R.id.txt_7);
        pendingAmount = view.findViewById(R.id.txt_8);

        // The first load runs here during view creation, so offerId must already be set.
        getOffers(1, 20, false);
        setAmounts();

    }

    /**
     * Any exception, for example a null offerItem, is printed and stops the remaining labels from
     * being set. The sold label is only changed for the sell_emoney and buy_emoney types
     * (case-insensitive); other types keep their previous text.
     */
    public void setAmounts() {
        try {
            offerAmount.setText((offerItem.getCurrencySymbol() + AppSettings.setAmount(offerItem.getInitialAmount())));
            remainingAmount.setText((offerItem.getCurrencySymbol() + AppSettings.setAmount(offerItem.getRemainingAmount())));
            pendingAmount.setText((offerItem.getCurrencySymbol() + AppSettings.setAmount(offerItem.getPendingAmount())));
            soldAmount.setText((offerItem.getCurrencySymbol() + AppSettings.setAmount(offerItem.getDealedAmount())));
            type.setText(LanguageCashe.getText(offerItem.getType()));
            txtRemaining.setText(LanguageCashe.getText("remaining"));
            txtPending.setText(LanguageCashe.getText("pending"));
            if (offerItem.getType().equalsIgnoreCase("sell_emoney")) {
                txtSold.setText(LanguageCashe.getText("dealt_amount_sell_emoney"));
            } else if (offerItem.getType().equalsIgnoreCase("buy_emoney")) {
                txtSold.setText(LanguageCashe.getText("dealt_amount_buy_emoney"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Refreshes the summary header. The response is applied only on HTTP 200 and while the
     * fragment is still attached. Failures are ignored, so the old amounts stay on screen.
     */
    public void getOfferItem() {
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        iApiService.getOfferItem(offerId).enqueue(new Callback<Responce<OfferItem>>() {
            @Override
            public void onResponse(Call<Responce<OfferItem>> call, Response<Responce<OfferItem>> response) {
                if (response.code() == 200) {
                    if (isAdded()) {
                        offerItem = response.body().getData();
                        setAmounts();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<OfferItem>> call, Throwable t) {

            }
        });
    }


    /**
     * Loads one page of sub-offers. When next is false the request replaces the list; when true it
     * appends an endless-scroll page and leaves the central progress bar hidden.
     */
    public void getOffers(int pageNumber, int pageSize, boolean next) {
        if (!next) {
            progressBar.setVisibility(View.VISIBLE);
        }

        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        SearchSubOffersrequest request = new SearchSubOffersrequest();
        request.setPageNumber(pageNumber);
        request.setPageSize(pageSize);
        request.setOfferId(offerId);
        // The old items are cleared before the request is sent, so a failed first-page reload
        // leaves an empty list.
        if (pageNumber == 1) {
            if (adapter != null) {
                adapter.setItems(new ArrayList<>());
            }
        }

        // Example: after a filter reset min is -1, so no minimum is sent. With min 500 the request
        // carries minimumAmount 500.
        if (min > 0) {
            request.setMinimumAmount(min);
        }

        if (max > 0) {
            request.setMaximumAmount(max);
        }

        if (ids != null && !ids.isEmpty()) {
            request.setStatuses(ids);
        }

        if (isSwipe) {
            progressBar.setVisibility(View.GONE);
            isSwipe = false;
        }

        iApiService.getSubOffersList(request).enqueue(new Callback<Responce<SubOfferData>>() {
            @Override
            public void onResponse(Call<Responce<SubOfferData>> call, Response<Responce<SubOfferData>> response) {
                try {
                    if (response.code() == 200) {
                        // A successful response with an empty item list is treated like missing
                        // data. For page 1 it shows the empty view; for later pages it just stops
                        // adding items.
                        if (response.body() != null && response.body().isSuccess()
                                && response.body().getData() != null
                                && !response.body().getData().getItems().isEmpty()) {
                            emptyContent.setVisibility(View.GONE);
                            if (next) {
                                adapter.addItems(response.body().getData().getItems());
                            } else {
                                // A first-page result builds a new adapter instead of reusing the
                                // old one, which also resets the endless-scroll page counter.
                                initRecycler(response.body().getData().getItems());
                            }

                        } else {
                            if (!next) {
                                emptyContent.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        emptyContent.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both spinners are cleared after every response, including ones that threw inside
                // the try block.
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<SubOfferData>> call, Throwable t) {
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

            }
        });


    }

    /**
     * Replaces the adapter, layout manager and scroll listener together. The previous listener is
     * removed first so that an old listener cannot trigger duplicate page loads.
     */
    private void initRecycler(List<SubOfferItem> data) {
        adapter = new ManageOffersAdapter(data, getActivity());
        // When the adapter reports a change, the list reloads from page 1 with the current
        // filters.
        adapter.setBankAdded(() -> getOffers(1, 20, false));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Page numbers come from EndlessScrollListener; each call appends 20 items with
                // next set to true.
                getOffers(page, 20, true);
            }

        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                getActivity().onBackPressed();
                break;

            case R.id.ic_filter:
                // The dialog receives the current filter values so that it can show them as
                // preselected.
                if (!isFilterClicked) {
                    isFilterClicked = true;
                    OfferRelatedFilter filter = new OfferRelatedFilter();
                    filter.setFilters(ids, min, max);
                    filter.show(getActivity().getSupportFragmentManager(), "offer_filter");
                }

                // The timer is posted on every tap, including ignored ones, and clears the flag
                // after 2000 ms.
                new Handler().postDelayed(() -> {
                    isFilterClicked = false;
                }, 2000);
                break;

            case R.id.ic_filter_cancel:
                filterContent.setVisibility(View.GONE);
                emptyContent.setVisibility(View.GONE);
                // Resets all filters to their "not set" values; they must match the sentinels that
                // getOffers and setFilters check.
                ids = new ArrayList<>();
                min = -1;
                max = -1;
                filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));

                getOffers(1, 20, false);
                break;
        }
    }


    /**
     * Replaces the whole filter state and reloads from page 1. The icon is highlighted when any
     * filter is active. Example: ids empty, min 0 and max -1 gives the plain icon; min 100 gives
     * the highlighted one. ids must be non-null here, because isEmpty is called on it.
     */
    public void setFilters(List<String> ids, long min, long max) {
        this.ids = ids;
        this.min = min;
        this.max = max;
        getOffers(1, 20, false);
        if (ids.isEmpty() && min <= 0 && max <= 0) {
            filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
        } else {
            filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_filterhighligh));
        }

    }
}
