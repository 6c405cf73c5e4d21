/*
 * Collects the chosen files in one list that is shared with ApplyFileHeaderAdapter. Submit is
 * enabled only while both static form flags in SelectFileManager are set, and it is re-checked
 * each time the adapter reports a chosen file. Submit reads every file fully into a multipart
 * part, sends the parts to applyStore or applyAgent, and shows a cancellable progress dialog. A
 * success refreshes the matching status in MainActivity and goes back, and failures appear as
 * toasts.
 */
package com.syderel.weelpay.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.adapters.ApplyFileHeaderAdapter;
import com.syderel.weelpay.databinding.ApplyMemberStep2Binding;
import com.syderel.weelpay.databinding.UploadProgressBinding;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.SelectFileManager;
import com.syderel.weelpay.helpers.UploadFile;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.UploadImageRespoce;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step of the agent or store application. ApplyFileHeaderAdapter collects photos and the
 * application and agreement forms (MainActivity hands picked forms to addItem); once both forms
 * are there, submit sends every file to applyAgent or applyStore.
 */
public class ApplyMemberStoreStep2 extends BaseFragment {

    private ApplyMemberStep2Binding binding;
    private ApplyFileHeaderAdapter adapter;
    /**
     * The same list instance is given to the adapter, so the items it adds are the ones submit
     * reads.
     */
    private final List<UploadFile> files = new ArrayList<>();
    private boolean isStore;

    public void setStore(boolean isStore) {
        this.isStore = isStore;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form flags are static, so a new application starts with both form buttons shown.
        SelectFileManager.setIsAppChoosen(false);
        SelectFileManager.setIsIsagreeChoosen(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ApplyMemberStep2Binding.inflate(inflater, container, false);
        binding.icBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.contactSupport.setOnClickListener(v -> openSupport());
        binding.btnSubmit.setOnClickListener(v -> submit());
        // The listener is set before any addItem can reach the adapter, which calls it unchecked.
        adapter = new ApplyFileHeaderAdapter(files, requireActivity());
        adapter.setOnFileChoosen(items -> setSubmitEnabled());
        binding.fileRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.fileRecycler.setAdapter(adapter);
        // The flags were reset in onCreate, so the button starts disabled.
        setSubmitEnabled();
        setTexts();
        return binding.getRoot();
    }

    /**
     * The adapter is created in onCreateView, so this must only be called after the view exists.
     */
    public void addItem(UploadFile item) {
        adapter.addItem(item);
    }

    private void setSubmitEnabled() {
        // Both flags are needed: with the application form chosen but not the agreement, the
        // button stays disabled.
        binding.btnSubmit.setEnabled(SelectFileManager.isIsAppChoosen() && SelectFileManager.isIsIsagreeChoosen());
    }

    private void setTexts() {
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            binding.header.setText(LanguageCashe.getText(isStore ? "apply_store" : "become_agent"));
            binding.btnSubmit.setText(LanguageCashe.getText("send"));
            binding.contactSupport.setText(LanguageCashe.getText("contact_support"));
        }
    }

    /**
     * Each file goes as one part: "application", "agreement" or "image", with its name as the
     * filename.
     */
    private void submit() {
        // There is one slot per file, filled in the same order, and a single IOException stops the
        // whole submit before any request is made.
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        try {
            for (int i = 0; i < files.size(); i++) {
                UploadFile file = files.get(i);
                InputStream inputStream = requireActivity().getContentResolver().openInputStream(file.getUri());
                // The whole file is read into memory before it becomes the part body.
                byte[] bytes = Okio.buffer(Okio.source(inputStream)).readByteArray();
                inputStream.close();
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
                // Photos from the picker carry no name.
                String name = file.getName() != null ? file.getName() : file.getUri().getLastPathSegment();
                // The application flag is checked first, so a file marked as both goes as
                // "application", and a file with neither flag goes as "image".
                String part = file.isAppFile() ? "application" : file.isAgreeFile() ? "agreement" : "image";
                parts[i] = MultipartBody.Part.createFormData(part, name, requestFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
            showError(LanguageCashe.getText("gen.error"));
            return;
        }
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        // Both endpoints take the same parts, and isStore alone picks which one is called.
        Call<Responce<UploadImageRespoce>> call = isStore ? service.applyStore(parts) : service.applyAgent(parts);
        // The dialog exists before enqueue, so its cancel icon can stop the call at any point, and
        // cancelling ends in onFailure.
        Dialog progress = showProgress(call);
        call.enqueue(new Callback<Responce<UploadImageRespoce>>() {
            @Override
            public void onResponse(Call<Responce<UploadImageRespoce>> call, Response<Responce<UploadImageRespoce>> response) {
                // Dismissed first, so the dialog closes whatever the reply is.
                progress.dismiss();
                try {
                    // Success needs HTTP 200, a parsed body and the body's own success flag.
                    if (response.code() == 200 && response.body() != null && response.body().isSuccess()) {
                        // The new history entry reaches StatusCashe and the Settings rows, and
                        // both apply steps are left.
                        MainActivity activity = (MainActivity) requireActivity();
                        if (isStore) {
                            activity.getStoreStatus();
                        } else {
                            activity.getAgentStatus();
                        }
                        activity.goBack();
                    } else {
                        // A reply without a body, or one with an empty error list, throws here,
                        // and the catch below turns that into the generic error.
                        showError(LanguageCashe.getText(response.body().getErrors().get(0)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(LanguageCashe.getText("gen.error"));
                }
            }

            @Override
            public void onFailure(Call<Responce<UploadImageRespoce>> call, Throwable t) {
                progress.dismiss();
                t.printStackTrace();
                // A request the user cancelled from the progress dialog needs no message.
                if (!call.isCanceled() && isAdded()) {
                    showError(LanguageCashe.getText("gen.error"));
                }
            }
        });
    }

    /**
     * The upload_progress dialog, shown until the reply; its cancel icon cancels the request.
     */
    private Dialog showProgress(Call<?> call) {
        Dialog dialog = new Dialog(requireActivity());
        UploadProgressBinding progressBinding = UploadProgressBinding.inflate(getLayoutInflater());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(progressBinding.getRoot());
        // Back and outside touches cannot close the dialog, so it ends only on a reply or on its
        // cancel icon.
        dialog.setCancelable(false);
        progressBinding.progress.setIndeterminate(true);
        // The percentage is hidden because the progress is indeterminate and never reported.
        progressBinding.percentageTxt.setVisibility(View.GONE);
        progressBinding.icCancel.setOnClickListener(v -> call.cancel());
        dialog.show();
        return dialog;
    }

    private void openSupport() {
        Intent intent = new Intent(getActivity(), ChatWindowActivity.class);
        // The chat group id is "0" for the WeelPay build and "1" otherwise.
        if (AppSettings.isWeelPay(requireActivity())) {
            intent.putExtra("KEY_GROUP_ID", "0");
        } else {
            intent.putExtra("KEY_GROUP_ID", "1");
        }
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
        intent.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
        startActivity(intent);
    }

    private void showError(String err) {
        // A null or empty message falls back to the "gen.error" text.
        if (err != null && !err.isEmpty()) {
            Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), LanguageCashe.getText("gen.error"), Toast.LENGTH_SHORT).show();
        }
    }
}
