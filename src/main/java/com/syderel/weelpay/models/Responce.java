package com.syderel.weelpay.models;

import java.util.List;

/**
 * Envelope of every reply. data is the payload, errors holds language keys when isSuccess is
 * false; both stay null when absent from the JSON.
 */
public class Responce<T> {
    boolean isSuccess;
    T data;
    List<String> errors;

    public boolean isSuccess() {
        return isSuccess;
    }

    public T getData() {
        return data;
    }

    public List<String> getErrors() {
        return errors;
    }
}
