/*
 * Lets the user choose a new password by typing it twice, checking it live against length,
 * character-class and match rules before moving on to PIN setup. Each edit of the first field
 * reruns checkString to recompute the four character-class flags, then colours each rule label
 * green or red. Each edit of the second field rechecks only the match. Both watchers enable the
 * confirm button only when validate passes and both fields hold eight or more matching characters.
 * The number, OTP and user name arrive through newInstance and are restored from the arguments in
 * onCreate. Confirm hands the number and OTP to a new PinFragment.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.AppSettings;

public class CreatePassword extends Fragment implements View.OnClickListener {

    /**
     * These rule labels are recoloured on every edit: green when a rule holds, red when it does
     * not.
     */
    private TextView header, min8, uppercase, numberSymbols, match;
    private EditText password, confirmPassword;
    private Button confirm;
    private boolean isShowPass;
    private boolean isShowPassConfirm;
    private String number;
    private String otp;
    private RelativeLayout passContent;
    private RelativeLayout repeatContent;
    private String userName;
    /**
     * True while the first field has at least eight characters. Only the first field's watcher
     * sets it.
     */
    private boolean isChar;
    private boolean isNumber;
    private boolean isUpper;
    /**
     * The character-class flags. checkString resets them and recomputes them from the first field
     * on each of its edits, and validate reads them.
     */
    boolean numberPresent = false;
    boolean upperCasePresent = false;
    boolean lowerCasePresent = false;
    boolean specialCharacterPresent = false;
    /**
     * Both watchers set this by comparing the two full texts, so it stays current whichever field
     * changed last.
     */
    boolean isMatch;

    /**
     * Values are also kept in the arguments Bundle, so a fragment the system recreates gets
     * them back in onCreate.
     */
    public static CreatePassword newInstance(String number, String otp, String userName) {
        CreatePassword fragment = new CreatePassword();
        // The fields are assigned directly as well, so this instance has the values even before
        // onCreate runs.
        fragment.number = number;
        fragment.otp = otp;
        fragment.userName = userName;
        Bundle args = new Bundle();
        args.putString("number", number);
        args.putString("otp", otp);
        args.putString("userName", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep whatever newInstance assigned, which is null for a
        // fragment built with the no-argument constructor.
        if (getArguments() != null) {
            number = getArguments().getString("number");
            otp = getArguments().getString("otp");
            userName = getArguments().getString("userName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.password, container, false);
        header = (TextView) root.findViewById(R.id.create_password_title);
        password = (EditText) root.findViewById(R.id.create_password);
        confirmPassword = (EditText) root.findViewById(R.id.repeat_password);
        min8 = (TextView) root.findViewById(R.id.txt_1);
        uppercase = (TextView) root.findViewById(R.id.txt_2);
        numberSymbols = (TextView) root.findViewById(R.id.txt_3);
        confirm = (Button) root.findViewById(R.id.btn_confirm);
        passContent = (RelativeLayout) root.findViewById(R.id.create_password_container);
        repeatContent = (RelativeLayout) root.findViewById(R.id.repeat_password_container);
        match = (TextView) root.findViewById(R.id.txt_4);

        confirm.setOnClickListener(this);

        // This has to run after every view above is bound, because its listeners touch the labels,
        // the containers and the confirm button.
        initEdits();

        return root;
    }


    private boolean validate() {
        // All six flags must hold. isMatch alone is true for two empty fields, so isChar and the
        // class flags are what block that case.
        if (isChar && numberPresent && upperCasePresent && lowerCasePresent && specialCharacterPresent && isMatch) {
            return true;
        }
        return false;
    }

    private void initEdits() {
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This must run first: it resets and recomputes the class flags that the label
                // checks below read.
                checkString(password.getText().toString());
                if (password.getText().toString().length() >= 8) {
                    min8.setTextColor(getResources().getColor(R.color.green));
                    isChar = true;
                } else {
                    isChar = false;
                    min8.setTextColor(getResources().getColor(R.color.red));
                }
                // Example: "abcdefg1" keeps this label red until a listed symbol such as "!" is
                // added.
                if (numberPresent && specialCharacterPresent) {
                    numberSymbols.setTextColor(getResources().getColor(R.color.green));
                } else {
                    numberSymbols.setTextColor(getResources().getColor(R.color.red));
                }
                // The match is rechecked here too, because changing the first field can break or
                // restore equality with the second.
                if (password.getText().toString().equals(confirmPassword.getText().toString())) {
                    isMatch = true;
                    match.setTextColor(getResources().getColor(R.color.green));
                } else {
                    match.setTextColor(getResources().getColor(R.color.red));
                    isMatch = false;
                }
                // The label needs both cases. "abcdefg1!" stays red until an upper-case letter
                // appears.
                if (upperCasePresent && lowerCasePresent) {
                    uppercase.setTextColor(getResources().getColor(R.color.green));
                } else {
                    uppercase.setTextColor(getResources().getColor(R.color.red));
                }

                // Example: "Abcdef1!" in both fields sets every flag and meets both lengths, so
                // confirm is enabled. Deleting the "!" from the second field turns match red and
                // disables it.
                if (validate()  && password.length()>=8 && confirmPassword.length() >= 8 && password.getText().toString().equals(confirmPassword.getText().toString())) {
                    confirm.setEnabled(true);
                    confirm.setAlpha(1f);
                } else {
                    confirm.setEnabled(false);
                    confirm.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Edits here recheck only the match. The class flags and isChar keep their values
                // from the first field's last edit, since the repeat text does not affect them.
                if (password.getText().toString().equals(confirmPassword.getText().toString())) {
                    isMatch = true;
                    match.setTextColor(getResources().getColor(R.color.green));
                } else {
                    match.setTextColor(getResources().getColor(R.color.red));
                    isMatch = false;
                }
                if (validate() && password.length()>=8  && confirmPassword.length() >= 8 && password.getText().toString().equals(confirmPassword.getText().toString())) {
                    confirm.setEnabled(true);
                    confirm.setAlpha(1f);
                } else {
                    confirm.setEnabled(false);
                    confirm.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The focused field's container switches to the selected background and returns to the
        // plain one on focus loss.
        password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                passContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                passContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });
        confirmPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                repeatContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                repeatContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });

        setPass();
    }

    private void setPass() {
        password.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Same right-icon hit test and toggle as ConfirmPassFragment: index 2 is the
                // right-hand drawable, and the tap is consumed. Each field keeps its own toggle
                // flag.
                if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[2].getBounds().width() - 100)) {
                    if (isShowPass) {
                        isShowPass = false;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeclose, 0);

                        password.setTransformationMethod(null);
                    } else {
                        isShowPass = true;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeopen, 0);
                        password.setTransformationMethod(new PasswordTransformationMethod());
                    }
                    return true;
                }
            }
            return false;
        });

        confirmPassword.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (event.getRawX() >= (confirmPassword.getRight() - confirmPassword.getCompoundDrawables()[2].getBounds().width() - 100)) {
                    if (isShowPassConfirm) {
                        isShowPassConfirm = false;
                        confirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeclose, 0);

                        confirmPassword.setTransformationMethod(null);
                    } else {
                        isShowPassConfirm = true;
                        confirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeopen, 0);
                        confirmPassword.setTransformationMethod(new PasswordTransformationMethod());
                    }
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private boolean containsNumber(String str) {
        // matches any number
        return str.matches(".*\\d.*");
    }

    /**
     * Because of the else-if chain, each character sets at most one flag: digits first, then upper
     * case, then lower case, then the fixed symbol list. Spaces and symbols not in the list set
     * nothing. Example: "Pass word1" sets digit, upper and lower but not special, so it returns
     * false. The watcher ignores this return value and reads the flags instead.
     */
    private boolean checkString(String str) {
        numberPresent = false;
        upperCasePresent = false;
        lowerCasePresent = false;
        specialCharacterPresent = false;

        // Checking each character of
        // the String
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);

            if (Character.isDigit(ch)) {
                numberPresent = true;
            } else if (Character.isUpperCase(ch)) {
                upperCasePresent = true;
            } else if (Character.isLowerCase(ch)) {
                lowerCasePresent = true;
            } else if ("~`!@#$%^&*()-_=+\\|[{]};:'\",<.>/?".contains(String.valueOf(ch))) {
                specialCharacterPresent = true;
            }
        }
        if (numberPresent && upperCasePresent && lowerCasePresent && specialCharacterPresent) {
            return true;
        } else {
            return false;
        }
    }


    private void openPinFragment() {
        // The number and OTP go to the new PinFragment through setters on the instance before it
        // is added. The typed password is not passed to it.
        Fragment fragment = PinFragment.newInstance(true, false, false, false);
        ((PinFragment) fragment).setNumber(number);
        ((PinFragment) fragment).setOtp(otp);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added under back stack name "pass", leaving this screen underneath so
        // Back returns to it.
        transaction.add(R.id.content_frame, fragment).addToBackStack("pass");
        transaction.commitAllowingStateLoss();
        // The keyboard is hidden after the commit, so it does not stay open over the PIN screen.
        AppSettings.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm is clickable only while the watchers have it enabled, so reaching here means
            // the rules held at the last edit.
            case R.id.btn_confirm:
                openPinFragment();
                break;
        }

    }
}
