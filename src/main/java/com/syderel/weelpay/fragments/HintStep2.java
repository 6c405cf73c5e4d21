/*
 * Shows the second onboarding hint page by inflating hint_step_2 and filling its title and
 * description from the LanguageCashe keys onboarding.header2 and onboarding.description2.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.LanguageCashe;

public class HintStep2 extends Fragment {

    private TextView title;
    private TextView message;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hint_step_2, container, false);
        title = rootView.findViewById(R.id.txt_message);
        message = rootView.findViewById(R.id.description);
        setTexts();
        return rootView;

    }

    /**
     * Texts are replaced only when at least one of the three language maps has entries; otherwise
     * the layout's own strings stay.
     */
    private void setTexts(){
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            title.setText(LanguageCashe.getText("onboarding.header2"));
            message.setText(LanguageCashe.getText("onboarding.description2"));
        }
    }

}
