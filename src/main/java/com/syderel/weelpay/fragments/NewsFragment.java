/*
 * Hosts a two-tab notification pager: an "all" tab with NotificationFragment and a "need confirm"
 * tab with NeedConfirmFragment, titled from LanguageCashe. initViews binds the views and the back
 * button during onCreateView. addTabs then runs in onViewCreated, building the pager adapter and
 * linking the tabs to the pager.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.ViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class NewsFragment extends Fragment {


    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView header;
    private RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_pager_fragment, container, false);

        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTabs();
    }


    private void initViews(View view) {
        ImageView back=view.findViewById(R.id.ic_back);
        viewPager=view.findViewById(R.id.view_pager);
        tabLayout=view.findViewById(R.id.tabs);
        header=view.findViewById(R.id.header_txt);
        recyclerView=view.findViewById(R.id.recycler);
        header.setText(LanguageCashe.getText("notification"));

        back.setOnClickListener(v -> {

             getActivity().onBackPressed();

        });


    }
    private void addTabs(){
        // The child fragment manager makes both tab fragments children of this fragment rather
        // than of the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of addFrag sets the tab order, so "all" is the first tab shown.
        adapter.addFrag(new NotificationFragment(),LanguageCashe.getText("all"));
        adapter.addFrag(new NeedConfirmFragment(),LanguageCashe.getText("need_confirm"));
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter set just above, so setAdapter must come first.
        tabLayout.setupWithViewPager(viewPager);

    }






}
