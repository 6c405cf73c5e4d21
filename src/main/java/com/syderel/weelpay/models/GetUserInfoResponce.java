package com.syderel.weelpay.models;

/**
 * The receiver looked up by phone number. Spelled getUsername here, unlike Userdata.getUserName.
 */
public class GetUserInfoResponce {
    boolean isUserExist;
    int id;
    String username;

    public boolean isUserExist() {
        return isUserExist;
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
