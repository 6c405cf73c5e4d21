/*
 * Drives the app under Robolectric against the replacement ApiServer to check the holder-name
 * step, adding, editing and deleting bank accounts, and sending bank details on a trade. Each test
 * logs in a seeded phone number and PIN through the shared AppDriver. It then moves between
 * screens by clicking views and waiting for the top fragment to change. Finally it checks both the
 * UI and the server's stored data through direct api calls made with the stored token. The private
 * helpers pick spinner items, card-menu entries and pager tabs by their text or fragment type, and
 * settle the driver after acting. When the target is missing they throw AssertionError.
 */
package com.syderel.weelpay;

import static com.syderel.weelpay.AppDriver.api;
import static com.syderel.weelpay.AppDriver.partner1;
import static com.syderel.weelpay.AppDriver.row;
import static com.syderel.weelpay.AppDriver.storedToken;
import static com.syderel.weelpay.AppDriver.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syderel.weelpay.fragments.AccountFragment;
import com.syderel.weelpay.fragments.AddBankAccount;
import com.syderel.weelpay.fragments.BankAccountDetailFragment;
import com.syderel.weelpay.fragments.BankDoneFragment;
import com.syderel.weelpay.fragments.CreateOfferFragment;
import com.syderel.weelpay.fragments.HolaPendingTransactionFragment;
import com.syderel.weelpay.fragments.LatestTransactionFragment;
import com.syderel.weelpay.fragments.OfferFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.fragments.ProfileFragment;
import com.syderel.weelpay.fragments.RecentActivityFragment;
import com.syderel.weelpay.fragments.SellBuyFragment;
import com.syderel.weelpay.helpers.BankCashe;
import com.syderel.weelpay.helpers.HolderCashe;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.stubserver.ApiServer;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;



/** Bank-account holder name, bank accounts (add, edit, delete) and bank details for a trade. */
@RunWith(AppTestRunner.class)
public class BankAccountsTest {
    /**
     * Taken from AppDriver for each test instance. The runner keeps the stubserver package out of
     * the sandbox loader, so the server state set up here is what the app's requests reach.
     */
    private final ApiServer server = AppDriver.server();
    /**
     * JUnit builds a new instance for each test method, so each test drives its own AppDriver,
     * which tearDown closes.
     */
    private final AppDriver d = new AppDriver();

    /**
     * For this seed user, tapping buy leads first to the holder-name screen; only a name the
     * server accepts, confirmed by PIN, moves on to the buy screen.
     */
    @Test
    public void holderNameBeforeTheFirstBuy() {
        d.login(server, "1055556666", "3333");
        d.click(R.id.buy_content);
        d.waitFor(() -> d.top() instanceof AccountFragment);
        // With the name field still empty, next starts disabled.
        assertFalse(d.find(R.id.btn_next).isEnabled());
        // A name the server refuses leaves the user on this screen.
        d.type(R.id.name, " ");
        // A single space is enough to enable next, so the refusal comes from the server after the
        // PIN and not from the button.
        d.click(R.id.btn_next);
        d.waitFor(() -> d.top() instanceof PinFragment);
        d.enterPin("3333");
        d.waitFor(() -> d.top() instanceof AccountFragment);
        // Settling lets any late response land, so a navigation arriving after the first wait
        // would still make the next assertion fail.
        d.settle();
        assertTrue(d.top() instanceof AccountFragment);
        d.type(R.id.name, "Park Seoyeon");
        d.click(R.id.btn_next);
        d.waitFor(() -> d.top() instanceof PinFragment);
        d.enterPin("3333");
        d.waitFor(() -> d.top() instanceof SellBuyFragment);
        d.settle();

        assertEquals(LanguageCashe.getText("buy_emoney_title"), ((TextView) d.find(R.id.title)).getText().toString());
        // Both steps must be gone from the fragment manager, not merely covered by the buy screen.
        assertFalse(open(AccountFragment.class) || open(PinFragment.class));
        // The accepted name must reach three places: the holder cache, the holder of the first
        // cached bank item and the server's GetHolderName.
        assertEquals("Park Seoyeon", HolderCashe.getHolderName());
        assertEquals("Park Seoyeon", BankCashe.getBankItems().get(0).getCardHolderName());
        assertEquals("Park Seoyeon", api("GET", "/api/user/BankAccount/GetHolderName", storedToken(), null)
                .getAsJsonObject().get("name").getAsString());
    }

    /**
     * Adds a US account from the profile's card picker and a KRW one from the sell screen, then
     * checks the server kept both in the order they were added.
     */
    @Test
    public void addBankAccountsFromProfileAndFromTheSellScreen() {
        d.login(server, "1055556666", "3333");
        showTab(ProfileFragment.class);
        RecyclerView cards = d.find(R.id.picker_cards);
        // The last row of the picker opens the add form; every row before it is an existing
        // account.
        row(cards, cards.getAdapter().getItemCount() - 1).findViewById(R.id.header_container).performClick();
        d.waitFor(() -> d.top() instanceof AddBankAccount);
        fill("United States", "USD", "Park Seoyeon", "Texas First", "987654321");
        // A United States account also needs an ABA routing number before it can be added, as the
        // add-button test shows.
        d.type(R.id.aba, "111000025");
        d.click(R.id.btn_add);
        d.waitFor(() -> d.top() instanceof PinFragment);
        d.enterPin("3333");
        // Added from the profile, the flow ends with no fragment on top and no BankDoneFragment
        // left behind.
        d.waitFor(() -> d.top() == null);
        assertFalse(open(BankDoneFragment.class));
        cards = d.find(R.id.picker_cards);
        // The new account is listed as the first card.
        assertEquals("Texas First", ((TextView) row(cards, 0).findViewById(R.id.bank_name)).getText().toString());

        // The sell screen lists accounts in the default wallet's currency (KRW): none yet.
        showTab(RecentActivityFragment.class);
        d.click(R.id.sell_content);
        d.waitFor(() -> d.top() instanceof SellBuyFragment);
        d.click(R.id.add_content);
        d.waitFor(() -> d.top() instanceof AddBankAccount);
        fill("Korea", "KRW", "Park Seoyeon", "Hangang Bank", "1002-111-222333");
        d.click(R.id.btn_add);
        d.waitFor(() -> d.top() instanceof PinFragment);
        d.enterPin("3333");
        // From the sell screen, the flow returns to SellBuyFragment only once the done screen has
        // gone.
        d.waitFor(() -> !open(BankDoneFragment.class) && d.top() instanceof SellBuyFragment);
        assertFalse(open(AddBankAccount.class) || open(PinFragment.class));
        assertTrue(d.texts().contains("1002-111-222333"));

        // The server keeps insertion order: index 0 is the US account with its ABA number, and
        // index 1 is the KRW one.
        JsonArray banks = api("GET", "/api/User/BankAccount/Get", storedToken(), null).getAsJsonArray();
        assertEquals(2, banks.size());
        assertEquals("United States", banks.get(0).getAsJsonObject().get("country").getAsString());
        assertEquals("111000025", banks.get(0).getAsJsonObject().get("abaRouting").getAsString());
        assertEquals("KRW", banks.get(1).getAsJsonObject().get("currencyCode").getAsString());
    }

    /**
     * For each country the add button stays disabled until that country's extra fields are filled.
     * A wrong PIN then leaves the PIN screen up and adds nothing.
     */
    @Test
    public void addButtonNeedsTheCountryFieldsTheCheckboxAndTheRightPin() {
        // This seed user already owns a KRW account, so the currency spinner must not offer KRW
        // again.
        d.login(server, "1033334444", "2222");
        showTab(ProfileFragment.class);
        RecyclerView cards = d.find(R.id.picker_cards);
        row(cards, cards.getAdapter().getItemCount() - 1).findViewById(R.id.header_container).performClick();
        d.waitFor(() -> d.top() instanceof AddBankAccount);
        Spinner currency = d.find(R.id.currency_spiner);
        for (int i = 0; i < currency.getCount(); i++) {
            assertFalse("a second KRW account is offered", currency.getItemAtPosition(i).equals("KRW"));
        }
        fill("Australia", "AUD", "Lee Jiwoo", "Harbour Bank", "12345678");
        View add = d.find(R.id.btn_add);
        // Australia with the common fields filled is still incomplete: both SWIFT and BSB (bsd)
        // are needed.
        assertFalse(add.isEnabled());
        d.type(R.id.swift, "HRBRAU2S");
        assertFalse(add.isEnabled());
        d.type(R.id.bsd, "062-000");
        assertTrue(add.isEnabled());
        // Switching to Argentina disables the button again until the tax id and CBU are typed.
        select(R.id.country_spiner, "Argentina");
        assertFalse(add.isEnabled());
        d.type(R.id.tax, "20-12345678-9");
        d.type(R.id.cbu, "0110599520000001234567");
        assertTrue(add.isEnabled());
        // Switching to the United States in turn asks for the ABA number.
        select(R.id.country_spiner, "United States");
        assertFalse(add.isEnabled());
        d.type(R.id.aba, "111000025");
        assertTrue(add.isEnabled());
        ((CheckBox) d.find(R.id.check)).setChecked(false);
        // The checkbox is required on its own: unchecking it disables a form that is otherwise
        // complete.
        assertFalse(add.isEnabled());
        ((CheckBox) d.find(R.id.check)).setChecked(true);
        d.click(R.id.btn_add);
        d.waitFor(() -> d.top() instanceof PinFragment);
        // This user's PIN is 2222, so 1234 is refused.
        d.enterPin("1234");
        d.settle();

        assertTrue(d.top() instanceof PinFragment);
        // The server still holds only the account the user started with.
        assertEquals(1, api("GET", "/api/User/BankAccount/Get", storedToken(), null).getAsJsonArray().size());
    }

    /**
     * Edits the first card: only the bank name and number can change, and the holder name on the
     * server stays as it was.
     */
    @Test
    public void editBankAccount() {
        d.login(server, "1033334444", "2222");
        showTab(ProfileFragment.class);
        RecyclerView cards = d.find(R.id.picker_cards);
        // The card menu's edit entry opens the add form, filled from that account.
        menu(row(cards, 0), "edit");
        d.waitFor(() -> d.top() instanceof AddBankAccount);
        assertEquals("Hangang Bank", ((TextView) d.find(R.id.name)).getText().toString());
        // Country, currency and holder fields are locked while editing.
        assertFalse(d.find(R.id.country_spiner).isEnabled());
        assertFalse(d.find(R.id.currency_spiner).isEnabled());
        assertFalse(d.find(R.id.account_name).isEnabled());
        d.type(R.id.name, "Hangang Savings");
        d.type(R.id.bank_number, "1002-999-000111");
        ((CheckBox) d.find(R.id.check)).setChecked(true);
        d.click(R.id.btn_add);
        d.waitFor(() -> d.top() instanceof PinFragment);
        d.enterPin("2222");
        // Saving an edit ends, like adding from the profile, with no fragment on top.
        d.waitFor(() -> d.top() == null);

        cards = d.find(R.id.picker_cards);
        assertEquals("Hangang Savings", ((TextView) row(cards, 0).findViewById(R.id.bank_name)).getText().toString());
        JsonObject bank = api("GET", "/api/User/BankAccount/Get", storedToken(), null).getAsJsonArray()
                .get(0).getAsJsonObject();
        assertEquals("1002-999-000111", bank.get("cardNumber").getAsString());
        assertEquals("Lee Jiwoo", bank.get("cardHolderName").getAsString());
    }

    /**
     * The KRW card's menu offers only edit; another card can be deleted only after the warning is
     * confirmed.
     */
    @Test
    public void deleteBankAccountButNotAKrwOne() {
        d.login(server, "1011112222", "1111");
        showTab(ProfileFragment.class);
        RecyclerView cards = d.find(R.id.picker_cards);
        row(cards, 0).findViewById(R.id.dot_ic).performClick();
        Menu krw = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // One item only, so delete is not offered for KRW.
        assertEquals(1, krw.size());
        assertEquals(LanguageCashe.getText("edit"), krw.getItem(0).getTitle().toString());

        menu(row(cards, 1), "delete");
        // Cancelling the confirmation must leave the list unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        d.settle();
        // The adapter counts the two accounts plus the add row, so 3 here and 2 after the delete.
        assertEquals(3, cards.getAdapter().getItemCount());
        menu(row(cards, 1), "delete");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(LanguageCashe.getText("bank_delete_warning"), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.settle();

        assertEquals(2, cards.getAdapter().getItemCount());
        JsonArray banks = api("GET", "/api/User/BankAccount/Get", storedToken(), null).getAsJsonArray();
        // One account is left on the server, and it is the KRW one.
        assertEquals(1, banks.size());
        assertEquals("KRW", banks.get(0).getAsJsonObject().get("currencyCode").getAsString());
    }

    /**
     * Partner 2 only: partner 1 offers send.bankaccount only on an agent's sell offer without a
     * bank account, which its create-offer screen never makes.
     */
    @Test
    public void sendBankDetailsForATransaction() {
        // The test is skipped on partner 1 builds.
        Assume.assumeFalse(partner1());
        d.login(server, "1011112222", "1111");
        showTab(CreateOfferFragment.class);
        View create = d.fragment(CreateOfferFragment.class).getView();
        TextView amount = create.findViewById(R.id.edit_txt1);
        amount.requestFocus();
        amount.setText("2000000");
        d.settle();
        // Searching with 2,000,000 posts the agent's sell offer and opens its OfferFragment.
        create.findViewById(R.id.btn_search).performClick();
        d.waitFor(() -> d.top() instanceof OfferFragment);
        // The other party buys from that offer; it has no bank account, so the seller is asked for one.
        String buyer = token(server, "+821033334444", "2222");
        // The buyer, holding its own token for the same server, buys 1,500,000 in currencyId 1.
        // The returned transaction id is used later to read the trade back as the buyer.
        int id = api("POST", "/api/Offer/Buy/Search", buyer, "{\"amount\":1500000,\"currencyId\":1}")
                .getAsJsonObject().get("transactionId").getAsInt();
        // The offer screen is closed before the home tab is shown.
        d.current().onBackPressed();
        showTab(RecentActivityFragment.class);
        d.click(R.id.txt_see_all);
        d.waitFor(() -> d.top() instanceof LatestTransactionFragment);
        d.settle();
        // The new trade is the first row of the transaction list.
        row(d.find(R.id.recycler), 0).findViewById(R.id.content).performClick();
        d.waitFor(() -> d.top() instanceof HolaPendingTransactionFragment);
        d.settle();
        assertEquals(LanguageCashe.getText("tran_waiting_bankdetails"), text(R.id.status_txt));
        // While bank details are awaited, this button opens the bank-detail form.
        d.click(R.id.go_to_main_page);
        d.waitFor(() -> d.top() instanceof BankAccountDetailFragment);
        d.type(R.id.bank_name, "Shinhan Bank");
        d.type(R.id.bank_holder_name, "Kim Minjun");
        d.type(R.id.bank_account_number, "110-987-654321");
        d.click(R.id.btn_send);
        d.waitFor(() -> d.top() instanceof HolaPendingTransactionFragment);
        // The first wait is for the screen to come back. The second waits for the reloaded trade
        // to show pending.
        d.waitFor(() -> LanguageCashe.getText("tran_pending").equals(text(R.id.status_txt)));

        assertEquals("Shinhan Bank", text(R.id.txt_bank_name));
        assertEquals("Kim Minjun", text(R.id.txt_bank_account_name));
        assertEquals("110-987-654321", text(R.id.txt_bank_number));
        // The buyer must see the seller's account number and be offered a bankaccount.transfer
        // action.
        JsonObject seen = api("GET", "/api/LatestTransactions/offer/" + id, buyer, null).getAsJsonObject();
        assertEquals("110-987-654321", seen.getAsJsonObject("bankAccount").get("cardNumber").getAsString());
        assertTrue(seen.getAsJsonArray("actions").toString().contains("bankaccount.transfer"));
    }

    @After
    public void tearDown() {
        d.close();
    }

    /** Fills the add-bank form: country and currency by name, holder, bank name, number, checkbox. */
    private void fill(String country, String currency, String holder, String bank, String number) {
        // Fields are set in this order. Both spinners go through select, so each choice settles
        // before the next field is typed.
        select(R.id.country_spiner, country);
        select(R.id.currency_spiner, currency);
        d.type(R.id.account_name, holder);
        d.type(R.id.name, bank);
        d.type(R.id.bank_number, number);
        ((CheckBox) d.find(R.id.check)).setChecked(true);
    }

    /**
     * Scans the adapter for an item equal to the given string and selects it. It settles so that
     * selection listeners run, and throws AssertionError if no item matches.
     */
    private void select(int id, String item) {
        Spinner spinner = d.find(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
                d.settle();
                return;
            }
        }
        throw new AssertionError("no " + item + " in the spinner");
    }

    /** Opens a bank card's menu and picks the entry with this language key. */
    private void menu(View card, String key) {
        // The tap on the card's dots shows a popup, which the shadow then returns as the latest
        // one.
        card.findViewById(R.id.dot_ic).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            // Titles are compared with the localized text for the key, so a key whose text is
            // missing never matches.
            if (popup.getMenu().getItem(i).getTitle().toString().equals(LanguageCashe.getText(key))) {
                // Menu items are not views here, so the item listener is called directly.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                d.settle();
                return;
            }
        }
        throw new AssertionError("no " + key + " in the card menu");
    }

    private String text(int id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** Whether a fragment of this type is still in the main screen's fragment manager. */
    private boolean open(Class<? extends Fragment> type) {
        // Checks the current activity's support fragments; an empty list gives false.
        for (Fragment f : ((FragmentActivity) d.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    /** Brings the main screen's tab holding a fragment of this type to the front. */
    private void showTab(Class<? extends Fragment> type) {
        // Finds the first pager position whose adapter item is of the type and switches to it
        // without scrolling. It throws AssertionError if no tab matches.
        ViewPager pager = d.current().findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (type.isInstance(((FragmentPagerAdapter) pager.getAdapter()).getItem(i))) {
                pager.setCurrentItem(i, false);
                d.settle();
                return;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
