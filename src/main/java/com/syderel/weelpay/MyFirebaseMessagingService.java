/*
 * Receives Firebase Cloud Messaging pushes and either shows them as system notifications or passes
 * them on inside the app. A message with a notification block becomes a high-priority notification
 * on the "admin_channel" channel, and tapping it opens MainActivity. Any other message has its
 * "event" and "dto" data values sent as a local broadcast under the REQUEST_ACCEPT action. The ids
 * of posted notifications are kept in a list on this service instance so the oldest can be
 * cancelled. New registration tokens are posted to the backend through the Retrofit API service.
 */
package com.syderel.weelpay;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.syderel.weelpay.helpers.ApiManager;
import com.syderel.weelpay.helpers.IApiService;
import com.syderel.weelpay.helpers.WeelpayApplication;
import com.syderel.weelpay.models.FirebaseRequest;
import com.syderel.weelpay.models.Responce;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Action of the local broadcast sent for data-only messages; receivers must register for this
     * exact string to get the Key_event and Key_dto extras.
     */
    public static String REQUEST_ACCEPT = "request_accept";
    LocalBroadcastManager broadcaster;
    NotificationManager notificationManager;
    /**
     * Ids of notifications posted by this service instance, oldest first, used to cap how many
     * stay shown. It is held only in memory, so it starts empty whenever the service object is
     * recreated.
     */
    private final List<Integer> notificationIds = new ArrayList<>();
    private final String ADMIN_CHANNEL_ID = "admin_channel";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with a notification block become a visible notification; data-only messages
        // take the local broadcast branch instead.
        if (remoteMessage.getNotification() != null) {
            Intent intent = new Intent(WeelpayApplication.getAppContext(), MainActivity.class);
            // Marks the launch so MainActivity can tell it was opened from a notification.
            intent.putExtra("notification", "notification");
            this.notificationManager = (NotificationManager) WeelpayApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Random id in the range 0 to 2999 serves as both the notification id and the
            // PendingIntent request code, so each notification normally gets its own distinct
            // PendingIntent.
            int nextInt = new Random().nextInt(3000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later a notification can only be posted to a channel that exists,
                // so the channel is created before notify; creating it again with the same id does
                // not add a second channel.
                setupChannels(this.notificationManager);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the intent be sent only once; Android 12 and later require an
            // explicit mutability flag such as FLAG_IMMUTABLE.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, nextInt, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            Bitmap decodeResource = BitmapFactory.decodeResource(WeelpayApplication.getAppContext().getResources(), R.drawable.ic_notification_push);
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel id passed here must match the one created in setupChannels; title and
            // body are copied from the notification payload.
            NotificationCompat.Builder priority = new NotificationCompat.Builder(this, "admin_channel").setSmallIcon(R.drawable.ic_notification_push).setLargeIcon(decodeResource).setContentTitle(remoteMessage.getNotification().getTitle()).setContentText(remoteMessage.getNotification().getBody()).setPriority(NotificationCompat.PRIORITY_HIGH);
            priority.setAutoCancel(true).setSound(defaultUri).setContentIntent(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                priority.setColor(WeelpayApplication.getAppContext().getResources().getColor(R.color.general));
            }
            // Keep at most 24 notifications shown; drop the oldest one first.
            if (this.notificationIds.size() > 23) {
                // Index 0 is the oldest id because new ids are appended at the end. For example,
                // with 24 ids stored, the next message cancels and removes the first one, then
                // posts and appends its own, leaving 24.
                this.notificationManager.cancel(this.notificationIds.get(0).intValue());
                this.notificationIds.remove(0);
            }
            this.notificationManager.notify(nextInt, priority.build());
            this.notificationIds.add(Integer.valueOf(nextInt));
        } else {
            // If the message lacks the "event" or "dto" key, getData().get returns null and that
            // extra is stored as null.
            this.broadcaster = LocalBroadcastManager.getInstance(getBaseContext());
            Intent intent2 = new Intent(REQUEST_ACCEPT);
            intent2.putExtra("Key_event", remoteMessage.getData().get("event"));
            intent2.putExtra("Key_dto", remoteMessage.getData().get("dto"));
            this.broadcaster.sendBroadcast(intent2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is set only after a notification message has been handled; cancelAll then
        // removes every notification the app is currently showing.
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Returns true when any running process reported by ActivityManager has exactly the given
     * name; a null process list counts as not running.
     */
    public boolean isAppRunning(Context context, String str) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo.processName.equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onNewToken(String str) {
        saveFireBaseToken(str);
    }

    private NotificationManager setupChannels(NotificationManager notificationManager) {
        // High-importance channel whose id is the same literal used by the builder in
        // onMessageReceived.
        NotificationChannel notificationChannel = new NotificationChannel("admin_channel", "New notification", 4);
        notificationChannel.setDescription("Device to  notification");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(-65536);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
        return notificationManager;
    }

    /**
     * Wraps the token in a FirebaseRequest and sends it asynchronously; on failure the error is
     * only printed and the call is not repeated.
     */
    private void saveFireBaseToken(String str) {
        FirebaseRequest firebaseRequest = new FirebaseRequest();
        firebaseRequest.setFireBaseToken(str);
        Call<Responce<Object>> saveFirebaseToken = ApiManager.getGsonRetrofit().create(IApiService.class).saveFirebaseToken(firebaseRequest);
        saveFirebaseToken.enqueue(new Callback<Responce<Object>>() {
            @Override
            public void onResponse(Call<Responce<Object>> call, Response<Responce<Object>> response) {
                try {
                    response.code();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Responce<Object>> call, Throwable th) {
                th.printStackTrace();
            }
        });
    }
}
