/*
 * These Robolectric tests drive the app through an AppDriver against a stub ApiServer and check
 * how a user gets in and out. Each test first calls AppDriver.server(), then launches or logs in
 * through the driver. It then asserts on the current activity, the fragment on top, view state and
 * two SharedPreferences files read through pref() and pref2(). The driver is closed after every
 * test. Helpers at the end open the preference files by resource name, post a touch and advance
 * the main looper, so idle-time rules can be checked without real waiting.
 */
package com.syderel.weelpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.syderel.weelpay.AppDriver.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.syderel.weelpay.activitys.HintActivity;
import com.syderel.weelpay.activitys.LoginActivity;
import com.syderel.weelpay.fragments.InputCodeFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.fragments.SignUpFragment;
import com.syderel.weelpay.helpers.BalanceCashe;
import com.syderel.weelpay.helpers.CodeCashe;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.helpers.TimerManager;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.stubserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/** First launch, sign up, log in, OTP, PIN unlock of a stored session, idle re-lock and log out. */
@RunWith(AppTestRunner.class)
public class SignInTest {
    /**
     * A national number with no country prefix. The app stores it as "+82" + USER, and the stub
     * server already knows it as an account, which is why sign-up refuses it.
     */
    private static final String USER = "1033334444";
    /**
     * The PIN passed to driver.login. The unlock tests enter this same value later, so they only
     * pass if login set the PIN to it.
     */
    private static final String USER_PIN = "2222";
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets a fresh driver.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the driver is always closed before the next
        // test.
        driver.close();
    }

    @Test
    public void hintsPageWithTheRingAndTheLastPageOpensLogin() {
        AppDriver.server();
        // Nothing has set first_launch in pref2 yet, so the launch shows the hint pages.
        assertTrue(driver.launch() instanceof HintActivity);
        ViewPager pager = driver.find(R.id.view_pager);
        CircularProgressBar ring = driver.find(R.id.progress_bar);
        assertEquals(0, pager.getCurrentItem());
        // The ring advances 120 per page: page 0 shows 120, page 1 shows 240 and page 2 shows 360,
        // a full circle after three pages. A delta of 0f demands exact values.
        assertEquals(120f, ring.getProgress(), 0f);

        driver.click(R.id.next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(240f, ring.getProgress(), 0f);
        driver.click(R.id.next);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(360f, ring.getProgress(), 0f);
        // Reaching the last page does not yet record first_launch; only leaving the hints does.
        assertFalse(pref2().getBoolean("first_launch", false));

        // On page 2, next opens LoginActivity instead of a fourth page. It also sets first_launch,
        // so later launches skip the hints.
        driver.click(R.id.next);
        assertTrue(driver.settle() instanceof LoginActivity);
        assertTrue(pref2().getBoolean("first_launch", false));
    }

    @Test
    @Config(qualifiers = "es")
    public void splashLoadsCodesAndTheLocaleTextsAndSkipOpensLogin() {
        AppDriver.server();
        // The code and text caches are emptied first, so the waitFor below can only pass once this
        // launch has loaded them again.
        CodeCashe.setCodeData(new ArrayList<>());
        LanguageCashe.setTextMapKo(new HashMap<>());
        LanguageCashe.setTextMapEng(new HashMap<>());
        LanguageCashe.setTextMapEs(new HashMap<>());

        assertTrue(driver.launch() instanceof HintActivity);
        assertEquals("es", pref2().getString("language", ""));
        // waitFor polls until all three text maps and the code list are non-empty.
        driver.waitFor(() -> !LanguageCashe.getTextMapEs().isEmpty() && !LanguageCashe.getTextMapKo().isEmpty()
                && !LanguageCashe.getTextMapEng().isEmpty() && !CodeCashe.getCodeData().isEmpty());

        driver.click(R.id.txt_skip);
        assertTrue(driver.settle() instanceof LoginActivity);
        assertTrue(pref2().getBoolean("first_launch", false));
        assertTrue(driver.top() instanceof SignUpFragment);
        String signUp = LanguageCashe.getTextMapEs().get("sign_up");
        // The Spanish and English texts must differ, so the next assertion proves the Spanish map
        // is used rather than the English one.
        assertNotEquals(LanguageCashe.getTextMapEng().get("sign_up"), signUp);
        assertEquals(signUp, ((TextView) driver.find(R.id.sign_up)).getText().toString());
        // The country codes came from the server: their phone patterns are the field's hint.
        assertEquals(5, CodeCashe.getCodeData().size());
        // The hint comes from the first entry, so that entry is the code shown by default.
        assertEquals(CodeCashe.getCodeData().get(0).getPhonePattern(),
                ((EditText) driver.find(R.id.phone)).getHint().toString());
    }

    @Test
    public void signUpCreatesTheAccountAndLogsIn() {
        ApiServer server = AppDriver.server();
        // commit() writes synchronously, so the flag is stored before launch. With it set, the
        // hints are skipped and SignUpFragment opens.
        pref2().edit().putBoolean("first_launch", true).commit();
        driver.launch();
        assertTrue(driver.top() instanceof SignUpFragment);

        // A 7-digit number leaves next disabled; the 11-digit one below enables it.
        driver.type(R.id.phone, "0107777");
        assertFalse(driver.find(R.id.btn_next).isEnabled());
        driver.type(R.id.phone, "01077778888");
        assertTrue(driver.find(R.id.btn_next).isEnabled());
        driver.click(R.id.btn_next);
        driver.waitFor(() -> driver.top() instanceof InputCodeFragment);
        // The stub server holds the OTP under "+821077778888": the typed "01077778888" loses its
        // leading 0 and gains "+82".
        driver.type(R.id.edit_text, server.lastOtp("+821077778888"));
        driver.waitFor(() -> driver.top() instanceof PinFragment);

        // The PIN is entered twice: once to choose it and once to confirm. The mismatching "5679"
        // shows pin.incorrect in error_txt and keeps the fragment open.
        driver.enterPin("5678");
        driver.settle();
        driver.enterPin("5679");
        driver.settle();
        TextView error = driver.find(R.id.error_txt);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(text("pin.incorrect"), error.getText().toString());

        // A further "5678" matches the chosen PIN and completes sign-up.
        driver.enterPin("5678");
        driver.waitFor(() -> driver.current() instanceof MainActivity);
        assertEquals("+821077778888", UserCashe.getUserdata().getPhone());
        assertEquals("+821077778888", pref().getString(string(R.string.number), ""));
        // A non-empty stored token means sign-up ended with a live session.
        assertFalse(AppDriver.storedToken().isEmpty());
    }

    @Test
    public void signUpRefusesAnExistingNumberAndOpensTheTerms() {
        AppDriver.server();
        pref2().edit().putBoolean("first_launch", true).commit();
        driver.launch();

        driver.type(R.id.phone, USER);
        // USER already exists, so the error appears under the field and no OTP fragment opens.
        driver.click(R.id.btn_next);
        TextView error = driver.find(R.id.phone_error);
        driver.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(text("user_exists"), error.getText().toString());
        assertTrue(driver.top() instanceof SignUpFragment);

        driver.click(R.id.txt_5);
        // Robolectric records the started intent instead of opening a browser, so the terms link
        // can be checked by its action and URL ending.
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.getDataString().endsWith("/Terms"));
    }

    @Test
    public void logInWithPhoneOtpAndPin() {
        ApiServer server = AppDriver.server();
        assertTrue(driver.login(server, USER, USER_PIN) instanceof MainActivity);
        assertEquals("+82" + USER, UserCashe.getUserdata().getPhone());
        assertEquals("+82" + USER, pref().getString(string(R.string.number), ""));
        assertFalse(AppDriver.storedToken().isEmpty());
        assertFalse(pref().getString("refresh_token", "").isEmpty());
        // token_expire is stored in seconds. Multiplying by 1000 compares it with
        // System.currentTimeMillis(), and it must lie in the future.
        assertTrue(pref().getLong("token_expire", 0) * 1000 > System.currentTimeMillis());
    }

    @Test
    public void logInRefusesAnUnknownNumberAndALockedUserGetsSupport() {
        ApiServer server = AppDriver.server();
        // A null top() means no fragment covers the sign-in form.
        signInForm();
        driver.type(R.id.phone, "1099990000");
        driver.click(R.id.btn_next);
        TextView error = driver.find(R.id.phone_error);
        driver.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(text("invalid_phone_number"), error.getText().toString());
        // An unknown number is refused on the form itself, before any OTP step.
        assertNull(driver.top());

        driver.type(R.id.phone, USER);
        driver.click(R.id.btn_next);
        driver.waitFor(() -> driver.top() instanceof InputCodeFragment);
        driver.type(R.id.edit_text, server.lastOtp("+82" + USER));
        driver.waitFor(() -> driver.top() instanceof PinFragment);
        // Four wrong PINs are refused one by one; the fifth locks the user.
        for (int i = 1; i <= 4; i++) {
            // The toast count is read before each entry, so the wait needs a new toast and cannot
            // match one left from an earlier round.
            int toasts = ShadowToast.shownToastCount();
            driver.enterPin("1111");
            driver.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(text("pin.incorrect"), ShadowToast.getTextOfLatestToast());
            // Four remove clicks clear the four digits just typed, so the next enterPin starts
            // from an empty field.
            for (int k = 0; k < 4; k++) {
                driver.click(R.id.remove_btn);
            }
        }
        driver.enterPin("1111");
        driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text("user.locked"), message(dialog));
        // The positive button of the lock dialog opens the in-app support chat.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.waitFor(() -> driver.current() instanceof ChatWindowActivity);
    }

    @Test
    public void otpCountsDownToResendAndIsFilledFromTheSms() {
        ApiServer server = AppDriver.server();
        signInForm();
        driver.type(R.id.phone, USER);
        driver.click(R.id.btn_next);
        driver.waitFor(() -> driver.top() instanceof InputCodeFragment);

        // Change number goes back to the form, which still holds the number.
        driver.click(R.id.changephone_txt);
        assertNull(driver.top());
        // Going back keeps the typed number in the field, so next can be clicked again without
        // retyping.
        assertEquals(USER, ((EditText) driver.find(R.id.phone)).getText().toString());
        driver.click(R.id.btn_next);
        driver.waitFor(() -> driver.top() instanceof InputCodeFragment);

        // The resend link waits for the countdown.
        TextView timer = driver.find(R.id.time_txt);
        // The resend link stays invisible while the countdown runs.
        assertEquals(View.INVISIBLE, driver.find(R.id.send_content).getVisibility());
        // The timer is shown as "0m : 59sec". The wait ends once the countdown has reached that
        // value.
        driver.waitFor(() -> timer.getText().toString().equals("0m : 59sec"));

        int toasts = ShadowToast.shownToastCount();
        String first = server.lastOtp("+82" + USER);
        // This picks a code that must differ from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        driver.type(R.id.edit_text, first.equals("0000") ? "1111" : "0000");
        driver.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(text("invalid_code"), ShadowToast.getTextOfLatestToast());

        // The first code expires; only the code the resend asks for can be verified.
        server.passTime(301);
        driver.click(R.id.send_content);
        // lastOtp is read again on each poll. The wait therefore ends only when the resent code
        // exists and the API confirms it with success true.
        driver.waitFor(() -> AppDriver.call("POST", "/api/Account/VerifyOTP", null, "{\"phoneNumber\":\"+82"
                + USER + "\",\"otp\":\"" + server.lastOtp("+82" + USER) + "\"}").get("success").getAsBoolean());

        // The SMS user-consent path: the SMS text comes back to LoginActivity (request 2).
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        // A successful SMS_RETRIEVED broadcast that carries a consent intent. The app is expected
        // to start that intent for a result.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent("consent")));
        // Idling the main looper delivers the queued broadcast before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity login = shadowOf(driver.current());
        ShadowActivity.IntentForResult request = login.getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        // The result carries the SMS body, and the app must pull the code out of "Your code is …"
        // to move on to the PIN.
        login.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(
                SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is " + server.lastOtp("+82" + USER)));
        driver.waitFor(() -> driver.top() instanceof PinFragment);
    }

    @Test
    public void storedSessionUnlocksWithItsPin() {
        ApiServer server = AppDriver.server();
        // Logging in first leaves a stored token and PIN for the next launch to find.
        driver.login(server, USER, USER_PIN);
        // A stored token routes to login even without first_launch.
        pref2().edit().remove("first_launch").commit();
        assertTrue(driver.launch() instanceof LoginActivity);
        assertTrue(driver.top() instanceof PinFragment);
        // Back is ignored on the unlock PIN: the fragment stays on top.
        driver.current().onBackPressed();
        assertTrue(driver.top() instanceof PinFragment);

        driver.enterPin("1111");
        TextView error = driver.find(R.id.error_txt);
        driver.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(text("pin.incorrect"), error.getText().toString());
        // A wrong PIN shows the error and keeps the user in LoginActivity.
        assertTrue(driver.current() instanceof LoginActivity);

        driver.enterPin(USER_PIN);
        driver.waitFor(() -> driver.current() instanceof MainActivity);
        assertEquals("+82" + USER, UserCashe.getUserdata().getPhone());
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndAnExpiredRefreshTokenEndsTheSession() {
        ApiServer server = AppDriver.server();
        driver.login(server, USER, USER_PIN);
        String token = AppDriver.storedToken();
        // Seconds, the same unit as token_expire.
        long now = System.currentTimeMillis() / 1000;
        // Setting the access token to expire a minute ago makes the next launch refresh it while
        // the PIN screen is up.
        pref().edit().putLong("token_expire", now - 60).commit();

        driver.launch();
        assertTrue(driver.top() instanceof PinFragment);
        driver.waitFor(() -> !token.equals(AppDriver.storedToken()));
        assertTrue(pref().getLong("token_expire", 0) > now);
        driver.enterPin(USER_PIN);
        driver.waitFor(() -> driver.current() instanceof MainActivity);

        // Once the refresh token has also expired, the launch ends the session: the sign-up form
        // shows and the access token is removed.
        pref().edit().putLong("refresh_expire", now - 60).commit();
        driver.launch();
        assertTrue(driver.top() instanceof SignUpFragment);
        assertFalse(pref().contains(string(R.string.acc_token)));
    }

    @Test
    public void storedSessionUnlocksWithBiometrics() {
        ApiServer server = AppDriver.server();
        driver.login(server, USER, USER_PIN);
        // The "face" flag makes the unlock screen offer a biometric prompt.
        pref().edit().putBoolean("face", true).commit();

        driver.launch();
        assertTrue(driver.top() instanceof PinFragment);
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        // This reports a successful authentication to the app's callback, which opens MainActivity
        // without a PIN.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        driver.waitFor(() -> driver.current() instanceof MainActivity);
        assertEquals("+82" + USER, UserCashe.getUserdata().getPhone());
    }

    @Test
    public void tenIdleMinutesLockTheMainScreen() {
        ApiServer server = AppDriver.server();
        Activity main = driver.login(server, USER, USER_PIN);
        // The touch counts as user activity, so the idle time starts from here.
        touch(main);
        // Nine idle minutes do not lock, but one more, ten in total, puts PinFragment over the
        // main screen.
        idle(Duration.ofMinutes(9));
        assertFalse(driver.top() instanceof PinFragment);
        idle(Duration.ofMinutes(1));
        assertTrue(driver.top() instanceof PinFragment);
        main.onBackPressed();
        assertTrue(driver.top() instanceof PinFragment);

        driver.enterPin(USER_PIN);
        driver.waitFor(() -> !(driver.top() instanceof PinFragment));
        // Unlocking returns to the same MainActivity instance rather than starting a new one.
        assertSame(main, driver.current());
    }

    @Test
    public void biometricUnlockOfTheIdleLockArmsItAgain() {
        ApiServer server = AppDriver.server();
        Activity main = driver.login(server, USER, USER_PIN);
        pref().edit().putBoolean("face", true).commit();
        // Two rounds show that a biometric unlock starts the idle timer again, so a second ten
        // minutes locks the screen again.
        for (int round = 0; round < 2; round++) {
            touch(main);
            idle(Duration.ofMinutes(10));
            assertTrue(driver.top() instanceof PinFragment);
            assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            driver.waitFor(() -> !(driver.top() instanceof PinFragment));
        }
    }

    @Test
    public void aMinuteInTheBackgroundLocksTheMainScreen() {
        ApiServer server = AppDriver.server();
        driver.login(server, USER, USER_PIN);

        driver.leave();
        // Leaving and coming straight back does not lock.
        driver.comeBack();
        assertFalse(driver.top() instanceof PinFragment);

        driver.leave();
        // The app was left a minute ago.
        TimerManager.setTimeStampOnStop(System.currentTimeMillis() - 60_000);
        driver.comeBack();
        assertTrue(driver.top() instanceof PinFragment);
        driver.enterPin(USER_PIN);
        driver.waitFor(() -> !(driver.top() instanceof PinFragment));
    }

    @Test
    public void logOutFromSettingsWipesTheSession() {
        ApiServer server = AppDriver.server();
        driver.login(server, USER, USER_PIN);
        ViewPager pager = driver.find(R.id.view_pager);
        // Settings is on the pager's last page, index getCount() - 1.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        driver.settle();
        driver.click(R.id.settings_content);
        driver.settle();
        driver.click(R.id.log_out_content);
        // Log out first shows a confirmation dialog, and only its positive button logs out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text("logout_description"), message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        driver.waitFor(() -> driver.current() instanceof LoginActivity);
        assertSignInFormAfterLogout();
    }

    @Test
    public void serverForcedLogoutWipesTheSession() {
        ApiServer server = AppDriver.server();
        driver.login(server, USER, USER_PIN);
        // The server forgets every session; the next request with the stored token is refused.
        server.reset();
        driver.launch();
        driver.enterPin(USER_PIN);
        // The forced logout shows up as a "logout" string extra on the intent of the activity now
        // shown.
        driver.waitFor(() -> driver.current().getIntent().getStringExtra("logout") != null);
        driver.settle();
        assertSignInFormAfterLogout();
    }

    /**
     * Both logout paths must end in the same state. The checks cover preferences, the in-memory
     * balance cache and the visible sign-in form together.
     */
    private void assertSignInFormAfterLogout() {
        assertTrue(driver.current() instanceof LoginActivity);
        assertNull(driver.top());
        assertFalse(pref().contains(string(R.string.acc_token)));
        assertFalse(pref().contains("pin"));
        assertTrue(BalanceCashe.getBalanceData().isEmpty());
        assertTrue(driver.texts().contains(text("sign_in")));
    }

    private static String message(AlertDialog dialog) {
        // This reads the message through the framework id android.R.id.message of the dialog
        // shown.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Launches as after a first run and backs out of sign-up to the sign-in form. */
    private void signInForm() {
        pref2().edit().putBoolean("first_launch", true).commit();
        driver.launch();
        // Back on SignUpFragment removes it and shows the sign-in form. settle() lets that finish
        // before top() is checked.
        driver.current().onBackPressed();
        driver.settle();
        assertNull(driver.top());
    }

    /** A finger put down on the screen and lifted off without a click. */
    private static void touch(Activity activity) {
        // Both events pass through Activity.dispatchTouchEvent. ACTION_CANCEL ends the gesture
        // with no ACTION_UP, and the zero times and point (1,1) are just valid values.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
    }

    private void idle(Duration time) {
        // idleFor moves the main looper's clock forward and runs every task due within that time.
        // Timers posted to it fire with no real wait, and settle() then lets any follow-up work
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        driver.settle();
    }

    private static String string(int id) {
        // The preference file names come from string resources, so the tests open the same files
        // the app does.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static SharedPreferences pref() {
        // Mode 0 is Context.MODE_PRIVATE. This file holds the tokens, their expiry times, the
        // stored number, "pin" and "face".
        return RuntimeEnvironment.getApplication().getSharedPreferences(string(R.string.pref), 0);
    }

    private static SharedPreferences pref2() {
        // This second file holds first_launch and the saved language.
        return RuntimeEnvironment.getApplication().getSharedPreferences(string(R.string.pref2), 0);
    }
}
