package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class WithdrawalRecordBean {

    /**
     * Stays null when the reply has no list key. An empty page arrives as an empty list only when
     * the server sends [].
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One withdrawal. type 1 is WeChat and 2 Alipay; status 1 and 3 are in progress, 2 and 4
     * failed, 5 paid. jumpPath is the detail page url.
     */
    public static class ListBean {

        public int type;
        public int status;
        /**
         * The snake-case name matches the JSON key created_at. Renaming it to camelCase would
         * leave it unfilled.
         */
        public String created_at;
        public String amount;
        public String jumpPath;

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAmount() {
            return amount;
        }

        public String getJumpPath() {
            return jumpPath;
        }
    }
}
