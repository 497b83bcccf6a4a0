package com.lanvatra.ddzx.bean;

/**
 * Reply of the purse withdrawal marquee endpoint. No screen reads any field of it yet, so it holds
 * none.
 */
public class PurseMarqueeBean {
}
