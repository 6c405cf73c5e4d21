/*
 * Gives typed access to the views of the add-bank-account layout, so callers use fields instead of
 * repeated lookups. Callers either call inflate, which builds the layout and passes its root to
 * bind, or call bind directly on a root they inflated themselves. bind resolves each required id
 * in a fixed order and wraps the two country-specific sections in their own binding objects. It
 * then builds the instance through the private constructor, or throws a NullPointerException
 * naming the first id it could not find. An instance holds nothing but final view references set
 * once at construction.
 */
package com.syderel.weelpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syderel.weelpay.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind creates instances, because the constructor is private, so every field is non-null
 * whenever an instance exists.
 */
public final class AddBankAccountBinding implements ViewBinding {
    /**
     * Root of the inflated layout, which bind requires to be a LinearLayout; getRoot returns it,
     * and the content field refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText aba;

    @NonNull
    public final RelativeLayout abaContent;

    @NonNull
    public final TextInputLayout abaTxt;

    @NonNull
    public final TextInputLayout account;

    @NonNull
    public final EditText accountName;

    @NonNull
    public final RelativeLayout accountNameContent;

    /**
     * Holds the binding returned by ArgentinaBankSpecificItemsBinding.bind for the view with id
     * argentinaContent, not that view itself.
     */
    @NonNull
    public final ArgentinaBankSpecificItemsBinding argentinaContent;

    /**
     * Like argentinaContent, this is the result of AustraliaBankSpecificItemsBinding.bind on the
     * view with id australiaContent.
     */
    @NonNull
    public final AustraliaBankSpecificItemsBinding australiaContent;

    @NonNull
    public final TextInputLayout bank;

    @NonNull
    public final RelativeLayout bankNameContent;

    @NonNull
    public final EditText bankNumber;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final RelativeLayout checkContent;

    @NonNull
    public final TextView checkTxt;

    /**
     * Not found by id: bind assigns the root itself here, so content, rootView and getRoot() are
     * one object.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final Spinner countrySpiner;

    @NonNull
    public final Spinner currencySpiner;

    @NonNull
    public final RelativeLayout headerTitle;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView icDelete;

    @NonNull
    public final EditText name;

    @NonNull
    public final RelativeLayout nameContent;

    @NonNull
    public final TextView pinHeader;

    /**
     * Typed as ProgressBar here, while the add-currency dialog binds its own progress_circular as
     * a RelativeLayout.
     */
    @NonNull
    public final ProgressBar progressCircular;

    /**
     * Stores each argument unchanged; bind is the only caller and passes the views in field order,
     * with the root passed twice, as rootView and as content.
     */
    private AddBankAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText aba,
            @NonNull RelativeLayout abaContent, @NonNull TextInputLayout abaTxt,
            @NonNull TextInputLayout account, @NonNull EditText accountName,
            @NonNull RelativeLayout accountNameContent,
            @NonNull ArgentinaBankSpecificItemsBinding argentinaContent,
            @NonNull AustraliaBankSpecificItemsBinding australiaContent,
            @NonNull TextInputLayout bank, @NonNull RelativeLayout bankNameContent,
            @NonNull EditText bankNumber, @NonNull Button btnAdd, @NonNull CheckBox check,
            @NonNull RelativeLayout checkContent, @NonNull TextView checkTxt,
            @NonNull LinearLayout content, @NonNull Spinner countrySpiner,
            @NonNull Spinner currencySpiner, @NonNull RelativeLayout headerTitle,
            @NonNull ImageView icBack, @NonNull ImageView icDelete, @NonNull EditText name,
            @NonNull RelativeLayout nameContent, @NonNull TextView pinHeader,
            @NonNull ProgressBar progressCircular) {
        this.rootView = rootView;
        this.aba = aba;
        this.abaContent = abaContent;
        this.abaTxt = abaTxt;
        this.account = account;
        this.accountName = accountName;
        this.accountNameContent = accountNameContent;
        this.argentinaContent = argentinaContent;
        this.australiaContent = australiaContent;
        this.bank = bank;
        this.bankNameContent = bankNameContent;
        this.bankNumber = bankNumber;
        this.btnAdd = btnAdd;
        this.check = check;
        this.checkContent = checkContent;
        this.checkTxt = checkTxt;
        this.content = content;
        this.countrySpiner = countrySpiner;
        this.currencySpiner = currencySpiner;
        this.headerTitle = headerTitle;
        this.icBack = icBack;
        this.icDelete = icDelete;
        this.name = name;
        this.nameContent = nameContent;
        this.pinHeader = pinHeader;
        this.progressCircular = progressCircular;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was given to bind, already cast to LinearLayout, so callers need
        // no cast of their own.
        return rootView;
    }

    @NonNull
    public static AddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot resolve the root's layout attributes against a
        // container, and the caller must add the returned root to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than the parent, while a non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.add_bank_account, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null when attachToParent
        // is true, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only downward from root, so it behaves the same whether or not root was
        // just added to parent.
        return bind(root);
    }

    @NonNull
    public static AddBankAccountBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id still in "id".
        int id;
        // A labeled block lets every failed lookup share the single throw that follows it; falling
        // off the end of the block is impossible, because it ends in a return.
        missingId: {
            // findViewById searches rootView and its descendants; if the id belongs to a view of
            // another class, the assignment throws ClassCastException instead of taking the null
            // path.
            id = R.id.aba;
            EditText aba = rootView.findViewById(id);
            if (aba == null) {
                break missingId;
            }

            id = R.id.aba_content;
            RelativeLayout abaContent = rootView.findViewById(id);
            if (abaContent == null) {
                break missingId;
            }

            id = R.id.aba_txt;
            TextInputLayout abaTxt = rootView.findViewById(id);
            if (abaTxt == null) {
                break missingId;
            }

            id = R.id.account;
            TextInputLayout account = rootView.findViewById(id);
            if (account == null) {
                break missingId;
            }

            id = R.id.account_name;
            EditText accountName = rootView.findViewById(id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.account_name_content;
            RelativeLayout accountNameContent = rootView.findViewById(id);
            if (accountNameContent == null) {
                break missingId;
            }

            id = R.id.argentinaContent;
            // Looked up as a plain View because it only serves as the root handed to the nested
            // binding's bind.
            View argentinaContent = rootView.findViewById(id);
            if (argentinaContent == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it never receives null.
            ArgentinaBankSpecificItemsBinding binding_argentinaContent = ArgentinaBankSpecificItemsBinding.bind(argentinaContent);

            id = R.id.australiaContent;
            View australiaContent = rootView.findViewById(id);
            if (australiaContent == null) {
                break missingId;
            }
            AustraliaBankSpecificItemsBinding binding_australiaContent = AustraliaBankSpecificItemsBinding.bind(australiaContent);

            id = R.id.bank;
            TextInputLayout bank = rootView.findViewById(id);
            if (bank == null) {
                break missingId;
            }

            id = R.id.bank_name_content;
            RelativeLayout bankNameContent = rootView.findViewById(id);
            if (bankNameContent == null) {
                break missingId;
            }

            id = R.id.bank_number;
            EditText bankNumber = rootView.findViewById(id);
            if (bankNumber == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so if both aba and btn_add are absent the exception
            // names aba, and btn_add is reported only once aba exists.
            id = R.id.btn_add;
            Button btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.check;
            CheckBox check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.check_content;
            RelativeLayout checkContent = rootView.findViewById(id);
            if (checkContent == null) {
                break missingId;
            }

            id = R.id.check_txt;
            TextView checkTxt = rootView.findViewById(id);
            if (checkTxt == null) {
                break missingId;
            }

            // No lookup or null check is needed because content is the root itself; the cast
            // throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.country_spiner;
            Spinner countrySpiner = rootView.findViewById(id);
            if (countrySpiner == null) {
                break missingId;
            }

            id = R.id.currency_spiner;
            Spinner currencySpiner = rootView.findViewById(id);
            if (currencySpiner == null) {
                break missingId;
            }

            id = R.id.header_title;
            RelativeLayout headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView icBack = rootView.findViewById(id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.ic_delete;
            ImageView icDelete = rootView.findViewById(id);
            if (icDelete == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_content;
            RelativeLayout nameContent = rootView.findViewById(id);
            if (nameContent == null) {
                break missingId;
            }

            id = R.id.pin_header;
            TextView pinHeader = rootView.findViewById(id);
            if (pinHeader == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            ProgressBar progressCircular = rootView.findViewById(id);
            if (progressCircular == null) {
                break missingId;
            }

            // Reached only when all 24 id lookups found a view; the root is cast again for the
            // rootView field.
            return new AddBankAccountBinding((LinearLayout) rootView, aba, abaContent, abaTxt,
                    account, accountName, accountNameContent, binding_argentinaContent,
                    binding_australiaContent, bank, bankNameContent, bankNumber, btnAdd, check,
                    checkContent, checkTxt, content, countrySpiner, currencySpiner, headerTitle,
                    icBack, icDelete, name, nameContent, pinHeader, progressCircular);
        }
        // The id always comes from R, so the name resolves, e.g. "Missing required view with ID:
        // com.syderel.weelpay:id/aba" when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id holds the lookup that failed; the error surfaces as
        // a NullPointerException even though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
