// Stand-in for the DiscreteScrollView library's Pivot: the point of an item that a transformer
// scales around.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT;

        void setOn(View view) {
            // LEFT, CENTER, RIGHT: 0, half and all of the width.
            view.setPivotX(ordinal() * view.getWidth() / 2f);
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        void setOn(View view) {
            view.setPivotY(ordinal() * view.getHeight() / 2f);
        }
    }
}
