/*
 * Shows the third onboarding hint page: it inflates the hint layout, looks up its two text views
 * and, when any language map in LanguageCashe holds entries, replaces the layout's text with the
 * texts stored for the "onboarding.header3" and "onboarding.description3" keys.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.LanguageCashe;

public class HintStep3 extends Fragment {

    private TextView title;
    private TextView message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.hint_step_3, container, false);

        title = view.findViewById(R.id.txt_message);
        message = view.findViewById(R.id.description);

        // Runs only after both views are found, because setTexts writes into them.
        setTexts();

        return view;

    }

    private void setTexts() {

        // If all three maps are empty, the views keep the text defined in the layout.
        if (!LanguageCashe.getTextMapKo().isEmpty() ||
                !LanguageCashe.getTextMapEng().isEmpty() ||
                !LanguageCashe.getTextMapEs().isEmpty()) {
            title.setText(LanguageCashe.getText("onboarding.header3"));
            message.setText(LanguageCashe.getText("onboarding.description3"));
        }
    }

}
