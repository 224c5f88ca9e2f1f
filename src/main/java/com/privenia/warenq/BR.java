/*
 * Fixed integer ids for the bindable names viewHolder, itemEventHandler and model, with _all as
 * zero.
 */
package com.privenia.warenq;

public class BR {
    public static final int _all = 0;

    public static final int viewHolder = 1;

    public static final int itemEventHandler = 2;

    public static final int model = 3;
}
