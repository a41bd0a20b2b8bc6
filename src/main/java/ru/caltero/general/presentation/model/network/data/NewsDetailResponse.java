/*
 * Holds the reply for one news item: its id, whether an image exists, content, title and creation
 * date, under the shared Response.Status type. Values come in only through the package-private
 * constructor, which outside the package is reached by builder() followed by build(). There are
 * getters but no setters, so code outside the package cannot change the fields of a built object.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.Date;

import lombok.Builder;

public class NewsDetailResponse extends Response<Response.Status> {
    /**
     * The fields are package-private and not final, so code in this package can still assign them
     * after construction.
     */
    long newsId;
    boolean isImageExisting;
    String content;
    String title;
    Date dateCreated;

    /**
     * Stores each argument as given; the Date is kept by reference, so later changes to it by the
     * caller show through getDateCreated.
     */
    @Builder
    NewsDetailResponse(long newsId, boolean isImageExisting, String content, String title, Date dateCreated) {
        this.newsId = newsId;
        this.isImageExisting = isImageExisting;
        this.content = content;
        this.title = title;
        this.dateCreated = dateCreated;
    }

    public static NewsDetailResponseBuilder builder() {
        return new NewsDetailResponseBuilder();
    }

    public long getNewsId() {
        return newsId;
    }

    /**
     * The getter has the same name as the field, so the flag's name needs no "get" or "is" prefix
     * added.
     */
    public boolean isImageExisting() {
        return isImageExisting;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    /**
     * Fields not set before build() keep their defaults: newsId 0, isImageExisting false, and
     * content, title and dateCreated null.
     */
    public static class NewsDetailResponseBuilder {
        private long newsId;
        private boolean isImageExisting;
        private String content;
        private String title;
        private Date dateCreated;

        NewsDetailResponseBuilder() {
        }

        public NewsDetailResponseBuilder newsId(long newsId) {
            this.newsId = newsId;
            return this;
        }

        public NewsDetailResponseBuilder isImageExisting(boolean isImageExisting) {
            this.isImageExisting = isImageExisting;
            return this;
        }

        public NewsDetailResponseBuilder content(String content) {
            this.content = content;
            return this;
        }

        public NewsDetailResponseBuilder title(String title) {
            this.title = title;
            return this;
        }

        public NewsDetailResponseBuilder dateCreated(Date dateCreated) {
            this.dateCreated = dateCreated;
            return this;
        }

        /**
         * Every call makes a new response from the builder's current values, so the builder can be
         * reused or changed without affecting objects already built.
         */
        public NewsDetailResponse build() {
            return new NewsDetailResponse(newsId, isImageExisting, content, title, dateCreated);
        }

        @Override
        public String toString() {
            return "NewsDetailResponse.NewsDetailResponseBuilder(newsId=" + this.newsId + ", isImageExisting=" + this.isImageExisting + ", content=" + this.content + ", title=" + this.title + ", dateCreated=" + this.dateCreated + ")";
        }
    }
}
