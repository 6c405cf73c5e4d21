/*
 * Second static balance list, kept apart from BalanceCashe and filled separately, that serves
 * currency codes and ids for selection; it is emptied in place on forced logout.
 */
package com.syderel.weelpay.helpers;

import com.syderel.weelpay.models.BalanceData;

import java.util.ArrayList;
import java.util.List;

public class CurrencyCashe {
    static List<BalanceData> balanceData = new ArrayList<>();

    public static List<BalanceData> getBalanceData() {
        return balanceData;
    }

    public static void setBalanceData(List<BalanceData> balanceData) {
        CurrencyCashe.balanceData = balanceData;
    }

    public static BalanceData getDefault() {
        if(!balanceData.isEmpty()){
            for(BalanceData data : balanceData){
                if(data.isDefault() ){
                    return data;
                }
            }
        }
        // Unlike BalanceCashe.getDefault, there is no fallback to the first entry, so this returns
        // null when none is default.
        return null;
    }

    public static List<String> getCurrencysString(boolean isWithKwr){
        if(!balanceData.isEmpty()){
            List<String> list = new ArrayList<>();
            // The KRW account check runs once per entry against BankCashe's current list.
            for(BalanceData data : balanceData){
                // KRW is skipped when a KRW bank account exists, unless explicitly requested
                if(BankCashe.isHaveKrwAccount() && data.getCode().equals("KRW") && !isWithKwr){
                    continue;
                }
                list.add(data.getCode());
            }
            return list;
        }
        return new ArrayList<>();
    }

    public static int getCurrencyId(int currencyId){
        // The argument is a list position, so getCurrencyId(0) reads the first entry.
        return balanceData.get(currencyId).getCurrencyId();
    }

    public static int getCurrencyId(String code) {
        for(BalanceData data : balanceData){
            if( data.getCode().equals(code))
                return data.getCurrencyId();
        }
        // Codes match exactly and case-sensitively; an unknown code yields currency id 1.
        return  1;
    }
}
