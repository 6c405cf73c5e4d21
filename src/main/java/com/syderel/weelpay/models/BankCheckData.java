/*
 * Empty class with no fields or methods; instances hold no data.
 */
package com.syderel.weelpay.models;

public class BankCheckData {
}
