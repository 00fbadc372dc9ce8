package com.zenvovan.timemachineandroid.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class StringUtils {

    /**
     * Joins the parts with single spaces. An empty list gives "".
     */
    public static String JoinStringsFromArray(List<String> parts) {
        return TextUtils.join(" ", parts);
    }

    /**
     * Turns a CONSTANT_CASE name into display text, e.g. "REWARDS" into "Rewards".
     */
    public static String ConvertToDisplayText(String name) {
        StringBuilder text = new StringBuilder();
        for (String word : name.toLowerCase(Locale.US).split("_")) {
            if (word.isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return text.toString();
    }
}
