/*
 * Each test launches through AppDriver and checks which activity class it ends on. The
 * "first_launch" boolean in the pref2 preferences picks the route: HintActivity when it is unset,
 * LoginActivity when it is true.
 */
package com.syderel.weelpay;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.syderel.weelpay.activitys.HintActivity;
import com.syderel.weelpay.activitys.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The launcher hands on to the splash, which routes by what is stored. */
@RunWith(AppTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchLandsOnTheHints() {
        assertEquals(HintActivity.class, new AppDriver().launch().getClass());
    }

    @Test
    public void laterLaunchLandsOnLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before launch reads it.
        app.getSharedPreferences(app.getString(R.string.pref2), 0).edit()
                .putBoolean("first_launch", true).commit();
        assertEquals(LoginActivity.class, new AppDriver().launch().getClass());
    }
}
