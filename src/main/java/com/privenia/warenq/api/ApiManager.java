/*
 * Holds two shared string constants, one named for refreshing buyers and one for orders.
 */
package com.privenia.warenq.api;

public class ApiManager {

    public static final String REFRESHBUYERS = "com.segohotels.app.Refreshbuyersr";

    public static final String REFRESHORDER = "com.segohotels.app.RefreshOrder";



}
