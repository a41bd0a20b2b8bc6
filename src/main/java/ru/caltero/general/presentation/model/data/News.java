package ru.caltero.general.presentation.model.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A news item kept in Realm. List pages fill the headline fields and the read flag; the detail
 * call adds content and the image flag. Equality takes only id, title and date, so a headline and
 * its detail, or the same item read or unread, are equal.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@EqualsAndHashCode(callSuper = false, onlyExplicitlyIncluded = true)
public class News extends RealmObject implements Id<Long> {

    @PrimaryKey
    @EqualsAndHashCode.Include
    private long newsId;
    @EqualsAndHashCode.Include
    private String title;
    @EqualsAndHashCode.Include
    private Date dateCreated;
    private boolean isImageExisting;
    private String content;
    @Setter
    private boolean notViewed;

    public News() {
    }

    @Override
    public Long getId() {
        return newsId;
    }
}
