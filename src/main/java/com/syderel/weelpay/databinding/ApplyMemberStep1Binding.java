/*
 * Gives typed access to the views of the apply_member_step_1 layout, whose root must be a
 * RelativeLayout. An inflate overload inflates the layout and hands its root to bind, and bind can
 * also be called directly on a view already inflated from this layout. bind looks up fourteen
 * children by id in a fixed order and throws at the first one it cannot find, while the content
 * field is taken from the root itself rather than by lookup. All fields are final and set once in
 * the private constructor.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;

public final class ApplyMemberStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTxt;

  @NonNull
  public final TextView addTxt1;

  @NonNull
  public final LinearLayout btnDownloadAppl;

  @NonNull
  public final LinearLayout btnDownloadDecl;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as rootView and as the result of getRoot, since bind assigns the root here instead
   * of searching for an id.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout filesContent;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final TextView mainTxt;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * content.
   */
  private ApplyMemberStep1Binding(@NonNull RelativeLayout rootView, @NonNull TextView addTxt,
      @NonNull TextView addTxt1, @NonNull LinearLayout btnDownloadAppl,
      @NonNull LinearLayout btnDownloadDecl, @NonNull Button btnSubmit,
      @NonNull RelativeLayout content, @NonNull LinearLayout filesContent,
      @NonNull TextView header, @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull ImageView icDownload, @NonNull ImageView icon, @NonNull ImageView icon1,
      @NonNull TextView mainTxt, @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.addTxt = addTxt;
    this.addTxt1 = addTxt1;
    this.btnDownloadAppl = btnDownloadAppl;
    this.btnDownloadDecl = btnDownloadDecl;
    this.btnSubmit = btnSubmit;
    this.content = content;
    this.filesContent = filesContent;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.icDownload = icDownload;
    this.icon = icon;
    this.icon1 = icon1;
    this.mainTxt = mainTxt;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ApplyMemberStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyMemberStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets parent supply the root's layout params;
    // addView then does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.apply_member_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields and id keeps the last one tried, so the exception names
   * the first absent view; for example, a layout lacking both header and ic_back reports header.
   */
  @NonNull
  public static ApplyMemberStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_txt;
      TextView addTxt = rootView.findViewById(id);
      if (addTxt == null) {
        break missingId;
      }

      id = R.id.add_txt_1;
      TextView addTxt1 = rootView.findViewById(id);
      if (addTxt1 == null) {
        break missingId;
      }

      id = R.id.btn_download_appl;
      LinearLayout btnDownloadAppl = rootView.findViewById(id);
      if (btnDownloadAppl == null) {
        break missingId;
      }

      id = R.id.btn_download_decl;
      LinearLayout btnDownloadDecl = rootView.findViewById(id);
      if (btnDownloadDecl == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.btn_submit; if the root is not a
      // RelativeLayout this cast throws ClassCastException before files_content and the later ids
      // are checked.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.files_content;
      LinearLayout filesContent = rootView.findViewById(id);
      if (filesContent == null) {
        break missingId;
      }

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

      id = R.id.ic_download;
      ImageView icDownload = rootView.findViewById(id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.main_txt;
      TextView mainTxt = rootView.findViewById(id);
      if (mainTxt == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and content are the same object.
      return new ApplyMemberStep1Binding((RelativeLayout) rootView, addTxt, addTxt1, btnDownloadAppl,
          btnDownloadDecl, btnSubmit, content, filesContent, header, headerContainer, icBack,
          icDownload, icon, icon1, mainTxt, progressCircular);
    }
    // getResourceName gives the id's package:type/entry name, so the message shows the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
