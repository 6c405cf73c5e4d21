package com.syderel.weelpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syderel.weelpay.fragments.InputCodeFragment;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.stubserver.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app the way a user's device would under Robolectric: starts the launcher, starts each
 * activity the app asks for, and lets the main looper and the app's background work (network,
 * Lottie, Glide) run until the screen settles.
 */
public class AppDriver {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;

    public Activity current() {
        return current;
    }

    /**
     * The replacement server on the port api_url_live names, started once per JVM and reset to its
     * seed data.
     */
    public static ApiServer server() {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer server = ApiServer.start(Uri.parse(app.getString(R.string.api_url_live)).getPort());
        server.reset();
        return server;
    }

    /**
     * Logs in through the app's screens, as after a first launch: the sign-in form (back from
     * sign-up) with a Korean national number, the OTP the server sent, then the PIN. Ends on
     * MainActivity.
     */
    public Activity login(ApiServer server, String nationalNumber, String pin) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.pref2), 0).edit()
                .putBoolean("first_launch", true).commit();
        launch();
        current.onBackPressed();
        settle();
        type(R.id.phone, nationalNumber);
        click(R.id.btn_next);
        waitFor(() -> top() instanceof InputCodeFragment);
        type(R.id.edit_text, server.lastOtp("+82" + nationalNumber));
        waitFor(() -> top() instanceof PinFragment);
        enterPin(pin);
        waitFor(() -> current instanceof MainActivity);
        return settle();
    }

    /** Presses the PIN pad keys of the PIN screen on top. */
    public void enterPin(String pin) {
        for (char digit : pin.toCharArray()) {
            int key = digit == '1' ? R.id.btn_1 : app.getResources().getIdentifier(
                    "content_" + digit, "id", app.getPackageName());
            click(key);
        }
    }

    /** The fragment on top of the current activity's content_frame, or null. */
    public Fragment top() {
        if (!(current instanceof FragmentActivity)) {
            return null;
        }
        Fragment top = null;
        for (Fragment fragment : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.content_frame && fragment.getView() != null) {
                top = fragment;
            }
        }
        return top;
    }

    /** The view with this id on the screen on top: the top fragment's, else the activity's. */
    public <T extends View> T find(int id) {
        Fragment top = top();
        View view = top != null ? top.getView().findViewById(id) : null;
        if (view == null) {
            view = current.findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id)
                    + " on " + (top != null ? top : current));
        }
        @SuppressWarnings("unchecked") T found = (T) view;
        return found;
    }

    public void click(int id) {
        View view = find(id);
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on "
                    + app.getResources().getResourceEntryName(id));
        }
        step();
    }

    public void type(int id, String text) {
        EditText field = find(id);
        field.requestFocus();
        field.setText(text);
        step();
    }

    /** Starts the launcher activity and follows the app until it lands on a screen. */
    public Activity launch() {
        current = Robolectric.buildActivity(com.syderel.weelpay.app.MainActivity.class).setup().get();
        return settle();
    }

    /** Runs the app, starting every activity it asks for, until nothing changes for a while. */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 600) {
            if (startNext()) {
                quietSince = System.currentTimeMillis();
            }
            step();
        }
        return current;
    }

    /** Runs the app until the condition holds; fails after 10 seconds of real time. */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached; screen: " + texts());
            }
            startNext();
            step();
        }
    }

    private static void step() {
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private boolean startNext() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return false;
        }
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return true;
    }

    /** The texts of the visible TextViews (buttons and fields included) on the current screen. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (current != null) {
            collect(current.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the current screen (1080x1920) into a PNG file and returns it. */
    public File screenshot(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
