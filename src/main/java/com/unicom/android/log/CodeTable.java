/*
 * Public static tables of numeric code strings: one single code and two groups, of six and nine
 * codes.
 */
package com.unicom.android.log;

public class CodeTable {
    public static String[] singleCodes = new String[]{
            "14766",

    };

    public static String[] groupOneCodes=new String[]{
            "24273", "24274", "24275","25342", "25343", "25344"

    };

    public static String[] groupTwoCodes=new String[]{
            "29206","29207","29208","29209","29210","29211","29212","29213","29214"
    };

}
