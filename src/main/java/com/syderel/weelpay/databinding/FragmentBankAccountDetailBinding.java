/*
 * Holds typed references to the eleven child views of fragment_bank_account_detail: three EditText
 * fields, three Material TextInputLayout containers, a Button, a TextView, an ImageView, a
 * RelativeLayout and a ProgressBar. The inflate overloads build the tree and hand it to bind,
 * which looks up every child by id in a fixed order and returns a binding only when all are
 * present. A missing child stops the lookups and raises a NullPointerException carrying that
 * child's resource name.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBankAccountDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The EditText fields and the TextInputLayout fields are found by separate ids; bind does not
   * check that any EditText sits inside a particular TextInputLayout.
   */
  @NonNull
  public final EditText bankAccountNumber;

  @NonNull
  public final EditText bankHolderName;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView icBack;

  /**
   * TextInputLayout comes from the Material Components library, so the layout must use that class
   * under these ids for the assignments in bind to succeed.
   */
  @NonNull
  public final TextInputLayout inplBankAccountNumber;

  @NonNull
  public final TextInputLayout inplBankHolderName;

  @NonNull
  public final TextInputLayout inplBankName;

  @NonNull
  public final ProgressBar progressCircular;

  private FragmentBankAccountDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bankAccountNumber, @NonNull EditText bankHolderName,
      @NonNull EditText bankName, @NonNull Button btnSend, @NonNull TextView header,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView icBack,
      @NonNull TextInputLayout inplBankAccountNumber, @NonNull TextInputLayout inplBankHolderName,
      @NonNull TextInputLayout inplBankName, @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.bankAccountNumber = bankAccountNumber;
    this.bankHolderName = bankHolderName;
    this.bankName = bankName;
    this.btnSend = btnSend;
    this.header = header;
    this.headerContainer = headerContainer;
    this.icBack = icBack;
    this.inplBankAccountNumber = inplBankAccountNumber;
    this.inplBankHolderName = inplBankHolderName;
    this.inplBankName = inplBankName;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; the flag below then decides
    // whether addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankAccountDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow constructor order and set id before each call; if every view up to ic_back
    // resolves but inpl_bank_account_number is absent, id names it and the last three lookups are
    // skipped.
    missingId: {
      id = R.id.bank_account_number;
      EditText bankAccountNumber = rootView.findViewById(id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.bank_holder_name;
      EditText bankHolderName = rootView.findViewById(id);
      if (bankHolderName == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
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

      id = R.id.inpl_bank_account_number;
      TextInputLayout inplBankAccountNumber = rootView.findViewById(id);
      if (inplBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.inpl_bank_holder_name;
      TextInputLayout inplBankHolderName = rootView.findViewById(id);
      if (inplBankHolderName == null) {
        break missingId;
      }

      id = R.id.inpl_bank_name;
      TextInputLayout inplBankName = rootView.findViewById(id);
      if (inplBankName == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      // Reached only when all eleven children resolved; the root cast requires a RelativeLayout.
      return new FragmentBankAccountDetailBinding((RelativeLayout) rootView, bankAccountNumber,
          bankHolderName, bankName, btnSend, header, headerContainer, icBack, inplBankAccountNumber,
          inplBankHolderName, inplBankName, progressCircular);
    }
    // Only a break reaches here, so id always holds the id whose lookup returned null when
    // getResourceName reads it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
