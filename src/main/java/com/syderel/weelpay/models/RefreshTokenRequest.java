/*
 * Holds one refresh token string in the field refreshTokenStr, which the accessors expose under
 * the name refreshToken.
 */
package com.syderel.weelpay.models;

public class RefreshTokenRequest {
    String refreshTokenStr;

    public String getRefreshToken() {
        return refreshTokenStr;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshTokenStr = refreshToken;
    }
}
