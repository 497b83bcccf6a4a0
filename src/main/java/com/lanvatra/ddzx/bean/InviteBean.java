/*
 * Parcelable holder for five share strings, so an instance can be passed in a Bundle or Intent.
 * writeToParcel writes the fields one after another, and CREATOR reads them back in the same order
 * into a new instance made with the implicit no-arg constructor.
 */
package com.lanvatra.ddzx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteBean implements Parcelable {

    public String title;
    public String describe;
    public String share_img;
    public String url;
    public String inviteContentLink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInviteContentLink() {
        return inviteContentLink;
    }

    public void setInviteContentLink(String inviteContentLink) {
        this.inviteContentLink = inviteContentLink;
    }

    /**
     * Android looks up the static field by the name CREATOR, so renaming it breaks unparceling.
     */
    public static Creator<InviteBean> CREATOR = new Creator<InviteBean>() {
        @Override
        public InviteBean createFromParcel(Parcel in) {
            InviteBean bean = new InviteBean();
            // Reads must follow the write order exactly; for example, swapping the title and
            // describe writes would put each value in the other field on the receiving side. A
            // null written by writeString comes back as null.
            bean.title = in.readString();
            bean.describe = in.readString();
            bean.share_img = in.readString();
            bean.url = in.readString();
            bean.inviteContentLink = in.readString();
            return bean;
        }

        @Override
        public InviteBean[] newArray(int size) {
            return new InviteBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as createFromParcel; a field added to the class must be added at the same
        // position in both places.
        dest.writeString(title);
        dest.writeString(describe);
        dest.writeString(share_img);
        dest.writeString(url);
        dest.writeString(inviteContentLink);
    }
}
