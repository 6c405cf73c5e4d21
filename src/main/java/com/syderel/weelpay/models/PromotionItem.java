/*
 * Holds one promotion as a float discount rate, intro text and an image URL, each behind a plain
 * getter and setter.
 */
package com.syderel.weelpay.models;

public class PromotionItem {
    /**
     * Stored as given, with no range or scale check; it reads 0 if never set.
     */
    float discountRate;
    String introText;
    String imageURL;

    public float getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(float discountRate) {
        this.discountRate = discountRate;
    }

    public String getIntroText() {
        return introText;
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
