/*
 * Logging entry points whose level methods all have empty bodies, so calls to them have no effect;
 * only formatLocation produces output, a bracketed description of a stack frame.
 */
package com.unicom.android.log;

public final class Logger2 {

    private static StackTraceElement lastElement;

    public static String formatLocation(StackTraceElement caller) {
        // Builds text such as [Main.java | 42 | run()] from the frame's file name, line number and
        // method name.
        return new StringBuffer("[")
                .append(caller.getFileName())
                .append(" | ")
                .append(caller.getLineNumber())
                .append(" | ")
                .append(caller.getMethodName())
                .append("()")
                .append("]")
                .toString();
    }

    public static void info(String msg2) {

    }

    public static void info(String name, String value) {

    }

    public static void debug(String msg2) {
    }

    public static void debug(String name, String value) {

    }

    public static void debug(String format, Object... args) {
    }

    public static void error(String name, String value) {

    }

    public static void warn(String msg2) {

    }

    public static void warn(String name, String value) {

    }
}
