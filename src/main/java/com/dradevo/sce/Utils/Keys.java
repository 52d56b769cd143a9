/*
 * Constants: the Flurry analytics key and intent extra names for screen code, URL and push data.
 */
package com.dradevo.sce.Utils;

public interface Keys {

    String FLURRY_KEY ="YOUR_FLURRY_API_KEY";

    interface SendViaIntentKeys {

        String CODE = "SCREEN_CODE";
        String NOTIFICATION_URL = "URL";
        String TITLE_PUSH = "TITLE";
        String REPORT_PUSH = "REPORT_PUSH";
    }


}
