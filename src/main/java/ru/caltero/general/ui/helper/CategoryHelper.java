package ru.caltero.general.ui.helper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads which part of the app a push message or a stored notification points to. The data is the
 * push JSON, for example {"screen":{"category":"news","id":"42"}}.
 */
public class CategoryHelper {

    private static final String SCREEN = "screen";
    private static final String CATEGORY = "category";

    public enum CategoryType {NOTIFICATIONS, RECEIPTS, ACCOUNT, NEWS, FEEDBACK, PUBLIC_CONTROL, METERS}

    /**
     * The category is matched to a type name ignoring case. Empty or malformed data, a missing
     * category or an unknown one give null.
     */
    public static CategoryType getByData(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        try {
            JSONObject screen = new JSONObject(data).optJSONObject(SCREEN);
            if (screen == null) {
                return null;
            }
            String category = screen.optString(CATEGORY);
            for (CategoryType type : CategoryType.values()) {
                if (type.name().equalsIgnoreCase(category)) {
                    return type;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
