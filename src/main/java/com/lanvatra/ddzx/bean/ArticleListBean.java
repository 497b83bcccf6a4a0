package com.lanvatra.ddzx.bean;

import java.util.List;

/**
 * One page of articles. A refresh reply may also carry topList and hotList, which the list screen
 * copies into ListBean items ahead of list; a load-more reply carries the page number it answered.
 */
public class ArticleListBean {

    /**
     * Only load-more replies carry it; when it is left out, the int field stays 0.
     */
    public int page;
    public List<ListBean> list;
    /**
     * Null on load-more replies. Top and hot items are ListBean subclasses, so they can go into
     * the same list as the rows of list.
     */
    public List<TopListBean> topList;
    public List<HotListBean> hotList;

    public int getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<TopListBean> getTopList() {
        return topList;
    }

    public List<HotListBean> getHotList() {
        return hotList;
    }

    /**
     * One article row. article_type is 1 for image and text, 2 for video; img holds the cover image
     * urls, of which the list shows the first.
     */
    public static class ListBean {

        public int id;
        public String title;
        /**
         * price and total_amount are text and are shown as sent.
         */
        public String price;
        public int show_img_num;
        public int is_hot;
        public int is_top;
        public int article_type;
        public int is_high_prices;
        /**
         * tags, tagsName and tag_name are three separate fields; setting one leaves the others
         * unchanged.
         */
        public String tags;
        public String share_total;
        public String video_url;
        public String release_time;
        public String video_time;
        public String tagsName;
        public String jumpUrl;
        /**
         * Only the first url appears in the list, so order matters; it may be null or empty.
         */
        public List<String> img;
        public String total_amount;
        public String tag_name;
        /**
         * Set on the device when the article has been opened, so the title turns grey; the server
         * does not send it.
         */
        public boolean isRead;
        /**
         * Row layout chosen by the list adapter from the page type and article_type; not sent by
         * the server.
         */
        public int itemType;

        public int getId() {
            return id;
        }

        /**
         * The setters let the list screen fill in beans itself, such as copies of top and hot
         * items.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getShow_img_num() {
            return show_img_num;
        }

        public void setShow_img_num(int show_img_num) {
            this.show_img_num = show_img_num;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getArticle_type() {
            return article_type;
        }

        public void setArticle_type(int article_type) {
            this.article_type = article_type;
        }

        public int getIs_high_prices() {
            return is_high_prices;
        }

        public void setIs_high_prices(int is_high_prices) {
            this.is_high_prices = is_high_prices;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getShare_total() {
            return share_total;
        }

        public void setShare_total(String share_total) {
            this.share_total = share_total;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getVideo_time() {
            return video_time;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public String getTagsName() {
            return tagsName;
        }

        public void setTagsName(String tagsName) {
            this.tagsName = tagsName;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public boolean isRead() {
            return isRead;
        }

        /**
         * Set only on the device. Beans from a new reply start with it false, so the grey title
         * lasts only as long as these objects.
         */
        public void setRead(boolean read) {
            isRead = read;
        }

        public int getItemType() {
            return itemType;
        }

        /**
         * The adapter picks the row layout from this value, so it must be set before the row is
         * bound; a new bean starts at 0.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * A pinned article; it has the same fields as ListBean.
     */
    public static class TopListBean extends ListBean {
    }

    /**
     * A hot article; it has the same fields as ListBean.
     */
    public static class HotListBean extends ListBean {
    }
}
