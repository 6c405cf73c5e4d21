/*
 * Exercises the main screen after login against the replacement ApiServer: start-up caches, tabs
 * by partner build and role, back navigation, the home balance and activity list, the currency
 * dialog, push token and messages, connectivity broadcasts and analytics events. Each test gets
 * the server and logs in a seeded user through AppDriver. It makes server-side changes directly
 * with AppDriver.api, often through agentSends, then refreshes or delivers a push event and waits
 * on the screen. The app's static caches live on between tests, so the start-up test empties them
 * first. Static helpers read tab classes, list rows and texts, build data messages and filter
 * tracked events.
 */
package com.syderel.weelpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syderel.weelpay.fragments.CreateOfferFragment;
import com.syderel.weelpay.fragments.CurrencyDialog;
import com.syderel.weelpay.fragments.FeaturesFragment;
import com.syderel.weelpay.fragments.InputCodeFragment;
import com.syderel.weelpay.fragments.LatestTransactionFragment;
import com.syderel.weelpay.fragments.NewNotificationFragment;
import com.syderel.weelpay.fragments.NotificationFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.fragments.ProfileFragment;
import com.syderel.weelpay.fragments.RecentActivityFragment;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.CodeCashe;
import com.syderel.weelpay.helpers.CurrencyCashe;
import com.syderel.weelpay.helpers.HolderCashe;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StatusCashe;
import com.syderel.weelpay.helpers.StoreTypeCashes;
import com.syderel.weelpay.helpers.ViewPagerAdapter;
import com.syderel.weelpay.integrationsManagers.MixPanelManager;
import com.syderel.weelpay.stubserver.ApiServer;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen after login, push messages, network changes and analytics, run from the app's
 * start against the replacement server.
 */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
    /**
     * Seed numbers without the +82 prefix, which token and firebaseToken lookups add. This user's
     * PIN is 2222; the agent's is 1111.
     */
    private static final String USER = "1033334444";
    private static final String AGENT = "1011112222";

    private final Context app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * Logs in a user, then the agent. It checks the start-up loads, each role's tabs on each
     * partner build, and the back behaviour on both.
     */
    @Test
    public void mainScreenLoadsStartUpDataBuildsTabsByPartnerAndRoleAndBackGoesHomeThenAsksToQuit() {
        ApiServer server = AppDriver.server();
        // Every cache is emptied so that the wait below passes only once this login's loads have
        // refilled them, not through leftovers from an earlier test.
        BalanceCashe.setBalanceData(new ArrayList<>());
        CurrencyCashe.setBalanceData(new ArrayList<>());
        BankCashe.setBankItems(new ArrayList<>());
        HolderCashe.setHolderName("");
        StatusCashe.setItems(new ArrayList<>());
        StoreTypeCashes.setTypesCashe(new ArrayList<>());
        StoreTypeCashes.setTransactionFilterTypes(new ArrayList<>());
        StoreTypeCashes.setTransactionFilterStatuses(new ArrayList<>());
        StoreTypeCashes.setTransactionFilterPeriods(new ArrayList<>());
        Activity main = driver.login(server, USER, "2222");
        // The loads finish in any order, so all of them are awaited together, along with the
        // announcement count.
        driver.waitFor(() -> !CurrencyCashe.getBalanceData().isEmpty() && !BankCashe.getBankItems().isEmpty()
                && !StoreTypeCashes.getTransactionFilterPeriods().isEmpty() && ((MainActivity) main).getAnnouncementCount() > 0);
        // The seed user's default wallet holds 300,000, and five currencies are known.
        assertEquals(300000, BalanceCashe.getDefault().getAmount());
        assertEquals(5, CurrencyCashe.getBalanceData().size());
        assertEquals("Hangang Bank", BankCashe.getBankItems().get(0).getBankName());
        assertEquals("Lee Jiwoo", HolderCashe.getHolderName());
        assertFalse(StatusCashe.getItems().isEmpty());
        assertFalse(StoreTypeCashes.getTypesCashe().isEmpty());
        assertFalse(StoreTypeCashes.getTransactionFilterTypes().isEmpty());
        assertFalse(StoreTypeCashes.getTransactionFilterStatuses().isEmpty());
        assertEquals(3, ((MainActivity) main).getAnnouncementCount());
        // Login must have stored a non-empty "key" in the pref preferences.
        assertFalse(app.getSharedPreferences(app.getString(R.string.pref), 0).getString("key", "").isEmpty());
        // Partner 1 builds add FeaturesFragment between home and profile.
        assertEquals(AppDriver.partner1()
                ? Arrays.asList(RecentActivityFragment.class, FeaturesFragment.class, ProfileFragment.class)
                : Arrays.asList(RecentActivityFragment.class, ProfileFragment.class), tabs(main));

        backGoesHomeThenAsksToQuit(main);

        // Preferences from the first login are cleared before the agent logs in.
        app.getSharedPreferences(app.getString(R.string.pref), 0).edit().clear().commit();
        Activity agentMain = driver.login(server, AGENT, "1111");
        // The agent also gets CreateOfferFragment, and on partner 1 the transaction list as well.
        assertEquals(AppDriver.partner1()
                ? Arrays.asList(RecentActivityFragment.class, CreateOfferFragment.class, FeaturesFragment.class,
                        LatestTransactionFragment.class, ProfileFragment.class)
                : Arrays.asList(RecentActivityFragment.class, CreateOfferFragment.class, ProfileFragment.class),
                tabs(agentMain));
        backGoesHomeThenAsksToQuit(agentMain);
    }

    /** Back on the last tab returns to the first; back there asks to quit, and OK closes the app. */
    private void backGoesHomeThenAsksToQuit(Activity main) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tabs(main).size() - 1).select();
        driver.settle();
        // The first back press from the last tab returns to tab 0 without finishing the activity.
        main.onBackPressed();
        driver.settle();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        // The selected tab shows its icon alone.
        assertEquals(View.GONE, ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).view.getChildAt(1).getVisibility());
        assertFalse(main.isFinishing());
        // A second back press on tab 0 shows the quit dialog instead of leaving.
        main.onBackPressed();
        driver.settle();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        assertEquals("Do you want to exit the app?",
                ((TextView) quit.findViewById(android.R.id.message)).getText().toString());
        quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK on the quit dialog finishes the main activity.
        driver.waitFor(main::isFinishing);
    }

    /**
     * The home tab shows the default balance and the activity list. After the agent sends 50,000,
     * a pull-to-refresh shows ₩350,000 with the new row on top.
     */
    @Test
    public void homeShowsBalanceAndActivityAndPullToRefreshReloadsBoth() {
        ApiServer server = AppDriver.server();
        driver.login(server, USER, "2222");
        View home = driver.fragment(RecentActivityFragment.class).getView();
        // One row at first: the seed user's wallet credit.
        driver.waitFor(() -> rows(home) == 1);
        driver.settle();
        // Won amounts show with the sign and thousands separators.
        assertEquals("₩300,000", text(home, R.id.txt_amount));
        View credit = top(home);
        assertEquals("Wallet credit", text(credit, R.id.ic_txt));
        assertEquals("₩300,000", text(credit, R.id.amount_txt));
        // A completed credit's status is drawn in the green colour.
        assertEquals(app.getColor(R.color.recent_green), ((TextView) credit.findViewById(R.id.status_txt)).getCurrentTextColor());
        assertEquals(View.GONE, home.findViewById(R.id.empty_content).getVisibility());

        agentSends(server, 50000);
        driver.refresh(home.findViewById(R.id.swipe_main));
        // Balance 300,000 + 50,000 = 350,000, and rows go from 1 to 2, both only after the
        // refresh.
        driver.waitFor(() -> text(home, R.id.txt_amount).equals("₩350,000") && rows(home) == 2);
        driver.settle();
        assertEquals("Received", text(top(home), R.id.ic_txt));
        // The received row uses the grey direct-transfer icon, checked by the resource it was
        // created from.
        assertEquals(R.drawable.ic_directtransferreceive_grey,
                shadowOf(((ImageView) top(home).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals("₩50,000", text(top(home), R.id.amount_txt));
        // Once both loads land, the refresh indicator stops.
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_main)).isRefreshing());
    }

    /**
     * A freshly registered user starts with the empty state and ₩0. A buy search then creates a
     * pending trade whose row counts down.
     */
    @Test
    public void homeShowsTheEmptyStateAndACountdownOnAPendingTrade() {
        ApiServer server = AppDriver.server();
        // Registers a new number through the API with the OTP the server issued for it, from a
        // device code other than the app's.
        AppDriver.api("POST", "/api/Account/SendOTP", null, "{\"phoneNumber\":\"+821077778888\"}");
        AppDriver.api("POST", "/api/Account/Register", null, "{\"phoneNumber\":\"+821077778888\",\"otp\":\""
                + server.lastOtp("+821077778888") + "\",\"pin\":\"4444\",\"deviceCode\":\"other\"}");
        driver.login(server, "1077778888", "4444");
        View home = driver.fragment(RecentActivityFragment.class).getView();
        driver.waitFor(() -> home.findViewById(R.id.empty_content).getVisibility() == View.VISIBLE);
        assertEquals("₩0", text(home, R.id.txt_amount));

        // A buy search of 20,000 in currency 1 leaves this user with a pending trade.
        AppDriver.api("POST", "/api/Offer/Buy/Search", AppDriver.storedToken(), "{\"currencyId\":1,\"amount\":20000}");
        driver.refresh(home.findViewById(R.id.swipe_main));
        driver.waitFor(() -> rows(home) == 1);
        driver.settle();
        View pending = top(home);
        assertEquals(View.GONE, home.findViewById(R.id.empty_content).getVisibility());
        assertEquals("Pending", text(pending, R.id.status_txt));
        assertEquals(app.getColor(R.color.recent_yellow), ((TextView) pending.findViewById(R.id.status_txt)).getCurrentTextColor());
        // A pending row shows the red dot and a countdown in place of the date.
        assertEquals(View.VISIBLE, pending.findViewById(R.id._red_dot).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.date_txt).getVisibility());
        // The pattern accepts 14 or 15 minutes with two-digit seconds, for example "14 : 59", so
        // the countdown is read just after the trade starts, on either side of a minute boundary.
        driver.waitFor(() -> text(pending, R.id.time_txt).matches("1[45] : \\d\\d"));
    }

    /**
     * Adds a USD wallet through the dialog and makes it the default. Completing again with nothing
     * picked closes the dialog without asking anything.
     */
    @Test
    public void currencyDialogAddsAWalletAndChoosesTheDefaultOne() {
        ApiServer server = AppDriver.server();
        driver.login(server, USER, "2222");
        View home = driver.fragment(RecentActivityFragment.class).getView();
        driver.waitFor(() -> !CurrencyCashe.getBalanceData().isEmpty());

        home.findViewById(R.id.dots).performClick();
        driver.settle();
        CurrencyDialog dialog = driver.fragment(CurrencyDialog.class);
        RecyclerView add = dialog.getView().findViewById(R.id.recycler);
        RecyclerView choose = dialog.getView().findViewById(R.id.choose_recycler);
        // Before the add, 4 currencies can be added and 1 wallet chosen; after it, 3 and 2, still
        // five in all.
        assertEquals(4, add.getAdapter().getItemCount());
        assertEquals(1, choose.getAdapter().getItemCount());
        // item scans only laid-out child rows, so the row must be on screen.
        View usd = item(add, "USD", R.id.cur_txt_1);
        usd.findViewById(R.id.circle_1).performClick();
        dialog.getView().findViewById(R.id.txt_complete).performClick();
        driver.settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Add a wallet in this currency?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.waitFor(() -> choose.getAdapter().getItemCount() == 2);
        assertEquals(3, add.getAdapter().getItemCount());

        item(choose, "USD", R.id.currency).performClick();
        driver.waitFor(() -> driver.fragment(CurrencyDialog.class) == null);
        // The new USD wallet is empty, so the home balance shows $0.
        assertEquals("$0", text(home, R.id.txt_amount));

        driver.settle();
        home.findViewById(R.id.dots).performClick();
        driver.settle();
        Dialog before = ShadowDialog.getLatestDialog();
        driver.fragment(CurrencyDialog.class).getView().findViewById(R.id.txt_complete).performClick();
        driver.waitFor(() -> driver.fragment(CurrencyDialog.class) == null);
        // The latest dialog is still the earlier one, so no confirmation was shown.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /**
     * A new push token reaches the server, and data events refresh the balance, activity list,
     * counts and statuses. A notification message lands in the tray and opens the notification
     * screen.
     */
    @Test
    public void pushSendsTheTokenShowsNotificationsAndDataEventsRefreshTheScreens() throws Exception {
        ApiServer server = AppDriver.server();
        Activity main = driver.login(server, USER, "2222");
        View home = driver.fragment(RecentActivityFragment.class).getView();
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        push.onNewToken("device-token-1");
        // The server keeps the token under the user's +82 number.
        driver.waitFor(() -> "device-token-1".equals(server.firebaseToken("+82" + USER)));

        agentSends(server, 50000);
        // Data events carry only a name here; dto stays null.
        data(push, "balanceChanged", null);
        driver.waitFor(() -> text(home, R.id.txt_amount).equals("₩350,000"));
        data(push, "recentActivityChanged", null);
        driver.waitFor(() -> rows(home) == 2);
        // noteCount shows on the home badge, and announcementCount on the profile tab's badge.
        data(push, "noteCount", "4");
        data(push, "announcementCount", "2");
        driver.settle();
        assertEquals("4", text(home, R.id.count_txt));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tabs(main).size() - 1).select();
        // The profile tab is shown so its badge view can be read.
        driver.settle();
        assertEquals("2", text(driver.fragment(ProfileFragment.class).getView(), R.id.count_txt_announcement));

        AppDriver.api("POST", "/api/User/applyforstore", AppDriver.storedToken(), "{}");
        AppDriver.api("POST", "/api/User/applyforagent", AppDriver.storedToken(), "{}");
        data(push, "applyStoreStatusChanged", null);
        data(push, "applyAgentStatusChanged", null);
        // After applying for store and agent, each status event reloads its list to one entry.
        driver.waitFor(() -> StatusCashe.getStoreStatus().size() == 1 && StatusCashe.getAgentStatus().size() == 1);

        // A notification message with a title and body, in the keys the push host uses for them.
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Money received");
        message.putString("gcm.n.body", "You received 50,000");
        push.onMessageReceived(new RemoteMessage(message));
        List<Notification> tray = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification, posted on admin_channel with that title and text.
        assertEquals(1, tray.size());
        assertEquals("admin_channel", tray.get(0).getChannelId());
        assertEquals("Money received", tray.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You received 50,000", tray.get(0).extras.getString(Notification.EXTRA_TEXT));
        tray.get(0).contentIntent.send();
        // Its tap intent opens a new activity; the notification screen shown differs by partner
        // build.
        driver.waitFor(() -> driver.current() != main && (AppDriver.partner1()
                ? driver.top() instanceof NotificationFragment : driver.top() instanceof NewNotificationFragment));
    }

    /**
     * A connectivity broadcast reloads country codes and Spanish texts while a network is active,
     * and reloads nothing without one. A request made while offline still reaches the server but
     * shows the no-connection toast.
     */
    @Test
    public void networkChangeReloadsCountriesAndLanguagesAndOfflineRequestsShowTheRedToast() {
        ApiServer server = AppDriver.server();
        driver.login(server, USER, "2222");
        View home = driver.fragment(RecentActivityFragment.class).getView();

        // Both caches are emptied so that only the broadcast's reload can refill them.
        CodeCashe.setCodeData(new ArrayList<>());
        LanguageCashe.setTextMapEs(new HashMap<>());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.waitFor(() -> !CodeCashe.getCodeData().isEmpty() && !LanguageCashe.getTextMapEs().isEmpty());

        // With no active network, the same broadcast leaves the codes empty.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        CodeCashe.setCodeData(new ArrayList<>());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.settle();
        assertTrue(CodeCashe.getCodeData().isEmpty());

        agentSends(server, 50000);
        driver.refresh(home.findViewById(R.id.swipe_main));
        // The refresh still reaches the replacement server, so the balance updates while the toast
        // reports no connection.
        driver.waitFor(() -> text(home, R.id.txt_amount).equals("₩350,000"));
        assertEquals("No internet connection", text(ShadowToast.getLatestToast().getView(), R.id.text));
    }

    /**
     * Registers a new number from launch to the main screen. It then checks that the app's
     * analytics events reached the server in order, each carrying the app and device properties.
     */
    @Test
    public void analyticsTracksAppOpenRegistrationAndLoginOnTheAppsServer() throws Exception {
        ApiServer server = AppDriver.server();
        // The flag makes launch go to login, as LaunchTest shows.
        app.getSharedPreferences(app.getString(R.string.pref2), 0).edit().putBoolean("first_launch", true).commit();
        driver.launch();
        driver.type(R.id.phone, "1099990000");
        driver.click(R.id.btn_next);
        driver.waitFor(() -> driver.top() instanceof InputCodeFragment);
        driver.type(R.id.edit_text, server.lastOtp("+821099990000"));
        driver.waitFor(() -> driver.top() instanceof PinFragment);
        driver.enterPin("5555");
        driver.settle();
        // The PIN is entered twice: once to set it and once to confirm it.
        driver.enterPin("5555");
        driver.waitFor(() -> driver.current() instanceof MainActivity);

        // The library sends its queue every minute or when the app goes to the background: the
        // test sends the app's queue now.
        Field api = MixPanelManager.class.getDeclaredField("mixpanelAPI");
        // The Mixpanel instance is in a private field, reached by reflection.
        api.setAccessible(true);
        ((MixpanelAPI) api.get(MixPanelManager.getInstance())).flush();
        // Batches queued by earlier tests may still arrive, in any order.
        driver.waitFor(() -> events(server, "+821099990000").contains("login_done"));
        // All three event names arrive across all users.
        assertTrue(events(server, null).containsAll(Arrays.asList("app_open", "reg_done", "login_done")));
        List<Object> mine = events(server, "+821099990000");
        // Each event tagged with this user carries app version " 1.0.3" (with its leading space),
        // os_version "35" and a device model.
        for (Map<String, Object> event : server.tracked()) {
            Map<?, ?> properties = (Map<?, ?>) event.get("properties");
            if ("+821099990000".equals(properties.get("username"))) {
                assertEquals(" 1.0.3", properties.get("app_version"));
                assertEquals("35", properties.get("os_version"));
                assertNotNull(properties.get("device_model"));
            }
        }
        // Only registration and login carry this username, in that order; the app_open events are
        // counted only across all users.
        assertEquals(Arrays.asList("reg_done", "login_done"), mine);
    }

    /**
     * Lists, in pager order, the classes of the fragments the ViewPagerAdapter returns for each
     * position.
     */
    private static List<Class<?>> tabs(Activity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        List<Class<?>> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(((ViewPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        return tabs;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The number of rows in the home activity list. */
    private static int rows(View home) {
        RecyclerView list = home.findViewById(R.id.recent_activity_recycler);
        // A list with no adapter yet counts as 0 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The top row of the home activity list. */
    private static View top(View home) {
        return AppDriver.row(home.findViewById(R.id.recent_activity_recycler), 0);
    }

    /** The row of a list whose text view shows this text. */
    private static View item(RecyclerView list, String text, int textId) {
        // Only child views are scanned, so rows not yet laid out are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), textId).equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A data message as the push host delivers it. */
    private static void data(MyFirebaseMessagingService push, String event, String dto) {
        // Puts the event name and its dto into a bundle and hands it to the service as an incoming
        // message.
        Bundle message = new Bundle();
        message.putString("event", event);
        message.putString("dto", dto);
        push.onMessageReceived(new RemoteMessage(message));
    }

    /** The names of the app's own events the server received, oldest first. */
    /** The app's events the server received, of this user only unless null. */
    private static List<Object> events(ApiServer server, String username) {
        // With a null username every event counts. retainAll then keeps only the three app event
        // names in arrival order, duplicates included.
        List<Object> events = new ArrayList<>();
        for (Map<String, Object> event : server.tracked()) {
            if (username == null || username.equals(((Map<?, ?>) event.get("properties")).get("username"))) {
                events.add(event.get("event"));
            }
        }
        events.retainAll(Arrays.asList("app_open", "reg_done", "login_done"));
        return events;
    }

    /** The seed agent, signed in on another device, sends the seed user this many won. */
    private static void agentSends(ApiServer server, long amount) {
        // The agent logs in with its own token, and the last wallet with currencyId 1 is used; the
        // id stays 0 if it has none. dest_UserId 2 is the user whose balance the callers expect to
        // rise.
        String token = AppDriver.token(server, "+82" + AGENT, "1111");
        int wallet = 0;
        for (JsonElement w : AppDriver.api("GET", "/api/Wallet/Get", token, null).getAsJsonArray()) {
            wallet = ((JsonObject) w).get("currencyId").getAsInt() == 1 ? ((JsonObject) w).get("id").getAsInt() : wallet;
        }
        AppDriver.api("POST", "/api/Wallet/WLT2WLT", token, "{\"walletId\":" + wallet + ",\"dest_UserId\":2,\"amount\":" + amount + "}");
    }
}
