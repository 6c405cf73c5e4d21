/*
 * Holds an array of error strings; the setter stores the array reference as given.
 */
package com.syderel.weelpay.models;

public class ResponceError {
    String[] Error;

    public String[] getError() {
        return Error;
    }

    public void setError(String[] error) {
        Error = error;
    }
}
