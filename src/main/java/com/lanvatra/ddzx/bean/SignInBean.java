package com.lanvatra.ddzx.bean;

/**
 * Result of a sign-in, shown in the success dialog: the award, a prompt and the invite button text.
 */
public class SignInBean {

    /**
     * All three are text and may be null when unset.
     */
    public String amount;
    public String describe;
    public String buttonText;

    public String getAmount() {
        return amount;
    }

    public String getDescribe() {
        return describe;
    }

    public String getButtonText() {
        return buttonText;
    }
}
