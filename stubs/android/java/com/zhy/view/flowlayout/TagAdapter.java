// Stand-in for the flowlayout library's TagAdapter: hands TagFlowLayout one view per item, is told
// when a tag gets selected or unselected, and carries a selection to restore (setSelectedList).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> items;
    private final Set<Integer> preCheckedList = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called for a tag that becomes selected, before it joins the layout's selected list. */
    public void onSelected(int position, View view) {

    }

    /** Called for a tag that becomes unselected, before it leaves the layout's selected list. */
    public void unSelected(int position, View view) {

    }

    /** Positions to show as selected; the layout rebuilds its tags with them. */
    public void setSelectedList(Set<Integer> set) {
        preCheckedList.clear();
        preCheckedList.addAll(set);
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    int getCount() {
        return items.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, items.get(position));
    }

    Set<Integer> getPreCheckedList() {
        return preCheckedList;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
