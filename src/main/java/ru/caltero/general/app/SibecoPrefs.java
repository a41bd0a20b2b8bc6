/*
 * Keeps the app's persistent user state in SharedPreferences and caches the larger parts in
 * memory: the signed-in session, a PIN, a mock flag, meter readings saved per TU guid and channel,
 * and feedback drafts per login and site. Complex values are serialized to JSON with the injected
 * Gson and parsed lazily on first access, so callers go through the private loaders rather than
 * the fields. Each write rewrites the whole JSON value under its key, and clear() wipes both the
 * store and the caches. It also holds a badge service and an accounts presenter so other code can
 * trigger badge and account refreshes through it.
 */
package ru.caltero.general.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.AuthData;
import ru.caltero.general.presentation.model.data.FeedbackDraft;
import ru.caltero.general.presentation.model.data.LegalEntityMeterInfo;
import ru.caltero.general.presentation.model.network.data.IPUInputDataLegalInfo;
import ru.caltero.general.presentation.model.network.data.ScreenName;
import ru.caltero.general.presentation.presenter.AccountsPresenter;
import ru.caltero.general.presentation.service.BadgeUpdateService;
import ru.caltero.general.presentation.view.BadgeUpdateView;

public class SibecoPrefs {

    private static final String TAG = "SibecoPrefs";

    private static final String KEY_AUTH_DATA = "AuthData";
    public static final String KEY_IS_MOCK = "IsMock";
    public static final String KEY_PIN = "SibecoPrefsKEY_PIN";
    private static final String KEY_TU_DATA = "TUData";
    private static final String KEY_FEEDBACK_DATA = "FeedbackData";

    private SharedPreferences mPrefs;
    private Gson mGson;

    /**
     * In-memory copy of the session: null until setAuthData or the first getAuthData call, and
     * reset to null by clear().
     */
    private AuthData mAuthData;
    // Saved meter values keyed by TU guid
    private HashMap<String, TUData> mSavedTUMetersValues;
    // Feedback drafts keyed by login id, then by site code
    private HashMap<String, HashMap<String, FeedbackDraft>> mSavedFeedBackDrafts;
    /**
     * Not persisted, so a new instance starts active again.
     */
    private boolean mIsButtonsActive = true;
    public List<ScreenName> shownNotificationScreesnList = new ArrayList<>();

    public SibecoPrefs(Context context, Gson gson) {
        mPrefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        mGson = gson;
    }

    public boolean isMock() {
        return mPrefs.getBoolean(KEY_IS_MOCK, false);
    }

    public void setIsMock(boolean isMock) {
        mPrefs.edit().putBoolean(KEY_IS_MOCK, isMock).apply();
    }

    //<editor-fold desc="Auth">
    public void setAuthData(AuthData authData) {
        // The session is cached before the write so getters see it without reparsing JSON;
        // trackAuth then reads the site code from this cache.
        mAuthData = authData;
        mPrefs.edit().putString(KEY_AUTH_DATA, mGson.toJson(authData)).apply();
        trackAuth();
    }

    /**
     * Changes only the cached session, so if nothing has been set or loaded since start, these
     * dates are not stored.
     */
    public void saveAuthDataStarEndPushTime(Date s, Date e) {
        if (mAuthData != null) {
            mAuthData.setTimeBegin(s);
            mAuthData.setTimeEnd(e);
            mPrefs.edit().putString(KEY_AUTH_DATA, mGson.toJson(mAuthData)).apply();
        }
    }

    /**
     * Reads mAuthData directly rather than through getAuthData(), so it relies on a session having
     * been set first; the city name comes from the current site code.
     */
    public void trackAuth() {
        Map<String, String> params = new HashMap<>();
        params.put("city", SibecoApp.getSiteName(mAuthData.getSiteCode()));
        AnalyticHelper.trackEventGA4("user_auth_in_city", params);
    }

    /**
     * Returns the cache if present, otherwise parses the stored JSON; when nothing is stored Gson
     * returns null for the null string, which is why every getter below null-checks.
     */
    private AuthData getAuthData() {
        if (mAuthData != null) {
            return mAuthData;
        }
        String authData = mPrefs.getString(KEY_AUTH_DATA, null);
        mAuthData = mGson.fromJson(authData, AuthData.class);
        return mAuthData;
    }

    //<editor-fold desc="AuthData getters">
    public boolean isLogged() {
        // Logged in means a session exists, carries a token and does not require
        // re-authentication.
        return getAuthData() != null && getAuthData().getAccessToken() != null && !getAuthData().isAuthRequired();
    }

    public String getAccessToken() {
        return getAuthData() == null ? null : getAuthData().getAccessToken();
    }

    public boolean getAuthRequired() {
        // Having no session counts as needing authentication.
        return getAuthData() == null || getAuthData().isAuthRequired();
    }

    public boolean isDemo() {
        return getAuthData() != null && getAuthData().isDemo();
    }

    public long getLoginId() {
        // Returns 0 without a session, so feedback drafts are then stored under the key "0".
        return getAuthData() == null ? 0 : getAuthData().getLoginId();
    }

    public Date getTimeBegin() {
        return getAuthData() == null ? null : getAuthData().getTimeBegin();
    }

    public Date getTimeEnd() {
        return getAuthData() == null ? null : getAuthData().getTimeEnd();
    }

    public String getSiteCode() {
        return getAuthData() == null ? null : getAuthData().getSiteCode();
    }

    //</editor-fold>

    //<editor-fold desc="Pin">
    public void setPin(String pin) {
        mPrefs.edit().putString(KEY_PIN, pin).apply();
    }

    public String getPin() {
        // Defaults to an empty string rather than null when no PIN is stored.
        return mPrefs.getString(KEY_PIN, "");
    }

    //</editor-fold>
    //</editor-fold>

    public void clear() {
        // Removes every key, including the mock flag and PIN, then drops the caches so the loaders
        // reparse (and find nothing) next time; button state and the attached service and
        // presenter are left as they are.
        mPrefs.edit().clear().apply();
        mAuthData = null;
        mSavedTUMetersValues = null;
        mSavedFeedBackDrafts = null;
    }

    public boolean isNovosibirsk() {
        // A missing or empty site code never matches, here and in the checks below.
        if (TextUtils.isEmpty(getSiteCode())) return false;
        return getSiteCode().equalsIgnoreCase("2");
    }

    public boolean isBiysk() {
        if (TextUtils.isEmpty(getSiteCode())) return false;
        return getSiteCode().equalsIgnoreCase("3");
    }

    public boolean isBelovo() {
        if (TextUtils.isEmpty(getSiteCode())) return false;
        return getSiteCode().equalsIgnoreCase("11");
    }

    public boolean isSberAllowed() {
        if (TextUtils.isEmpty(getSiteCode())) return false;
        // True for site code 2 and for 5 through 14.
        return getSiteCode().equalsIgnoreCase("14") ||
                getSiteCode().equalsIgnoreCase("13") ||
                getSiteCode().equalsIgnoreCase("12") ||
                getSiteCode().equalsIgnoreCase("11") ||
                getSiteCode().equalsIgnoreCase("10") ||
                getSiteCode().equalsIgnoreCase("9") ||
                getSiteCode().equalsIgnoreCase("8") ||
                getSiteCode().equalsIgnoreCase("7") ||
                getSiteCode().equalsIgnoreCase("6") ||
                getSiteCode().equalsIgnoreCase("5") ||

                getSiteCode().equalsIgnoreCase("2");
    }

    public boolean isKrasnoyarsk() {
        if (TextUtils.isEmpty(getSiteCode())) return false;
        return getSiteCode().equalsIgnoreCase("4");
    }

    public boolean isAbakan() {
        if (TextUtils.isEmpty(getSiteCode())) return false;
        // True for 5 through 15 plus 18 and 19, so codes such as 11, 18 and 19 also satisfy
        // isBelovo, isRubtsovsk and isReftinsk.
        return getSiteCode().equalsIgnoreCase("5") ||
                getSiteCode().equalsIgnoreCase("11") ||

                getSiteCode().equalsIgnoreCase("6") ||
                getSiteCode().equalsIgnoreCase("7") ||
                getSiteCode().equalsIgnoreCase("8") ||
                getSiteCode().equalsIgnoreCase("9") ||
                getSiteCode().equalsIgnoreCase("10") ||
                getSiteCode().equalsIgnoreCase("12") ||
                getSiteCode().equalsIgnoreCase("13") ||
                getSiteCode().equalsIgnoreCase("14") ||
                getSiteCode().equalsIgnoreCase("15") ||
                getSiteCode().equalsIgnoreCase("18") ||
                getSiteCode().equalsIgnoreCase("19");
    }

    public boolean isRubtsovsk() {
        if (TextUtils.isEmpty(getSiteCode())) return false;
        return getSiteCode().equalsIgnoreCase("18");
    }

    public boolean isReftinsk() {
        if (TextUtils.isEmpty(getSiteCode())) return false;
        return getSiteCode().equalsIgnoreCase("19");
    }

    //<editor-fold desc="Badges">
    private BadgeUpdateService mBadgeUpdateService;

    public void setBadgeUpdateService(BadgeUpdateService badgeUpdateService) {
        mBadgeUpdateService = badgeUpdateService;
    }

    /**
     * Publishes the feedback count lowered by one, never below zero (3 becomes 2, 0 stays 0),
     * together with the unchanged news count, then asks the service for a badge refresh with
     * argument 10; does nothing until a service is attached.
     */
    public void reduceFeedbackBadgeCounter() {
        if (mBadgeUpdateService != null) {
            Map<BadgeUpdateView.BadgeType, Integer> badgesMap = new HashMap<>();
            int feedbackCounter = mBadgeUpdateService.getFeedbackCounter();
            if (feedbackCounter > 0) {
                feedbackCounter -= 1;
            }
            badgesMap.put(BadgeUpdateView.BadgeType.MESSAGES, feedbackCounter);
            badgesMap.put(BadgeUpdateView.BadgeType.INFORMATION, mBadgeUpdateService.getNewsCounter());
            mBadgeUpdateService.getUpdateBadgeEmitterSubject().onNext(badgesMap);

            mBadgeUpdateService.requestUpdateBadges(10);
        }
    }

    //</editor-fold>

    //<editor-fold desc="Reload accounts">
    private AccountsPresenter mAccountsPresenter;

    public void setAccountsPresenter(AccountsPresenter accountsPresenter) {
        mAccountsPresenter = accountsPresenter;
    }

    /**
     * Does nothing until a presenter is attached with setAccountsPresenter.
     */
    public void reloadAccounts() {
        if (mAccountsPresenter != null) {
            mAccountsPresenter.loadAccounts(true);
            mAccountsPresenter.loadRassrochkaInfo();
        }
    }
    //</editor-fold>

    //<editor-fold desc="TU Saved data">
    private class TUData {
        /**
         * Channel id to readings. The start and end dates below are shared by all channels of one
         * TU, so saving any channel overwrites them.
         */
        public HashMap<String, MeterData> mSavedMetersValues;
        public String mStartDate;
        public String mEndDate;
    }

    /**
     * Readings are kept as strings and are parsed to Double only in savedTUMetersValues.
     */
    private class MeterData {
        public String mStartValue;
        public String mEndValue;
    }

    /**
     * Same lazy pattern as getAuthData, but an empty map replaces a missing value, so callers
     * never get null.
     */
    private HashMap<String, TUData> getTUsData() {
        if (mSavedTUMetersValues != null) {
            return mSavedTUMetersValues;
        }

        String tusData = mPrefs.getString(KEY_TU_DATA, null);
        Type type = new TypeToken<HashMap<String, TUData>>() {
        }.getType();
        mSavedTUMetersValues = mGson.fromJson(tusData, type);

        if (mSavedTUMetersValues == null) {
            mSavedTUMetersValues = new HashMap<>();
        }

        return mSavedTUMetersValues;
    }

    /**
     * Read-modify-write: merges one channel's readings into the TU entry, creating the TU and
     * channel entries as needed, then stores the whole TU map as JSON.
     */
    public void saveTUMetersValuesData(String TUGuid, String ChannelId, LegalEntityMeterInfo meterInfo) {

        HashMap<String, TUData> tusData = getTUsData();

        TUData tuData = tusData.get(TUGuid);
        if (tuData == null) {
            tuData = new TUData();
        }

        if (tuData.mSavedMetersValues == null) {
            tuData.mSavedMetersValues = new HashMap<>();
        }

        MeterData meterData = tuData.mSavedMetersValues.get(ChannelId);
        if (meterData == null) {
            meterData = new MeterData();
        }

        meterData.mStartValue = meterInfo.getStartValue();
        meterData.mEndValue = meterInfo.getEndValue();

        tuData.mSavedMetersValues.put(ChannelId, meterData);

        // Because dates live on the TU, the last channel saved sets them for every channel.
        tuData.mStartDate = meterInfo.getStartDate();
        tuData.mEndDate = meterInfo.getEndDate();

        tusData.put(TUGuid, tuData);

        mPrefs.edit().putString(KEY_TU_DATA, mGson.toJson(tusData)).apply();
    }

    /**
     * Returns null if the TU or channel was never saved; the min, max and flag fields are set to
     * empty strings because only dates and values are stored.
     */
    public LegalEntityMeterInfo savedTUMeterValues(String TUGuid, String ChannelId) {

        HashMap<String, TUData> tusData = getTUsData();
        TUData tuData = tusData.get(TUGuid);
        if (tuData == null) return null;
        if (tuData.mSavedMetersValues == null) return null;
        MeterData meterData = tuData.mSavedMetersValues.get(ChannelId);
        if (meterData == null) return null;


        return LegalEntityMeterInfo.builder()
                .startDate(tuData.mStartDate)
                .startValue(meterData.mStartValue)
                .endDate(tuData.mEndDate)
                .endValue(meterData.mEndValue)
                .minStartDate("")
                .minEndDate("")
                .maxEndDate("")
                .flagValues("")
                .build();

    }

    /**
     * Needs only the TU entry, so it returns dates even when no channel readings exist.
     */
    public LegalEntityMeterInfo savedTUDates(String TUGuid) {

        HashMap<String, TUData> tusData = getTUsData();
        TUData tuData = tusData.get(TUGuid);
        if (tuData == null) return null;


        return LegalEntityMeterInfo.builder()
                .startDate(tuData.mStartDate)
                .startValue("")
                .endDate(tuData.mEndDate)
                .endValue("")
                .minStartDate("")
                .minEndDate("")
                .maxEndDate("")
                .flagValues("")
                .build();

    }

    /**
     * Builds one item per saved channel. Channel ids are parsed from the map keys and readings
     * from the stored strings, so a non-numeric or null value makes Integer.valueOf or
     * Double.valueOf throw. Dates come from the meterInfo argument, not from the stored TU dates.
     */
    public List<IPUInputDataLegalInfo> savedTUMetersValues(String TUGuid, LegalEntityMeterInfo meterInfo) {

        List<IPUInputDataLegalInfo> ipuInputDataList = new ArrayList<>();

        HashMap<String, TUData> tusData = getTUsData();
        TUData tuData = tusData.get(TUGuid);
        if (tuData == null) return ipuInputDataList;
        if (tuData.mSavedMetersValues == null) return ipuInputDataList;

        // HashMap iteration order is unspecified, so the list order need not match the save order.
        for (Map.Entry<String, MeterData> data : tuData.mSavedMetersValues.entrySet()) {

            MeterData meterData = data.getValue();

            IPUInputDataLegalInfo ipuInputData = IPUInputDataLegalInfo.builder()
                    .ChannelID(Integer.valueOf(data.getKey()))
                    .DateValue(meterInfo.getEndDate())
                    .CurrentValue(Double.valueOf(meterData.mEndValue))
                    .StartDate(meterInfo.getStartDate())
                    .StartValue(Double.valueOf(meterData.mStartValue))
                    .build();

            ipuInputDataList.add(ipuInputData);
        }

        return ipuInputDataList;

    }

    /**
     * Removing an unknown guid changes nothing, but the map is still written back.
     */
    public void clearTUMetersValues(String TUGuid) {

        HashMap<String, TUData> tusData = getTUsData();
        tusData.remove(TUGuid);
        mPrefs.edit().putString(KEY_TU_DATA, mGson.toJson(tusData)).apply();

    }
    //</editor-fold>

    //<editor-fold desc="Feedback data">
    private HashMap<String, HashMap<String, FeedbackDraft>> getFeedbackDraftData() {
        // Same lazy pattern as getTUsData, giving an empty map when nothing is stored.
        if (mSavedFeedBackDrafts != null) {
            return mSavedFeedBackDrafts;
        }

        String feedbackData = mPrefs.getString(KEY_FEEDBACK_DATA, null);
        Type type = new TypeToken<HashMap<String, HashMap<String, FeedbackDraft>>>() {
        }.getType();
        mSavedFeedBackDrafts = mGson.fromJson(feedbackData, type);

        if (mSavedFeedBackDrafts == null) {
            mSavedFeedBackDrafts = new HashMap<>();
        }

        return mSavedFeedBackDrafts;
    }

    /**
     * Drafts are nested by login id (as a decimal string) and then by site code, so each login and
     * site pair holds one draft and a new save replaces it.
     */
    public void saveFeedbackDraft(FeedbackDraft feedbackDraft) {

        HashMap<String, HashMap<String, FeedbackDraft>> feedbackData = getFeedbackDraftData();

        String loginId = String.valueOf(getLoginId());

        HashMap<String, FeedbackDraft> feedbackDrafts = feedbackData.get(loginId);
        if (feedbackDrafts == null) {
            feedbackDrafts = new HashMap<>();
        }

        String siteCode = getSiteCode();
        // Without a site code nothing is saved, and an inner map created above for a new login is
        // discarded.
        if (siteCode == null || siteCode.length() <= 0) return;

        feedbackDrafts.put(siteCode, feedbackDraft);

        feedbackData.put(loginId, feedbackDrafts);
        mPrefs.edit().putString(KEY_FEEDBACK_DATA, mGson.toJson(feedbackData)).apply();

    }

    /**
     * Returns null if the current login has no drafts or there is no site code.
     */
    public FeedbackDraft savedFeedbackDraft() {

        HashMap<String, HashMap<String, FeedbackDraft>> feedbackData = getFeedbackDraftData();

        String loginId = String.valueOf(getLoginId());

        HashMap<String, FeedbackDraft> feedbackDrafts = feedbackData.get(loginId);
        if (feedbackDrafts == null) return null;

        String siteCode = getSiteCode();
        if (siteCode == null || siteCode.length() <= 0) return null;

        return feedbackDrafts.get(siteCode);

    }

    /**
     * Removes only the current site's draft; the login entry stays even if its inner map becomes
     * empty.
     */
    public void clearFeedbackDraft() {

        HashMap<String, HashMap<String, FeedbackDraft>> feedbackData = getFeedbackDraftData();

        String loginId = String.valueOf(getLoginId());

        HashMap<String, FeedbackDraft> feedbackDrafts = feedbackData.get(loginId);
        if (feedbackDrafts == null) return;

        String siteCode = getSiteCode();
        if (siteCode == null || siteCode.length() <= 0) return;

        feedbackDrafts.remove(siteCode);

        feedbackData.put(loginId, feedbackDrafts);
        mPrefs.edit().putString(KEY_FEEDBACK_DATA, mGson.toJson(feedbackData)).apply();

    }

    //</editor-fold>

    public boolean isButtonsActive() {
        return mIsButtonsActive;
    }

    /**
     * A one-way switch: no method here sets it back to true.
     */
    public void deactivateButtons() {
        mIsButtonsActive = false;
    }
}
