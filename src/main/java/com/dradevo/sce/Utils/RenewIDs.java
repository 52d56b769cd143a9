/*
 * Fixed renewal identifiers: two consecutive integer IDs for one- and two-year durations, and five
 * GUID-format string IDs kept as literal text.
 */
package com.dradevo.sce.Utils;

public interface RenewIDs {
    int one_year_id = 961110000;
    int two_years_id = 961110001;
    String fa7s_5arasana_mawad = "e0f6f143-0389-e311-9404-00155d32ba2b";
    String fa7s_torba_5arasana = "e2f6f143-0389-e311-9404-00155d32ba2b";
    String fa7s_torba_asasat = "def6f143-0389-e311-9404-00155d32ba2b";
    String estesharat_handaseya = "dcf6f143-0389-e311-9404-00155d32ba2b";
    String estesharat_salama = "f2f6f143-0389-e311-9404-00155d32ba2b";
}
