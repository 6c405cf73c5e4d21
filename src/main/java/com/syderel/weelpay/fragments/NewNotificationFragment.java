/*
 * Shows the new-notification list, loaded 20 per page, with pull-to-refresh, endless scrolling and
 * read actions coming from the adapter. getNotifications is the single loader. Page 1 is requested
 * from onCreateView, from the swipe refresh and from the hook registered with MainActivity, and it
 * rebuilds the list through initRecycler; later pages from the scroll listener go to the adapter's
 * setItems. isSwipe marks a refresh so the next load empties the adapter's items and hides the
 * centre spinner, since the swipe indicator already shows progress. setAsRead sends one id to the
 * API and ignores the reply.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.NewNotificationAdapter;
import com.syderel.weelpay.databinding.FragmentNewNotificationBinding;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.GetListrequest;
import com.syderel.weelpay.models.NewNotificationResponce;
import com.syderel.weelpay.models.NewNotificationResponseItem;
import com.syderel.weelpay.models.NotificationSetReadRequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SuccessAddresponce;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewNotificationFragment extends Fragment implements NewNotificationAdapter.NotificationReadListener {

    private FragmentNewNotificationBinding viewBinding;
    /**
     * Set only by the refresh listener; getNotifications clears it before sending and again when a
     * response arrives.
     */
    private boolean isSwipe;


    private NewNotificationAdapter newNotificationAdapter;

    EndlessScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentNewNotificationBinding.inflate(inflater);

        viewBinding.title.setText(LanguageCashe.getText("notification"));
        viewBinding.ivBack.setOnClickListener(view -> requireActivity().onBackPressed());
        viewBinding.swipe.setColorSchemeResources(R.color.teal_700);
        viewBinding.swipe.setOnRefreshListener(() -> {
            isSwipe = true;
            getNotifications(1, 20, false);
        });
        // Initial load: page 1, size 20, with the spinner shown.
        getNotifications(1, 20, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).setIsRecentChange(() -> getNotifications(1, 20, false));
    }


    public void getNotifications(int page, int pageSize, boolean loadMore) {

        if (!loadMore) {
            viewBinding.progressCircular.setVisibility(View.VISIBLE);
        }
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        GetListrequest getListrequest = new GetListrequest();
        getListrequest.setPageNumber(page);
        // On refresh the list returned by getItems is emptied before the request is sent.
        if (isSwipe) {
            // the adapter exists only after a non-empty first load
            if (newNotificationAdapter != null) {
                newNotificationAdapter.getItems().clear();
            }
            viewBinding.progressCircular.setVisibility(View.GONE);
            isSwipe = false;

        }
        getListrequest.setPageSize(pageSize);

        Call<Responce<NewNotificationResponce>> call = service.getNewNotifications(getListrequest);
        call.enqueue(new Callback<Responce<NewNotificationResponce>>() {
            @Override
            public void onResponse(@NonNull Call<Responce<NewNotificationResponce>> call, @NonNull Response<Responce<NewNotificationResponce>> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null && !response.body().getData().getItems().isEmpty()) {
                            // Hidden again here so a refresh that follows an empty result brings
                            // the list back.
                            viewBinding.emptyContent.setVisibility(View.GONE);

                            if (loadMore) {
                                newNotificationAdapter.setItems(response.body().getData().getItems());
                            } else {
                                // A first page, including every refresh, builds a new adapter and
                                // scroll listener, which restarts paging.
                                initRecycler(response.body().getData().getItems());
                            }

                        } else {
                            if (!loadMore) {
                                viewBinding.emptyContent.setVisibility(View.VISIBLE);
                            }


                        }
                    } else {

                        viewBinding.emptyContent.setVisibility(View.VISIBLE);

                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // On every response the refresh flag, the swipe indicator and the spinner are all
                // reset.
                isSwipe = false;
                viewBinding.swipe.setRefreshing(false);
                viewBinding.progressCircular.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<Responce<NewNotificationResponce>> call, @NonNull Throwable t) {

                t.printStackTrace();
                // isSwipe is not reset here because getNotifications already cleared it before
                // sending.
                viewBinding.swipe.setRefreshing(false);
                viewBinding.progressCircular.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onNotificationReadAction(int id) {
        // The adapter reports the tapped notification id here; it is forwarded to the API call.
        setAsRead(id);
    }

    private void initRecycler(List<NewNotificationResponseItem> list) {
        newNotificationAdapter = new NewNotificationAdapter(list, requireActivity(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        // Removing the old listener keeps repeated reloads from stacking listeners that would each
        // request extra pages.
        if (scrollListener != null) {
            viewBinding.recycler.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getNotifications(page, 20, true);
            }
        };
        viewBinding.recycler.setLayoutManager(linearLayoutManager);
        viewBinding.recycler.addOnScrollListener(scrollListener);
        viewBinding.recycler.setAdapter(newNotificationAdapter);
    }

    /**
     * The request carries a list of ids, so the single id is wrapped in a one-element list.
     */
    public void setAsRead(int notificationId) {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        NotificationSetReadRequest request = new NotificationSetReadRequest();
        List<Integer> integers = new ArrayList<>();
        integers.add(notificationId);
        request.setNotificationIds(integers);
        Call<Responce<SuccessAddresponce>> call = service.setAsRead(request);
        call.enqueue(new Callback<Responce<SuccessAddresponce>>() {
            // Both callbacks are empty: the result is not used and the local list is not changed
            // here.
            @Override
            public void onResponse(@NonNull Call<Responce<SuccessAddresponce>> call, @NonNull Response<Responce<SuccessAddresponce>> response) {
            }

            @Override
            public void onFailure(@NonNull Call<Responce<SuccessAddresponce>> call, @NonNull Throwable t) {
            }
        });
    }
}
