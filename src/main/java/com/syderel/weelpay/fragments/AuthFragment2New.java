/*
 * Runs the screen that turns on two-factor sign-in. It reads the stored secret from the app's
 * private preferences and shows it as text and as an otpauth QR code, which the user can copy. The
 * setup button is enabled only while the code field has text. A click compares the typed code with
 * the current TOTP computed from the same secret, and only a match sends the secret to the server.
 * On server success the "gc" flag and the key are saved first; confirming the dialog then removes
 * both auth screens and switches any SettingsFragment to its enabled look. getCode fills the field
 * key inside onCreateView, and the copy, verify and save steps read it from then on.
 */
package com.syderel.weelpay.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.databinding.AuthenticationFragment2NewBinding;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.MyQREncoder;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.Set2FARequest;
import com.google.zxing.WriterException;
import com.warrenstrange.googleauth.GoogleAuthenticator;

import java.security.Security;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthFragment2New extends BaseFragment {
    private AuthenticationFragment2NewBinding viewBinding;
    /**
     * This one secret serves the QR code, the copy button, the TOTP check, the server request and
     * saveData. getCode sets it once and leaves it empty when no "key" preference exists.
     */
    private String key;
    /**
     * Holds the last QR image; it stays null when encoding throws WriterException.
     */
    private Bitmap bmp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewBinding = AuthenticationFragment2NewBinding.inflate(inflater);
        setTexts();
        generateBitmap("otpauth://totp/"+getResources().getString(R.string.app_name)+"?secret="+ getCode());
        // Tapping either background layout hides the keyboard, but only when MainActivity reports
        // it visible; the cast requires MainActivity as host.
        viewBinding.rootLayout.setOnClickListener(view -> {
            if (((MainActivity)requireActivity()).isVisibleKeyboard()){
                hideSoftKeyboard();
            }
        });
        viewBinding.rootLayout2.setOnClickListener(view -> {
            if (((MainActivity)requireActivity()).isVisibleKeyboard()){
                hideSoftKeyboard();
            }
        });
        viewBinding.icBack.setOnClickListener(view -> requireActivity().onBackPressed());
        viewBinding.codeCopy.setOnClickListener(view -> copyText(key));
        viewBinding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the error from an earlier wrong attempt. One typed digit enables
                // the button at full alpha; clearing the field disables it and dims it to half
                // alpha.
                viewBinding.errorTxt.setVisibility(View.GONE);
                if (s.toString().length() > 0){
                    viewBinding.btnSetup.setEnabled(true);
                    viewBinding.btnSetup.setAlpha(1.0f);
                }else {
                    viewBinding.btnSetup.setEnabled(false);
                    viewBinding.btnSetup.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        viewBinding.btnSetup.setOnClickListener(view -> {
            // This is an exact string match against the six-digit code for the current time step
            // only. A code from the previous step, or one with a trailing space, shows errorTxt
            // instead.
            if (viewBinding.codeEdit.getText().toString().equals(getTOTPCode(key))){
                set2FAEnabled();
            }else {
                viewBinding.errorTxt.setVisibility(View.VISIBLE);
            }
        });
        return viewBinding.getRoot();
    }

    /**
     * Only the server's success saves the local flag and shows the success dialog. A refusal or a
     * network failure shows the generic error and leaves two-factor off.
     */
    private void set2FAEnabled() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        Set2FARequest set2FARequest = new Set2FARequest();
        set2FARequest.setKey(key);
        apiService.set2FAEnabled(set2FARequest).enqueue(new Callback<Responce<Object>>() {
            @Override
            public void onResponse(Call<Responce<Object>> call, Response<Responce<Object>> response) {
                // The reply can arrive after the fragment has left its activity. Returning early
                // keeps openSucceedDialog from calling requireActivity, which throws when the
                // fragment is detached.
                if (!isAdded()) return;
                // Retrofit gives a null body for non-2xx statuses, so those are handled like a
                // refusal.
                if (response.body() != null && response.body().isSuccess()) {
                    openSucceedDialog();
                } else {
                    Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Responce<Object>> call, Throwable t) {
                if (isAdded()) Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Reads "key", or the empty string when it is absent. As side effects it shows the value in
     * codeTxt and stores it in key, so it needs viewBinding already inflated.
     */
    private String getCode(){
        SharedPreferences sharedPreferences = requireActivity()
                .getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        String code = sharedPreferences.getString("key", "");
        viewBinding.codeTxt.setText(code);
        key = code;
        return code;
    }

    /**
     * Puts the value on the clipboard as plain text and confirms it with the localized toast.
     */
    private void copyText(String code) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", code);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), LanguageCashe.getText("text_copied"), Toast.LENGTH_SHORT).show();
    }

    private void generateBitmap(String code){

        WindowManager manager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);

        Display display = manager.getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);

        int width = point.x;
        int height = point.y;
        // The QR side is three quarters of the smaller screen dimension. On a 1080x2340 screen the
        // minimum is 1080, and 1080*3/4 = 810 pixels; multiplying first leaves integer truncation
        // to the last step.
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3/4;

        MyQREncoder qrgEncoder = new MyQREncoder(code,
                null, "TEXT_TYPE", smallerDimension);
        // A WriterException is only logged; bmp and the image view then keep their earlier
        // contents.
        try {
            bmp = qrgEncoder.encodeAsBitmap(getActivity());
            viewBinding.qrImage.setImageBitmap(bmp);
        } catch (WriterException e){
            Log.e("Tag", e.toString());
        }
    }

    /**
     * Runs once the server has enabled two-factor: "gc" and key are saved, then the dialog shows.
     * So the flag is already stored if the dialog is never confirmed.
     */
    public void openSucceedDialog() {
        saveData();
        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity()).create();
        alertDialog.setTitle(LanguageCashe.getText("activation_succeed"));
        alertDialog.setIcon(R.drawable.ic_success_popup);
        // The dialog can't be cancelled, so the OK button is the way it closes and runs the
        // fragment cleanup.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(LanguageCashe.getText("2fa_activated"));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, LanguageCashe.getText("ok"),
                (dialog, which) -> {
                    dialog.dismiss();
                    // Each AuthFragmentNew or AuthFragment2New found is removed, and one
                    // back-stack entry is popped for each removal, so both the list screen and
                    // this setup screen go away. A SettingsFragment found in the same list is
                    // switched to its enabled look.
                    List<Fragment> fragments = requireActivity().getSupportFragmentManager().getFragments();
                    for (Fragment fragment: fragments){
                        if (fragment instanceof AuthFragmentNew || fragment instanceof AuthFragment2New){
                            requireActivity()
                                    .getSupportFragmentManager()
                                    .beginTransaction()
                                    .remove(fragment)
                                    .commitAllowingStateLoss();
                            requireActivity().getSupportFragmentManager().popBackStack();
                        }
                        if (fragment instanceof SettingsFragment){
                            ((SettingsFragment) fragment).setEnabled();
                        }
                    }
                });
        alertDialog.show();
        // getButton returns the button only after show() has built it, so the colour is set last.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
    }

    /**
     * Before building the authenticator, the library's random-generator provider property is set
     * to the first installed provider of SHA1PRNG. getTotpPassword returns an int for the current
     * step, such as 42315, which formats as "042315".
     */
    public String getTOTPCode(String secretKey) {
        System.setProperty("com.warrenstrange.googleauth.rng.algorithmProvider",
                Security.getProviders("SecureRandom.SHA1PRNG")[0].getName());

        // Authenticator apps show six digits, including leading zeros
        return String.format(Locale.ROOT, "%06d", new GoogleAuthenticator().getTotpPassword(secretKey));
    }

    /**
     * apply() returns before the disk write. AuthFragmentNew.setButtons later reads this same "gc"
     * flag to choose its enabled look.
     */
    private void saveData(){
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE).edit();
        editor.putBoolean("gc", true);
        editor.putString("key", key);
        editor.apply();
    }

    /**
     * Every label, the hint and the wrong-code message come from LanguageCashe keys in the current
     * language.
     */
    private void setTexts(){
        viewBinding.title.setText(LanguageCashe.getText("enable_2fa"));
        viewBinding.txt1Desc.setText(LanguageCashe.getText("scan_qr"));
        viewBinding.txt2Desc.setText(LanguageCashe.getText("enter_2fa_from_app"));
        viewBinding.accountToken.setText(LanguageCashe.getText("account_token"));
        viewBinding.enterCodeTxt.setText(LanguageCashe.getText("enter_2fa_code"));
        viewBinding.codeEdit.setHint(LanguageCashe.getText("2fa_code"));
        viewBinding.btnSetup.setText(LanguageCashe.getText("enable"));
        viewBinding.errorTxt.setText(LanguageCashe.getText("wrong_2fa"));
    }
}
