package com.lanvatra.ddzx.bean;

/**
 * One withdrawal in detail. type 1 is WeChat, any other value Alipay; status 1, 4 and 5 pick the
 * progress shown, and updatedAt is shown as the payment time only for status 5.
 */
public class WithdrawDetailBean {

    /**
     * Gson fills these fields by name, so each name must match the server's JSON key. type and
     * status stay 0 when their key is absent.
     */
    public int type;
    public String typeName;
    /**
     * Kept as the server's text, so no rounding or formatting happens here.
     */
    public String amount;
    public int status;
    public String statusName;
    public String createdAt;
    public String updatedAt;
    public String account;
    public String localTradeNo;
    public String reason;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getAccount() {
        return account;
    }

    public String getLocalTradeNo() {
        return localTradeNo;
    }

    public String getReason() {
        return reason;
    }
}
