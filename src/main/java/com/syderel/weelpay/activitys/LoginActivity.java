/*
 * Signs a user in by phone number. The user picks a country code and types a number, the server
 * checks it, and an SMS one-time code is sent and entered; the code can be auto-filled through SMS
 * User Consent. A PIN fragment then collects the PIN, and login posts the number, PIN, code and
 * the device's Android ID. On success the tokens and PIN go into the main preference file, and
 * getUser_2 loads the profile into UserCashe and starts MainActivity in a fresh task. If an access
 * token is already stored at startup, the PIN screen opens at once and the PIN is checked with
 * verifyPin instead. A "logout" intent extra instead triggers a server logout and wipes the
 * in-memory caches and preferences, while every network call shares the progress and enable state
 * through showProgress and hideProgres.
 */
package com.syderel.weelpay.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.fragments.InputCodeFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.fragments.SignUpFragment;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.CodeCashe;
import com.syderel.weelpay.helpers.CurrencyCashe;
import com.syderel.weelpay.helpers.HolderCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.KeyboardUtils;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StatusCashe;
import com.syderel.weelpay.helpers.TimerManager;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.syderel.weelpay.integrationsManagers.MixPanelManager;
import com.syderel.weelpay.models.CheckUserRequest;
import com.syderel.weelpay.models.CheckUserResponce;
import com.syderel.weelpay.models.CodeData;
import com.syderel.weelpay.models.LogOutResponce;
import com.syderel.weelpay.models.LoginRequest;
import com.syderel.weelpay.models.LoginResponce;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SendOTPRequest;
import com.syderel.weelpay.models.SendOTPResponce;
import com.syderel.weelpay.models.Userdata;
import com.syderel.weelpay.models.VerifyPINRequest;
import com.syderel.weelpay.models.VerifyPINResponce;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stacks SignUpFragment, InputCodeFragment and PinFragment in content_frame, and reacts to their
 * callbacks to move from one step of the sign-in to the next.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout userNameContent, passContent, numberContent;
    private TextView txt1, txt2, txtAnd, txt5, signUp, forgotPass, numberError, nameError, passError,
            termsTxt, policyTxt, header;
    private Button signIn;
    private EditText userName, password, number;
    private LinearLayout signUpContent;
    private ProgressBar progressBar;
    private Spinner spinner;
    /**
     * isSignUp is set to true by sendOtp and decides which branch login takes after success.
     * disableBack is set when a stored token opens the PIN screen. isVisibleKeyboard is kept
     * current by the keyboard toggle listener.
     */
    private boolean isSignUp, isShowPass, isBioVerify, disableBack, isVisibleKeyboard;
    private ImageView flag;
    /**
     * Request code that onActivityResult matches to recognise the result of the SMS consent
     * screen.
     */
    private static final int SMS_CONSENT_REQUEST = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The language setting lives in a second preference file, separate from the main one that
        // deleteData clears, so it outlives a logout. It defaults to an empty string.
        SharedPreferences settings2 = getSharedPreferences(getString(R.string.pref2), Context.MODE_PRIVATE);
        String lang = settings2.getString("language", "");

        isTokenValidYet();
        getLanguageStrings(lang);
        initViews();

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The SMS receiver is registered only on API 26 and above, so on older devices the code is
        // never auto-filled and must be typed. SEND_PERMISSION limits delivery to senders holding
        // that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }

        // Without the "logout" extra, the sign-up fragment is always added first, and the PIN
        // fragment may be added on top of it.
        if(getIntent().getStringExtra("logout") == null){
            openSignUpFragment();

            SharedPreferences settings = getSharedPreferences(getString(R.string.pref),MODE_PRIVATE);
            String token = settings.getString(getResources().getString(R.string.acc_token),"");
            // The default is "", so only an empty stored token skips the PIN screen.
            if(token!=null && !token.isEmpty()){
                // The saved "face" flag decides whether biometrics are offered. The otp is empty
                // because this path has no SMS step, and with an empty number field the PIN
                // callback goes to verifyPin.
                openPinFragment(settings.getBoolean("face", false),"");
                // Makes back do nothing, so the user cannot leave the PIN screen for the sign-up
                // screen below it.
                disableBack = true;
            }
        }else {
            logOut();
        }

        setFocues();
        setTexts();
        setNumberChangeListener();
    }

    @Override
    public void onBackPressed() {
        // The first super call pops the top entry. The fragment list is read afterwards, and each
        // InputCodeFragment still present causes one more pop. Example: with the stack sign_up,
        // code, pin, back removes pin, finds the code fragment and pops again, landing on sign-up.
        if(disableBack){
            return;
        }
        super.onBackPressed();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            if(fragment instanceof InputCodeFragment){
                super.onBackPressed();
            }
        }
    }

    /**
     * A second watcher on the same field, alongside the one from setTextChange. Any edit hides the
     * number error that checkUser may have shown.
     */
    private void setNumberChangeListener() {
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    numberError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setBioVerify(boolean bioVerify) {
        isBioVerify = bioVerify;
    }

    private void setFocues() {
        // Swaps the number container's background between the selected and normal drawables as the
        // field gains and loses focus.
        number.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                numberContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                numberContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });
    }

    /**
     * The callback picks the route by the number field. When it is empty, as on the stored-token
     * startup, the PIN is checked against the server. Otherwise login is called with the country
     * code plus getNumber and the OTP captured by openCodeFragment. Example: "+82" and
     * "0101234567" give "+82101234567".
     */
    private void openPinFragment(boolean isFace, String otp) {
        PinFragment fragment = PinFragment.newInstance(false, false, false, true);
        FragmentManager fm = getSupportFragmentManager();
        fragment.setIsPinVerifyed(pin -> {
            if(number.getText().toString().isEmpty()){
                verifyPin(pin);
            }else {
                String number = spinner.getSelectedItem().toString() + getNumber();
                login(number, pin, otp);
            }
        });
        fragment.setEnableBiometrics(isFace);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.content_frame, fragment).addToBackStack("pin");
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, as can happen when this is reached from a network callback; the change may then
        // be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * True only when nothing is stored under "key" and setBioVerify(true) has been called.
     */
    private boolean checkAuth(){
        SharedPreferences settings = getSharedPreferences(getString(R.string.pref),MODE_PRIVATE);
        String token = settings.getString("key", "");
        return token.isEmpty() && isBioVerify;
    }

    /**
     * First network step, started by the sign-in button. The button is disabled here and comes
     * back on when hideProgres runs in the callback.
     */
    private void checkUser(){
        showProgress();
        signIn.setEnabled(false);
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        CheckUserRequest checkUserRequest = new CheckUserRequest();
        String number = spinner.getSelectedItem().toString() + getNumber();
        checkUserRequest.setPhoneNumber(number);

        Call<Responce<CheckUserResponce>> call_1 = apiService.checkUser(checkUserRequest);
        call_1.enqueue(new Callback<Responce<CheckUserResponce>>() {
            @Override
            public void onResponse(Call<Responce<CheckUserResponce>> call, Response<Responce<CheckUserResponce>> response) {
                try {
                    hideProgres();
                    if(response.code() == 200){
                        if(response.body().isSuccess()){
                            // An "available" number is shown as an invalid phone number and stops
                            // the flow. Only a number the server reports as taken moves on to
                            // sendOtp.
                            if (response.body() == null || response.body().getData().isPhoneNumberAvailable()) {
                                numberError.setVisibility(View.VISIBLE);
                                numberError.setText(LanguageCashe.getText("invalid_phone_number"));
                            }else{
                                sendOtp();
                            }
                        }else {
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        }
                    }else {
                        showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                    }
                }catch (Exception e){
                    // Any exception while reading the body, such as a null body or an empty error
                    // list, ends in this generic message. The key used here is "gen_error".
                    showError(LanguageCashe.getText("gen_error"));
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Responce<CheckUserResponce>> call, Throwable t) {
                // A network failure only restores the controls and shows no message.
                hideProgres();
            }
        });
    }

    public void setSignUp(boolean signUp) {
        isSignUp = signUp;
    }

    /**
     * setClient starts SMS User Consent listening before the request goes out, so the reply SMS
     * can be caught by smsVerificationReceiver.
     */
    private void sendOtp(){
        showProgress();
        setClient();
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        SendOTPRequest sendOTPRequest = new SendOTPRequest();
        String number = spinner.getSelectedItem().toString() + getNumber();
        sendOTPRequest.setPhoneNumber(number);

        Call<Responce<SendOTPResponce>> call_1 = apiService.sendOTP(sendOTPRequest);
        call_1.enqueue(new Callback<Responce<SendOTPResponce>>() {
            @Override
            public void onResponse(Call<Responce<SendOTPResponce>> call, Response<Responce<SendOTPResponce>> response) {
                try {
                    // An unsuccessful reply or a non-200 code shows nothing. The user only sees
                    // the progress bar disappear.
                    if(response.code() == 200 && response.body()!=null){
                        if(response.body().isSuccess()){
                            // Setting this true makes the later login skip the reset-PIN branch
                            // and go straight to getUser_2.
                            isSignUp = true;
                            openCodeFragment();
                        }
                    }
                }catch (Exception e){
                    // An empty string makes showError fall back to the generic "gen.error" text.
                    showError("");
                    e.printStackTrace();
                }

                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<SendOTPResponce>> call, Throwable t) {
                hideProgres();
            }
        });
    }

    private void openCodeFragment() {
        // The fragment gets the full international number, built the same way as in checkUser and
        // sendOtp.
        InputCodeFragment fragment = InputCodeFragment.newInstance(spinner.getSelectedItem().toString() + getNumber());
        // A valid code opens the PIN screen without biometrics, carrying the code as the otp that
        // login will send.
        fragment.setIsCodeValid(code -> openPinFragment(false, code));
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_frame, fragment).addToBackStack("code");
        ft.commitAllowingStateLoss();
    }

    /**
     * Strips exactly one leading zero. "0101234567" becomes "101234567", and "00123" becomes
     * "0123".
     */
    private String getNumber(){
        if(number.getText().toString().startsWith("0")){
            return number.getText().toString().substring(1);
        }
        return number.getText().toString();
    }

    private void initViews(){
        header = findViewById(R.id.header);
        txt1 = findViewById(R.id.txt_1);
        termsTxt = findViewById(R.id.txt_terms);
        termsTxt.setOnClickListener(this);

        //number views
        numberError = findViewById(R.id.phone_error);
        progressBar = findViewById(R.id.progress_circular);

        userName = findViewById(R.id.user_name_edit);
        numberContent = findViewById(R.id.number_content);

        password = findViewById(R.id.create_password);
        signIn = findViewById(R.id.btn_next);
        signIn.setOnClickListener(this);

        userNameContent = findViewById(R.id.user_name_content);
        passContent = findViewById(R.id.create_password_container);


        txt2 = findViewById(R.id.title);
        nameError = findViewById(R.id.username_error);
        passError = findViewById(R.id.pass_error);
        signUp = findViewById(R.id.txt_sign_up);
        signUpContent = findViewById(R.id.account_txt);
        signUpContent.setOnClickListener(this);
        policyTxt = findViewById(R.id.txt_policy);
        policyTxt.setOnClickListener(this);


        forgotPass = findViewById(R.id.txt_forgot_pass);
        forgotPass.setOnClickListener(this);
        txtAnd = findViewById(R.id.txt_and);
        txt5 = findViewById(R.id.txt_5);
        // Stays disabled until setTextChange sees at least six characters.
        signIn.setEnabled(false);

        spinner = findViewById(R.id.code_spinner);
        // The adapter shows CodeCashe.getcodes() in order, and setFlags uses the same list by
        // position to choose the flag and hint.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, CodeCashe.getcodes());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        flag = findViewById(R.id.flag_ic);
        number = findViewById(R.id.phone);

        setTextChange();
        setFlags();

        // Keeps isVisibleKeyboard current, so a tap on the root layout hides the keyboard only
        // when it is showing.
        KeyboardUtils.addKeyboardToggleListener(this, isVisibleKeyboard -> this.isVisibleKeyboard = isVisibleKeyboard);

        RelativeLayout relativeLayout = findViewById(R.id.root_layout);
        relativeLayout.setOnClickListener(v -> {
            if(isVisibleKeyboard){
                hideSoftKeyboard();
            }
        });
    }

    public boolean isVisibleKeyboard() {
        return isVisibleKeyboard;
    }

    public void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
            // When no view has focus, getCurrentFocus returns null; the resulting exception is
            // caught and logged.
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setFlags(){
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The selected position indexes both getcodes() and getCodeData(), so the two
                    // lists must line up. A code with no case here keeps the previous flag image.
                    String code = CodeCashe.getcodes().get(position);
                    switch (code){
                        case "+82":
                            flag.setImageResource(R.drawable.ic_flags_kr);
                            break;
                        case "+1":
                            flag.setImageResource(R.drawable.ic_flags_us);
                            break;
                        case "+61":
                            flag.setImageResource(R.drawable.ic_flags_au);
                            break;
                        case "+54":
                            flag.setImageResource(R.drawable.ic_flags_ar);
                            break;
                        case "+374":
                            flag.setImageResource(R.drawable.ic_arm);
                            break;
                    }
                    // The hint shows that country's phone pattern. Any exception here, such as an
                    // index out of range, is swallowed without a trace.
                    number.setHint(CodeCashe.getCodeData().get(position).getPhonePattern());
                }catch (Exception e){

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void verifyPin(String pin){
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        VerifyPINRequest verifyPINRequest = new VerifyPINRequest();
        // With no PIN passed in, the PIN that saveToken stored under "pin" is sent instead. If
        // neither exists, an empty PIN goes to the server.
        if(pin==null || pin.isEmpty()){
            SharedPreferences settings = getSharedPreferences(getString(R.string.pref),MODE_PRIVATE);
            pin = settings.getString("pin", "");
            verifyPINRequest.setPin(pin);
        }else {
            verifyPINRequest.setPin(pin);
        }

        progressBar.setVisibility(View.VISIBLE);
        Call<Responce<VerifyPINResponce>> call = apiService.verifyPIN(verifyPINRequest);
        call.enqueue(new Callback<Responce<VerifyPINResponce>>() {
            @Override
            public void onResponse(Call<Responce<VerifyPINResponce>> call, Response<Responce<VerifyPINResponce>> response) {
                try {
                    if(response.code() == 200){
                        // Success loads the user and opens the main screen through getUser_2.
                        if(response.body()!=null && response.body().isSuccess()){
                            getUser_2();
                        }else {
                            // The first server error is translated and used twice: to shake the
                            // PIN fragment and as a toast.
                            shake(LanguageCashe.getText(response.body().getErrors().get(0)));
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        }
                    }else {
                        shake(LanguageCashe.getText(response.body().getErrors().get(0)));
                        showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                    }
                }catch (Exception e){
                    // A failure to read the body, for example a null body on a non-200 code, ends
                    // up here with the "gen.error" key.
                    Toast.makeText(LoginActivity.this, LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<VerifyPINResponce>> call, Throwable t) {
                hideProgres();
            }
        });
    }

    private void shake(String error){
        try {
            // Passes the error to every PinFragment currently attached, since any of the PIN
            // screens may be showing.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for(Fragment fragment : fragments){
                if(fragment instanceof PinFragment){
                    ((PinFragment) fragment).shakeViews(error);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Also called on each tap of account_txt, and every call adds another instance and another
     * back-stack entry.
     */
    private void openSignUpFragment(){
        SignUpFragment signUpFragment = new SignUpFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.content_frame, signUpFragment).addToBackStack("sign_up");
        ft.commitAllowingStateLoss();
    }

    private void setPin(String pin){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Hands the extracted SMS digits to each attached InputCodeFragment, which takes care of
        // filling in the code.
        for(Fragment fragment : fragments){
            if(fragment instanceof InputCodeFragment){
                ((InputCodeFragment) fragment).setPin(pin);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled consent screen returns a code other than RESULT_OK and is ignored, leaving
        // the code to be typed by hand.
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == RESULT_OK) {
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            // Removes every non-digit and joins what remains. "Your code is 123456." becomes
            // "123456", and any other digits in the message are joined in as well.
            message = message.replaceAll("\\D+","");
            setPin(message);
        }
    }

    private void setTextChange(){
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, leading zero included. Five characters keep the button
                // disabled at half alpha, and six enable it at full alpha.
                if(number.getText().length() >= 6){
                    signIn.setEnabled(true);
                    signIn.setAlpha(1f);
                }else {
                    signIn.setEnabled(false);
                    signIn.setAlpha(0.5f);
                }
                // Hides the name and password errors. The number error is hidden by the watcher
                // from setNumberChangeListener.
                hideerror();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void login(String number, String password, String otp){
        showProgress();

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhoneNumber(number);
        loginRequest.setPin(password);
        loginRequest.setOtp(otp);
        // The device code is the Android ID from Settings.Secure, read through the application
        // context.
        loginRequest.setDeviceCode(android.provider.Settings.Secure.getString(WeelpayApplication.getAppContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
        Call<Responce<LoginResponce>> call = apiService.login(loginRequest);
        call.enqueue(new Callback<Responce<LoginResponce>>() {
            @Override
            public void onResponse(Call<Responce<LoginResponce>> call, Response<Responce<LoginResponce>> response) {
                try {
                    if(response.code() == 200){
                        if(response.body() != null && response.body().isSuccess()){
                            // Tokens, number and PIN are saved before anything else, so later
                            // calls and verifyPin can rely on them.
                            saveToken(response.body().getData(), password, number);
                            MixPanelManager.getInstance().trackLogin(number);
                            // An existing device outside the sign-up flow gets the reset-mode PIN
                            // screen. Because sendOtp sets isSignUp, a login reached through the
                            // OTP path goes straight to getUser_2 unless setSignUp(false) was
                            // called.
                            if(response.body().getData().isExistingDevice() && !isSignUp){
                                openPinFragment();
                            }else {
                                getUser_2();
                            }

                        }else {
                            try{
                                // A locked account opens the support dialog instead of a toast.
                                // Returning here skips the trailing hideProgres call.
                                if(response.body().getErrors().get(0).equals("user.locked")){
                                    openDialog(LanguageCashe.getText(""),LanguageCashe.getText("user.locked"));
                                    return;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Reached when the lookup above throws, as with an empty error list;
                            // the same lookup then throws again and falls to the outer catch.
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        }
                    }else {
                        try{
                            // Same locked-account check for non-200 codes. Here a null body or an
                            // empty error list is only logged.
                            if(response.body().getErrors().get(0).equals("user.locked")){
                                openDialog(LanguageCashe.getText(""),LanguageCashe.getText("user.locked"));
                                return;
                            }
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    // Uses the "gen.error" key, which showError also uses as its fallback.
                    showError(LanguageCashe.getText("gen.error"));
                    e.printStackTrace();
                }
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<LoginResponce>> call, Throwable t) {
                hideProgres();
            }
        });
    }

    @Override
    public void openDialog(String title, String message){
        // Overrides the base dialog so the positive button opens live chat support instead of only
        // closing.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("contact_support"),
                (dialog, which) -> {
                    Intent intent = new Intent(this, ChatWindowActivity.class);
                    // The group ID extra is "0" when AppSettings.isWeelPay is true and "1"
                    // otherwise.
                    if(AppSettings.isWeelPay(this)){
                        intent.putExtra("KEY_GROUP_ID", "0");
                    }else {
                        intent.putExtra("KEY_GROUP_ID", "1");
                    }
                    intent.putExtra("KEY_LICENCE_NUMBER", "LIVECHAT_LICENCE_NUMBER");
                    startActivity(intent);
                    dialog.dismiss();
                });

        alertDialog.show();
        // getButton only returns the button after show(), so the colour has to be set after that
        // call.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
    }

    private void logOut(){
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        // The server reply is ignored in both callbacks.
        Call<Responce<LogOutResponce>> call = apiService.logOut();
        call.enqueue(new Callback<Responce<LogOutResponce>>() {
            @Override
            public void onResponse(Call<Responce<LogOutResponce>> call, Response<Responce<LogOutResponce>> response) {

            }

            @Override
            public void onFailure(Call<Responce<LogOutResponce>> call, Throwable t) {

            }
        });
        // Runs right after enqueueing, without waiting for the server, so local data is wiped even
        // when the logout request fails.
        deleteData();
    }

    /**
     * Empties the in-memory caches and clears the whole main preference file, including tokens,
     * number, PIN and the "face" flag. The language file read in onCreate is left as it is.
     */
    private void deleteData(){
        BankCashe.getBankItems().clear();
        HolderCashe.setHolderName("");
        StatusCashe.getAgentStatus().clear();
        StatusCashe.getStoreStatus().clear();
        BalanceCashe.getBalanceData().clear();
        CurrencyCashe.getBalanceData().clear();

        SharedPreferences preferences = WeelpayApplication.getAppContext().
                getSharedPreferences(WeelpayApplication.getAppContext().getString(R.string.pref),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    private void saveToken(LoginResponce responce, String pass, String num){
        SharedPreferences settings = getSharedPreferences(getString(R.string.pref),MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The access token goes under the key from R.string.acc_token, which onCreate checks to
        // decide whether the PIN screen opens at startup.
        editor.putString(getString(R.string.acc_token), responce.getToken());
        editor.putString("refresh_token", responce.getRefreshToken());
        editor.putString(getResources().getString(R.string.number),num);
        // This stored PIN is what verifyPin falls back to when it gets no PIN.
        editor.putString("pin", pass);
        // Both expiry values are cast to long before being stored.
        editor.putLong("token_expire", (long) responce.getExpirationepoch());
        editor.putLong("refresh_expire", (long) responce.getRefreshTokenExpirationepoch());
        editor.apply();
    }

    /**
     * Reset-mode PIN screen used for a known device. Its callback ignores the entered PIN and only
     * loads the user.
     */
    private void openPinFragment(){
        PinFragment fragment = PinFragment.newInstance(false, true, false, false);
        fragment.setReset(true);
        FragmentManager fm = getSupportFragmentManager();
        fragment.setIsPinVerifyed(pin ->
                getUser_2());
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.content_frame, fragment).addToBackStack("pin");
        ft.commitAllowingStateLoss();
    }

    private void setTexts(){
        // When all three language maps are empty, the layout's own texts are kept.
        if(LanguageCashe.getTextMapKo().isEmpty() && LanguageCashe.getTextMapEng().isEmpty() && LanguageCashe.getTextMapEs().isEmpty()){
            return;
        }

        header.setText(LanguageCashe.getText("sign_in"));
        userName.setHint(LanguageCashe.getText("username"));
        password.setHint(LanguageCashe.getText("password"));
        signIn.setText(LanguageCashe.getText("sign_in"));
        txt2.setText(LanguageCashe.getText("do_not_have_account"));
        signUp.setText(LanguageCashe.getText("sign_up"));
        forgotPass.setText(LanguageCashe.getText("contact_support"));
        try {
            // The terms string is parsed as HTML, and LinkMovementMethod makes the links inside it
            // tappable.
            txt5.setText(Html.fromHtml(LanguageCashe.getText("agree_weelpay_terms_si")));
            txt5.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void getUser_2() {
        showProgress();
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        Call<Responce<Userdata>> call = apiService.getUser();
        call.enqueue(new Callback<Responce<Userdata>>() {
            @Override
            public void onResponse(Call<Responce<Userdata>> call, Response<Responce<Userdata>> response) {
                // Non-200 replies only hide the progress bar. A 200 reply with a null body makes
                // the error lookup throw inside the callback.
                if(response.code() == 200){
                    if(response.body()!=null && response.body().isSuccess()){
                        UserCashe.setUserdata(response.body().getData());
                        // Records the current time in TimerManager before the main screen opens.
                        TimerManager.setTimeStampOnStop(System.currentTimeMillis());
                        Intent signIn = new Intent(LoginActivity.this, MainActivity.class);
                        // CLEAR_TASK together with NEW_TASK removes this activity from the task,
                        // so back from MainActivity does not return to login.
                        signIn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
                        startActivity(signIn);
                    }else{
                        // This error key is shown as it is, without going through LanguageCashe.
                        showError(response.body().getErrors().get(0));
                    }
                }
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<Userdata>> call, Throwable t) {
                hideProgres();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_terms:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wallet-app.example/en/Terms"));
                startActivity(browserIntent);
                break;

            case R.id.txt_policy:
                Intent browserIntent_1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wallet-app.example/Privacy%20Policy"));
                startActivity(browserIntent_1);
                break;

            case R.id.btn_next:
                // The sign-in button starts the whole chain: checkUser, then sendOtp, the code
                // screen, the PIN screen, login and getUser_2.
                checkUser();
                break;

            case R.id.account_txt:
                openSignUpFragment();
                break;

            case R.id.txt_forgot_pass:
                Intent intent = new Intent(this, ChatWindowActivity.class);
                if(AppSettings.isWeelPay(this)){
                    intent.putExtra("KEY_GROUP_ID", "0");
                }else {
                    intent.putExtra("KEY_GROUP_ID", "1");
                }
                intent.putExtra("KEY_LICENCE_NUMBER", "LIVECHAT_LICENCE_NUMBER");
                // Adds the visitor name from UserCashe, which the live chat screen receives along
                // with the group and licence extras.
                intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
                startActivity(intent);
                break;
        }
    }

    private void showError(String error){
        // A null or empty message falls back to the translated "gen.error" text.
        if(error==null || error.isEmpty()){
            Toast.makeText(this, LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    private void hideerror(){
        passError.setVisibility(View.GONE);
        nameError.setVisibility(View.GONE);
    }

    /**
     * Turns the progress bar on and disables the name and password fields and the sign-in button
     * while a request is running.
     */
    private void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
        userName.setEnabled(false);
        password.setEnabled(false);
        signIn.setEnabled(false);
    }

    private void hideProgres(){
        progressBar.setVisibility(View.GONE);
        userName.setEnabled(true);
        password.setEnabled(true);
        // Turns the sign-in button back on whatever the length of the number, even though
        // setTextChange only enables it at six or more characters.
        signIn.setEnabled(true);
    }

    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only SMS_RETRIEVED broadcasts are handled. The status extra says whether a message
            // arrived.
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                switch(smsRetrieverStatus.getStatusCode()) {
                    // Only SUCCESS is handled. Every other status code, such as a timeout, is
                    // ignored.
                    case CommonStatusCodes.SUCCESS:
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);

                        try {
                            // Opens the system consent screen, and its result comes back in
                            // onActivityResult under SMS_CONSENT_REQUEST. A failure to launch it
                            // is swallowed.
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST);
                        }catch (Exception e){}
                        break;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause, these calls let the application track when this
        // screen is resumed and paused.
        WeelpayApplication.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        WeelpayApplication.activityPaused();
    }

    public void setClient(){
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // A null sender applies no sender filter, so a matching message from any number triggers
        // the consent flow.
        client.startSmsUserConsent(null);
    }
}
