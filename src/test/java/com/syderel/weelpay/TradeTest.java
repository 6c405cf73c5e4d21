/*
 * Drives the app under Robolectric against a stub API server to check trades between a seeded user
 * and the agent. Each test logs in as one account, acts on a buy, sell or detail screen, switches
 * to the other side with switchUser, and then checks balances and Home's row statuses after that
 * side has acted. Where partner1() holds, the app shows different screens, so most tests branch on
 * it but expect the same server outcome either way. The helpers wrap AppDriver.waitFor so that
 * each assertion polls until asynchronous loads land, and tap and openRow settle after their
 * clicks.
 */
package com.syderel.weelpay;

import static com.syderel.weelpay.AppDriver.partner1;
import static com.syderel.weelpay.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.livechatinc.inappchat.ChatWindowActivity;
import com.syderel.weelpay.fragments.AddBankAccount;
import com.syderel.weelpay.fragments.ExpireFragment;
import com.syderel.weelpay.fragments.HolaPendingTransactionFragment;
import com.syderel.weelpay.fragments.MatchesForYouFragment;
import com.syderel.weelpay.fragments.PendingFlowTransactionFragment;
import com.syderel.weelpay.fragments.PendingTransactionFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.fragments.SearchResultEmptyFragment;
import com.syderel.weelpay.fragments.SellBuyFragment;
import com.syderel.weelpay.fragments.StatusInfoFragment;
import com.syderel.weelpay.stubserver.ApiServer;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * Buying and selling e-money between the plain user and the seeded agent through the server, and
 * a transaction's detail screen with its actions. The agent owns an open sell offer
 * (Shinhan Bank account) and an open buy offer, both in KRW.
 */
@RunWith(AppTestRunner.class)
public class TradeTest {
    /**
     * Numbers are kept without the country prefix: login takes them as they stand, while the
     * direct API calls below prepend +82 when they fetch a token.
     */
    private static final String USER = "1033334444";
    private static final String USER_PIN = "2222";
    private static final String AGENT = "1011112222";
    private static final String AGENT_PIN = "1111";
    /** A little more than the server gives a matched trade (900 s). */
    private static final long TRADE_SECONDS = 910;

    /**
     * The balances asserted below assume the server's seeded state at the start of each test: the
     * user starts at ₩300,000 and the agent at ₩5,000,000.
     */
    private final ApiServer server = AppDriver.server();
    private final AppDriver app = new AppDriver();

    @Test
    public void buyingPaysTheSellersBankAndTheSellerConfirmsReceipt() {
        app.login(server, USER, USER_PIN);
        app.click(R.id.buy_content);
        await(SellBuyFragment.class);
        // With 5,000 alone the amount error shows and search stays disabled. Tapping the first
        // quick-amount chip clears the error, and the match below is for ₩15,000, so that tap adds
        // ₩10,000 to the typed 5,000.
        app.type(R.id.edit_txt1, "5000");
        assertEquals(View.VISIBLE, app.find(R.id.amount_error).getVisibility());
        assertFalse(app.find(R.id.btn_search).isEnabled());
        app.click(R.id.amount_txt_1);
        assertEquals(View.GONE, app.find(R.id.amount_error).getVisibility());
        app.click(R.id.btn_search);
        if (partner1()) {
            // Partner 1 shows the match on the other partner's pending screen; the
            // match screen comes back at the next start.
            await(HolaPendingTransactionFragment.class);
            reopen(USER_PIN);
        }
        await(MatchesForYouFragment.class);
        // The match shows the agent's sell offer: the amount, and the bank account, holder and
        // number that the buyer pays into.
        assertTrue(app.texts().containsAll(Arrays.asList("₩15,000", "Shinhan Bank", "Kim Minjun", "110-123-456789")));
        assertEquals(View.VISIBLE, app.find(R.id.timer).getVisibility());
        app.click(R.id.number_copy);
        // The copy button must put exactly the account number on the clipboard.
        assertEquals("110-123-456789", clipboard());

        app.click(R.id.money_transfer);
        // Confirming the transfer alert reports the payment, so the buyer's detail screen reads
        // transferred.
        alertButton(DialogInterface.BUTTON_POSITIVE);
        awaitTrade(partner1() ? PendingFlowTransactionFragment.class : HolaPendingTransactionFragment.class, "₩15,000");
        assertShows(text("tran_transferred"), R.id.status_txt);

        // As the seller, the agent finds the trade at the top of Home already marked transferred.
        // The two partners reach the receipt confirmation through different screens and dialogs.
        app.switchUser(server, AGENT, AGENT_PIN);
        assertEquals(text("tran_transferred"), rowStatus(0));
        openRow(0);
        if (partner1()) {
            awaitTrade(PendingTransactionFragment.class, "₩15,000");
            assertShows(text("tran_transferred"), R.id.status_txt);
            app.click(R.id.confirm);
            tap(ShadowDialog.getLatestDialog(), R.id.txt_ok);
        } else {
            awaitTrade(HolaPendingTransactionFragment.class, "₩15,000");
            assertShows(text("tran_transferred"), R.id.status_txt);
            app.click(R.id.go_to_main_page);
            alertButton(DialogInterface.BUTTON_POSITIVE);
            await(StatusInfoFragment.class);
        }
        // Lets the confirm request's pending work run out before the account changes.
        app.settle();

        app.switchUser(server, USER, USER_PIN);
        // 300,000 seeded + 15,000 bought = ₩315,000, and the trade row now reads completed.
        assertShows("₩315,000", R.id.txt_amount);
        assertEquals(text("tran_completed"), rowStatus(0));
    }

    @Test
    public void sellingHoldsTheAmountUntilTheBuyerHasPaid() {
        app.login(server, USER, USER_PIN);
        app.click(R.id.sell_content);
        await(SellBuyFragment.class);
        assertEquals(1, ((RecyclerView) app.find(R.id.recycler)).getAdapter().getItemCount());
        // 400,000 is more than the user's ₩300,000 balance, so search stays disabled, while 20,000
        // fits.
        app.type(R.id.edit_txt1, "400000");
        assertFalse(app.find(R.id.btn_search).isEnabled());
        app.type(R.id.edit_txt1, "20000");
        assertTrue(app.find(R.id.btn_search).isEnabled());
        app.click(R.id.btn_search);
        // The confirm dialog names the account the buyer will pay into. OK leads to PIN entry, and
        // only after the PIN does the trade open, pending, on its detail screen.
        Dialog bank = ShadowDialog.getLatestDialog();
        assertEquals("1002-345-678901", textOf(bank.findViewById(R.id.bank_account)));
        tap(bank, R.id.txt_ok);
        await(PinFragment.class);
        app.enterPin(USER_PIN);
        awaitTrade(partner1() ? PendingFlowTransactionFragment.class : HolaPendingTransactionFragment.class, "₩20,000");
        assertShows(text("tran_pending"), R.id.status_txt);

        // The agent's buy offer takes the sale, and the agent is the one who pays.
        app.switchUser(server, AGENT, AGENT_PIN);
        assertEquals(text("tran_pending"), rowStatus(0));
        openRow(0);
        if (partner1()) {
            awaitTrade(PendingTransactionFragment.class, "₩20,000");
            app.click(R.id.show_bank);
            // The details dialog appears after a load, so wait until the latest dialog is that one
            // and not an earlier dialog.
            app.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.number_txt) != null);
            Dialog details = ShadowDialog.getLatestDialog();
            assertEquals("1002-345-678901", textOf(details.findViewById(R.id.number_txt)));
            // Dismissed so that the next getLatestDialog returns the transfer confirmation and not
            // this dialog.
            details.dismiss();
            app.click(R.id.btn_transfered);
            tap(ShadowDialog.getLatestDialog(), R.id.txt_ok);
        } else {
            await(MatchesForYouFragment.class);
            assertTrue(app.texts().contains("1002-345-678901"));
            app.click(R.id.money_transfer);
            alertButton(DialogInterface.BUTTON_POSITIVE);
            awaitTrade(HolaPendingTransactionFragment.class, "₩20,000");
        }
        app.settle();

        app.switchUser(server, USER, USER_PIN);
        // The 20,000 held at the sale leaves 300,000 − 20,000 = ₩280,000. The row reads
        // transferred because the seller has not yet confirmed.
        assertShows("₩280,000", R.id.txt_amount);
        assertEquals(text("tran_transferred"), rowStatus(0));
        openRow(0);
        // Once the buyer has reported the payment, the seller's confirm control becomes enabled.
        app.waitFor(() -> app.find(partner1() ? R.id.confirm : R.id.go_to_main_page).isEnabled());
    }

    @Test
    public void aCancelledTradeGivesTheSellerTheAmountBack() {
        // Makes the user's buy match directly through the API, so the agent's sell offer is
        // already held when the agent logs in: 5,000,000 − 10,000 = ₩4,990,000.
        AppDriver.api("POST", "/api/Offer/Buy/Search", AppDriver.token(server, "+82" + USER, USER_PIN),
                "{\"amount\":10000,\"currencyId\":1}");
        app.login(server, AGENT, AGENT_PIN);
        assertShows("₩4,990,000", R.id.txt_amount);
        openRow(0);
        awaitTrade(partner1() ? PendingTransactionFragment.class : HolaPendingTransactionFragment.class, "₩10,000");
        if (partner1()) {
            // Rotated, the screen loads the same trade again.
            app.recreate();
            awaitTrade(PendingTransactionFragment.class, "₩10,000");
        }
        assertShows(text("tran_pending"), R.id.status_txt);
        // The detail screens let the seller confirm only once the buyer has reported the payment.
        assertFalse(app.find(partner1() ? R.id.confirm : R.id.go_to_main_page).isEnabled());
        app.click(R.id.contact_support);
        // Robolectric records the started intent instead of launching it, so support must have
        // opened the chat activity.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatWindowActivity.class.getName(), chat.getComponent().getClassName());

        app.switchUser(server, USER, USER_PIN);
        openRow(0);
        if (partner1()) {
            awaitTrade(PendingTransactionFragment.class, "₩10,000");
            assertShows(text("tran_pending"), R.id.status_txt);
            app.click(R.id.btn_clear);
            // Idles past the countdown to check that the timer running out later does not
            // overwrite the cancelled status.
            assertOutlivesItsCountdown(PendingTransactionFragment.class, text("tran_canceled"));
        } else {
            await(MatchesForYouFragment.class);
            app.click(R.id.cancel);
            // A null top() means content_frame is empty, that is, the app is back on Home.
            app.waitFor(() -> app.top() == null);
        }
        app.settle();

        app.switchUser(server, AGENT, AGENT_PIN);
        // Cancelling returns the held 10,000: 4,990,000 + 10,000 = ₩5,000,000.
        assertShows("₩5,000,000", R.id.txt_amount);
        assertEquals(text("tran_canceled"), rowStatus(0));
        openRow(0);
        awaitTrade(partner1() ? PendingTransactionFragment.class : StatusInfoFragment.class, "₩10,000");
        assertShows(text("tran_canceled"), R.id.status_txt);
    }

    @Test
    public void theMatchRunsOutWhenTheCountdownEnds() {
        app.login(server, USER, USER_PIN);
        app.click(R.id.buy_content);
        app.click(R.id.amount_txt_1);
        app.click(R.id.btn_search);
        if (partner1()) {
            await(HolaPendingTransactionFragment.class);
            reopen(USER_PIN);
        }
        await(MatchesForYouFragment.class);
        // Advances the server's clock and the main looper by the same span, so both sides see the
        // match time run out.
        server.passTime(TRADE_SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(TRADE_SECONDS));
        if (partner1()) {
            await(ExpireFragment.class);
            // Try again revives the same trade on the server, which then takes the transfer.
            app.click(R.id.btn_ok);
            await(MatchesForYouFragment.class);
            app.click(R.id.money_transfer);
            alertButton(DialogInterface.BUTTON_POSITIVE);
            awaitTrade(PendingFlowTransactionFragment.class, "₩10,000");
            assertShows(text("tran_transferred"), R.id.status_txt);
        } else {
            // Without partner1, an expired trade lands on the status screen instead of offering a
            // retry.
            awaitTrade(StatusInfoFragment.class, "₩10,000");
            assertShows(text("tran_expired"), R.id.status_txt);
        }
    }

    @Test
    public void noMatchOrNoBankAccountStopsTheTrade() {
        app.login(server, USER, USER_PIN);
        // The seeded wallet credit opens like any other row, loaded as an admin transaction.
        openRow(0);
        awaitTrade(partner1() ? PendingTransactionFragment.class : StatusInfoFragment.class, "₩300,000");
        assertShows(text("tran_completed"), R.id.status_txt);
        // Back to Home before the next flow starts from its tiles.
        app.current().onBackPressed();
        app.settle();
        app.click(R.id.buy_content);
        // No seeded offer covers 2,000,000, so the search ends on the empty-result screen, and
        // btn_change closes it back to Home.
        app.type(R.id.edit_txt1, "2000000");
        app.click(R.id.btn_search);
        await(SearchResultEmptyFragment.class);
        app.click(R.id.btn_change);
        app.waitFor(() -> app.top() == null);

        // This third account sells without a bank account, so it is sent to add one first.
        app.switchUser(server, "1055556666", "3333");
        app.click(R.id.sell_content);
        await(AddBankAccount.class);
    }

    @Test
    public void theFlowScreenLeavesOtherRowsOfHomeAlone() {
        // Only partner1 has the flow screen; elsewhere the test is skipped rather than failed.
        Assume.assumeTrue(partner1());
        app.login(server, USER, USER_PIN);
        assertEquals(text("tran_completed"), rowStatus(0));
        sellOnTheFlowScreen();
        app.click(R.id.btn_clear);
        assertOutlivesItsCountdown(PendingFlowTransactionFragment.class, text("tran_canceled"));
        // The idle time brought up PIN entry, which must be passed before go_to_main_page can be
        // tapped.
        app.enterPin(USER_PIN);
        app.click(R.id.go_to_main_page);
        app.waitFor(() -> app.top() == null);
        // Home's list was loaded before this trade, so none of its rows is the one cancelled.
        assertEquals(text("tran_completed"), rowStatus(0));
    }

    @Test
    public void anActionTheServerRefusesLeavesTheTradePending() {
        Assume.assumeTrue(partner1());
        String user = AppDriver.token(server, "+82" + USER, USER_PIN);
        // The user sells against the agent's buy offer, naming a bank account by id, and keeps the
        // reply's transactionId for the cancel below.
        int sold = AppDriver.api("POST", "/api/Offer/Sell/Search", user,
                "{\"amount\":10000,\"currencyId\":1,\"bankAccountId\":3}").getAsJsonObject().get("transactionId").getAsInt();
        app.login(server, AGENT, AGENT_PIN);
        openRow(0);
        awaitTrade(PendingTransactionFragment.class, "₩10,000");
        // The seller cancels before the agent reports his transfer.
        AppDriver.api("POST", "/api/Offer/Transaction/cancel", user, "{\"transactionId\":" + sold + "}");
        app.click(R.id.btn_transfered);
        tap(ShadowDialog.getLatestDialog(), R.id.txt_ok);
        // The server refuses the transfer report because the trade is already cancelled, and the
        // agent's screen stays pending.
        assertRefused();

        // The buyer reports his transfer before the seller cancels on the flow screen.
        app.switchUser(server, USER, USER_PIN);
        sellOnTheFlowScreen();
        String agent = AppDriver.token(server, "+82" + AGENT, AGENT_PIN);
        // The agent's newest transaction is the one just made on the flow screen, so its id is
        // read from a latest-transactions search of page size 1.
        int bought = AppDriver.api("POST", "/api/LatestTransactions/search", agent, "{\"pageSize\":1}").getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().get("transactionId").getAsInt();
        AppDriver.api("POST", "/api/Offer/Transaction/transfer", agent, "{\"transactionId\":" + bought + "}");
        app.click(R.id.btn_clear);
        assertRefused();
        // Rotated, the flow screen loads its trade again (the screens under it start over).
        app.recreate();
        // Looks the fragment up by class, because after recreate it need not be the top screen.
        app.waitFor(() -> "₩10,000".equals(textOf(app.fragment(PendingFlowTransactionFragment.class).getView()
                .findViewById(R.id.amount_txt))));
    }

    @After
    public void tearDown() {
        // Closes the driver after every test so that the next one starts from a fresh app.
        app.close();
    }

    // ---- helpers ----

    private static String textOf(View view) {
        // Callers pass only views that are TextViews; any other view fails the cast.
        return ((TextView) view).getText().toString();
    }

    /** Runs the app until this screen is on top of content_frame. */
    private void await(Class<? extends Fragment> screen) {
        // Polls until this class is on top; a null top() never matches.
        app.waitFor(() -> screen.isInstance(app.top()));
    }

    /** Runs the app until this detail screen shows its trade, loaded from the server. */
    private void awaitTrade(Class<? extends Fragment> screen, String amount) {
        await(screen);
        // Comparing the amount proves that the trade's data, not just the layout, has arrived.
        assertShows(amount, R.id.amount_txt);
    }

    /**
     * Runs past the end of the trade's countdown, which an action has ended: the screen, now
     * under whatever the idle time brought up, still shows the status the action gave.
     */
    private void assertOutlivesItsCountdown(Class<? extends Fragment> screen, String status) {
        // The same span as a matched trade's time, so any countdown still running would fire
        // during the idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(TRADE_SECONDS));
        // Found by class, because other screens may now cover it.
        assertEquals(status, textOf(app.fragment(screen).getView().findViewById(R.id.status_txt)));
    }

    /** Sells ₩10,000 from the create-offer form, which ends on the flow screen of the trade. */
    private void sellOnTheFlowScreen() {
        app.click(R.id.sell_content);
        app.type(R.id.edit_txt1, "10000");
        app.click(R.id.btn_search);
        tap(ShadowDialog.getLatestDialog(), R.id.txt_ok);
        app.enterPin(USER_PIN);
        awaitTrade(PendingFlowTransactionFragment.class, "₩10,000");
        assertShows(text("tran_pending"), R.id.status_txt);
    }

    /** The server refused the action: its reason shows, and the screen keeps the trade pending. */
    private void assertRefused() {
        // Waits for the server's invalid-state message as a toast.
        app.waitFor(() -> text("transaction.invalid_state").equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast so that a later assertRefused waits for its own message instead of
        // matching this one.
        ShadowToast.reset();
        assertShows(text("tran_pending"), R.id.status_txt);
    }

    /** Runs the app until the view shows this text (what it shows may still be on its way). */
    private void assertShows(String expected, int id) {
        // The view is looked up again on each poll, so a replaced view is still found.
        app.waitFor(() -> expected.equals(textOf(app.find(id))));
    }

    /** Leaves the app and starts it again on the stored session, unlocked with the PIN. */
    private void reopen(String pin) {
        app.leave();
        app.launch();
        app.waitFor(() -> app.top() instanceof PinFragment);
        app.enterPin(pin);
        // The stored session must bring back MainActivity before the caller awaits the restored
        // screen.
        app.waitFor(() -> app.current() instanceof MainActivity);
    }

    /** Row of Home's list, once the list holds it. */
    private View row(int position) {
        RecyclerView list = app.find(R.id.recent_activity_recycler);
        // Home's list fills after a load, so wait until the adapter exists and holds that
        // position.
        app.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return AppDriver.row(list, position);
    }

    private String rowStatus(int position) {
        return textOf(row(position).findViewById(R.id.status_txt));
    }

    /** Taps a row of Home's list. */
    private void openRow(int position) {
        // The click goes to the row's content view, which carries the row's handler.
        row(position).findViewById(R.id.content).performClick();
        app.settle();
    }

    private void tap(Dialog dialog, int id) {
        // Clicks the view inside the dialog, then settles so the dialog's action runs before the
        // next step.
        dialog.findViewById(id).performClick();
        app.settle();
    }

    /**
     * Unlike tap, this does not settle; each caller follows it with an await that runs the app.
     */
    private void alertButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, where the copy button put the account number.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
