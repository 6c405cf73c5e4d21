/*
 * Abstract base activity that locks the screen behind a PinFragment after inactivity or a stay in
 * the background. A Handler callback is rescheduled on every user interaction and fires after
 * idleTime with no input. When the activity resumes after the app has been in the background, a
 * PIN is shown if TimerManager reports the session expired. Both paths add the PinFragment over
 * content_frame and check isPinAdded first, so only one is added at a time; the fragment's
 * verification callback clears that flag after a short delay. The background flag and the
 * transition Timer are static fields on the application class, shared by every subclass.
 */
package com.syderel.weelpay.activitys;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syderel.weelpay.R;
import com.syderel.weelpay.fragments.PinFragment;
import com.syderel.weelpay.helpers.TimerManager;
import com.syderel.weelpay.helpers.WeelpayApplication;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TimeTickerActivity extends BaseActivity {
    private AlertDialog alertDialog;
    boolean isPinAdded;
    public boolean disableBack = false;
    /**
     * Created on the UI thread along with the activity, so the posted callback runs there; the
     * Callback returning true consumes any plain messages.
     */
    private Handler disconnectHandler = new Handler(message -> true);
    // Shows the PIN screen once the user has been idle for WeelpayApplication.idleTime.
    private Runnable disconnectCallback = () -> {
        if (this.isPinAdded) {
            return;
        }
        this.isPinAdded = true;
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref), MODE_PRIVATE);
        PinFragment newInstance = PinFragment.newInstance(false, false, false, false);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        newInstance.setPinVerified(true);
        // The guard is cleared 2 s after verification, which keeps a second idle lock from
        // stacking at once.
        newInstance.setIsPinVerifyed(verified -> new Handler().postDelayed(() -> this.isPinAdded = false, 2000L));
        newInstance.setEnableBiometrics(sharedPreferences.getBoolean("face", false));
        newInstance.setTimer(true);
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // Added with a back stack entry rather than replaced, so the PIN covers the current
        // content; commitAllowingStateLoss lets the commit go through even after state has been
        // saved.
        beginTransaction.add(R.id.content_frame, newInstance).addToBackStack("pin");
        beginTransaction.commitAllowingStateLoss();
    };

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the idle countdown each time the activity comes back.
        resetDisconnectTimer();
        // wasInBackground is set by onStop or by the transition timer; TimerManager then decides
        // whether the session needs a PIN.
        if (WeelpayApplication.wasInBackground) {
            if (TimerManager.isSessionExpire()) {
                if (this.isPinAdded) {
                    // A PIN is already showing, so none is added; stopActivityTransitionTimer also
                    // clears wasInBackground, so this early return skips only the idleTime reset.
                    stopActivityTransitionTimer();
                    return;
                }
                this.isPinAdded = true;
                SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.pref), MODE_PRIVATE);
                PinFragment newInstance = PinFragment.newInstance(false, false, false, false);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // The guard is cleared 500 ms after verification on this path, sooner than the
                // idle path's 2 s.
                newInstance.setIsPinVerifyed(verified -> new Handler().postDelayed(() -> this.isPinAdded = false, 500L));
                newInstance.setEnableBiometrics(sharedPreferences.getBoolean("face", false));
                newInstance.setTimer(true);
                newInstance.setPinVerified(true);
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.add(R.id.content_frame, newInstance).addToBackStack("pin");
                beginTransaction.commitAllowingStateLoss();
            }
        }
        WeelpayApplication.wasInBackground = false;
        // 600000 ms is ten minutes; both the idle Handler and the transition Timer use this value.
        WeelpayApplication.idleTime = 600000L;
        stopActivityTransitionTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records when the activity left the foreground, then starts the background countdown.
        TimerManager.setTimeStampOnStop(System.currentTimeMillis());
        startActivityTransitionTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the app as backgrounded at once and stops the idle countdown, so no PIN is added
        // while the activity is stopped.
        WeelpayApplication.wasInBackground = true;
        stopDisconnectTimer();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key event restarts the idle countdown.
        resetDisconnectTimer();
    }

    public void resetDisconnectTimer() {
        // Removing first keeps at most one pending callback.
        this.disconnectHandler.removeCallbacks(this.disconnectCallback);
        this.disconnectHandler.postDelayed(this.disconnectCallback, WeelpayApplication.idleTime);
    }

    public void stopDisconnectTimer() {
        this.disconnectHandler.removeCallbacks(this.disconnectCallback);
    }

    public void startActivityTransitionTimer() {
        // Kept in static fields so whichever activity resumes next can cancel it in onResume.
        WeelpayApplication.mActivityTransitionTimer = new Timer();
        WeelpayApplication.mActivityTransitionTimerTask = new TimerTask() {
            @Override
            public void run() {
                WeelpayApplication.wasInBackground = true;
            }
        };
        // If no activity resumes within idleTime, the task sets wasInBackground.
        WeelpayApplication.mActivityTransitionTimer.schedule(WeelpayApplication.mActivityTransitionTimerTask, WeelpayApplication.idleTime);
    }

    public void stopActivityTransitionTimer() {
        TimerTask timerTask = WeelpayApplication.mActivityTransitionTimerTask;
        if (timerTask != null) {
            // A cancelled Timer cannot be scheduled again, which is why
            // startActivityTransitionTimer always creates a new one.
            timerTask.cancel();
        }
        Timer timer = WeelpayApplication.mActivityTransitionTimer;
        if (timer != null) {
            timer.cancel();
        }
        WeelpayApplication.wasInBackground = false;
    }

    @Override
    public abstract void showToast(String message);
}
