/*
 * Static cache of country entries that yields parallel lists of phone codes and country names, so
 * a list position maps back to an entry through getCountryId.
 */
package com.syderel.weelpay.helpers;

import com.syderel.weelpay.models.CodeData;

import java.util.ArrayList;
import java.util.List;

public class CodeCashe {
static List<CodeData> codeData = new ArrayList<>();

    public static List<CodeData> getCodeData() {
        return codeData;
    }

    public static void setCodeData(List<CodeData> codeData) {
        CodeCashe.codeData = codeData;
    }

    public static List<String> getcodes(){
        if(!codeData.isEmpty()) {
            List<String> list = new ArrayList<>();
            for(CodeData data : codeData){
                list.add(data.getPhoneCode());
            }
            return list;
        }else
            return getStaticCodes();
    }

    /**
     * Used only when nothing is loaded; these five codes have no matching entries, so getCountryId
     * on an empty cache throws IndexOutOfBoundsException.
     */
    private static List<String> getStaticCodes() {
        List<String> list = new ArrayList<>();
        list.add("+82");
        list.add("+1");
        list.add("+61");
        list.add("+54");
        list.add("+374");
        return list;
    }

    public static int getCountryId(int code){
        // The parameter is a list position, not a phone code: position 2 returns the third entry's
        // country id.
        return codeData.get(code).getCountryId();
    }
    public static List<String> getCountryes() {
        if(!codeData.isEmpty()) {
            List<String> list = new ArrayList<>();
            for(CodeData data : codeData){
                list.add(data.getCountryName());
            }
            return list;
        }else
            return new ArrayList<>();
    }
}
