/*
 * Reply listing feedback subjects, each with an id, a name, a last message time and a count of new
 * messages.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.Date;
import java.util.List;

import lombok.Builder;
import lombok.Getter;

/**
 * Класс ответа на получение списка тем обратной связи
 */
@Builder
@Getter
public class FeedbackSubjectsResponse extends Response<Response.Status> {

    @Builder
    @Getter
    public static class Subject {
        /**
         * Boxed Long, so an id absent from the JSON stays null rather than 0.
         */
        private Long subjectId;
        private String name;
        private Date lastMessageTime;
        private int newMessage;
    }

    private List<Subject> data;
}
