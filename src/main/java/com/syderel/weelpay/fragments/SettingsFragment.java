/*
 * Builds a settings screen that shows the user's photo, app version, language, biometric switch, a
 * two-factor status label and the progress of store and agent applications, and routes each tap to
 * a dialog, a biometric prompt or another fragment. Texts come from LanguageCashe, application
 * progress from StatusCashe, and the user and role from UserCashe, while the biometric and
 * language choices persist in two SharedPreferences files. onCreateView inflates the layout and
 * initViews binds the views and listeners before any text or status setter runs, because those
 * setters write straight into the bound fields. After loading, the isCheck field changes only
 * after a successful biometric or PIN check. Picking a photo or a language sends a Retrofit
 * request and pushes the change into other fragments found in the activity's fragment manager.
 */
package com.syderel.weelpay.fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.content.CursorLoader;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StatusCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.syderel.weelpay.models.BankAddRespoce;
import com.syderel.weelpay.models.LanguageRequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.StoreStatusData;
import com.syderel.weelpay.models.UploadImageRespoce;
import com.syderel.weelpay.models.Userdata;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import gun0912.tedbottompicker.TedBottomPicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so one onClick method handles every tap, dispatching on the view
 * id; openFragment comes from BaseFragment.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    private TextView header;
    private TextView lang;
    private TextView pinTxt;
    private TextView langTxt;
    private TextView passTxt;
    private Switch faceSwitch;
    private Switch factSwitch;
    private TextView cancel;
    private ImageView langIcon;
    private ImageView pasIcon;
    private ImageView pinIcon;
    private ImageView faceIcon;
    private ImageView factIcon;
    private ImageView back_icon;
    private ImageView photo;
    private TextView facetxt;
    private TextView facttxt;
    private TextView logOutTxt;
    private TextView becameGrey;
    private TextView version;
    private TextView versionTxt;
    private TextView agentTxt;
    private TextView agentStatus;

    private TextView storeTxt;
    private TextView storeGrey;
    private TextView storeStatus;

    private LinearLayout logOutCont;
    private ImageView logIcon;
    private RelativeLayout factContent;

    private RelativeLayout passContent;
    private RelativeLayout pinContent;
    private RelativeLayout langContent;
    private RelativeLayout faceContent;
    private RelativeLayout agentContent;
    private RelativeLayout applymemberContent;

    private ImageView icAgent;
    /**
     * Set to true by setStatuses once StatusCashe holds any store status, and from then on a tap
     * on the store row opens the status screen instead of the application form.
     */
    private boolean isStoreApply;
    /**
     * Debounce flag for the profile image: true from a first tap until a delayed reset 1000 ms
     * later, so a burst of taps opens only one picker or permission request.
     */
    private boolean isImageSelected;
    /**
     * Request code passed with the storage and camera permission request in onClick.
     */
    private static final int REQUEST_CODE = 123;
    /**
     * Request code for the gallery and camera intents; onActivityResult reacts to RESULT_OK
     * whatever request code comes back.
     */
    private static final int RESULT_LOAD_IMG = 1991;

    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private Executor executor;
    /**
     * Last confirmed biometric state, loaded from the "face" preference and flipped only after a
     * successful biometric or PIN check; the Switch itself may show the opposite value while a
     * prompt is open.
     */
    private boolean isCheck;

    /**
     * The language sheet views below are looked up again every time showBottomSheetDialog inflates
     * a new sheet, so they refer to the most recently opened sheet.
     */
    private ImageView engCheck;
    private ImageView koCheck;
    private TextView eng;
    private TextView ko;
    private TextView spanish;
    private ImageView spanishCheck;
    /**
     * Agent counterpart of isStoreApply: true once an agent status exists, so the agent row opens
     * the status screen.
     */
    private boolean isAgentApply;
    /**
     * Label that reflects the "gc" preference through setEnabled and setDisabled.
     */
    private TextView enableDisable;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        initViews(view);
        return view;
    }

    /**
     * Binds every view and listener first, then fills content, because setUserfData, setSwitches,
     * setTexts and setStatuses all write into the fields bound here.
     */
    private void initViews(View view) {
        header = view.findViewById(R.id.title);
        photo = view.findViewById(R.id.profile_image);
        back_icon = view.findViewById(R.id.ic_back);
        back_icon.setOnClickListener(this);
        langIcon = view.findViewById(R.id.ic_language);
        pasIcon = view.findViewById(R.id.ic_change_pass);
        pinIcon = view.findViewById(R.id.ic_pin);
        faceIcon = view.findViewById(R.id.ic_face);
        factIcon = view.findViewById(R.id.ic_factor);
        lang = view.findViewById(R.id.txt_1);
        storeTxt = view.findViewById(R.id.txt_7);
        becameGrey = view.findViewById(R.id.txt_become_grey);
        agentStatus = view.findViewById(R.id.agent_status);
        storeGrey = view.findViewById(R.id.txt_store_grey);
        storeStatus = view.findViewById(R.id.store_status);
        faceContent = view.findViewById(R.id.face_content);
        faceContent.setOnClickListener(this);
        agentContent = view.findViewById(R.id.apply_agent_content);
        agentContent.setOnClickListener(this);
        agentTxt = view.findViewById(R.id.txt_8);
        icAgent = view.findViewById(R.id.ic_agent);
        faceSwitch = view.findViewById(R.id.face_switch);
        factSwitch = view.findViewById(R.id.factor_switch);
        langTxt = view.findViewById(R.id.language_txt);
        passTxt = view.findViewById(R.id.txt_4);
        factContent = view.findViewById(R.id.fac_content);
        enableDisable = view.findViewById(R.id.enable_disable);
        factContent.setOnClickListener(this);
        pinTxt = view.findViewById(R.id.txt_5);
        facetxt = view.findViewById(R.id.face_txt);
        facttxt = view.findViewById(R.id.factor_txt);
        logOutTxt = view.findViewById(R.id.log_txt);
        version = view.findViewById(R.id.version_title);
        versionTxt = view.findViewById(R.id.version_txt);
        logOutCont = view.findViewById(R.id.log_out_content);
        logIcon = view.findViewById(R.id.log_icon);
        passContent = view.findViewById(R.id.change_pass_cont);
        pinContent = view.findViewById(R.id.pin_content);
        langContent = view.findViewById(R.id.labguage_content);
        applymemberContent = view.findViewById(R.id.apply_member_content);
        applymemberContent.setOnClickListener(this);
        logOutCont.setOnClickListener(this);
        photo.setOnClickListener(this);
        back_icon.setOnClickListener(this);
        passContent.setOnClickListener(this);
        pinContent.setOnClickListener(this);
        langContent.setOnClickListener(this);
        // getVersion returns the version name with a leading space, or "1.0.0" when the package
        // lookup fails.
        versionTxt.setText(getVersion());
        setUserfData();
        setSwitches();
        // setTexts already ends by calling setStatuses, so the statuses are applied twice in a row
        // from the same cached values.
        setTexts();
        setStatuses();
    }

    public void setStatuses() {
        if (StatusCashe.getAgentStatus() != null && !StatusCashe.getAgentStatus().isEmpty()) {
            agentTxt.setVisibility(View.GONE);
            becameGrey.setVisibility(View.VISIBLE);
            agentStatus.setVisibility(View.VISIBLE);
            // getStatus never returns an empty string here, because the list was just checked to
            // be non-empty, so one of the three branches below always applies.
            String status = getStatus(StatusCashe.getAgentStatus());
            isAgentApply = true;
            // Matches on the lowercased label, so "Approved" becomes "approved" and contains
            // "approv".
            if (status.toLowerCase().contains("approv")) {
                applymemberContent.setVisibility(View.GONE);
                agentStatus.setText(LanguageCashe.getText("approved"));
            } else if (status.toLowerCase().contains("declin") ) {
                agentStatus.setText(LanguageCashe.getText("declined"));
                applymemberContent.setVisibility(View.VISIBLE);
            } else {
                agentStatus.setText(LanguageCashe.getText("under_review"));
                applymemberContent.setVisibility(View.VISIBLE);
            }
        } else {
            // With no agent status, only a role 2 user loses the agent row here; for other roles
            // the row keeps whatever visibility it already had.
            if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2) {
                agentContent.setVisibility(View.GONE);
            }

        }
        // Mirrors the agent block for the store application, with the two rows swapped.
        if (StatusCashe.getStoreStatus() != null && !StatusCashe.getStoreStatus().isEmpty()) {
            storeTxt.setVisibility(View.GONE);
            storeGrey.setVisibility(View.VISIBLE);
            storeStatus.setVisibility(View.VISIBLE);
            String status = getStatus(StatusCashe.getStoreStatus());
            isStoreApply = true;
            if (status.toLowerCase().contains("approv")) {
                agentContent.setVisibility(View.GONE);
                storeStatus.setText(LanguageCashe.getText("approved"));
            } else if (status.toLowerCase().contains("declin") ) {
                storeStatus.setText(LanguageCashe.getText("declined"));
                agentContent.setVisibility(View.VISIBLE);
            } else {
                storeStatus.setText(LanguageCashe.getText("under_review"));
                agentContent.setVisibility(View.VISIBLE);
            }
        } else {
            // With no store status, only a role 5 user loses the store row here.
            if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 5) {
                applymemberContent.setVisibility(View.GONE);
            }
        }

        // These two role checks come after both status blocks so that they decide last, whatever a
        // status branch set.
        if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2) {
            applymemberContent.setVisibility(View.GONE);
        }

        if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 5) {
            agentContent.setVisibility(View.GONE);
        }
    }

    /**
     * Treats the last list entry as the current one and maps its raw status to a display label by
     * case-sensitive substring. For example, "approved" gives "Approved", but "Approved" with a
     * capital A matches neither test and gives "Under Review", as does a null status. A null or
     * empty list gives "".
     */
    private String getStatus(List<StoreStatusData> statusData) {
        if (statusData != null && !statusData.isEmpty()) {
            StoreStatusData data = statusData.get(statusData.size() - 1);
            if (data.getStatus() != null && data.getStatus().contains("approv")) {
                return "Approved";
            } else if (data.getStatus() != null && data.getStatus().contains("declin")) {
                return "Declined";
            } else {
                return "Under Review";
            }
        } else
            return "";
    }

    /**
     * Loads the cached image URL with a circular crop; when there is no user or no URL, the
     * layout's own image stays in place.
     */
    private void setUserfData() {
        if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getImageUrl() != null && !UserCashe.getUserdata().getImageUrl().isEmpty()) {
            Glide.with(getActivity().getBaseContext()).load(UserCashe.getUserdata().getImageUrl()).circleCrop().into(photo);
        }
    }

    /**
     * Rebuilds the prompt on every tap because the negative button label depends on isCheck. When
     * the switch is on, the label is the "enter_pin" text, which the error callback turns into a
     * PIN check. When it is off, the label is "cancel". Each text falls back to a fixed English
     * string when LanguageCashe returns null or an empty string.
     */
    private void initBiometrics() {
        // The main executor delivers the callbacks below on the UI thread, so they can touch the
        // switch and open fragments directly.
        executor = ContextCompat.getMainExecutor(requireActivity());
        biometricPrompt = new BiometricPrompt(requireActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // The Switch has already toggled itself by the time onClick fires. Any error puts
                // it back to isCheck, which is the last confirmed state.
                faceSwitch.setChecked(isCheck);

                // Pressing the negative button ends the prompt with an error carrying that
                // button's label. When disabling, the label is the "enter_pin" text, so this check
                // sends the user to PIN verification instead. This check matches on words in the
                // error text, so a label without "pin" does not trigger it.
                if (errString.toString().toLowerCase().contains("pin")) {
                    openPinToVerify();
                }

                // These codes come from devices with no biometric hardware, or with hardware but
                // nothing enrolled; the second case offers a route to the system settings.
                if (errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT) {
                    openDialog("", LanguageCashe.getText("no_biometric"));
                }
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    showBiometricInfoDialog();
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Flips the confirmed state. For example, with isCheck false the user taps the
                // switch, the prompt succeeds, and the switch is set on, true is saved to "face",
                // and isCheck becomes true. setChecked and saveSwitchData use !isCheck, so isCheck
                // must be updated after them.
                faceSwitch.setChecked(!isCheck);
                saveSwitchData(!isCheck);
                isCheck = !isCheck;
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        String title = "";
        String description = "";
        String cancel = "";
        // isCheck true means the user is turning biometrics off.
        if (isCheck) {
            cancel = LanguageCashe.getText("enter_pin");
            if (cancel == null || cancel.isEmpty()) {
                cancel = "Enter PIN";
            }
        } else {
            cancel = LanguageCashe.getText("cancel");
            if (cancel == null || cancel.isEmpty()) {
                cancel = "Cancel";
            }
        }
        title = LanguageCashe.getText("biometric_login");
        if (title == null || title.isEmpty()) {
            title = "Biometric login";
        }
        description = LanguageCashe.getText("using_biometric");
        if (description == null || description.isEmpty()) {
            description = "Log in using your biometric credential";
        }
        // Building fails without a title and a non-empty negative button text when device
        // credentials are not allowed, which is why every text above has a non-empty fallback.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(description)
                .setNegativeButtonText(cancel)
                .build();

    }

    /**
     * Generic one-button alert; the button colour is set after show() because getButton returns
     * null before the dialog has been shown.
     */
    public void openDialog(String title, String text) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(text);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("ok"), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
        Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btn.setTextColor(getResources().getColor(R.color.teal_700));
    }

    /**
     * Reads the "face" and "gc" booleans from the same preferences file, each defaulting to false.
     * A click listener rather than a checked-change listener is used, so the setChecked calls in
     * the callbacks never re-enter onClick.
     */
    private void setSwitches() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("face", false)) {
            faceSwitch.setChecked(true);
            isCheck = true;
        } else {
            faceSwitch.setChecked(false);
            isCheck = false;
        }
        faceSwitch.setOnClickListener(this);

        if (sharedPreferences.getBoolean("gc", false)) {
            setEnabled();
        } else {
            setDisabled();
        }
    }

    /**
     * Writes the same "face" key that setSwitches reads; apply() saves in the background, so the
     * method returns before the write reaches disk.
     */
    private void saveSwitchData(boolean check) {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE).edit();
        editor.putBoolean("face", check);
        editor.apply();
    }

    /**
     * Uses localized texts when the Ko, Eng or En text map holds anything, and otherwise uses the
     * app's string resources. setTexts tests Ko, Eng and Es instead. Button colours are set after
     * show() for the same reason as in openDialog.
     */
    public void openLogoutConfirmationDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                requireActivity()).create();
        if (!LanguageCashe.getTextMapKo().isEmpty() ||
                !LanguageCashe.getTextMapEng().isEmpty() ||
                !LanguageCashe.getTextMapEn().isEmpty()) {
            alertDialog.setMessage(LanguageCashe.getText("logout_description"));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("logout"), (dialog, which) -> {
                ((MainActivity)getActivity()).logOut();
                dialog.dismiss();
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"), (dialog, which) -> dialog.dismiss());
        } else {
            alertDialog.setMessage("Are you sure you want to log out? ");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.log_out), (dialog, which) -> {
                ((MainActivity)getActivity()).logOut();
                dialog.dismiss();
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        }
        alertDialog.show();
        Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btn.setTextColor(getResources().getColor(R.color.red));
        Button btn2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btn2.setTextColor(getResources().getColor(R.color.base_activity_negative_button_color));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            requireActivity().onBackPressed();
        } else if (id == R.id.fac_content) {
            openFragment(new AuthFragmentNew(), "auth");
        } else if (id == R.id.log_out_content) {
            openLogoutConfirmationDialog();
        } else if (id == R.id.face_content || id == R.id.face_switch) {
            // initBiometrics must run before authenticate so that promptInfo carries the negative
            // label for the current isCheck.
            initBiometrics();
            biometricPrompt.authenticate(promptInfo);
        } else if (id == R.id.apply_member_content) {
            // Store row: the status screen once a store status exists, otherwise the first
            // application step, both with the store flag true.
            if (isStoreApply) {
                openStatusFragment(true);
            } else {
                openApplyFragment(true);
            }
        } else if (id == R.id.apply_agent_content) {
            // Agent row: the same choice as the store row, driven by isAgentApply and with the
            // store flag false.
            if (isAgentApply) {
                openStatusFragment(false);
            } else {
                openApplyFragment(false);
            }
        } else if (id == R.id.labguage_content) {
            showBottomSheetDialog();
        } else if (id == R.id.change_pass_cont) {
            openChangePassFragment();
        } else if (id == R.id.pin_content) {
            openPinFragment();
        } else if (id == R.id.profile_image) {
            if (!isImageSelected) {
                isImageSelected = true;
                // From Android 13 the legacy storage permission is never granted, so only the
                // camera counts there.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                        getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    getImage();
                } else {
                    // Result indexes follow this array order, so index 0 is storage and index 1 is
                    // camera, which onRequestPermissionsResult relies on.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, REQUEST_CODE);
                }

                // A no-argument Handler posts to the current thread's looper, here the main
                // thread, and the delayed task only clears the flag.
                new Handler().postDelayed(() -> {
                    isImageSelected = false;
                }, 1000);
            }
        }
    }

    /**
     * The flag is set on the new fragment before it is opened, so it is in place when the fragment
     * is shown.
     */
    private void openApplyFragment(boolean isStore) {
        ApplyMemberStoreStep1 applyMemberStoreStep1 = new ApplyMemberStoreStep1();
        applyMemberStoreStep1.setStore(isStore);
        openFragment(applyMemberStoreStep1, "store_step_1");
    }

    /**
     * Same pattern as openApplyFragment, but opens the status screen.
     */
    private void openStatusFragment(boolean isStore) {
        StatusFragment statusFragment= new StatusFragment();
        statusFragment.setStore(isStore);
        openFragment(statusFragment, "status");
    }

    /**
     * Opens the bottom image picker; the callback decodes the chosen image from the content
     * resolver for a half-size preview and uploads a File built from the URI's path. For example,
     * a 4000x3000 image shows as 2000x1500. If decoding yields null, the getWidth call throws, the
     * catch logs it, and nothing is uploaded.
     */
    private void getImage() {
        TedBottomPicker.with(getActivity())
                .setPeekHeight(1200)
                .showTitle(false)
                .setCompleteButtonText("Done")
                .show(uri -> {
                    // try-with-resources closes the stream even when decoding or scaling throws.
                    try (InputStream inputStream = getActivity().getContentResolver().openInputStream(uri)) {
                        File file = new File(uri.getPath());
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                        photo.setImageBitmap(scaled);
                        // The upload uses the File built from uri.getPath(), not the scaled
                        // bitmap, so the server receives that file's bytes rather than the
                        // preview.
                        uploadImage(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                if (imageUri == null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    this.photo.setImageBitmap(photo);
                    // The thumbnail is written to a cache file first because uploadImage only
                    // accepts a File.
                    uploadImage(getFilefromBitmap(photo));
                } else {
                    try (InputStream inputStream = getActivity().getContentResolver().openInputStream(imageUri)) {
                        // getRealPathFromURI can return null, and new File(null) throws
                        // NullPointerException, which the outer catch logs before anything is
                        // shown or uploaded.
                        File file = new File(getRealPathFromURI(imageUri));
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                        this.photo.setImageBitmap(scaled);
                        uploadImage(file);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Resolves a content URI to a filesystem path through the MediaStore DATA column. Calling
     * loadInBackground directly runs the query synchronously on the calling thread. Any failure,
     * including a null cursor or an empty result, is logged and returns null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String path = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};

            CursorLoader loader = new CursorLoader(getActivity(), contentUri, proj, null, null, null);
            try (Cursor cursor = loader.loadInBackground()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // The result of moveToFirst is not checked, so on an empty cursor getString throws
                // and the catch returns null.
                cursor.moveToFirst();
                path = cursor.getString(column_index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Always writes to the same "logo" file in the cache directory, so each capture replaces the
     * previous one; createNewFile does nothing when the file already exists. PNG is lossless, so
     * the quality argument 0 has no effect.
     */
    private File getFilefromBitmap(Bitmap photo) throws IOException {
        File file = new File(getActivity().getCacheDir(), "logo");
        file.createNewFile();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 0, bos);
        byte[] bitmapData = bos.toByteArray();
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bitmapData);
        fos.flush();
        fos.close();
        return file;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            getImage();
        } else if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            startActivityForResult(pickIntent, RESULT_LOAD_IMG);
        } else if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(takePictureIntent, RESULT_LOAD_IMG);

        }
    }

    /**
     * Writes to the pref2 file. setTexts reads this key with "" as its default, while
     * showBottomSheetDialog and setLanguage use "ko".
     */
    private void saveLanguage(String lang) {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(getString(R.string.pref2), Context.MODE_PRIVATE).edit();
        editor.putString("language", lang);
        editor.apply();
    }

    /**
     * Reads the version through the application context, so it works without the fragment's
     * activity.
     */
    private String getVersion() {
        PackageManager manager = WeelpayApplication.getAppContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(WeelpayApplication.getAppContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            return " " + info.versionName;
        }
        return "1.0.0";
    }

    /**
     * Runs only when the Ko, Eng or Es text map holds anything; otherwise the layout's own texts
     * stay. A stored language other than "en", "ko" or "es", including the "" default, leaves
     * langTxt unchanged. setStatuses runs at the end in every case, so the status labels are
     * refreshed after a language change as well.
     */
    private void setTexts() {
        if (!LanguageCashe.getTextMapKo().isEmpty() ||
                !LanguageCashe.getTextMapEng().isEmpty() ||
                !LanguageCashe.getTextMapEs().isEmpty()) {
            header.setText(LanguageCashe.getText("settings"));
            lang.setText(LanguageCashe.getText("language"));
            pinTxt.setText(LanguageCashe.getText("change_pin"));
            facetxt.setText(LanguageCashe.getText("biometric_login"));
            facttxt.setText(LanguageCashe.getText("two_factor_auth"));
            logOutTxt.setText(LanguageCashe.getText("logout"));
            version.setText(LanguageCashe.getText("app_version"));
            agentTxt.setText(LanguageCashe.getText("become_agent"));
            becameGrey.setText(LanguageCashe.getText("become_agent"));
            storeGrey.setText(LanguageCashe.getText("apply_store"));
            storeTxt.setText(LanguageCashe.getText("apply_store"));
            String lang = getActivity().getSharedPreferences(getString(R.string.pref2), Context.MODE_PRIVATE).getString("language", "");
            switch (lang) {
                case "en":
                    langTxt.setText(LanguageCashe.getText("eng"));
                    break;
                case "ko":
                    langTxt.setText(LanguageCashe.getText("ko"));
                    break;
                case "es":
                    langTxt.setText(LanguageCashe.getText("es"));
                    break;
            }
        }
        setStatuses();
    }

    /**
     * Sends the file as a multipart part named "file". On HTTP 200 with a successful body, the
     * server's image URL replaces the cached user's URL and every ProfileFragment in the activity
     * re-reads the user data. Non-200 codes and failures only log, leaving the local preview shown
     * and the cached URL unchanged.
     */
    private void uploadImage(File file) {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        service.uploadImage(body).enqueue(new Callback<Responce<UploadImageRespoce>>() {
            @Override
            public void onResponse(Call<Responce<UploadImageRespoce>> call, Response<Responce<UploadImageRespoce>> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().isSuccess()) {
                            UserCashe.getUserdata().setImageUrl(response.body().getData().getImageUrl());
                            // The inner try keeps the cache update even if the fragment loop
                            // throws, for example when getActivity returns null after detachment.
                            try {
                                for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                                    if (fragment instanceof ProfileFragment) {
                                        ((ProfileFragment) fragment).setUserData();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Responce<UploadImageRespoce>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * On HTTP 200 replaces UserCashe's user with the body's data; other codes are ignored and
     * failures are logged.
     */
    public void getUser() {
        ApiManager.getGsonRetrofit().create(IApiService.class).getUser().enqueue(new Callback<Responce<Userdata>>() {
            @Override
            public void onResponse(Call<Responce<Userdata>> call, Response<Responce<Userdata>> response) {
                if (response.code() == 200) {
                    UserCashe.setUserdata(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<Responce<Userdata>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * getResources needs the fragment to be attached, so this and setDisabled belong in the view
     * lifecycle.
     */
    public void setEnabled() {
        enableDisable.setText(LanguageCashe.getText("enabled"));
        enableDisable.setTextColor(getResources().getColor(R.color.general));
    }

    public void setDisabled() {
        enableDisable.setText(LanguageCashe.getText("disabled"));
        enableDisable.setTextColor(getResources().getColor(R.color.text_secondary));
    }

    /**
     * Inflates a fresh language sheet on each call. The stored language, defaulting to "ko",
     * selects one check mark, and any value other than "en" or "ko", such as "es", marks Spanish.
     * Each language row marks itself, saves its code, refreshes this screen and the open fragments
     * of the listed types, sends the choice to the server and closes the sheet.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.language_fragment, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);

        RelativeLayout lngContent1 = view.findViewById(R.id.lng_content_1);
        RelativeLayout lngContent2 = view.findViewById(R.id.lng_content_2);
        RelativeLayout lngContent3 = view.findViewById(R.id.lng_content_3);
        eng = view.findViewById(R.id.lng_1);
        ko = view.findViewById(R.id.lng_2);
        spanish = view.findViewById(R.id.lng_3);
        spanishCheck = view.findViewById(R.id.sp_check);
        cancel = view.findViewById(R.id.cancel_txt);
        engCheck = view.findViewById(R.id.eng_check);
        koCheck = view.findViewById(R.id.ko_check);
        // The cancel label is localized when the Ko or Eng text map holds anything; an Es-only
        // cache keeps the layout text.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty()) {
            try {
                cancel.setText(LanguageCashe.getText("cancel"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String lang = getActivity().getSharedPreferences(getString(R.string.pref2), Context.MODE_PRIVATE).getString("language", "ko");
        if (lang.equals("en")) {
            engCheck.setVisibility(View.VISIBLE);
            koCheck.setVisibility(View.GONE);
            spanishCheck.setVisibility(View.GONE);
        } else if (lang.equals("ko")) {
            engCheck.setVisibility(View.GONE);
            koCheck.setVisibility(View.VISIBLE);
            spanishCheck.setVisibility(View.GONE);
        } else {
            engCheck.setVisibility(View.GONE);
            koCheck.setVisibility(View.GONE);
            spanishCheck.setVisibility(View.VISIBLE);
        }

        RelativeLayout cancel_content = view.findViewById(R.id.cancel_content);
        cancel_content.setOnClickListener(v -> {
            dialog.dismiss();
        });

        lngContent1.setOnClickListener(v -> {
            engCheck.setVisibility(View.VISIBLE);
            koCheck.setVisibility(View.GONE);
            spanishCheck.setVisibility(View.GONE);
            // saveLanguage must come before setLanguage, which reads the stored code back to pick
            // the language id it sends.
            saveLanguage("en");
            setTexts();
            // Only fragments currently in the activity's manager are refreshed; fragments created
            // later build their texts themselves.
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ProfileFragment) {
                    ((ProfileFragment) fragment).setTexts();
                }
                if (fragment instanceof RecentActivityFragment) {
                    ((RecentActivityFragment) fragment).setTexts(true);
                }
                if (fragment instanceof CreateOfferFragment) {
                    ((CreateOfferFragment) fragment).setTexts();
                }
                if (fragment instanceof FeaturesFragment) {
                    ((FeaturesFragment) fragment).setTexts(true);
                }
                if (fragment instanceof LatestTransactionFragment) {
                    ((LatestTransactionFragment) fragment).setTexts(true);
                }
            }
            setLanguage();
            dialog.dismiss();
        });
        // Same sequence as the English row, with the "ko" code.
        lngContent2.setOnClickListener(v -> {
            engCheck.setVisibility(View.GONE);
            koCheck.setVisibility(View.VISIBLE);
            spanishCheck.setVisibility(View.GONE);
            saveLanguage("ko");
            setTexts();
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ProfileFragment) {
                    ((ProfileFragment) fragment).setTexts();
                }
                if (fragment instanceof RecentActivityFragment) {
                    ((RecentActivityFragment) fragment).setTexts(true);
                }
                if (fragment instanceof CreateOfferFragment) {
                    ((CreateOfferFragment) fragment).setTexts();
                }
                if (fragment instanceof FeaturesFragment) {
                    ((FeaturesFragment) fragment).setTexts(true);
                }
                if (fragment instanceof LatestTransactionFragment) {
                    ((LatestTransactionFragment) fragment).setTexts(true);
                }
            }
            setLanguage();
            dialog.dismiss();
        });

        // Same sequence as the English row, with the "es" code.
        lngContent3.setOnClickListener(v -> {
            engCheck.setVisibility(View.GONE);
            koCheck.setVisibility(View.GONE);
            spanishCheck.setVisibility(View.VISIBLE);
            saveLanguage("es");
            setTexts();
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ProfileFragment) {
                    ((ProfileFragment) fragment).setTexts();
                }
                if (fragment instanceof RecentActivityFragment) {
                    ((RecentActivityFragment) fragment).setTexts(true);
                }
                if (fragment instanceof CreateOfferFragment) {
                    ((CreateOfferFragment) fragment).setTexts();
                }
                if (fragment instanceof FeaturesFragment) {
                    ((FeaturesFragment) fragment).setTexts(true);
                }
                if (fragment instanceof LatestTransactionFragment) {
                    ((LatestTransactionFragment) fragment).setTexts(true);
                }
            }
            setLanguage();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void setLocale(String language) {
    }

    /**
     * Maps the stored code to a server id: "en" gives 2, "ko" gives 1, and anything else gives 3.
     * For example, "es" gives 3, and a missing value defaults to "ko" and gives 1. The response
     * body and status code are not inspected: any response refreshes the Features and
     * LatestTransaction fragments again, and failures are only logged.
     */
    private void setLanguage() {
        String lang = getActivity().getSharedPreferences(getString(R.string.pref2), Context.MODE_PRIVATE).getString("language", "ko");
        int langId = lang.equals("en") ? 2 : lang.equals("ko") ? 1 : 3;
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        LanguageRequest  request = new LanguageRequest();
        request.setLanguageId(langId);
        service.setLanguageDefault(request).enqueue(new Callback<Responce<BankAddRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BankAddRespoce>> call, Response<Responce<BankAddRespoce>> response) {
                // Catches the NullPointerException thrown when the response arrives after this
                // fragment has lost its activity.
                try {
                    for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof FeaturesFragment) {
                            ((FeaturesFragment) fragment).setTexts(true);
                        }
                        if (fragment instanceof LatestTransactionFragment) {
                            ((LatestTransactionFragment) fragment).setTexts(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Responce<BankAddRespoce>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * add with addToBackStack stacks the new fragment over this one in content_frame, so Back pops
     * it and leaves this screen as it was. commitAllowingStateLoss commits even after the activity
     * state is saved, and a transaction committed that way can be lost on restore.
     */
    private void openChangePassFragment() {
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content_frame, changePasswordFragment).addToBackStack("change_pass");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Reached from the biometric error callback when the user presses the "enter_pin" button,
     * after that callback has already reset the switch to isCheck. Once the PIN is verified, the
     * callback pops the PIN screen, then flips the switch, the "face" preference and isCheck, just
     * like a biometric success.
     */
    private void openPinToVerify() {
        PinFragment fragment = PinFragment.newInstance(false, false, false, false);
        fragment.setPinVerified(true);
        fragment.setIsPinVerifyed(isPinverified -> {
            requireActivity().onBackPressed();
            faceSwitch.setChecked(!isCheck);
            saveSwitchData(!isCheck);
            isCheck = !isCheck;
        });
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content_frame, fragment).addToBackStack("pin");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Opens PinFragment with the second factory flag set and no callback, stacked over this screen
     * the same way as openChangePassFragment.
     */
    private void openPinFragment() {
        PinFragment fragment = PinFragment.newInstance(false, true, false, false);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.content_frame, fragment).addToBackStack("pin");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shown when the device has no enrolled biometrics. OK opens the main system Settings screen
     * with request code 0, and its result returns through onActivityResult, which acts only on
     * RESULT_OK.
     */
    public void showBiometricInfoDialog() {
        Dialog dialog = new Dialog(getActivity());
        // The transparent background lets the layout's own shape show, and requestWindowFeature
        // must come before setContentView, or the framework throws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biometric_info_dialog);

        TextView cancelTxt = dialog.findViewById(R.id.txt_cancel);
        TextView title = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(R.id.message);
        TextView okText = dialog.findViewById(R.id.txt_ok);

        title.setText(LanguageCashe.getText("using_biometric"));
        message.setText(LanguageCashe.getText("allow_biometric_message"));
        cancelTxt.setText(LanguageCashe.getText("cancel"));
        okText.setText(LanguageCashe.getText("ok"));

        okText.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 0);
        });

        cancelTxt.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }


}
