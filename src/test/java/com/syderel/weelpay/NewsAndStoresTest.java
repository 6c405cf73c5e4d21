/*
 * Runs the app end to end under the project's Robolectric runner, through AppDriver and against
 * the stub ApiServer. Each test signs in through the UI, moves to one screen and checks what the
 * server's seeded data shows there. Setup that the UI does not offer, such as trades, transfers,
 * failed logins and language choice, goes through AppDriver.api with tokens from englishToken. The
 * helpers read RecyclerView rows through AppDriver.row and count adapter items. Tests that call
 * AppDriver.partner1() either branch on it or are skipped with Assume.
 */
package com.syderel.weelpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.syderel.weelpay.activitys.LoginActivity;
import com.syderel.weelpay.fragments.AnnouncementFragment;
import com.syderel.weelpay.fragments.FeaturesFragment;
import com.syderel.weelpay.fragments.HolaPendingTransactionFragment;
import com.syderel.weelpay.fragments.NewNotificationFragment;
import com.syderel.weelpay.fragments.NotificationFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.fragments.RecentActivityFragment;
import com.syderel.weelpay.fragments.SettingsFragment;
import com.syderel.weelpay.fragments.StoreDetailsFragment;
import com.syderel.weelpay.fragments.StoreFragment;
import com.syderel.weelpay.fragments.UpcomingFeaturesDetailFragment;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.syderel.weelpay.stubserver.ApiServer;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Notifications, announcements, upcoming features, stores and their products, each from the app's
 * start against the replacement server. Trades and transfers that notifications come from are set
 * up through the server's HTTP API.
 */
@RunWith(AppTestRunner.class)
public class NewsAndStoresTest {
    /**
     * Application context, used to write the language preference in signIn and to check the saved
     * token after logout.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver, closed in
     * tearDown.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Captured when the instance is built, before any test changes it, so tearDown can restore it
     * after storeShowsItsDetailsAndFiltersProducts sets a Korean default.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void tearDown() {
        // Closes the driver first, then resets the locale so later tests in the same JVM do not
        // inherit a changed default.
        driver.close();
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void storesNarrowByChipsAndFilterSheet() {
        ApiServer server = AppDriver.server();
        signIn(server, "1055556666", "3333");
        driver.click(R.id.ic_store);
        driver.waitFor(() -> driver.top() instanceof StoreFragment);
        RecyclerView stores = driver.find(R.id.store_recycler);
        // The store list loads asynchronously, so the test polls for the four seeded stores
        // instead of asserting at once.
        driver.waitFor(() -> count(stores) == 4);
        assertEquals(Arrays.asList("Seoul Noodle House", "Han River Cafe", "Palermo Books", "Cascade Phone Repair"),
                column(stores, R.id.item_name));

        RecyclerView chips = driver.find(R.id.filter_recycler);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // This account sees the chip row; the account in the next test has it hidden.
        assertEquals(Arrays.asList("All", "My stores"), column(chips, R.id.currency_txt));
        tap(chips, 1);
        assertEquals(Arrays.asList("Seoul Noodle House"), column(stores, R.id.item_name));
        tap(chips, 0);
        assertEquals(4, count(stores));

        View sheet = openSheet();
        ViewGroup types = sheet.findViewById(R.id.flow_layout);
        assertEquals(Arrays.asList("Restaurant", "Cafe", "Shopping", "Services"), texts(types));
        // Child 1 is the second type, "Cafe", so applying leaves only the cafe.
        types.getChildAt(1).performClick();
        apply(sheet);
        assertEquals(Arrays.asList("Han River Cafe"), column(stores, R.id.item_name));

        sheet = openSheet();
        ((ViewGroup) sheet.findViewById(R.id.flow_layout)).getChildAt(1).performClick();
        RecyclerView countries = sheet.findViewById(R.id.country_recycler);
        // Checks that row 3 is Argentina before tapping it, so a reordered country list fails here
        // and not later with a puzzling store result.
        assertEquals("Argentina", text(AppDriver.row(countries, 3), R.id.currency_txt));
        tap(countries, 3);
        apply(sheet);
        assertEquals(Arrays.asList("Palermo Books"), column(stores, R.id.item_name));

        sheet = openSheet();
        // Clear resets the filters directly, so the test settles instead of calling apply, and the
        // full list of four comes back.
        sheet.findViewById(R.id.btn_clear).performClick();
        driver.settle();
        assertEquals(4, count(stores));

        // With no filter, row 2 is the third store in the server's order.
        AppDriver.row(stores, 2).performClick();
        driver.waitFor(() -> driver.top() instanceof StoreDetailsFragment);
        assertEquals("Palermo Books", ((TextView) driver.find(R.id.header)).getText().toString());
    }

    @Test
    public void storeShowsItsDetailsAndFiltersProducts() {
        ApiServer server = AppDriver.server();
        // The workdays are English names whatever the device's language.
        Locale.setDefault(Locale.KOREA);
        // A different account from the first test; for it the chip row is GONE.
        signIn(server, "1033334444", "2222");
        // Taken before the store list is requested; together with the second now() below, it
        // brackets the moment the open state was computed.
        ZonedDateTime before = ZonedDateTime.now();
        driver.click(R.id.ic_store);
        driver.waitFor(() -> driver.top() instanceof StoreFragment);
        RecyclerView stores = driver.find(R.id.store_recycler);
        driver.waitFor(() -> count(stores) == 4);
        assertEquals(View.GONE, ((View) driver.find(R.id.filter_recycler)).getVisibility());
        AppDriver.row(stores, 0).performClick();
        driver.waitFor(() -> driver.top() instanceof StoreDetailsFragment);
        RecyclerView products = driver.find(R.id.store_recycler);
        // Five rows: the store header at index 0, then four products.
        driver.waitFor(() -> count(products) == 5);

        View header = AppDriver.row(products, 0);
        assertEquals("12 Jongno-ro, Jongno-gu, Seoul", text(header, R.id.address_txt));
        assertEquals("Mon-Sat | 00:00 - 10:00", text(header, R.id.time_txt));
        // Guards against other hours, such as a default schedule, showing anywhere on screen.
        assertFalse(driver.texts().contains("09:00 - 18:00"));
        // Open or closed as the clock says; when the clock passed an edge of the hours since the
        // list was asked for, the state on either side of it counts.
        boolean open = header.findViewById(R.id.btn_open).getVisibility() == View.VISIBLE;
        assertTrue(open == storeOneOpen(before) || open == storeOneOpen(ZonedDateTime.now()));
        // Exactly one of the open and closed badges is visible.
        assertEquals(!open, header.findViewById(R.id.btn_closed).getVisibility() == View.VISIBLE);
        assertEquals(1, count(header.findViewById(R.id.promotion_recycler)));
        ImageView banner = AppDriver.row(header.findViewById(R.id.promotion_recycler), 0).findViewById(R.id.img_banner_prom);
        // The promotion image loads asynchronously, so the test waits until a drawable is set.
        driver.waitFor(() -> banner.getDrawable() != null);
        assertEquals("Hand-pulled noodles and dumplings, made fresh every morning.", text(header, R.id.expandableTextView));

        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the header row; i < 5 covers the four products.
        for (int i = 1; i < 5; i++) {
            names.add(text(AppDriver.row(products, i), R.id.item_name));
        }
        assertEquals(Arrays.asList("Cold buckwheat noodles", "Spicy beef noodle soup", "Pork dumplings", "Barley tea"), names);
        View discounted = AppDriver.row(products, 1);
        // The discounted row shows the original 11000 struck through and 9900 as the discounted
        // price.
        assertEquals("₩11000", text(discounted, R.id.item_price));
        assertTrue((((TextView) discounted.findViewById(R.id.item_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("₩9900", text(discounted, R.id.item_price_discount));

        driver.settle();
        View sheet = openSheet();
        ViewGroup categories = sheet.findViewById(R.id.flow_layout);
        assertEquals(Arrays.asList("Noodles", "Drinks"), texts(categories));
        // Child 1 is "Drinks"; after apply the list holds the header and one drink, so the count
        // is 2 and row 1 is the tea.
        categories.getChildAt(1).performClick();
        apply(sheet);
        driver.waitFor(() -> count(products) == 2 && "Barley tea".equals(text(AppDriver.row(products, 1), R.id.item_name)));

        // The discounted price is the one the price range applies to.
        sheet = openSheet();
        ((ViewGroup) sheet.findViewById(R.id.flow_layout)).getChildAt(1).performClick();
        ((TextView) sheet.findViewById(R.id.edit_txt1)).setText("8000");
        ((TextView) sheet.findViewById(R.id.edit_txt2)).setText("11000");
        apply(sheet);
        // After the second click on Drinks the category no longer limits the list; the cold
        // noodles are the one product left, since their discounted 9900 lies between 8000 and
        // 11000.
        driver.waitFor(() -> count(products) == 2 && "Cold buckwheat noodles".equals(text(AppDriver.row(products, 1), R.id.item_name)));

        sheet = openSheet();
        ((TextView) sheet.findViewById(R.id.edit_txt1)).setText("50000");
        apply(sheet);
        assertEquals(1, count(products));
        assertEquals(View.VISIBLE, AppDriver.row(products, 0).findViewById(R.id.empty_content).getVisibility());
    }

    @Test
    public void upcomingFeaturesOpenAndFollowTheLanguage() {
        // Skipped unless AppDriver.partner1() is true.
        Assume.assumeTrue(AppDriver.partner1());
        ApiServer server = AppDriver.server();
        signIn(server, "1033334444", "2222");
        // Tab 1 holds the features list.
        select(1);
        RecyclerView list = driver.fragment(FeaturesFragment.class).getView().findViewById(R.id.store_recycler);
        // Waits for both the count and the first title, so the check does not pass on a list that
        // is still filling.
        driver.waitFor(() -> count(list) == 3 && "Pay in stores".equals(text(AppDriver.row(list, 0), R.id.item_title)));
        assertEquals(Arrays.asList("Pay in stores", "Savings goals"), column(list, R.id.item_title).subList(0, 2));

        AppDriver.row(list, 0).performClick();
        driver.waitFor(() -> driver.top() instanceof UpcomingFeaturesDetailFragment);
        assertEquals("Pay in stores", ((TextView) driver.find(R.id.header)).getText().toString());
        assertEquals("Pay member stores directly from your wallet with a QR code.",
                ((TextView) driver.find(R.id.description)).getText().toString());
        // Goes back and settles before switching tabs, so the detail screen is gone first.
        driver.current().onBackPressed();
        driver.settle();

        select(2);
        driver.click(R.id.settings_content);
        driver.waitFor(() -> driver.top() instanceof SettingsFragment);
        driver.click(R.id.labguage_content);
        // The third language option; the list captured before the change is then expected to
        // reload in place with Spanish titles.
        ShadowDialog.getLatestDialog().findViewById(R.id.lng_content_3).performClick();
        driver.waitFor(() -> count(list) > 0 && "Paga en tiendas".equals(text(AppDriver.row(list, 0), R.id.item_title)));
    }

    @Test
    public void announcementsShowHtmlAndGetRead() {
        ApiServer server = AppDriver.server();
        signIn(server, "1033334444", "2222");
        TabLayout tabs = driver.current().findViewById(R.id.tabs);
        // The last tab holds the announcements entry and its badge.
        select(tabs.getTabCount() - 1);
        TextView badge = driver.find(R.id.count_txt_announcement);
        driver.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The badge count matches the three seeded announcements.
        assertEquals("3", badge.getText().toString());

        driver.click(R.id.announcement_content);
        driver.waitFor(() -> driver.top() instanceof AnnouncementFragment);
        RecyclerView list = driver.find(R.id.recycler_view);
        driver.waitFor(() -> count(list) == 3);
        View newest = AppDriver.row(list, 0);
        TextView html = newest.findViewById(R.id.main_txt);
        assertEquals("Maintenance on Sunday 02:00-03:00 (KST). Transfers may be delayed.", html.getText().toString());
        // One StyleSpan covers the first 11 characters, the length of "Maintenance", so the HTML's
        // styling survives in the Spanned text.
        assertEquals(1, ((Spanned) html.getText()).getSpans(0, 11, StyleSpan.class).length);
        assertEquals(View.VISIBLE, newest.findViewById(R.id.unread_dot).getVisibility());
        // An unread item shows the dot and hides its date.
        assertEquals(View.GONE, newest.findViewById(R.id.date_txt).getVisibility());
        column(list, R.id.main_txt); // scrolled through, as a reader would
        driver.settle();

        // A later start reads the count from ping again: nothing is unread any more.
        driver.launch();
        // The account is already signed in on this device, so a new launch stops at the PIN
        // screen.
        driver.waitFor(() -> driver.top() instanceof PinFragment);
        driver.enterPin("2222");
        driver.waitFor(() -> driver.current() instanceof MainActivity);
        // The tab count comes from the first activity's TabLayout; select itself uses the current
        // activity's tabs.
        select(tabs.getTabCount() - 1);
        assertEquals(View.GONE, ((View) driver.find(R.id.count_txt_announcement)).getVisibility());
        driver.click(R.id.announcement_content);
        driver.waitFor(() -> driver.top() instanceof AnnouncementFragment);
        RecyclerView again = driver.find(R.id.recycler_view);
        driver.waitFor(() -> count(again) == 3);
        View read = AppDriver.row(again, 0);
        assertEquals(View.GONE, read.findViewById(R.id.unread_dot).getVisibility());
        // The expected date is formatted from a fixed epoch-second value in the device's zone, so
        // the check holds in any time zone.
        assertEquals(DateTimeFormatter.ofPattern("dd/MM/yyyy").format(Instant.ofEpochSecond(1719792000).atZone(ZoneId.systemDefault())),
                text(read, R.id.date_txt));
    }

    @Test
    public void notificationsComeFromTradesAndActOnThem() {
        ApiServer server = AppDriver.server();
        // Two accounts, each set to English, so the server's texts match the English assertions.
        String user = englishToken(server, "+821033334444", "2222");
        String agent = englishToken(server, "+821011112222", "1111");
        // The user sells to the agent's buy offer and the agent reports the transfer; then the user
        // buys twice from a new sell offer without a bank account, which the agent then sends.
        int sold = AppDriver.api("POST", "/api/Offer/Sell/Search", user, "{\"amount\":50000,\"currencyId\":1,\"bankAccountId\":3}")
                .getAsJsonObject().get("transactionId").getAsInt();
        AppDriver.api("POST", "/api/Offer/Transaction/transfer", agent, "{\"transactionId\":" + sold + "}");
        // A sell offer of 4,000,000 with a 10,000 minimum; each later buy of 1,500,000 fits, and
        // both buys total 3,000,000 within it.
        AppDriver.api("POST", "/api/Offer/Sell/Create", agent, "{\"amount\":4000000,\"currencyId\":1,\"minimumAmount\":10000}");
        int bought = buyWithBankSent(user, agent);
        int canceled = buyWithBankSent(user, agent);
        signIn(server, "1033334444", "2222");
        TextView badge = home().findViewById(R.id.count_txt);
        // Three notifications: the reported transfer for the sale and the bank details sent for
        // each of the two buys.
        driver.waitFor(() -> "3".equals(badge.getText().toString()));

        openNotifications();
        // Which notification screen opens depends on AppDriver.partner1().
        assertEquals(AppDriver.partner1(), driver.top() instanceof NotificationFragment);
        RecyclerView list = driver.find(R.id.recycler);
        driver.waitFor(() -> count(list) == 3);
        if (AppDriver.partner1()) {
            // Newest first, each with its trade's live state and actions.
            View first = AppDriver.row(list, 0);
            // Row 0 is the latest buy, the one the test then cancels.
            assertEquals("Buy\nThe seller sent bank details for ₩1,500,000", text(first, R.id.txt_html_main));
            assertEquals("+821011112222", text(first, R.id.number_txt));
            assertTrue(text(first, R.id.time_txt).matches("1[0-4] : \\d\\d"));
            // Cancels the newest trade; its state is then checked through the API, not the screen.
            first.findViewById(R.id.btn_clear).performClick();
            driver.settle();
            assertEquals("tran_canceled", status(user, canceled));

            View second = AppDriver.row(list, 1);
            // Opens a dialog with the bank name the agent gave in buyWithBankSent.
            second.findViewById(R.id.show_bank).performClick();
            driver.settle();
            assertEquals("Agent Bank", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.username_txt));
            ShadowDialog.getLatestDialog().dismiss();
            // Looks the row up again instead of reusing the earlier view, so the click goes to
            // whatever view now shows position 1.
            AppDriver.row(list, 1).findViewById(R.id.btn_transfered).performClick();
            driver.settle();
            assertEquals("tran_transferred", status(user, bought));

            View third = AppDriver.row(list, 2);
            assertEquals("Transferred", text(third, R.id.status_txt));
            assertTrue(third.findViewById(R.id.confirm).isEnabled());
            third.findViewById(R.id.confirm).performClick();
            // Confirm opens a dialog, and its OK button moves the sale to completed.
            ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
            driver.settle();
            assertEquals("tran_completed", status(user, sold));

            // "For review" keeps what still waits for the user: nothing now.
            tap(driver.find(R.id.filter_recycler), 1);
            assertEquals(View.VISIBLE, ((View) driver.find(R.id.empty_content)).getVisibility());
        } else {
            // The other notification screen lists rows by trade type, oldest last.
            assertEquals(Arrays.asList("Buy", "Buy", "Sell"), column(list, R.id.transaction_type_txt));
            AppDriver.row(list, 2).findViewById(R.id.rl_new_notification).performClick();
            driver.waitFor(() -> driver.top() instanceof HolaPendingTransactionFragment);
            // The id is written as TX plus six zero-padded digits; for example, 7 becomes
            // TX000007.
            driver.waitFor(() -> driver.texts().contains(String.format("TX%06d", sold)));
            assertTrue(driver.texts().contains("Transferred"));
        }
        driver.current().onBackPressed();
        driver.settle();
        // Leaving the screen hides the badge, and the server's ping count agrees that nothing is
        // unread.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, AppDriver.api("POST", "/api/Account/Ping", user, "").getAsJsonObject().get("noteCount").getAsInt());
    }

    @Test
    public void aNotificationActionTheServerRefusesKeepsItsButtons() {
        Assume.assumeTrue(AppDriver.partner1());
        ApiServer server = AppDriver.server();
        String user = englishToken(server, "+821033334444", "2222");
        String agent = englishToken(server, "+821011112222", "1111");
        AppDriver.api("POST", "/api/Offer/Sell/Create", agent, "{\"amount\":4000000,\"currencyId\":1,\"minimumAmount\":10000}");
        int bought = buyWithBankSent(user, agent);
        signIn(server, "1033334444", "2222");
        openNotifications();
        RecyclerView list = driver.find(R.id.recycler);
        driver.waitFor(() -> count(list) == 1);
        // The agent cancels the trade while the user still sees its actions.
        AppDriver.api("POST", "/api/Offer/Transaction/cancel", agent, "{\"transactionId\":" + bought + "}");
        // Tries each action in turn on the trade the agent has already cancelled.
        for (int button : new int[] {R.id.btn_transfered, R.id.btn_clear}) {
            // Resetting the toasts first makes the wait below see this click's toast and not one
            // left from an earlier click.
            ShadowToast.reset();
            AppDriver.row(list, 0).findViewById(button).performClick();
            // AppDriver.text turns the error key into its displayed message.
            driver.waitFor(() -> AppDriver.text("transaction.invalid_state").equals(ShadowToast.getTextOfLatestToast()));
            // After the refusal the button is still visible, so the user can still act on the row.
            assertEquals(View.VISIBLE, AppDriver.row(list, 0).findViewById(button).getVisibility());
        }
    }

    @Test
    public void notificationsPageAndRefresh() {
        ApiServer server = AppDriver.server();
        String agent = englishToken(server, "+821011112222", "1111");
        // 21 transfers, one more than the first page of 20.
        for (int i = 0; i < 21; i++) {
            send(agent, 10000);
        }
        signIn(server, "1033334444", "2222");
        openNotifications();
        RecyclerView list = driver.find(R.id.recycler);
        driver.waitFor(() -> count(list) == 20);
        // Asking for row 19, the last of the first page, brings it on screen, which loads the
        // second page with the 21st item.
        AppDriver.row(list, 19);
        driver.waitFor(() -> count(list) == 21);

        send(agent, 20000);
        // A refresh reloads only the first page: the count drops back to 20, with the new 20,000
        // transfer at the top out of 22 in total.
        driver.refresh(driver.find(R.id.swipe));
        driver.waitFor(() -> count(list) == 20);
        if (AppDriver.partner1()) {
            // Amounts are shown with the currency sign and thousands grouping.
            assertEquals("₩20,000", text(AppDriver.row(list, 0), R.id.amount_txt));
        } else {
            assertTrue(text(AppDriver.row(list, 0), R.id.info_txt).contains("You received ₩20,000"));
        }
    }

    @Test
    public void wrongPinWarningOffersLogoutAndSupport() {
        ApiServer server = AppDriver.server();
        englishToken(server, "+821033334444", "2222"); // English, as the app will choose
        // A login from another device code with the wrong PIN 9999 makes the server record a
        // warning for this account.
        AppDriver.api("POST", "/api/Account/SendOTP", null, "{\"phoneNumber\":\"+821033334444\"}");
        JsonObject attempt = AppDriver.call("POST", "/api/Account/Login", null, "{\"phoneNumber\":\"+821033334444\",\"otp\":\""
                + server.lastOtp("+821033334444") + "\",\"pin\":\"9999\",\"deviceCode\":\"other\"}");
        // The failed login is refused with the pin.incorrect key.
        assertEquals("pin.incorrect", attempt.getAsJsonArray("errors").get(0).getAsString());
        signIn(server, "1033334444", "2222");
        openNotifications();
        RecyclerView list = driver.find(R.id.recycler);
        driver.waitFor(() -> count(list) == 1);
        View warning = AppDriver.row(list, 0);
        if (AppDriver.partner1()) {
            assertEquals("Warning\nA wrong PIN was entered for your account. If it was not you, log out and contact support.",
                    text(warning, R.id.txt_html));
            warning.findViewById(R.id.log_out).performClick();
        } else {
            assertEquals("Warning", text(warning, R.id.transaction_type_txt));
            warning.findViewById(R.id.ll_support).performClick();
            assertEquals(ChatWindowActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            warning.findViewById(R.id.ll_logout).performClick();
        }
        driver.settle();
        // Both branches end in the same logout confirmation dialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to log out?", text(confirm.getWindow().getDecorView(), android.R.id.message));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.waitFor(() -> driver.current() instanceof LoginActivity);
        // Confirming logout removes the saved access token from the preferences.
        assertFalse(app.getSharedPreferences(app.getString(R.string.pref), 0).contains(app.getString(R.string.acc_token)));
    }

    // ---- helpers ----

    /** Logs in through the app with English chosen, so the server writes its texts in English. */
    private void signIn(ApiServer server, String nationalNumber, String pin) {
        // commit writes at once, so the English choice is stored before driver.login starts the
        // app.
        app.getSharedPreferences(app.getString(R.string.pref2), 0).edit().putString("language", "en").commit();
        driver.login(server, nationalNumber, pin);
    }

    /**
     * Store 1 (Monday to Saturday, 00:00-10:00) at this time: the server sends the (UTC) hours of
     * the opening it is in or has next, which the app reads as times in the device's zone.
     */
    private static boolean storeOneOpen(ZonedDateTime now) {
        // The date is taken in UTC, but the window is that date's 00:00 to 10:00 in the device's
        // zone, and Sunday is judged by the local day. For example, in UTC+9 at Tuesday 05:00
        // local, the UTC date is Monday, the window is Monday 00:00 to 10:00 local, and the result
        // is false.
        LocalDate today = now.withZoneSameInstant(ZoneOffset.UTC).toLocalDate();
        return now.getDayOfWeek() != DayOfWeek.SUNDAY && now.isAfter(today.atStartOfDay(now.getZone()))
                && now.isBefore(today.atTime(10, 0).atZone(now.getZone()));
    }

    private View home() {
        // The Home tab's view, where the notification bell and its count badge sit.
        return driver.fragment(RecentActivityFragment.class).getView();
    }

    /** The bell on Home: the partner's notification screen. */
    private void openNotifications() {
        home().findViewById(R.id.notification).performClick();
        // Either screen class counts, since which one opens depends on AppDriver.partner1().
        driver.waitFor(() -> driver.top() instanceof NotificationFragment || driver.top() instanceof NewNotificationFragment);
    }

    private void select(int tab) {
        ((TabLayout) driver.current().findViewById(R.id.tabs)).getTabAt(tab).select();
        // Settles so the selected tab's content is shown before the test reads it.
        driver.settle();
    }

    /** Taps the filter icon and returns the filter sheet's view. */
    private View openSheet() {
        driver.click(R.id.ic_filter);
        driver.settle();
        // The sheet is found by its "store_filter" tag in the current activity's support fragment
        // manager; if it is not showing, the lookup returns null and the call fails.
        return ((DialogFragment) ((FragmentActivity) driver.current()).getSupportFragmentManager()
                .findFragmentByTag("store_filter")).getView();
    }

    private void apply(View sheet) {
        sheet.findViewById(R.id.txt_complete).performClick();
        driver.settle();
    }

    private static int count(RecyclerView list) {
        // A missing adapter counts as 0, so waitFor can poll before the list is set up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private void tap(RecyclerView chips, int position) {
        // Clicks the row's content child, not the row view itself.
        AppDriver.row(chips, position).findViewById(R.id.content).performClick();
        driver.settle();
    }

    /** The text of one view in every row, in order. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Binds every row through AppDriver.row, which is why a bare call to column acts as
        // scrolling through the whole list.
        for (int i = 0; i < count(list); i++) {
            texts.add(text(AppDriver.row(list, i), id));
        }
        return texts;
    }

    private static String text(View parent, int id) {
        // Fails with a ClassCastException if the id does not name a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Expects every child of the flow layout to be a TextView.
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    // ---- setup and checks through the server's HTTP API ----

    /** Signs in through the server's HTTP API, chooses English and returns the access token. */
    private static String englishToken(ApiServer server, String phone, String pin) {
        String token = AppDriver.token(server, phone, pin);
        // Sets the account's language through the API before the token is returned.
        AppDriver.api("POST", "/api/User/SetLanguage", token, "{\"languageId\":2}");
        return token;
    }

    /** The user buys 1,500,000 KRW (only the agent's new offer takes it); the agent sends a bank account. */
    private static int buyWithBankSent(String user, String agent) {
        // The new buy's transaction id comes from the search response.
        int id = AppDriver.api("POST", "/api/Offer/Buy/Search", user, "{\"amount\":1500000,\"currencyId\":1}")
                .getAsJsonObject().get("transactionId").getAsInt();
        // The agent submits a bank account, so the trade now waits for the user's transfer.
        AppDriver.api("POST", "/api/Offer/Transaction/submitBankAccount", agent, "{\"transactionId\":" + id
                + ",\"bankName\":\"Agent Bank\",\"cardHolderName\":\"Kim Minjun\",\"cardNumber\":\"555-01\"}");
        return id;
    }

    /** A direct transfer from the agent's KRW wallet to the plain user. */
    private static void send(String agentToken, long amount) {
        // Uses the first wallet the agent's wallet list returns.
        int wallet = AppDriver.api("GET", "/api/Wallet/Get", agentToken, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        AppDriver.api("POST", "/api/Wallet/WLT2WLT", agentToken, "{\"amount\":" + amount + ",\"dest_UserId\":2,\"walletId\":" + wallet + "}");
    }

    private static String status(String token, int transactionId) {
        // Returns the trade's status string, such as tran_canceled or tran_completed.
        return AppDriver.api("GET", "/api/LatestTransactions/offer/" + transactionId, token, null)
                .getAsJsonObject().get("status").getAsString();
    }
}
