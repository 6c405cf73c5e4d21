/*
 * Inflates the buy_done_results layout and binds its image, two description texts, support link
 * and OK button; the OK button gets a click listener whose body is empty.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.R;

public class BuySearchFragment extends Fragment {


    private ImageView imageView;
    private TextView txt1;
    private TextView txt2;
    private Button ok;
    private TextView support;


    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }


    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.buy_done_results, viewGroup, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.image);
        txt1 = (TextView) view.findViewById(R.id.description);
        txt2 = (TextView) view.findViewById(R.id.money_trouble);
        support = (TextView) view.findViewById(R.id.support);
        ok = (Button) view.findViewById(R.id.btn_ok);
        // Setting a listener makes the button clickable, but because the body is empty a tap has
        // no effect.
        ok.setOnClickListener((View view2) -> {

        });
    }
}
