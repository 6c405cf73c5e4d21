/*
 * Drives a four-digit PIN keypad screen that serves several flows, chosen by flags set before its
 * view is built: sign-up with a confirmation entry, login, re-entry after a timeout, and changing
 * or resetting a PIN. Each key press appends a digit to mPin and calls makePin, which redraws the
 * four boxes. On the fourth digit makePin routes the PIN to a server check (verifPin), to the
 * host's IsPinVerifyed callback, or to the create-and-confirm steps that end in register or
 * updatePin. A biometric prompt and a six-digit time-based code dialog are other paths, and the
 * biometric one also ends in the host callback. Network calls go through Retrofit and toggle a
 * progress bar, and errors shake the boxes and clear the entry.
 */
package com.syderel.weelpay.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.activitys.LoginActivity;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.IsPinVerifyed;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.syderel.weelpay.integrationsManagers.MixPanelManager;
import com.syderel.weelpay.models.PinUpdateRequest;
import com.syderel.weelpay.models.RegisterRequest;
import com.syderel.weelpay.models.RegisterResponce;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.VerifyPINRequest;
import com.syderel.weelpay.models.VerifyPINResponce;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.warrenstrange.googleauth.GoogleAuthenticator;

import java.security.Provider;
import java.security.Security;
import java.util.Locale;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in instance fields, not in fragment arguments, so newInstance and the setters must
 * be called on the same instance before it is shown. initVies reads most flags once, when the view
 * is created.
 */
public class PinFragment extends Fragment implements View.OnClickListener {

    /**
     * Number of digits typed so far. The keypad and remove guards keep it between 0 and 4, and
     * deselectTabs resets it to 0.
     */
    private int enteredPinCount = 0;
    private ProgressBar progressBar;
    private RelativeLayout pin1, pin2, pin3, pin4,removeButton;
    private TextView txt1, txt2, txt3, txt4,errorTxt;
    TextView one, zero;
    RelativeLayout two, three, four, five, seven, six, eight, nine, zeroContent, face;
    /**
     * Mode flags. isFirstPin marks that the first sign-up entry is stored in currentPin,
     * isChnagePinFirst does the same for the change flow, and reset starts the change flow at the
     * new-PIN step.
     */
    private boolean isSignUp, isChnagePin, isChnagePinFirst, isChangePass, isLogin, isFirstPin, isTimer,isForgotPin,reset;
    /**
     * mPin holds the entry in progress, currentPin holds the first entry awaiting confirmation,
     * and oldPin holds the PIN last sent to verifPin, which updatePin sends as the old PIN outside
     * reset mode.
     */
    private String mPin = "", currentPin = "", oldPin;
    /**
     * Built once in initBiometrics and reused by the face key, the delayed login prompt and the
     * code dialog.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private ImageView back;
    private TextView next, header,description,forgotPinTxt;
    private String number,otp;
    private Dialog dialog;
    /**
     * Read only in initVies, where it shows the face key and may open the prompt on its own.
     */
    private boolean enableBiometrics;
    private Executor executor;
    /**
     * Host callback for the outcome: it gets the typed PIN after login or server verification, or
     * an empty string after biometric success.
     */
    private IsPinVerifyed isPinVerifyed;
    /**
     * Set once the current PIN passes the server check, or by setReset, and moves the change flow
     * on to choosing a new PIN.
     */
    private boolean isverifyedPinChange;
    private boolean isPinVerified;
    private boolean isAddCard;
    /**
     * Animation hidden on every digit and played from the start when the current PIN is accepted
     * in the change flow.
     */
    private LottieAnimationView lottieAnimationView;

    /**
     * Sets the four main mode flags directly on the instance. The setters below must follow before
     * the view is created, because initVies reads them at that point.
     */
    public static PinFragment newInstance(boolean isSignUp, boolean isChnagePin, boolean isChangePass, boolean isLogin) {
        PinFragment fragment = new PinFragment();
        fragment.isSignUp = isSignUp;
        fragment.isChnagePin = isChnagePin;
        fragment.isChangePass = isChangePass;
        fragment.isLogin = isLogin;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setEnableBiometrics(boolean enableBiometrics) {
        this.enableBiometrics = enableBiometrics;
    }

    public void setTimer(boolean timer) {
        isTimer = timer;
    }

    public void setIsPinVerifyed(IsPinVerifyed isPinVerifyed) {
        this.isPinVerifyed = isPinVerifyed;
    }

    public void setPinVerified(boolean pinVerified) {
        isPinVerified = pinVerified;
    }

    public void setAddCard(boolean addCard) {
        isAddCard = addCard;
    }

    public void setForgotPin(boolean forgotPin) {
        isForgotPin = forgotPin;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_pin, container, false);
        initVies(view);
        return view;
    }

    /**
     * Binds views, makes this fragment the click listener for every key, and sets the texts for
     * the active mode. Later blocks overwrite texts set by earlier ones, so order matters. With
     * isPinVerified true and isLogin false, the description first gets enter_pin_description1 and
     * is then replaced by enter_pin_timeout. setTimer, setTexts and setReset run last and override
     * everything before them.
     */
    private void initVies(View view) {

        //keypad
        one = view.findViewById(R.id.btn_1);
        two = view.findViewById(R.id.content_2);
        three = view.findViewById(R.id.content_3);
        four = view.findViewById(R.id.content_4);
        five = view.findViewById(R.id.content_5);
        six = view.findViewById(R.id.content_6);
        seven = view.findViewById(R.id.content_7);
        progressBar = view.findViewById(R.id.progress_circular);
        lottieAnimationView = view.findViewById(R.id.bg_img);

        eight = view.findViewById(R.id.content_8);
        nine = view.findViewById(R.id.content_9);
        forgotPinTxt = view.findViewById(R.id.txt_forgot_pin);
        forgotPinTxt.setOnClickListener(this);

        header = view.findViewById(R.id.pin_header);
        description = view.findViewById(R.id.description);
        zeroContent = view.findViewById(R.id.content_0);
        zero = view.findViewById(R.id.btn_0);
        removeButton = view.findViewById(R.id.remove_btn);
        errorTxt = view.findViewById(R.id.error_txt);

        pin1 = view.findViewById(R.id.first_content);
        pin2 = view.findViewById(R.id.second_content);
        pin3 = view.findViewById(R.id.tree_content);
        pin4 = view.findViewById(R.id.four_content);

        txt1 = view.findViewById(R.id.first_digit);
        txt2 = view.findViewById(R.id.second_digit);
        txt3 = view.findViewById(R.id.tree_digit);
        txt4 = view.findViewById(R.id.four_digit);

        face = view.findViewById(R.id.face);
        face.setOnClickListener(this);
        back = view.findViewById(R.id.ic_back);
        next = view.findViewById(R.id.txt_next);
        back.setOnClickListener(this);
        next.setOnClickListener(this);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        zeroContent.setOnClickListener(this);
        removeButton.setOnClickListener(this);

        // The first box starts highlighted as the next one to fill. Back, next and the biometric
        // key stay hidden unless a mode shows them.
        pin1.setBackgroundResource(R.drawable.pin_bg_frame);
        back.setVisibility(View.GONE);
        next.setVisibility(View.GONE);
        face.setVisibility(View.GONE);

        // Must run before the login branch below, which may call biometricPrompt.authenticate.
        initBiometrics();

        AppSettings.hideSoftKeyboard(getActivity());

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);

        if (isChnagePin) {
            face.setVisibility(View.INVISIBLE);
            // Texts are replaced only when at least one of the three language maps has entries;
            // otherwise the layout's own texts stay.
            if (!(LanguageCashe.getTextMapKo().isEmpty() &&
                    LanguageCashe.getTextMapEng().isEmpty() &&
                    LanguageCashe.getTextMapEs().isEmpty())) {
                header.setText(LanguageCashe.getText("current_pin"));
                description.setText(LanguageCashe.getText("enter_current_pin"));
            }
        }

        if (isLogin || isPinVerified) {
            if (!(LanguageCashe.getTextMapKo().isEmpty() &&
                    LanguageCashe.getTextMapEng().isEmpty() &&
                    LanguageCashe.getTextMapEs().isEmpty())) {
                header.setText(LanguageCashe.getText("enter_pin"));
                description.setText(LanguageCashe.getText("enter_pin_description1"));
            }
            forgotPinTxt.setVisibility(View.VISIBLE);
            if (enableBiometrics) {
                face.setVisibility(View.VISIBLE);
                // The prompt opens on its own after 100 ms only while the 'gc' preference is
                // false. When it is true, the code dialog below is shown instead and can open the
                // prompt after a correct code.
                if (!sharedPreferences.getBoolean("gc", false)) {
                    new Handler().postDelayed(() -> {
                        biometricPrompt.authenticate(promptInfo);
                    },100);
                }
            }
        }

        if (isverifyedPinChange) {
            if (!(LanguageCashe.getTextMapKo().isEmpty() &&
                    LanguageCashe.getTextMapEng().isEmpty() &&
                    LanguageCashe.getTextMapEs().isEmpty())) {
                header.setText(LanguageCashe.getText("new_pin"));
                description.setText(LanguageCashe.getText("create_pin2"));            }
        }

        if (isSignUp) {
            face.setVisibility(View.INVISIBLE);
            header.setText(LanguageCashe.getText("new_pin"));
            description.setText(LanguageCashe.getText("create_pin2"));
        }
        // Secret used by getTOTPCode inside the code dialog; an empty value skips the dialog.
        String key = sharedPreferences.getString("key", "");

        // On login with a non-empty stored key, and outside the timeout flow, the six-digit code
        // dialog covers the screen before any PIN entry.
        if (sharedPreferences.getBoolean("gc", false)  && isLogin && !isTimer){
            if (!key.isEmpty()){
                showDialog(getActivity(), "");
            }
        }

        // The card flow hides the description entirely rather than translating it.
        if (isAddCard) {
            header.setText(LanguageCashe.getText("enter_pin"));
            description.setVisibility(View.GONE);
        }

        if (isPinVerified) {
            if (!isLogin) {
                if (!(LanguageCashe.getTextMapKo().isEmpty() &&
                        LanguageCashe.getTextMapEng().isEmpty() &&
                        LanguageCashe.getTextMapEs().isEmpty())) {
                    header.setText(LanguageCashe.getText("enter_pin"));
                    description.setText(LanguageCashe.getText("enter_pin_timeout"));
                }
            }
        }
        setTimer();
        setTexts();
        setReset();
    }

    private void setTexts() {
        if (!(LanguageCashe.getTextMapKo().isEmpty() &&
                LanguageCashe.getTextMapEng().isEmpty() &&
                LanguageCashe.getTextMapEs().isEmpty())) {
            forgotPinTxt.setText(LanguageCashe.getText("forgot_pin"));
            errorTxt.setText(LanguageCashe.getText("incorrect_pin"));
            next.setText(LanguageCashe.getText("next")+">");
        }
    }

    /**
     * Reset mode skips the check of the current PIN. Setting isverifyedPinChange sends the first
     * full entry to changePinStep1 and the second to changePinStep2.
     */
    private void setReset() {
        if (reset) {
            mPin = "";
            currentPin = "";
            deselectTabs();
            header.setText(LanguageCashe.getText("new_pin"));
            description.setText(LanguageCashe.getText("create_pin2"));
            pin1.setBackgroundResource(R.drawable.pin_bg_frame);
            isverifyedPinChange = true;
        }
    }

    /**
     * Raises the app-wide PIN flag while the timeout prompt is on screen. onDestroyView and both
     * success paths lower it again.
     */
    private void setTimer() {
        if (isTimer){
            WeelpayApplication.setIsPin(true);
            if (!(LanguageCashe.getTextMapKo().isEmpty() &&
                    LanguageCashe.getTextMapEng().isEmpty() &&
                    LanguageCashe.getTextMapEs().isEmpty())) {
                header.setText(LanguageCashe.getText("enter_pin"));
                description.setText(LanguageCashe.getText("enter_pin_timeout"));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Redraws the boxes after a digit is added; count is the new digit total. The newest digit
     * shows in clear and earlier ones as ✱. For example, with mPin "12" and count 2, box one shows
     * ✱ and box two shows 2.
     */
    private void makePin(int count) {
        errorTxt.setVisibility(View.INVISIBLE);
        lottieAnimationView.setVisibility(View.GONE);
        switch (count) {
            case 4:
                pin4.setBackgroundResource(R.drawable.pin_selected);
                txt1.setText("✱");
                txt2.setText("✱");
                txt3.setText("✱");
                // The fourth digit shows in clear for 150 ms before this posted task masks it.
                new Handler().postDelayed(() -> {
                    txt4.setText("✱");
                }, 150);
                txt4.setText(mPin.substring(3, 4));
                // Dispatch on a full PIN. Timeout and verified-PIN screens check it with the
                // server, login hands the raw PIN to the host, and every other case falls through
                // to the sign-up and change-PIN steps.
                if (isTimer || isPinVerified) {
                    verifPin(false);
                    return;
                } else if (isLogin){
                    isPinVerifyed.isPinverified(mPin);
                    return;
                }
                // All three steps run on every full entry, and each checks its own flags. On the
                // first sign-up entry, registeredPin's task and then signUp's are both posted for
                // 300 ms. The first task runs first, sees isFirstPin false and does nothing, and
                // signUp then stores the PIN. On the second entry signUp skips and registeredPin
                // compares the two entries.
                registeredPin(count);
                signUp();
                changePin();
                break;
            case 3:
                pin4.setBackgroundResource(R.drawable.pin_bg_frame);
                pin3.setBackgroundResource(R.drawable.pin_selected);
                txt3.setText(mPin.substring(2, 3));
                txt1.setText("✱");
                txt2.setText("✱");
                break;
            case 2:
                pin3.setBackgroundResource(R.drawable.pin_bg_frame);
                pin2.setBackgroundResource(R.drawable.pin_selected);
                txt2.setText(mPin.substring(1, 2));
                txt1.setText("✱");
                break;
            case 1:
                pin1.setBackgroundResource(R.drawable.pin_selected);
                pin2.setBackgroundResource(R.drawable.pin_bg_frame);
                txt1.setText(mPin.substring(0, 1));
                break;
            case 0:
                pin1.setBackgroundResource(R.drawable.pin_bg_frame);
                break;
        }
    }

    /**
     * Confirms the second sign-up entry. isFirstPin is read when the delayed task runs, not when
     * it is posted.
     */
    private void registeredPin(int count) {
        if (count == 4) {
            new Handler().postDelayed(() -> {
                if (isFirstPin) {
                    if (currentPin.equals(mPin)) {
                        register();
                    } else {
                        // A mismatch clears only the second entry; currentPin keeps the first, so
                        // the user can retry the confirmation.
                        shakeViews(LanguageCashe.getText("pin.incorrect"));
                    }
                }
            }, 300);
        }
    }

    public void setIsverifyedPinChange(boolean isverifyedPinChange) {
        this.isverifyedPinChange = isverifyedPinChange;
    }

    /**
     * After 300 ms, stores the first sign-up entry as currentPin, clears the boxes and shows back
     * and next for the confirmation step.
     */
    private void signUp() {
        if (isSignUp && !isFirstPin) { //sign up
            new Handler().postDelayed(() -> {
                isFirstPin = true;
                currentPin = mPin;
                mPin = "";
                deselectTabs();
                header.setText(LanguageCashe.getText("confirm_pin"));
                back.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                pin1.setBackgroundResource(R.drawable.pin_bg_frame);
            }, 300);
        }
    }

    /**
     * The change flow takes three full entries: the current PIN is checked on the server, the new
     * PIN is stored, then a repeat is compared. For example, entering 1111, then 2222, then 2222
     * calls verifPin(true), then changePinStep1, then changePinStep2, which calls updatePin with
     * old PIN 1111 and new PIN 2222.
     */
    private void changePin() {
        if (isChnagePin && !isverifyedPinChange) { //chnage pin
            verifyChangePin();
        } else if (isChnagePin && !isChnagePinFirst) { //chnage pin
            changePinStep1();
        } else if (isChnagePin && isChnagePinFirst && isverifyedPinChange) { //chnage pin
            changePinStep2();
        }
    }

    /**
     * Keeps the new PIN in currentPin and asks for it again. In reset mode the header and
     * description switch back to the new-PIN texts.
     */
    private void changePinStep1() {
        new Handler().postDelayed(() -> {
            currentPin = mPin;
            mPin = "";
            deselectTabs();
            header.setText(LanguageCashe.getText("confirm_pin"));
            description.setText(LanguageCashe.getText("repeat_pin_description"));
            pin1.setBackgroundResource(R.drawable.pin_bg_frame);
            isChnagePinFirst = true;

            if (reset) {
                header.setText(LanguageCashe.getText("new_pin"));
                description.setText(LanguageCashe.getText("create_pin2"));
            }

        }, 300);
    }

    /**
     * On a match, sends the change to the server. Otherwise it clears the repeat and keeps
     * currentPin for another try.
     */
    private void changePinStep2() {
        new Handler().postDelayed(() -> {
            if (currentPin.equals(mPin)) {
                updatePin();
            } else {
                shakeViews(LanguageCashe.getText("pin.incorrect"));
            }
        }, 300);
    }

    private void verifyChangePin() {
        verifPin(true);
    }

    /**
     * Clears the digits, resets the count to 0 and gives every box the neutral background. Callers
     * that want the first box highlighted set that afterwards.
     */
    private void deselectTabs() {
        enteredPinCount = 0;
        txt1.setText("");
        txt2.setText("");
        txt3.setText("");
        txt4.setText("");

        pin1.setBackgroundResource(R.drawable.editor_main_bg);
        pin2.setBackgroundResource(R.drawable.editor_main_bg);
        pin3.setBackgroundResource(R.drawable.editor_main_bg);
        pin4.setBackgroundResource(R.drawable.editor_main_bg);
    }

    private void openConfirmPass() {
        ConfirmPassFragment articleFragment = new ConfirmPassFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, articleFragment)
                .addToBackStack("confirm");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Digit keys append only while fewer than four digits are entered, so mPin never exceeds four
     * characters and makePin receives counts 1 to 4.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_1) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "1";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.content_2) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "2";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.txt_forgot_pin) {
            // Forgot PIN opens the chat screen. The group id is "0" or "1" depending on the
            // AppSettings check, and the visitor name comes from the cached user data.
            Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
            if (AppSettings.isWeelPay(requireActivity())) {
                intent.putExtra("KEY_GROUP_ID", "0");
            } else {
                intent.putExtra("KEY_GROUP_ID", "1");
            }
            intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
            startActivity(intent);
        } else if (id == R.id.content_3) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "3";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.content_4) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "4";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.content_5) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "5";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.content_6) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "6";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.content_7) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "7";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.content_8) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "8";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.content_9) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "9";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.content_0) {
            if (enteredPinCount >= 0 && enteredPinCount < 4) {
                enteredPinCount++;
                mPin += "0";
                makePin(enteredPinCount);
            }
        } else if (id == R.id.remove_btn) {
            // removeLast must run before the decrement, because it uses the count before removal
            // to pick which box to clear.
            if (enteredPinCount > 0 && enteredPinCount <= 4) {
                removeLast(enteredPinCount);
                enteredPinCount--;
                errorTxt.setVisibility(View.GONE);
            }
        } else if (id == R.id.face) {
            biometricPrompt.authenticate(promptInfo);
        } else if (id == R.id.ic_back) {
            // Back restarts sign-up from the first entry by discarding currentPin and clearing
            // isFirstPin.
            isFirstPin = false;
            currentPin = "";
            errorTxt.setVisibility(View.GONE);
            mPin = "";
            deselectTabs();
            header.setText(LanguageCashe.getText("new_pin"));
            description.setText(LanguageCashe.getText("create_pin2"));
            back.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            pin1.setBackgroundResource(R.drawable.pin_bg_frame);
        } else if (id == R.id.txt_next) {
            // Manual confirm for sign-up needs a complete second entry and no request in flight,
            // which the visible progress bar marks. This keeps a second register call from
            // starting while one is pending.
            if (enteredPinCount == 4 && isFirstPin && progressBar.getVisibility() != View.VISIBLE) {
                if (currentPin.equals(mPin)) {
                    register();
                } else {
                    shakeViews(LanguageCashe.getText("pin.incorrect"));
                }
            }
        }
    }

    /**
     * Builds the biometric prompt bound to the activity, with callbacks on the main executor so
     * they can update views and call the host directly.
     */
    private void initBiometrics() {
        executor = ContextCompat.getMainExecutor(getActivity());
        biometricPrompt = new BiometricPrompt(getActivity(),
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only error code 11 offers the dialog that leads to settings. Every other error
                // is ignored, which leaves PIN entry available.
                if (errorCode == 11){
                    showBiometricInfoDialog();
                }
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);


                if (getActivity() != null) {
                    // In the timeout flow the app-wide PIN flag is cleared and the screen is
                    // popped before the host is notified.
                    if (isTimer) {
                        WeelpayApplication.setIsPin(false);
                        getActivity().onBackPressed();
                        isPinVerifyed.isPinverified("");
                        return;
                    }
                    // Tells a LoginActivity host that biometrics passed. The host callback then
                    // gets an empty string instead of a PIN.
                    if (getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).setBioVerify(true);
                    }
                    isPinVerifyed.isPinverified("");
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        // Each prompt text falls back to an English default when the lookup returns null or empty,
        // since the builder rejects an empty title or negative button text.
        String pinTxt = LanguageCashe.getText("enter_pin");
        if (pinTxt == null || pinTxt.isEmpty()) {
            pinTxt = "Enter PIN";
        }

        String biTxt = LanguageCashe.getText("biometric_login");

        if (biTxt == null || biTxt.isEmpty()) {
            biTxt = "Biometric login";
        }

        String useTxt = LanguageCashe.getText("using_biometric");

        if (useTxt == null || useTxt.isEmpty()) {
            useTxt = "Log in using your biometric credential";
        }
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(biTxt)
                .setSubtitle(useTxt)
                .setNegativeButtonText(pinTxt)
                .setConfirmationRequired(false)
                .build();
    }

    /**
     * Sends the phone number, OTP, confirmed PIN and device ANDROID_ID. Here mPin equals
     * currentPin, because both callers compare the two entries first.
     */
    private void register() {
        showProgres();
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setPhoneNumber(number);
        registerRequest.setOtp(otp);
        registerRequest.setPin(mPin);
        @SuppressLint("HardwareIds") String androidID = Settings.Secure.getString(WeelpayApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        registerRequest.setDeviceCode(androidID);

        iApiService.register(registerRequest).enqueue(new Callback<Responce<RegisterResponce>>() {
            @Override
            public void onResponse(Call<Responce<RegisterResponce>> call, Response<Responce<RegisterResponce>> response) {
                try {
                    if (response.code() == 200) {
                        // On success, the host, which must be a LoginActivity for this cast, logs
                        // in with the same number, PIN and OTP, and the registration is tracked.
                        if (response.body() != null && response.body().isSuccess()) {
                            ((LoginActivity) getActivity()).login(number, mPin,otp);
                            MixPanelManager.getInstance().trackReg(number);

                        } else {
                            if (response.body() != null && response.body().getErrors() != null && !response.body().getErrors().isEmpty()) {
                                Toast.makeText(getActivity(), LanguageCashe.getText(response.body().getErrors().get(0)), Toast.LENGTH_SHORT).show();

                            }
                            // A missing body or an empty error list throws here, and the catch
                            // turns it into the generic error.
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));

                        }
                    } else {
                        showError(LanguageCashe.getText(response.body().getErrors().get(0)));

                    }
                } catch (Exception e) {
                    showError(LanguageCashe.getText("gen.error"));
                    e.printStackTrace();
                }
                // Runs after both success and error handling and re-enables the remove key.
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<RegisterResponce>> call, Throwable t) {
                hideProgres();
                showError(LanguageCashe.getText("gen.error"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPin = "";
        deselectTabs();
        pin1.setBackgroundResource(R.drawable.pin_bg_frame);
    }

    /**
     * Clears the entry and shows the text. The first box gets the selected background as the next
     * box to fill.
     */
    public void shakeViews(String text) {
        final Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        pin1.startAnimation(myAnim);
        pin2.startAnimation(myAnim);
        pin3.startAnimation(myAnim);
        pin4.startAnimation(myAnim);
        errorTxt.setVisibility(View.VISIBLE);
        errorTxt.setText(text);
        mPin = "";
        deselectTabs();
        pin1.setBackgroundResource(R.drawable.editor_main_bg_selected);
    }

    /**
     * Checks mPin on the server; isChangPin selects the change-flow outcome instead of the host
     * callback. The PIN is copied to oldPin first, so updatePin can still send it after the entry
     * is cleared.
     */
    private void verifPin(boolean isChangPin) {
        showProgres();
        oldPin = mPin;
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        VerifyPINRequest response = new VerifyPINRequest();
        response.setPin(mPin);
        iApiService.verifyPIN(response).enqueue(new Callback<Responce<VerifyPINResponce>>() {
            @Override
            public void onResponse(Call<Responce<VerifyPINResponce>> call, Response<Responce<VerifyPINResponce>> response1) {
                try {
                    if (response1.code() == 200) {
                        if (response1.body() != null && response1.body().isSuccess()) {

                            // Timeout flow: clears the app-wide flag, pops this screen, then
                            // passes the PIN to the host.
                            if (isTimer) {
                                WeelpayApplication.setIsPin(false);
                                getActivity().onBackPressed();
                                isPinVerifyed.isPinverified(mPin);
                                return;
                            } else if (isChangPin){
                                mPin = "";
                                currentPin = "";
                                deselectTabs();
                                header.setText(LanguageCashe.getText("new_pin"));
                                description.setText(LanguageCashe.getText("create_pin2"));
                                pin1.setBackgroundResource(R.drawable.pin_bg_frame);
                                isverifyedPinChange = true;
                                lottieAnimationView.setVisibility(View.VISIBLE);
                                lottieAnimationView.setProgress(0);
                                lottieAnimationView.playAnimation();
                            }else {
                                isPinVerifyed.isPinverified(mPin);
                            }

                        } else {
                            // On a rejected PIN the first error key is shown. When that key is
                            // user.locked, a non-cancelable support dialog opens and the return
                            // skips showError.
                            shakeViews(LanguageCashe.getText(response1.body().getErrors().get(0)));
                            try {
                                if (response1.body().getErrors().get(0).equals("user.locked")){
                                    openDialog(LanguageCashe.getText(""),LanguageCashe.getText("user.locked"));
                                    return;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            showError(LanguageCashe.getText(response1.body().getErrors().get(0)));
                        }
                    } else {
                        // Non-200 replies take the same error path. If the body or error list is
                        // absent, the exception lands in the catch and a generic toast appears.
                        shakeViews(LanguageCashe.getText(response1.body().getErrors().get(0)));
                        showError(LanguageCashe.getText(response1.body().getErrors().get(0)));
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<VerifyPINResponce>> call, Throwable t) {
                hideProgres();
                // A network failure clears the entry and shows the generic error.
                shakeViews(LanguageCashe.getText("gen.error"));
            }
        });
    }

    /**
     * Non-cancelable alert whose only button opens support chat.
     */
    public void openDialog(String title, String txt){
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(title);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(txt);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("contact_support"),
                (dialog, which) -> {

                    Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
                    intent.putExtra("KEY_GROUP_ID", "0");
                    intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
                    intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
                    startActivity(intent);

                    dialog.dismiss();
                });

        alertDialog.show();
        // getButton is called after show because the dialog's buttons exist only once it is shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
    }

    /**
     * Sends the old and new PIN. In reset mode the old PIN comes from the 'pin' preference rather
     * than from verifPin, which that mode never calls.
     */
    private void updatePin() {
        showProgres();
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        PinUpdateRequest response = new PinUpdateRequest();
        if (reset) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
            String oldPin = sharedPreferences.getString("pin", "");
            response.setOldPIN(oldPin);
        } else {
            response.setOldPIN(oldPin);
        }
        response.setNewPIN(mPin);

        iApiService.pinUpdate(response).enqueue(new Callback<Responce<VerifyPINResponce>>() {
            @Override
            public void onResponse(Call<Responce<VerifyPINResponce>> call, Response<Responce<VerifyPINResponce>> response1) {
                try {
                    if (response1.code() == 200 && response1.body() != null && response1.body().isSuccess()) {
                        // The new PIN goes into the same 'pin' preference that reset mode reads as
                        // the old PIN next time.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("pin", mPin);
                        editor.apply();
                        // Reset mode hands the new PIN to the host. Otherwise the host must be a
                        // MainActivity for this cast; it shows a toast and the screen is popped.
                        if (reset) {
                            isPinVerifyed.isPinverified(mPin);
                        } else {
                            ((MainActivity)requireActivity()).showToast(LanguageCashe.getText("pin_changed"));
                            requireActivity().onBackPressed();
                        }
                    } else {
                        shakeViews(LanguageCashe.getText("gen.error"));
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<VerifyPINResponce>> call, Throwable t) {
                // A failed request only hides the progress bar; the entry and currentPin stay as
                // they were.
                hideProgres();
            }
        });
    }

    /**
     * Six-digit code gate before login. The first SecureRandom provider that offers SHA1PRNG is
     * named in a system property under the authenticator library's package. The dialog then
     * compares the typed code with one derived from the stored key.
     */
    public void showDialog(Activity activity, String msg){
        Provider[] providers =Security.getProviders("SecureRandom.SHA1PRNG");
        System.setProperty("com.warrenstrange.googleauth.rng.algorithmProvider", providers[0].getName());

        dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.code_dialog);
        TextView header = dialog.findViewById(R.id.header);
        TextView descrTxt = dialog.findViewById(R.id.description);
        EditText code = dialog.findViewById(R.id.code_edit);
        TextView copyTxt = dialog.findViewById(R.id.txt_copy);
        TextView acceptTxt = dialog.findViewById(R.id.txt_accept);

        if (!(LanguageCashe.getTextMapKo().isEmpty() &&
                LanguageCashe.getTextMapEng().isEmpty() &&
                LanguageCashe.getTextMapEs().isEmpty())) {
            header.setText(LanguageCashe.getText("input_code"));
            descrTxt.setText(LanguageCashe.getText("6digit_code"));
            code.setHint(LanguageCashe.getText("code"));
            copyTxt.setText(LanguageCashe.getText("contact_support"));
            acceptTxt.setText(LanguageCashe.getText("sign_in"));
        }

        // The support link opens the chat screen with group "0" and the cached user name, and
        // leaves the dialog open behind it.
        copyTxt.setOnClickListener((v) -> {
            Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
            intent.putExtra("KEY_GROUP_ID", "0");
            intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
            startActivity(intent);
        });

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", "");

        // The expected code is computed on each tap, so it follows the current time step. After a
        // match the biometric prompt opens only if the 'face' preference is true; otherwise the
        // user goes on with the PIN.
        acceptTxt.setOnClickListener((v) -> {
            String g = getTOTPCode(key);
            if (code.getText().toString().equals(g)){
                dialog.dismiss();
                if (sharedPreferences.getBoolean("face", false)){
                    biometricPrompt.authenticate(promptInfo);
                }
            } else {
                Toast.makeText(getActivity(), LanguageCashe.getText("invalid_code"), Toast.LENGTH_SHORT).show();
            }
        });

        // With Spanish as the stored language, both buttons get smaller text, 8 sp.
        String lng = sharedPreferences.getString("language", "");
        if (lng.equals("es")){
            copyTxt.setTextSize(8);
            acceptTxt.setTextSize(8);
        }
        dialog.show();
    }

    /**
     * Zero-pads the integer TOTP value to six digits so it matches typed codes; for example, 42
     * becomes "000042". Locale.ROOT keeps ASCII digits whatever the device locale.
     */
    public String getTOTPCode(String secretKey) {
        String code = String.format(Locale.ROOT, "%06d", new GoogleAuthenticator().getTotpPassword(secretKey));
        return code;
    }


    @Override
    public void onDestroyView() {
        // Clears the app-wide PIN flag that setTimer raised, whichever path leaves the screen.
        super.onDestroyView();
        WeelpayApplication.setIsPin(false);
    }

    /**
     * Shows msg under the boxes without clearing the entry, unlike shakeViews.
     */
    private void showError(String msg){
        errorTxt.setText(msg);
        errorTxt.setVisibility(View.VISIBLE);
    }

    /**
     * Paired with showProgres around each request. The remove key is disabled while the progress
     * bar shows.
     */
    public void hideProgres(){
        progressBar.setVisibility(View.GONE);
        removeButton.setEnabled(true);
    }

    public void showProgres(){
        progressBar.setVisibility(View.VISIBLE);
        removeButton.setEnabled(false);
    }

    /**
     * Empties the box of the last digit and shows the previous digit in clear; count is the number
     * entered before removal. For example, with mPin "1234" and count 4, box four empties, box
     * three shows 3 and mPin becomes "123".
     */
    private void removeLast(int count) {
        switch (count) {
            case 4:
                pin4.setBackgroundResource(R.drawable.pin_bg_frame);
                txt4.setText("");
                txt1.setText("*");
                txt2.setText("*");
                txt3.setText(mPin.substring(2, 3));
                break;
            case 3:
                pin3.setBackgroundResource(R.drawable.pin_bg_frame);
                pin4.setBackgroundResource(R.drawable.editor_main_bg);
                txt3.setText("");
                txt2.setText(mPin.substring(1, 2));
                break;
            case 2:
                pin2.setBackgroundResource(R.drawable.pin_bg_frame);
                pin3.setBackgroundResource(R.drawable.editor_main_bg);
                txt2.setText("");
                txt1.setText(mPin.substring(0, 1));
                break;
            case 1:
                pin1.setBackgroundResource(R.drawable.pin_bg_frame);
                pin2.setBackgroundResource(R.drawable.editor_main_bg);
                txt1.setText("");
                break;
        }
        // The empty check keeps substring from getting a negative end when no digits remain.
        if (!mPin.isEmpty()){
            mPin = mPin.substring(0,mPin.length() -1);
        }
    }

    /**
     * Offered after biometric error code 11. The title is fixed English text, while the buttons
     * use translated texts.
     */
    public void showBiometricInfoDialog(){
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.biometric_info_dialog);
        TextView title = dialog.findViewById(R.id.title);
        TextView ok = dialog.findViewById(R.id.txt_ok);
        TextView cancel = dialog.findViewById(R.id.txt_cancel);
        title.setText("Enable Biometric login?");
        cancel.setText(LanguageCashe.getText("no"));
        ok.setText(LanguageCashe.getText("yes"));

        ok.setOnClickListener((v) -> {
            dialog.dismiss();
            openSettingsFragment();
        });

        cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Adds settings on top of this fragment with a back-stack entry, so back returns to PIN entry.
     * commitAllowingStateLoss avoids an exception if the activity state was already saved.
     */
    private void openSettingsFragment() {
        SettingsFragment articleFragment = new SettingsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, articleFragment)
                .addToBackStack("settings");
        transaction.commitAllowingStateLoss();
    }
}
