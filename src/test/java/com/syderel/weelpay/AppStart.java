package com.syderel.weelpay;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): starts the replacement server (stubs/server), then the app from
 * its launcher under Robolectric, saves a screenshot of the screen it lands on and prints its path
 * and the texts on that screen.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.server();
        AppDriver driver = new AppDriver();
        Activity screen = driver.launch();
        File png = driver.screenshot(new File("target/screenshots/start.png"));
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("Texts: " + driver.texts());
    }
}
