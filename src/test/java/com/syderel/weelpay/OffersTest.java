/*
 * Drives the agent's offer screens from end to end under Robolectric. Each test logs the app in as
 * the agent, then taps, types and waits on conditions in the real views. The server's HTTP API,
 * called with a token for either account, sets up the other side of a trade and shows what the
 * server now holds. The UI helpers (tap, type, withText, sheet) call settle() after each action so
 * that later lookups see the updated views. The API helpers (createOffer, sellToAgent,
 * newestOffer, tx, wallet) read Gson JSON from api(). Several expectations branch on partner1(),
 * because the flows differ between the two partners.
 */
package com.syderel.weelpay;

import static com.syderel.weelpay.AppDriver.api;
import static com.syderel.weelpay.AppDriver.partner1;
import static com.syderel.weelpay.AppDriver.row;
import static com.syderel.weelpay.AppDriver.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syderel.weelpay.fragments.AddBankAccount;
import com.syderel.weelpay.fragments.BankAccountDetailFragment;
import com.syderel.weelpay.fragments.CreateOfferFragment;
import com.syderel.weelpay.fragments.HolaPendingTransactionFragment;
import com.syderel.weelpay.fragments.LatestTransactionFilterFragment;
import com.syderel.weelpay.fragments.LatestTransactionFragment;
import com.syderel.weelpay.fragments.ManageOffersFragment;
import com.syderel.weelpay.fragments.OfferFragment;
import com.syderel.weelpay.fragments.PendingTransactionFragment;
import com.syderel.weelpay.fragments.RecentActivityFragment;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.StatusCashe;
import com.syderel.weelpay.stubserver.ApiServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The agent's jobs (agent +821011112222 / 1111): create an offer, list and filter the offers,
 * manage one offer's transactions, and the latest transactions with their filters. The other side
 * of a trade (user +821033334444 / 2222) is played through the server's HTTP API, for setup only.
 */
@RunWith(AppTestRunner.class)
public class OffersTest {
    /**
     * Passed to token() so that either account can be logged in over HTTP; agent() logs the app
     * into this same server.
     */
    private final ApiServer server = AppDriver.server();
    /**
     * Holds the UI session for one test; tearDown closes it after every test.
     */
    private final AppDriver d = new AppDriver();

    @Test
    public void agentCreatesASellAndABuyOffer() {
        // Sell is the form's default here, so only the amount is typed. The offer checked below
        // comes out with a 10,000 minimum, the wallet's minimum from offerChecksShowTheirErrors.
        View form = agent().createTab();
        type(form, R.id.edit_txt1, "20000");
        tap(form.findViewById(R.id.btn_search));
        d.waitFor(() -> d.top() instanceof OfferFragment);
        // newestOffer takes the highest id among the agent's offers, so the offer just created is
        // found without knowing its id.
        JsonObject sell = newestOffer(token(server, "+821011112222", "1111"));
        assertEquals("sell_emoney", sell.get("type").getAsString());
        assertEquals(20000, sell.get("initialAmount").getAsLong());
        assertEquals(10000, sell.get("minimumAmount").getAsLong());
        // Partner 1 sends the chosen bank card: a buyer gets its details at once.
        JsonObject trade = api("POST", "/api/Offer/Buy/Apply", token(server, "+821033334444", "2222"),
                "{\"offerId\":" + sell.get("id").getAsInt() + ",\"amount\":10000}").getAsJsonObject();
        assertEquals(partner1() ? "tran_pending" : "tran_waiting_bankdetails", trade.get("status").getAsString());

        // Goes back from the offer list to the form, and settles before the form's views are
        // tapped again.
        d.current().onBackPressed();
        d.settle();
        // The balance changes on the server meanwhile (the trade's escrow, a transfer): creating an
        // offer reloads it.
        String user = token(server, "+821033334444", "2222");
        api("POST", "/api/Wallet/WLT2WLT", user, "{\"walletId\":" + wallet(user, 1).get("id").getAsInt()
                + ",\"dest_UserId\":1,\"amount\":20000}");
        tap(form.findViewById(R.id.buy_content));
        tap(form.findViewById(R.id.amount_txt_2));
        tap(form.findViewById(R.id.amount_txt_2));
        type(form, R.id.edit_txt2, "20000");
        tap(form.findViewById(R.id.btn_search));
        d.waitFor(() -> d.top() instanceof OfferFragment);
        JsonObject buy = newestOffer(token(server, "+821011112222", "1111"));
        assertEquals("buy_emoney", buy.get("type").getAsString());
        // Nothing typed says 100,000; it comes from the two amount_txt_2 taps. The 20,000 typed
        // into edit_txt2 became the minimum.
        assertEquals(100000, buy.get("initialAmount").getAsLong());
        assertEquals(20000, buy.get("minimumAmount").getAsLong());
        // Both the new offer's list row and the form's balance label must update after the
        // server-side transfer. waitFor polls for both because they arrive asynchronously.
        d.waitFor(() -> d.texts().contains("₩ 100,000") && "₩5,010,000".equals(text(form, R.id.amount_txt)));
    }

    @Test
    public void offerChecksShowTheirErrors() {
        View form = agent().createTab();
        View create = form.findViewById(R.id.btn_search);
        TextView error = form.findViewById(R.id.amount_error);
        // Sell: no more than the balance (5,000,000).
        type(form, R.id.edit_txt1, "6000000");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(LanguageCashe.getText("over_amount"), error.getText().toString());
        assertFalse(create.isEnabled());
        // Sell: not under the typed minimum.
        type(form, R.id.edit_txt1, "20000");
        assertTrue(create.isEnabled());
        type(form, R.id.edit_txt2, "30000");
        assertEquals(View.VISIBLE, error.getVisibility());
        // The error ends with the typed minimum, formatted with grouping: here 30,000, which is
        // above the 20,000 amount.
        assertTrue(error.getText().toString().endsWith("30,000"));
        assertFalse(create.isEnabled());
        // Sell: a minimum under the wallet's minimum (10,000).
        type(form, R.id.edit_txt2, "5000");
        // The minimum field has its own error view, separate from amount_error.
        assertEquals(View.VISIBLE, form.findViewById(R.id.amount_error_2).getVisibility());
        assertFalse(create.isEnabled());

        // Buy: any amount from the typed minimum up, the balance aside.
        tap(form.findViewById(R.id.buy_content));
        type(form, R.id.edit_txt1, "6000000");
        assertTrue(create.isEnabled());
        type(form, R.id.edit_txt2, "7000000");
        // A minimum above the amount disables create for buy as well.
        assertFalse(create.isEnabled());
        // The server still holds the wallet's minimum and its error is shown.
        type(form, R.id.edit_txt2, "5000");
        tap(create);
        assertEquals(LanguageCashe.getText("amount.too_small"), ShadowToast.getTextOfLatestToast());
        // The refused create stays on the form and leaves no progress spinner showing.
        assertFalse(d.top() instanceof OfferFragment);
        assertEquals(View.GONE, form.findViewById(R.id.offer_progress_circular).getVisibility());
    }

    @Test
    public void sellOfferTakesABankInItsCurrencyOnPartner1Only() {
        // Deletes the agent's bank account with id 1 first, so the sell form has no account to
        // use.
        api("DELETE", "/api/user/BankAccount/Delete/1", token(server, "+821011112222", "1111"), null);
        View form = agent().createTab();
        type(form, R.id.edit_txt1, "20000");
        View create = form.findViewById(R.id.btn_search);
        // On partner1 the form asks for an account and keeps create disabled until one is added.
        // Otherwise the bank section is hidden and the offer is created without an account.
        if (partner1()) {
            assertEquals(View.VISIBLE, form.findViewById(R.id.add_content).getVisibility());
            assertFalse(create.isEnabled());
            tap(form.findViewById(R.id.add_content));
            assertTrue(d.top() instanceof AddBankAccount);
        } else {
            assertEquals(View.GONE, form.findViewById(R.id.bank_content).getVisibility());
            tap(create);
            d.waitFor(() -> d.top() instanceof OfferFragment);
            assertEquals(20000, newestOffer(token(server, "+821011112222", "1111")).get("initialAmount").getAsLong());
        }
    }

    @Test
    public void myOffersPageRefreshAndFilter() {
        String agent = token(server, "+821011112222", "1111");
        // Twenty buy offers in currency 1 with no minimum: i = 1 gives 101,000 and i = 20 gives
        // 120,000.
        for (int i = 1; i <= 20; i++) {
            createOffer(agent, "Buy", 1, 100000 + i * 1000);
        }
        tap(agent().createTab().findViewById(R.id.ic_manage));
        d.waitFor(() -> d.top() instanceof OfferFragment);
        Fragment offers = d.top();
        RecyclerView list = offers.getView().findViewById(R.id.store_recycler);
        // The first page holds 20 rows. Scrolling to the last row loads the next page, which
        // brings the list to 23 rows in all.
        d.waitFor(() -> rows(list) == 20);
        list.scrollToPosition(19);
        d.waitFor(() -> rows(list) == 23);

        // The offer created on the server appears only after a pull-to-refresh. The refresh
        // reloads from the first page: 20 rows again, with the newest, 777,000, in row 0.
        createOffer(agent, "Buy", 1, 777000);
        d.refresh(offers.getView().findViewById(R.id.offer_swipe));
        d.waitFor(() -> rows(list) == 20 && "₩ 777,000".equals(text(row(list, 0), R.id.offer_amount)));

        tap(offers.getView().findViewById(R.id.ic_filter));
        View sheet = sheet("offer_filter");
        tap(withText(sheet, "KRW"));
        type(sheet, R.id.edit_txt1, "105000");
        type(sheet, R.id.edit_txt2, "110000");
        tap(sheet.findViewById(R.id.txt_complete));
        // The range 105,000 to 110,000 keeps the offers 105,000 through 110,000. That is six rows
        // with 110,000 first, so both bounds are inclusive.
        d.waitFor(() -> rows(list) == 6 && "₩ 110,000".equals(text(row(list, 0), R.id.offer_amount)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(offers.getView().findViewById(R.id.ic_filter));
        tap(sheet("offer_filter").findViewById(R.id.btn_clear));
        // Clearing the filter brings back the unfiltered first page.
        d.waitFor(() -> rows(list) == 20);
    }

    @Test
    public void agentConfirmsTheMoneyOfATradeOnHisSellOffer() {
        String user = token(server, "+821033334444", "2222");
        // The user's buy search opens a trade against an offer of the agent's straight away. Its
        // transactionId is kept for the status check at the end.
        int trade = api("POST", "/api/Offer/Buy/Search", user, "{\"amount\":20000,\"currencyId\":1}")
                .getAsJsonObject().get("transactionId").getAsInt();
        Fragment manage = agent().manageMatchedOffer();
        View header = manage.getView();
        // The header reflects the 20,000 trade: 1,000,000 less 20,000 gives 980,000, txt_8 holds
        // the 20,000, and txt_6 holds nothing.
        assertEquals("₩1,000,000", text(header, R.id.txt_3));
        assertEquals("₩980,000", text(header, R.id.txt_4));
        assertEquals("₩20,000", text(header, R.id.txt_8));
        assertEquals("₩0", text(header, R.id.txt_6));
        RecyclerView list = header.findViewById(R.id.store_recycler);
        d.waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals(LanguageCashe.getText("tran_pending"), text(row, R.id.txt_sell_buy));
        // Digits, then " : ", then two digits, for example "14 : 59".
        assertTrue(text(row, R.id.time_txt).matches("\\d+ : \\d\\d"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.cancel).getVisibility());
        // Partner 2 lets the seller confirm a pending trade (and only that); partner 1 waits for the
        // buyer's transfer.
        assertEquals(!partner1(), row.findViewById(R.id.confirm).isEnabled());
        if (partner1()) {
            api("POST", "/api/Offer/Transaction/transfer", user, "{\"transactionId\":" + trade + "}");
            // The row shows the server's new status only after the swipe layout is refreshed.
            d.refresh(header.findViewById(R.id.swipe));
            d.waitFor(() -> LanguageCashe.getText("tran_transferred").equals(text(row(list, 0), R.id.txt_sell_buy)));
            assertTrue(row(list, 0).findViewById(R.id.confirm).isEnabled());
        }
        // Confirm opens a dialog, and only its OK button sends the confirmation.
        tap(row(list, 0).findViewById(R.id.confirm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok));
        d.waitFor(() -> "tran_completed".equals(tx(user, trade).get("status").getAsString()));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.confirm).getVisibility());
        // The buyer's wallet in currency 1 starts at 300,000 (see SettingsTest's profile test),
        // and the completed 20,000 trade brings it to 320,000.
        assertEquals(320000, wallet(user, 1).get("amount").getAsLong());
    }

    @Test
    public void agentActsOnTradesOfHisBuyOfferAndFiltersThemByStatus() {
        String user = token(server, "+821033334444", "2222");
        // The user sells 30,000 and then 10,000 into the agent's buy offer, both to bank account
        // 3. The second trade is therefore the newest and sits in row 0.
        int first = sellToAgent(user, 30000);
        int second = sellToAgent(user, 10000);
        Fragment manage = agent().manageMatchedOffer();
        RecyclerView list = manage.getView().findViewById(R.id.store_recycler);
        d.waitFor(() -> rows(list) == 2);

        // The newest trade first: the seller's bank details, copied from the dialog.
        tap(row(list, 0).findViewById(R.id.show_bank));
        Dialog bank = ShadowDialog.getLatestDialog();
        assertEquals("Hangang Bank", ((TextView) bank.findViewById(R.id.username_txt)).getText().toString());
        assertEquals("Lee Jiwoo", ((TextView) bank.findViewById(R.id.bankname_txt)).getText().toString());
        tap(bank.findViewById(R.id.number_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1002-345-678901", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bank.dismiss();
        tap(row(list, 0).findViewById(R.id.cancel));
        d.waitFor(() -> "tran_canceled".equals(tx(user, second).get("status").getAsString()));
        // Cancelling the 10,000 trade brings the user back to 270,000: 300,000 less the 30,000
        // still held by the first trade.
        assertEquals(270000, wallet(user, 1).get("amount").getAsLong());
        // "I have sent the money" on the older one.
        tap(row(list, 1).findViewById(R.id.btn_transfered));
        d.waitFor(() -> "tran_transferred".equals(tx(user, first).get("status").getAsString()));

        tap(manage.getView().findViewById(R.id.ic_filter));
        View sheet = sheet("offer_filter");
        RecyclerView statuses = sheet.findViewById(R.id.recycler);
        // The status rows follow StatusCashe's item order, so the index of "tran_canceled" locates
        // its row.
        tap(row(statuses, StatusCashe.getItems().indexOf("tran_canceled")).findViewById(R.id.content));
        tap(sheet.findViewById(R.id.txt_complete));
        // Only the cancelled 10,000 trade is left in the list.
        d.waitFor(() -> rows(list) == 1 && "₩ 10,000".equals(text(row(list, 0), R.id.offer_amount)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(manage.getView().findViewById(R.id.ic_filter));
        tap(sheet("offer_filter").findViewById(R.id.btn_clear));
        d.waitFor(() -> rows(list) == 2);
    }

    @Test
    public void aTradeTheSellerHasCancelledKeepsItsButtonsWhenTheAgentActs() {
        String user = token(server, "+821033334444", "2222");
        int trade = sellToAgent(user, 10000);
        Fragment manage = agent().manageMatchedOffer();
        RecyclerView list = manage.getView().findViewById(R.id.store_recycler);
        d.waitFor(() -> rows(list) == 1);
        // The seller cancels through the API, and the app's row still shows the trade as pending.
        api("POST", "/api/Offer/Transaction/cancel", user, "{\"transactionId\":" + trade + "}");
        // Each of the two buttons must fail with the invalid-state toast and leave the row
        // unchanged. The toast is reset first so that an earlier toast cannot satisfy the wait.
        for (int button : new int[] {R.id.btn_transfered, R.id.cancel}) {
            ShadowToast.reset();
            tap(row(list, 0).findViewById(button));
            d.waitFor(() -> LanguageCashe.getText("transaction.invalid_state").equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(LanguageCashe.getText("tran_pending"), text(row(list, 0), R.id.txt_sell_buy));
            assertEquals(View.VISIBLE, row(list, 0).findViewById(button).getVisibility());
        }
    }

    @Test
    public void aConfirmTheServerRefusesKeepsItsButton() {
        // Partner 2 lets the seller confirm a trade that the buyer may still cancel.
        Assume.assumeFalse(partner1());
        String user = token(server, "+821033334444", "2222");
        int trade = api("POST", "/api/Offer/Buy/Search", user, "{\"amount\":20000,\"currencyId\":1}")
                .getAsJsonObject().get("transactionId").getAsInt();
        Fragment manage = agent().manageMatchedOffer();
        RecyclerView list = manage.getView().findViewById(R.id.store_recycler);
        d.waitFor(() -> rows(list) == 1);
        // The buyer cancels before the agent confirms, so the server refuses the confirm with the
        // generic error.
        api("POST", "/api/Offer/Transaction/cancel", user, "{\"transactionId\":" + trade + "}");
        ShadowToast.reset();
        tap(row(list, 0).findViewById(R.id.confirm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok));
        d.waitFor(() -> LanguageCashe.getText("gen.error").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.confirm).getVisibility());
    }

    @Test
    public void agentSendsHisBankAccountForATradeThatWaitsForIt() {
        // A fresh 50,000 sell offer. A buy application against it leaves the trade waiting for the
        // agent's bank details, as the status check below shows.
        int offer = createOffer(token(server, "+821011112222", "1111"), "Sell", 1, 50000);
        String user = token(server, "+821033334444", "2222");
        int trade = api("POST", "/api/Offer/Buy/Apply", user, "{\"offerId\":" + offer + ",\"amount\":10000}")
                .getAsJsonObject().get("transactionId").getAsInt();
        Fragment manage = agent().manageMatchedOffer();
        RecyclerView list = manage.getView().findViewById(R.id.store_recycler);
        d.waitFor(() -> rows(list) == 1);
        assertEquals(LanguageCashe.getText("tran_waiting_bankdetails"), text(row(list, 0), R.id.txt_sell_buy));
        tap(row(list, 0).findViewById(R.id.btn_bank_account_datail));
        assertTrue(d.top() instanceof BankAccountDetailFragment);
        View form = d.top().getView();
        type(form, R.id.bank_name, "Mirae Bank");
        type(form, R.id.bank_holder_name, "Kim Minjun");
        type(form, R.id.bank_account_number, "333-22-1111");
        tap(form.findViewById(R.id.btn_send));
        // After sending, the app returns to the same ManageOffersFragment instance and the row
        // turns pending.
        d.waitFor(() -> d.top() == manage && rows(list) == 1
                && LanguageCashe.getText("tran_pending").equals(text(row(list, 0), R.id.txt_sell_buy)));
        // The server's record of the trade now carries the typed bank name, and the account number
        // as cardNumber.
        JsonObject seen = tx(user, trade);
        assertEquals("Mirae Bank", seen.get("bankName").getAsString());
        assertEquals("333-22-1111", seen.get("cardNumber").getAsString());
    }

    @Test
    public void latestTransactionsWithChipsPagingAndFilters() {
        String agent = token(server, "+821011112222", "1111");
        int wallet = wallet(agent, 1).get("id").getAsInt();
        // Twenty-one transfers of 10,000 to user 2 plus one trade below fill more than one page:
        // 20 rows, then 24 after scrolling.
        for (int i = 0; i < 21; i++) {
            api("POST", "/api/Wallet/WLT2WLT", agent,
                    "{\"walletId\":" + wallet + ",\"dest_UserId\":2,\"amount\":10000}");
        }
        api("POST", "/api/Offer/Buy/Search", token(server, "+821033334444", "2222"),
                "{\"amount\":20000,\"currencyId\":1}");
        // Only the login is needed here; the returned instance is unused.
        agent();
        // See-all on the recent-activity card opens the full list. On partner1 that list is
        // ViewPager page 3; otherwise it is the fragment on top.
        tap(d.fragment(RecentActivityFragment.class).getView().findViewById(R.id.txt_see_all));
        LatestTransactionFragment latest = d.fragment(LatestTransactionFragment.class);
        if (partner1()) {
            assertEquals(3, ((ViewPager) d.current().findViewById(R.id.view_pager)).getCurrentItem());
        } else {
            assertSame(latest, d.top());
        }
        View screen = latest.getView();
        RecyclerView list = screen.findViewById(R.id.recycler);
        d.waitFor(() -> rows(list) == 20);
        list.scrollToPosition(19);
        d.waitFor(() -> rows(list) == 24);

        // The addition_ewallet chip narrows the list to two rows, and the "all" chip restores the
        // first page.
        tap(withText(screen.findViewById(R.id.filter_recycler), LanguageCashe.getText("addition_ewallet")));
        d.waitFor(() -> rows(list) == 2);
        tap(withText(screen.findViewById(R.id.filter_recycler), LanguageCashe.getText("all")));
        d.waitFor(() -> rows(list) == 20);

        // The USD credit is from yesterday: nothing in USD today.
        tap(screen.findViewById(R.id.ic_filter));
        assertTrue(d.top() instanceof LatestTransactionFilterFragment);
        View filter = d.top().getView();
        tap(withText(filter.findViewById(R.id.currency_recycler), "USD"));
        tap(withText(filter.findViewById(R.id.period_recycler), LanguageCashe.getText("period_today")));
        tap(filter.findViewById(R.id.txt_complete));
        // The filter screen closes, and because nothing matches, the empty view is shown.
        d.waitFor(() -> !(d.top() instanceof LatestTransactionFilterFragment) && rows(list) == 0
                && screen.findViewById(R.id.empty_content).getVisibility() == View.VISIBLE);

        tap(screen.findViewById(R.id.ic_filter));
        View again = d.top().getView();
        tap(again.findViewById(R.id.btn_clear));
        d.waitFor(() -> rows(list) == 20);
        // Every status can be picked (and unpicked); then Pending from 15,000 to 30,000.
        TagFlowLayout tags = again.findViewById(R.id.flow_layout);
        // performClick returns true only when a click listener ran, so every tag must have one.
        // Two clicks leave each tag unselected again.
        for (int i = 0; i < tags.getChildCount(); i++) {
            assertTrue(tags.getChildAt(i).performClick());
            assertTrue(tags.getChildAt(i).performClick());
        }
        tap(withText(tags, LanguageCashe.getText("tran_pending")));
        type(again, R.id.edit_txt1, "15000");
        type(again, R.id.edit_txt2, "30000");
        tap(again.findViewById(R.id.txt_complete));
        // Pending between 15,000 and 30,000 leaves only the 20,000 trade; the 10,000 transfers
        // fall below the lower bound.
        d.waitFor(() -> rows(list) == 1 && "₩20,000".equals(text(row(list, 0), R.id.amount_txt)));

        // A row opens its transaction.
        tap(row(list, 0).findViewById(R.id.content));
        // A row opens a different detail fragment depending on the partner.
        assertTrue(partner1() ? d.top() instanceof PendingTransactionFragment
                : d.top() instanceof HolaPendingTransactionFragment);
    }

    @After
    public void tearDown() {
        d.close();
    }

    // ---- the app ----

    private OffersTest agent() {
        // Logs the app in as the agent and returns this, so calls can chain into createTab or
        // manageMatchedOffer.
        d.login(server, "1011112222", "1111");
        return this;
    }

    /** The create-offer tab (the agent's second tab), its form. */
    private View createTab() {
        ((TabLayout) d.current().findViewById(R.id.tabs)).getTabAt(1).select();
        // Settles before the fragment lookup so that the tab switch has taken effect.
        d.settle();
        return d.fragment(CreateOfferFragment.class).getView();
    }

    /** Create-offer tab, ic_manage, then the offer list's first (matched) row. */
    private Fragment manageMatchedOffer() {
        tap(createTab().findViewById(R.id.ic_manage));
        d.waitFor(() -> d.top() instanceof OfferFragment);
        RecyclerView offers = d.top().getView().findViewById(R.id.store_recycler);
        // The offer rows come from the server, so the list must be filled before row 0 is tapped.
        d.waitFor(() -> rows(offers) > 0);
        tap(row(offers, 0).findViewById(R.id.content));
        assertTrue(d.top() instanceof ManageOffersFragment);
        return d.top();
    }

    /** The view of the bottom sheet shown under that tag. */
    private View sheet(String tag) {
        // Polls until the sheet is attached and has inflated its view. The lambda returns only a
        // boolean, so the fragment is looked up again afterwards.
        d.waitFor(() -> {
            Fragment f = ((FragmentActivity) d.current()).getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return ((FragmentActivity) d.current()).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private void tap(View view) {
        // performClick is false when no listener is attached, so a tap on an inert view fails here
        // with this message. settle() then runs before the next step.
        assertTrue("nothing handles a click", view.performClick());
        d.settle();
    }

    private void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        // The field takes focus before its text is set, as it would when a user types into it.
        field.requestFocus();
        field.setText(text);
        d.settle();
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter yet counts as empty, so waitFor can poll it before any data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The nearest clickable view holding a TextView with exactly this text. */
    private static View withText(View root, String text) {
        // A matching TextView is climbed to the first ancestor with a click listener, or to the
        // top of the tree if none has one. Otherwise the search goes depth first, the first match
        // wins, and null means no match.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View view = root;
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the server's HTTP API (setup and what the server holds) ----

    private int createOffer(String token, String kind, int currencyId, long amount) {
        // Creates a Buy or Sell offer directly on the server with a zero minimum and returns its
        // id.
        return api("POST", "/api/Offer/" + kind + "/Create", token, "{\"amount\":" + amount + ",\"currencyId\":"
                + currencyId + ",\"minimumAmount\":0}").getAsJsonObject().get("id").getAsInt();
    }

    private int sellToAgent(String user, long amount) {
        // Always currency 1 and bank account 3; returns the id of the trade that opens.
        return api("POST", "/api/Offer/Sell/Search", user, "{\"amount\":" + amount
                + ",\"currencyId\":1,\"bankAccountId\":3}").getAsJsonObject().get("transactionId").getAsInt();
    }

    private JsonObject newestOffer(String token) {
        JsonObject newest = null;
        // A page size of 100 fits the agent's offers on one page. The result is null when there
        // are none.
        for (JsonElement e : api("POST", "/api/Offer/search", token, "{\"pageSize\":100}")
                .getAsJsonObject().getAsJsonArray("items")) {
            JsonObject o = e.getAsJsonObject();
            newest = newest == null || o.get("id").getAsInt() > newest.get("id").getAsInt() ? o : newest;
        }
        return newest;
    }

    /**
     * Reads the trade with this transaction id from the latest-transactions endpoint, as the given
     * user sees it.
     */
    private JsonObject tx(String token, int id) {
        return api("GET", "/api/LatestTransactions/offer/" + id, token, null).getAsJsonObject();
    }

    private JsonObject wallet(String token, int currencyId) {
        // Returns the first wallet in the currency and fails the test if there is none.
        JsonArray wallets = api("GET", "/api/Wallet/Get", token, null).getAsJsonArray();
        for (JsonElement w : wallets) {
            if (w.getAsJsonObject().get("currencyId").getAsInt() == currencyId) {
                return w.getAsJsonObject();
            }
        }
        throw new AssertionError("no wallet in currency " + currencyId);
    }
}
