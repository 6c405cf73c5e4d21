/*
 * Gives typed access to the views of the pdf_viewr_fragment layout: a header text, its container,
 * a back icon and a PDFView, under a RelativeLayout root. Both inflate overloads build the view
 * tree and hand it to bind, which finds each child by ID and stores it in a final field, so one
 * instance stays tied to one inflated tree. If any of the four views is absent, bind throws
 * instead of returning a partial binding.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewrFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final PDFView pdfView;

  private PdfViewrFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView header,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own, so layout parameters declared on the root
    // element in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from the
    // parent without adding it; the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.pdf_viewr_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewrFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new PdfViewrFragmentBinding((RelativeLayout) rootView, header, headerContainer, icBack,
          pdfView);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null, so the
    // message names, for example, the pdfView ID when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
