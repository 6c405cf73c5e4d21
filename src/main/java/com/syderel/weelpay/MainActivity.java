/*
 * Hosts the main screen: a TabLayout bound to a ViewPager whose pages are chosen from the
 * partner_id resource and the cached user's role, with overlay fragments added on top in
 * content_frame. Push events reach a LocalBroadcastManager receiver, registered only between
 * onStart and onStop, which turns them into refresh calls on whichever fragments the
 * FragmentManager holds at that moment. A ping request at startup seeds the same notification and
 * announcement counters. Back presses, activity results and permission results are routed to
 * specific fragment classes found by scanning getFragments(). Startup also saves the Firebase
 * messaging token and, while bio_info is unset, offers to turn on biometric login, which is stored
 * in the face flag.
 */
package com.syderel.weelpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.syderel.weelpay.activitys.LoginActivity;
import com.syderel.weelpay.activitys.TimeTickerActivity;
import com.syderel.weelpay.fragments.ApplyMemberStoreStep2;
import com.syderel.weelpay.fragments.CreateOfferFragment;
import com.syderel.weelpay.fragments.FeaturesFragment;
import com.syderel.weelpay.fragments.HolaPendingTransactionFragment;
import com.syderel.weelpay.fragments.ImadeiateFragment;
import com.syderel.weelpay.fragments.LatestTransactionFragment;
import com.syderel.weelpay.fragments.ManageOffersFragment;
import com.syderel.weelpay.fragments.NewNotificationFragment;
import com.syderel.weelpay.fragments.OfferFragment;
import com.syderel.weelpay.fragments.PdfViewerFragment;
import com.syderel.weelpay.fragments.PendingFlowTransactionFragment;
import com.syderel.weelpay.fragments.PendingTransactionFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.fragments.ProfileFragment;
import com.syderel.weelpay.fragments.QrScanFragment;
import com.syderel.weelpay.fragments.RecentActivityFragment;
import com.syderel.weelpay.fragments.SellBuyFragment;
import com.syderel.weelpay.fragments.SettingsFragment;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.IsRecentChange;
import com.syderel.weelpay.helpers.KeyboardUtils;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.SelectFileManager;
import com.syderel.weelpay.helpers.UploadFile;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.helpers.ViewPagerAdapter;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.syderel.weelpay.models.BuyApplyResponce;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.PingResponce;
import com.syderel.weelpay.models.Responce;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers called here without a definition in this class, such as getBalances, getLanguageStrings,
 * openNotificationFragment and openCloseConfirmationDialog, come from TimeTickerActivity or one of
 * its ancestors; openDialog and showToast override methods declared there.
 */
public class MainActivity extends TimeTickerActivity {

    /**
     * Built in onCreate and registered for MyFirebaseMessagingService.REQUEST_ACCEPT in onStart,
     * so it must exist before the first onStart; the same instance is passed to unregisterReceiver
     * in onStop.
     */
    private BroadcastReceiver receiver;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Mirrors the keyboard state reported by KeyboardUtils. The pager listeners and onBackPressed
     * read it to decide whether to call hideSoftKeyboard.
     */
    private boolean isVisibleKeyboard;
    /**
     * Last note count from ping or a noteCount push. It stays readable through
     * getNotificationCount after the event that set it has passed; announcementCount below works
     * the same way for announcements.
     */
    private int notificationCount;
    private int announcementCount;

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public int getAnnouncementCount() {
        return announcementCount;
    }

    public void setAnnouncementCount(int announcementCount) {
        this.announcementCount = announcementCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The language code comes from the pref2 store, with an empty string as the default when
        // nothing was saved, and is handed to getLanguageStrings before any tab titles are read
        // from LanguageCashe.
        SharedPreferences preferences = getSharedPreferences(getString(R.string.pref2), Context.MODE_PRIVATE);
        String language = preferences.getString("language", "");
        getLanguageStrings(language);
        getDataFromServer();
        getCurences();

        viewPager = findViewById(R.id.view_pager);
        tabLayout =  findViewById(R.id.tabs);

        // partner_id selects the pager layout: "2" builds the Hola set, "1" the full set. Any
        // other value leaves the pager without an adapter or tabs, and deselectTabIcons matches
        // neither branch for it either.
        if (getResources().getString(R.string.partner_id).equals("2")) {
            addHolaTabs();
        } else if (getResources().getString(R.string.partner_id).equals("1")){
            addTabs();
        }

        getPendingStatus();
        // An exception thrown while getting the messaging instance or registering the listener is
        // printed, and startup continues without a saved token.
        try {
            // The token arrives asynchronously and is saved when the task succeeds.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    saveFireBaseToken(task.getResult());
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A single ping at startup fills the note and announcement dots. Later changes come
        // through the receiver built below, not through repeated pings.
        ping();
        setLanguage();

        // bio_info is written true as soon as the biometric dialog is shown, so this check offers
        // the dialog until that preference is set. getBiometricInfo also skips it when the face
        // flag is already true.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        boolean isBioInfo = sharedPreferences.getBoolean("bio_info", false);
        if (!isBioInfo) {
            getBiometricInfo();
        }

        // The tab bar is set to GONE while the keyboard is up, which frees its space for the
        // input, and comes back when the keyboard closes. isVisibleKeyboard is updated in the same
        // callback.
        KeyboardUtils.addKeyboardToggleListener(this, isShown -> {
            tabLayout.setVisibility(isShown ? View.GONE : View.VISIBLE);
            isVisibleKeyboard = isShown;

        });

        // When the activity is started with a non-null "notification" extra,
        // openNotificationFragment runs right after the tabs are built, so the overlay sits on top
        // of the pager.
        if (getIntent().getStringExtra("notification") != null) {
            openNotificationFragment();
        }

        // Reacts to events broadcast from push messages
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // A missing or null Key_event leaves the empty string, which matches no case,
                    // so the switch does nothing.
                    String notificationType = "";
                    if (intent.hasExtra("Key_event") &&
                            intent.getStringExtra("Key_event") != null) {
                        notificationType = intent.getStringExtra("Key_event");
                    }
                    // count stays -1 when Key_dto is absent and is passed unchanged to the dot
                    // setters, unlike ping, which clamps negatives to 0. A non-numeric Key_dto
                    // throws NumberFormatException, which the outer catch swallows, so that event
                    // is dropped.
                    int count = -1;
                    if (intent.hasExtra("Key_dto") &&
                            intent.getStringExtra("Key_dto") != null) {
                        count = Integer.parseInt(intent.getStringExtra("Key_dto"));
                    }
                    switch (notificationType) {
                        case "balanceChanged":
                            getBalances();
                            break;
                        // The registered IsRecentChange listener is told first. Then every live
                        // feed, latest-transaction and Hola pending fragment is asked to reload.
                        case "recentActivityChanged":
                            if (isRecentChange != null) {
                                isRecentChange.isRecentChanged();
                            }
                            updateRecentActivity();
                            break;
                        case "noteCount":
                            setNotificationDoteCount(count);
                            break;
                        case "announcementCount":
                            setAnnouncmentDoteCount(count);
                            break;
                        // Store and agent status changes each trigger their own status request;
                        // the receiver does not touch the tabs for them.
                        case "applyStoreStatusChanged":
                            getStoreStatus();
                            break;
                        case "applyAgentStatusChanged":
                            getAgentStatus();
                            break;

                    }
                } catch (Exception exception) {
                    exception.getMessage();
                }
            }
        };

    }

    public boolean isVisibleKeyboard() {
        return isVisibleKeyboard;
    }

    /**
     * setupWithViewPager has to follow initHolaTabs, because the tabs are created from the
     * adapter's pages. initHolaIcons has to come last, because getTabAt returns null for tabs that
     * do not exist yet.
     */
    private void addHolaTabs() {
        initHolaTabs(new ViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab selection, not only the profile tab, asks each live ProfileFragment to
                // rebuild its bank list. Exceptions thrown there are printed and the selection
                // goes ahead.
                try {
                    List<Fragment> fragments  = getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof ProfileFragment) {
                            ((ProfileFragment) fragment).setBankRecycler();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initHolaIcons();

    }

    /**
     * Holds one listener at a time; a later call replaces the earlier one. The receiver calls it
     * on recentActivityChanged before refreshing fragments.
     */
    public void setIsRecentChange(IsRecentChange isRecentChange) {
        this.isRecentChange = isRecentChange;
    }

    /**
     * Partner "1" pager: role 2 gets the five-page agent set, and any other role or missing user
     * data gets the three-page standard set. initIcons and deselectTabIcons repeat the same role
     * test, so their icon arrays match the page count chosen here.
     */
    private void addTabs() {
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2) {
            initAgentTabs(adapter);
        } else {
            initStandartUserTabs(adapter);
        }

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                try {
                    List<Fragment> fragments  = getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof ProfileFragment) {
                            ((ProfileFragment) fragment).setBankRecycler();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A second scan over the fragments lets a live CreateOfferFragment rebuild its
                // list on every tab change. It has its own try, so a failure in the profile scan
                // above does not skip it.
                try {
                    List<Fragment> fragments  = getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof CreateOfferFragment) {
                            ((CreateOfferFragment) fragment).initRecyclerView();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initIcons();

    }

    /**
     * Null until a fragment registers through setIsRecentChange. The receiver checks for null
     * before calling it.
     */
    private IsRecentChange isRecentChange;

    /**
     * Three pages in the order feed, features, profile. The positions 0 to 2 in onPageSelected and
     * the standard-user icon arrays depend on this order.
     */
    private void initStandartUserTabs(ViewPagerAdapter adapter) {

        adapter.addFrag(new RecentActivityFragment(), LanguageCashe.getText("Menu_Feed"));
        adapter.addFrag(new FeaturesFragment(), LanguageCashe.getText(""));
        adapter.addFrag(new ProfileFragment(), LanguageCashe.getText("Menu_Notifications"));

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // All tabs are first reset to their inactive icons, so only the newly selected
                // page ends up with an active icon.
                deselectTabIcons();

                switch (position) {
                    case 0:
                        tabLayout.getTabAt(position).setIcon(R.drawable.ic_wallet);
                        // The label is hidden by walking TabLayout's own view tree: child 0 is the
                        // tab strip, its child n is the nth tab view, and child 1 of that view is
                        // cast to TextView. These casts depend on the material tab view keeping
                        // that layout.
                        TextView tabOneText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
                        tabOneText.setVisibility(View.GONE);
                        break;
                    case 1:
                        tabLayout.getTabAt(position).setIcon(R.drawable.ic_upcomingactive);
                        TextView tabTwoText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(1)).getChildAt(1);
                        tabTwoText.setVisibility(View.GONE);
                        break;
                    case 2:
                        tabLayout.getTabAt(position).setIcon(R.drawable.ic_iconly_profile);
                        TextView tabThreeText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(2)).getChildAt(1);
                        tabThreeText.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

    }

    /**
     * The role is read without a null check, so UserCashe must already hold user data when a
     * partner "2" build starts. Role 2 gets feed, create-offer and profile pages; everyone else
     * gets feed and profile.
     */
    private void initHolaTabs(ViewPagerAdapter adapter) {

        if (UserCashe.getUserdata().getRole() == 2) {

            adapter.addFrag(new RecentActivityFragment(), LanguageCashe.getText("Menu_Feed"));
            adapter.addFrag(new CreateOfferFragment(), LanguageCashe.getText("Menu_Agent"));
            adapter.addFrag(new ProfileFragment(), LanguageCashe.getText("Menu_Notifications"));

            viewPager.setAdapter(adapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                    deselectTabIcons();

                    switch (position) {
                        case 0:
                            tabLayout.getTabAt(position).setIcon(R.drawable.ic_wallet);
                            TextView tabOneText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
                            tabOneText.setVisibility(View.GONE);
                            break;
                        case 1:
                            tabLayout.getTabAt(position).setIcon(R.drawable.ic_createoffer_bold);
                            TextView tabTwoText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(1)).getChildAt(1);
                            tabTwoText.setVisibility(View.GONE);
                            break;
                        case 2:
                            tabLayout.getTabAt(position).setIcon(R.drawable.ic_iconly_profile);
                            TextView tabThreeText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(2)).getChildAt(1);
                            tabThreeText.setVisibility(View.GONE);
                            break;
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // When the pager settles or moves on any page other than 1, the create-offer
                    // page, an open keyboard is closed. On page 1 it is left open.
                    if (viewPager.getCurrentItem() != 1 && isVisibleKeyboard) {
                        hideSoftKeyboard();
                    }
                }

            });

        } else {

            // With only two pages, profile sits at position 1, so onPageSelected maps position 1
            // to the profile icon and to the second tab's label.
            adapter.addFrag(new RecentActivityFragment(), LanguageCashe.getText("Menu_Feed"));
            adapter.addFrag(new ProfileFragment(), LanguageCashe.getText("Menu_Notifications"));

            viewPager.setAdapter(adapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                    deselectTabIcons();

                    switch (position) {
                        case 0:
                            tabLayout.getTabAt(position).setIcon(R.drawable.ic_wallet);
                            TextView tabOneText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
                            tabOneText.setVisibility(View.GONE);
                            break;
                        case 1:
                            tabLayout.getTabAt(position).setIcon(R.drawable.ic_iconly_profile);
                            TextView tabThreeText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(1)).getChildAt(1);
                            tabThreeText.setVisibility(View.GONE);
                            break;
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });

        }

    }

    /**
     * Five pages: feed, create offer, features, latest transactions, profile. onSeeAllClick
     * depends on latest transactions being position 3 in this set.
     */
    private void initAgentTabs(ViewPagerAdapter adapter) {

        adapter.addFrag(new RecentActivityFragment(), LanguageCashe.getText("Menu_Feed"));
        adapter.addFrag(new CreateOfferFragment(), LanguageCashe.getText("Menu_Agent"));
        adapter.addFrag(new FeaturesFragment(), LanguageCashe.getText(""));
        adapter.addFrag(new LatestTransactionFragment(), LanguageCashe.getText(""));
        adapter.addFrag(new ProfileFragment(), LanguageCashe.getText("Menu_Notifications"));

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any scroll movement while the keyboard is shown closes it, including a drag that
                // starts on page 1.
                if (isVisibleKeyboard) {
                    hideSoftKeyboard();
                }
            }

            @Override
            public void onPageSelected(int position) {

                deselectTabIcons();

                switch (position) {
                    case 0:
                        tabLayout.getTabAt(position).setIcon(R.drawable.ic_wallet);
                        TextView tabOneText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
                        tabOneText.setVisibility(View.GONE);
                        break;
                    case 1:
                        tabLayout.getTabAt(position).setIcon(R.drawable.ic_createoffer_bold);
                        TextView tabTwoText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(1)).getChildAt(1);
                        tabTwoText.setVisibility(View.GONE);
                        break;
                    case 2:
                        tabLayout.getTabAt(position).setIcon(R.drawable.ic_upcomingactive);
                        TextView tabThreeText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(2)).getChildAt(1);
                        tabThreeText.setVisibility(View.GONE);
                        break;
                    case 3:
                        tabLayout.getTabAt(position).setIcon(R.drawable.ic_latesttransactionactive);
                        TextView tabFourText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(3)).getChildAt(1);
                        tabFourText.setVisibility(View.GONE);
                        break;
                    case 4:
                        tabLayout.getTabAt(position).setIcon(R.drawable.ic_iconly_profile);
                        TextView tabFiveText = (TextView) ((LinearLayout) ((LinearLayout)  tabLayout.getChildAt(0)).getChildAt(4)).getChildAt(1);
                        tabFiveText.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (viewPager.getCurrentItem() != 1 && isVisibleKeyboard) {
                    hideSoftKeyboard();
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // When the app-level PIN flag is set and a PinFragment is anywhere in the manager, back is
        // consumed and nothing else runs, so the PIN screen cannot be left this way.
        if (WeelpayApplication.isIsPin()) {
            if (isContainsPin()) {
                return;
            }
        }
        // setBacksTrue runs before the routing below, so a SellBuyFragment or ImadeiateFragment on
        // top already has its back flag set when it is popped.
        setBacksTrue();
        if (isVisibleKeyboard) {
            hideSoftKeyboard();
        }
        // The last entry in getFragments() is taken as the fragment on screen. get(size - 1) needs
        // at least one fragment in the manager, which the pager pages normally provide.
        Fragment currentFragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1);
        // Top-level tab fragments send back to handleBackOnMain. Anything added over content_frame
        // is popped normally. The agent set on WeelPay adds LatestTransactionFragment, an overlay
        // elsewhere.
        if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2 && AppSettings.isWeelPay(this)) {
            if (currentFragment instanceof RecentActivityFragment ||
                    currentFragment instanceof LatestTransactionFragment ||
                    currentFragment instanceof FeaturesFragment ||
                    currentFragment instanceof CreateOfferFragment ||
                    currentFragment instanceof ProfileFragment) {
                handleBackOnMain();
            } else {
                super.onBackPressed();
            }
        } else {
            if (currentFragment instanceof RecentActivityFragment ||
                    currentFragment instanceof FeaturesFragment ||
                    currentFragment instanceof CreateOfferFragment ||
                    currentFragment instanceof ProfileFragment) {
                handleBackOnMain();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Marks a SellBuyFragment or ImadeiateFragment at the end of the fragment list as leaving
     * through back. Other fragments are left alone.
     */
    private void setBacksTrue() {
        if (getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1) instanceof SellBuyFragment) {
            ((SellBuyFragment)getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1)).setBack(true);
        }

        if (getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1) instanceof ImadeiateFragment) {
            ((ImadeiateFragment)getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1)).setBack(true);
        }

    }

    /**
     * Uses the window token of the focused view. getCurrentFocus() returns null when nothing has
     * focus; the resulting NullPointerException is caught and printed, and the keyboard stays as
     * it is.
     */
    public void hideSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every fragment, not only the top one, so a PinFragment covered by other overlays still
     * counts.
     */
    public boolean isContainsPin() {
        List<Fragment> myList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : myList) {
            if (fragment instanceof PinFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first back from any other page returns to page 0. Back on page 0 opens the close
     * confirmation dialog instead of finishing at once.
     */
    private void handleBackOnMain() {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else if (viewPager.getCurrentItem() == 0) {
            openCloseConfirmationDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded by request code and only for RESULT_OK. 6352 goes to every live
        // QrScanFragment; 1997 is a document picked for ApplyMemberStoreStep2. A cancelled pick
        // does nothing and leaves the SelectFileManager click flags as they were.
        if (requestCode == 6352 && resultCode == Activity.RESULT_OK) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof QrScanFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

        if (requestCode == 1997 && resultCode == Activity.RESULT_OK) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof ApplyMemberStoreStep2) {

                    // data.getData() must be non-null here. A null MIME type becomes an empty
                    // string, so none of the substring checks below match and nothing is added.
                    String mimeType = getContentResolver().getType(data.getData());
                    if (mimeType == null) {
                        mimeType = "";
                    }

                    final UploadFile uploadFile = new UploadFile();

                    // The MIME type is matched by substring: application/pdf selects this branch,
                    // and any type containing word, such as application/msword, selects the next
                    // one.
                    if (mimeType.contains("pdf")) {


                        uploadFile.setType("pdf");
                        // The URI authority is set as a provisional name and replaced a few lines
                        // down by the provider's DISPLAY_NAME. Only this branch also stores the
                        // URI string as the path.
                        uploadFile.setName(data.getData().getAuthority());
                        uploadFile.setUri(data.getData());
                        Uri uri = data.getData();
                        uploadFile.setPath(uri.toString());

                        // Name and byte size come from the provider's OpenableColumns. The query
                        // must return a row carrying DISPLAY_NAME and SIZE, and the cursor is
                        // closed before the size limit is checked.
                        Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                        returnCursor.moveToFirst();
                        uploadFile.setName(returnCursor.getString(nameIndex));
                        final long size = returnCursor.getLong(sizeIndex);
                        returnCursor.close();
                        uploadFile.setSize(humanReadableByteCountSI(size));
                        // If the app-file button started this pick, the file is tagged as the app
                        // file and the manager records that one was chosen; otherwise only the
                        // click flag is cleared. The agree-file flags below work the same way.
                        if (SelectFileManager.isIsAppClicked) {
                            SelectFileManager.setIsAppChoosen(true);
                            uploadFile.setAppFile(true);
                        } else {
                            SelectFileManager.setIsIsAppClicked(false);
                        }

                        if (SelectFileManager.isIsAgreeClicked) {
                            SelectFileManager.setIsIsagreeChoosen(true);
                            uploadFile.setAgreeFile(true);
                        } else {
                            SelectFileManager.setIsIsAgreeClicked(false);
                        }



                        // The limit is counted in binary megabytes, while the shown size uses SI
                        // units. For example, 10,400,000 bytes displays as 10.4 MB but computes to
                        // about 9.92 here and passes, while 12,000,000 bytes computes to about
                        // 11.44 and is rejected.
                        float fileSize = (size / 1024.0f) / 1024.0f;
                        if (fileSize > 10.0f) {
                            // On rejection the chosen flags are rolled back, a dialog shows the
                            // size message, and the method returns at once. This skips the flag
                            // reset at the end and any fragments left in the loop.
                            deselectFileManagerActions();
                            openDialog("", LanguageCashe.getText("apply_maximum_size"));
                            return;
                        }
                        uploadFile.setSize(humanReadableByteCountSI(size));
                        ((ApplyMemberStoreStep2) fragment).addItem(uploadFile);
                    }

                    // Same steps as the PDF branch, tagged doc. The name comes straight from
                    // DISPLAY_NAME and no path is stored.
                    if (mimeType.contains("word")) {
                        uploadFile.setType("doc");
                        uploadFile.setUri(data.getData());

                        Uri uri = data.getData();
                        Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                        returnCursor.moveToFirst();
                        uploadFile.setName(returnCursor.getString(nameIndex));
                        final long size = returnCursor.getLong(sizeIndex);
                        returnCursor.close();
                        uploadFile.setSize(humanReadableByteCountSI(size));
                        if (SelectFileManager.isIsAppClicked) {
                            SelectFileManager.setIsAppChoosen(true);
                            uploadFile.setAppFile(true);
                        } else {
                            SelectFileManager.setIsIsAppClicked(false);
                        }

                        if (SelectFileManager.isIsAgreeClicked) {
                            SelectFileManager.setIsIsagreeChoosen(true);
                            uploadFile.setAgreeFile(true);
                        } else {
                            SelectFileManager.setIsIsAgreeClicked(false);
                        }


                        float fileSize = (size / 1024.0f) / 1024.0f;
                        if (fileSize > 10.0f) {
                            deselectFileManagerActions();
                            openDialog("", LanguageCashe.getText("apply_maximum_size"));
                            return;
                        }
                        uploadFile.setSize(humanReadableByteCountSI(size));
                        ((ApplyMemberStoreStep2) fragment).addItem(uploadFile);
                    }

                    // Same flow for images, tagged image, again with no stored path. The size text
                    // set before the limit check is the one the fragment receives.
                    if (mimeType.contains("image")) {
                        uploadFile.setType("image");
                        uploadFile.setUri(data.getData());

                        Uri uri = data.getData();
                        Cursor returnCursor = getContentResolver().query(uri, null, null, null, null);
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                        returnCursor.moveToFirst();
                        uploadFile.setName(returnCursor.getString(nameIndex));
                        final long size = returnCursor.getLong(sizeIndex);
                        returnCursor.close();
                        uploadFile.setSize(humanReadableByteCountSI(size));
                        if (SelectFileManager.isIsAppClicked) {
                            SelectFileManager.setIsAppChoosen(true);
                            uploadFile.setAppFile(true);
                        } else {
                            SelectFileManager.setIsIsAppClicked(false);
                        }

                        if (SelectFileManager.isIsAgreeClicked) {
                            SelectFileManager.setIsIsagreeChoosen(true);
                            uploadFile.setAgreeFile(true);
                        } else {
                            SelectFileManager.setIsIsAgreeClicked(false);
                        }

                        float fileSize = (size / 1024.0f) / 1024.0f;
                        if (fileSize > 10.0f) {
                            deselectFileManagerActions();
                            openDialog("", LanguageCashe.getText("apply_maximum_size"));
                            return;
                        }

                        ((ApplyMemberStoreStep2) fragment).addItem(uploadFile);
                    }
                }
            }
            // Both click flags are cleared after an accepted pick, so the next result is not
            // tagged by a stale click.
            SelectFileManager.setIsIsAgreeClicked(false);
            SelectFileManager.setIsIsAppClicked(false);
        }

    }

    /**
     * Undoes only the flag pair whose click started this pick, so a file already chosen for the
     * other slot keeps its chosen flag.
     */
    private void deselectFileManagerActions() {
        if (SelectFileManager.isIsAgreeClicked) {
            SelectFileManager.setIsIsagreeChoosen(false);
            SelectFileManager.setIsIsAgreeClicked(false);
        }

        if (SelectFileManager.isIsAppClicked) {
            SelectFileManager.setIsIsAppClicked(false);
            SelectFileManager.setIsAppChoosen(false);
        }
    }

    /**
     * Values strictly between -1000 and 1000 print as whole bytes: 512 gives "512 B". Larger
     * values start on the k prefix, and one more division by 1000.0 happens in the format. For
     * example, 5,000 skips the loop and gives "5.0 kB"; 1,500,000 is divided once to 1500 with M
     * and gives "1.5 MB".
     */
    public static String humanReadableByteCountSI(long bytes) {
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // The 999,950 cutoff moves up a prefix whenever one decimal would round to 1000.0. For
        // example, 999,949 stays "999.9 kB", while 999,999 becomes 999 with M and shows "1.0 MB".
        // Integer division drops the remainder at each step.
        while (bytes <= -999_950 || bytes >= 999_950) {
            bytes /= 1000;
            ci.next();
        }
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices.
        return String.format("%.1f %cB", bytes / 1000.0, ci.current());
    }

    /**
     * Only role 2 under partner "1" has latest transactions as pager page 3 (see initAgentTabs),
     * so it switches tabs. Every other combination has no such page and opens a new
     * LatestTransactionFragment as an overlay.
     */
    public void onSeeAllClick() {
        if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2 && getResources().getString(R.string.partner_id).equals("1")) {
            viewPager.setCurrentItem(3);
        } else {
            openFragment(new LatestTransactionFragment(), "transactions");
        }
    }

    /**
     * add rather than replace keeps the pager alive beneath the new fragment, and the named
     * back-stack entry lets super.onBackPressed pop it. commitAllowingStateLoss lets the commit go
     * through after state has been saved, but then the transaction may not be restored.
     */
    private void openFragment(Fragment fragment, String className) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_frame, fragment).addToBackStack(className);
        ft.commitAllowingStateLoss();

    }

    /**
     * Each run schedules the next one 10,000 ms later and then pings, so once started it repeats
     * every ten seconds on the looper of the thread that created the Handler.
     */
    private void updateBalance() {
        new Handler().postDelayed(() -> {
            updateBalance();

            ping();
        }, 10 * 1000);
    }

    @Override
    public void openDialog(final String title, final String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, LanguageCashe.getText("ok"),
                (dialog, which) -> dialog.dismiss());

        alertDialog.show();
        // The button colour is set after show() because AlertDialog creates its buttons only when
        // shown, and getButton returns null before that.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(MainActivity.this.getResources().getColor(R.color.teal_700));
    }

    /**
     * Only HTTP 200 with a successful body updates the dots. Both counts are clamped with
     * Math.max, so a server value of -3 shows as 0. A network failure is ignored and the previous
     * counts stay.
     */
    private void ping() {
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        service.ping().enqueue(new Callback<Responce<PingResponce>>() {
            @Override
            public void onResponse(Call<Responce<PingResponce>> call, Response<Responce<PingResponce>> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.body().isSuccess()) {
                        int differentNotificationCount = Math.max(response.body().getData().getNoteCount(), 0);
                        MainActivity.this.setNotificationDoteCount(differentNotificationCount);
                        MainActivity.this.setAnnouncmentDoteCount(Math.max(response.body().getData().getAnnouncementCount(), 0));
                    }
                }
            }

            @Override
            public void onFailure(Call<Responce<PingResponce>> call, Throwable t) {

            }
        });

    }

    /**
     * Refreshes every live instance, including fragments on pages not currently shown. The
     * latest-transaction reload asks for page 1 with 20 items.
     */
    public void updateRecentActivity() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof RecentActivityFragment) {
                ((RecentActivityFragment) fragment).getRecentActivity();
            }

            if (fragment instanceof LatestTransactionFragment) {
                ((LatestTransactionFragment) fragment).getLatestTransactions(1, 20, false);
            }
            if (fragment instanceof HolaPendingTransactionFragment) {
                ((HolaPendingTransactionFragment) fragment).getLatestTransactionsItem();
            }
        }
    }

    /**
     * OfferFragment reloads its first page of 20. ManageOffersFragment gets both that list reload
     * and a separate item reload.
     */
    private void updateOffers() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof OfferFragment) {
                ((OfferFragment) fragment).getOffers(1, 20, false);
            }
            if (fragment instanceof ManageOffersFragment) {
                ((ManageOffersFragment) fragment).getOffers(1, 20, false);
                ((ManageOffersFragment) fragment).getOfferItem();
            }

        }
    }

    /**
     * Refreshes Hola pending transactions and reloads the first page of 20 notifications in any
     * live NewNotificationFragment.
     */
    private void updateTransactionHola() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof HolaPendingTransactionFragment) {
                ((HolaPendingTransactionFragment) fragment).getLatestTransactionsItem();
            }
            if (fragment instanceof NewNotificationFragment) {
                ((NewNotificationFragment) fragment).getNotifications(1, 20, false);
            }
        }
    }

    /**
     * Both pending-transaction fragment types reload their item data, whichever of them are
     * currently held by the manager.
     */
    private void updateTransaction() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof PendingTransactionFragment) {
                ((PendingTransactionFragment) fragment).getLatestTransactionsItem();
            }
            if (fragment instanceof PendingFlowTransactionFragment) {
                ((PendingFlowTransactionFragment) fragment).getLatestTransactionsItem();
            }
        }
    }



    /**
     * The count is stored first, so getNotificationCount reflects it even if pushing it to the
     * fragments throws. Then live feed and profile fragments receive it.
     */
    private void setNotificationDoteCount(int notificationCount) {
        setNotificationCount(notificationCount);
        try {
            List<Fragment> fragments  = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof RecentActivityFragment) {
                    ((RecentActivityFragment) fragment).setNotificationCount(notificationCount);
                }
                if (fragment instanceof ProfileFragment) {
                    ((ProfileFragment) fragment).setNotificationCount(notificationCount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the count, then passes it to live ProfileFragment instances, the only fragments given
     * the announcement count here.
     */
    private void setAnnouncmentDoteCount(int announcementCount) {
        setAnnouncementCount(announcementCount);
        try {
            List<Fragment> fragments  = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof ProfileFragment) {
                    ((ProfileFragment) fragment).setAnnouncementCount(announcementCount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded by request code: 123 goes to SettingsFragment and 753 to QrScanFragment
        // whatever the outcome. 11 reaches QrScanFragment only when there is a result and the
        // first permission was granted, so a denial for 11 never gets there.
        if(requestCode == 123){
            List<Fragment> fragments  = getSupportFragmentManager().getFragments();
            for(Fragment fragment : fragments){

                if(fragment instanceof SettingsFragment){
                    ((SettingsFragment) fragment).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }

        if(requestCode == 753){
            List<Fragment> fragments  = getSupportFragmentManager().getFragments();
            for(Fragment fragment : fragments){

                if(fragment instanceof QrScanFragment){
                    ((QrScanFragment) fragment).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
        if (requestCode == 11) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                List<Fragment> fragments  = getSupportFragmentManager().getFragments();
                for(Fragment fragment : fragments){
                    if(fragment instanceof QrScanFragment){
                        ((QrScanFragment) fragment).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                }
            }
        }

    }

    /**
     * The viewer is added over content_frame under back-stack name pdf, so back pops it and shows
     * whatever was underneath again.
     */
    public void openPdfViewer(UploadFile file) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        PdfViewerFragment pdfViewerFragment = new PdfViewerFragment();
        pdfViewerFragment.setUploadFile(file);
        ft.add(R.id.content_frame, pdfViewerFragment).addToBackStack("pdf");
        ft.commitAllowingStateLoss();

    }

    /**
     * A null response returns before any request is built. Otherwise the transaction id is sent to
     * transactionCancel asynchronously; the caller gets no outcome, and network failures are only
     * printed.
     */
    public void cancelBuy(BuyApplyResponce responce) {
        if (responce == null) {
            return;
        }
        IApiService service = ApiManager.getGsonRetrofit().create(IApiService.class);
        BuyTransferRequest request = new BuyTransferRequest();
        request.setTransactionId(responce.getTransactionId());

        service.transactionCancel(request).enqueue(new Callback<Responce<BuyTransferRespoce>>() {
            @Override
            public void onResponse(Call<Responce<BuyTransferRespoce>> call, Response<Responce<BuyTransferRespoce>> response) {
                if (response.body() != null) {
                    response.body().isSuccess();
                }
            }

            @Override
            public void onFailure(Call<Responce<BuyTransferRespoce>> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    /**
     * CLEAR_TASK with NEW_TASK finishes every activity in the task, this one included, and makes
     * LoginActivity the new root. It also carries the logout extra.
     */
    public void logOut() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("logout", "logout");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to WeelpayApplication's static tracker in matching pairs,
        // one call from each lifecycle method.
        WeelpayApplication.activityResumed();

    }

    @Override
    protected void onPause() {
        super.onPause();
        WeelpayApplication.activityPaused();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the starting icons right after the tabs are created. Tab 0 gets the active wallet icon
     * because page 0 is selected first, while deselectTabIcons uses ic_wallet_light for its
     * inactive state. The array sizes, 5 or 3, must equal the tab counts from addTabs.
     */
    private void initIcons() {
        if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2) {
            int[] tabIcons = {
                    R.drawable.ic_wallet,
                    R.drawable.ic_createoffer_light,
                    R.drawable.ic_upcominginactive,
                    R.drawable.ic_latesttransaction,
                    R.drawable.ic_iconly_profile_light};
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);
            tabLayout.getTabAt(3).setIcon(tabIcons[3]);
            tabLayout.getTabAt(4).setIcon(tabIcons[4]);
        } else {
            int[] tabIcons = {
                    R.drawable.ic_wallet,
                    R.drawable.ic_upcominginactive,
                    R.drawable.ic_iconly_profile_light};
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        }
    }

    /**
     * Three icons for role 2 and two otherwise, matching the pages initHolaTabs built. Null user
     * data counts as not role 2 here, though initHolaTabs itself needs the data present.
     */
    private void initHolaIcons() {
        if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2) {
            int[] tabIcons = {
                    R.drawable.ic_wallet,
                    R.drawable.ic_createoffer_light,
                    R.drawable.ic_iconly_profile_light};
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        } else {
            int[] tabIcons = {
                    R.drawable.ic_wallet,
                    R.drawable.ic_iconly_profile_light};
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        }
    }

    /**
     * Chooses the inactive set with the same partner_id and role tests used to build the pager, so
     * each array length matches the tab count: 3 or 2 for "2", 5 or 3 for "1". Null user data
     * counts as not role 2, as in addTabs.
     */
    private void deselectTabIcons() {
        if (getResources().getString(R.string.partner_id).equals("2")) {
            if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2) {
                int[] tabIcons = {
                        R.drawable.ic_wallet_light,
                        R.drawable.ic_createoffer_light,
                        R.drawable.ic_iconly_profile_light};
                tabLayout.getTabAt(0).setIcon(tabIcons[0]);
                tabLayout.getTabAt(1).setIcon(tabIcons[1]);
                tabLayout.getTabAt(2).setIcon(tabIcons[2]);
            } else {
                int[] tabIcons = {
                        R.drawable.ic_wallet_light,
                        R.drawable.ic_iconly_profile_light};
                tabLayout.getTabAt(0).setIcon(tabIcons[0]);
                tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            }
        } else if (getResources().getString(R.string.partner_id).equals("1")) {
            if (UserCashe.getUserdata() != null && UserCashe.getUserdata().getRole() == 2) {
                int[] tabIcons = {
                        R.drawable.ic_wallet_light,
                        R.drawable.ic_createoffer_light,
                        R.drawable.ic_upcominginactive,
                        R.drawable.ic_latesttransaction,
                        R.drawable.ic_iconly_profile_light};
                tabLayout.getTabAt(0).setIcon(tabIcons[0]);
                tabLayout.getTabAt(1).setIcon(tabIcons[1]);
                tabLayout.getTabAt(2).setIcon(tabIcons[2]);
                tabLayout.getTabAt(3).setIcon(tabIcons[3]);
                tabLayout.getTabAt(4).setIcon(tabIcons[4]);
            } else {
                int[] tabIcons = {
                        R.drawable.ic_wallet_light,
                        R.drawable.ic_upcominginactive,
                        R.drawable.ic_iconly_profile_light};
                tabLayout.getTabAt(0).setIcon(tabIcons[0]);
                tabLayout.getTabAt(1).setIcon(tabIcons[1]);
                tabLayout.getTabAt(2).setIcon(tabIcons[2]);
            }
        }
    }

    /**
     * bio_info is saved before the dialog appears, so cancelling still counts as shown and
     * onCreate will not offer it again. The window background is made transparent and the title
     * bar removed before setContentView, so only the custom layout is drawn.
     */
    public void showBiometricInfoDialog() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("bio_info", true);
        editor.apply();
        final Dialog dialog = new Dialog(this);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.biometric_info_dialog);

        TextView title = dialog.findViewById(R.id.title);
        TextView message = dialog.findViewById(R.id.message);
        TextView okTv = dialog.findViewById(R.id.txt_ok);
        TextView cancelTv = dialog.findViewById(R.id.txt_cancel);

        title.setText(LanguageCashe.getText("allow_biometric_title"));
        message.setText(LanguageCashe.getText("allow_biometric_message"));
        cancelTv.setText(LanguageCashe.getText("cancel"));
        okTv.setText(LanguageCashe.getText("ok"));

        // initBiometrics must run before authenticate, because biometricPrompt and promptInfo stay
        // null until it builds them.
        okTv.setOnClickListener(v -> {
            dialog.dismiss();
            initBiometrics();
            biometricPrompt.authenticate(promptInfo);
        });
        cancelTv.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

    }


    /**
     * The dialog is offered only while the face flag is false; once it is true, startup shows
     * nothing.
     */
    private void getBiometricInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        boolean isSwitchOn = sharedPreferences.getBoolean("face", false);
        if (!isSwitchOn) {
            showBiometricInfoDialog();
        }
    }

    /**
     * Built together in initBiometrics and replaced with a new pair each time OK is tapped.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Tracks the value last written to face in this activity and starts false. Each successful
     * biometric or PIN verification writes its opposite and then flips it, so the first success
     * saves true and a second would save false.
     */
    private boolean isCheck;

    private void initBiometrics() {
        Executor executor = ContextCompat.getMainExecutor(this);
        // Built with the main executor, so every callback below runs on the UI thread and can open
        // dialogs or fragments directly.
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                errString.toString().toLowerCase().contains("cancel");
                // Any error whose text contains pin, ignoring case, opens the PIN screen. Error
                // code 12 shows the no_biometric dialog and 11 opens the system settings screen.
                if (errString.toString().toLowerCase().contains("pin")) {
                    openPinToVerify();
                }
                if (errorCode == 12) {
                    openDialog("", LanguageCashe.getText("no_biometric"));
                }
                if (errorCode == 11) {
                    startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                saveSwitchData(!isCheck);
                isCheck = !isCheck;
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });

        // The negative button reads "Enter PIN" while isCheck is true and "Cancel" otherwise. Each
        // is replaced by the LanguageCashe text when that text is non-null and non-empty, and the
        // title and subtitle below follow the same fallback rule.
        String title="";
        if (isCheck) {
            title = "Enter PIN";
            String text_pin = LanguageCashe.getText("enter_pin");
            if(text_pin != null && !text_pin.isEmpty()){
                title = text_pin;
            }
        } else {
            title = "Cancel";
            String text_cancel = LanguageCashe.getText("cancel");
            if(text_cancel != null && !text_cancel.isEmpty()){
                title = text_cancel;
            }
        }

        String title_top="Biometric login";
        String text_biometric = LanguageCashe.getText("biometric_login");
        if(text_biometric != null && !text_biometric.isEmpty()){
            title_top = text_biometric;
        }
        String subtitle_top="Log in using your biometric credential";
        String text_using_biometric = LanguageCashe.getText("using_biometric");
        if(text_using_biometric != null && !text_using_biometric.isEmpty()){
            subtitle_top = text_using_biometric;
        }
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title_top)
                .setSubtitle(subtitle_top)
                .setNegativeButtonText(title)
                .build();
    }

    /**
     * apply writes to disk in the background, but reads through the same SharedPreferences
     * instance see the new value at once.
     */
    private void saveSwitchData(boolean isChecked) {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("face", isChecked);
        editor.apply();
    }

    /**
     * The PIN fragment is added over content_frame. On verification the callback pops it through
     * onBackPressed and then toggles face exactly as a biometric success does.
     */
    private void openPinToVerify() {
        PinFragment pinFragment = PinFragment.newInstance(false, false, false, false);
        pinFragment.setPinVerified(true);
        pinFragment.setIsPinVerifyed(isVerified -> {
            onBackPressed();
            saveSwitchData(!isCheck);
            isCheck = !isCheck;
        });

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content_frame, pinFragment).addToBackStack("pin");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is only registered between onStart and onStop, so push events broadcast
        // while the activity is stopped are not received here.
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter(MyFirebaseMessagingService.REQUEST_ACCEPT));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

}
