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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.syderel.weelpay.fragments.InputCodeFragment;
import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.helpers.AppSettings;
import com.syderel.weelpay.helpers.LanguageCashe;
import com.syderel.weelpay.stubserver.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app the way a user's device would under Robolectric: starts the launcher, starts each
 * activity the app asks for (pausing, stopping and finishing the ones before as Android does), and
 * lets the main looper and the app's background work (network, Lottie, Glide) run until the
 * screen settles. Tests end with {@link #close()}.
 */
public class AppDriver {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<Activity, ActivityController<? extends Activity>> open = new LinkedHashMap<>();
    private Activity current;
    /** The server, once a test started it: it answers no request while this is held. */
    private static Object serverLock = new Object();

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
        serverLock = server;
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

    /** Logs out through the main screen (MainActivity.logOut), then logs the other user in. */
    public Activity switchUser(ApiServer server, String nationalNumber, String pin) {
        ((MainActivity) current).logOut();
        settle();
        return login(server, nationalNumber, pin);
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

    /** A fragment of this type that shows a view on the current activity (tabs included), or null. */
    public <T extends Fragment> T fragment(Class<T> type) {
        T found = null;
        if (current instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found = type.cast(fragment);
                }
            }
        }
        return found;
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

    /**
     * Starts the app from its launcher, as after the user closed it (the process and its caches
     * stay), and follows it until it lands on a screen.
     */
    public Activity launch() {
        closeAll();
        show(Robolectric.buildActivity(com.syderel.weelpay.app.MainActivity.class), false);
        return settle();
    }

    /** The user leaves the app: the current activity is paused and stopped. */
    public void leave() {
        settle();
        open.get(current).pause().stop();
        step();
    }

    /** The user comes back to the app left with {@link #leave()}. */
    public void comeBack() {
        open.get(current).restart().start().resume();
        settle();
    }

    /** The system recreates the current activity, as after a rotation. */
    public Activity recreate() {
        ActivityController<? extends Activity> controller = open.remove(current);
        controller.recreate();
        current = controller.get();
        open.put(current, controller);
        return settle();
    }

    /** Ends a test: lets replies still on their way arrive, then destroys every activity. */
    public void close() {
        settle();
        closeAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void closeAll() {
        List<Activity> activities = new ArrayList<>(open.keySet());
        for (int i = activities.size() - 1; i >= 0; i--) {
            open.remove(activities.get(i)).close();
        }
    }

    /**
     * Shows the next activity as Android does: the current one pauses, the next one starts, then
     * the one before stops, or is destroyed when it finished or the task was cleared.
     */
    private void show(ActivityController<? extends Activity> next, boolean clearTask) {
        Activity previous = current;
        if (open.containsKey(previous)) {
            open.get(previous).pause();
        }
        // On a device no reply can run between onCreate and the first layout (the window's first
        // traversal holds the queue); Robolectric runs the looper between lifecycle steps, so the
        // server answers only once the new screen is laid out.
        synchronized (serverLock) {
            next.setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        current = next.get();
        open.put(current, next);
        for (Activity other : new ArrayList<>(open.keySet())) {
            if (other != current && (clearTask || other.isFinishing())) {
                open.remove(other).close();
            } else if (other == previous) {
                open.get(other).stop();
            }
        }
    }

    /**
     * Runs the app, starting every activity it asks for, until it has no request to the server on
     * its way and nothing changed for a while.
     */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 400) {
            if (startNext() || callsInFlight() > 0) {
                quietSince = System.currentTimeMillis();
            }
            step();
        }
        return current;
    }

    /** The app's requests whose replies have not reached the main looper yet. */
    private static int callsInFlight() {
        int calls = 0;
        for (Retrofit retrofit : new Retrofit[]{ApiManager.getGsonRetrofit(), ApiManager.getGsonRetrofitNonHeader()}) {
            Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            calls += dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        }
        return calls;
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
            show(Robolectric.buildActivity(type, intent),
                    (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return true;
    }

    /** Pulls the list to refresh: the layout's refresh listener runs as after a swipe. */
    public void refresh(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** The row at this position of a list, laid out on a 1080x1920 screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    /** The text of the QR code that the app drew in this bitmap, read as a pure barcode. */
    public static String qrText(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    public static boolean partner1() {
        return AppSettings.isWeelPay(RuntimeEnvironment.getApplication());
    }

    /** The server's text for this key in the app's language; never empty. */
    public static String text(String key) {
        String text = LanguageCashe.getText(key);
        if (text.isEmpty()) {
            throw new AssertionError("no text for " + key);
        }
        return text;
    }

    /** The access token the app stored at login. */
    public static String storedToken() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.pref), 0)
                .getString(app.getString(R.string.acc_token), "");
    }

    /** Logs a user in over the server's HTTP API, as another device would; returns the token. */
    public static String token(ApiServer server, String phone, String pin) {
        api("POST", "/api/Account/SendOTP", null, "{\"phoneNumber\":\"" + phone + "\"}");
        return api("POST", "/api/Account/Login", null, "{\"phoneNumber\":\"" + phone + "\",\"otp\":\""
                + server.lastOtp(phone) + "\",\"pin\":\"" + pin + "\",\"deviceCode\":\"test\"}")
                .getAsJsonObject().get("token").getAsString();
    }

    /** A call to the server as another device: the reply's data; fails unless it succeeded. */
    public static JsonElement api(String method, String path, String token, String json) {
        JsonObject reply = call(method, path, token, json);
        if (!reply.get("success").getAsBoolean()) {
            throw new AssertionError(path + ": " + reply.get("errors"));
        }
        return reply.get("data");
    }

    /** A call to the server as another device: the whole reply {success, data, errors}. */
    public static JsonObject call(String method, String path, String token, String json) {
        try {
            String base = RuntimeEnvironment.getApplication().getString(R.string.api_url_live);
            HttpURLConnection c = (HttpURLConnection) new URL(base.replaceAll("/$", "") + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                in.transferTo(body);
            }
            return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
