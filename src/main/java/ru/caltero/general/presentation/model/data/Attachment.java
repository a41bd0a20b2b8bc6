/*
 * Describes an attachment as a local file, a content Uri and a display name; nothing ties the file
 * to the Uri, so the builder lets either be set without the other.
 */
package ru.caltero.general.presentation.model.data;

import android.net.Uri;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(prefix = "m", fluent = false)
public class Attachment {

    private java.io.File mFile;
    private Uri mUri;
    @Getter
    private String mName;

    @Builder
    Attachment(java.io.File file, Uri uri, String name) {
        mFile = file;
        mUri = uri;
        mName = name;
    }

    public java.io.File getFile() {
        return mFile;
    }

    public Uri getUri() {
        return mUri;
    }
}
