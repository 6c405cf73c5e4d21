/*
 * Shows the signed-in user's profile screen. Name, phone, photo and default balance are read from
 * static caches, a horizontal picker shows the cached bank accounts, and rows open settings,
 * notifications, announcements, the QR screen, support chat and the terms and privacy pages.
 * onCreateView inflates the layout, then initViews binds every view, registers this fragment as
 * the one click listener, and fills data through setUserData and labels through setTexts. onResume
 * re-reads the badge counts from the hosting MainActivity and reloads the photo. Two boolean
 * flags, each cleared by a delayed handler after two seconds, drop repeated taps on the balance
 * menu and the QR row.
 */
package com.syderel.weelpay.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.BankAccountAdapterHeader;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.Responce;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    private TextView header;
    private TextView name, phone, amount, txt1, txt2, txt3, announcement, termstxt, policyTxt, and, dot,currency;
    private ImageView photo, icon1, icon2, icon3, scanQr, notification, dots;
    private RelativeLayout settings, terms, support, annaouncemnetContent;
    /**
     * Set on the tap that opens the currency dialog and cleared two seconds later, so taps in
     * between open no second dialog.
     */
    private boolean isClickedBalance;
    private DiscreteScrollView discreteScrollView;
    private TextView notificationCount;
    private BankAccountAdapterHeader bankAccountAdapterHeader;
    private ProgressBar progressBar;
    /**
     * Same two-second guard as isClickedBalance, applied to opening the QR screen.
     */
    private boolean isQrClicked;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.profile_fragment, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        header = view.findViewById(R.id.title);
        notification = view.findViewById(R.id.ic_notification);
        txt1 = view.findViewById(R.id.txt_5);
        txt2 = view.findViewById(R.id.txt);
        dot = view.findViewById(R.id.count_txt_announcement);
        notificationCount = view.findViewById(R.id.count_txt);
        txt3 = view.findViewById(R.id.txt_4);
        icon1 = view.findViewById(R.id.ic_settings);
        icon2 = view.findViewById(R.id.change_pass);
        icon3 = view.findViewById(R.id.ic_change_pass);
        name = view.findViewById(R.id.name_txt);
        policyTxt=view.findViewById(R.id.txt_policy);
        policyTxt.setOnClickListener(this);
        progressBar=view.findViewById(R.id.progress_circular);
        termstxt=view.findViewById(R.id.txt_terms);
        termstxt.setOnClickListener(this);
        dots=view.findViewById(R.id.dot_ic);
        dots.setOnClickListener(this);
        annaouncemnetContent =view.findViewById(R.id.announcement_content);
        annaouncemnetContent.setOnClickListener(this);
        announcement =view.findViewById(R.id.txt_6_ann);
        phone = view.findViewById(R.id.phone_txt);
        currency = view.findViewById(R.id.currency);
        amount = view.findViewById(R.id.amount_txt);
        photo = view.findViewById(R.id.profile_image);
        settings = view.findViewById(R.id.settings_content);
        support = view.findViewById(R.id.support_content);
        support.setOnClickListener(this);
        scanQr = view.findViewById(R.id.qr_scan);
        scanQr.setOnClickListener(this);
        and= view.findViewById(R.id.txt_and);
        notification.setOnClickListener(this);
        terms = view.findViewById(R.id.terms_content);
        terms.setOnClickListener(this);
        discreteScrollView = view.findViewById(R.id.picker_cards);
        // Items are scaled between 0.82 and 0.92 around their centre, so the card in focus is
        // drawn larger than its neighbours.
        discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
        .setMaxScale(0.92f)
        .setMinScale(0.82f)
        .setPivotX(Pivot.X.CENTER)
        .setPivotY(Pivot.Y.CENTER)
        .build());

        // 100/4 evaluates to 25 milliseconds per item transition.
        discreteScrollView.setItemTransitionTimeMillis(100/4);
        settings.setOnClickListener(this);
        // Must follow all the findViewById calls, because both methods write into the bound views;
        // setUserData also builds the bank adapter, so setTexts then finds it non-null and
        // refreshes it.
        setUserData();
        setTexts();

    }

    /**
     * Builds a new adapter from the cached bank list on each call; a tap on the adapter's header
     * item opens the add-bank screen.
     */
    public void setBankRecycler()
    {

        bankAccountAdapterHeader = new BankAccountAdapterHeader(BankCashe.getBankItems(),getActivity());
        bankAccountAdapterHeader.setOnBankItemHeaderClicked(this::openAddBankFragment);
        discreteScrollView.setAdapter(bankAccountAdapterHeader);
    }

    public void setNotificationCount(int count)
    {
        // Any positive count is shown as text, e.g. 3 shows "3"; zero or a negative count hides
        // the badge with GONE, so it takes no space.
        if (count>0){
            notificationCount.setVisibility(View.VISIBLE);
            notificationCount.setText(count+"");
        }
        else{
            notificationCount.setVisibility(View.GONE);
        }
    }

    public void setAnnouncementCount(int count)
    {
        // Same rule as setNotificationCount, applied to the announcement dot.
        if (count>0){
            dot.setVisibility(View.VISIBLE);
            dot.setText(count+"");
        }
        else {
            dot.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the symbol directly before the amount, with no space, unlike setUserData. If reading
     * the default balance throws, getBalances is started. On HTTP 200 it refreshes the cache and
     * writes the amount once more, without starting another fetch.
     */
    public void setBalanceData()
    {
            try {
                amount.setText(BalanceCashe.getDefault().getSymbol()+BalanceCashe.getDefault().getAmount());
            }catch (Exception e){
                getBalances();
                e.printStackTrace();
            }
    }

    public void setTexts()
    {
        // Labels are replaced only if at least one of the three language maps has entries;
        // otherwise the layout's own texts stay.
        if (!LanguageCashe.getTextMapKo().isEmpty()
                || !LanguageCashe.getTextMapEng().isEmpty()
                || !LanguageCashe.getTextMapEs().isEmpty())
        {
            announcement.setText(LanguageCashe.getText("announcement"));
            header.setText(LanguageCashe.getText("profile"));
            txt1.setText(LanguageCashe.getText("settings"));
            txt3.setText(LanguageCashe.getText("contact_support"));
            try {
                // The terms and privacy text is parsed as HTML and given LinkMovementMethod so
                // links inside it react to taps; a failure here is only logged and leaves the
                // labels above already set.
                and.setText(Html.fromHtml(LanguageCashe.getText("tos_and_pp")));
                and.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rebinds the bank cards after the labels change; skipped while no adapter exists yet.
        if (bankAccountAdapterHeader!=null) {
            bankAccountAdapterHeader.notifyDataSetChanged();
        }

    }

    public void getBalances()
    {
        // Builds the service from the shared Gson Retrofit instance and queues the call
        // asynchronously; the result arrives later in the callback below.
        IApiService iApiService= ApiManager.getGsonRetrofit().create(IApiService.class);
        iApiService.getBalances().enqueue(new Callback<Responce<List<BalanceData>>>() {
            @Override
            public void onResponse(Call<Responce<List<BalanceData>>> call, Response<Responce<List<BalanceData>>> response) {
                // Only status 200 updates the cache and the amount; any other code, and onFailure,
                // leave the shown amount unchanged.
                if (response.code()==200) {
                    // The cache is replaced before the amount is read back, so the default entry
                    // comes from this response.
                    BalanceCashe.setBalanceData(response.body().getData());
                    try {
                        amount.setText(BalanceCashe.getDefault().getSymbol()+BalanceCashe.getDefault().getAmount());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<List<BalanceData>>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Casting to MainActivity ties this fragment to that host; the counts are read from the
        // activity so the badges match its state each time the screen returns.
        setAnnouncementCount(((MainActivity)requireActivity()).getAnnouncementCount());
        setNotificationCount(((MainActivity)requireActivity()).getNotificationCount());
        // Unlike setUserData, this load keeps Glide's default disk cache; exceptions, such as from
        // a missing user, are only logged.
        try {
            if (UserCashe.getUserdata().getImageUrl() != null && !UserCashe.getUserdata().getImageUrl().isEmpty()) {
                Glide.with(getActivity().getBaseContext())
                        .load(UserCashe.getUserdata().getImageUrl())
                        .circleCrop()
                        .into(photo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setUserData() {
        // The bank adapter is rebuilt first, whether or not a user is cached.
        setBankRecycler();

        // With no cached user the name, phone and photo keep their layout values, but the amount
        // is still attempted below.
        if (UserCashe.getUserdata() != null) {
            name.setText(UserCashe.getUserdata().getUserName());
            phone.setText(UserCashe.getUserdata().getPhone());
            if (UserCashe.getUserdata().getImageUrl() != null && !UserCashe.getUserdata().getImageUrl().isEmpty()) {
                Glide.with(getActivity().getBaseContext())
                        .load(UserCashe.getUserdata().getImageUrl())
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(photo);
            }
        }
        try {
            // Symbol and amount are joined with one space here, e.g. symbol "$" and amount 10 give
            // "$ 10".
            amount.setText(BalanceCashe.getDefault().getSymbol()+" "+BalanceCashe.getDefault().getAmount());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setDotVisible() {
        dot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view, and the branch is picked by view id.
        if (v.getId() == R.id.settings_content) {
            openSettingsFragment();
        }else if (v.getId()==R.id.ic_notification){
            openNotificationFragment();
        }else if (v.getId()==R.id.announcement_content){
            // The announcement badge is hidden locally before the announcement screen opens.
            dot.setVisibility(View.GONE);
            openFragment(new AnnouncementFragment(),"announcement");
        }else if (v.getId()==R.id.qr_scan){
            openQrFragment();
        }else if (v.getId() == R.id.support_content) {
            Intent i = new Intent(getActivity(), ChatWindowActivity.class);
            // The chat group id depends on the app variant: "0" when AppSettings.isWeelPay is
            // true, otherwise "1".
            if (AppSettings.isWeelPay(requireActivity())){
                i.putExtra("KEY_GROUP_ID", "0");
            }else {
                i.putExtra("KEY_GROUP_ID", "1");
            }
            i.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            // The visitor name is added only when a user is cached.
            if (UserCashe.getUserdata() != null) {
                i.putExtra("KEY_VISITOR_NAME", UserCashe.getUserdata().getUserName());
            }
            startActivity(i);
        }else if (v.getId()==R.id.txt_terms){
            // Terms and privacy open in whichever app handles ACTION_VIEW for the link.
            Intent i= new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://wallet-app.example/en/Terms"));
            startActivity(i);
        } else if (v.getId()==R.id.txt_policy){
            Intent i= new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://wallet-app.example/Privacy%20Policy"));
            startActivity(i);
        }else if (v.getId()==R.id.dot_ic){
            // Only the first tap opens the currency dialog; taps while the flag is set do nothing
            // else.
            if (!isClickedBalance) {
                isClickedBalance=true;
                CurrencyDialog dialog=CurrencyDialog.newInstance();
                dialog.show(getActivity().getSupportFragmentManager(),"add_photo_dialog_fragment");
            }
            // A reset is posted for every tap, including ignored ones, and each clears the flag
            // when it fires.
            final Handler handler= new Handler();
            handler.postDelayed(() -> {
                isClickedBalance=false;
            },2000);
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void openSettingsFragment() {
        SettingsFragment fragment = new SettingsFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // add keeps this fragment beneath the new one, and the back-stack entry lets Back remove
        // it; commitAllowingStateLoss also commits after state has been saved, when the
        // transaction may be lost on restore.
        ft.add(R.id.content_frame, fragment).addToBackStack("settings");
        ft.commitAllowingStateLoss();
    }

    private void openAddBankFragment() {
        AddBankAccount fragment = new AddBankAccount();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Uses the same "settings" back-stack name as openSettingsFragment.
        ft.add(R.id.content_frame, fragment).addToBackStack("settings");
        ft.commitAllowingStateLoss();
    }

    private void openNotificationFragment()
    {
        ((MainActivity)requireActivity()).setNotificationCount(0);
        ((MainActivity)requireActivity()).setAnnouncementCount(0);
        ((MainActivity)getActivity()).openNotificationFragment();
    }

    private void openQrFragment() {
        // The screen is added only when the flag is clear; every call posts a reset that clears it
        // after two seconds.
        if (!isQrClicked) {
            isQrClicked=true;
            MyQrFragment fragment = new MyQrFragment();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_frame, fragment).addToBackStack("myqr");
            ft.commitAllowingStateLoss();
        }
        final Handler handler= new Handler();
        handler.postDelayed(() -> {
            isQrClicked=false;
        },2000);
    }

}
