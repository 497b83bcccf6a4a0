/*
 * Holds an earning-skill string plus the pixel width and height of its image, as public fields
 * that also have getters and setters.
 */
package com.lanvatra.ddzx.bean;

public class TeamMemberMakeMoneySkillBean {

    public String earning_skill;
    /**
     * Both sizes default to 0 when unset, so scaling by width over height needs a guard against a
     * zero height.
     */
    public int earning_skill_image_width;
    public int earning_skill_image_height;

    public String getEarning_skill() {
        return earning_skill;
    }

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
}
