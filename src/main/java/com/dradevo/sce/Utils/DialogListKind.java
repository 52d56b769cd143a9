/*
 * Serializable set of the kinds of list a dialog can show, such as cities or genders.
 */
package com.dradevo.sce.Utils;

import java.io.Serializable;

public enum DialogListKind implements Serializable {

    CITIES_LIST,
    OFFICE_TYPES,
    DISTRICT_LIST,
    SEARCH_KIND,
    GENDER,
    DEGREES,
    LANG,
    SERVICES_TYPES,
    CASES_TYPE,
    PLACES,
    DURATION,
    NOTIFICATION
}
