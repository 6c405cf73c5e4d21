package com.syderel.weelpay.models;

/**
 * Same body as CreateSellRequest: amount, bankAccountId, currencyId and minimumAmount.
 */
public class BuyRequest extends CreateSellRequest {
}
