package com.syderel.weelpay.helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports when the soft keyboard shows or hides, by watching how much of the activity's root
 * view stays visible.
 */
public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    /**
     * The keyboard counts as shown while it covers more than 15% of the root view's height.
     */
    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        View root = activity.findViewById(android.R.id.content).getRootView();
        Boolean[] shown = {null};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getHeight();
            boolean isVisible = height > 0 && height - visible.height() > height * 0.15;
            if (shown[0] == null || shown[0] != isVisible) {
                shown[0] = isVisible;
                listener.onToggleSoftKeyboard(isVisible);
            }
        });
    }
}
