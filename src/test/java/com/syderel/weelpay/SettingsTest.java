/*
 * Exercises the profile and settings flows under Robolectric with native graphics. Each test logs
 * a seeded user in through AppDriver, walks the last tab into settings, and checks the screens
 * along with what the server or the app's shared preferences hold. Outside apps are played by
 * answering the app's started-for-result intents (gallery, camera, document picker), the
 * permission dialog and Robolectric's biometric prompt. Picked files are served from the cache dir
 * by the nested Picked provider, registered before each test. Chat entries are checked through the
 * intent the app starts, without opening the chat.
 */
package com.syderel.weelpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.syderel.weelpay.activitys.LoginActivity;
import com.syderel.weelpay.fragments.ChangePasswordFragment;
import com.syderel.weelpay.fragments.PdfViewerFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.fragments.ProfileFragment;
import com.syderel.weelpay.fragments.SettingsFragment;
import com.syderel.weelpay.fragments.StatusFragment;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.stubserver.ApiServer;
import com.warrenstrange.googleauth.GoogleAuthenticator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/** Profile and settings jobs from a login against the replacement server. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Results of colour(): the app's green and red colour resources map to these two names, and
     * any other colour is returned as it is.
     */
    private static final int GREEN = 1;
    private static final int RED = 2;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Closed after every test in tearDown.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        // Registers Picked under the "picked" authority that Picked.uri builds, so the app's
        // content resolver can open picked files.
        Robolectric.setupContentProvider(Picked.class, "picked");
        // The server reset reuses upload URLs; Glide's memory cache outlives a test.
        Glide.get(app).clearMemory();
    }

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void profileShowsTheUserAndAPickedPhotoUploadedToTheServer() throws IOException {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openProfile();
        // The profile is loaded from the server; its balance text carries no grouping separator.
        driver.waitFor(() -> driver.texts().containsAll(Arrays.asList("Lee Jiwoo", "+821033334444", "₩ 300000", "Hangang Bank")));

        driver.click(R.id.settings_content);
        // Android 13 and later never grant the legacy storage permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        driver.click(R.id.profile_image);
        File png = image(Color.RED);
        // The upload is finished once the cached user has a non-empty image URL.
        answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Picked.uri(png)));
        driver.waitFor(() -> !UserCashe.getUserdata().getImageUrl().isEmpty());
        try (InputStream in = new URL(UserCashe.getUserdata().getImageUrl()).openStream()) {
            // The server serves back exactly the bytes of the picked PNG.
            assertTrue(Arrays.equals(Files.readAllBytes(png.toPath()), in.readAllBytes()));
        }

        driver.click(R.id.ic_back);
        ImageView photo = driver.find(R.id.profile_image);
        assertEquals(null, driver.top());
        // The photo is checked by its centre pixel, so the red image must have loaded into the
        // view.
        driver.waitFor(() -> centre(photo) == Color.RED);
    }

    @Test
    public void photoWithOnePermissionComesThroughMainActivityFromGalleryOrCamera() throws IOException {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.profile_image);
        // With storage granted and the camera denied, the app starts ACTION_PICK. The second round
        // reverses the grants and gets ACTION_IMAGE_CAPTURE.
        permissionsAnswered(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        answer(Intent.ACTION_PICK, new Intent().setData(Picked.uri(image(Color.BLUE))));
        driver.waitFor(() -> !UserCashe.getUserdata().getImageUrl().isEmpty());
        assertEquals(Color.BLUE, centre(UserCashe.getUserdata().getImageUrl()));

        driver.settle();
        driver.click(R.id.profile_image);
        permissionsAnswered(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        // The camera result carries the bitmap in the "data" extra.
        Bitmap shot = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GREEN);
        // Keeps the blue image's URL so that the wait ends only when a new upload replaces it.
        String before = UserCashe.getUserdata().getImageUrl();
        answer(MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", shot));
        driver.waitFor(() -> !UserCashe.getUserdata().getImageUrl().equals(before));
        assertEquals(Color.GREEN, centre(UserCashe.getUserdata().getImageUrl()));
    }

    @Test
    public void languageSwitchRetextsTheScreensAndTellsTheServer() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.labguage_content);
        // lng_content_3 chooses Spanish and lng_content_2 Korean, as the texts asserted after each
        // choice show.
        ShadowDialog.getLatestDialog().findViewById(R.id.lng_content_3).performClick();
        driver.settle();
        // The choice is stored under "language" in the pref2 preferences.
        assertEquals("es", app.getSharedPreferences(app.getString(R.string.pref2), 0).getString("language", ""));
        assertEquals("Ajustes", text(SettingsFragment.class, R.id.title));
        assertEquals("Español", text(SettingsFragment.class, R.id.language_txt));
        assertEquals("Perfil", text(ProfileFragment.class, R.id.title));
        assertEquals("Contactar a soporte", text(ProfileFragment.class, R.id.txt_4));
        // The server's announcements come back in Spanish, which shows that the switch reached the
        // server.
        assertTrue(AppDriver.api("POST", "/api/Announcement/search", AppDriver.storedToken(), "{}").toString().contains("¡Bienvenido!"));

        driver.click(R.id.labguage_content);
        ShadowDialog.getLatestDialog().findViewById(R.id.lng_content_2).performClick();
        driver.settle();
        assertEquals("설정", text(SettingsFragment.class, R.id.title));
        assertTrue(AppDriver.api("POST", "/api/Announcement/search", AppDriver.storedToken(), "{}").toString().contains("환영합니다!"));
    }

    @Test
    public void changedPinUnlocksTheAppAndTheOldOneNoLonger() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        // Accepts the biometric offer shown after login and passes its prompt, so the first
        // relaunch below unlocks with biometrics.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        prompt();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        openSettings();
        driver.click(R.id.pin_content);
        // Changing the PIN takes three entries: current, new, then confirm. A mismatched confirm
        // shows the error and stays on the confirm step for another try.
        driver.enterPin("2222");
        driver.waitFor(() -> text(R.id.pin_header).equals("Enter a new PIN"));
        driver.enterPin("5678");
        driver.waitFor(() -> text(R.id.pin_header).equals("Confirm your PIN"));
        driver.enterPin("5679");
        driver.waitFor(() -> driver.find(R.id.error_txt).getVisibility() == View.VISIBLE);
        assertEquals("Incorrect PIN", text(R.id.error_txt));
        driver.enterPin("5678");
        driver.waitFor(() -> driver.top() instanceof SettingsFragment);
        assertEquals("Your PIN was changed", ShadowToast.getTextOfLatestToast());

        // One relaunch unlocks through the biometric prompt. The next is answered with PINs: the
        // old PIN is refused and leaves the login screen up, and the new PIN gets through.
        driver.launch();
        prompt();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        driver.waitFor(() -> driver.current() instanceof MainActivity);
        driver.launch();
        driver.enterPin("2222");
        driver.waitFor(() -> driver.find(R.id.error_txt).getVisibility() == View.VISIBLE);
        assertTrue(driver.current() instanceof LoginActivity);
        driver.enterPin("5678");
        driver.waitFor(() -> driver.current() instanceof MainActivity);
    }

    @Test
    public void passwordRulesColourAsTypedAndTheServerKeepsTheNewPassword() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.change_pass_cont);
        // "secret1!" turns txt_1 and txt_3 green and txt_2 and txt_4 red. Capitalising the first
        // letter turns txt_2 green, so txt_2 tracks the upper-case rule.
        driver.type(R.id.new_pass, "secret1!");
        assertEquals(GREEN, colour(R.id.txt_1));
        assertEquals(RED, colour(R.id.txt_2));
        assertEquals(GREEN, colour(R.id.txt_3));
        assertEquals(RED, colour(R.id.txt_4));
        driver.type(R.id.new_pass, "Secret1!");
        assertEquals(GREEN, colour(R.id.txt_2));
        // Confirm stays disabled until the repeat field matches.
        assertFalse(driver.find(R.id.btn_confirm).isEnabled());
        driver.type(R.id.repeat_pass, "Secret1!");
        assertTrue(driver.find(R.id.btn_confirm).isEnabled());
        driver.type(R.id.cur_pass, "Wallet1!");
        driver.click(R.id.btn_confirm);
        driver.waitFor(() -> driver.top() instanceof SettingsFragment);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // The server is asked directly to verify the new password.
        AppDriver.api("POST", "/api/Account/Password/Verify", AppDriver.storedToken(), "{\"password\":\"Secret1!\"}");
    }

    @Test
    public void wrongCurrentPinKeepsTheChangeAtItsFirstStep() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.pin_content);
        driver.enterPin("1234");
        driver.waitFor(() -> driver.find(R.id.error_txt).getVisibility() == View.VISIBLE);
        assertEquals("Incorrect PIN", text(R.id.error_txt));
        // The header stays on the first step.
        assertEquals("Current PIN", text(R.id.pin_header));
    }

    @Test
    public void passwordTheServerRefusesShowsUnderTheField() throws IOException {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.change_pass_cont);
        driver.type(R.id.new_pass, "Secret1!");
        driver.type(R.id.repeat_pass, "Secret1!");
        // A wrong current password changes nothing.
        driver.type(R.id.cur_pass, "Wallet2!");
        driver.click(R.id.btn_confirm);
        driver.settle();
        assertTrue(driver.top() instanceof ChangePasswordFragment);
        // The server's refusal appears under the username_error view, and the screen stays on
        // ChangePasswordFragment.
        assertEquals("Incorrect password.", text(R.id.username_error));
        // The old password still verifies, so nothing was changed.
        AppDriver.api("POST", "/api/Account/Password/Verify", AppDriver.storedToken(), "{\"password\":\"Wallet1!\"}");

        // A new password equal to the current one is refused with its own message.
        driver.type(R.id.new_pass, "Wallet1!");
        driver.type(R.id.repeat_pass, "Wallet1!");
        driver.type(R.id.cur_pass, "Wallet1!");
        driver.click(R.id.btn_confirm);
        driver.settle();
        assertTrue(driver.top() instanceof ChangePasswordFragment);
        assertEquals(View.VISIBLE, driver.find(R.id.username_error).getVisibility());
        assertEquals("The new password must differ from the current one.", text(R.id.username_error));
    }

    @Test
    public void twoFactorIsSetUpWithTheServerSecretAndDisabledWithACode() throws Exception {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.fac_content);
        driver.click(R.id.btn_setup);
        // The secret is stored under "key" in the pref preferences and uses the Base32 alphabet,
        // with at least 16 characters.
        String key = prefs().getString("key", "");
        assertTrue(key.matches("[A-Z2-7]{16,}"));
        assertEquals(key, text(R.id.code_txt));
        Bitmap shown = ((BitmapDrawable) driver.<ImageView>find(R.id.qr_image).getDrawable()).getBitmap();
        // The QR code encodes an otpauth URI built from the app name and the secret.
        assertEquals("otpauth://totp/" + app.getString(R.string.app_name) + "?secret=" + key, AppDriver.qrText(shown));
        driver.click(R.id.code_copy);
        assertEquals(key, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // code() yields the current TOTP for the secret, so the setup succeeds.
        driver.type(R.id.code_edit, code(key));
        driver.click(R.id.btn_setup);
        driver.settle();
        assertEquals("Activated", dialogText(androidx.appcompat.R.id.alertTitle));
        dialogOk();
        assertTrue(driver.top() instanceof SettingsFragment);
        assertEquals("Enabled", text(R.id.enable_disable));
        assertTrue(prefs().getBoolean("gc", false));

        // With "gc" set, a launch asks for the code in a dialog before the PIN.
        driver.launch();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        EditText codeEdit = codeDialog.findViewById(R.id.code_edit);
        // The wrong code adds one to the right code modulo a million and keeps six digits, so
        // 999999 becomes 000000.
        codeEdit.setText(String.format("%06d", (Integer.parseInt(code(key)) + 1) % 1000000));
        codeDialog.findViewById(R.id.txt_accept).performClick();
        assertEquals("The code is not valid.", ShadowToast.getTextOfLatestToast());
        codeEdit.setText(code(key));
        codeDialog.findViewById(R.id.txt_accept).performClick();
        // The dialog closes only once a valid code is entered.
        assertFalse(codeDialog.isShowing());
        driver.enterPin("2222");
        driver.waitFor(() -> driver.current() instanceof MainActivity);
        openSettings();
        driver.click(R.id.fac_content);
        driver.click(R.id.btn_disable);
        driver.type(R.id.tow_factor_token_ed, code(key));
        driver.click(R.id.btn_authenticate);
        driver.settle();
        assertEquals("Two-factor authentication is off.", dialogText(androidx.appcompat.R.id.alertTitle));
        dialogOk();
        assertTrue(driver.top() instanceof SettingsFragment);
        assertEquals("Disabled", text(R.id.enable_disable));
        assertFalse(prefs().getBoolean("gc", false));
    }

    @Test
    public void wrongTwoFactorCodeShowsTheError() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.fac_content);
        driver.click(R.id.btn_setup);
        String key = prefs().getString("key", "");
        // The same off-by-one code as above, so this is always wrong.
        driver.type(R.id.code_edit, String.format("%06d", (Integer.parseInt(code(key)) + 1) % 1000000));
        driver.click(R.id.btn_setup);
        assertEquals(View.VISIBLE, driver.find(R.id.error_txt).getVisibility());
        assertEquals("Wrong code. Try again.", text(R.id.error_txt));
        assertFalse(prefs().getBoolean("gc", false));
    }

    @Test
    public void firstRunOfferAndSettingsSwitchTurnBiometricLoginOnAndOff() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        Dialog offer = ShadowDialog.getLatestDialog();
        // "bio_info" is already true while the offer is shown.
        assertEquals("Use biometric login?", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        assertTrue(prefs().getBoolean("bio_info", false));
        offer.findViewById(R.id.txt_ok).performClick();
        prompt();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        driver.settle();
        assertTrue(prefs().getBoolean("face", false));

        openSettings();
        assertTrue(driver.<Switch>find(R.id.face_switch).isChecked());
        driver.click(R.id.face_switch);
        prompt();
        // Pressing the prompt's negative button falls back to PIN entry. After the PIN, the switch
        // and "face" are both off.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Enter PIN");
        driver.waitFor(() -> driver.top() instanceof PinFragment);
        driver.enterPin("2222");
        driver.waitFor(() -> driver.top() instanceof SettingsFragment);
        assertFalse(driver.<Switch>find(R.id.face_switch).isChecked());
        assertFalse(prefs().getBoolean("face", false));
    }

    @Test
    public void biometricsWithoutHardwareOrEnrolmentShowTheirDialogs() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.face_switch);
        prompt();
        // The no-hardware error shows a message dialog and leaves "face" off.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_HW_NOT_PRESENT, "No hardware");
        driver.settle();
        assertEquals("This device has no biometric hardware.", dialogText(android.R.id.message));
        assertFalse(prefs().getBoolean("face", false));

        // The face_content row with nothing enrolled shows an enrolment dialog. Its OK starts the
        // system settings screen for a result.
        driver.click(R.id.face_content);
        prompt();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NO_BIOMETRICS, "None enrolled");
        driver.settle();
        Dialog enrol = ShadowDialog.getLatestDialog();
        assertEquals("Unlock the app with your fingerprint or face instead of your PIN.",
                ((TextView) enrol.findViewById(R.id.message)).getText().toString());
        enrol.findViewById(R.id.txt_ok).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(driver.current()).getNextStartedActivityForResult().intent.getAction());
        assertFalse(prefs().getBoolean("face", false));
    }

    @Test
    public void agentApplicationSendsPhotoAndFormsAndIsUnderReview() throws Exception {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.apply_agent_content);
        // Downloads the blank form and opens it in the PDF viewer. ISO-8859-1 maps each byte to
        // one char, so the file's bytes can be searched as text.
        driver.click(R.id.btn_download_appl);
        driver.waitFor(() -> driver.top() instanceof PdfViewerFragment);
        assertEquals("agent_application.pdf", text(R.id.header));
        File form = new File(((PdfViewerFragment) driver.top()).getUploadFile().getPath());
        assertTrue(new String(Files.readAllBytes(form.toPath()), StandardCharsets.ISO_8859_1).contains("(Agent application form)"));
        driver.click(R.id.ic_back);

        driver.click(R.id.btn_submit);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        driver.click(R.id.camera_content);
        answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Picked.uri(image(Color.RED))));
        // Copies the form into the cache dir, where Picked serves files from, under the name the
        // list will show.
        File application = new File(app.getCacheDir(), "application.pdf");
        Files.copy(form.toPath(), application.toPath(), StandardCopyOption.REPLACE_EXISTING);
        pickForm(R.id.content_1, application);
        fileRow("application.pdf").findViewById(R.id.pdf_content).performClick();
        driver.settle();
        assertEquals("application.pdf", text(R.id.header));
        driver.click(R.id.ic_back);
        // Submit stays disabled until the second form has been picked.
        assertFalse(driver.find(R.id.btn_submit).isEnabled());
        pickForm(R.id.content_2, file("agreement.docx", 2048));
        // The list holds one row before any pick (see the ten-megabyte test), so the photo,
        // application and agreement make four.
        assertEquals(4, driver.<RecyclerView>find(R.id.file_recycler).getAdapter().getItemCount());

        driver.click(R.id.btn_submit);
        driver.waitFor(() -> driver.top() instanceof SettingsFragment);
        driver.waitFor(() -> driver.find(R.id.agent_status).getVisibility() == View.VISIBLE);
        assertEquals("Under review", text(R.id.agent_status));
        // The server's status history now contains the under-review key.
        assertTrue(AppDriver.api("GET", "/api/User/agentstatus/history", AppDriver.storedToken(), null).toString()
                .contains("apply.status.underreview"));
        driver.click(R.id.apply_agent_content);
        assertTrue(driver.top() instanceof StatusFragment);
        driver.waitFor(() -> driver.texts().contains("We received your application and are reviewing it."));
    }

    @Test
    public void applicationFormsOverTenMegabytesAreRefused() throws IOException {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        openSettings();
        driver.click(R.id.apply_member_content);
        driver.click(R.id.btn_submit);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        driver.click(R.id.camera_content);
        // 11 MB is refused, and exactly 10 * 1024 * 1024 bytes is accepted below, so the limit
        // includes its bound.
        answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Picked.uri(file("photo.png", 11 * 1024 * 1024))));
        assertEquals("Files must be 10 MB or smaller.", dialogText(android.R.id.message));
        dialogOk();
        pickForm(R.id.content_1, file("application.pdf", 11 * 1024 * 1024));
        assertEquals("Files must be 10 MB or smaller.", dialogText(android.R.id.message));
        // Refused files add no row, and content_1 stays visible for another pick.
        assertEquals(1, driver.<RecyclerView>find(R.id.file_recycler).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, driver.find(R.id.content_1).getVisibility());
        pickForm(R.id.content_1, file("application.pdf", 10 * 1024 * 1024));
        assertEquals(2, driver.<RecyclerView>find(R.id.file_recycler).getAdapter().getItemCount());
        assertFalse(driver.find(R.id.btn_submit).isEnabled());
    }

    @Test
    public void approvedApplicationsShowOnTheirRowsAndStatus() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1011112222", "1111");
        openSettings();
        assertEquals(View.VISIBLE, driver.find(R.id.agent_status).getVisibility());
        assertEquals("Approved", text(R.id.agent_status));
        assertEquals(View.GONE, driver.find(R.id.apply_member_content).getVisibility());
        driver.click(R.id.apply_agent_content);
        assertTrue(driver.top() instanceof StatusFragment);
        driver.waitFor(() -> driver.texts().contains("Approved"));
        driver.click(R.id.contact_support);
        // The chat group is 0 on partner1 and 1 otherwise.
        assertEquals((AppDriver.partner1() ? "0" : "1") + " YOUR_LICENCE_NUMBER Kim Minjun", chat());

        // Switches to the third seeded user, whose store application shows as approved.
        driver.switchUser(server, "1055556666", "3333");
        openSettings();
        assertEquals(View.VISIBLE, driver.find(R.id.store_status).getVisibility());
        assertEquals("Approved", text(R.id.store_status));
        assertEquals(View.GONE, driver.find(R.id.apply_agent_content).getVisibility());
    }

    @Test
    public void supportEntriesOpenTheChatWithTheirGroupLicenceAndVisitor() {
        ApiServer server = AppDriver.server();
        String group = AppDriver.partner1() ? "0" : "1";
        // Clears the cached user and sets "first_launch", so the chats opened before login have no
        // visitor name and read "null".
        UserCashe.setUserdata(null);
        app.getSharedPreferences(app.getString(R.string.pref2), 0).edit().putBoolean("first_launch", true).commit();
        driver.launch();
        driver.click(R.id.txt_forgot_pass);
        assertEquals(group + " YOUR_LICENCE_NUMBER null", chat());
        driver.current().onBackPressed();
        driver.settle();
        driver.click(R.id.txt_forgot_pass);
        assertEquals(group + " LIVECHAT_LICENCE_NUMBER null", chat());

        driver.login(server, "1033334444", "2222");
        openProfile();
        driver.click(R.id.support_content);
        assertEquals(group + " YOUR_LIVECHAT_LICENCE_NUMBER Lee Jiwoo", chat());
        driver.click(R.id.settings_content);
        driver.click(R.id.apply_member_content);
        driver.click(R.id.btn_submit);
        driver.click(R.id.contact_support);
        assertEquals(group + " YOUR_LICENCE_NUMBER Lee Jiwoo", chat());

        // Forgot-PIN on relaunch really opens the chat activity, whose texts show the visitor,
        // group and licence.
        driver.launch();
        driver.click(R.id.txt_forgot_pin);
        driver.settle();
        assertTrue(driver.current() instanceof ChatWindowActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("Visitor: Lee Jiwoo", "Group: " + group,
                "Licence: YOUR_LIVECHAT_LICENCE_NUMBER")));
    }

    /** The chat the app just asked for: group, licence and visitor name (taken, not opened). */
    private String chat() {
        // Takes the next started activity, so each call consumes one intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatWindowActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("KEY_GROUP_ID") + " " + intent.getStringExtra("KEY_LICENCE_NUMBER")
                + " " + intent.getStringExtra("KEY_VISITOR_NAME");
    }

    /** Taps a form button and answers the document picker with this file. */
    private void pickForm(int button, File file) {
        driver.click(button);
        answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Picked.uri(file)));
    }

    /** A file of this size in the cache dir, where the picker stand-in serves it from. */
    private File file(String name, long size) throws IOException {
        // setLength gives the file exactly this size without writing its bytes; the size tests use
        // this.
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /** The row of the apply list that shows this file name. */
    private View fileRow(String name) {
        RecyclerView list = driver.find(R.id.file_recycler);
        // Only attached child views are searched, so the row must be laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView fileName = list.getChildAt(i).findViewById(R.id.file_name);
            if (fileName != null && name.contentEquals(fileName.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void dialogOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
    }

    /** Robolectric's biometric prompt, once the app has asked for it: it plays the sensor. */
    private void prompt() {
        // Waits until the app has asked for the prompt before the test authenticates it.
        driver.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
    }

    private SharedPreferences prefs() {
        // "pref" holds key, gc, face and bio_info as the tests use them; "pref2" holds language
        // and first_launch.
        return app.getSharedPreferences(app.getString(R.string.pref), 0);
    }

    /** The current code of an authenticator app for this secret. */
    private static String code(String key) {
        // The library returns an int, and zero padding keeps the leading zeros: 4821 becomes
        // "004821".
        return String.format("%06d", new GoogleAuthenticator().getTotpPassword(key));
    }

    /** The text of a view of the fragment of this type on the screen (tabs included). */
    private String text(Class<? extends Fragment> type, int id) {
        return ((TextView) driver.fragment(type).getView().findViewById(id)).getText().toString();
    }

    /** Plays the system's permission dialog for the latest request: storage, then camera. */
    private void permissionsAnswered(int storage, int camera) {
        // The grant results are passed in the order of the requested permissions array.
        ShadowActivity.PermissionsRequest request = shadowOf(driver.current()).getLastRequestedPermission();
        driver.current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{storage, camera});
        driver.settle();
    }

    private int colour(int id) {
        int colour = driver.<TextView>find(id).getCurrentTextColor();
        // Maps the app's green and red colours to GREEN and RED so that assertions read by name.
        return colour == app.getColor(R.color.green) ? GREEN : colour == app.getColor(R.color.red) ? RED : colour;
    }

    private String text(int id) {
        return driver.<TextView>find(id).getText().toString();
    }

    private void openSettings() {
        openProfile();
        driver.click(R.id.settings_content);
    }

    private void openProfile() {
        TabLayout tabs = driver.find(R.id.tabs);
        // The profile is the last tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        driver.settle();
    }

    /** Answers the latest activity the app started for a result with this action. */
    private void answer(String action, Intent result) {
        ShadowActivity activity = shadowOf(driver.current());
        ShadowActivity.IntentForResult started = null;
        // Drains every started-for-result intent and keeps the last one with this action, so
        // unrelated starts are skipped. The test fails if there was none.
        for (ShadowActivity.IntentForResult next = activity.getNextStartedActivityForResult(); next != null;
                next = activity.getNextStartedActivityForResult()) {
            started = action.equals(next.intent.getAction()) ? next : started;
        }
        assertTrue("nothing started for " + action, started != null);
        activity.receiveResult(started.intent, Activity.RESULT_OK, result);
        driver.settle();
    }

    private File image(int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Always the same name, so each call overwrites the previously picked image.
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The centre colour of the image the server serves at this URL. */
    private static int centre(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Decodes the served image and reads the pixel at its centre.
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    private static int centre(ImageView view) {
        // Returns 0 until a bitmap drawable is set, so a waitFor on a colour keeps polling while
        // the image loads.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * The device's gallery / document provider: serves the files of the app's cache dir with the
     * columns pickers answer (display name, size, data path).
     */
    public static class Picked extends ContentProvider {
        static Uri uri(File file) {
            // Only the file name goes into the URI; file() resolves it against the cache dir.
            return Uri.parse("content://picked/" + file.getName());
        }

        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            String name = uri.getLastPathSegment();
            // The type follows the extension: .pdf and .docx get their document types, and
            // anything else is image/png.
            return name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".docx")
                    ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document" : "image/png";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns one row with name, length and path, whatever projection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file(uri).getName(), file(uri).length(), file(uri).getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Files are opened read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
