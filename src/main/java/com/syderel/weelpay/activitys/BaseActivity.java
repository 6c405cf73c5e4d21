/*
 * Shared Android base activity that gives its subclasses window styling, toasts, dialogs, fragment
 * navigation and a set of Retrofit loaders that fill static caches. Each loader builds an
 * IApiService from ApiManager and enqueues one call. On a 200 reply with a body and data, it
 * writes the payload into a static cache class, and some loaders then walk the attached fragments
 * so the matching ones redraw. getDataFromServer starts eleven of these requests at once, so their
 * callbacks can arrive in any order. Tokens, expiries and the key live in the SharedPreferences
 * file named by R.string.pref, while the chosen language is read from R.string.pref2.
 */
package com.syderel.weelpay.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.R;
import com.syderel.weelpay.fragments.AddBankAccount;
import com.syderel.weelpay.fragments.ApplyMemberStoreStep1;
import com.syderel.weelpay.fragments.ApplyMemberStoreStep2;
import com.syderel.weelpay.fragments.BankAccountDetailFragment;
import com.syderel.weelpay.fragments.BuyDoneFragment;
import com.syderel.weelpay.fragments.CreateOfferFragment;
import com.syderel.weelpay.fragments.ExpireFragment;
import com.syderel.weelpay.fragments.FeaturesFragment;
import com.syderel.weelpay.fragments.HolaPendingTransactionFragment;
import com.syderel.weelpay.fragments.ImadeiateFragment;
import com.syderel.weelpay.fragments.LatestTransactionFragment;
import com.syderel.weelpay.fragments.ManageOffersFragment;
import com.syderel.weelpay.fragments.MatchesForYouFragment;
import com.syderel.weelpay.fragments.NewNotificationFragment;
import com.syderel.weelpay.fragments.NotificationFragment;
import com.syderel.weelpay.fragments.OfferFragment;
import com.syderel.weelpay.fragments.PendingFlowTransactionFragment;
import com.syderel.weelpay.fragments.ProfileFragment;
import com.syderel.weelpay.fragments.QrScanFragment;
import com.syderel.weelpay.fragments.RecentActivityFragment;
import com.syderel.weelpay.fragments.SearchFragment;
import com.syderel.weelpay.fragments.SearchResultEmptyFragment;
import com.syderel.weelpay.fragments.SellBuyFragment;
import com.syderel.weelpay.fragments.SettingsFragment;
import com.syderel.weelpay.fragments.StatusInfoFragment;
import com.syderel.weelpay.fragments.UserBuyFlowFragment;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.CurrencyCashe;
import com.syderel.weelpay.helpers.HolderCashe;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StatusCashe;
import com.syderel.weelpay.helpers.StoreTypeCashes;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.BankAddRespoce;
import com.syderel.weelpay.models.BankItems;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.FilterItem;
import com.syderel.weelpay.models.FirebaseRequest;
import com.syderel.weelpay.models.GenerateResponce;
import com.syderel.weelpay.models.GetHolderResponce;
import com.syderel.weelpay.models.LanguageRequest;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.LoginResponce;
import com.syderel.weelpay.models.RefreshTokenRequest;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SellApplyRespoce;
import com.syderel.weelpay.models.StatusData;
import com.syderel.weelpay.models.StoreStatusData;
import com.syderel.weelpay.models.StoreTypeItem;
import com.syderel.weelpay.models.SuccessAddresponce;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses inherit every loader here. Because the callbacks look up fragments through
 * getSupportFragmentManager, a reply only updates screens hosted by the activity that started the
 * request.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * MixpanelAPI client, fetched once in onCreate with the token from the R.string.mixpanel_token
     * resource.
     */
    private MixpanelAPI mixpanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and 20 only, the status bar is made translucent through the window flag, so
        // content can draw beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 up, layout extends under the status bar and dark status-bar icons are
            // requested. The platform only honours the light-status-bar flag from API 23, so older
            // versions keep their default icon colour.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the translucent flag is cleared again, because setStatusBarColor has no
            // effect while it is set. The bar is then painted white, which with the light-bar flag
            // gives dark icons on white.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        mixpanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
    }

    /**
     * Sets or clears the given bits in the window's layout flags and leaves every other bit as it
     * was. For example, flags 0101 with bits 0100 and on=false give 0001, and with on=true and
     * bits 0010 they give 0111.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed LayoutParams are written back so the window applies the new flags.
        win.setAttributes(winParams);
    }

    /**
     * Shows a short custom toast built from the custom_toast layout instead of the platform's
     * default toast view.
     */
    public void showToast(String toastText) {
        // When WeelpayApplication reports that the activity is not visible, the text is silently
        // dropped and nothing is shown.
        if (WeelpayApplication.isActivityVisible()) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_container));
            // The message goes into the view with id text inside the inflated layout.
            TextView textView = layout.findViewById(R.id.text);
            textView.setText(toastText);
            Toast toast = new Toast(getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    /**
     * Loads the account holder's name into HolderCashe. Any non-200 reply, a missing body or
     * missing data leaves the cached name as it was, and a network failure is only logged.
     */
    public void getHolderName() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<GetHolderResponce>> call = apiService.getHolderName();

        call.enqueue(new Callback<Responce<GetHolderResponce>>() {
            @Override
            public void onResponse(Call<Responce<GetHolderResponce>> call, Response<Responce<GetHolderResponce>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null)
                    HolderCashe.setHolderName(response.body().getData().getName());
            }

            @Override
            public void onFailure(Call<Responce<GetHolderResponce>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads the general status list into StatusCashe through getData().getStatuses(). No screen is
     * told to redraw, so the list shows up when a screen next reads the cache.
     */
    public void getStatuses() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<StatusData>> call = apiService.getStatuses();

        call.enqueue(new Callback<Responce<StatusData>>() {
            @Override
            public void onResponse(Call<Responce<StatusData>> call, Response<Responce<StatusData>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null)
                    StatusCashe.setItems(response.body().getData().getStatuses());
            }

            @Override
            public void onFailure(Call<Responce<StatusData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Replaces the agent status list in StatusCashe and then asks any attached SettingsFragment to
     * redraw. getStoreStatus follows the same path for store status.
     */
    public void getAgentStatus() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<List<StoreStatusData>>> call = apiService.getAgentStatus();

        call.enqueue(new Callback<Responce<List<StoreStatusData>>>() {
            @Override
            public void onResponse(Call<Responce<List<StoreStatusData>>> call, Response<Responce<List<StoreStatusData>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    StatusCashe.setAgentStatus(response.body().getData());
                    updateStatusUi();
                }
            }

            @Override
            public void onFailure(Call<Responce<List<StoreStatusData>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Calls setStatuses on every SettingsFragment currently attached. Both status loaders call
     * this, so when both replies arrive a settings screen redraws twice. Any exception from the
     * walk or from setStatuses is logged and swallowed, so it does not escape the Retrofit
     * callback.
     */
    private void updateStatusUi() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof SettingsFragment) {
                    ((SettingsFragment) fragment).setStatuses();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Store-side counterpart of getAgentStatus. It writes to StatusCashe.setStoreStatus and
     * triggers the same SettingsFragment refresh.
     */
    public void getStoreStatus() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<List<StoreStatusData>>> call = apiService.getStoreStatus();

        call.enqueue(new Callback<Responce<List<StoreStatusData>>>() {
            @Override
            public void onResponse(Call<Responce<List<StoreStatusData>>> call, Response<Responce<List<StoreStatusData>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    StatusCashe.setStoreStatus(response.body().getData());
                    updateStatusUi();
                }
            }

            @Override
            public void onFailure(Call<Responce<List<StoreStatusData>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Fills the store-type list in StoreTypeCashes. No screen is refreshed here, so screens read
     * the list when they next draw.
     */
    public void getStoreTypes() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<List<StoreTypeItem>>> call = apiService.getStoreTypes();

        call.enqueue(new Callback<Responce<List<StoreTypeItem>>>() {
            @Override
            public void onResponse(Call<Responce<List<StoreTypeItem>>> call, Response<Responce<List<StoreTypeItem>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null)
                    StoreTypeCashes.setTypesCashe(response.body().getData());
            }

            @Override
            public void onFailure(Call<Responce<List<StoreTypeItem>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * The next three methods each fetch one transaction-filter list (types, statuses, periods) and
     * store it through its own StoreTypeCashes setter. They are independent requests, so any one
     * of them can fail while the others succeed.
     */
    public void getTransactionFilterTypes() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<List<FilterItem>>> call = apiService.getTransactionFilterTypes();

        call.enqueue(new Callback<Responce<List<FilterItem>>>() {
            @Override
            public void onResponse(Call<Responce<List<FilterItem>>> call, Response<Responce<List<FilterItem>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null)
                    StoreTypeCashes.setTransactionFilterTypes(response.body().getData());
            }

            @Override
            public void onFailure(Call<Responce<List<FilterItem>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Same pattern as getTransactionFilterTypes, but the result goes to the filter-status list.
     */
    public void getTransactionFilterStatuses() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<List<FilterItem>>> call = apiService.getTransactionFilterStatuses();

        call.enqueue(new Callback<Responce<List<FilterItem>>>() {
            @Override
            public void onResponse(Call<Responce<List<FilterItem>>> call, Response<Responce<List<FilterItem>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null)
                    StoreTypeCashes.setTransactionFilterStatuses(response.body().getData());
            }

            @Override
            public void onFailure(Call<Responce<List<FilterItem>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Same pattern again, with the result going to the filter-period list.
     */
    public void getTransactionFilterperiods() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<List<FilterItem>>> call = apiService.getTransactionFilterperiods();

        call.enqueue(new Callback<Responce<List<FilterItem>>>() {
            @Override
            public void onResponse(Call<Responce<List<FilterItem>>> call, Response<Responce<List<FilterItem>>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getData() != null)
                    StoreTypeCashes.setTransactionFilterPeriods(response.body().getData());
            }

            @Override
            public void onFailure(Call<Responce<List<FilterItem>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Loads the user's bank accounts into BankCashe and refreshes any attached ProfileFragment.
     * Exceptions from that refresh are logged and swallowed.
     */
    public void getBankAccounts() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<List<BankItems>>> call = apiService.getBankAccounts();

        call.enqueue(new Callback<Responce<List<BankItems>>>() {
            @Override
            public void onResponse(Call<Responce<List<BankItems>>> call, Response<Responce<List<BankItems>>> response) {
                // On 200 with a body and data the bank cache is replaced, then any attached
                // ProfileFragment re-renders its user data.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    BankCashe.setBankItems(response.body().getData());
                    try {
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof ProfileFragment) {
                                ((ProfileFragment) fragment).setUserData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure is ignored without logging, and the previous bank list stays
            // cached.
            @Override
            public void onFailure(Call<Responce<List<BankItems>>> call, Throwable t) {

            }
        });
    }


    /**
     * Opens the user's pending transaction, if the server reports one. When the
     * R.string.partner_id resource equals "2", the method returns before any request is made.
     */
    public void getPendingStatus() {
        if (getResources().getString(R.string.partner_id).equals("2")) {
            return;
        }

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<LatestTransactionsItem>> call = apiService.getPendingStatus();

        call.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                if (response.code() == 200) {
                    try {
                        // Unlike the cache loaders, this also requires isSuccess. A 200 whose body
                        // reports failure therefore opens nothing.
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                            // Shown as a buy (isSell false) with no sell-apply response.
                            // openUserDetailsFragment always marks the screen as pending.
                            openUserDetailsFragment(response.body().getData(), false, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure is ignored, and no screen opens.
            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
            }
        });
    }


    /**
     * Asks the user to confirm quitting, with all texts looked up through LanguageCashe. OK calls
     * finishAffinity, which finishes this activity and the ones below it in the task with the same
     * affinity. Cancel only closes the dialog.
     */
    public void openCloseConfirmationDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage(LanguageCashe.getText("quit_warning"));

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("ok"),
                (dialog, which) -> {
                    finishAffinity();
                    dialog.dismiss();
                });


        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, LanguageCashe.getText("cancel"),
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();
        // Button colours are set after show(), because AlertDialog.getButton returns null until
        // the dialog has been created.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.red));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.base_activity_negative_button_color));
    }

    /**
     * Builds a MatchesForYouFragment from the transaction, the optional sell-apply response and
     * the sell flag, with pending always set to true. It is added on top of R.id.content_frame
     * rather than replacing it, so the previous screen stays underneath and Back returns to it.
     * commitAllowingStateLoss lets a network callback commit even after onSaveInstanceState, at
     * the cost that the transaction can be lost if the state is later restored.
     */
    public void openUserDetailsFragment(LatestTransactionsItem data, boolean isSell, SellApplyRespoce sellApplyRespoce) {
        MatchesForYouFragment matchesForYouFragment = new MatchesForYouFragment();
        matchesForYouFragment.setData(data);
        matchesForYouFragment.setSellApplyRespoce(sellApplyRespoce);
        matchesForYouFragment.setSell(isSell);
        matchesForYouFragment.setPending(true);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_frame, matchesForYouFragment)
                .addToBackStack("search");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * When true, the next goBack pops one entry fewer than it counted. goBack resets it to false
     * after using it.
     */
    boolean isGoMain;

    /**
     * Unwinds a flow by counting the attached fragments of the listed types and calling
     * onBackPressed that many times. For example, with three counted fragments attached and
     * isGoMain true, currentLevel drops to 2 and two entries are popped. If tryAgain is set, it is
     * cleared and the transaction stored by setData is opened again as a pending screen.
     */
    public void goBack() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        int currentLevel = 0;
        for (Fragment fragment : fragments) {
            // Only these types are counted. A new flow screen must be added to this list for
            // goBack to count it. NotificationFragment is not listed, but NewNotificationFragment
            // is.
            if (fragment instanceof SellBuyFragment || fragment instanceof MatchesForYouFragment || fragment instanceof ExpireFragment
                    || fragment instanceof BuyDoneFragment || fragment instanceof SearchResultEmptyFragment
                    || fragment instanceof ImadeiateFragment || fragment instanceof QrScanFragment || fragment instanceof NewNotificationFragment
                    || fragment instanceof UserBuyFlowFragment || fragment instanceof StatusInfoFragment || fragment instanceof HolaPendingTransactionFragment
                    || fragment instanceof SearchFragment || fragment instanceof ManageOffersFragment || fragment instanceof OfferFragment
                    || fragment instanceof ApplyMemberStoreStep1 || fragment instanceof ApplyMemberStoreStep2 || fragment instanceof PendingFlowTransactionFragment
                    || fragment instanceof BankAccountDetailFragment) {
                currentLevel++;
            }
        }

        if (isGoMain) {
            // With isGoMain set and no counted fragments, currentLevel becomes -1 and the loop
            // below runs zero times.
            currentLevel--;
            isGoMain = false;
        }
        // The count is taken once before popping, so the fragment list is not re-read between the
        // onBackPressed calls.
        for (int i = 0; i < currentLevel; i++) {
            onBackPressed();
        }

        if (tryAgain) {
            tryAgain = false;
            // Passes whatever setData last stored, possibly null if it was never set.
            openUserDetailsFragment(data, false, null);
        }
    }

    public void setGoMain(boolean goMain) {
        this.isGoMain = goMain;
    }

    public boolean isGoMain() {
        return isGoMain;
    }

    /**
     * One-shot flag read and cleared by goBack. It is set from outside through setTryAgain.
     */
    private boolean tryAgain;

    public boolean isTryAgain() {
        return tryAgain;
    }

    public void setTryAgain(boolean tryAgain) {
        this.tryAgain = tryAgain;
    }


    /**
     * Transaction that goBack reopens when tryAgain is set. It is held only in memory by this
     * activity instance.
     */
    private LatestTransactionsItem data;

    public LatestTransactionsItem getData() {
        return data;
    }

    public void setData(LatestTransactionsItem data) {
        this.data = data;
    }

    /**
     * Opens the bank-account form for the given item, with isEdit passed to the form. It is added
     * and back-stacked under "search" the same way openUserDetailsFragment does.
     */
    public void openEditFragment(BankItems bankItems, boolean isEdit) {
        AddBankAccount addBankAccount = new AddBankAccount();
        addBankAccount.setData(bankItems);
        addBankAccount.setEdit(isEdit);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_frame, addBankAccount)
                .addToBackStack("search");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Starts eleven independent async requests one after another without waiting for any reply.
     * getKey here always fetches a fresh key, unlike generateKey. getCurences and getPendingStatus
     * are not part of this batch.
     */
    public void getDataFromServer() {
        getBalances();
        getStatuses();
        getStoreTypes();
        getTransactionFilterTypes();
        getTransactionFilterStatuses();
        getTransactionFilterperiods();
        getHolderName();
        getBankAccounts();
        getAgentStatus();
        getStoreStatus();
        getKey();
    }

    /**
     * Loads the user's balances into BalanceCashe. Unlike the other fragment walks, the refresh
     * inside this callback has no try/catch around it.
     */
    public void getBalances() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<List<BalanceData>>> call = apiService.getBalances();

        call.enqueue(new Callback<Responce<List<BalanceData>>>() {
            @Override
            public void onResponse(Call<Responce<List<BalanceData>>> call, Response<Responce<List<BalanceData>>> response) {
                // On 200 with a body and data the balance cache is replaced. Every attached
                // fragment that shows balances is then told to redraw.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    BalanceCashe.setBalanceData(response.body().getData());
                    List<Fragment> fragments = getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof RecentActivityFragment) {
                            ((RecentActivityFragment) fragment).setBalanceData(true);
                        }
                        if (fragment instanceof CreateOfferFragment) {
                            ((CreateOfferFragment) fragment).setBalanceData(false);
                        }
                        if (fragment instanceof ProfileFragment) {
                            ((ProfileFragment) fragment).setBalanceData();
                        }
                        if (fragment instanceof ImadeiateFragment) {
                            ((ImadeiateFragment) fragment).setBalanceData(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<List<BalanceData>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Loads the currency list, which uses the same BalanceData model but goes to CurrencyCashe,
     * kept separate from the balances. Only the status code is checked before the body is read.
     */
    public void getCurences() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);

        Call<Responce<List<BalanceData>>> call = apiService.getCurrencies();

        call.enqueue(new Callback<Responce<List<BalanceData>>>() {
            @Override
            public void onResponse(Call<Responce<List<BalanceData>>> call, Response<Responce<List<BalanceData>>> response) {
                if (response.code() == 200) {
                    CurrencyCashe.setBalanceData(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<Responce<List<BalanceData>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the push token to the server inside a FirebaseRequest. The reply is ignored, a failure
     * is only logged, and nothing retries.
     */
    public void saveFireBaseToken(String token) {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        FirebaseRequest request = new FirebaseRequest();
        request.setFireBaseToken(token);
        Call<Responce<Object>> call = apiService.saveFirebaseToken(request);

        call.enqueue(new Callback<Responce<Object>>() {
            @Override
            public void onResponse(Call<Responce<Object>> call, Response<Responce<Object>> response) {
            }

            @Override
            public void onFailure(Call<Responce<Object>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Generic message dialog with a single localized OK button that only dismisses it. The button
     * colour is set after show(), for the same reason as in openCloseConfirmationDialog.
     */
    public void openDialog(String title, String text) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(text);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("ok"),
                (dialog, which) -> dialog.dismiss());
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.teal_700));
    }


    /**
     * Asks the server for the bank details of a transaction by id. A 200 reply with isSuccess and
     * data opens the same pending MatchesForYouFragment as getPendingStatus, while a failure is
     * ignored.
     */
    public void showBankDetails(int transaction) {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transaction);
        Call<Responce<LatestTransactionsItem>> call = apiService.showBankDetails(request);

        call.enqueue(new Callback<Responce<LatestTransactionsItem>>() {
            @Override
            public void onResponse(Call<Responce<LatestTransactionsItem>> call, Response<Responce<LatestTransactionsItem>> response) {
                if (response.code() == 200) {
                    try {
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null) {
                            openUserDetailsFragment(response.body().getData(), false, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<LatestTransactionsItem>> call, Throwable t) {
            }
        });
    }

    /**
     * AppSettings.isWeelPay picks which notification screen opens. NotificationFragment goes on
     * the back stack under "notification", and NewNotificationFragment under "new_notification".
     * Both are added on top of content_frame.
     */
    public void openNotificationFragment() {
        if (AppSettings.isWeelPay(BaseActivity.this)) {
            NotificationFragment notificationFragment = new NotificationFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_frame, notificationFragment)
                    .addToBackStack("notification");
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            NewNotificationFragment notificationFragment = new NewNotificationFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_frame, notificationFragment)
                    .addToBackStack("new_notification");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Runs onConfirmed once the server has accepted the confirmation; a refusal or a failed call
     * shows why and leaves the caller's screen as it was.
     */
    public void confirmTransaction(int transactionId, Runnable onConfirmed) {
        // The request carries only the transaction id.
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(transactionId);
        Call<Responce<SuccessAddresponce>> call = apiService.confirm(request);

        call.enqueue(new Callback<Responce<SuccessAddresponce>>() {
            @Override
            public void onResponse(Call<Responce<SuccessAddresponce>> call, Response<Responce<SuccessAddresponce>> response) {
                // Any 200 reloads the recent activity list.
                if (response.code() == 200) {
                    try {
                        // The recent-activity reload starts before onReply runs. A 200 reloads the
                        // list whatever onReply then decides about the body.
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof RecentActivityFragment) {
                                ((RecentActivityFragment) fragment).getRecentActivity();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Retrofit gives a null body for non-2xx statuses, so onReply can receive null
                // here as well as from onFailure.
                ApiManager.onReply(BaseActivity.this, response.body(), onConfirmed);
            }

            @Override
            public void onFailure(Call<Responce<SuccessAddresponce>> call, Throwable t) {
                // On a network failure the reply is passed on as null, the same value a non-2xx
                // response yields.
                ApiManager.onReply(BaseActivity.this, null, onConfirmed);
            }
        });
    }


    /**
     * Saves the access token under the key from R.string.acc_token, along with the refresh token
     * and both expiry times as epoch seconds cast to long. apply updates the in-memory prefs at
     * once and writes to disk in the background.
     */
    private void saveToken(LoginResponce responce) {
        SharedPreferences prefs = getSharedPreferences(
                getString(R.string.pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(getString(R.string.acc_token), responce.getToken());
        editor.putString("refresh_token", responce.getRefreshToken());
        editor.putLong("token_expire", (long) responce.getExpirationepoch());
        editor.putLong("refresh_expire", (long) responce.getRefreshTokenExpirationepoch());
        editor.apply();
    }

    /**
     * Checks the stored token expiries and returns nothing. It refreshes the access token while
     * the refresh token is still valid, and wipes local data once the refresh token has expired. A
     * value of 0, meaning never saved, skips the matching check.
     */
    public void isTokenValidYet() {
        SharedPreferences prefs = getSharedPreferences(
                getString(R.string.pref), Context.MODE_PRIVATE);

        // Expiry values are stored in epoch seconds
        long tokenExpire = prefs.getLong("token_expire", 0);
        long refreshTokenExpire = prefs.getLong("refresh_expire", 0);

        // The seconds are multiplied by 1000 to compare with currentTimeMillis. Example: with
        // token_expire 1000, refresh_expire 5000 and the clock at 2,000,000 ms, the access token
        // has expired (2,000,000 > 1,000,000) but the refresh token has not (2,000,000 <
        // 5,000,000), so resetToken runs.
        if (tokenExpire != 0 && System.currentTimeMillis() > tokenExpire * 1000 && refreshTokenExpire != 0 && System.currentTimeMillis() < refreshTokenExpire * 1000) {
            resetToken();
        }
        // Continuing the example, at 6,000,000 ms the refresh token is past 5,000,000 ms, so the
        // first check fails and deleteData runs.
        if (refreshTokenExpire != 0 && refreshTokenExpire * 1000 < System.currentTimeMillis()) {
            deleteData();
        }
    }

    /**
     * Logs the user out locally. It empties the bank, agent-status, store-status, balance and
     * currency caches, blanks the holder name and clears every key in the R.string.pref file. The
     * language stored in R.string.pref2, the general status list, store types and filter lists all
     * survive.
     */
    private void deleteData() {
        BankCashe.getBankItems().clear();
        HolderCashe.setHolderName("");
        StatusCashe.getAgentStatus().clear();
        BalanceCashe.getBalanceData().clear();
        CurrencyCashe.getBalanceData().clear();
        StatusCashe.getStoreStatus().clear();
        // The application context opens the same prefs file as the activity does, because
        // SharedPreferences files are shared app-wide by name.
        SharedPreferences prefs = WeelpayApplication.getAppContext().getSharedPreferences(
                WeelpayApplication.getAppContext().getString(R.string.pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Requests a key only when nothing non-empty is stored under "key", whereas getKey always
     * requests one and overwrites the stored value.
     */
    public void generateKey() {
        SharedPreferences prefs = getSharedPreferences(
                getString(R.string.pref), Context.MODE_PRIVATE);
        String key = prefs.getString("key", "");
        if (key.isEmpty()) {
            getKey();
        }
    }

    public void getKey() {
        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        Call<Responce<GenerateResponce>> call = apiService.generateCode();
        call.enqueue(new Callback<Responce<GenerateResponce>>() {
            @Override
            public void onResponse(Call<Responce<GenerateResponce>> call, Response<Responce<GenerateResponce>> response) {
                // On a 200 reply with data, the generated key overwrites the stored one. A failed
                // call leaves any old key in place.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    saveKey(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<Responce<GenerateResponce>> call, Throwable t) {
            }
        });
    }

    /**
     * The key is stored under "key" in the same prefs file as the tokens, so deleteData removes it
     * too.
     */
    private void saveKey(GenerateResponce responce) {
        SharedPreferences prefs = getSharedPreferences(
                getString(R.string.pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key", responce.getToken());
        editor.apply();
    }

    /**
     * Fetches the string table for one language code through the Retrofit instance from
     * getGsonRetrofitNonHeader. After a 200 reply it also requests any of the three tables that is
     * still empty. Example: with empty caches, a "ko" reply requests "en" and "es" and stores its
     * own map. Any code other than "en" or "ko" lands in the es map.
     */
    public void getLanguageStrings(String lngIsoName) {
        IApiService apiService = ApiManager.getGsonRetrofitNonHeader().create(IApiService.class);
        Call<Responce<HashMap<String, String>>> call = apiService.getLanguageStrings(lngIsoName);
        call.enqueue(new Callback<Responce<HashMap<String, String>>>() {
            @Override
            public void onResponse(Call<Responce<HashMap<String, String>>> call, Response<Responce<HashMap<String, String>>> response) {
                if (response.code() == 200) {
                    try {
                        if (lngIsoName.equals("ko")) {
                            if (LanguageCashe.getTextMapEng().isEmpty()) {
                                getLanguageStrings("en");
                            }
                            if (LanguageCashe.getTextMapEs().isEmpty()) {
                                getLanguageStrings("es");
                            }
                            // The follow-up requests are only enqueued, and Retrofit delivers
                            // Android callbacks on the main thread, so this map is stored before
                            // their replies arrive.
                            LanguageCashe.setTextMapKo(response.body().getData());
                        } else if (lngIsoName.equals("en")) {
                            if (LanguageCashe.getTextMapKo().isEmpty()) {
                                getLanguageStrings("ko");
                            }
                            if (LanguageCashe.getTextMapEs().isEmpty()) {
                                getLanguageStrings("es");
                            }
                            LanguageCashe.setTextMapEng(response.body().getData());
                        } else {
                            if (LanguageCashe.getTextMapEng().isEmpty()) {
                                getLanguageStrings("en");
                            }
                            if (LanguageCashe.getTextMapKo().isEmpty()) {
                                getLanguageStrings("ko");
                            }
                            LanguageCashe.setTextMapEs(response.body().getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<HashMap<String, String>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Tells the server which language is chosen, reading "language" from R.string.pref2 with "ko"
     * as the default. The codes map as en→2, ko→1 and anything else→3, so "es" sends 3.
     */
    public void setLanguage() {
        SharedPreferences prefs = getSharedPreferences(
                getString(R.string.pref2), Context.MODE_PRIVATE);
        String language = prefs.getString("language", "ko");

        int languageId = language.equals("en") ? 2 : language.equals("ko") ? 1 : 3;

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        LanguageRequest request = new LanguageRequest();
        request.setLanguageId(languageId);
        Call<Responce<BankAddRespoce>> call = apiService.setLanguageDefault(request);

        call.enqueue(new Callback<Responce<BankAddRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BankAddRespoce>> call, Response<Responce<BankAddRespoce>> response) {
                // Runs for any HTTP reply, since no status or body is checked. The
                // FeaturesFragment and LatestTransactionFragment screens redraw their texts.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof FeaturesFragment) {
                        ((FeaturesFragment) fragment).setTexts(true);
                    }
                    if (fragment instanceof LatestTransactionFragment) {
                        ((LatestTransactionFragment) fragment).setTexts(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<BankAddRespoce>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Exchanges the stored refresh token, or an empty string if none is stored, for new tokens. On
     * a 200 reply, saveToken overwrites the access token, the refresh token and both expiry times.
     */
    public void resetToken() {
        SharedPreferences prefs = getSharedPreferences(
                getString(R.string.pref), Context.MODE_PRIVATE);
        String refreshToken = prefs.getString("refresh_token", "");

        IApiService apiService = ApiManager.getGsonRetrofit().create(IApiService.class);
        RefreshTokenRequest request = new RefreshTokenRequest();
        request.setRefreshToken(refreshToken);
        Call<Responce<LoginResponce>> call = apiService.refreshToken(request);

        call.enqueue(new Callback<Responce<LoginResponce>>() {
            @Override
            public void onResponse(Call<Responce<LoginResponce>> call, Response<Responce<LoginResponce>> response) {
                // A 200 without a body throws inside saveToken's argument, and the exception is
                // logged so the stored tokens stay unchanged.
                try {
                    if (response.code() == 200) {
                        saveToken(response.body().getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Responce<LoginResponce>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
