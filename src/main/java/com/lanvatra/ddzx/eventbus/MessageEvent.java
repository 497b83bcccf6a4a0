package com.lanvatra.ddzx.eventbus;

/**
 * An app-wide event sent through EventBusUtils. The type says what happened (for example 105
 * asks MainActivity to return to login, 114 switches a main tab) and msg carries an optional
 * payload whose class depends on the type (an Integer for 114, the WeChat code String for 110).
 */
public class MessageEvent {

    private int type;
    /**
     * Receivers cast msg to the class their type expects. A wrong class fails at that cast, not
     * here.
     */
    private Object msg;

    /**
     * With this constructor msg stays null.
     */
    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, Object msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    /**
     * The payload, or null when the event was posted with a type only.
     */
    public Object getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "MessageEvent{type=" + type + ", msg=" + msg + "}";
    }
}
