/*
 * Holds the server address and the request path templates for network calls. BASE_URL is read from
 * a string resource through the app component when the class is first initialized, so that
 * component must exist before any constant here is used. Top-level constants are full URLs with %s
 * placeholders for String.format, while the nested classes group paths by API area, relative to
 * the server, with named {…} path segments.
 */
package ru.caltero.general.app;

import ru.caltero.general.R;

public class SibecoUrl {

    public static final String BASE_URL = SibecoApp.getAppComponent().getContext().getString(R.string.base_url);
    private static final String API = "/api";
    public static final String NEWS_IMAGE_URL = BASE_URL + API + "/News/File/%s";
    public static final String FEEDBACK_IMAGE_URL = BASE_URL + API + "/feedback/File/%s";
    public static final String PUBLIC_CONTROL_IMAGE_URL = BASE_URL + API + "/NCon/File/%s";
    public static final String RECEIPT_FILE_WITH_KKT_URL = BASE_URL + API + "/receipt/withkkt/%s";
    /**
     * Takes three %s arguments in order, unlike the single-argument templates around it.
     */
    public static final String RECEIPT_FILE_WITHOUT_KKT_URL = BASE_URL + API + "/receipt/withoutkkt/%s/%s/%s";
    public static final String RECEIPT_FILE_DEMO_WITHOUT_KKT_URL = BASE_URL + API + "/receipt/demowithoutkkt/%s";


    public static class Auth {
        /**
         * Hides the outer BASE_URL: inside each nested class this name is the relative path
         * prefix, not the server address.
         */
        public static final String BASE_URL = API + "/";
        public static final String SIGN_IN = BASE_URL + "login";
        public static final String SIGN_UP = BASE_URL + "Register";
        public static final String REQUEST_CODE = BASE_URL + "Register/sendcode/{LoginId}/{SiteFlag}";
        public static final String ACCOUNT_CONFIRMATION = BASE_URL + "Register/authlogin/{LoginId}/{SiteFlag}";
        public static final String PASSWORD_RECOVERY = BASE_URL + "psw/recovery";
        public static final String SIGN_UP_WHITH_JWT_TOKEN = BASE_URL + "Register/WithJWTAuthToken";
        /**
         * Resolves to the same path as REQUEST_CODE.
         */
        public static final String REQUEST_CODE_WITH_JWT_AUTH_TOKEN = BASE_URL + "Register/sendcode/{LoginId}/{SiteFlag}";
    }

    public static class Address {
        public static final String BASE_URL = API + "/address/";
        public static final String CITY_LIST = BASE_URL + "CityList";
        public static final String HOUSES = BASE_URL + "{CityId}//{StreetId}";
        public static final String CITIES_CODES = BASE_URL + "CalteroCode";
        public static final String CITIES = BASE_URL + "City/{SiteFlag}";
        public static final String ACCOUNT_IDS = BASE_URL + "fnums/{CityId}/{StreetId}/{HouseNum}/{FlatNum}";
        public static final String STREETS = BASE_URL + "{CityId}/";
        public static final String FLATS = BASE_URL + "{CityId}//{StreetId}/{HouseNum}";
    }

    public static class Accoounts {
        /**
         * Paths here are built from "/api/fnum/", and those with {LoginId} or {AbonentId} need
         * that value filled in.
         */
        public static final String BASE_URL = API + "/fnum/";
        public static final String LIST = BASE_URL + "list/{LoginId}";
        public static final String RASSROCHKA_INFO = BASE_URL + "InfoFacenumsDebt/{LoginId}";
        public static final String ALIAS = BASE_URL + "alias/{AbonentId}";
        public static final String ORDER = BASE_URL + "order/{AbonentId}";
        public static final String DELETE = BASE_URL + "delete/{AbonentId}";
        public static final String ADD = BASE_URL + "add";
    }

    public static class MeterUrl {
        /**
         * GET_HISTORY takes four path values, including the start and end dates.
         */
        public static final String BASE_URL = API + "/IPU/";
        public static final String GET_LIST = BASE_URL + "TUList/{LoginId}";
        public static final String GET_LIST_IPU_WITH_TWO_SCALE = BASE_URL + "TUList/WithTwoScale/{LoginId}";
        public static final String PUT_SAVE = BASE_URL + "TwoScale";
        public static final String GET_HISTORY = BASE_URL + "HistoryWithTwoScale/{AbonentId}/{RegPointId}/{DateStart}/{DateEnd}";
    }
}
