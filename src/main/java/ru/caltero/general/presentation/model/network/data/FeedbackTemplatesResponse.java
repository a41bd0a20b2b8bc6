/*
 * Reply whose data holds a list of FeedbackTemplate objects, with its status read through the
 * shared Response.Status type.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import ru.caltero.general.presentation.model.data.FeedbackTemplate;

/**
 * Класс ответа на получение списка шаблонов
 */
@Builder
@Getter
public class FeedbackTemplatesResponse extends Response<Response.Status> {

    private List<FeedbackTemplate> data;
}
