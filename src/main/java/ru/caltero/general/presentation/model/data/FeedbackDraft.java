/*
 * Unsent feedback form: target account, city, theme, foreword, message text and attachments, as
 * plain public fields.
 */
package ru.caltero.general.presentation.model.data;

import java.util.List;

public class FeedbackDraft {
    public String accountId;
    public String city;
    public String theme;
    public String foreword;
    public String message;
    public List<FeedbackDraftAttachment> attachments;
}
