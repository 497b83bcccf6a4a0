/*
 * Parses strings into numbers leniently: each method returns the caller's default for null, empty
 * or unparsable input instead of throwing.
 */
package com.lanvatra.ddzx.util;

import android.text.TextUtils;

public class ConvertUtils {
    /**
     *  将字符串转换为float类型
     * @param str 需要转换的字符串
     * @param defValue 转换失败使用的默认值
     */
    public static float convertToFloat(String str,float defValue){
        if(TextUtils.isEmpty(str)){
            return defValue;
        }
        // Seeding value with the default means a swallowed parse exception leaves the default in
        // place.
        float value=defValue;
        try{
            // Float.parseFloat ignores surrounding whitespace and accepts forms such as "1e3", so
            // " 2.5 " gives 2.5f.
            value=Float.parseFloat(str);
        }catch (Exception e){
        }
        return value;
    }
    /**
     *  将字符串转换为double类型
     * @param str 需要转换的字符串
     * @param defValue 转换失败使用的默认值
     */
    public static double convertToDouble(String str,double defValue){
        if(TextUtils.isEmpty(str)){
            return defValue;
        }
        double value=defValue;
        try{
            value=Double.parseDouble(str);
        }catch (Exception e){
        }
        return value;
    }
    /**
     *  将字符串转换为int类型
     * @param str 需要转换的字符串
     * @param defValue 转换失败使用的默认值
     */
    public static int convertToInt(String str,int defValue){
        if(TextUtils.isEmpty(str)){
            return defValue;
        }
        int value=defValue;
        try{
            // Integer.parseInt is strict: "3.5", " 7" and "3000000000" all throw, so
            // convertToInt("3.5", 0) returns 0.
            value=Integer.parseInt(str);
        }catch (Exception e){
        }
        return value;
    }
}
