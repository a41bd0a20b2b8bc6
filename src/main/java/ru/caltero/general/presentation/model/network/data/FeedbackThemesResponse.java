/*
 * Reply whose data holds a list of FeedbackTheme objects, with its status read through
 * Response.Status.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import ru.caltero.general.presentation.model.data.FeedbackTheme;

/**
 * Класс ответа на получение списка тем
 */
@Builder
@Getter
public class FeedbackThemesResponse extends Response<Response.Status> {

    private List<FeedbackTheme> data;
}
