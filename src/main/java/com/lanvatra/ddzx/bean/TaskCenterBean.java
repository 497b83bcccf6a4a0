package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * The task center: groups of tasks such as the newbie and the daily tasks.
 */
public class TaskCenterBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One task group; code tells which group it is.
     */
    public static class ListBean {

        /**
         * Text; a code matching no known group is still kept as a group here.
         */
        public String code;
        public String name;
        /**
         * Keeps the reply's spelling; null when unset, not empty.
         */
        public List<ActivitysBean> activitys;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<ActivitysBean> getActivitys() {
            return activitys;
        }

        /**
         * One task. done is -1 (no button), 0 (to do), 1 (reward to claim) or 2 (finished);
         * activity_code names the task.
         */
        public static class ActivitysBean {

            public String activity_code;
            public String activity_name;
            public String description;
            /**
             * Text as sent.
             */
            public String amount;
            /**
             * An unset value reads 0, which shows the to-do state rather than hiding the button.
             */
            public int done;
            /**
             * May be null for tasks that lead nowhere.
             */
            public String jump_url;

            public String getActivity_code() {
                return activity_code;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public String getDescription() {
                return description;
            }

            public String getAmount() {
                return amount;
            }

            public int getDone() {
                return done;
            }

            public String getJump_url() {
                return jump_url;
            }
        }
    }
}
