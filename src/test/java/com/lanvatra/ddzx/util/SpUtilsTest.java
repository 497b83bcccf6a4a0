package com.lanvatra.ddzx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    /**
     * The search history saves its keywords as JSON, or null when the list is emptied, and loads
     * them only when getString is not empty; the splash screen reads a flag that defaults to true.
     */
    @Test
    public void missingOrRemovedValuesReadAsDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // A key that was never saved reads as an empty string, not null.
        assertEquals("", SpUtils.getString(context, "keywords_json"));

        SpUtils.saveString(context, "keywords_json", "[\"news\"]");
        assertEquals("[\"news\"]", SpUtils.getString(context, "keywords_json"));
        // Saving null must read back as an empty string, so the search history finds no keywords
        // to load.
        SpUtils.saveString(context, "keywords_json", null);
        assertEquals("", SpUtils.getString(context, "keywords_json"));

        // With no value saved, the default passed in is what comes back.
        assertTrue(SpUtils.getBoolean(context, "is_show_privacy_agreement", true));
        SpUtils.saveBoolean(context, "is_show_privacy_agreement", false);
        assertFalse(SpUtils.getBoolean(context, "is_show_privacy_agreement", true));
    }
}
