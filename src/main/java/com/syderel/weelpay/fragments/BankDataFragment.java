/*
 * Shows a results screen from the buy_done_results layout and binds its text and image views.
 * After its view is created it removes any MatchesForYouFragment or SearchFragment from the
 * activity's fragment manager. The add icon does the same and also removes every BankDataFragment,
 * this one included, leaving whatever screen lies beneath.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.R;

public class BankDataFragment extends Fragment {

    private ImageView add;
    private ImageView bankIc;
    private TextView username;
    private TextView numbers;
    private TextView country;
    private ImageView flag;
    private TextView bankTitle;
    private TextView header;

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.buy_done_results, viewGroup, false);
        initViews(view);
        return view;
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Drop the search screens that led here
        for (Fragment next : getActivity().getSupportFragmentManager().getFragments()) {
            if ((next instanceof MatchesForYouFragment) || (next instanceof SearchFragment)) {
                // commitAllowingStateLoss lets the removal go through even if the activity has
                // already saved its state; no back-stack entry is added.
                getActivity().getSupportFragmentManager().beginTransaction().remove(next).commitAllowingStateLoss();
            }
        }
    }

    private void initViews(View view) {
        this.header = (TextView) view.findViewById(R.id.pin_header);
        this.bankTitle = (TextView) view.findViewById(R.id.name_title);
        this.username = (TextView) view.findViewById(R.id.name_txt);
        this.numbers = (TextView) view.findViewById(R.id.bank_number);
        this.country = (TextView) view.findViewById(R.id.country_txt);
        this.flag = (ImageView) view.findViewById(R.id.ic_flag);
        this.bankIc = (ImageView) view.findViewById(R.id.bank_icon);
        this.add = (ImageView) view.findViewById(R.id.icon_add);
        // Same sweep as onViewCreated, but BankDataFragment is matched too, so this screen closes
        // itself.
        this.add.setOnClickListener((View view2) -> {
            for (Fragment next : getActivity().getSupportFragmentManager().getFragments()) {
                if ((next instanceof MatchesForYouFragment) || (next instanceof SearchFragment) || (next instanceof BankDataFragment)) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(next).commitAllowingStateLoss();
                }
            }
        });
    }
}
