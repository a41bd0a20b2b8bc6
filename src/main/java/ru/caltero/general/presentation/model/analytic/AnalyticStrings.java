/*
 * Constant texts for analytics calls, grouped into nested abstract holder classes. Category,
 * Action and Label hold event fields, and Screen holds screen names, matching the parameters of
 * AnalyticTracker. Each value is the literal text handed to the services, so editing one changes
 * the name under which later data is recorded. The holders have only static fields, no methods and
 * no shared state, and Label is empty.
 */
package ru.caltero.general.presentation.model.analytic;

/**
 * Содержит строки - константы для отправки в аналитические сервисы
 */
public abstract class AnalyticStrings {

    /**
     * Event categories. Values mix Russian phrases with one snake_case key, and each is passed on
     * unchanged, so spacing, case and punctuation are all part of the value.
     */
    public static abstract class Category {
        public final static String ACCOUNT = "Счет";
        public final static String AUTHORIZATION  = "user_auth_with_city";
        public final static String CALL = "Вызов по телефону";
        public final static String EXCEPTION = "Ошибка сервиса";
    }

    /**
     * Event actions. CITY_SELECTION is a snake_case key like Category.AUTHORIZATION, while the
     * rest are Russian sentences whose escaped quotes around screen titles belong to the text.
     */
    public static abstract class Action {
        public final static String CITY_SELECTION = "city_selected";

        /**
         * Добавление лицевого счета физического лица
         */
        public final static String ADD_ACCOUNT = "Добавление лицевого счета физического лица";
        public final static String FEEDBACK_PHONE = "Нажатие вызова по телефону из экрана \"Обратная связь\"";
        public final static String RENAME_ACCOUNT = "Действие \"Переименовать счет\"";
        public final static String DELETE_ACCOUNT = "Действие \"Удалить счет\"";
        /**
         * Same text as Screen.REGISTRATION, so the two are told apart only by being sent as an
         * event or as a screen name. METER_FLOW, by contrast, has different text from
         * Screen.METER_FLOW.
         */
        public final static String REGISTRATION = "Регистрация";

        /**
         * Передача показаний
         */
        public final static String METER_FLOW = "Передача показаний";
    }

    public static abstract class Label {
        //Пока не используется
    }

    /**
     * Screen names. Besides real screens, several values name outcomes, such as a payment made, a
     * reading accepted or a request sent. Legal-entity variants end in ЮЛ, and their constant
     * names end in LEGAL_ENTITY or LEGAL.
     */
    public static abstract class Screen {

        public final static String SIGN_IN = "Экрана входа";
        public final static String REGISTRATION = "Регистрация";
        public final static String APPROVE_SMS = "Подтверждение кода смс";
        public final static String CHANGE_PASSWORD = "Экран смены пароля";
        public final static String RECOVER_PASSWORD = "Восстановление пароля";

        public final static String MESSAGE_SECTION = "Открытие экрана \"Обращения\"";
        public final static String NOTIFICATION = "Открытие экрана \"Оповещения\"";
        public final static String NEWS = "Открытие экрана \"Новости\"";
        public final static String NEWS_DETAIL = "Открытие экрана конкретной новости";
        public final static String FEEDBACK_SCREEN = "Открытие экрана \"Обратная связь\"";
        public final static String RECEIPTS = "Открытие экрана \"Платежи\"";
        public final static String PUBLIC_CONTROL_SCREEN = "Открытие экрана \"Народный контроль\"";
        public final static String NEWS_SECTION = "Открытие экрана с новостями и оповещениями";
        /**
         * Differs from ACCOUNT_METERS only in the bracketed part (list of accounts versus list of
         * meters), so the two texts must stay distinct for these screens to be reported apart.
         */
        public final static String METERS_SECTION = "Экран с счетчиками(список счетов)";
        public final static String ACCOUNT_SECTION = "Кабинет пользователя";

        /**
         * Most screens in this block have a legal-entity twin below: either the same text with ЮЛ
         * appended, as ACCOUNT_DETAIL has, or with ФЛ swapped for ЮЛ, as PAY_COMPLETED has.
         * ACCOUNT_RASSROCHKA has no twin.
         */
        public final static String ACCOUNT_DETAIL = "Экран конкретного счета";
        public final static String ACCOUNT_RASSROCHKA = "Экран для заключения рассрочки";
        public final static String ACCOUNT_RASSROCHKA_REQUEST_SENT = "Запрос на рассрочку отправлен";
        public final static String USER_CARDS = "Экран списка карт оплаты";
        public final static String ACCOUNT_DETALIZATION = "Экран детализации по счету";
        public final static String ACCOUNT_PAY_INFO = "Экран ввода суммы для оплаты по счету";
        public final static String PAY_COMPLETED = "Платеж совершен на счет ФЛ";
        public final static String PAY_AMOUNT = "Сумма к оплате ФЛ";

        public final static String ACCOUNT_DETAIL_LEGAL_ENTITY = "Экран конкретного счета ЮЛ";
        public final static String USER_CARDS_LEGAL_ENTITY = "Экран списка карт оплаты ЮЛ";
        public final static String ACCOUNT_DETALIZATION_LEGAL_ENTITY = "Экран детализации по счету ЮЛ";
        public final static String ACCOUNT_PAY_INFO_LEGAL_ENTITY = "Экран ввода суммы для оплаты по счету ЮЛ";
        public final static String PAY_4_LEGAL_ENTITY_COMPLETED = "Платеж совершен на счет ЮЛ";
        public final static String PAY_AMOUNT_LEGAL_ENTITY = "Сумма к оплате ЮЛ";
        public final static String SELECT_ACCOUNT_LEGAL = "Экран выбора счета ЮЛ";

        public final static String ACCOUNT_METERS = "Экран с счетчиками(список счетчиков)";
        public final static String ADD_ACCOUNT = "Экран добавления счета ФЛ";
        public final static String PAY = "Вебвъю с оплатой";

        public final static String ADD_ACCOUNT_LEGAL = "Экран добавления счета ЮЛ";
        public final static String ADDED_ACCOUNT = "Счет ФЛ добавлен";
        public final static String ADDED_ACCOUNT_LEGAL = "Счет ЮЛ добавлен";
        public final static String ADD_CARD_PAYMENT = "Экран добавления карты оплаты";
        public final static String ADD_FEEDBACK_SCREEN = "Экран добавления обращения";
        public final static String ADD_PUBLIC_CONTROL_SCREEN = "Экран добавления инцидента";
        public final static String METER_FLOW = "Экран ввода показаний по счетчику";
        public final static String METER_FLOW_4_LEGAL_ENTITY = "Экран ввода показаний по счетчику для ЮЛ";

        public final static String SET_UP_PIN = "Экран ввода пин-кода";
        public final static String CARDS_SETTINGS = "Экран настройки карт оплаты";

        public final static String PROFILE = "Экран профиля";
        public final static String CHANGE_PROFILE = "Экран смены данных профиля";
        public final static String PUSH_SETTINGS = "Экран настройки оповещений";
        public final static String PUSH_SETTINGS_LEGAL_ENTITY = "Экран настройки оповещений ЮЛ";
        public final static String PIN_SETTINGS = "Экран настройки пин-кода";

        /**
         * Outcome names rather than screen titles, reporting an accepted meter reading separately
         * for ФЛ and ЮЛ.
         */
        public final static String METER_FLOW_RECEIVED = "Показание по счетчику для ФЛ принято успешно";
        public final static String METER_FLOW_4_LEGAL_ENTITY_RECEIVED = "Показание по счетчику для ЮЛ принято успешно";

        public final static String METER_HISTORY = "Экран Истории показаний счетчика";
        /**
         * Only the individual history screen has a change-period counterpart; the legal-entity
         * history has none.
         */
        public final static String METER_HISTORY_CHANGE_PERIOD = "Экран изменения даты периода для истории показаний";
        public final static String METER_HISTORY_LEGAL_ENTITY = "Экран Истории показаний счетчика ЮЛ";
    }
}
