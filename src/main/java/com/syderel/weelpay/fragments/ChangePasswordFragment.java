/*
 * Lets the user change the account password in two server steps. First the current password is
 * checked with verifyPassword, and only on a 200 reply is the new one sent with updatePassword,
 * after which a toast shows and the screen closes. While the user types, watchers on the new and
 * repeat fields recompute the rule flags (length, digit, upper and lower case, special character,
 * match) and color the four hint labels green or red. They enable the confirm button only when
 * every rule holds. The flags are shared fields: checkString sets the character flags, the
 * watchers set isChar and isMatch, and validate reads them all.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.VerifyPINResponce;
import com.syderel.weelpay.models.VerifyPassRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener {

    private TextView header, min8;
    private TextView numberSymbols, match;
    private TextView passError;
    private TextView uppercase;
    private EditText password;
    private EditText confirmPassword;
    private EditText curPass;
    /**
     * isPass, isNewShowPass and isConfirmPass track the new, current and repeat fields. Each
     * starts false; a tap on the field's icon turns it true, masks the field and shows the
     * eye-open icon, and the next tap turns it false and unmasks the field.
     */
    private boolean isPass;
    private boolean isNewShowPass;
    private boolean isConfirmPass;
    private ProgressBar progressBar;
    private Button confirm;
    private RelativeLayout passContent, repeatContent, curPassCont;
    /**
     * isChar is true when the new password has at least 8 characters; the new-password watcher
     * sets it and validate reads it.
     */
    private boolean isChar, isNumber, isUpper;
    /**
     * Character-class flags, reset and refilled by checkString on every change to the new
     * password. The repeat field's watcher does not recompute them.
     */
    boolean numberPresent = false;
    boolean lowerCasePresent = false;
    boolean specialCharacterPresent = false;
    boolean upperCasePresent = false;
    /**
     * True when the new and repeat fields hold equal text; either watcher updates it.
     */
    boolean isMatch;
    private String code;
    private String id_2;
    private String number;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_password_fragment, container, false);

        header = view.findViewById(R.id.create_password_title);
        curPass = view.findViewById(R.id.cur_pass);
        password = view.findViewById(R.id.new_pass);
        confirmPassword = view.findViewById(R.id.repeat_pass);
        min8 = view.findViewById(R.id.txt_1);
        uppercase = view.findViewById(R.id.txt_2);
        numberSymbols = view.findViewById(R.id.txt_3);
        curPassCont = view.findViewById(R.id.current_password_content);
        confirm = view.findViewById(R.id.btn_confirm);
        passContent = view.findViewById(R.id.new_password_content);
        repeatContent = view.findViewById(R.id.repeat_password_content);
        match = view.findViewById(R.id.txt_4);
        progressBar = view.findViewById(R.id.progress_circular);
        passError = view.findViewById(R.id.username_error);


        confirm.setOnClickListener(this);
        setFocuses();

        return view;
    }

    private void setFocuses() {

        curPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the current password hides the last server error.
                passError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // checkString must run first, because the label colors and validate below read the
                // flags it sets.
                checkString(password.getText().toString());

                if (password.getText().toString().length() >= 8) {
                    min8.setTextColor(getResources().getColor(R.color.green));
                    isChar = true;
                } else {
                    isChar = false;
                    min8.setTextColor(getResources().getColor(R.color.red));
                }

                // The numbers-and-symbols hint needs both a digit and a special character.
                if (numberPresent && specialCharacterPresent) {
                    numberSymbols.setTextColor(getResources().getColor(R.color.green));
                } else {
                    numberSymbols.setTextColor(getResources().getColor(R.color.red));
                }

                if (password.getText().toString().equals(confirmPassword.getText().toString())) {
                    isMatch = true;
                    match.setTextColor(getResources().getColor(R.color.green));
                } else {
                    match.setTextColor(getResources().getColor(R.color.red));
                    isMatch = false;
                }

                // The case hint needs both an upper-case and a lower-case letter.
                if (upperCasePresent && lowerCasePresent) {
                    uppercase.setTextColor(getResources().getColor(R.color.green));
                } else {
                    uppercase.setTextColor(getResources().getColor(R.color.red));
                }

                // validate already covers the new field's length and the match, and the repeat
                // field's length is checked here as well. Typing Abcdef1! in both fields sets
                // every flag, so the button becomes enabled and fully opaque. Typing abcdef1!
                // leaves upperCasePresent false, so the button stays disabled at half opacity.
                if (validate() && password.length() >= 8 && confirmPassword.length() >= 8 && password.getText().toString().equals(confirmPassword.getText().toString())) {
                    confirm.setEnabled(true);
                    confirm.setAlpha(1.0f);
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

                // Typing in the repeat field updates only the match; the other flags keep the
                // values set by the last change to the new password.
                if (password.getText().toString().equals(confirmPassword.getText().toString())) {
                    isMatch = true;
                    match.setTextColor(getResources().getColor(R.color.green));
                } else {
                    match.setTextColor(getResources().getColor(R.color.red));
                    isMatch = false;
                }

                if (validate() && password.length() >= 8 && confirmPassword.length() >= 8 && password.getText().toString().equals(confirmPassword.getText().toString())) {
                    confirm.setEnabled(true);
                    confirm.setAlpha(1.0f);
                } else {
                    confirm.setEnabled(false);
                    confirm.setAlpha(0.5f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focus swaps the container background between the selected and plain editor drawables.
        curPass.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                curPassCont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                curPassCont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });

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

        // A tap on the trailing eye icon toggles password visibility
        curPass.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. The hit area starts
                // at that drawable's width plus 100 pixels in from the field's right edge, so taps
                // near the icon also count. Returning true consumes the press, so the field does
                // not handle it as well.
                if (event.getRawX() >= (curPass.getRight() - curPass.getCompoundDrawables()[2].getBounds().width() - 100)) {
                    if (isNewShowPass) {
                        isNewShowPass = false;
                        curPass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeclose, 0);
                        // A null transformation shows the text in plain form.
                        curPass.setTransformationMethod(null);
                    } else {
                        isNewShowPass = true;
                        curPass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeopen, 0);
                        curPass.setTransformationMethod(new PasswordTransformationMethod());
                    }
                    return true;
                }
            }

            return false;
        });

        password.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Same hit test and toggle as the current-password field, driven by isPass.
                if (event.getRawX() >= (password.getRight() - password.getCompoundDrawables()[2].getBounds().width() - 100)) {
                    if (isPass) {
                        isPass = false;
                        password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeclose, 0);
                        password.setTransformationMethod(null);
                    } else {
                        isPass = true;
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
                // Same hit test and toggle, driven by isConfirmPass.
                if (event.getRawX() >= (confirmPassword.getRight() - confirmPassword.getCompoundDrawables()[2].getBounds().width() - 100)) {
                    if (isConfirmPass) {
                        isConfirmPass = false;
                        confirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeclose, 0);
                        confirmPassword.setTransformationMethod(null);
                    } else {
                        isConfirmPass = true;
                        confirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeopen, 0);
                        confirmPassword.setTransformationMethod(new PasswordTransformationMethod());
                    }
                    return true;
                }
            }

            return false;
        });

    }

    /**
     * The new password is sent only after the server has accepted the current one.
     */
    private void verifyCurrentPass() {
        showProgres();
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        VerifyPassRequest request = new VerifyPassRequest();
        request.setPassword(curPass.getText().toString());
        // updatePass is passed in as the success action, so it runs from the verify callback only
        // on a 200 reply.
        service.verifyPassword(request).enqueue(onAccepted(this::updatePass));
    }

    private void updatePass() {

        // The progress state is set again because the shared callback hides it before it runs the
        // success action.
        showProgres();
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);

        VerifyPassRequest pinRequest = new VerifyPassRequest();
        pinRequest.setPassword(password.getText().toString());

        // On success a toast confirms the change and onBackPressed leaves this screen.
        service.updatePassword(pinRequest).enqueue(onAccepted(() -> {
            ((MainActivity) requireActivity()).showToast("Password changed");
            requireActivity().onBackPressed();
        }));

    }

    /**
     * The reply to either password request: the inputs become usable again, then a 200 runs
     * accepted, and a refusal shows the server's reason under the field.
     */
    private Callback<Responce<VerifyPINResponce>> onAccepted(Runnable accepted) {
        return new Callback<Responce<VerifyPINResponce>>() {
            @Override
            public void onResponse(Call<Responce<VerifyPINResponce>> call, Response<Responce<VerifyPINResponce>> response) {
                hideProgres();
                try {
                    // Only status 200 counts as accepted; any other code goes through the server's
                    // error body.
                    if (response.code() == 200) {
                        accepted.run();
                    } else {
                        Responce<Object> error = ApiManager.readError(response);
                        if (error != null && error.getErrors() != null) {
                            // The first error string is used as a key into LanguageCashe. An empty
                            // error list makes get(0) throw, and the catch turns that into the
                            // generic message.
                            showError(LanguageCashe.getText(error.getErrors().get(0)));
                        }
                    }
                }catch (Exception e){
                    showError("Something went wrong");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Responce<VerifyPINResponce>> call, Throwable t) {

                // Network failures show a generic message and re-enable the inputs.
                showError("Something went wrong");
                t.printStackTrace();
                hideProgres();

            }
        };
    }

    /**
     * Undoes showProgres: hides the spinner and enables the three fields and the confirm button.
     */
    private void hideProgres() {
        progressBar.setVisibility(View.GONE);
        password.setEnabled(true);
        confirm.setEnabled(true);
        curPass.setEnabled(true);
        confirmPassword.setEnabled(true);
    }

    private void showError(String txt) {
        passError.setVisibility(View.VISIBLE);
        passError.setText(txt);
    }

    /**
     * Disables every input and the confirm button while a request is in flight, so a second tap
     * cannot send another request.
     */
    private void showProgres() {
        progressBar.setVisibility(View.VISIBLE);
        password.setEnabled(false);
        confirm.setEnabled(false);
        curPass.setEnabled(false);
        confirmPassword.setEnabled(false);
    }

    private boolean checkString(String str) {
        numberPresent = false;
        upperCasePresent = false;
        lowerCasePresent = false;
        specialCharacterPresent = false;

        char ch;

        // Each character counts toward at most one class, checked in the order digit, upper,
        // lower, special. A character in none of these classes, such as a space, sets no flag.
        for (int i = 0; i < str.length(); i++) {

            ch = str.charAt(i);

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

        // Returns true only when all four classes appear, so an empty string returns false.
        return numberPresent && upperCasePresent && lowerCasePresent && specialCharacterPresent;

    }

    private boolean validate() {
        // The length and match flags come from the watchers, so this reflects the last text change
        // rather than rechecking the fields.
        return isChar && numberPresent && upperCasePresent && lowerCasePresent && specialCharacterPresent && isMatch;
    }


    @Override
    public void onClick(View v) {

        // Confirm starts the two-step change by checking the current password.
        if(v.getId() == R.id.btn_confirm){
            verifyCurrentPass();
        }

    }
}
