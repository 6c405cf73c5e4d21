// Stand-in for the flowlayout library's TagFlowLayout: a FlowLayout of tags from a TagAdapter. A tap
// selects or unselects a tag; the adapter hears of it (onSelected / unSelected) before the
// selected list changes.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private final Set<Integer> selected = new HashSet<>();
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::showTags);
        showTags();
    }

    /** The selected positions (a copy). */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    private void showTags() {
        removeAllViews();
        selected.clear();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.createView(this, i);
            addView(tag);
            int position = i;
            tag.setOnClickListener(v -> toggle(position, v));
            if (preChecked.contains(i)) {
                adapter.onSelected(i, tag);
            }
        }
        selected.addAll(preChecked);
    }

    private void toggle(int position, View tag) {
        if (selected.contains(position)) {
            adapter.unSelected(position, tag);
            selected.remove(position);
        } else {
            adapter.onSelected(position, tag);
            selected.add(position);
        }
    }
}
