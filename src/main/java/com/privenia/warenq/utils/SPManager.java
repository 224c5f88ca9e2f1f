/*
 * Subclass of BaseSPManager that declares no members of its own.
 */
package com.privenia.warenq.utils;

import com.softgarden.baselibrary.utils.BaseSPManager;

public class SPManager extends BaseSPManager {
}
