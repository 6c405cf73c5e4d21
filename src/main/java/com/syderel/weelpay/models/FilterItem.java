package com.syderel.weelpay.models;

/**
 * A filter choice. value is a language key and may be empty, in which case name is shown.
 * isSelected is set by the filter lists, not by the server.
 */
public class FilterItem {
    int id;
    String name;
    String value;
    boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
