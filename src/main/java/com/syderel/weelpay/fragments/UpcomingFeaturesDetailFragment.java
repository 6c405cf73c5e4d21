/*
 * Shows the title, description and round-cropped logo of one featured item on a full-screen page
 * with a back arrow. The item is only held in a field set through setFeaturedDataItem, so that
 * call must come before the view is created; initViews then fills the views from it.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syderel.weelpay.R;
import com.syderel.weelpay.models.FeaturedDataItem;
import com.bumptech.glide.Glide;

public class UpcomingFeaturesDetailFragment extends Fragment implements View.OnClickListener {
    private TextView header;
    ImageView back;
    ImageView logo;
    private FeaturedDataItem featuredDataItem;
    private TextView description;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upcoming_features_detail_fragment, container, false);
        initViews(view);

        return view;
    }

    private void initViews(View view) {
        header = view.findViewById(R.id.header);
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        logo = view.findViewById(R.id.logo_img);
        description = view.findViewById(R.id.description);
        setData();
    }

    private void setData() {
        // With no item set, the layout's default texts and image stay.
        if (featuredDataItem != null) {

            header.setText(featuredDataItem.getTitle());

            description.setText(featuredDataItem.getDescription());
            // Glide loads the logo URL into the image view, cropped to a circle, using the
            // activity's base context.
            Glide.with(getActivity().getBaseContext())
                    .load(featuredDataItem.getLogoUrl())
                    .circleCrop()
                    .into(logo);
        }
    }

    /**
     * Must be called before onCreateView, since setData reads this field only once, during
     * initViews.
     */
    public void setFeaturedDataItem(FeaturedDataItem featuredDataItem) {
        this.featuredDataItem = featuredDataItem;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            // The back arrow hands off to the activity's back handling, which pops this screen.
            getActivity().onBackPressed();
        }
    }
}
