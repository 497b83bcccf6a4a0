package com.lanvatra.ddzx.jpush;

import com.lanvatra.ddzx.util.ContextUtil;
import com.lanvatra.ddzx.util.SpUtils;

/**
 * Push-service helpers. No push SDK is built in, so the alias is kept in the app's preferences
 * (key "jpush_alias") for the push service to address this device by.
 */
public class JPushHelper {

    /**
     * Sets the push alias, the signed-in member's id; it replaces any earlier one.
     */
    public static void setAlias(String alias) {
        // The alias is not checked here. The value is stored exactly as passed and overwrites the
        // earlier one.
        SpUtils.saveString(ContextUtil.getContext(), "jpush_alias", alias);
    }
}
