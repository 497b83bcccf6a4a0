package com.lanvatra.ddzx.bean;

/**
 * Reply of the first invite award status endpoint. No screen reads any field of it yet, so it holds
 * none.
 */
public class FirstInviteAwardBean {
}
