package com.lanvatra.ddzx.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReadArticleDbHelperTest {

    /**
     * The article lists mark an item read when getReadArticleList holds its id: an article read
     * twice is stored once, and a helper made later (by another screen) sees what was stored.
     */
    @Test
    public void readArticlesAreStoredOnceAndSeenByEveryScreen() {
        // Both helpers use the same application context, so the second opens what the first
        // stored.
        Context context = RuntimeEnvironment.getApplication();
        ReadArticleDbHelper list = new ReadArticleDbHelper(context);
        assertTrue(list.getReadArticleList().isEmpty());

        list.addArticle(12);
        list.addArticle(7);
        // 12 is added twice, and the stored list is still [12, 7] in order of first add.
        list.addArticle(12);

        ReadArticleDbHelper search = new ReadArticleDbHelper(context);
        // A helper made after the writes reads them, so reads don't depend on the instance that
        // wrote.
        assertEquals(Arrays.asList(12, 7), search.getReadArticleList());
        assertTrue(search.isHaveArticle(7));
        // An id never added reads as not read.
        assertFalse(search.isHaveArticle(99));
    }
}
