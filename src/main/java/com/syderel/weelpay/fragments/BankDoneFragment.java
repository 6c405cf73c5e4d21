/*
 * Shows a success screen with a Lottie animation after a bank account is added or edited. setTexts
 * runs while views are bound and fills the header and message from LanguageCashe, picking the
 * edited or added text by isEdit. When the animation ends, a listener removes the bank-flow
 * fragments from the activity. setEdit therefore has to be called before the view is created for
 * the right message to appear.
 */
package com.syderel.weelpay.fragments;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.LanguageCashe;

public class BankDoneFragment extends Fragment {

    private LottieAnimationView lottieAnimationView;
    private TextView header;
    private TextView txt1;
    private TextView txt2;
    /**
     * Read only in setTexts during view creation; changing it later has no effect on the shown
     * text.
     */
    private boolean isEdit;

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.bank_done, viewGroup, false);
        initViews(view);
        return view;
    }

    public void setEdit(boolean z) {
        this.isEdit = z;
    }

    private void initViews(View view) {
        this.header = (TextView) view.findViewById(R.id.pin_header);
        this.txt1 = (TextView) view.findViewById(R.id.description);
        this.txt2 = (TextView) view.findViewById(R.id.txt_2);
        this.lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.splash);
        setTexts();
    }

    public void setTexts() {
        // When all three language maps are empty, the header and message keep the layout's own
        // text.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            this.header.setText(LanguageCashe.getText("success"));
            if (isEdit) {
                this.txt2.setText(LanguageCashe.getText("bank_account_edited"));
            } else {
                this.txt2.setText(LanguageCashe.getText("bank_account_added"));
            }
        }
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The listener is added once the view exists, because lottieAnimationView is bound in
        // onCreateView.
        this.lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }

            // Tears down the bank flow. Each AddBankAccount, PinFragment or BankDoneFragment found
            // is removed, and one back-stack entry is popped for each but this screen, which was
            // added without one.
            public void onAnimationEnd(Animator animator) {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the animation ends; the catch logs that instead of crashing.
                try {
                    // commit and popBackStack are both asynchronous, so they take effect after
                    // this loop. For example, with AddBankAccount, PinFragment and this screen
                    // present, there are three removals and two back-stack pops.
                    for (Fragment next : requireActivity().getSupportFragmentManager().getFragments()) {
                        if ((next instanceof AddBankAccount) || (next instanceof BankDoneFragment) || (next instanceof PinFragment)) {
                            requireActivity().getSupportFragmentManager().beginTransaction().remove(next).commitAllowingStateLoss();
                            if (!(next instanceof BankDoneFragment)) {
                                requireActivity().getSupportFragmentManager().popBackStack();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
