package com.lanvatra.ddzx.util;

/**
 * Holds the sign-in state in preferences: the bearer token the server hands out at login and the
 * level code that tells an agency account from a member. Logged in means a token is saved.
 */
public class LoginUtils {

    private static final String KEY_BEARER_TOKEN = "bearer_token";
    private static final String KEY_LEVEL_CODE = "level_code";

    /**
     * 代理身份的等级码；其他已登录用户都是会员。
     */
    public static final String LEVEL_CODE_AGENCY = "200";

    /**
     * Saves the token sent with every request as "Authorization: Bearer &lt;token&gt;".
     */
    public static void saveBearerToken(String token) {
        // Saving null removes the token, which logs the user out.
        SpUtils.saveString(ContextUtil.getContext(), KEY_BEARER_TOKEN, token);
    }

    /**
     * Returns the saved token, or "" when logged out.
     */
    public static String getToken() {
        return SpUtils.getString(ContextUtil.getContext(), KEY_BEARER_TOKEN);
    }

    /**
     * 保存用户身份
     */
    public static void saveLevelCode(String levelCode) {
        SpUtils.saveString(ContextUtil.getContext(), KEY_LEVEL_CODE, levelCode);
    }

    public static boolean isLogin() {
        // A missing or empty token counts as logged out.
        return StringUtils.notEmpty(getToken());
    }

    public static boolean notLogin() {
        return !isLogin();
    }

    /**
     * True for a logged-in agency account.
     */
    public static boolean isAgency() {
        return isLogin()
                && LEVEL_CODE_AGENCY.equals(SpUtils.getString(ContextUtil.getContext(), KEY_LEVEL_CODE));
    }

    /**
     * True for a logged-in account that is not an agency.
     */
    public static boolean isMember() {
        // Includes logged-in accounts with no saved level code.
        return isLogin() && !isAgency();
    }
}
