/*
 * Holds one password string behind a plain getter and setter, with no checks.
 */
package com.syderel.weelpay.models;

public class VerifyPassRequest {
    String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
