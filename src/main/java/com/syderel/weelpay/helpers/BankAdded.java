/*
 * Callback type with one no-argument method, bankAdded, for implementers to run.
 */
package com.syderel.weelpay.helpers;

public interface BankAdded {

    void bankAdded();
}
