package com.syderel.weelpay.models;

import java.util.List;

/**
 * A wallet balance, or a currency of the catalogue (same shape). units are the quick amounts
 * offered in the amount fields.
 */
public class BalanceData {
    int id;
    int currencyId;
    String code;
    String symbol;
    long amount;
    long minAmount;
    List<Integer> units;
    boolean isDefault;

    public int getId() {
        return id;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getAmount() {
        return amount;
    }

    public long getMinAmount() {
        return minAmount;
    }

    public List<Integer> getUnits() {
        return units;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
