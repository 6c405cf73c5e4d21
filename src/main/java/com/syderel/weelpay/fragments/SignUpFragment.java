/*
 * Runs the sign-up screen, where the user picks a dial code from a spinner and types a phone
 * number. The Next button is enabled once the phone field holds at least eight characters, and it
 * starts a two-step network flow. checkUser asks the server whether the dial code plus number is
 * free, and only when it is does sendOtp request a one-time code; success adds InputCodeFragment
 * with the same number. Dial codes come from CodeCashe, which getcountryCode fills once when it is
 * empty, then rebuilding the spinner adapter and flag listener, while showProgress and hideProgres
 * disable and re-enable the inputs around each request.
 */
package com.syderel.weelpay.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.R;
import com.syderel.weelpay.activitys.LoginActivity;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.CodeCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.CheckUserRequest;
import com.syderel.weelpay.models.CheckUserResponce;
import com.syderel.weelpay.models.CodeData;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SendOTPRequest;
import com.syderel.weelpay.models.SendOTPResponce;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.warrenstrange.googleauth.GoogleAuthenticator;

import java.security.SecureRandom;
import java.security.Security;
import java.util.List;

import org.apache.commons.codec.binary.Base32;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment implements View.OnClickListener {

    private TextView header;
    private TextView txt1, txt2, txt3;
    private RelativeLayout userNameContent;
    private EditText userName;
    private RelativeLayout phoneContent;
    private ImageView flag;
    private EditText phone;
    private Button next;
    private TextView signIn;
    private TextView policyTxt;
    private TextView terms;
    private TextView forgotPass;
    private TextView nameError;
    private TextView phoneerror;
    private Spinner codeSpiner;
    private LinearLayout signUpContent;
    private ProgressBar progressBar;
    /**
     * Written only by generateSecretKey, which keeps the last Base32 key it produced here.
     */
    private String secretKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sign_up, container, false);

        header = v.findViewById(R.id.sign_up);
        txt1 = v.findViewById(R.id.txt_1);
        txt2 = v.findViewById(R.id.txt_2);
        userNameContent = v.findViewById(R.id.user_name_content);
        userName = v.findViewById(R.id.user_name_edit);
        codeSpiner = v.findViewById(R.id.code_spinner);
        phoneContent = v.findViewById(R.id.number_content);
        flag = v.findViewById(R.id.flag_ic);
        phone = v.findViewById(R.id.phone);
        signIn = v.findViewById(R.id.txt_sign_in);
        signIn.setOnClickListener(this);
        next = v.findViewById(R.id.btn_next);
        policyTxt = v.findViewById(R.id.txt_policy);
        policyTxt.setOnClickListener(this);
        terms = v.findViewById(R.id.txt_5);
        nameError = v.findViewById(R.id.username_error);
        phoneerror = v.findViewById(R.id.phone_error);
        terms.setOnClickListener(this);
        txt3 = v.findViewById(R.id.title);
        next.setOnClickListener(this);
        progressBar = v.findViewById(R.id.progress_circular);
        forgotPass = v.findViewById(R.id.txt_forgot_pass);
        forgotPass.setOnClickListener(this);


        // Filled from whatever CodeCashe holds right now, which may be empty on first launch;
        // getcountryCode later swaps in a new adapter once the server list arrives.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, CodeCashe.getcodes());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        codeSpiner.setAdapter(dataAdapter);

        // Stays disabled until the phone watcher set up in setFocuses sees at least eight
        // characters.
        next.setEnabled(false);

        setFocuses();
        // Listeners are attached before getcountryCode runs, and its success callback calls
        // setFlags again after replacing the adapter.
        setFlags();

        RelativeLayout root = v.findViewById(R.id.root_layout);
        // Tapping the background dismisses the keyboard, but only when LoginActivity reports it
        // visible; the cast requires the host activity to be LoginActivity.
        root.setOnClickListener(v1 -> {
            if (((LoginActivity) requireActivity()).isVisibleKeyboard()) {
                hideSoftKeyboard();
            }
        });

        getcountryCode();

        setTexts();

        return v;
    }

    /**
     * Uses the window token of the currently focused view; if nothing has focus, the resulting
     * exception is caught and printed and the keyboard is left as is.
     */
    public void hideSoftKeyboard() {
        try {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setFlags() {

        // The selected position is looked up again in CodeCashe.getcodes(), so the adapter and the
        // cache list must be in the same order. Only five dial codes change the flag image; for
        // any other code the previous flag stays and only the hint changes.
        codeSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    switch (CodeCashe.getcodes().get(i)) {
                        case "+1":
                            flag.setImageResource(R.drawable.ic_flags_us);
                            break;
                        case "+82":
                            flag.setImageResource(R.drawable.ic_flags_kr);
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
                    // Takes the phone pattern from the CodeData at the same index, so getCodeData
                    // and getcodes are treated as parallel lists.
                    phone.setHint(CodeCashe.getCodeData().get(i).getPhonePattern());
                } catch (Exception e) {
                    // If the lookup throws, for example because the position is past the end of
                    // the cached list, a refetch is attempted; getcountryCode does nothing when
                    // the cache is not empty.
                    getcountryCode();
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void setTexts() {
        // Texts are replaced only when at least one of the three language maps is loaded;
        // otherwise the layout's own strings stay.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("sign_up"));
            txt2.setText(LanguageCashe.getText("will_send_sms_code"));
            next.setText(LanguageCashe.getText("sign_up"));
            signIn.setText(LanguageCashe.getText("sign_in"));
            txt3.setText(LanguageCashe.getText("already_have_account"));
            try {
                // The terms string is parsed as HTML and LinkMovementMethod makes its links
                // tappable; a parse failure is printed and leaves the earlier text.
                terms.setText(Html.fromHtml(LanguageCashe.getText("agree_weelpay_terms_su")));
                terms.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fills 20 random bytes and Base32-encodes them, giving 32 characters (160 bits / 5 bits per
     * character). It stores the result in secretKey, places it on the clipboard under the label
     * "label" and returns it. The property lookup indexes the provider array, so at least one
     * SHA1PRNG provider must be installed.
     */
    public String generateSecretKey() {
        // Point the authenticator's random source at an installed SHA1PRNG provider
        System.setProperty("com.warrenstrange.googleauth.rng.algorithmProvider",
                Security.getProviders("SecureRandom.SHA1PRNG")[0].getName());

        SecureRandom sr = new SecureRandom();
        byte[] buffer = new byte[20];
        sr.nextBytes(buffer);
        secretKey = new Base32().encodeToString(buffer);
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", secretKey);
        clipboard.setPrimaryClip(clip);
        return secretKey;
    }

    /**
     * Asks GoogleAuthenticator for the current time-based code of the given Base32 secret. It
     * comes back as an int, so leading zeros are dropped; a code of 012345 is returned as 12345.
     */
    public int getTOTPCode(String secretKey) {
        GoogleAuthenticator gAuth = new GoogleAuthenticator();
        int code = gAuth.getTotpPassword(secretKey);
        return code;
    }


    /**
     * Fetches only when CodeCashe is empty, using the Retrofit client built without headers. On
     * HTTP 200 it stores the list, rebuilds the spinner adapter and reattaches the item listener;
     * other status codes and failures are only printed.
     */
    public void getcountryCode() {
        if (CodeCashe.getCodeData().isEmpty()) {
            IApiService client = ApiManager.getGsonRetrofitNonHeader().create(IApiService.class);
            client.getCountryCode().enqueue(new Callback<Responce<List<CodeData>>>() {
                @Override
                public void onResponse(Call<Responce<List<CodeData>>> call, Response<Responce<List<CodeData>>> response) {
                    if (response.code() == 200) {
                        try {
                            // A null body makes getData throw here; that exception is caught
                            // below, so the spinner keeps its old adapter.
                            CodeCashe.setCodeData(response.body().getData());
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, CodeCashe.getcodes());
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            codeSpiner.setAdapter(dataAdapter);
                            setFlags();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Responce<List<CodeData>>> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Hides the phone error as soon as the text starts to change, so an earlier server message
     * does not stay visible while the user edits.
     */
    private void setTextChange() {

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                hideerror();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Swaps each field's wrapper background between the selected and normal drawables as focus
     * moves, and wires the phone watchers that gate Next and clear errors.
     */
    private void setFocuses() {
        userName.setOnFocusChangeListener((view, b) -> {
            if (b) {
                userNameContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                userNameContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });

        phone.setOnFocusChangeListener((view, b) -> {
            if (b) {
                phoneContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                phoneContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts raw characters, leading zero included: "01234567" enables Next even
                // though getNumber later sends only the seven digits after the zero.
                if (phone.getText().length() >= 8) {
                    next.setEnabled(true);
                    next.setAlpha(1f);
                } else {
                    next.setEnabled(false);
                    next.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        setTextChange();


    }

    /**
     * Strips just one leading zero: "0551234567" becomes "551234567", while "00551" becomes
     * "0551".
     */
    private String getNumber() {
        if (phone.getText().toString().startsWith("0")) {
            return phone.getText().toString().substring(1);
        }
        return phone.getText().toString();
    }


    /**
     * Builds the number from the selected dial code and getNumber, so "+374" with "091234567" is
     * sent as "+37491234567". When the server reports the number as available, it moves on to
     * sendOtp; when the number is taken, it shows user_exists; otherwise it shows the first server
     * error.
     */
    private void checkUser() {


        showProgress();

        IApiService client = ApiManager.getGsonRetrofit().create(IApiService.class);
        CheckUserRequest request = new CheckUserRequest();
        request.setPhoneNumber(codeSpiner.getSelectedItem().toString() + getNumber());
        client.checkUser(request).enqueue(new Callback<Responce<CheckUserResponce>>() {
            @Override
            public void onResponse(Call<Responce<CheckUserResponce>> call, Response<Responce<CheckUserResponce>> response) {
                try {
                    if (response.code() == 200) {

                        if (response.body().isSuccess()) {
                            if (response.body() != null && response.body().getData().isPhoneNumberAvailable()) {
                                // sendOtp only enqueues its request and returns, so the
                                // hideProgres call after this block runs before the OTP reply
                                // arrives.
                                sendOtp();
                            } else if (response.body() != null && !response.body().getData().isPhoneNumberAvailable()) {
                                showError(LanguageCashe.getText("user_exists"));

                            }
                        } else {
                            // Only the first server error is shown, and it is passed through
                            // LanguageCashe as a translation key.
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        }
                    } else {
                        showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null body or an empty error
                    // list, falls back to the gen_error text.
                    showError(LanguageCashe.getText("gen_error"));
                    e.printStackTrace();
                }
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<CheckUserResponce>> call, Throwable t) {
                showError(LanguageCashe.getText("gen_error"));
                hideProgres();
            }
        });
    }


    /**
     * Sends the same combined number as checkUser. On success it opens the code screen; otherwise
     * it shows the first server error key, translated. An empty string passed to showError makes
     * it use its default message.
     */
    private void sendOtp() {
        showProgress();
        IApiService client = ApiManager.getGsonRetrofit().create(IApiService.class);
        SendOTPRequest request = new SendOTPRequest();
        request.setPhoneNumber(codeSpiner.getSelectedItem().toString() + getNumber());
        client.sendOTP(request).enqueue(new Callback<Responce<SendOTPResponce>>() {
            @Override
            public void onResponse(Call<Responce<SendOTPResponce>> call, Response<Responce<SendOTPResponce>> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().isSuccess()) {
                            openCodeFragment("");
                        } else if (response.body() != null) {
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        } else {
                            showError("");
                        }
                    } else {
                        if (response.body() != null) {
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        } else {
                            showError("");
                        }
                    }
                } catch (Exception e) {
                    // The body and its error list are checked again here, so reporting the failure
                    // cannot throw a second time.
                    if (response.body() != null && response.body().getErrors() != null && !response.body().getErrors().isEmpty()) {
                        showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                    } else {
                        showError("");
                    }

                    e.printStackTrace();
                }

                hideProgres();

            }

            @Override
            public void onFailure(Call<Responce<SendOTPResponce>> call, Throwable t) {
                // A network failure only restores the inputs; no error text is shown.
                hideProgres();
            }
        });
    }


    /**
     * Null or empty text is replaced by the translation of the key gen.error, and the error label
     * is always made visible.
     */
    private void showError(String text) {
        if (text != null && !text.isEmpty()) {
            phoneerror.setText(text);
        } else {
            phoneerror.setText(LanguageCashe.getText("gen.error"));
        }

        phoneerror.setVisibility(View.VISIBLE);
    }

    private void hideerror() {
        phoneerror.setVisibility(View.GONE);
    }

    /**
     * Disables every input so the number cannot change while a request is in flight.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        userName.setEnabled(false);
        phone.setEnabled(false);
        codeSpiner.setEnabled(false);
        next.setEnabled(false);

    }

    private void hideProgres() {
        progressBar.setVisibility(View.GONE);
        userName.setEnabled(true);
        phone.setEnabled(true);
        codeSpiner.setEnabled(true);
        // Re-enables Next regardless of the eight-character rule, until the next text change
        // checks the length again.
        next.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // Sign in goes back to the previous screen through a back press, and the terms and policy
        // labels open their pages in a browser. Forgot password opens the live chat with group "0"
        // when AppSettings.isWeelPay is true, or "1" otherwise.
        switch (view.getId()) {
            case R.id.btn_next:
                checkUser();
                break;
            case R.id.txt_sign_in:
                requireActivity().onBackPressed();
                break;
            case R.id.txt_5:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://payments.example/en/Terms")));
                break;
            case R.id.txt_policy:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://payments.example/Privacy%20Policy")));
                break;
            case R.id.txt_forgot_pass:
                Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
                if (AppSettings.isWeelPay(requireActivity())) {
                    intent.putExtra("KEY_GROUP_ID", "0");

                } else {
                    intent.putExtra("KEY_GROUP_ID", "1");
                }
                intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
                startActivity(intent);
                break;
        }
    }

    private void openCodeFragment(String secretKey) {
        // Marks LoginActivity as being in the sign-up flow before the code screen is shown; with
        // any other host this step is skipped.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).setClient();
            ((LoginActivity) getActivity()).setSignUp(true);

        }

        InputCodeFragment fr = InputCodeFragment.newInstance(codeSpiner.getSelectedItem().toString() + getNumber());
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // add keeps this fragment underneath, and the back-stack entry "sign_up" lets a back press
        // return here.
        transaction.add(R.id.content_frame, fr).addToBackStack("sign_up");
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of the change being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }


}
