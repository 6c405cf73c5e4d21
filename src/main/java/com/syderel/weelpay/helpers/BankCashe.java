/*
 * Static cache of bank account items, with lookups for the default item, its id, and whether any
 * item is in KRW; the list is emptied in place on forced logout.
 */
package com.syderel.weelpay.helpers;

import com.syderel.weelpay.models.BankItems;

import java.util.ArrayList;
import java.util.List;

public class BankCashe {

    static List<BankItems> bankItems = new ArrayList<>();

    public static List<BankItems> getBankItems() {
        // A null list set through setBankItems reads back as a fresh empty list, which is not
        // stored.
        if (bankItems == null){
            return new ArrayList<>();
        }
        return bankItems;
    }

    public static void setBankItems(List<BankItems> bankItems) {
        BankCashe.bankItems = bankItems;
    }

    public static int getBankId(){
        // -1 signals no banks; otherwise this returns the default item's id, or the first item's
        // id when none is default.
        if(bankItems.isEmpty())
            return -1;
        for(BankItems bank : bankItems){
            if(bank.isDefault())
                return bank.getId();
        }
        return bankItems.get(0).getId();
    }

    public static boolean isHaveKrwAccount(){
        if(bankItems.isEmpty())
            return false;
        for(BankItems items : bankItems){
            // Currency codes are compared case-insensitively, so "KRW" and "krw" both match, and
            // null codes are skipped.
            if(items.getCurrencyCode()!=null && items.getCurrencyCode().toLowerCase().equals("krw"))
                return true;
        }
        return false;
    }

    public static BankItems getDefault() {
        if(bankItems.isEmpty())
            return null;
        for(BankItems items : bankItems){
            if(items.isDefault())
                return items;
        }
        if(bankItems.size() > 0){
            return bankItems.get(0);
        }
        return new BankItems();
    }
}
