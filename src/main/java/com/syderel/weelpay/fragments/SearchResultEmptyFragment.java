/*
 * Shows the no-results screen with a localized header, a message naming the default currency, and
 * a change-currency button. Both that button and the back key leave through MainActivity.goBack();
 * the back key first sets the go-main flag.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.LanguageCashe;

public class SearchResultEmptyFragment extends Fragment implements View.OnClickListener{

    private TextView header;
    private TextView messageTxt;
    private ImageView icon;
    private Button change;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_result_empty, container, false);
        initViews(v);
        setTexts();
        return v;
    }


    private void initViews(View v){
        header = v.findViewById(R.id.search_result);
        messageTxt = v.findViewById(R.id.message);
        icon = v.findViewById(R.id.square);
        change = v.findViewById(R.id.btn_change);
        change.setOnClickListener( this::onClick);
    }





    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBackPressed();
    }

    /**
     * The root view is made focusable and given focus so that key events reach its listener.
     */
    private void setBackPressed() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener((view, i, keyEvent) -> {
            // Back is consumed on both key-down and key-up but acted on only at ACTION_UP, so one
            // press triggers goBack() once.
            if( i == KeyEvent.KEYCODE_BACK )
            {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    ((MainActivity)getActivity()).setGoMain(true);
                    ((MainActivity)getActivity()).goBack();
                }
                return true;
            }

            // Returning false leaves other key events unconsumed, so their default handling still
            // runs.
            return false;
        });
    }


    public void setTexts(){
        if(LanguageCashe.getTextMapKo().isEmpty()&&LanguageCashe.getTextMapEng().isEmpty()
                && LanguageCashe.getTextMapEs().isEmpty()
        ){
            return;
        }
        header.setText(LanguageCashe.getText("search_results"));
        String emp = LanguageCashe.getText("epmty_state_description");
        // Every "%" in the translated message is replaced by the default balance's currency code.
        emp = emp.replace("%", BalanceCashe.getDefault().getCode());
        messageTxt.setText(emp);
        change.setText(LanguageCashe.getText("change_currency"));
    }


    @Override
    public void onClick(View view) {
            // Only btn_change is handled; it returns through MainActivity.goBack() without setting
            // the go-main flag.
            switch (view.getId()){
                case R.id.btn_change:
                    ((MainActivity) getActivity()).goBack();
                    break;
            }
    }
}
