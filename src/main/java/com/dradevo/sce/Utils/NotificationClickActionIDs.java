/*
 * Numeric action IDs carried by notification clicks, each naming a target list or page. Values run
 * consecutively upward from NoAction, so a new action takes the next unused number and no two may
 * share one.
 */
package com.dradevo.sce.Utils;

public interface NotificationClickActionIDs {
    int NoAction = 100010000;
    int TrainingRequestsList = 100010001;
    int TrainingInvoicesList = 100010002;
    int TrainingCoursesList = 100010003;
    int NceesPERequestsList = 100010004;
    int RenewRequest = 100010005;
    int Bills = 100010006;
    int ProfilePage = 100010007;
    int RenewRequestsList = 100010008;
    int MembershipClassificationRequestsList = 100010009;
    int NceesFERequestsList = 100010010;
    int UpdateJawazatRequestList = 100010011;
    int ConvertRequestList = 100010012;
    int ConvertClassificationRequestList = 100010013;
    int PrintingRequestList = 100010014;
    int RenewMembershipClassificationRequestList = 100010015;
    int SupportTickets = 100010016;
}
