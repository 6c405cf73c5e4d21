/*
 * An older two-factor screen. It loads the stored secret, lets the user copy it or the app name,
 * and passes an otpauth URI to whatever app handles it, falling back to a store page on any error.
 * A dialog compares the typed code with the current TOTP, and a match unlocks the switch and turns
 * it on. Nothing is saved while the screen is open. onDestroy writes the "gc" flag and calls the
 * server based on isChecked as it was at entry, isVerified and the final switch position. Static
 * HMAC-SHA1 helpers compute and check six-digit codes over a window of time steps.
 */
package com.syderel.weelpay.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.Set2FARequest;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.warrenstrange.googleauth.GoogleAuthenticator;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base32;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationFragment extends Fragment implements View.OnClickListener{
    private TextView header;
    private ImageView back;
    /**
     * Loaded from the "key" preference by generateSecretKey. It is used for the URI, the copy
     * button, the code check and the enable request.
     */
    private String secretKey;
    private Button enterCode;
    private Switch factSwitch;
    private TextView factTxt, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, appName, support;
    private TextView codeTxt, txt, step2, copytxt, nameCopy, txt9;
    /**
     * isChecked keeps the "gc" flag read at entry and is not changed by the switch afterwards.
     * isVerified becomes true only when the dialog accepts a matching code.
     */
    private boolean isChecked, isVerified;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.authentication_fragment,container,false);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        header = view.findViewById(R.id.title);
        back = view.findViewById(R.id.ic_back);
        factTxt = view.findViewById(R.id.factor_txt);
        txt1 = view.findViewById(R.id.txt_1);
        txt2 = view.findViewById(R.id.txt_2);
        txt3 = view.findViewById(R.id.txt_3);
        txt4 = view.findViewById(R.id.txt_4);
        txt5 = view.findViewById(R.id.txt_5);
        txt6 = view.findViewById(R.id.txt_6);
        txt = view.findViewById(R.id.txt);
        factSwitch = view.findViewById(R.id.factor_switch);
        txt7 = view.findViewById(R.id.txt_7);
        txt1 = view.findViewById(R.id.txt_1);
        codeTxt = view.findViewById(R.id.code_txt);
        copytxt = view.findViewById(R.id.code_copy);
        txt8 = view.findViewById(R.id.txt_8);
        support = view.findViewById(R.id.support);
        support.setOnClickListener(this);
        step2 = view.findViewById(R.id.txt_0);
        txt9 = view.findViewById(R.id.txt_9);
        appName = view.findViewById(R.id.name);
        appName.setText(R.string.app_name);
        nameCopy = view.findViewById(R.id.name_copy);
        nameCopy.setOnClickListener(this);
        enterCode = view.findViewById(R.id.btn_add);
        back.setOnClickListener(this);
        enterCode.setOnClickListener(this);
        copytxt.setOnClickListener(this);
        ((MainActivity)requireActivity()).generateKey();

        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        isChecked = sharedPreferences.getBoolean("gc", false);
        // With "gc" true the switch starts on and usable. Otherwise it starts off, disabled and at
        // half alpha, so it can be turned on only after the dialog accepts a code.
        if (isChecked){
            factSwitch.setChecked(true);
            isChecked = true;
        }else {
            factSwitch.setChecked(false);
            factSwitch.setEnabled(false);
            isChecked = false;
            factSwitch.setAlpha(0.5f);
        }
        setTexts();
        // The secret is read last, after MainActivity.generateKey has been called above.
        generateSecretKey();
    }

    @Override
    public void onClick(View view) {
        // All clickable views share this one listener and are told apart by view id.
        int id = view.getId();
        if (id == R.id.code_copy){
            copyText(secretKey);
        }else if (id == R.id.name_copy){
            copyText("WeelPay");
        }else if (id == R.id.btn_add) {
            try {
                // The dialog is shown before the URI is launched. An exception from either step,
                // such as ActivityNotFoundException when no app handles otpauth URIs, sends the
                // user to the store page while the dialog stays open.
                showDialog(getActivity(), "");

                String url = "";
                // The account label in the URI depends on AppSettings.isWeelPay, and the stored
                // secret follows "?secret=" unchanged.
                if (AppSettings.isWeelPay(requireActivity())){
                    url = "otpauth://totp/Weelpay?secret=" + secretKey;
                }else {
                    url = "otpauth://totp/Holapay?secret=" + secretKey;
                }

                Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(openUrlIntent);
            } catch (Exception e) {
                play();
                e.printStackTrace();
            }
        }else if (id == R.id.ic_back){
            getActivity().onBackPressed();
        }else if (id == R.id.support){
            // The chat group is "0" or "1", chosen by the same isWeelPay check; the visitor name
            // comes from UserCashe's current user data.
            Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
            if (AppSettings.isWeelPay(requireActivity())){
                intent.putExtra("KEY_GROUP_ID", "0");
            }else {
                intent.putExtra("KEY_GROUP_ID", "1");
            }
            intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
            intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
            startActivity(intent);
        }
    }

    public void play() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.apps.authenticator2"));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the saved "key" preference, or the empty string when it is absent, into secretKey.
     */
    public void generateSecretKey() {
        SharedPreferences sharedPreferences = requireActivity()
                .getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", "");
        secretKey = key;
    }

    private void saveKey(String key){
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE).edit();
        editor.putString("key", key);
        editor.apply();
    }

    private void copyText(String code) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", code);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), LanguageCashe.getText("text_copied"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the library's random-generator provider property, then shows a non-cancelable dialog
     * with transparent background and no title.
     */
    public void showDialog(Activity activity, String msg){
        System.setProperty("com.warrenstrange.googleauth.rng.algorithmProvider",
                Security.getProviders("SecureRandom.SHA1PRNG")[0].getName());

        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.code_dialog);
        TextView header = dialog.findViewById(R.id.header);
        TextView description = dialog.findViewById(R.id.description);
        EditText codeEdit = dialog.findViewById(R.id.code_edit);
        TextView copy = dialog.findViewById(R.id.txt_copy);
        TextView accept = dialog.findViewById(R.id.txt_accept);
        header.setText(LanguageCashe.getText("input_code"));
        description.setText(LanguageCashe.getText("6digit_code_google"));
        codeEdit.setHint(LanguageCashe.getText("code"));
        copy.setText(LanguageCashe.getText("cancel"));
        accept.setText(LanguageCashe.getText("accept"));

        // The view named copy carries the cancel label and only closes the dialog, leaving the
        // switch as it was.
        copy.setOnClickListener(view -> dialog.dismiss());

        accept.setOnClickListener(view -> {
            // Empty input gets a fixed English toast. Otherwise the text must equal the current
            // six-digit code exactly. A match sets isVerified and unlocks and checks the switch,
            // which saveSwitchData reads later in onDestroy.
            if (codeEdit.getText().toString().isEmpty()){
                Toast.makeText(getActivity(), "Please enter the Code", Toast.LENGTH_SHORT).show();
            }else{
                if (codeEdit.getText().toString().equals(getTOTPCode(secretKey))){
                    isVerified = true;
                    factSwitch.setEnabled(true);
                    factSwitch.setAlpha(1.0f);
                    factSwitch.setChecked(true);
                    dialog.dismiss();
                }else{
                    Toast.makeText(getActivity(), LanguageCashe.getText("invalid_code"), Toast.LENGTH_SHORT).show();
                }

            }
        });
        dialog.show();
    }

    public void setTexts(){
        // Texts are set only when at least one of the three language maps has entries; otherwise
        // the layout's own texts remain.
        if (!LanguageCashe.getTextMapKo().isEmpty() ||
                !LanguageCashe.getTextMapEng().isEmpty() ||
                !LanguageCashe.getTextMapEs().isEmpty()){

            header.setText(LanguageCashe.getText("authentication"));
            factTxt.setText(LanguageCashe.getText("two_factor_auth"));
            txt1.setText(LanguageCashe.getText("authenticator_description"));
            txt2.setText(LanguageCashe.getText("step_1"));
            txt3.setText(LanguageCashe.getText("download_google_authenticator"));
            txt4.setText(LanguageCashe.getText("step_3"));
            txt5.setText(LanguageCashe.getText("enter_app_code"));
            txt6.setText(LanguageCashe.getText("step_4"));
            txt7.setText(LanguageCashe.getText("6digit_code"));
            enterCode.setText(LanguageCashe.getText("enter_code2"));
            txt8.setText(LanguageCashe.getText("no_access"));
            support.setText(LanguageCashe.getText("contact_support"));
            step2.setText(LanguageCashe.getText("step_2"));
            nameCopy.setText(LanguageCashe.getText("copy"));
            copytxt.setText(LanguageCashe.getText("copy"));
            txt9.setText(LanguageCashe.getText("weelpay_2fa_name"));
            codeTxt.setText(LanguageCashe.getText("security_key"));
            txt.setText(LanguageCashe.getText("authenticator_description"));
        }
    }

    /**
     * Leaving the screen is what stores the switch choice; nothing is persisted earlier.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        saveSwitchData();
    }

    /**
     * Writes only in two cases. Verified and not enabled on entry: stores the switch state, and
     * enables two-factor on the server when it is on. Enabled on entry: stores the switch state
     * and sets "key" and "key_google" to empty strings, even if the switch is still on, and
     * disables two-factor on the server when it is off. Otherwise nothing is written.
     */
    private void saveSwitchData(){
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE).edit();
        // Example: entry with "gc" false, code verified, switch on: gc=true is stored and the
        // secret is sent. With the same entry state but no accepted code, this branch is skipped.
        if (isVerified && isChecked == false){
            editor.putBoolean("gc", factSwitch.isChecked());
            editor.apply();
            if (factSwitch.isChecked()) set2FAEnabled();
        }
        // Example: entry with "gc" true and the switch turned off: gc=false is stored, both keys
        // are emptied, and set2FADisabled is called.
        if (isChecked == true){
            editor.putBoolean("gc", factSwitch.isChecked());
            editor.putString("key", "");
            editor.putString("key_google", "");
            editor.apply();
            if (!factSwitch.isChecked()) set2FADisabled();
        }
    }

    /**
     * Decodes the Base32 secret and tries seven steps, returning true at the first whose code
     * equals code. timeMsec is added to directly as a step index, so 56666666 checks 56666663
     * through 56666669.
     */
    private static boolean check_code(String secret, long code, long timeMsec) throws NoSuchAlgorithmException, InvalidKeyException {
        Base32 codec = new Base32();
        byte[] decodedKey = codec.decode(secret);

        final long timeWindow = timeMsec;

        // Calculate the code, with a three-step buffer behind and in front
        // of the current window.
        for (int i = -3; i <= 3; ++i) {
            long hash = verify_code(decodedKey, timeWindow + i);

            //Check if the iteration's code matches the input code
            if (hash == code) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sends secretKey to the server. Both callbacks are empty, so the reply changes neither the UI
     * nor the "gc" flag already written.
     */
    private void set2FAEnabled(){
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        Set2FARequest set2FARequest = new Set2FARequest();
        set2FARequest.setKey(secretKey);
        apiService.set2FAEnabled(set2FARequest).enqueue(new Callback<Responce<Object>>() {
            @Override
            public void onResponse(Call<Responce<Object>> call, Response<Responce<Object>> response) {

            }

            @Override
            public void onFailure(Call<Responce<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Asks the server to turn two-factor off; the reply is ignored in the same way.
     */
    private void set2FADisabled(){
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        apiService.set2FADisabled().enqueue(new Callback<Responce<Object>>() {
            @Override
            public void onResponse(Call<Responce<Object>> call, Response<Responce<Object>> response) {

            }

            @Override
            public void onFailure(Call<Responce<Object>> call, Throwable t) {

            }
        });
    }

    /**
     * Computes the code for step t. t is written big-endian into 8 bytes, so t=1 gives seven zero
     * bytes then 01, and that block is signed with HMAC-SHA1 under the decoded key.
     */
    private static int verify_code(byte[] key, long t)
            throws NoSuchAlgorithmException, InvalidKeyException {
        byte[] data = new byte[8];
        long value = t;
        for (int i = 8; i-- > 0; value >>>= 8) {
            data[i] = (byte) value;
        }

        SecretKeySpec signKey = new SecretKeySpec(key, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signKey);
        byte[] hash = mac.doFinal(data);

        // The low four bits of the last of the 20 digest bytes give an offset from 0 to 15. The
        // four bytes starting there, which always fit in the digest, form the number.
        int offset = hash[20 - 1] & 0xF;

        // We're using a long because Java hasn't got unsigned int.
        long truncatedHash = 0;
        for (int i = 0; i < 4; ++i) {
            truncatedHash <<= 8;
            // We are dealing with signed bytes:
            // we just keep the lowest byte.
            truncatedHash |= (hash[offset + i] & 0xFF);
        }

        // Clearing the sign bit leaves a 31-bit value, and modulo 1000000 keeps six decimal
        // digits: 0x7FFFFFFF, which is 2147483647, yields 483647.
        truncatedHash &= 0x7FFFFFFF;
        truncatedHash %= 1000000;

        return (int) truncatedHash;
    }

    /**
     * Unlike AuthFragment2New's version, this one doesn't set the provider property itself;
     * showDialog sets it before the accept button can call here. A result of 37 formats as
     * "000037".
     */
    public String getTOTPCode(String secretKey) {
        // Authenticator apps show six digits, including leading zeros
        return String.format(Locale.ROOT, "%06d", new GoogleAuthenticator().getTotpPassword(secretKey));
    }
}
