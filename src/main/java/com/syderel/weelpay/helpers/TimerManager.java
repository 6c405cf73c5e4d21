/*
 * Records when the app stopped and reports whether at least one whole minute has passed since
 * then.
 */
package com.syderel.weelpay.helpers;

import java.util.concurrent.TimeUnit;

public class TimerManager {
    private static long timeStampOnStop;

    public static long getTimeStampOnStop() {
        return timeStampOnStop;
    }

    public static void setTimeStampOnStop(long timeStampOnStop) {
        TimerManager.timeStampOnStop = timeStampOnStop;
    }

    public static boolean isSessionExpire() {
        long timeStampCheckPin = System.currentTimeMillis();
        long diffMin = timeStampCheckPin - timeStampOnStop;
        long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMin);
        // Minutes are truncated. For example, 59,999 ms gives 0 and returns false, while 60,000 ms
        // gives 1 and returns true. If no stop time was ever set, the stored value is 0 and this
        // returns true.
        return diffMinutes >= 1;
    }
}
