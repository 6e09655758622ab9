package com.example.jmai.push;

/**
 * Small helpers for the push code.
 */
public class ExampleUtil {

    /**
     * True for null and for text that holds only spaces or nothing.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
