/*
 * One file attached to a draft, referenced by display name, URI string and path.
 */
package ru.caltero.general.presentation.model.data;

public class FeedbackDraftAttachment {
    public String name;
    public String uriString;
    public String filePath;
}
