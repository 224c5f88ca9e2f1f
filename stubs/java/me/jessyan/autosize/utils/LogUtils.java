// Stand-in for the AndroidAutoSize library (me.jessyan.autosize): only its debug-log switch, off
// by default.
package me.jessyan.autosize.utils;

public class LogUtils {
    private static boolean debug = false;

    /**
     * Always false in this stub, which has no setter, unlike AndroidAutoSize, whose
     * LogUtils.setDebug (called by AutoSizeConfig.setLog) can switch debug logging on.
     */
    public static boolean isDebug() {
        return debug;
    }
}
