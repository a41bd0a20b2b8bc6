package ru.caltero.general.presentation.model.network.data;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Класс запроса на получение списка шаблонов по теме
 */
@Builder
@Getter
@Setter
public class FeedbackTemplatesRequest {

    /**
     * These capitalized names become the JSON keys, so renaming them changes the request.
     */
    private int    IdTheme;
    private String Bspid;
}
