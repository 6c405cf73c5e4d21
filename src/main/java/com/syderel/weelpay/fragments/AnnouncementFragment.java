/*
 * A paged list of announcements. The view is set up first, then page 1 of 20 is fetched as a first
 * load. A non-empty first page builds the adapter and an EndlessScrollListener. When scrolling
 * nears the end, that listener asks for a further page, and its items are appended instead of
 * rebuilding the list. The empty view and the spinner are used only for the first load, so an
 * empty or failed later page changes nothing on screen.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.AnnouncementAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.AnnouncementData;
import com.syderel.weelpay.models.AnnouncementResponce;
import com.syderel.weelpay.models.GetListrequest;
import com.syderel.weelpay.models.Responce;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementFragment extends Fragment {

    private TextView header;
    private RecyclerView recyclerView;
    private TextView emptyTxt;
    private ImageView back;
    private ProgressBar progressBar;
    private RelativeLayout emptyContent;
    private AnnouncementAdapter adapter;
    /**
     * Bound to the layout manager made in initRecycler; it supplies the page numbers for every
     * fetch after the first.
     */
    private EndlessScrollListener scrollListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.announcement_fragment, container, false);

        initViews(view);

        return view;
    }

    private void initViews(@NonNull View view) {
        emptyContent = view.findViewById(R.id.empty_content);
        emptyTxt = view.findViewById(R.id.empty_txt);
        header = view.findViewById(R.id.header);
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(v ->
                requireActivity().onBackPressed());
        progressBar = view.findViewById(R.id.progress_circular);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyTxt.setText(LanguageCashe.getText("no_data"));
        header.setText(LanguageCashe.getText("announcement"));

        // Page numbering starts at 1 here; the flag false marks a first load, which shows the
        // spinner and may show the empty view.
        getAnnouncement(1, 20, false);
    }

    /**
     * Runs only for a first page that has items, so the adapter and scroll listener exist before
     * any appending call can happen.
     */
    private void initRecycler(List<AnnouncementData> items) {
        emptyContent.setVisibility(View.GONE);
        adapter = new AnnouncementAdapter(items, getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // A scroll-triggered fetch passes true, so its result is appended with
                // adapter.addItems.
                getAnnouncement(page, 20, true);
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    public void getAnnouncement(
            int pageNumber,
            int pageSize,
            boolean isLoaded
    ) {
        // Later pages load without the spinner so the list is not covered while scrolling.
        if (!isLoaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        GetListrequest request = new GetListrequest();
        request.setPageNumber(pageNumber);
        request.setPageSize(pageSize);
        Call<Responce<AnnouncementResponce>> call = apiService.getAnnouncements(request);
        call.enqueue(new Callback<Responce<AnnouncementResponce>>() {
            @Override
            public void onResponse(Call<Responce<AnnouncementResponce>> call, Response<Responce<AnnouncementResponce>> response) {
                try {
                    if (response.code() == 200) {
                        // A missing body, a success flag of false, no data or an empty page all
                        // count as no items.
                        if (response.body() == null ||
                                !response.body().isSuccess() ||
                                response.body().getData() == null ||
                                response.body().getData().getItems().isEmpty()
                        ) {
                            // An empty page after the first is ignored; only the first load shows
                            // the empty view.
                            if (!isLoaded) {
                                emptyContent.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (isLoaded) {
                                adapter.addItems(response.body().getData().getItems());
                            } else {
                                initRecycler(response.body().getData().getItems());
                            }
                        }
                    } else {
                        // A non-200 code shows the empty view only on the first load.
                        if (!isLoaded) {
                            emptyContent.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The spinner is hidden on every path, including after an exception caught above.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<AnnouncementResponce>> call, Throwable t) {
                // A network failure shows no empty view even on the first load; only the spinner
                // is hidden.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);

            }
        });
    }
}
