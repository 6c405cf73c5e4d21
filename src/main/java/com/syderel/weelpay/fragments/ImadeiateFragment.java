/*
 * Runs a direct transfer from the user's default wallet to another user found by phone number.
 * Edits to the phone field, debounced by two seconds, and changes of the country-code spinner
 * start a user lookup, which sets userId and isUserFound. The amount field keeps currentAmount up
 * to date, and enableButton combines that amount, the default balance's limits and the lookup
 * result to enable Send. Send first runs biometric or PIN verification, and only a successful
 * check calls send(), which posts the transfer and refreshes the host activity. Country codes and
 * balances come from shared caches, which are fetched again when empty or unreadable.
 */
package com.syderel.weelpay.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.CodeCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.CodeData;
import com.syderel.weelpay.models.GetUserInfoRequest;
import com.syderel.weelpay.models.GetUserInfoResponce;
import com.syderel.weelpay.models.InviteRequest;
import com.syderel.weelpay.models.Inviteresponce;
import com.syderel.weelpay.models.QrResponce;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.ToWalletRequest;
import com.cottacush.android.currencyedittext.CurrencyEditText;

import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImadeiateFragment extends Fragment implements View.OnClickListener {

    private View view;
    private ImageView qr, clear, back, infoIc, flag;
    private ImageView dots;
    private TextView txt1, txt2, txt3, userName,amount1,amount2,amount3,amount4;
    private CurrencyEditText amountEdit;
    private Spinner spinner;
    private EditText number;
    private Button send;
    /**
     * Whole-number amount last read from amountEdit; it is 0 when the field is empty or cannot be
     * read, and the quick-amount buttons add to it.
     */
    private int currentAmount;
    private FrameLayout progressBar;
    /**
     * Scan result passed in through setData; when it is non-null at view creation, its phone fills
     * the spinner and number and starts a lookup at once.
     */
    private QrResponce data;
    /**
     * Recipient id from the last lookup that found a user; editing the number does not reset it,
     * so only isUserFound decides whether Send may use it.
     */
    private int userId;
    private TextView amount,header;
    /**
     * Lookup call in flight, kept so a newer lookup or a number edit can cancel it before a stale
     * reply can change userId.
     */
    private Call<Responce<GetUserInfoResponce>> callAllVendors;
    /**
     * True only after the latest lookup reported an existing user; each number edit and the start
     * of each lookup reset it to false.
     */
    private boolean isUserFound;
    /**
     * Debounces lookups; removeCallbacksAndMessages(null) drops any queued lookup before a new one
     * is queued or run directly.
     */
    private Handler handler = new Handler();
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Set once the user leaves through the back icon or back key; while it is true, amount edits
     * no longer open the soft keyboard.
     */
    private boolean isBack;
   /**
    * Blocks a second currency dialog while the 2-second reset posted by the dots click is pending.
    */
   private boolean isClickedBalance;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored in a field because setBalanceData looks up edit_txt1 through
        // it again later.
        view = inflater.inflate(R.layout.imediate_fragment, container, false);
        initViews(view);
        return view;
    }

    /**
     * Must be called before onCreateView, because initViews reads data only once, while the view
     * is built.
     */
    public void setData(QrResponce data) {
        this.data = data;
    }

    /**
     * Order matters here: the spinner adapter is built from cached codes before setFlags reads
     * codes by the same index, getcountryCode replaces the adapter if the cache was empty, and
     * setBalanceData runs before setAmount attaches the amount watcher.
     */
    private void initViews(View view) {
        qr = view.findViewById(R.id.ic_qr);
        qr.setOnClickListener(this);
        dots = view.findViewById(R.id.dots);
        dots.setOnClickListener(this);
        clear = view.findViewById(R.id.ic_clear);
        clear.setOnClickListener(this);
        back = view.findViewById(R.id.ic_back);
        back.setOnClickListener(this);
        infoIc = view.findViewById(R.id.ic_info);
        infoIc.setOnClickListener(this);
        userName = view.findViewById(R.id.user_name);
        amount = view.findViewById(R.id.txt_amount);
        progressBar = view.findViewById(R.id.progress_circular);
        header = view.findViewById(R.id.title);
        txt1 = view.findViewById(R.id.txt_1);
        txt2 = view.findViewById(R.id.txt_2);
        txt3 = view.findViewById(R.id.txt_3);
        amountEdit = view.findViewById(R.id.edit_txt1);
        amount1 = view.findViewById(R.id.amount_txt_1);
        amount2 = view.findViewById(R.id.amount_txt_2);
        amount3 = view.findViewById(R.id.amount_txt_3);
        amount4 = view.findViewById(R.id.amount_txt_4);
        amount1.setOnClickListener(this);
        amount2.setOnClickListener(this);
        amount3.setOnClickListener(this);
        amount4.setOnClickListener(this);
        send = view.findViewById(R.id.btn_search);
        send.setOnClickListener(this);
        spinner = view.findViewById(R.id.code_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, CodeCashe.getcodes());
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        flag = view.findViewById(R.id.flag_ic);
        number = view.findViewById(R.id.phone);
        setFlags();
        getcountryCode();
        setBalanceData(false);
        setAmount();
        initBiometrics();
        AppSettings.hideSoftKeyboard(getActivity());
        if (data != null) {
           // Every code contained in the scanned phone selects its index, so the last match in
           // list order wins; the digits after that code's length go into the number field, e.g.
           // "+15551234" with code "+1" leaves "5551234".
           for (int i = 0; i < CodeCashe.getcodes().size(); i++) {
                if (data.getPhone().contains(CodeCashe.getcodes().get(i))) {
                    spinner.setSelection(i);
                    number.setText(data.getPhone().substring(spinner.getSelectedItem().toString().length()));
                }
            }
            // A scanned code holding the user's own number shows a warning instead of proceeding
            // silently; the lookup below then returns early for the same reason.
            if (itsMe()) {
                ((MainActivity) getActivity())
                        .openDialog(LanguageCashe.getText(""), LanguageCashe.getText("this_is_me"));
            }
        }
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The shown recipient name hides on any keystroke, because it may no longer match
                // the number being typed.
                userName.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                isUserFound = false;
                // Cancelling the in-flight lookup and calling enableButton with isUserFound
                // already false keeps Send disabled until a fresh lookup succeeds.
                if (callAllVendors != null) callAllVendors.cancel();
                enableButton();
                if (itsMe()) {
                    ((MainActivity) getActivity())
                            .openDialog(LanguageCashe.getText(""), LanguageCashe.getText("this_is_me"));
                } else if (number.getText().toString().length() >= 7 && number.getText().toString().length() <= 12) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> {
                        getUserInfo();
                    }, 2000);
                }
            }
        });
        setTexts();
        // Send starts disabled and is enabled only by enableButton once both the amount and the
        // recipient pass.
        send.setAlpha((float) 0.5);
        send.setEnabled(false);
        // The scanned-QR path looks the recipient up at once, with no debounce.
        if (data != null) {
            getUserInfo();
        }
        // Gives the four quick-amount labels a pressed colour while touched.
        setBackgroundColor(amount1);
        setBackgroundColor(amount2);
        setBackgroundColor(amount3);
        setBackgroundColor(amount4);
        RelativeLayout rl = (RelativeLayout)view.findViewById(R.id.root_layout);
        // Tapping empty space closes the keyboard, but only when the activity reports it as
        // visible.
        rl.setOnClickListener(view1 -> {
            if(((MainActivity)requireActivity()).isVisibleKeyboard()) {
                hideSoftKeyboard();
            }
        });
    }


    public void setBack(boolean back) {
        isBack = back;
    }

    /**
     * getCurrentFocus() can be null when nothing has focus; the resulting exception is caught, and
     * the keyboard then stays as it is.
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused to receive key events, or the back-key
        // listener below would never fire.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The back key marks the fragment as leaving and restarts any scan preview;
                // returning false lets normal back handling still pop this fragment.
                isBack = true;
                startPreview();
            }
            return false;
        });

    }

    /**
     * Compares the stored user phone with the normalised number, e.g. code "+82" and field
     * "01012345678" give "+821012345678".
     */
    private boolean itsMe() {
        if (UserCashe.getUserdata().getPhone().equals(getNumber())) return true;
        return false;
    }

    private void setTexts() {
        // Labels are replaced only when at least one language map is loaded; otherwise the
        // layout's own texts stay.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("direct_transfer"));
            txt3.setText(LanguageCashe.getText("amount"));
            send.setText(LanguageCashe.getText("send"));
            txt1.setText(LanguageCashe.getText("from"));
            txt2.setText(LanguageCashe.getText("to"));
            txt1.setText(LanguageCashe.getText("from"));
            txt2.setText(LanguageCashe.getText("to"));
            setAmountTexts();
        }

    }

    private void setAmountTexts() {
        try {
            // Each label is the default balance's unit passed to LanguageCashe.getText as a
            // string; fewer than four units, or no default balance, throws, so the labels after
            // the failing index keep their old text.
            amount1.setText(LanguageCashe.getText(String.valueOf( BalanceCashe.getDefault().getUnits().get(0))));
            amount2.setText(LanguageCashe.getText(String.valueOf( BalanceCashe.getDefault().getUnits().get(1))));
            amount3.setText(LanguageCashe.getText(String.valueOf( BalanceCashe.getDefault().getUnits().get(2))));
            amount4.setText(LanguageCashe.getText(String.valueOf( BalanceCashe.getDefault().getUnits().get(3))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setAmount() {
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any change made while the keyboard is hidden, such as a quick-amount tap, opens
                // it, unless the fragment is leaving.
                if (!isBack && !((MainActivity) getActivity()).isVisibleKeyboard()) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(amountEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTextSize(s);
                try {
                    // The cast drops any fraction of the field's numeric value; a parse failure is
                    // treated as amount 0.
                    currentAmount = (int) amountEdit.getNumericValue();
                } catch (Exception e) {
                    currentAmount = 0;
                    e.printStackTrace();
                }
                // Empty text forces 0 whatever the parse returned, which also hides the clear icon
                // below.
                if (amountEdit.getText().toString().isEmpty()) currentAmount = 0;
                if (currentAmount == 0) clear.setVisibility(View.GONE);
                else clear.setVisibility(View.VISIBLE);
                enableButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void enableButton() {
        // Both conditions are needed: an amount inside the wallet's limits and a recipient
        // confirmed by the latest lookup.
        if (isAvailableAmount() && isUserFound) {
            send.setAlpha((float) 1);
            send.setEnabled(true);
        } else {
            send.setAlpha((float) 0.5);
            send.setEnabled(false);
        }
    }

    private boolean isAvailableAmount() {
        // The range is inclusive at both ends: with balance 5000 and minimum 100, both 100 and
        // 5000 pass and 99 fails; a missing default balance throws and counts as not available.
        try {
            if (BalanceCashe.getDefault().getAmount() >= amountEdit.getNumericValue() &&
                    amountEdit.getNumericValue() >= BalanceCashe.getDefault().getMinAmount()) return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void setTextSize(CharSequence s) {
        // Empty field uses the smaller hint size of 24sp; any text switches to 36sp.
        if (s.length() == 0) {
            amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_clear) {
            // Writes a single space, the same placeholder setBalanceData uses for clearing, and
            // lets the amount watcher recompute currentAmount and the Send state.
            amountEdit.setText(" ");
        } else if (id == R.id.ic_back) {
            // isBack is set first, so clearing the text does not reopen the keyboard; then any
            // scan preview restarts before the activity handles back.
            isBack = true;
            amountEdit.setText("");
            amountEdit.clearFocus();
            ((MainActivity) requireActivity()).hideSoftKeyboard();
            startPreview();
            requireActivity().onBackPressed();
        } else if (id == R.id.ic_info) {
            showDialog(getActivity(), "");
        } else if (id == R.id.ic_qr) {
            openQrFragment();
        } else if (id == R.id.btn_search) {
            // The "face" preference picks biometric or PIN verification; both paths reach send()
            // only after a successful check.
            boolean isCheckedBiometricsLogin =
                    getActivity().getSharedPreferences(getString(R.string.pref),
                            Context.MODE_PRIVATE).getBoolean("face", false);
            if (isCheckedBiometricsLogin) {
                // The prompt is rebuilt on every tap, so its labels follow the current language
                // texts.
                initBiometrics();
                biometricPrompt.authenticate(promptInfo);
            } else openPinToVerify();
        } else if (id == R.id.amount_txt_1) {
            setAmount(BalanceCashe.getDefault().getUnits().get(0));
        } else if (id == R.id.amount_txt_2) {
            setAmount(BalanceCashe.getDefault().getUnits().get(1));
        } else if (id == R.id.amount_txt_3) {
            setAmount(BalanceCashe.getDefault().getUnits().get(2));
        } else if (id == R.id.amount_txt_4) {
            setAmount(BalanceCashe.getDefault().getUnits().get(3));
        } else if (id == R.id.dots) {
            // Only the first tap within 2 seconds opens the currency dialog; every tap, including
            // ignored ones, posts its own reset.
            if (!isClickedBalance) {
                isClickedBalance = true;
                CurrencyDialog.newInstance().show(requireActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
            }
            new Handler().postDelayed(() -> isClickedBalance=false,2000);
        }
    }

    private void initBiometrics() {
        // The main-thread executor makes the callbacks below run on the UI thread, where they can
        // touch views and fragments.
        executor = ContextCompat.getMainExecutor(requireActivity());
        biometricPrompt = new BiometricPrompt(requireActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // An error whose message contains "pin", in any case, falls back to PIN
                // verification.
                if (errString.toString().toLowerCase().contains("pin")) {
                    openPinToVerify();
                }
                // No enrolled biometrics offers to open settings instead of failing silently.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    showBiometricInfoDialog();
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                send();

            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });
        // Each label falls back to an English default when the language text is null or empty,
        // since the prompt builder needs a title and a negative button text.
        String pin = LanguageCashe.getText("enter_pin");
        if (pin == null || pin.isEmpty()) pin = "Enter PIN";
        String biometricLogin = LanguageCashe.getText("biometric_login");
        if (biometricLogin == null || biometricLogin.isEmpty()) biometricLogin = "Biometric login";
        String subtitle = LanguageCashe.getText("using_biometric");
        if (subtitle == null || subtitle.isEmpty()) subtitle = "Log in using your biometric credential";
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(biometricLogin)
                .setSubtitle(subtitle)
                .setNegativeButtonText(pin)
                .build();
    }

    private void openPinToVerify() {
        // The PIN screen is added on top under back-stack name "pin"; on verification it is popped
        // with onBackPressed before the transfer is sent.
        final PinFragment pinFragment = PinFragment.newInstance(false, false,
                false, false);
        pinFragment.setPinVerified(true);
        pinFragment.setIsPinVerifyed(result -> {
            requireActivity().onBackPressed();
            send();
        });
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, pinFragment).addToBackStack("pin");
        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds the "not a member" dialog from info_dialog; it cannot be cancelled, so only Cancel or
     * Invite closes it, and Invite sends the invitation for the normalised number first.
     */
    public void showDialog(Activity activity, String msg) {
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.info_dialog);

            TextView title = (TextView) dialog.findViewById(R.id.title);
            TextView description = (TextView) dialog.findViewById(R.id.description);
            TextView cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
            TextView invite = (TextView) dialog.findViewById(R.id.txt_ok);
            description.setText(LanguageCashe.getText("not_found_description"));
            invite.setText(LanguageCashe.getText("invite"));
            title.setText(LanguageCashe.getText("not_member"));
            cancel.setText(LanguageCashe.getText("cancel"));
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
            invite.setOnClickListener(v -> {
                invite();
                dialog.dismiss();
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts the transfer of the field's whole-number amount from the default wallet; the progress
     * overlay is hidden on every response and on every failure.
     */
    private void send() {
        progressBar.setVisibility(View.VISIBLE);
        final IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        ToWalletRequest body = new ToWalletRequest();
        // The cast drops any fractional part of the entered amount.
        body.setAmount((int) amountEdit.getNumericValue());
        // The recipient is the userId from the latest lookup, which also covers a scanned QR.
        body.setDest_UserId(userId);
        body.setWalletId(BalanceCashe.getDefault().getId());

        service.toWallet(body).enqueue(new Callback<Responce<QrResponce>>() {
            @Override
            public void onResponse(Call<Responce<QrResponce>> call, Response<Responce<QrResponce>> response) {
                // On success the host activity reloads balances and recent activity and navigates
                // back; if the fragment is already detached, requireActivity throws and the
                // exception is caught.
                if (response.body() != null && response.body().isSuccess()) {
                    try {
                        Toast.makeText(getActivity(), LanguageCashe.getText("transaction_completed"), Toast.LENGTH_SHORT).show();
                        ((MainActivity) requireActivity()).getBalances();
                        ((MainActivity) requireActivity()).updateRecentActivity();
                        ((MainActivity) requireActivity()).goBack();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(response.body() != null && response.body().getErrors()!=null && response.body().getErrors().get(0).equalsIgnoreCase("destination.not.granted.user")){
                    showTransferFailedDialog();
                }
                else Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Responce<QrResponce>> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A leading zero is dropped before the country code is added; because the text starts with
     * "0", replaceFirst removes exactly that zero.
     */
    private String getNumber() {
        if (number.getText().toString().startsWith("0"))
            return spinner.getSelectedItem().toString() + number.getText().toString().replaceFirst("0", "");
        else return spinner.getSelectedItem().toString() + number.getText().toString();
    }

    // getUserInfo API
    private void getUserInfo() {
        isUserFound = false;
        if (itsMe()) return;
        final IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        GetUserInfoRequest get = new GetUserInfoRequest();
        send.setEnabled(false);
        send.setAlpha((float) 0.5);
        // Drops any queued debounced lookup, so a direct call here is not followed by a second
        // identical request.
        handler.removeCallbacksAndMessages(null);
        get.setPhoneNumber(spinner.getSelectedItem().toString() + number.getText().toString());
        // A previous lookup is cancelled so only the newest reply can set userId; Retrofit reports
        // the cancelled call through onFailure.
        if (callAllVendors != null) {
            callAllVendors.cancel();
        }
        callAllVendors = service.getUserInfo(get);
        callAllVendors.enqueue(new Callback<Responce<GetUserInfoResponce>>() {
            @Override
            public void onResponse(Call<Responce<GetUserInfoResponce>> call, Response<Responce<GetUserInfoResponce>> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    // A successful reply for a number with no account offers the invite dialog and
                    // leaves isUserFound false.
                    if (!response.body().getData().isUserExist()) {
                        showDialog(getActivity(), "");
                        userName.setText(LanguageCashe.getText("not_found"));
                    } else {
                        userId = response.body().getData().getId();
                        userName.setText(response.body().getData().getUsername());
                        isUserFound = true;
                        userName.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A missing body or unsuccessful reply clears the name text and keeps Send
                    // disabled.
                    isUserFound = false;
                    userName.setText(LanguageCashe.getText(""));
                }
                progressBar.setVisibility(View.GONE);
                enableButton();
            }

            @Override
            public void onFailure(Call<Responce<GetUserInfoResponce>> call, Throwable t) {
                // Network failure or cancellation leaves the recipient unconfirmed, so Send is
                // disabled.
                isUserFound = false;
                enableButton();
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void openQrFragment() {
        // The scanner is added over this fragment under back-stack name "qr", so back returns
        // here.
        QrScanFragment qrScanFragment = new QrScanFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, qrScanFragment).addToBackStack("qr");
        transaction.commitAllowingStateLoss();
    }

    private void setBackgroundColor(TextView cus) {
        // Returns false so the touch still reaches the click listener and onClick runs.
        cus.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cus.setBackgroundResource(R.drawable.bg_main_blue);
                    break;
                case MotionEvent.ACTION_UP:
                    cus.setBackgroundResource(R.drawable.bg_main_grey);
                    break;
            }
            return false;
        });
    }

    private void setFlags() {
        // Relies on getcodes() and getCodeData() sharing the same order, since the adapter is
        // built from one and the index i reads the other.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Known dial codes map to flag drawables; an unmatched code leaves the
                    // previous flag showing.
                    switch (CodeCashe.getCodeData().get(i).getPhoneCode()) {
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
                    // Changing the country with 7 or more digits typed looks the recipient up
                    // again at once, because the full number has changed.
                    if (number.getText().toString().length() >= 7)
                        getUserInfo();

                    // The hint shows the selected country's phone pattern; any exception, such as
                    // an index past the code list, is caught and logged.
                    number.setHint(CodeCashe.getCodeData().get(i).getPhonePattern());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * Refreshes the balance label and the amount field's symbol for the current default wallet and
     * restores currentAmount into the field; clear first writes the single-space placeholder.
     */
    public void setBalanceData(boolean clear) {
        try {
            int amountNumber = currentAmount;
            String value = String.valueOf(BalanceCashe.getDefault().getAmount());
            String formattedString = null;
            try {
                // Grouping applies only when the amount's string form parses as a long, e.g.
                // 1234567 shows as "1,234,567".
                long l = Long.parseLong(value);
                formattedString = String.format("%,d", l);
            } catch (NumberFormatException e) {
            }
            amount.setText(BalanceCashe.getDefault().getSymbol() + formattedString);
            amountEdit.setHint(BalanceCashe.getDefault().getSymbol() + "0");
            amountEdit = null;
            amountEdit = view.findViewById(R.id.edit_txt1);
            amountEdit.setCurrencySymbol(BalanceCashe.getDefault().getSymbol(), false);
            if (clear) amountEdit.setText(" ");
            // Amounts from 1 to 9 get a leading space, e.g. 5 becomes " 5"; larger amounts are
            // written plainly, and 0 leaves the field untouched.
            if (amountNumber < 10 && amountNumber > 0) amountEdit.setText(" " + amountNumber);
            else if (amountNumber != 0) amountEdit.setText(String.valueOf(amountNumber));
            setAmountTexts();
        } catch (Exception e) {
            // Any failure, such as no default balance yet, triggers a balance reload, whose
            // setBalance updates only the label.
            getBalances();
            e.printStackTrace();
        }
    }

    public void getBalances() {
        final IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        service.getBalances().enqueue(new Callback<Responce<List<BalanceData>>>() {
            @Override
            public void onResponse(Call<Responce<List<BalanceData>>> call, Response<Responce<List<BalanceData>>> response) {
                // Only HTTP 200 stores the list in the cache; other codes and network failures are
                // ignored and leave the old data.
                if (response.code() == 200) {
                    BalanceCashe.setBalanceData(response.body().getData());
                    setBalance();
                }
            }

            @Override
            public void onFailure(Call<Responce<List<BalanceData>>> call, Throwable t) {
            }
        });
    }

    public void setBalance() {
        try {
            BalanceData item = BalanceCashe.getDefault();
            // This label shows the raw amount after a space, without the grouping setBalanceData
            // applies.
            amount.setText(item.getSymbol() + " " + BalanceCashe.getDefault().getAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getcountryCode() {
        // The request is made only when the code cache is empty; the adapter built in initViews is
        // then replaced and the listener attached again for the new list.
        if (CodeCashe.getCodeData().isEmpty()) {
            final IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
            service.getCountryCode().enqueue(new Callback<Responce<List<CodeData>>>() {
                @Override
                public void onResponse(Call<Responce<List<CodeData>>> call, Response<Responce<List<CodeData>>> response) {
                    if (response.code() == 200) {
                        CodeCashe.setCodeData(response.body().getData());

                        ArrayAdapter<String> adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, CodeCashe.getcodes());
                        adapter.setDropDownViewResource(
                                android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);
                        setFlags();

                    }
                }

                @Override
                public void onFailure(Call<Responce<List<CodeData>>> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    public void invite() {
        final IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        InviteRequest inv = new InviteRequest();
        // Invites the normalised number, with any leading zero dropped, the same form itsMe
        // compares against.
        inv.setPhoneNumber(getNumber());
        service.inviteUser(inv).enqueue(new Callback<Responce<Inviteresponce>>() {
            @Override
            public void onResponse(Call<Responce<Inviteresponce>> call, Response<Responce<Inviteresponce>> response) {
                try {
                    if (response.code() == 200) {
                        // A 200 reply that is not successful shows its first error key translated;
                        // a non-200 reply tries the same inside its own catch, and any other
                        // exception shows the generic error.
                        if (response.body() != null && response.body().isSuccess()) {
                            Toast.makeText(getActivity(), LanguageCashe.getText("success_invited"), Toast.LENGTH_SHORT).show();
                        } else
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                    } else {
                        try {
                            showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    showError(LanguageCashe.getText("gen.error"));
                    e.printStackTrace();
                }
            }

            // A network failure shows nothing to the user.
            @Override
            public void onFailure(Call<Responce<Inviteresponce>> call, Throwable t) {

            }
        });
    }

    private void showError(String error) {
        // Null or empty text, such as an untranslated key, falls back to the generic error
        // message.
        if (error != null && !error.isEmpty())
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds a quick-amount unit to the current field value and writes it back, padded by symbol
     * length.
     */
    private void setAmount(int amount) {


        try {
            // An empty field keeps the earlier currentAmount as the base instead of reading 0.
            if(!amountEdit.getText().toString().isEmpty())
            {
                currentAmount = (int)amountEdit.getNumericValue();
            }
            currentAmount += amount;


            // A two-character symbol pads values under 100 with two spaces, and a one-character
            // symbol pads values under 10 with one, e.g. "$" with current 5 plus unit 3 gives "
            // 8"; other symbol lengths leave the text unchanged.
            if (BalanceCashe.getDefault().getSymbol().length() == 2) {
                if(currentAmount<100) {
                    amountEdit.setText("  " + String.valueOf(currentAmount));
                }
                else
                {
                    amountEdit.setText(String.valueOf(currentAmount));
                }
            } else if (BalanceCashe.getDefault().getSymbol().length() == 1) {
                if(currentAmount<10) {
                    amountEdit.setText(" " + String.valueOf(currentAmount));
                }
                else
                {
                    amountEdit.setText(String.valueOf(currentAmount));
                }
            }
            amountEdit.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cursor is moved to the end, so further typing appends to the amount.
        amountEdit.setSelection(  amountEdit.getText().length() );

    }

    /**
     * Shown when no biometrics are enrolled; it cannot be cancelled, and Yes opens settings on top
     * of this fragment.
     */
    public void showBiometricInfoDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.biometric_info_dialog);

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView ok = (TextView) dialog.findViewById(R.id.txt_ok);
        TextView cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        title.setText("Enable Biometric login?");
        cancel.setText(LanguageCashe.getText("no"));
        ok.setText(LanguageCashe.getText("yes"));
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            openSettingsFragment();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Shown when the server refuses the destination user; the message text is looked up with that
     * same error key.
     */
    public void showTransferFailedDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.transfer_failed_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        title.setText(LanguageCashe.getText("transfer_failed"));
        message.setText(LanguageCashe.getText("destination.not.granted.user"));
        TextView ok = (TextView) dialog.findViewById(R.id.txt_ok);
        ok.setText(LanguageCashe.getText("ok"));
        ok.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void openSettingsFragment() {
        SettingsFragment settingsFragment = new SettingsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Settings is added under back-stack name "settings", so back returns to this transfer
        // screen.
        transaction.add(R.id.content_frame, settingsFragment).addToBackStack("settings");
        transaction.commitAllowingStateLoss();
    }
    private void startPreview() {

        // Calls startPreview on every QrScanFragment held by the activity's fragment manager when
        // this screen is being left.
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QrScanFragment) {
                ((QrScanFragment) fragment).startPreview();
            }
        }
    }
}
