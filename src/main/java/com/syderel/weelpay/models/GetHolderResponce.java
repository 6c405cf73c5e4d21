/*
 * Holds one name string, null until setName is called.
 */
package com.syderel.weelpay.models;

public class GetHolderResponce {

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
