/*
 * Exercises the send-money flows under Robolectric with native graphics: a direct transfer typed
 * by phone number, the receiver lookup and its amount limits, paying by scanning a QR code from
 * the camera or a picked image, and showing and sharing the user's own QR code. Each test logs in
 * through AppDriver against the stub server and polls with waitFor until screens, dialogs or
 * toasts appear. The camera is played by calling the scanner's decode, reached through reflection.
 * QR images are drawn with MyQREncoder and read back with AppDriver.qrText, so each code makes a
 * round trip through a real bitmap.
 */
package com.syderel.weelpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.syderel.weelpay.AppDriver.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.android.material.tabs.TabLayout;
import com.syderel.weelpay.fragments.ImadeiateFragment;
import com.syderel.weelpay.fragments.MyQrFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.fragments.QrScanFragment;
import com.syderel.weelpay.helpers.MyQREncoder;
import com.syderel.weelpay.helpers.UserCashe;
import com.syderel.weelpay.stubserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * Direct transfer to another user, scanning a QR code to pay, showing and sharing my QR code.
 * Bitmaps are real (native graphics), so QR images are drawn and read by zxing.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferTest {
    /**
     * The application context, used for preferences, the cache dir, permissions and the started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void directTransferMovesMoneyToTheReceiver() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        driver.click(R.id.immi_content);
        driver.waitFor(() -> driver.top() instanceof ImadeiateFragment);
        // The agent's number with a leading zero; user_name fills in once the server answers the
        // lookup.
        driver.type(R.id.phone, "01011112222");
        waitForReceiver("Kim Minjun");
        // Two taps of the first quick-amount chip make the ₩20,000 checked below.
        driver.click(R.id.amount_txt_1);
        driver.click(R.id.amount_txt_1);
        driver.click(R.id.btn_search);
        driver.waitFor(() -> driver.top() instanceof PinFragment);
        driver.enterPin("2222");
        driver.waitFor(() -> text("transaction_completed").equals(ShadowToast.getTextOfLatestToast()));
        // 300,000 − 20,000 = ₩280,000 on Home, with a 'to' row for ₩20,000.
        driver.waitFor(() -> driver.top() == null && driver.texts().contains("₩280,000")
                && driver.texts().contains(text("immidiate.to")) && driver.texts().contains("₩20,000"));

        driver.switchUser(server, "1011112222", "1111");
        // 5,000,000 + 20,000 = ₩5,020,000, with a 'from' row for ₩20,000.
        driver.waitFor(() -> driver.texts().contains("₩5,020,000")
                && driver.texts().contains(text("immidiate.from")) && driver.texts().contains("₩20,000"));
    }

    @Test
    public void receiverLookupAndAmountRules() {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        driver.click(R.id.immi_content);
        driver.waitFor(() -> driver.top() instanceof ImadeiateFragment);

        driver.type(R.id.phone, "01099998888");
        // An unknown number opens the not-a-member dialog, and its OK sends an invite that is
        // confirmed by a toast.
        dialogShowing(R.id.title, text("not_member")).findViewById(R.id.txt_ok).performClick();
        driver.waitFor(() -> text("success_invited").equals(ShadowToast.getTextOfLatestToast()));

        driver.type(R.id.phone, "01033334444");
        // The user's own number is refused in a plain message dialog.
        dialogShowing(android.R.id.message, text("this_is_me")).dismiss();

        driver.type(R.id.phone, "01011112222");
        waitForReceiver("Kim Minjun");
        // 9,999 is refused, 300,001 is one over the ₩300,000 balance, and exactly 300,000 is
        // accepted.
        driver.type(R.id.edit_txt1, "9999");
        assertFalse(driver.find(R.id.btn_search).isEnabled());
        driver.type(R.id.edit_txt1, "300001");
        assertFalse(driver.find(R.id.btn_search).isEnabled());
        driver.type(R.id.edit_txt1, "300000");
        assertTrue(driver.find(R.id.btn_search).isEnabled());
    }

    /** A number typed after scanning my own code is the one that receives the money. */
    @Test
    public void aNumberTypedAfterScanningMyOwnCodeReceivesTheTransfer() throws Exception {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        // Granted before the scanner opens so that decode is accepted at once.
        grant(Manifest.permission.CAMERA);
        driver.click(R.id.scan_content);
        driver.waitFor(() -> driver.top() instanceof QrScanFragment);
        // Scanning the user's own code fills in their own number and raises the this-is-me dialog.
        assertTrue(camera().decode(UserCashe.getUserdata().getQrCode()));
        driver.waitFor(() -> driver.top() instanceof ImadeiateFragment);
        dialogShowing(android.R.id.message, text("this_is_me")).dismiss();
        assertEquals("1033334444", ((TextView) driver.find(R.id.phone)).getText().toString());

        driver.type(R.id.phone, "01011112222");
        waitForReceiver("Kim Minjun");
        driver.type(R.id.edit_txt1, "10000");
        // With the 'face' preference set, the confirm asks for a biometric prompt instead of the
        // PIN; commit writes the value before the click reads it.
        app.getSharedPreferences(app.getString(R.string.pref), Context.MODE_PRIVATE).edit()
                .putBoolean("face", true).commit();
        driver.click(R.id.btn_search);
        driver.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        driver.waitFor(() -> text("transaction_completed").equals(ShadowToast.getTextOfLatestToast()));

        driver.switchUser(server, "1011112222", "1111");
        // 5,000,000 + 10,000 = ₩5,010,000.
        driver.waitFor(() -> driver.texts().contains("₩5,010,000"));
    }

    @Test
    public void scanningAMembersCodeByCameraOrFromTheGalleryOpensTheTransferToThem() throws Exception {
        ApiServer server = AppDriver.server();
        // The member's code as the server gave it to them, read in the app they signed in to.
        driver.login(server, "1011112222", "1111");
        // Read while logged in as the agent and used after switching to the user.
        String agentCode = UserCashe.getUserdata().getQrCode();
        driver.switchUser(server, "1033334444", "2222");
        driver.click(R.id.scan_content);
        driver.waitFor(() -> driver.top() instanceof QrScanFragment);
        ShadowActivity activity = shadowOf(driver.current());

        // No preview before the camera permission is granted.
        assertFalse(camera().decode(agentCode));
        assertEquals(11, activity.getLastRequestedPermission().requestCode);
        grant(Manifest.permission.CAMERA);
        // Granting in the shadow does not call back, so the result is delivered by hand with the
        // same request code.
        driver.current().onRequestPermissionsResult(11, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A code that is not a member's is read but rejected with the invalid-QR toast.
        assertTrue(camera().decode("https://example.com/WLT"));
        driver.waitFor(() -> text("invalid_qr").equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(camera().decode(agentCode));
        driver.waitFor(() -> driver.top() instanceof ImadeiateFragment);
        waitForReceiver("Kim Minjun");
        // The scanned code resolves to the agent's number in the phone field.
        assertEquals("1011112222", ((TextView) driver.find(R.id.phone)).getText().toString());
        driver.click(R.id.ic_back);
        driver.waitFor(() -> driver.top() instanceof QrScanFragment);

        driver.click(R.id.gallery_content);
        // The gallery asks for storage permission with request code 753, answered below with the
        // same code.
        assertEquals(753, activity.getLastRequestedPermission().requestCode);
        driver.current().onRequestPermissionsResult(753, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The pick is answered with a PNG of the agent's code written to the cache dir, as if it
        // had been chosen from the gallery.
        Intent pick = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // 600 is the size passed to the encoder; PNG is lossless, so the code survives
            // decoding.
            new MyQREncoder(agentCode, null, "TEXT_TYPE", 600).encodeAsBitmap(app)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        driver.waitFor(() -> driver.top() instanceof ImadeiateFragment);
        waitForReceiver("Kim Minjun");
    }

    @Test
    public void myQrCodeIsShownAndSharedAsAnImage() throws Exception {
        ApiServer server = AppDriver.server();
        driver.login(server, "1033334444", "2222");
        TabLayout tabs = driver.find(R.id.tabs);
        // Selects the last tab, which holds the entry to the user's QR code.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        driver.settle();
        driver.click(R.id.qr_scan);
        driver.waitFor(() -> driver.top() instanceof MyQrFragment);
        String code = UserCashe.getUserdata().getQrCode();
        ImageView shown = driver.find(R.id.qr_image);
        // Decodes the displayed bitmap to check that it carries the user's own code.
        assertEquals(code, AppDriver.qrText(((BitmapDrawable) shown.getDrawable()).getBitmap()));

        driver.click(R.id.share_content);
        // Sharing goes through a chooser, so the send intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        File png = new File(app.getCacheDir(), "images/image.png");
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must be the app's FileProvider URI for cache/images/image.png.
        assertEquals(FileProvider.getUriForFile(app, app.getString(R.string.app_id) + ".provider", png), uri);
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The provider reports the file's size, which shows that the URI resolves to the file
            // written there.
            assertEquals(png.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        try (InputStream in = new FileInputStream(png)) {
            // The shared file itself must decode to the same code.
            assertEquals(code, AppDriver.qrText(BitmapFactory.decodeStream(in)));
        }
    }

    private void waitForReceiver(String name) {
        TextView userName = driver.find(R.id.user_name);
        // The lookup is asynchronous, so wait for the name rather than reading it once.
        driver.waitFor(() -> userName.getText().toString().equals(name));
    }

    /** Runs the app until a dialog shows this text in the view with this id; returns that dialog. */
    private Dialog dialogShowing(int id, String text) {
        driver.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog still showing counts, so an earlier dismissed dialog cannot satisfy
            // the wait.
            TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
            return view != null && view.getText().toString().equals(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The scanner of the QR screen on top, whose decode(String) plays the camera. */
    private CodeScanner camera() throws Exception {
        // The scanner is not exposed, so it is read from the fragment's private field; top() must
        // be a QrScanFragment or the get fails.
        Field scanner = QrScanFragment.class.getDeclaredField("mCodeScanner");
        scanner.setAccessible(true);
        return (CodeScanner) scanner.get(driver.top());
    }

    private void grant(String permission) {
        // Grants in Robolectric's shadow, so permission checks pass from then on.
        shadowOf(app).grantPermissions(permission);
    }
}
