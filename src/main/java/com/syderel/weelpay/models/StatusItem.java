package com.syderel.weelpay.models;

/**
 * A selectable status key in a filter list; built in code, not read from JSON.
 */
public class StatusItem {
    String key;
    boolean isSelected;

    public StatusItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
