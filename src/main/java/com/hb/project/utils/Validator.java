package com.hb.project.utils;

import java.util.regex.Pattern;

/**
 * Regex checks on whole strings. Pattern.matches needs the entire input to match and throws
 * NullPointerException for null.
 */
public class Validator {

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobile(String mobile) {
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isEmail(String email) {
        return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /** Digits only. */
    public static boolean isNumeric(String str) {
        return Pattern.matches("^[0-9]+$", str);
    }

    /** Letters only. */
    public static boolean isChar(String str) {
        return Pattern.matches("^[a-zA-Z]+$", str);
    }
}
