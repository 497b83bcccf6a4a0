package com.lanvatra.ddzx.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Clipboard access.
 */
public class ClipboardUtils {

    /**
     * Puts the text on the clipboard as plain text. Returns false when there is no clipboard
     * service, true once the text is set.
     */
    public static boolean copyTextToClipboard(Context context, String text) {
        // Any Context can ask for the service.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        // The "text" label only describes the clip; pasting reads the text.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
