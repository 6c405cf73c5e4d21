/*
 * Shared static list of balance entries, replaced wholesale by setBalanceData and emptied in place
 * on forced logout; lookups pick out the default entry.
 */
package com.syderel.weelpay.helpers;

import com.syderel.weelpay.models.BalanceData;

import java.util.ArrayList;
import java.util.List;

public class BalanceCashe {
    static List<BalanceData> balanceData = new ArrayList<>();

    public static List<BalanceData> getBalanceData() {
        return balanceData;
    }

    public static void setBalanceData(List<BalanceData> balanceData) {
        BalanceCashe.balanceData = balanceData;
    }

    /**
     * Falls back to the first entry when none is marked default, and returns null only for an
     * empty list.
     */
    public static BalanceData getDefault() {
        if(!balanceData.isEmpty()){
            for(BalanceData data : balanceData){
                if(data.isDefault()){
                    return data;
                }
            }
            return balanceData.get(0);
        }else{
            return null;
        }

    }

    public static int getDefaultPosition() {
        for (int i = 0; i < balanceData.size(); i++) {
            if(balanceData.get(i).isDefault())
                return i;
        }

        // Also 0 when the list is empty or nothing is default, matching getDefault's first-entry
        // fallback.
        return 0;
    }
    public static int getCurrencyId(int position){
        return balanceData.get(position).getCurrencyId();
    }
}
