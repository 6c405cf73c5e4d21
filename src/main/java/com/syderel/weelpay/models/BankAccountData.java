package com.syderel.weelpay.models;

/**
 * The bank account of a transaction; only bankName, cardHolderName, cardNumber and country are
 * read from it.
 */
public class BankAccountData extends BankItems {
}
