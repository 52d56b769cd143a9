package com.dradevo.sce.api;

/**
 * The interface Api urls.
 */
public interface ApiUrls {

    /*****************************
     * Base URL
     * ----------------------------*/

    String BASE_URL = "https://api.member-portal.example/";

    /*****************************
     * LOGIN
     * ----------------------------*/
    /**
     * Do login.
     */
    String LOGIN = "api/engineer/token";

    /**
     * Send FCMToken.
     */
    String SET_MEMBER_TOKEN = "api/engineer/setmembertoken";

    /**
     * Do logout.
     */
    String LOGOUT = "api/engineer/logoutmember";

    /**
     * Gets branches list.
     */
    String GET_BRANCHES = "api/About/Branches";

    /*****************************
     * Profile
     * ----------------------------*/
    /**
     * Gets profile.
     */
    String PROFILE = "api/engineer/profile";

    /**
     * A url for forget password.
     */
    String RESTORE_PASSWORD = "api/engineer/forgetpasswordemailactivation";

    /**
     * Do change password.
     */
    String UPDATE_PASSWORD = "api/engineer/changepassword";


    /**
     * Do change profile.
     */
    String UPDATE_PROFILE = "api/engineer/updatemobileandemail";


    /**
     * A url for updating profile photo method.
     */
    String UPDATE_PHOTO = "api/engineer/updatephoto";

    /**
     * A url for uploading attachment method.
     */
    String UPLOAD_ATTACHMENT = "api/Office/UploadAttachment";

    /**
     * Gets profile photo.
     */
    String PROFILE_PHOTO = "api/engineer/photo";

    /*****************************
     * Accreditation
     * ----------------------------*/

    /**
     * The Constant ACCREDITATION_SERVICE.
     */
    String ACCREDITATION_SERVICE = "api/accreditation/services";

    /**
     * Gets membership levels list.
     */
    String MEMBERSHIP_LEVELS = "api/accreditation/available-membership-levels";

    /**
     * Gets accreditation requests list.
     */
    String ACCREDITATION_REQUESTS = "api/accreditation/requests/{id}";

    /**
     * Gets bills list.
     */
    String ACCREDITATION_BILLS = "api/accreditation/bills";


    /**
     * Delete an item from previous request.
     */
    String DELETE_REQUEST = "api/accreditation/requests/delete";


    /**
     * Gets tickets list.
     */
    String TICKETS_LIST = "api/support/mytickets";


    /**
     * Convert request.
     */
    String CONVERT = "api/accreditation/requests/convert";

    /**
     * Convert classification.
     */
    String CONVERT_CLASSIFICATION = "api/accreditation/requests/convert-classification";


    /*****************************
     * Membership Upgrade
     * ----------------------------*/
    /**
     * Do a request for membership upgrade.
     */
    String REQUEST_MEMBERSHIP_UPGRADE = "api/accreditation/requests/engineer-classification";


    /*****************************
     * NCEES FE
     * ----------------------------*/
    /**
     * Do a request for ncees fe test.
     */
    String NCEES_FE = "api/accreditation/requests/ncees-fe";


    /*****************************
     * NCEES PE
     * ----------------------------*/
    /**
     * Do a request for ncees pe test.
     */
    String NCEES_PE = "api/accreditation/requests/ncees-pe";


    /*****************************
     * Printing
     * ----------------------------*/
    /**
     * Do a request for printing.
     */
    String PRINTING_REQUEST = "api/accreditation/requests/printing";


    /*****************************
     * RENEW MEMBERSHIP
     * ----------------------------*/

    /**
     * Do a request for Renew Membership .
     */
    String RENEW_MEMBERSHIP = "api/accreditation/requests/renew";


    /*****************************
     * Update Jawazat Request
     * ----------------------------*/

    /**
     * The Constant Update Jawazat Request API.
     */
    String UPDATE_JAWAZAT = "api/accreditation/requests/update-jawazat";


    /*****************************
     * Renew And Promotion
     * ----------------------------*/

    /**
     * Do a Renew And Promotion Request.
     */
    String RENEW_AND_PROMOTION = "api/accreditation/requests/renew-and-promotion";

    /*****************************
     * Engineer Search
     * ----------------------------*/

    /**
     * Search for a enginner .
     */
    String SEARCH_FOR_ENGINEER = "api/accreditation/search";

    /*****************************
     * News
     * ----------------------------*/

    /**
     * Get about news.
     */
    String NEWS = "api/About/News";

    /*****************************
     * Arbitration
     * ----------------------------*/

    /**
     * Gets Arbitration List.
     */
    String ARBITRATION = "api/Arbitration/Search";

    /*****************************
     * Membership Benefits
     * ----------------------------*/
    /**
     * Get membership items.
     */
    String MEMBERSHIP_BENEFITS = "api/About/Benefits";

    /*****************************
     * District List
     * ----------------------------*/
    /**
     * Get district list .
     */
    String DISTRICT_LIST = "api/lookups/districts";

    /*****************************
     * Citise List
     * ----------------------------*/
    /**
     * Get cities list.
     */
    String CITIES_LIST = "api/lookups/cities/{districtId}";


    /*****************************
     * Office
     * ----------------------------*/
    /**
     * Validate and search for an office.
     */
    String VALIDATE_AND_SEARCH_OFFICE = "api/Office/Search";


    /**
     * Check if a member can renew office.
     */
    String CAN_RENEW = "api/Office/CanRenewBranch";

    /**
     * Renew a member office.
     */
    String RENEW_OFFICE = "api/Office/RenewBranch";


    /**
     * Get office types.
     */
    String LOOKUP_OFFICE_TYPES = "api/lookups/officetype";

    /**
     * Check if a member can cancel office.
     */
    String CAN_CANCEL_OFFICE = "api/Office/CanCancelOffice";

    /**
     * If a member can cancel membership or stop an office.
     */
    String CAN_STOP_OFFICE = "api/Office/CanStopOffice";

    /**
     * Place an receipt.
     */
    String PLACE_RECEIPT = "api/Office/PlaceReceiptLicenseOptions";

    /**
     * Cancel an membership or an office.
     */
    String CANCEL_OFFICE = "api/Office/CancelOffice";

    /**
     * Stop an office or an branch.
     */
    String STOP_OFFICE = "api/Office/StopOffice";

    /**
     * Gets My Offices List.
     */
    String MY_OFFICES = "api/Office/MyOffices";

    /**
     * Gets My Companies List.
     */
    String MY_COMPANIES = "api/Office/MyCompanies";


    /*****************************
     * Offices Branches
     * ----------------------------*/
    /**
     * Get Offices branches List.
     */
    String OFFICES_BRANCHES = "api/Office/OfficeBranches";

    /*****************************
     * Offices Requests
     * ----------------------------*/
    /**
     * Get Offices Requests List.
     */
    String OFFICES_REQUESTS = "api/Office/MyOfficeRequest";


    /*****************************
     * Offices Bills
     * ----------------------------*/
    /**
     * Get Offices Bills List.
     */
    String OFFICES_BILLS = "api/Office/MyOfficeInvoice";

    /*****************************
     * Genders
     * ----------------------------*/
    /**
     * Get genders list.
     */
    String GENDERS = "api/lookups/genders";

    /*****************************
     * Vision and Missions
     * ----------------------------*/
    /**
     * Get Vision and Missions.
     */
    String VISION_AND_MISSION = "api/About/VisionAndMission";

    /*****************************
     * Social Media
     * ----------------------------*/
    /**
     * Get Social Media List.
     */
    String SOCIAL_MEDIA = "api/About/SocialMedia";

    /*****************************
     * Statistics
     * ----------------------------*/
    /**
     * Gets Statistics List.
     */
    String STATISTICS = "api/About/Statistics";


    /*****************************
     * Eservices
     * ----------------------------*/
    /**
     * Gets Eservices List.
     */
    String ESERVICES = "api/engineer/sections";

    /*****************************
     * Courses
     * ----------------------------*/
    /**
     * Gets My Courses Requests.
     */
    String MY_COURSES = "api/courses/myrequests";

    /**
     * Search for courses.
     */
    String SEARCH_FOR_COURSE = "api/courses";


    /**
     * Register for a course.
     */
    String REGISTER_FOR_COURSE = "api/courses/{id}/register";


    /*****************************
     * Notifications
     * ----------------------------*/
    /**
     * Get notification status.
     * And change notification status.
     */
    String NOTIFICATION_STATUS = "api/notifications/status";


    /*****************************
     * Cases Type
     * ----------------------------*/
    /**
     * Get case type.
     */
    String CASES_TYPE = "api/support/case_type";

    /**
     * My arbitration info.
     */
    String MY_ARBITRATION = "api/arbitration/myarbitrationinfo";

    /**
     * Submit a new ticket.
     */
    String SUBMIT_NEW_TICKET = "api/support/add_ticket";

    /*****************************
     * Previous Invoices
     * ----------------------------*/
    /**
     * Get previous invoices.
     */
    String PREVIOUS_INVOICES = "api/courses/mytrainingrequestInvoices";


    /*****************************
     * Rate A Course
     * ----------------------------*/
    /**
     * Rate A Course.
     */
    String RATE_A_COURSE = "api/courses/{id}/evaluate";

    /*****************************
     * notification history
     * ----------------------------*/
    /**
     * The Constant Notification History API .
     */
    String NOTIFICATION_HISTORY = "api/engineer/getpreviousnotification";


    /*****************************
     * council list
     * ----------------------------*/
    /**
     * The Constant CouncilsList API.
     */
    String COUNCIL_LIST = "api/Committee/CouncilsList";

    /*****************************
     * List Of Branches
     * ----------------------------*/
    /**
     * A url for list of branches method.
     */
    String LIST_OF_BRANCHES = "api/Committee/ChaptersList";

    /*****************************
     * Admin Departments
     * ----------------------------*/
    /**
     * A url for admin departments method.
     */
    String ADMIN_DEPARTMENTS = "api/About/Departments";

    /*****************************
     * Council members
     * ----------------------------*/

    /**
     * A url for list of council members method.
     */
    String COUNCIL_MEMBERS_LIST = "api/Committee/CommitteeInfo";
}
