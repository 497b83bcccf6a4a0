package com.lanvatra.ddzx.bean;

/**
 * A task's red packet: the task id, sent back to claim it, and the amount shown.
 */
public class TaskCenterTaskDetailBean {

    /**
     * An unset id reads 0, and that 0 would be sent back when claiming.
     */
    public int id;
    public String amount;

    public int getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }
}
