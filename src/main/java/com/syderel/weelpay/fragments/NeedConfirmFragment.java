/*
 * Lists the notifications that need confirmation, fetched from the API 20 per page. onCreateView
 * binds the views and requests page 1 at once; the first non-empty reply builds the adapter and an
 * endless scroll listener in initRecycler. The listener's onLoadMore requests later pages with
 * loadMore set, and those replies are appended with addItems. An empty or failed first page shows
 * the empty-state view instead of a list.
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

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.NotificationAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.EndlessScrollListener;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.GetListrequest;
import com.syderel.weelpay.models.NotificationData;
import com.syderel.weelpay.models.NotificationResponce;
import com.syderel.weelpay.models.Responce;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedConfirmFragment extends Fragment {


    private ImageView back;
    private TextView header;
    private ProgressBar progressBar;
    /**
     * Created only by initRecycler after a non-empty first page; the loadMore path relies on it
     * existing by then.
     */
    NotificationAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout emptyContent;
    private TextView emptyTxt;

    EndlessScrollListener scrollListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_fragment, container, false);

        initViews(view);
        // First load: page 1, size 20, loadMore false, so the spinner is shown.
        getNotifications(1,20,false);
        return view;
    }

    private void initViews(View view) {
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });


        header = view.findViewById(R.id.title);
        progressBar=view.findViewById(R.id.progress_circular);
        recyclerView=view.findViewById(R.id.recycler);
        emptyContent=view.findViewById(R.id.empty_content);
        emptyTxt=view.findViewById(R.id.empty_txt);
        emptyTxt.setText(LanguageCashe.getText("no_notification"));
    }
    private void initRecycler(List<NotificationData> list){
          adapter=new NotificationAdapter(list,getActivity());
          LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        // Each page the listener reports is fetched with loadMore true, so its reply goes to
        // addItems rather than rebuilding the list.
        scrollListener=new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getNotifications(page,20,true);
            }
        };
                recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
          recyclerView.setAdapter(adapter);
    }
    public void getNotifications(int page,int pageSize,boolean loadMore){

        // The spinner is shown only for the first load; scroll-triggered pages load without it.
        if (!loadMore){
            progressBar.setVisibility(View.VISIBLE);
        }
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        GetListrequest getListrequest =new GetListrequest();
        getListrequest.setPageNumber(page);
        getListrequest.setPageSize(pageSize);
        // This flag is what marks the request as the need-confirm list.
        getListrequest.setNeedConfirm(true);
        Call<Responce<NotificationResponce>> call = service.getNotifications (getListrequest);
        call.enqueue(new Callback<Responce<NotificationResponce>>() {
            @Override
            public void onResponse(@NonNull Call<Responce<NotificationResponce>> call, @NonNull Response<Responce<NotificationResponce>> response) {
                try {
                    if (response.code() ==200) {
                        // A reply counts as data only when the body succeeded and holds a
                        // non-empty item list; anything else falls to the empty branch.
                        if (response.body() != null && response.body().isSuccess() && response.body().getData()!=null&& !response.body().getData().getItems().isEmpty()) {

                          if (loadMore){
                              adapter.addItems(response.body().getData().getItems());
                          }else {
                              initRecycler(response.body().getData().getItems());
                          }


                        } else {
                            // An empty later page leaves the loaded rows visible and simply adds
                            // nothing.
                            if (!loadMore){
                                emptyContent.setVisibility(View.VISIBLE);
                            }




                        }
                    }else {

                        // Any status other than 200 shows the empty view, on the first load and on
                        // later pages alike.
                        emptyContent.setVisibility(View.VISIBLE);

                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<Responce<NotificationResponce>> call, @NonNull Throwable t) {

                // A network failure shows no empty view; only the spinner is hidden.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);

            }
        });
    }




}
