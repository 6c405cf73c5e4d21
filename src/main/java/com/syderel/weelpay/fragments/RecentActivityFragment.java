/*
 * Home screen that shows the cached balance, the latest 20 activity entries from the server and a
 * notification badge, with shortcuts to buy, sell, scan, transfer and store screens. initViews
 * finds the views, shows the balance, starts the first activity load and sets up pull-to-refresh.
 * Refresh and onResume reload the activity list, and getBalances refreshes BalanceCashe and then
 * redraws the amount. The adapter field is replaced by each non-empty response and read by
 * updateItem, getPosition and setTexts. Each shortcut adds a fragment to content_frame with a
 * back-stack entry, and the sell and buy shortcuts first check BankCashe to pick the screen.
 */
package com.syderel.weelpay.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderel.weelpay.MainActivity;
import com.syderel.weelpay.R;
import com.syderel.weelpay.adapters.RecentActivityAdapter;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.GetListrequest;
import com.syderel.weelpay.models.RecentActivityResponce;
import com.syderel.weelpay.models.Responce;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick handles every clickable view registered in initViews, dispatching on view id.
 */
public class RecentActivityFragment extends BaseFragment implements View.OnClickListener {

    private ImageView notification;
    private ImageView dotsImg;
    private ImageView emptyImg;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe;
    private TextView notificationCount;
    private ProgressBar progressBar;
    private RecentActivityAdapter adapter;
    /**
     * Set by the refresh listener and cleared when the activity request finishes or fails, so the
     * progress bar stays hidden while the swipe layout's own spinner is showing.
     */
    private boolean isSwipe;
    private TextView amount;
    /**
     * Debounce flag so repeated taps on the dots icon within about two seconds open only one
     * currency dialog.
     */
    private boolean isClickedBalance;
    private TextView recentTxt;
    private TextView sellTxt;
    private TextView buytxt;
    private TextView scanTxt;
    private TextView imidiateTxt;
    private ImageView storeIc;
    private TextView seeAll;
    private LinearLayout buy;
    private LinearLayout sell;
    private LinearLayout scan;
    private RelativeLayout emptyCont;
    private LinearLayout immidiate;
    private TextView txt1;
    private TextView emptytxt;

    public RecentActivityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.recent_activity_fragment, container, false);
        // initViews also starts the balance display and the network load, so those run as soon as
        // the view is inflated.
        initViews(inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setIsRecentChange(this::getRecentActivity);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initViews(View view) {
        notification = view.findViewById(R.id.notification);
        dotsImg = view.findViewById(R.id.dots);
        emptyImg = view.findViewById(R.id.empty_image);
        swipe = view.findViewById(R.id.swipe_main);
        txt1 = view.findViewById(R.id.txt_1);
        notificationCount = view.findViewById(R.id.count_txt);
        amount = view.findViewById(R.id.txt_amount);
        storeIc = view.findViewById(R.id.ic_store);
        storeIc.setOnClickListener(this);
        buytxt = view.findViewById(R.id.txt_buy);
        seeAll = view.findViewById(R.id.txt_see_all);
        seeAll.setOnClickListener(this);
        sellTxt = view.findViewById(R.id.txt_sell);
        recentTxt = view.findViewById(R.id.txt_2);
        scanTxt = view.findViewById(R.id.txt_scan);
        imidiateTxt = view.findViewById(R.id.txt_immi);
        emptytxt = view.findViewById(R.id.empty_txt);
        recyclerView = view.findViewById(R.id.recent_activity_recycler);
        buy = view.findViewById(R.id.buy_content);
        sell = view.findViewById(R.id.sell_content);
        scan = view.findViewById(R.id.scan_content);
        emptyCont = view.findViewById(R.id.empty_content);
        immidiate = view.findViewById(R.id.immi_content);
        notification.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progress_circular);
        dotsImg.setOnClickListener(this);
        buy.setOnClickListener(this);
        sell.setOnClickListener(this);
        scan.setOnClickListener(this);
        immidiate.setOnClickListener(this);
        // Shows the cached balance without animation; if reading the cache throws, setBalanceData
        // falls back to a server request.
        setBalanceData(false);
        getRecentActivity();
        // false because no adapter may exist yet, so there are no rows to redraw.
        setTexts(false);
        setSwipe();
    }

    private void setSwipe() {
        swipe.setColorSchemeResources(R.color.teal_700);
        // isSwipe is set before getRecentActivity so that call keeps the progress bar hidden;
        // getBalances(true) stops the swipe spinner in both of its callbacks and animates the new
        // amount.
        swipe.setOnRefreshListener(() -> {
            isSwipe = true;
            getBalances(true);
            getRecentActivity();
        });

    }

    public void setBalanceData(boolean isAnimate) {
        try {
            // Any exception while reading the cache reaches the outer catch, which asks the server
            // for balances instead.
            String balance = String.valueOf(BalanceCashe.getDefault().getAmount());
            // Falls back to the raw amount when it can't be grouped as a whole number
            String formattedString = balance;
            try {
                // Works only for whole numbers: "1234567" becomes "1,234,567" (separator from the
                // default locale), while "12.5" throws and is shown unchanged.
                long parsedLong = Long.parseLong(balance);
                formattedString = String.format("%,d", parsedLong);
            } catch (Exception ignore) {
            }
            // The symbol is prefixed with no space, e.g. a symbol "$" and "1,234,567" gives
            // "$1,234,567".
            amount.setText(BalanceCashe.getDefault().getSymbol() + formattedString);
            if (isAnimate) {
                animate(amount);
            }
        } catch (Exception e) {
            getBalances(false);
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setNotificationCount(int count) {
        // Zero or a negative count hides the badge instead of showing "0".
        if (count > 0) {
            notificationCount.setVisibility(View.VISIBLE);
            notificationCount.setText(count + "");
        } else {
            notificationCount.setVisibility(View.GONE);
        }
    }

    private void animate(View view) {
        // Grows the view from zero to full size on both axes, pivoting at 20% of its own width and
        // height; the overshoot interpolator briefly passes full size before settling, over 1000
        // ms.
        ScaleAnimation fade_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        fade_in.setDuration(1000);     // animation duration in milliseconds
        fade_in.setInterpolator(new OvershootInterpolator());
        view.startAnimation(fade_in);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge count is owned by MainActivity and re-read on each resume.
        setNotificationCount(((MainActivity) requireActivity()).getNotificationCount());
        try {
            AppSettings.hideSoftKeyboard(getActivity());
            // If hiding the keyboard throws, the reload on this line is skipped for that resume.
            getRecentActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getRecentActivity() {
        IApiService iApiServiceGson = ApiManager.getGsonRetrofit().create(IApiService.class);
        GetListrequest ph = new GetListrequest();

        // Always asks for the first page of 20 entries of type 0; there is no paging beyond that.
        ph.setPageNumber(1);
        ph.setPageSize(20);
        ph.setType(0);
        // The spinner is shown only when nothing is on screen yet; during a pull-to-refresh it is
        // hidden again because the swipe layout shows its own spinner.
        if ((adapter == null) || adapter.getItems().isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (isSwipe) {
            progressBar.setVisibility(View.GONE);
        }
        iApiServiceGson.getActivity(ph).enqueue(new Callback<Responce<RecentActivityResponce>>() {
            @Override
            public void onResponse(@NonNull Call<Responce<RecentActivityResponce>> call, Response<Responce<RecentActivityResponce>> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // A successful, non-empty response builds a fresh adapter and reattaches a
                    // vertical layout manager; a null data object throws here and is caught below,
                    // leaving the screen as it was apart from the hidden spinner.
                    if ((response.body() != null) && response.body().isSuccess() && !response.body().getData().getItems().isEmpty()) {
                        emptyCont.setVisibility(View.GONE);
                        adapter = new RecentActivityAdapter(response.body().getData().getItems(), requireActivity(), false);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // On an empty or unsuccessful response the previous rows stay: e.g. with 5
                        // rows already shown and an empty reply, the adapter is kept and the empty
                        // view is hidden; the empty view shows only when there is no adapter or it
                        // has no rows.
                        emptyCont.setVisibility(View.VISIBLE);
                        if (adapter != null) {
                            if (!adapter.getItems().isEmpty()) {
                                emptyCont.setVisibility(View.GONE);
                            } else {
                                emptyCont.setVisibility(View.VISIBLE);
                            }
                        } else {
                            emptyCont.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared after either outcome, here and in onFailure, so the next non-swipe load
                // can show the progress bar again.
                isSwipe = false;

            }

            @Override
            public void onFailure(@NonNull Call<Responce<RecentActivityResponce>> call, @NonNull Throwable t) {
                // A failed request leaves the current list and empty view untouched.
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
                isSwipe = false;
            }
        });
    }

    public void getBalances(boolean isAnimate) {
        IApiService iApiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        iApiService.getBalances().enqueue(new Callback<Responce<List<BalanceData>>>() {
            @Override
            public void onResponse(@NonNull Call<Responce<List<BalanceData>>> call, @NonNull Response<Responce<List<BalanceData>>> response) {
                // Stops the swipe spinner whatever the outcome, since this call ends a
                // pull-to-refresh.
                swipe.setRefreshing(false);
                // Only an HTTP 200 updates the cache; other codes keep the old balance on screen.
                if (response.code() == 200) {
                    BalanceCashe.setBalanceData(response.body().getData());
                    // isAnimate passes through, so a manual refresh animates the new amount while
                    // the fallback from setBalanceData(false) does not.
                    setBalanceData(isAnimate);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Responce<List<BalanceData>>> call, @NonNull Throwable t) {
                swipe.setRefreshing(false);
            }
        });
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.notification) {
            openNotificationFragment();
        } else if (id == R.id.txt_see_all) {
            try {
                ((MainActivity) requireActivity()).onSeeAllClick();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.dots) {
            // Example: a tap at 0 ms opens the dialog, a tap at 500 ms is ignored, the first
            // posted reset clears the flag at 2000 ms, so a tap at 2100 ms opens it again; each
            // tap posts its own reset.
            if (!isClickedBalance) {
                isClickedBalance = true;
                CurrencyDialog dialogFragment = CurrencyDialog.newInstance();
                dialogFragment.show(getActivity().getSupportFragmentManager(), "add_photo_dialog_fragment");
            }
            new Handler().postDelayed(() -> isClickedBalance = false, 2000);
        } else if (id == R.id.buy_content) {
            // Buy passes false and sell passes true; openSellButFragment chooses the screen from
            // BankCashe.
            openSellButFragment(false);
        } else if (id == R.id.sell_content) {
            openSellButFragment(true);
        } else if (id == R.id.scan_content) {
            openQrFragment();
        } else if (id == R.id.ic_store) {
            openFragment(new StoreFragment(), "store");
        } else if (id == R.id.immi_content) {
            openImmmidiateFragment();
        }
    }

    /**
     * Does nothing until a non-empty response has created an adapter; the position usually comes
     * from getPosition.
     */
    public void updateItem(int position, String status) {
        if (adapter != null) {
            adapter.updateItem(position, status);
        }
    }

    /**
     * The row showing this transaction, or -1 (which updateItem ignores) when the list lacks it.
     */
    public int getPosition(int transactionId) {
        // Linear scan that returns the first row with a matching transaction id; with no adapter
        // the loop does not run and -1 is returned.
        for (int i = 0; adapter != null && i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).getTransactionId() == transactionId) {
                return i;
            }
        }
        return -1;
    }


    public void setTexts(boolean isAdapterChanged) {
        // Translations are applied only when at least one of the three language maps has entries;
        // otherwise the layout's own texts stay.
        if (!LanguageCashe.getTextMapKo().isEmpty() ||
                !LanguageCashe.getTextMapEng().isEmpty() ||
                !LanguageCashe.getTextMapEs().isEmpty()) {

            txt1.setText(LanguageCashe.getText("available_balance"));
            sellTxt.setText(LanguageCashe.getText("sell"));
            buytxt.setText(LanguageCashe.getText("buy"));
            scanTxt.setText(LanguageCashe.getText("scan"));
            imidiateTxt.setText(LanguageCashe.getText("transfer"));
            recentTxt.setText(LanguageCashe.getText("latest_transaction"));
            emptytxt.setText(LanguageCashe.getText("no_data"));
            seeAll.setText(LanguageCashe.getText("see_more"));

        }
        // Passing true redraws the existing rows, e.g. after a language change; it is ignored
        // before any adapter exists.
        if (isAdapterChanged && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void openNotificationFragment() {
        ((MainActivity) requireActivity()).setNotificationCount(0);
        try {
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RecentActivityFragment) {
                    ((RecentActivityFragment) fragment).setNotificationCount(0);
                }
                if (fragment instanceof ProfileFragment) {
                    ((ProfileFragment) fragment).setNotificationCount(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((MainActivity) getActivity()).openNotificationFragment();
    }

    private void openSellButFragment(boolean isSell) {
        // Buy path: with no bank items the account screen opens first; its callback later pops it
        // with a back press and pushes the buy screen. With any bank item, the buy screen opens
        // directly.
        if (!isSell) {
            if (BankCashe.getBankItems().isEmpty()) {
                AccountFragment profileFragment = new AccountFragment();
                FragmentManager beginTransaction = getActivity().getSupportFragmentManager();
                // The callback is registered before the account screen is committed, so it is in
                // place when that screen calls it.
                profileFragment.setIsHolderCreated(() -> {
                    requireActivity().onBackPressed();
                    SellBuyFragment sellBuyFragment = new SellBuyFragment();
                    sellBuyFragment.setSell(isSell);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Uses add rather than replace, so this fragment stays underneath;
                    // commitAllowingStateLoss commits even after state is saved, at the risk of
                    // the change being lost on restore.
                    fragmentTransaction.add(R.id.content_frame, sellBuyFragment).addToBackStack("sell");
                    fragmentTransaction.commitAllowingStateLoss();

                });
                FragmentTransaction fragmentTransaction = beginTransaction.beginTransaction();
                fragmentTransaction.add(R.id.content_frame, profileFragment).addToBackStack("account");
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                SellBuyFragment sellBuyFragment = new SellBuyFragment();
                sellBuyFragment.setSell(isSell);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.content_frame, sellBuyFragment).addToBackStack("sell");
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            // Sell needs at least one bank item, unless the only item has no currency code.
            // Example: two items, even if one lacks a currency, open the sell screen; one item
            // with a null currency goes to the bank form.
            if (!BankCashe.getBankItems().isEmpty() && !(BankCashe.getBankItems().size() == 1 && (BankCashe.getBankItems().get(0).getCurrencyCode() == null))) {
                SellBuyFragment sellBuyFragment = new SellBuyFragment();
                sellBuyFragment.setSell(isSell);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.content_frame, sellBuyFragment).addToBackStack("sell");
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                AddBankAccount bankAccount = new AddBankAccount();
                // A size of 1 here means the lone item has no currency code, so the form opens in
                // edit mode pre-filled with it; with no items the form opens blank.
                if (BankCashe.getBankItems().size() == 1) {
                    bankAccount.setData(BankCashe.getBankItems().get(0));
                    bankAccount.setEdit(true);
                }
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.content_frame, bankAccount).addToBackStack("bank");
                transaction.commitAllowingStateLoss();
            }
        }

    }

    private void openQrFragment() {
        QrScanFragment qrScanFragment = new QrScanFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Same add-and-back-stack pattern as the sell screens, under the tag "qr".
        ft.add(R.id.content_frame, qrScanFragment).addToBackStack("qr");
        ft.commitAllowingStateLoss();
    }

    private void openImmmidiateFragment() {
        ImadeiateFragment immadeiateFragment = new ImadeiateFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Same pattern again, under the back-stack tag "immi".
        ft.add(R.id.content_frame, immadeiateFragment).addToBackStack("immi");
        ft.commitAllowingStateLoss();
    }


}
