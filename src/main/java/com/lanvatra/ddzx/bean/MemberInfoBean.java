/*
 * Holds a member's profile and counters as 18 public String fields, each with a getter and setter.
 * Names mix snake_case and camelCase, and the accessors keep each field's spelling, so
 * getMember_id sits beside getShowName. Every value is kept as text, so ids, times and counts are
 * neither parsed nor checked here. Any field left unset stays null.
 */
package com.lanvatra.ddzx.bean;

public class MemberInfoBean {

    /**
     * A String, so ids compare as text: "10" and "010" are different values.
     */
    public String member_id;
    public String mobile;
    public String invite_code;
    public String level_code;
    public String nickname;
    public String account;
    /**
     * Separate from headImgUrl; setting one leaves the other unchanged.
     */
    public String head_imgurl;
    public String openid;
    /**
     * Timestamp kept as raw text; no format is enforced.
     */
    public String created_at;
    public String real_name;
    /**
     * Separate from nickname and real_name; none is derived from the others.
     */
    public String showName;
    /**
     * Independent of head_imgurl, so code reading one field will not see a value set only on the
     * other.
     */
    public String headImgUrl;
    /**
     * Raw text like created_at, so time comparisons need parsing first.
     */
    public String lastLoginTime;
    /**
     * The four EfferUv counters are Strings, so arithmetic on them needs parsing, and parsing null
     * or non-numeric text fails.
     */
    public String memberEfferUv;
    public String todayEfferUv;
    public String yesterdayEfferUv;
    public String sevendayEfferUv;
    /**
     * May be null when unset, like every field here.
     */
    public String parentName;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getLevel_code() {
        return level_code;
    }

    public void setLevel_code(String level_code) {
        this.level_code = level_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHead_imgurl() {
        return head_imgurl;
    }

    public void setHead_imgurl(String head_imgurl) {
        this.head_imgurl = head_imgurl;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getMemberEfferUv() {
        return memberEfferUv;
    }

    public void setMemberEfferUv(String memberEfferUv) {
        this.memberEfferUv = memberEfferUv;
    }

    public String getTodayEfferUv() {
        return todayEfferUv;
    }

    public void setTodayEfferUv(String todayEfferUv) {
        this.todayEfferUv = todayEfferUv;
    }

    public String getYesterdayEfferUv() {
        return yesterdayEfferUv;
    }

    public void setYesterdayEfferUv(String yesterdayEfferUv) {
        this.yesterdayEfferUv = yesterdayEfferUv;
    }

    public String getSevendayEfferUv() {
        return sevendayEfferUv;
    }

    public void setSevendayEfferUv(String sevendayEfferUv) {
        this.sevendayEfferUv = sevendayEfferUv;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
