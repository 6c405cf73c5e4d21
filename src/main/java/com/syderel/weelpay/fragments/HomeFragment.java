/*
 * Builds the home screen: it shows the user's name, avatar and default balance, lets the user pick
 * either the sell or the buy panel, builds up an amount from preset buttons, and opens the QR
 * scan, notification or currency screens. onCreateView inflates the layout and hands it to
 * initViews, which binds every view, makes this fragment their single click listener and then
 * fills in the balance and user data. onClick dispatches each tap by view id. The panel choice
 * lives in isSell and isBuy, and the running amount lives in currentAmount.
 */
package com.syderel.weelpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.R;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.Responce;
import com.bumptech.glide.Glide;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private ImageView qr;
    private ImageView notification;
    private ImageView imageView;
    private ImageView dots;

    private TextView name;
    private TextView txt1;
    private TextView amount;
    private RelativeLayout sellContent;
    private RelativeLayout buyContent;
    private TextView txt2;
    private EditText amountEdit;
    private TextView amount1;
    private TextView amount2;
    private TextView amount3;
    private TextView amount4;
    private Button search;


    /**
     * Running total for the preset amount buttons; it is reloaded from the edit field whenever
     * that field holds text.
     */
    private int currentAmount;

    /**
     * isSell and isBuy are never both true, because choosing one panel always clears the other.
     */
    private boolean isSell;
    private boolean isBuy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_fragment, container, false);

        initViews(view);
        return view;
    }


    private void initViews(View view) {
        qr = view.findViewById(R.id.qr_scan);
        qr.setOnClickListener(this);
        notification = view.findViewById(R.id.notification);
        notification.setOnClickListener(this);
        imageView = view.findViewById(R.id.profile_image);
        dots = view.findViewById(R.id.dot_ic);
        name = view.findViewById(R.id.user_name);
        txt1 = view.findViewById(R.id.txt_3);
        amount = view.findViewById(R.id.amount_txt);
        sellContent = view.findViewById(R.id.sell_content);
        buyContent = view.findViewById(R.id.buy_content);
        txt2 = view.findViewById(R.id.txt_1);
        amountEdit = view.findViewById(R.id.edit_txt1);
        amount1 = view.findViewById(R.id.amount_txt_1);
        amount2 = view.findViewById(R.id.amount_txt_2);
        amount3 = view.findViewById(R.id.amount_txt_3);
        amount4 = view.findViewById(R.id.amount_txt_4);
        amount1.setOnClickListener(this);
        amount2.setOnClickListener(this);
        amount3.setOnClickListener(this);
        amount4.setOnClickListener(this);
        search = view.findViewById(R.id.btn_search);
        search.setOnClickListener(this);

        sellContent.setOnClickListener(this);
        buyContent.setOnClickListener(this);
        dots.setOnClickListener(this);

        // The balance is set first and may start an asynchronous fetch; the user data is read
        // straight from UserCashe.
        setBalanceData();
        setUserData();
    }

    private void setUserData() {

        // With no cached user, the name and image keep whatever the layout defines.
        if (UserCashe.getUserdata() != null) {
            name.setText(UserCashe.getUserdata().getUserName());
            // Glide loads the image URL asynchronously and crops it to a circle inside imageView.
            Glide.with(getActivity().getBaseContext())
                    .load(UserCashe.getUserdata().getImageUrl())
                    .circleCrop()
                    .into(imageView);
        }

    }

    private void setBalanceData() {

        try {
            // Symbol and amount are joined with no space here, while setBalance puts a space
            // between them.
            amount.setText(BalanceCashe.getDefault().getSymbol() + BalanceCashe.getDefault().getAmount());
        } catch (Exception e) {
            // no cached balance yet, load it from the server
            getBalances();
            e.printStackTrace();
        }

    }

    public void getBalances() {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        Call<Responce<List<BalanceData>>> call = service.getBalances();

        // enqueue runs the request off the main thread and delivers the result to this callback
        // later.
        call.enqueue(new Callback<Responce<List<BalanceData>>>() {
            @Override
            public void onResponse(Call<Responce<List<BalanceData>>> call, Response<Responce<List<BalanceData>>> response) {

                // Only status 200 refreshes the cache and the text; any other status or a network
                // failure leaves the amount as it was.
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
        // Runs after a successful fetch, reading the default balance from the cache that was just
        // stored.
        amount.setText(BalanceCashe.getDefault().getSymbol() + " " + BalanceCashe.getDefault().getAmount());
    }


    private boolean isAvailableAmount() {
        // Integer.parseInt throws NumberFormatException if the field is empty or not a whole
        // number within int range.
        return BalanceCashe.getDefault().getAmount() >= Integer.parseInt(amountEdit.getText().toString());
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.btn_search) {

        } else if (id == R.id.sell_content) {
            // Choosing sell always resets buy to its plain background, then toggles sell. For
            // example, a second tap on sell while it is selected leaves both panels plain.
            isBuy = false;
            buyContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg));
            if (!isSell) {
                isSell = true;
                sellContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg_frame));
            } else {
                isSell = false;
                sellContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg));
            }
        } else if (id == R.id.buy_content) {
            isSell = false;
            sellContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg));
            if (!isBuy) {
                isBuy = true;
                buyContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg_frame));
            } else {
                isBuy = false;
                buyContent.setBackground(getResources().getDrawable(R.drawable.home_item_bg));
            }

        } else if (id == R.id.qr_scan) {
            openQrFragment();
        } else if (id == R.id.notification) {
            openNotificationFragment();
        } else if (id == R.id.amount_txt_1) {

            // Each preset adds to the current value. For example, a field showing 2500 becomes
            // 12500 after amount_txt_2 is tapped.
            setBackgroundColor(amount1);
            setAmount(1000);
        } else if (id == R.id.amount_txt_2) {

            setBackgroundColor(amount2);
            setAmount(10000);
        } else if (id == R.id.amount_txt_3) {
            setBackgroundColor(amount3);
            setAmount(100000);
        } else if (id == R.id.amount_txt_4) {
            setBackgroundColor(amount4);
            setAmount(500000);
        } else if (id == R.id.dot_ic) {

            // The dialog is shown through the activity's fragment manager, so it is attached to
            // the activity rather than to this fragment.
            CurrencyDialog.newInstance().show(getActivity().getSupportFragmentManager(),
                    "add_photo_dialog_fragment");
        }
    }

    private void setBackgroundColor(TextView view) {
        // Installs a touch listener on the tapped button, so the pressed look appears from its
        // next touch on: blue with white text while pressed, grey with the main text color after
        // release.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    view.setBackgroundResource(R.drawable.bg_main_blue);
                    view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
                    break;
                }
                case MotionEvent.ACTION_UP: {

                    view.setBackgroundResource(R.drawable.bg_main_grey);
                    view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.main_text_color));
                    break;
                }


            }
            // Returning false leaves the event unconsumed, so the view's own click handling, and
            // with it onClick, still runs.
            return false;
        });
    }


    private void setAmount(int amount) {

        try {
            // If the field is empty, the previous currentAmount is used. For example, starting
            // from 0 and tapping 1000 gives "1000".
            if (!amountEdit.getText().toString().isEmpty()) {
                currentAmount = Integer.parseInt(amountEdit.getText().toString());
            }
            currentAmount = currentAmount + amount;
            amountEdit.setText(String.valueOf(currentAmount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openNotificationFragment() {
        // AppSettings.isWeelPay decides which notification screen opens; each one goes on its own
        // back stack entry.
        if (AppSettings.isWeelPay(getActivity())) {
            NotificationFragment notificationFragment = new NotificationFragment();

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // add keeps this fragment underneath, so pressing back pops the notification screen
            // and shows home again.
            transaction.add(R.id.content_frame, notificationFragment)
                    .addToBackStack("notification");
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, but the transaction can then be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        } else {
            NewNotificationFragment notificationFragment = new NewNotificationFragment();

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, notificationFragment)
                    .addToBackStack("new_notification");
            transaction.commitAllowingStateLoss();
        }
    }

    private void openQrFragment() {
        // Uses the same add-and-back-stack pattern as the notification screens, under the tag
        // "qr".
        QrScanFragment fragment = new QrScanFragment();

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, fragment)
                .addToBackStack("qr");
        transaction.commitAllowingStateLoss();
    }

    private void openSearchFragment() {
        // Opens the search screen over content_frame under the back stack tag "search", using the
        // same pattern.
        SearchFragment fragment = new SearchFragment();

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, fragment)
                .addToBackStack("search");
        transaction.commitAllowingStateLoss();
    }


}
