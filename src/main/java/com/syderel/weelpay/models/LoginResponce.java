/*
 * Login result holding an access token, a refresh token, the expiry of each in two forms, and an
 * existingDevice flag.
 */
package com.syderel.weelpay.models;

public class LoginResponce {


    boolean existingDevice;
    String refreshToken;
    /**
     * String form of the access token expiry; this class keeps it apart from expirationepoch, so
     * the two forms can disagree.
     */
    String expiration;
    /**
     * Both epoch fields are double, while setExpirationepoch and setRefreshTokenExpirationepoch
     * take long; the long is widened to double on assignment, so values set through them carry no
     * fraction.
     */
    double expirationepoch;
    String refreshTokenExpiration;
    double refreshTokenExpirationepoch;
    String token;

    public boolean isExistingDevice() {
        return existingDevice;
    }

    public void setExistingDevice(boolean existingDevice) {
        this.existingDevice = existingDevice;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public double getExpirationepoch() {
        return expirationepoch;
    }

    public void setExpirationepoch(long expirationepoch) {
        this.expirationepoch = expirationepoch;
    }

    public String getRefreshTokenExpiration() {
        return refreshTokenExpiration;
    }

    public void setRefreshTokenExpiration(String refreshTokenExpiration) {
        this.refreshTokenExpiration = refreshTokenExpiration;
    }

    public double getRefreshTokenExpirationepoch() {
        return refreshTokenExpirationepoch;
    }

    public void setRefreshTokenExpirationepoch(long refreshTokenExpirationepoch) {
        this.refreshTokenExpirationepoch = refreshTokenExpirationepoch;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
