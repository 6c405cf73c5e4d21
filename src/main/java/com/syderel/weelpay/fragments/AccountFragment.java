/*
 * A one-field form that collects a bank holder name and sends it only after a PIN check. Typing
 * toggles the save button, and save pushes a PinFragment onto the back stack. The PIN screen's
 * verified callback runs createHolder, which posts the name. A reply caches the returned name, has
 * MainActivity reload bank accounts and pops the back stack. The IsHolderCreated listener, which
 * the caller must set before the reply arrives, is called only when the server reports success.
 */
package com.syderel.weelpay.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.HolderCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.IsHolderCreated;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.CreateHolderRequest;
import com.syderel.weelpay.models.GetHolderResponce;
import com.syderel.weelpay.models.Responce;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountFragment extends Fragment implements View.OnClickListener {

    private TextView txt1;
    private TextView header;
    private Button save;
    private ProgressBar progressBar;
    private ImageView back;
    private EditText name;
    private RelativeLayout nameContent;
    /**
     * Optional listener for a successful creation; when null, the reply is handled the same way
     * but nobody is notified.
     */
    private IsHolderCreated isHolderCreated;

    public IsHolderCreated getIsHolderCreated() {
        return isHolderCreated;
    }

    public void setIsHolderCreated(IsHolderCreated isHolderCreated) {
        this.isHolderCreated = isHolderCreated;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view fields below are filled only here, so every other method assumes onCreateView
        // has already run.
        View view = inflater.inflate(R.layout.account_fragment, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        header = view.findViewById(R.id.header);
        txt1 = view.findViewById(R.id.txt_1);
        name = view.findViewById(R.id.name);
        progressBar = view.findViewById(R.id.progress_circular);
        nameContent = view.findViewById(R.id.name_content);
        save = view.findViewById(R.id.btn_next);
        back = view.findViewById(R.id.ic_close);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        setFocus();
        enableButtonOnChange();
        setTexts();

        RelativeLayout rootLayout = view.findViewById(R.id.root_layout);

        // Tapping empty space hides the keyboard, but only when MainActivity says it is showing;
        // the cast requires the host activity to be a MainActivity.
        rootLayout.setOnClickListener(v -> {
            if (((MainActivity) requireActivity()).isVisibleKeyboard()) {
                hideSoftKeyboard();
            }
        });
    }

    /**
     * Catches any exception, which covers getCurrentFocus() returning null when no view has focus
     * and getActivity() being null once the fragment is detached.
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFocus() {
        // Swaps the background of the field's container so the whole box, not just the EditText,
        // looks selected while focused.
        name.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                nameContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg_selected));
            } else {
                nameContent.setBackground(getResources().getDrawable(R.drawable.editor_main_bg));

            }
        });
    }


    private void setTexts() {
        // Every label comes from LanguageCashe by key, so the screen shows whatever that cache
        // holds when the view is built.
        header.setText(LanguageCashe.getText("account_details"));
        txt1.setText(LanguageCashe.getText("add_holder_name"));
        name.setHint(LanguageCashe.getText("bank_holder_name"));
        save.setText(LanguageCashe.getText("save_continue"));
    }

    private void enableButtonOnChange() {
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any character counts, so a single space enables save; the enabled state only
                // changes once an edit has happened.
                if (name.getText().toString().length() > 0) {
                    save.setEnabled(true);
                    save.setAlpha(1.0f);
                } else {
                    save.setEnabled(false);
                    // A disabled button is also dimmed to half opacity so the state is visible.
                    save.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sends the entered name as the holder name. Any HTTP response closes the PIN screen; only a
     * successful one tells the listener that the holder was created.
     */
    private void createHolder() {
        progressBar.setVisibility(View.VISIBLE);
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        CreateHolderRequest request = new CreateHolderRequest();
        request.setBankHolderName(name.getText().toString());
        Call<Responce<GetHolderResponce>> call = apiService.createHolder(request);
        call.enqueue(new Callback<Responce<GetHolderResponce>>() {
            @Override
            public void onResponse(Call<Responce<GetHolderResponce>> call, Response<Responce<GetHolderResponce>> response) {
                // A reply that comes after the user has left the screen has nothing to update.
                if (!isAdded()) return;
                // Only the cached name depends on a body with data; every step after this runs for
                // any HTTP reply, including error codes.
                if (response.body() != null && response.body().getData() != null) {
                    HolderCashe.setHolderName(response.body().getData().getName());
                }
                // The order is: hide the keyboard, refresh the bank accounts, close the PIN screen,
                // then notify the listener.
                AppSettings.hideSoftKeyboard(getActivity());
                ((MainActivity) requireActivity()).getBankAccounts();
                requireActivity().onBackPressed();
                progressBar.setVisibility(View.GONE);
                // A reply of 200 whose body reports isSuccess() false still closes the screen but
                // does not notify the listener.
                if (isHolderCreated != null && response.body() != null && response.body().isSuccess()) {
                    isHolderCreated.isHolderCreated();
                }
            }

            @Override
            public void onFailure(Call<Responce<GetHolderResponce>> call, Throwable t) {
                // On a network failure nothing is cached and nothing is popped, so the PIN screen
                // stays on top with its spinner hidden.
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_next) {
            // The PIN screen does not send anything itself; its verified callback is the only path
            // into createHolder.
            PinFragment pinFragment = PinFragment.newInstance(false, false, false, false);
            SharedPreferences pref = getActivity().getSharedPreferences(getString(R.string.pref), Activity.MODE_PRIVATE);
            pinFragment.setPinVerified(true);
            // Biometric unlock follows the "face" flag in the app's private preferences and
            // defaults to off when it was never stored.
            pinFragment.setEnableBiometrics(pref.getBoolean("face", false));
            pinFragment.setIsPinVerifyed(result -> {
                createHolder();
            });
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The PIN screen is added over content_frame and pushed under the "pin" entry, which
            // is what the later onBackPressed pops.
            fragmentTransaction.add(R.id.content_frame, pinFragment)
                    .addToBackStack("pin");
            // Commits even after the activity has saved its state, so a tap during a state change
            // is not lost to an exception.
            fragmentTransaction.commitAllowingStateLoss();
        } else if (id == R.id.ic_close) {
            requireActivity().onBackPressed();
        }
    }

}
