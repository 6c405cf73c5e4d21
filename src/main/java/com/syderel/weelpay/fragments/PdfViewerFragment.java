/*
 * Shows a chosen UploadFile in a PDF viewer that allows zoom up to ten times and swiping between
 * pages, with the file's name in the header. If no file has been set when the view is built, the
 * fragment removes itself from the back stack.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.UploadFile;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Full-screen viewer for an UploadFile. setUploadFile must be called before the view is created,
 * otherwise onCreateView leaves this screen without loading anything.
 */
public class PdfViewerFragment extends Fragment {
    private ImageView back;
    private TextView header;
    private PDFView pdfView;

    /**
     * Set through setUploadFile; null at view creation makes onCreateView pop this fragment.
     */
    private UploadFile uploadFile;

    public  PdfViewerFragment()
    {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public UploadFile getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(UploadFile uploadFile) {
        this.uploadFile = uploadFile;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.pdf_viewr_fragment, container, false);

        initViews(view);

        if (uploadFile == null) {
            // Recreated by the system without a file: nothing to show, so leave this screen.
            getParentFragmentManager().popBackStack();
            return view;
        }

        // The document is read from the file's Uri, so the viewer needs read access to that Uri.
        pdfView.fromUri(uploadFile.getUri()).load();
        pdfView.setMaxZoom(10f);
        pdfView.setSwipeEnabled(true);
        pdfView.loadPages();

        // The header and back views are looked up only when a file exists, so on the early-return
        // path they stay null.
        header = view.findViewById(R.id.header);
        back = view.findViewById(R.id.ic_back);
        // Back goes through the activity's normal back handling, as a system back press would.
        back.setOnClickListener(v -> requireActivity().onBackPressed());
        header.setText(uploadFile.getName());

        return view;
    }

    private void initViews(View view) {
        pdfView = view.findViewById(R.id.pdfView);
    }
}
