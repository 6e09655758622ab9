package com.example.jmai.utils;

import java.util.regex.Pattern;

public class ToolKits {
    /**
     * 11 digits, the first one 1: the form of a mainland mobile number.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isPhoneNumber(String phone) {
        return PHONE.matcher(phone).matches();
    }
}
