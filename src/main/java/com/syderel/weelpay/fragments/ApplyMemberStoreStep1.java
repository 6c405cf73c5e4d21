/*
 * Builds the first screen of the agent or store application. The two download buttons fetch the
 * matching PDF and open it in MainActivity's viewer, and submit pushes step 2 with the same
 * isStore flag. isStore must be set through setStore before the view is created, because setTexts
 * reads it there.
 */
package com.syderel.weelpay.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.databinding.ApplyMemberStep1Binding;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.DownloadFile;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UploadFile;

/**
 * First step of the agent (isStore false) or store (isStore true) application: the forms can be
 * downloaded and previewed, and submit goes on to the step where the filled forms are attached.
 */
public class ApplyMemberStoreStep1 extends BaseFragment {

    private ApplyMemberStep1Binding binding;
    /**
     * Defaults to false, so a step created without setStore runs as the agent application.
     */
    private boolean isStore;

    public void setStore(boolean isStore) {
        this.isStore = isStore;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ApplyMemberStep1Binding.inflate(inflater, container, false);
        binding.icBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.btnDownloadAppl.setOnClickListener(v -> downloadForm("application"));
        binding.btnDownloadDecl.setOnClickListener(v -> downloadForm("agreement"));
        binding.btnSubmit.setOnClickListener(v -> {
            ApplyMemberStoreStep2 step2 = new ApplyMemberStoreStep2();
            // The flag is set before the fragment is opened, so step 2 picks its header and
            // endpoint by the same choice.
            step2.setStore(isStore);
            // The back stack name is "store_step_2" for both the store and the agent flow.
            openFragment(step2, "store_step_2");
        });
        setTexts();
        return binding.getRoot();
    }

    private void setTexts() {
        // The layout's own texts are replaced only once at least one of the three language maps
        // has been loaded.
        if (!LanguageCashe.getTextMapKo().isEmpty() || !LanguageCashe.getTextMapEng().isEmpty() || !LanguageCashe.getTextMapEs().isEmpty()) {
            binding.header.setText(LanguageCashe.getText(isStore ? "apply_store" : "become_agent"));
            binding.mainTxt.setText(LanguageCashe.getText("apply_description"));
            binding.addTxt.setText(LanguageCashe.getText("application_form"));
            binding.addTxt1.setText(LanguageCashe.getText("agreement_form"));
            binding.btnSubmit.setText(LanguageCashe.getText("next"));
        }
    }

    /**
     * Saves the form under WeelpayDownloads (DownloadFile) and then shows it in the PDF viewer.
     * The forms are served next to the API, e.g. forms/agent_application.pdf.
     */
    private void downloadForm(String form) {
        // For example, isStore true and form "agreement" give "store_agreement.pdf", which is used
        // both in the URL and as the saved name.
        String fileName = (isStore ? "store_" : "agent_") + form + ".pdf";
        DownloadFile downloadFile = new DownloadFile(requireActivity());
        // The callback is registered before execute, so the finished file is always handed to the
        // viewer.
        downloadFile.setOnFileDownloaded(file -> {
            // Wraps the saved File as a "pdf" UploadFile with a file Uri and path, the shape
            // openPdfViewer takes.
            UploadFile uploadFile = new UploadFile();
            uploadFile.setType("pdf");
            uploadFile.setName(file.getName());
            uploadFile.setUri(Uri.fromFile(file));
            uploadFile.setPath(file.getPath());
            ((MainActivity) requireActivity()).openPdfViewer(uploadFile);
        });
        // The URL is SERVICE_API_URL plus "forms/" plus the file name, and the second argument is
        // the name the file is saved under.
        downloadFile.execute(AppSettings.SERVICE_API_URL + "forms/" + fileName, fileName);
    }
}
