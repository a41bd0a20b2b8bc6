package ru.caltero.general.presentation.model.analytic;

import java.util.Map;

/**
 * Interface определяющий методы отслеживания активности пользователя для аналитических сервисов
 */
public interface AnalyticTracker {

    /**
     * Отправка информации о текущей активности в аналитические сервисы
     * @param screenName человекопонятный идентификтор активности
     */
    void trackScreen(final String screenName);

    /**
     * Отправка информации о событии в аналитические сервисы
     * @param category категория события
     * @param action действие на событие
     * @param label метка события
     */
    void trackEvent(final String category, final String action, final String label);

    /**
     * Отправка информации о событии в аналитические сервисы. Формат GA4
     * @param eventName имя события
     * @param params карта параметров события
     */
    void trackEventGA4(final String eventName, final Map<String, String> params);
}
