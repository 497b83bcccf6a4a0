/*
 * Describes one entry in a list: an icon, a title, an action code, and three optional prompts
 * (icon text, text, red dot). The constructor sets only the icon, the title and the action; the
 * prompts are switched on afterwards through their setters. Every prompt flag starts false, so a
 * new item shows no prompts.
 */
package com.lanvatra.ddzx.bean;

public class MineItemBean {
    public int imageResId;
    public int titleResId;
    /**
     * Defaults to false, so setting iconTextPromptResId alone is not enough to show the prompt.
     */
    public boolean isIconPromptVisible = false;
    /**
     * Stays 0 unless set; 0 is never a valid Android resource id.
     */
    public int iconTextPromptResId;
    public boolean isTextPromptVisible = false;
    public int textPromptResId;
    public boolean isRedDotPromptVisible = false;
    /**
     * A plain int code, with no range check.
     */
    public int action;

    /**
     * Resource ids and the action are stored as given, with no check.
     */
    public MineItemBean(int imageResId, int titleResId, int action) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.action = action;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public boolean isIconPromptVisible() {
        return isIconPromptVisible;
    }

    /**
     * Boolean setters drop the "is" prefix, following the JavaBean pattern of the isX getters.
     */
    public void setIconPromptVisible(boolean iconPromptVisible) {
        isIconPromptVisible = iconPromptVisible;
    }

    public int getIconTextPromptResId() {
        return iconTextPromptResId;
    }

    public void setIconTextPromptResId(int iconTextPromptResId) {
        this.iconTextPromptResId = iconTextPromptResId;
    }

    public boolean isTextPromptVisible() {
        return isTextPromptVisible;
    }

    public void setTextPromptVisible(boolean textPromptVisible) {
        isTextPromptVisible = textPromptVisible;
    }

    public int getTextPromptResId() {
        return textPromptResId;
    }

    public void setTextPromptResId(int textPromptResId) {
        this.textPromptResId = textPromptResId;
    }

    public boolean isRedDotPromptVisible() {
        return isRedDotPromptVisible;
    }

    public void setRedDotPromptVisible(boolean redDotPromptVisible) {
        isRedDotPromptVisible = redDotPromptVisible;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
