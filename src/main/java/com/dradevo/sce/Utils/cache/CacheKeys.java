/*
 * Storage key names for the values CacheUtils keeps. Renaming a value here leaves previously
 * stored data unreachable under the new name.
 */
package com.dradevo.sce.Utils.cache;

public interface CacheKeys {
    String USER_MODEL = "user_model";
    String LANG = "lang";
    String USER_PROFILE = "user_profile";
    String USER_CREDENTIALS = "user_credentials";
    String PHONE_NUMBER = "phone_number";
    String EMAIL = "email";
    String IS_ACCEPT_TO_USE_FINGERPRINT = "isAcceptToUseFingerprint";
    String IS_FIRST_LUNCH = "is_first_lunch";
    String NEWS_LIST = "news_list";
    String NotificationState = "notification_state";
}
