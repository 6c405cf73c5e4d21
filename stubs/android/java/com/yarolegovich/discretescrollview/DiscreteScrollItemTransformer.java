// Stand-in for the DiscreteScrollView library's DiscreteScrollItemTransformer: changes an item by
// its distance from the centre of the carousel.
package com.yarolegovich.discretescrollview;

import android.view.View;

public interface DiscreteScrollItemTransformer {

    /** position: 0 for the centred item, -1 / 1 for an item one item-width left / right of it. */
    void transformItem(View item, float position);
}
