/*
 * Runs a four-digit code entry screen that verifies a one-time code for the phone number shown on
 * it. One EditText holds the typed code, and its text watcher copies each character into four
 * digit boxes and marks the next box as current with a blinking cursor. When the fourth character
 * arrives, the code and phone number go to the verify endpoint. On success, a registered
 * IsCodeValid callback receives the code, or else a PinFragment is opened with the number and
 * code. A 60-second countdown hides the resend control until it ends, and the resend,
 * change-number and code-area taps are routed through onClick.
 */
package com.syderel.weelpay.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.R;
import com.syderel.weelpay.activitys.LoginActivity;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.IsCodeValid;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SendOTPRequest;
import com.syderel.weelpay.models.SendOTPResponce;
import com.syderel.weelpay.models.VerifyOTPRequest;
import com.syderel.weelpay.models.VerifyOTPResponce;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputCodeFragment extends Fragment implements View.OnClickListener {

    private TextView header;
    private String id_2;
    private TextView phone;
    private String number;
    /**
     * Only one of these four flags is true at a time, which picks the box whose blink runnable
     * draws the cursor; the text watcher clears them all and then sets the one for the next empty
     * box.
     */
    private boolean isFirstActive;
    private boolean isSecondActive;
    private boolean isTreeActive;
    private boolean isFourActive;


    private TextView code1;
    private TextView code2;
    private TextView code3;
    private TextView code4;
    private EditText editText;
    /**
     * Shared by all four blink runnables, but only the runnable whose box is active flips it, so
     * there is a single cursor phase.
     */
    private boolean cursorOn;
    private RelativeLayout code1Cont;
    private RelativeLayout code2Cont;
    private RelativeLayout code3Cont;
    private RelativeLayout code4Cont;
    private LinearLayout codeContent;
    private TextView changePhone;
    private LinearLayout sendAgain;
    private TextView sendTxt;
    private TextView timer;
    private TextView description;
    private String otp;
    private ProgressBar progressBar;
    /**
     * When set, this receives the verified code instead of the fragment opening PinFragment.
     */
    private IsCodeValid isCodeValid;

    /**
     * The number is kept in the arguments and a field and is shown in the phone text; the verify
     * and resend requests read it back from that text.
     */
    public static InputCodeFragment newInstance(String number) {
        InputCodeFragment inputCodeFragment = new InputCodeFragment();
        Bundle args = new Bundle();
        args.putString("number", number);
        inputCodeFragment.setArguments(args);
        // The field is also set here so it is usable before onCreate, which reads the same value
        // back from the arguments.
        inputCodeFragment.number = number;
        return inputCodeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was built without newInstance, and then the
        // field keeps whatever was assigned.
        if (getArguments() != null) {
            number = getArguments().getString("number");
        }
    }

    public void setIsCodeValid(IsCodeValid isCodeValid) {
        this.isCodeValid = isCodeValid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.input_pin, container, false);

        initViews(view);
        // The countdown starts again every time the view is created.
        setProgress();

        return view;
    }

    private void setProgress() {

        timer.setText("1m : 00 sec");
        timer.setVisibility(View.VISIBLE);
        sendAgain.setVisibility(View.INVISIBLE);
        // A one-element array lets the UI-thread lambda decrement the count, because a captured
        // local must be effectively final.
        int[] count = {60};
        Thread thread = new Thread() {

            @Override
            public void run() {

                try {
                    // The loop ends once the fragment is detached, so the thread does not outlive
                    // its activity.
                    while (!isInterrupted() && getActivity() != null) {
                        Thread.sleep(1000);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {

                                // Each tick runs on the UI thread one second apart; the first tick
                                // shows "0m : 59sec", and the sixtieth brings the count to 0.
                                count[0] -= 1;

                                if (count[0] == 0) {

                                    sendAgain.setVisibility(View.VISIBLE);
                                    timer.setVisibility(View.INVISIBLE);

                                    // This resolves to the enclosing anonymous Thread, not to the
                                    // UI thread. It stops the loop at the next isInterrupted
                                    // check, or it breaks the sleep, and the empty catch swallows
                                    // that InterruptedException.
                                    interrupt();
                                }

                                timer.setText("0m : " + count[0] + "sec");
                            });
                        }


                    }
                } catch (Exception e) {
                }
            }
        };

        thread.start();
    }

    /**
     * Setting the text fires the watcher, so a four-character value fills every box and starts
     * verification.
     */
    public void setPin(String otp) {

        editText.setText(otp);
    }

    private void initViews(View view) {

        header = view.findViewById(R.id.pin_header);
        timer = view.findViewById(R.id.time_txt);
        description = view.findViewById(R.id.enter_code_txt);
        phone = view.findViewById(R.id.phone_txt);
        code1 = view.findViewById(R.id.first_digit);
        code2 = view.findViewById(R.id.second_digit);
        code3 = view.findViewById(R.id.tree_digit);
        code4 = view.findViewById(R.id.four_digit);
        editText = view.findViewById(R.id.edit_text);
        progressBar = view.findViewById(R.id.progress_circular);

        codeContent = view.findViewById(R.id.code_content);
        codeContent.setOnClickListener(this);

        code1Cont = view.findViewById(R.id.first_content);
        code2Cont = view.findViewById(R.id.second_content);
        code3Cont = view.findViewById(R.id.tree_content);
        code4Cont = view.findViewById(R.id.four_content);
        changePhone = (TextView) view.findViewById(R.id.changephone_txt);
        changePhone.setOnClickListener(this);
        // The verify and resend requests read the number from this view, not from the field.
        phone.setText(number);

        sendTxt = (TextView) view.findViewById(R.id.send_txt);
        sendAgain = (LinearLayout) view.findViewById(R.id.send_content);
        sendAgain.setOnClickListener(this);

        // Before any input, the first box is the current one, and enableCursors starts its
        // blinking straight away.
        isFirstActive = true;
        enableCursors();
        code1Cont.setBackground(getResources().getDrawable(R.drawable.pin_bg_frame));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change rebuilds the boxes from scratch, whether a character was added or
                // deleted.
                deselectDigits();

                // For example, length 2 fills boxes one and two, frames box three through setUpTwo
                // and makes its cursor blink. Each case only reads characters below the current
                // length, so the substring calls stay in range.
                switch (editText.getText().toString().length()) {
                    case 0:
                        isFirstActive = true;
                        code1Cont.setBackground(getResources().getDrawable(R.drawable.pin_bg_frame));
                        break;
                    case 1:
                        isSecondActive = true;
                        setUpOne();
                        break;

                    case 2:
                        isTreeActive = true;
                        setUpOne();
                        setUpTwo();
                        break;

                    case 3:
                        isFourActive = true;
                        setUpOne();
                        setUpTwo();
                        setUpTree();


                        break;

                    // No active flag is set here, so no cursor blinks while the complete code is
                    // being verified.
                    case 4:
                        setUpOne();
                        setUpTwo();
                        setUpTree();
                        setUpFour();
                        verifyOtp();



                }


            }

            @Override
            public void afterTextChanged(Editable s) {


            }


        });


        setTexts();

        RelativeLayout frame = view.findViewById(R.id.root_layout);
        frame.setOnClickListener(view1 -> {
            // The cast requires the host to be LoginActivity, and the keyboard is hidden only when
            // that activity reports it as visible.
            if (((LoginActivity) requireActivity()).isVisibleKeyboard())
                hideSoftKeyboard();
        });

    }

    public void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null current focus or activity throws here, and the exception is only printed.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void verifyOtp() {

        // Disabling the input while the request runs stops further edits from re-firing the
        // watcher.
        showProgres();

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        VerifyOTPRequest verifyOTPRequest = new VerifyOTPRequest();
        verifyOTPRequest.setPhoneNumber(phone.getText().toString());
        verifyOTPRequest.setOtp(editText.getText().toString());

        Call<Responce<VerifyOTPResponce>> call = apiService.verifyOTP(verifyOTPRequest);
        call.enqueue(new Callback<Responce<VerifyOTPResponce>>() {
            @Override
            public void onResponse(Call<Responce<VerifyOTPResponce>> call, Response<Responce<VerifyOTPResponce>> response) {

                // Once the fragment is detached nothing is touched, and that includes leaving the
                // progress state as it is.
                if (getActivity() == null) {
                    return;
                }

                try {

                    if (response.code() == 200) {
                        if (response.body() != null && response.body().isSuccess()) {
                            if (isCodeValid != null) {
                                isCodeValid.isCodeValid(editText.getText().toString());
                            } else {
                                openPinFragment();
                            }

                        } else {
                            // The first server error is passed through LanguageCashe, and a null
                            // or empty translation falls back to the generic message in showError.
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        }
                    } else {
                        showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                    }

                } catch (Exception e) {
                    // The body may be missing or carry no errors here, so fall back to the generic message
                    showError(null);
                    e.printStackTrace();
                }

                // Input is re-enabled after every handled response, including after PinFragment
                // has been opened.
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<VerifyOTPResponce>> call, Throwable t) {
                // A network failure re-enables the input and shows the generic message.
                hideProgres();
                if (getActivity() != null) {
                    showError(null);
                }
            }
        });
    }

    private void setTexts() {

        // Each label comes from LanguageCashe under a fixed key.
        header.setText(LanguageCashe.getText("input_code"));
        description.setText(LanguageCashe.getText("enter_code"));
        changePhone.setText(LanguageCashe.getText("change_phone_number"));
        sendTxt.setText(LanguageCashe.getText("resend_code"));
    }

    private void showError(String errorMsg) {

        // A null or empty message shows the text for the "gen.error" key instead.
        if (errorMsg != null && !errorMsg.isEmpty()) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each setUp method copies one character into its box, gives that box the filled background
     * and frames the following box as current; setUpFour has no following box.
     */
    private void setUpOne() {
        code1.setText(editText.getText().toString().substring(0, 1));
        code1Cont.setBackground(getResources().getDrawable(R.drawable.pin_selected));
        code2Cont.setBackground(getResources().getDrawable(R.drawable.pin_bg_frame));

    }

    private void setUpTree() {
        code3.setText(editText.getText().toString().substring(2, 3));
        code3Cont.setBackground(getResources().getDrawable(R.drawable.pin_selected));
        code4Cont.setBackground(getResources().getDrawable(R.drawable.pin_bg_frame));
    }

    private void setUpFour() {
        code4.setText(editText.getText().toString().substring(3, 4));
        code4Cont.setBackground(getResources().getDrawable(R.drawable.pin_selected));
    }

    private void setUpTwo() {
        code2.setText(editText.getText().toString().substring(1, 2));
        code2Cont.setBackground(getResources().getDrawable(R.drawable.pin_selected));
        code3Cont.setBackground(getResources().getDrawable(R.drawable.pin_bg_frame));
    }

    // Each runnable blinks a "|" cursor in its digit box while that box is the active one
    private void enableCursors() {

        // Each runnable runs once right away on the calling thread and then reposts itself every
        // 400 ms on its digit view, including while its box is inactive. If cursorOn is false the
        // box shows "|", and 400 ms later it is blank again.
        new Runnable() {
            @Override
            public void run() {

                if (isFirstActive) {
                    if (cursorOn)
                        code1.setText("");
                    else
                        code1.setText("|");

                    cursorOn = !cursorOn;
                }

                code1.postDelayed(this, 400);
            }
        }.run();

        new Runnable() {
            @Override
            public void run() {

                if (isTreeActive) {
                    if (cursorOn)
                        code3.setText("");
                    else
                        code3.setText("|");

                    cursorOn = !cursorOn;
                }

                code3.postDelayed(this, 400);
            }
        }.run();

        new Runnable() {
            @Override
            public void run() {

                if (isSecondActive) {
                    if (cursorOn)
                        code2.setText("");
                    else
                        code2.setText("|");

                    cursorOn = !cursorOn;
                }

                code2.postDelayed(this, 400);
            }
        }.run();

        new Runnable() {
            @Override
            public void run() {

                if (isFourActive) {
                    if (cursorOn)
                        code4.setText("");
                    else
                        code4.setText("|");

                    cursorOn = !cursorOn;
                }

                code4.postDelayed(this, 400);
            }
        }.run();
    }

    private void openPinFragment() {
        // A new PinFragment gets the phone number and the code that was just verified.
        PinFragment pinFragment = PinFragment.newInstance(true, false, false, false);
        pinFragment.setNumber(number);
        pinFragment.setOtp(editText.getText().toString());

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The transaction adds rather than replaces, so this fragment stays underneath, and the
        // "pin" back-stack entry returns here on back.
        fragmentTransaction.add(R.id.content_frame, pinFragment)
                .addToBackStack("pin");
        // This commits even if the activity state has already been saved, and in that case the
        // change may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

        AppSettings.hideSoftKeyboard(getActivity());
    }

    /**
     * This is paired with hideProgres: the spinner is shown while the number change and code input
     * are blocked.
     */
    private void showProgres() {

        progressBar.setVisibility(View.VISIBLE);
        changePhone.setEnabled(false);
        editText.setEnabled(false);
    }

    private void hideProgres() {

        progressBar.setVisibility(View.GONE);
        changePhone.setEnabled(true);
        editText.setEnabled(true);
    }


    private void deselectDigits() {

        isFirstActive = false;
        isSecondActive = false;
        isTreeActive = false;
        isFourActive = false;
        code1.setText("");
        code2.setText("");
        code3.setText("");
        code4.setText("");
        code1Cont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
        code2Cont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
        code3Cont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
        code4Cont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Focus goes to the EditText, so typed digits land in it and reach the watcher.
        editText.requestFocus();

    }

    private void sendOtp() {

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        SendOTPRequest sendOTPRequest = new SendOTPRequest();
        // The number is read from the phone view, as it is in verifyOtp.
        sendOTPRequest.setPhoneNumber(phone.getText().toString());
        Call<Responce<SendOTPResponce>> call = apiService.sendOTP(sendOTPRequest);

        call.enqueue(new Callback<Responce<SendOTPResponce>>() {
            // Both callbacks are empty, so a resend changes nothing on screen and does not restart
            // the countdown.
            @Override
            public void onResponse(Call<Responce<SendOTPResponce>> call, Response<Responce<SendOTPResponce>> response) {

            }

            @Override
            public void onFailure(Call<Responce<SendOTPResponce>> call, Throwable t) {

            }
        });
    }

    public void openKeyboard() {

        try {
            editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so a tap while the keyboard is already
            // shown can hide it. A missing activity throws, and that is only printed.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            editText.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        editText.requestFocus();

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.code_content) {
            openKeyboard();
        } else if (id == R.id.changephone_txt) {
            // The change-number tap goes back in the same way a system back press does.
            requireActivity().onBackPressed();
        } else if (id == R.id.send_content) {
            // The resend control is only visible after the countdown reaches zero.
            sendOtp();
        }
    }
}
