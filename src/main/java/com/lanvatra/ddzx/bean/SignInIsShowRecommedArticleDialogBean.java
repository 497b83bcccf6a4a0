package com.lanvatra.ddzx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Whether to show the recommended articles dialog before signing in (isShow 0 means no) and the
 * articles to recommend.
 */
public class SignInIsShowRecommedArticleDialogBean {

    /**
     * An unset value reads 0, so a missing flag skips the dialog.
     */
    public int isShow;
    public List<ListBean> list;

    public int getIsShow() {
        return isShow;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A recommended article. It is Parcelable because the dialog gets the list through its
     * arguments.
     */
    public static class ListBean implements Parcelable {

        public int id;
        public String title;
        public String price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Fields are read in the order writeToParcel writes them.
         */
        public static Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                // Fields are set directly because no constructor takes them.
                ListBean bean = new ListBean();
                bean.id = in.readInt();
                // readString gives back null when null was written, so a missing title survives
                // the trip.
                bean.title = in.readString();
                bean.price = in.readString();
                return bean;
            }

            @Override
            public ListBean[] newArray(int size) {
                // Slots start null; the platform fills them.
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep the same fields, order and types as CREATOR reads them, or values come back in
            // the wrong fields.
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(price);
        }
    }
}
