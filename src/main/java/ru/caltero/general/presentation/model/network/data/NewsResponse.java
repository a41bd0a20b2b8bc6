/*
 * Holds the reply for the news list: a list of NewsData summaries under the shared Response.Status
 * type, returned by getData to meet DateResponse. Both the response and each NewsData are created
 * through their builders, because their constructors are package-private and neither class has
 * setters. Unlike NewsDetailResponse, a NewsData carries no content or image flag, only its id,
 * title, creation date and an isNew flag.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.Date;
import java.util.List;

import lombok.Builder;

public class NewsResponse extends Response<Response.Status>  implements DateResponse<List<NewsResponse.NewsData>>{
    /**
     * Set only by the constructor; a response built without calling data() holds null here.
     */
    List<NewsData> data;

    @Builder
    NewsResponse(List<NewsData> data) {
        this.data = data;
    }

    public static NewsResponseBuilder builder() {
        return new NewsResponseBuilder();
    }

    /**
     * Returns the list passed in at build time rather than a copy, so changes made by the caller
     * through this reference also change the response.
     */
    @Override
    public List<NewsData> getData() {
        return data;
    }

    public static class NewsResponseBuilder {
        private List<NewsData> data;

        NewsResponseBuilder() {
        }

        public NewsResponseBuilder data(List<NewsData> data) {
            this.data = data;
            return this;
        }

        public NewsResponse build() {
            return new NewsResponse(data);
        }

        @Override
        public String toString() {
            return "NewsResponse.NewsResponseBuilder(data=" + this.data + ")";
        }
    }

    /**
     * One summary entry of the news list; its newsId is a long, the same type as the one in
     * NewsDetailResponse.
     */
    public static class NewsData {
        long newsId;
        String title;
        Date dateCreated;
        boolean isNew;

        /**
         * The Date is stored by reference, not copied.
         */
        @Builder
        NewsData(long newsId, String title, Date dateCreated, boolean isNew) {
            this.newsId = newsId;
            this.title = title;
            this.dateCreated = dateCreated;
            this.isNew = isNew;
        }

        public static NewsDataBuilder builder() {
            return new NewsDataBuilder();
        }

        public long getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public Date getDateCreated() {
            return dateCreated;
        }

        /**
         * Reports the isNew value given at build time; nothing in this class ever changes it.
         */
        public boolean isNew() {
            return isNew;
        }

        /**
         * Unset values default to newsId 0, title null, dateCreated null and isNew false.
         */
        public static class NewsDataBuilder {
            private long newsId;
            private String title;
            private Date dateCreated;
            private boolean isNew;

            NewsDataBuilder() {
            }

            public NewsDataBuilder newsId(long newsId) {
                this.newsId = newsId;
                return this;
            }

            public NewsDataBuilder title(String title) {
                this.title = title;
                return this;
            }

            public NewsDataBuilder dateCreated(Date dateCreated) {
                this.dateCreated = dateCreated;
                return this;
            }

            public NewsDataBuilder isNew(boolean isNew) {
                this.isNew = isNew;
                return this;
            }

            /**
             * Builds a new NewsData on each call from the current values, so the same builder can
             * produce several entries, changing only what differs between them.
             */
            public NewsData build() {
                return new NewsData(newsId, title, dateCreated, isNew);
            }

            @Override
            public String toString() {
                return "NewsResponse.NewsData.NewsDataBuilder(newsId=" + this.newsId + ", title=" + this.title + ", dateCreated=" + this.dateCreated + ", isNew=" + this.isNew + ")";
            }
        }
    }
}
