/*
 * Shows whether two-factor sign-in is on, lists the actions it protects, and opens either the
 * setup screen or the disable screen. The "gc" boolean in the app's private preferences picks
 * setEnabled or setDisabled. Those two methods swap the badge drawable, the label text and colour,
 * and which of the two buttons is visible. Both are public and touch only the view binding and
 * resources, so they need the view created first.
 */
package com.syderel.weelpay.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.AuthenticationListAsapter;
import com.syderel.weelpay.databinding.AuthenticationFragmentNewBinding;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.AuthenticationListItem;

import java.util.ArrayList;
import java.util.List;

public class AuthFragmentNew extends BaseFragment {
    private AuthenticationFragmentNewBinding viewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewBinding = AuthenticationFragmentNewBinding.inflate(inflater);
        // setTexts writes the default "disabled" label, and setButtons then overwrites txtEnable
        // from the stored flag, so this order must stay.
        setTexts();
        initRecycler();
        setButtons();
        return viewBinding.getRoot();
    }

    private void setButtons(){
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        // A missing flag reads as false, so a fresh install shows the disabled badge and only the
        // setup button.
        boolean isEnabled = sharedPreferences.getBoolean("gc", false);
        if (isEnabled){
            setEnabled();
        }else {
            setDisabled();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both targets are opened under the same tag "auth_setup"; only one of the two buttons is
        // visible at a time.
        viewBinding.btnSetup.setOnClickListener(view1 -> {
            openFragment(new AuthFragment2New(), "auth_setup");
        });
        viewBinding.btnDisable.setOnClickListener(view1 -> {
            openFragment(new TwoFactorAuthenticationDisable(), "auth_setup");
        });
        viewBinding.icBack.setOnClickListener(view1 -> requireActivity().onBackPressed());
    }

    private void initRecycler(){
        // The adapter gets the fixed five-item list once; nothing here refreshes it.
        AuthenticationListAsapter asapter = new AuthenticationListAsapter(getItems(), getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        viewBinding.recycler.setLayoutManager(layoutManager);
        viewBinding.recycler.setAdapter(asapter);
    }

    /**
     * Shows the disable button and hides setup; it needs viewBinding from onCreateView and an
     * attached context for getResources.
     */
    public void setEnabled() {
        viewBinding.enableBg.setBackground(getResources().getDrawable(R.drawable.enable_bg));
        viewBinding.txtEnable.setText(LanguageCashe.getText("enabled"));
        viewBinding.btnDisable.setVisibility(View.VISIBLE);
        viewBinding.btnSetup.setVisibility(View.GONE);
        viewBinding.txtEnable.setTextColor(getResources().getColor(R.color.general));
    }

    /**
     * This is the mirror of setEnabled: it shows the setup button, hides disable and uses the
     * secondary text colour.
     */
    public void setDisabled(){
        viewBinding.enableBg.setBackground(getResources().getDrawable(R.drawable.disable_bg));
        viewBinding.txtEnable.setText(LanguageCashe.getText("disabled"));
        viewBinding.btnDisable.setVisibility(View.GONE);
        viewBinding.btnSetup.setVisibility(View.VISIBLE);
        viewBinding.txtEnable.setTextColor(getResources().getColor(R.color.text_secondary));
    }

    /**
     * The labels are fixed English strings, not LanguageCashe lookups; ids 0 to 4 follow list
     * order.
     */
    private List<AuthenticationListItem> getItems(){
        List<AuthenticationListItem> item_list = new ArrayList<>();
        item_list.add(new AuthenticationListItem(0,"Login"));
        item_list.add(new AuthenticationListItem(1,"Adding and editing bank account"));
        item_list.add(new AuthenticationListItem(2,"Transfer"));
        item_list.add(new AuthenticationListItem(3,"P2P Sell"));
        item_list.add(new AuthenticationListItem(4,"Change pin code"));
        return item_list;
    }

    /**
     * txtEnable gets "disabled" here as a default that setButtons may replace.
     */
    private void setTexts(){
        viewBinding.title.setText(LanguageCashe.getText("2fa_authentication"));
        viewBinding.txt1.setText(LanguageCashe.getText("use_google"));
        viewBinding.txt2.setText(LanguageCashe.getText("protected_actions"));
        viewBinding.btnSetup.setText(LanguageCashe.getText("setup"));
        viewBinding.txtEnable.setText(LanguageCashe.getText("disabled"));
        viewBinding.txtDisable.setText(LanguageCashe.getText("disable"));
    }
}
