/*
 * Loads the upcoming-features list from the server and shows it in a vertical list, with a spinner
 * while loading and an empty view when nothing comes back. initViews starts the first load, and
 * setTexts(true) reloads after a language change. getList sends no paging arguments. page only
 * decides whether the current rows are cleared first, and isLoadMore decides whether results are
 * appended to the adapter or replace it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.FeaturesAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.FeaturedData;
import com.syderel.weelpay.models.FeaturedDataItem;
import com.syderel.weelpay.models.Responce;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturesFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ImageView back;
    private TextView header;
    private TextView emptyTxt;
    private RelativeLayout emptyContent;
    private ProgressBar progressBar;
    private RelativeLayout filterContent;
    private ImageView icClearFilter;
    private TextView filterTxt;
    private EndlessScrollListener scrollListener;
    private FeaturesAdapter adapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.features_fragment, container, false);
        initViews(view);
        setTexts(false);
        return view;
    }

    /**
     * Called with false on view creation. With true, the list is fetched again from page 1 after
     * the texts are replaced.
     */
    public void setTexts(boolean isLangChanged) {
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()){
            header.setText(LanguageCashe.getText("upcoming_features"));
            emptyTxt.setText(LanguageCashe.getText("no_data"));

        }
        if (isLangChanged){
            getList(1,20,false);
        }
    }


    private void initViews(View view){
        header = view.findViewById(R.id.header);
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);

        filterContent = view.findViewById(R.id.filter_content);

        icClearFilter = view.findViewById(R.id.ic_filter_cancel);
        icClearFilter.setOnClickListener(this);

        filterTxt = view.findViewById(R.id.ic_filter_txt);

        emptyTxt = view.findViewById(R.id.empty_txt);

        recyclerView = view.findViewById(R.id.store_recycler);
        progressBar = view.findViewById(R.id.progress_circular);
        emptyContent = view.findViewById(R.id.empty_content);

        getList(1,20,false);

    }


    public void getList( int page,int pageSize,boolean isLoadMore){

        // Load-more requests keep the full-screen spinner hidden so the current rows stay in view.
        if (!isLoadMore)
            progressBar.setVisibility(View.VISIBLE);

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        // Page 1 empties an existing adapter before the request, so stale rows disappear while the
        // new ones load.
        if (page==1){
            if (adapter!=null)
                adapter.setItems(new ArrayList<>());
        }


        apiService.getFeaturedData().enqueue(new Callback<Responce<FeaturedData>>() {
            @Override
            public void onResponse(Call<Responce<FeaturedData>> call, Response<Responce<FeaturedData>> response) {
                try {
                     if (response.code()==200){
                         // Rows are shown only for a successful body with a non-empty item list. A
                         // null item list throws and ends in the catch below.
                         if (response.body()!=null && response.body().isSuccess() && response.body().getData()!=null && !response.body().getData().getItems().isEmpty()){
                             // Load-more appends to the existing adapter. A first load builds a
                             // new adapter through initRecycler.
                             if (isLoadMore){
                                 adapter.addItems(response.body().getData().getItems());
                             } else {
                                 initRecycler(response.body().getData().getItems());
                             }
                             emptyContent.setVisibility(View.GONE);
                         } else {
                             // An empty load-more page keeps the rows already shown instead of
                             // switching to the empty view.
                             if (!isLoadMore)
                                emptyContent.setVisibility(View.VISIBLE);

                         }



                     } else {
                         // For a non-200 code, the rows are cleared and the empty view is shown.
                         if (adapter!=null)
                             adapter.setItems(new ArrayList<>());
                         emptyContent.setVisibility(View.VISIBLE);
                     }

                     progressBar.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                    // The spinner is hidden here too, because an exception skips the hide at the
                    // end of the try block.
                    progressBar.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<Responce<FeaturedData>> call, Throwable t) {
                t.printStackTrace();
                // On a network failure only the spinner is hidden; existing rows and the empty
                // view stay as they were.
                progressBar.setVisibility(View.GONE);
            }
        });
    }





    /**
     * Creates a new adapter on each non-load-more result. getList's load-more branch then appends
     * to this adapter.
     */
    private void initRecycler(List<FeaturedDataItem> list){

        adapter= new FeaturesAdapter(list,getActivity());
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);


        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }



    @Override
    public void onClick(View v) {
        // Of the registered views, only the back icon is handled; it defers to the activity's back
        // handling.
        if (v.getId()==R.id.ic_back){
            getActivity().onBackPressed();
        }
    }
}
