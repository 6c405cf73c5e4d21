/*
 * Lets the user turn off two-factor authentication by typing the code from their authenticator
 * app. The entered code is checked locally against a TOTP computed from the secret stored in
 * shared preferences, and only a match calls the server. After the server reports success, the
 * local secret and flag are cleared, MainActivity.generateKey is called, and a dialog closes the
 * auth screens and tells SettingsFragment to show 2FA as off.
 */
package com.syderel.weelpay.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.databinding.FragmentTwoFactorAuthenticationDisableBinding;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.Responce;
import com.warrenstrange.googleauth.GoogleAuthenticator;

import java.security.Security;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TwoFactorAuthenticationDisable extends BaseFragment {
    FragmentTwoFactorAuthenticationDisableBinding viewBinding;
    /**
     * Shared TOTP secret loaded in onCreate; an empty string when none is stored.
     */
    String key;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCode();
    }

    private String getCode() {
        // Uses the same preference file and "key" entry that saveData later clears.
        SharedPreferences pref = requireActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        key = pref.getString("key", "");
        return key;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentTwoFactorAuthenticationDisableBinding.inflate(inflater);

        setText();

        viewBinding.towFactorTokenEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit hides the previous error. The button is enabled only while the field
                // holds at least one character.
                viewBinding.errorTxt.setVisibility(View.GONE);
                if (s.toString().length() > 0) {
                    viewBinding.btnAuthenticate.setEnabled(true);
                    viewBinding.btnAuthenticate.setAlpha(1f);
                } else {
                    viewBinding.btnAuthenticate.setEnabled(false);
                    viewBinding.btnAuthenticate.setAlpha(.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewBinding.icBack.setOnClickListener((View view) -> requireActivity().onBackPressed());

        viewBinding.rootLayout.setOnClickListener(view -> {
            if (((MainActivity) requireActivity()).isVisibleKeyboard())
                hideSoftKeyboard();
        });

        viewBinding.btnAuthenticate.setOnClickListener((View view) -> {
            // The expected code is computed at click time for the current time window. A mismatch
            // shows the error and sends no request.
            if (Objects.requireNonNull(viewBinding.towFactorTokenEd.getText()).toString().equals(getTOTPCode(key))) {
                set2FADisabled();
            } else {
                viewBinding.errorTxt.setVisibility(View.VISIBLE);
            }
        });

        return viewBinding.getRoot();

    }

    private void set2FADisabled() {
        ApiManager.getGsonRetrofit().create(IApiService.class).set2FADisabled().enqueue(new Callback<Responce<Object>>() {
            @Override
            public void onResponse(Call<Responce<Object>> call, Response<Responce<Object>> response) {
                // The reply can arrive after the fragment is detached; returning early avoids
                // requireActivity throwing in the dialog code.
                if (!isAdded()) return;
                // Only the server's success clears the local 2FA data and shows the success dialog.
                if (response.body() != null && response.body().isSuccess()) {
                    openDisableSucceedDialog();
                } else {
                    // Any body that is missing or not successful leaves 2FA on locally and only
                    // shows a generic error.
                    Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Responce<Object>> call, Throwable t) {
                if (isAdded()) Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * getTotpPassword returns an int, so a code such as 4821 is padded to "004821" before
     * comparison with the typed text.
     */
    public String getTOTPCode(String secretKey) {
        // Points the googleauth library's random generator at the first installed provider
        // offering SHA1PRNG before the authenticator is created.
        System.setProperty("com.warrenstrange.googleauth.rng.algorithmProvider",
                Security.getProviders("SecureRandom.SHA1PRNG")[0].getName());
        // Keep leading zeros so the code matches the six digits shown in the authenticator app
        return String.format(Locale.US, "%06d", new GoogleAuthenticator().getTotpPassword(secretKey));
    }


    /**
     * Sets "gc" to false and blanks "key", so a later getCode reads an empty secret.
     */
    private void saveData() {
        SharedPreferences pref = requireActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("gc", false);
        editor.putString("key", "");

        editor.apply();

    }


    private void setText() {
        viewBinding.title.setText(LanguageCashe.getText("disable_2fa"));
        viewBinding.infoText.setText(LanguageCashe.getText("use_google"));
        viewBinding.btnAuthenticate.setText(LanguageCashe.getText("authenticate"));
        viewBinding.errorTxt.setText(LanguageCashe.getText("wrong_2fa"));
        viewBinding.towFactorTokenEd.setHint(LanguageCashe.getText("2fa_token"));
    }


    public void openDisableSucceedDialog() {
        // Local 2FA data is cleared before the key is regenerated and before the dialog appears.
        saveData();
        ((MainActivity)requireActivity()).generateKey();
        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity()).create();
        alertDialog.setTitle(LanguageCashe.getText("disable_succeed"));
        // The dialog cannot be cancelled, so the cleanup in the OK handler is always what closes
        // it.
        alertDialog.setCancelable(false);
        alertDialog.setIcon(R.drawable.ic_success_popup);
        alertDialog.setMessage(LanguageCashe.getText("disabled_google"));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("ok"),
                (dialog, which) -> {
                    dialog.dismiss();
                    // Each auth fragment found, including this one, is removed and the back stack
                    // is popped once for it. commitAllowingStateLoss lets the removal go through
                    // even after state was saved.
                    for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof AuthFragmentNew || fragment instanceof AuthFragment2New || fragment instanceof TwoFactorAuthenticationDisable) {
                            requireActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                            requireActivity().getSupportFragmentManager().popBackStack();
                        }

                        if (fragment instanceof SettingsFragment) {
                            ((SettingsFragment) fragment).setDisabled();
                        }
                    }
                });
        alertDialog.show();
        // The positive button exists only after show(), so its colour can only be set here.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
    }
}
