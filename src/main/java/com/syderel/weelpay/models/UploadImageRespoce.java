/*
 * Carries one image URL string, which its accessors store and return unchanged.
 */
package com.syderel.weelpay.models;

public class UploadImageRespoce {

    String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
