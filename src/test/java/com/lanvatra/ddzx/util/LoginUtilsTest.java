package com.lanvatra.ddzx.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    /**
     * Logged out, member and agency, saved the way the login screens and settings' logout save
     * them: the token decides logged in, the level code "200" decides agency.
     */
    @Test
    public void loginStateFollowsSavedTokenAndLevel() {
        // Nothing is saved yet, so the token reads as an empty string and not null.
        assertEquals("", LoginUtils.getToken());
        assertState(false, false, false);

        // Any level other than "200" with a token counts as a member.
        LoginUtils.saveBearerToken("member-token");
        LoginUtils.saveLevelCode("100");
        assertState(true, true, false);

        LoginUtils.saveBearerToken("agency-token");
        LoginUtils.saveLevelCode(LoginUtils.LEVEL_CODE_AGENCY);
        assertState(true, false, true);
        assertEquals("agency-token", LoginUtils.getToken());

        // SettingsActivity's logout.
        LoginUtils.saveBearerToken("");
        // An empty token counts as logged out.
        LoginUtils.saveLevelCode("");
        assertState(false, false, false);

        // An agency level left behind without a token is not an agency.
        LoginUtils.saveLevelCode(LoginUtils.LEVEL_CODE_AGENCY);
        // Agency status needs a token as well as the level.
        assertState(false, false, false);
    }

    private static void assertState(boolean login, boolean member, boolean agency) {
        assertEquals(login, LoginUtils.isLogin());
        // notLogin must always be the exact opposite of isLogin.
        assertEquals(!login, LoginUtils.notLogin());
        assertEquals(member, LoginUtils.isMember());
        assertEquals(agency, LoginUtils.isAgency());
    }
}
