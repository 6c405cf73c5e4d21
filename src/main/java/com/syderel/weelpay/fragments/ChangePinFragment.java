/*
 * Asks for the account password before a PIN change. The typed password is checked with
 * verifyPassword, and a 200 reply adds PinFragment on top of this screen. A refusal shows the
 * first server error, looked up in LanguageCashe, in the error label, and a network failure shows
 * a generic message.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ChangePinFragment extends Fragment {

    private TextView header, error;
    private Button next;
    private RelativeLayout passCont;
    private EditText password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_pass, container, false);

        initViews(view);

        return view;
    }

    private void initViews(View view) {

        header = view.findViewById(R.id.pin_header);
        error = view.findViewById(R.id.pass_error);
        password = view.findViewById(R.id.cur_pass);
        next = view.findViewById(R.id.btn_next);
        passCont = view.findViewById(R.id.current_password_content);

        // The next button sends the check directly, with no length or empty check first, so an
        // empty field is sent as it is.
        next.setOnClickListener(v -> checkPass());

        setFocues();
    }

    private void setFocues() {

        // Focus swaps the container background between the selected and plain editor drawables.
        password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                passCont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                passCont.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));
            }
        });

    }

    private void checkPass() {

        VerifyPassRequest request = new VerifyPassRequest();
        request.setPassword(password.getText().toString());
        ApiManager.getGsonRetrofit().create(IApiService.class).verifyPassword(request).enqueue(new Callback<Responce<VerifyPINResponce>>() {
            @Override
            public void onResponse(Call<Responce<VerifyPINResponce>> call, Response<Responce<VerifyPINResponce>> response) {
                try {
                    // Only status 200 opens the PIN screen; other codes are handled through the
                    // error body.
                    if (response.code() == 200) {
                        openPinFragment();
                    } else {
                        Responce<Object> body = ApiManager.readError(response);
                        if (body != null && body.getErrors() != null) {
                            // An empty error list makes get(0) throw, and the catch below shows
                            // the generic message instead.
                            showError(LanguageCashe.getText(body.getErrors().get(0)));
                        }
                    }
                } catch (Exception e) {
                    showError("Something went wrong");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Responce<VerifyPINResponce>> call, Throwable t) {
                // Network failures only set the generic message. Nothing in this fragment hides
                // the error label again once it is shown.
                showError("Something went wrong");
            }
        });

    }

    private void showError(String s) {
        error.setVisibility(View.VISIBLE);
        error.setText(s);
    }

    private void openPinFragment() {

        Fragment fragment = new PinFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // add keeps this screen beneath PinFragment, and the "pin" back-stack entry lets Back
        // return here. commitAllowingStateLoss allows the commit even after the activity state is
        // saved.
        fragmentTransaction.add(R.id.content_frame, fragment).addToBackStack("pin");
        fragmentTransaction.commitAllowingStateLoss();

    }
}
