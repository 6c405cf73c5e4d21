/*
 * The user's details as Gson reads them. Every field has a getter, but only imageUrl has a setter.
 */
package com.syderel.weelpay.models;

/**
 * The signed-in user. Callers compare role with 2 and 5.
 */
public class Userdata {
    int role;
    String userName;
    String phone;
    String imageUrl;
    String qrCode;

    public int getRole() {
        return role;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Replaces the stored image URL in place, without a new reply.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getQrCode() {
        return qrCode;
    }
}
