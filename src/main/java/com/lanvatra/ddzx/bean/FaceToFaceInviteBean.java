/*
 * Holds one string, jumpPath, reachable through the public field or its getter and setter.
 */
package com.lanvatra.ddzx.bean;

public class FaceToFaceInviteBean {
    public String jumpPath;

    public String getJumpPath() {
        return jumpPath;
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }
}
