/*
 * Persists app state in the Paper key-value store, each item under a CacheKeys name. The items are
 * the login token, language, profile, credentials, contact details, news list and several boolean
 * flags. One lazily created instance initialises Paper with the first context passed in, and later
 * calls reuse it whatever context they give. Getters return null when a key is absent, with three
 * exceptions: the first-launch and notification flags default to true and the news list defaults
 * to an empty list.
 */
package com.dradevo.sce.Utils.cache;

import android.content.Context;

import com.dradevo.sce.models.UserModel.LoginModel;
import com.dradevo.sce.models.UserModel.UserCredentials;
import com.dradevo.sce.models.UserProfile.UserProfileModel;
import com.dradevo.sce.models.newsModel.News;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class used for cache
 */
public class CacheUtils {

    private static CacheUtils instance;


    public static CacheUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CacheUtils(context);
            return instance;
        }
        return instance;
    }

    private CacheUtils(Context context) {
        Paper.init(context);
    }


    public void cacheNewsList(List<News> newsLists) {
        if (newsLists != null) {
            // Deleting before writing replaces the whole stored list. A null list leaves the
            // cached one untouched.
            Paper.book().delete(CacheKeys.NEWS_LIST);
            Paper.book().write(CacheKeys.NEWS_LIST, newsLists);
        }
    }

    public ArrayList<News> getCachedNewsList() {
        // Returns the stored list, or a new empty list when nothing is stored, so callers never
        // receive null.
        if (Paper.book().read(CacheKeys.NEWS_LIST) != null) {
            return Paper.book().read(CacheKeys.NEWS_LIST);
        } else
            return new ArrayList<>();
    }



    public void cacheToken(LoginModel loginModel) {
        if (loginModel != null) {
            Paper.book().delete(CacheKeys.USER_MODEL);
            Paper.book().write(CacheKeys.USER_MODEL, loginModel);
        }
    }

    public LoginModel getToken() {
        // Checks both presence and value, so a missing key and a stored null each give null.
        if (Paper.book().exist(CacheKeys.USER_MODEL) && Paper.book().read(CacheKeys.USER_MODEL) != null) {
            return Paper.book().read(CacheKeys.USER_MODEL);
        } else {
            return null;
        }
    }

    public void removeOldToken() {
        // Removes only the login token; credentials, profile and other keys stay stored.
        Paper.book().delete(CacheKeys.USER_MODEL);
    }

    public void cacheUserProfile(UserProfileModel userProfileModel) {
        if (userProfileModel != null) {
            // A null profile is ignored rather than clearing the stored one.
            Paper.book().write(CacheKeys.USER_PROFILE, userProfileModel);
        }
    }

    public void cacheLang(String lang) {
        if (lang != null) {
            Paper.book().write(CacheKeys.LANG, lang);
        }
    }

    public String getLang() {
        if (Paper.book().exist(CacheKeys.LANG)) {
            return Paper.book().read(CacheKeys.LANG);
        } else {
            return null;
        }
    }

    public void cacheUserCredentials(UserCredentials userCredentials) {
        if (userCredentials != null) {
            // FingerprintHandler later reads the username and password back from this entry to log
            // in.
            Paper.book().write(CacheKeys.USER_CREDENTIALS, userCredentials);
        }
    }

    public UserCredentials getUserCredentials() {
        if (Paper.book().exist(CacheKeys.USER_CREDENTIALS)) {
            return Paper.book().read(CacheKeys.USER_CREDENTIALS);
        } else {
            return null;
        }
    }

    /**
     * Boxed Boolean gives three states: true, false, or null when never set.
     */
    public Boolean isAcceptToUseFingerprint() {
        if (Paper.book().exist(CacheKeys.IS_ACCEPT_TO_USE_FINGERPRINT)) {
            return Paper.book().read(CacheKeys.IS_ACCEPT_TO_USE_FINGERPRINT);
        } else {
            return null;
        }
    }

    public void setIsAcceptToUseFingerprint(boolean isAccept){
        Paper.book().write(CacheKeys.IS_ACCEPT_TO_USE_FINGERPRINT,isAccept);
    }


    public void cacheEmail(String email) {
        // Written without the null check that the object setters above apply.
        Paper.book().write(CacheKeys.EMAIL, email);

    }

    public void cachePhoneNum(String phoneNum) {
        Paper.book().write(CacheKeys.PHONE_NUMBER, phoneNum);
    }

    public String getPhoneNumber() {
        if (Paper.book().exist(CacheKeys.PHONE_NUMBER)) {
            return Paper.book().read(CacheKeys.PHONE_NUMBER);
        }
        return null;
    }

    public String getEmail() {
        if (Paper.book().exist(CacheKeys.EMAIL)) {
            return Paper.book().read(CacheKeys.EMAIL);
        } else {
            return null;
        }
    }


    public void setIsFirstLunch(boolean isFirstLunch) {
        Paper.book().write(CacheKeys.IS_FIRST_LUNCH, isFirstLunch);
    }


    /**
     * Defaults to true when never set, so a fresh install counts as the first launch until
     * setIsFirstLunch(false) is called.
     */
    public boolean getIsFirstLunch() {
        if (Paper.book().exist(CacheKeys.IS_FIRST_LUNCH)) {
            return Paper.book().read(CacheKeys.IS_FIRST_LUNCH);
        }
        return true;
    }

    public void setNotificationState(boolean notificationState) {
        Paper.book().write(CacheKeys.NotificationState, notificationState);
    }

    /**
     * Also defaults to true, so notifications count as on until they are explicitly turned off.
     */
    public boolean getNotificationState() {
        if (Paper.book().exist(CacheKeys.NotificationState)) {
            return Paper.book().read(CacheKeys.NotificationState);
        }
        return true;
    }


}
