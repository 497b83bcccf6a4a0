package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * One page of the member's apprentices.
 */
public class TeamMemberBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row of the team member list. Rows from the server are apprentice rows; the screen adds an
     * earning-skill row of its own with item type 0 and the skill image fields.
     */
    public static class ListBean {

        /**
         * 1 for an apprentice row, which the server sends; 0 for the earning-skill row the screen
         * builds.
         */
        public int itemType = 1;
        /**
         * The three earning_skill fields are filled only on the row the screen builds; apprentice
         * rows keep them null and 0.
         */
        public String earning_skill;
        /**
         * Width and height are in whatever unit the screen stores; nothing here checks them.
         */
        public int earning_skill_image_width;
        public int earning_skill_image_height;
        /**
         * These fields stay null on the earning-skill row, so check itemType before reading them.
         */
        public String member_id;
        public String trans_level;
        public String head_imgurl;
        public String memberName;
        /**
         * Counts and money are text as sent; handle null or empty before parsing.
         */
        public String total;
        public String friendTotal;
        public String totalMoney;
        public String todayMoney;
        public String yesterdayMoney;

        public int getItemType() {
            return itemType;
        }

        /**
         * The screen sets 0 for its own row; server rows keep the default of 1.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getEarning_skill() {
            return earning_skill;
        }

        /**
         * Setters exist only for fields the screen fills itself; server fields have getters only.
         */
        public void setEarning_skill(String earning_skill) {
            this.earning_skill = earning_skill;
        }

        public int getEarning_skill_image_width() {
            return earning_skill_image_width;
        }

        public void setEarning_skill_image_width(int earning_skill_image_width) {
            this.earning_skill_image_width = earning_skill_image_width;
        }

        public int getEarning_skill_image_height() {
            return earning_skill_image_height;
        }

        public void setEarning_skill_image_height(int earning_skill_image_height) {
            this.earning_skill_image_height = earning_skill_image_height;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getTrans_level() {
            return trans_level;
        }

        public String getHead_imgurl() {
            return head_imgurl;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getTotal() {
            return total;
        }

        public String getFriendTotal() {
            return friendTotal;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getTodayMoney() {
            return todayMoney;
        }

        public String getYesterdayMoney() {
            return yesterdayMoney;
        }
    }
}
