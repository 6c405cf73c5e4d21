/*
 * Asks the user to re-enter their current password, checks it with the server, and on success
 * opens the PIN screen. Each edit hides the error text and re-evaluates the next button, which
 * stays disabled until the field holds at least eight characters. Tapping next calls verifPass,
 * which locks the inputs behind a spinner and sends the password asynchronously. A 200 reply adds
 * a PinFragment marked with setForgotPin(true) on top of this one. Any other reply, or a network
 * failure, shows a message in the error view and unlocks the inputs.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

public class ConfirmPassFragment extends Fragment implements View.OnClickListener {

    private EditText password;
    private Button next;
    private TextView header;
    private TextView txt1;
    private RelativeLayout passContent;
    /**
     * Eye-toggle state. It starts false, so the first tap on the icon applies
     * PasswordTransformationMethod and shows the open-eye icon.
     */
    private boolean isShowPass;
    private TextView error;
    private ProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.confirm_pass, container, false);
        initViews(root);
        return root;
    }

    private void initViews(View root) {
        header = (TextView) root.findViewById(R.id.pin_header);
        txt1 = (TextView) root.findViewById(R.id.txt_1);
        passContent = (RelativeLayout) root.findViewById(R.id.current_password_content);
        password = (EditText) root.findViewById(R.id.cur_pass);
        next = (Button) root.findViewById(R.id.btn_next);
        error=(TextView)root.findViewById(R.id.pass_error);
        progressBar=(ProgressBar)root.findViewById(R.id.progress_circular);

        next.setOnClickListener(this);
        // The button starts disabled and half transparent because the field starts empty; only the
        // text watcher below turns it on.
        next.setEnabled(false);
        next.setAlpha(0.5f);

        setFocuses();
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                error.setVisibility(View.GONE);
                // Example: seven typed characters keep the button disabled and half transparent,
                // and the eighth enables it at full opacity.
                if(password.getText().toString().length()>=8){
                    next.setEnabled(true);
                    next.setAlpha(1f);
                }else{
                    next.setEnabled(false);
                    next.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The touch listener reads the field's drawables, so it is attached only after the views
        // above are bound.
        setPass();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                verifPass();
                break;
        }
    }

    private void setFocuses() {

        password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                passContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                passContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });


    }

    private void verifPass() {
        showProgres();
        // A new service proxy is created for each request from the shared Gson-configured Retrofit
        // instance in ApiManager.
        IApiService api = ApiManager.getGsonRetrofit().create(IApiService.class);
        VerifyPassRequest requ = new VerifyPassRequest();

        requ.setPassword(password.getText().toString());

        api.verifyPassword(requ).enqueue(new Callback<Responce<VerifyPINResponce>>() {
            @Override
            public void onResponse(Call<Responce<VerifyPINResponce>> call, Response<Responce<VerifyPINResponce>> response) {


                try {
                    // Only an exact 200 counts as success; every other status goes to the error
                    // branch.
                    if (response.code() == 200) {
                        openPinFragment();
                    } else {
                        // Only the first error code is shown, translated through LanguageCashe. If
                        // the body yields no errors, no message appears, but the spinner is still
                        // hidden.
                        Responce<Object> error = ApiManager.readError(response);
                        if (error != null && error.getErrors() != null) {
                            showError(LanguageCashe.getText(error.getErrors().get(0)));
                        }
                    }
                } catch (Exception e) {
                    // This also catches exceptions thrown while reading the error or opening the
                    // PIN screen, so hideProgres below still runs.
                    showError("Something went wrong");
                    e.printStackTrace();
                }
                hideProgres();
            }

            @Override
            public void onFailure(Call<Responce<VerifyPINResponce>> call, Throwable t) {
                // A network failure restores the inputs and shows the generic message.
                showError("Something went wrong");
                hideProgres();
            }
        });
    }

    private void hideProgres() {
        progressBar.setVisibility(View.GONE);
        password.setEnabled(true);

        // The button is re-enabled whatever the current length, so after an error it stays
        // tappable until the next edit runs the length check again.
        next.setEnabled(true);
    }

    private void showError(String s) {
        error.setVisibility(View.VISIBLE);
        error.setText(s);
    }

    private void showProgres() {
        progressBar.setVisibility(View.VISIBLE);
        password.setEnabled(false);
        next.setEnabled(false);
    }

    private void setPass() {
        password.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. The tap counts when
                // its raw X is no further left than the icon's width plus 100 pixels from the
                // field's right edge. The event is then consumed, so the touch does not reach the
                // EditText.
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


    }

    private void openPinFragment() {
        Fragment fragment=PinFragment.newInstance(true,false,false,false);
        ((PinFragment)fragment).setForgotPin(true);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added rather than used as a replacement, so this screen stays
        // underneath, and the back stack entry lets Back return to it. commitAllowingStateLoss
        // lets the commit go through even if the callback arrives after the activity has saved its
        // state.
        transaction.add(R.id.content_frame, fragment).addToBackStack("pin");
        transaction.commitAllowingStateLoss();
    }
}
