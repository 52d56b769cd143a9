package com.dradevo.sce.api;

import com.dradevo.sce.models.Accreditation.AccreditationModel;
import com.dradevo.sce.models.AdminDepartments.AdminModel;
import com.dradevo.sce.models.Arbitration.ArbitrationModel;
import com.dradevo.sce.models.Arbitration.MyArbitrationModel;
import com.dradevo.sce.models.Bills.BillsModel;
import com.dradevo.sce.models.Branches.BranchesModel;
import com.dradevo.sce.models.CancelOffice.CanCancelModel;
import com.dradevo.sce.models.CancelOffice.CancelOfficeBody;
import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;
import com.dradevo.sce.models.CasesType.CasesTypeModel;
import com.dradevo.sce.models.CouncilList.CouncilListModel;
import com.dradevo.sce.models.EngineerSearch.EngineerSearchResult;
import com.dradevo.sce.models.FCM.FCMModel;
import com.dradevo.sce.models.ListOfBranches.ListOfBranchesModel;
import com.dradevo.sce.models.MembershipBenefit.MembershipBenefitModel;
import com.dradevo.sce.models.MyRequests.MyRequestsModel;
import com.dradevo.sce.models.Notification.NotificationModel;
import com.dradevo.sce.models.OfficeTypes.OfficeTypsModel;
import com.dradevo.sce.models.OfficesBills.OfficesBillsModel;
import com.dradevo.sce.models.OfficesRequests.OfficesRequestsModel;
import com.dradevo.sce.models.OfficesServices.OfficesServicesModel;
import com.dradevo.sce.models.Previous.PreviousModel;
import com.dradevo.sce.models.RenewAndPromotion.RenewAndPromotionBody;
import com.dradevo.sce.models.RenewMembershipRequest.RenewMembershipModel;
import com.dradevo.sce.models.Social.SocialModel;
import com.dradevo.sce.models.StatisticsModel.StatisticsModel;
import com.dradevo.sce.models.TicketsList.SubmitNewTicketModel;
import com.dradevo.sce.models.TicketsList.TicketsListModel;
import com.dradevo.sce.models.UpdateJawazatRequest.UpdateJawazatRequestModel;
import com.dradevo.sce.models.UserModel.LoginModel;
import com.dradevo.sce.models.UserProfile.UpdatePhotoBody;
import com.dradevo.sce.models.UserProfile.UserProfileModel;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseBody;
import com.dradevo.sce.models.ValidateLincense.ValidateLincenseModel;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.councilMembers.ListOfCouncilMembers;
import com.dradevo.sce.models.courses.GenderModel;
import com.dradevo.sce.models.courses.SearchCoursesBody;
import com.dradevo.sce.models.courses.SearchCoursesModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;
import com.dradevo.sce.models.eSrevicesModel.EServicesModel;
import com.dradevo.sce.models.membershipModel.MemberShipBody;
import com.dradevo.sce.models.membershipModel.MemberShipLevelsModel;
import com.dradevo.sce.models.newsModel.NewsModel;
import com.dradevo.sce.models.previousInvoices.PreviousInvoicesModel;
import com.dradevo.sce.models.printing.PrintingBody;
import com.dradevo.sce.models.rating.RatingBody;
import com.dradevo.sce.models.renewOffice.CanRenewModel;
import com.dradevo.sce.models.renewOffice.RenewOfficeBody;
import com.dradevo.sce.models.renewOffice.UploadAttachedBody;
import com.dradevo.sce.models.restorePassword.RestorePasswordModel;
import com.dradevo.sce.models.vision.VisionModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A list of web methods.
 *
 */
public interface APIsMethods {

    /**
     * Do login.
     *
     * @param userName the user name
     * @param password the password
     * @return the login model
     */
    @GET(ApiUrls.LOGIN)
    Call<LoginModel> doLoginAndGetToken(@Header("x-language") String lang,
                                        @Query("userName") String userName,
                                        @Query("password") String password);

    /**
     * Request a password restore.
     * @param restorePasswordModel
     * @return
     */
    @POST(ApiUrls.RESTORE_PASSWORD)
    Call<String> restorePassword(@Body RestorePasswordModel restorePasswordModel);

    /**
     * Update user password.
     * @param lang
     * @param authorization
     * @param currentPassword
     * @param newPassword
     * @return
     */
    @POST(ApiUrls.UPDATE_PASSWORD)
    Call<String> updatePassword(@Header("x-language") String lang,
                                @Header("Authorization") String authorization,
                                @Query("currentPassword") String currentPassword,
                                @Query("newPassword") String newPassword);

    /**
     * Update profile.
     * @param lang
     * @param authorization
     * @param mobile
     * @param email
     * @return
     */
    @POST(ApiUrls.UPDATE_PROFILE)
    Call<String> updateProfile(@Header("x-language") String lang,
                               @Header("Authorization") String authorization,
                               @Query("mobile") String mobile,
                               @Query("email") String email);

    /**
     * Update profile photo.
     * @param lang
     * @param authorization
     * @param updatePhotoBody
     * @return
     */
    @POST(ApiUrls.UPDATE_PHOTO)
    Call<String> updatePhoto(@Header("x-language") String lang,
                             @Header("Authorization") String authorization,
                             @Body UpdatePhotoBody updatePhotoBody);

    /**
     * Gets profile.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.PROFILE)
    Call<UserProfileModel> getUserProfile(@Header("x-language") String lang,
                                          @Header("Authorization") String authorization);

    /**
     * Gets membership levels list.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.MEMBERSHIP_LEVELS)
    Call<List<MemberShipLevelsModel>> getMembershipLevels(@Header("x-language") String lang,
                                                          @Header("Authorization") String authorization);

    /**
     * Gets accreditation list .
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.ACCREDITATION_SERVICE)
    Call<ArrayList<AccreditationModel>> getAccreditationList(@Header("x-language") String lang,
                                                             @Header("Authorization") String authorization);


    /**
     * Gets previous request .
     * @param lang
     * @param authorization
     * @param id
     * @return
     */
    @GET(ApiUrls.ACCREDITATION_REQUESTS)
    Call<ArrayList<PreviousModel>> getPreviousRequests(@Header("x-language") String lang,
                                                       @Header("Authorization") String authorization,
                                                       @Path("id") String id);

    /**
     * Delete previous request item.
     * @param lang
     * @param authorization
     * @param requestId
     * @param requestNumber
     * @return
     */
    @POST(ApiUrls.DELETE_REQUEST)
    Call<String> deletePreviousRequest(@Header("x-language") String lang,
                                       @Header("Authorization") String authorization,
                                       @Query("requestId") String requestId,
                                       @Query("requestNumber") String requestNumber);

    /**
     * Convert classification.
     * @param lang
     * @param authorization
     * @return
     */
    @POST(ApiUrls.CONVERT_CLASSIFICATION)
    Call<String> convertClassification(@Header("x-language") String lang,
                                       @Header("Authorization") String authorization);


    /**
     * Gets bills list .
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.ACCREDITATION_BILLS)
    Call<ArrayList<BillsModel>> getBillsList(@Header("x-language") String lang,
                                             @Header("Authorization") String authorization);

    /**
     * Do a request for membership upgrade.
     * @param lang
     * @param authorization
     * @param memberShipBody
     * @return
     */
    @POST(ApiUrls.REQUEST_MEMBERSHIP_UPGRADE)
    Call<String> requestMembershipUpgrade(@Header("x-language") String lang,
                                          @Header("Authorization") String authorization,
                                          @Body MemberShipBody memberShipBody);


    /**
     * Do a request for ncees FE test .
     * @param lang
     * @param authorization
     * @return
     */
    @POST(ApiUrls.NCEES_FE)
    Call<String> requestNceesFeTest(@Header("x-language") String lang,
                                    @Header("Authorization") String authorization);


    /**
     * Do a request for ncees PE test .
     * @param lang
     * @param authorization
     * @return
     */
    @POST(ApiUrls.NCEES_PE)
    Call<String> requestNceesPeTest(@Header("x-language") String lang,
                                    @Header("Authorization") String authorization);

    /**
     * Do a request for printing .
     * @param lang
     * @param authorization
     * @param printingBody
     * @return
     */
    @POST(ApiUrls.PRINTING_REQUEST)
    Call<String> requestPrinting(@Header("x-language") String lang,
                                 @Header("Authorization") String authorization,
                                 @Body PrintingBody printingBody);


    /**
     * Do a request for Renew Membership .
     * @param lang
     * @param authorization
     * @param renewMembershipModel
     * @return
     */
    @POST(ApiUrls.RENEW_MEMBERSHIP)
    Call<String> renewMembershipRequest(@Header("x-language") String lang,
                                        @Header("Authorization") String authorization,
                                        @Body RenewMembershipModel renewMembershipModel);


    /**
     * Do a update Jawazat request .
     * @param lang
     * @param authorization
     * @param updateJawazatRequestModel
     * @return
     */
    @POST(ApiUrls.UPDATE_JAWAZAT)
    Call<String> updateJawazatRequest(@Header("x-language") String lang,
                                      @Header("Authorization") String authorization,
                                      @Body UpdateJawazatRequestModel updateJawazatRequestModel);

    /**
     * Do a Renew And Promotion Request.
     * @param lang
     * @param authorization
     * @param renewAndPromotionBody
     * @return
     */
    @POST(ApiUrls.RENEW_AND_PROMOTION)
    Call<String> requestRenewAndPromotion(@Header("x-language") String lang,
                                          @Header("Authorization") String authorization,
                                          @Body RenewAndPromotionBody renewAndPromotionBody);


    /**
     * Search for a enginner .
     * @param lang
     * @param searchID
     * @return
     */
    @GET(ApiUrls.SEARCH_FOR_ENGINEER)
    Call<EngineerSearchResult> searchForEngineer(@Header("x-language") String lang,
                                                 @Query("identityNo") String searchID);


    /**
     * Gets About News.
     * @param lang
     * @param pageSize
     * @param pagingInfo
     * @return
     */
    @GET(ApiUrls.NEWS)
    Call<NewsModel> getAboutNews(@Header("x-language") String lang,
                                 @Query("pageSize") int pageSize,
                                 @Query("pagingInfo") String pagingInfo);

    /**
     * Gets Arbitration List.
     * @param lang
     * @param page
     * @param pageSize
     * @return
     */
    @GET(ApiUrls.ARBITRATION)
    Call<ArbitrationModel> getListOfArbitration(@Header("x-language") String lang,
                                                @Query("page") int page,
                                                @Query("pageSize") int pageSize);

    /**
     * Get membership items.
     * @param lang
     * @return
     */
    @GET(ApiUrls.MEMBERSHIP_BENEFITS)
    Call<ArrayList<MembershipBenefitModel>> getMembershipBenefits(@Header("x-language") String lang);

    /**
     * Validate and search for an office.
     * @param lang
     * @param page
     * @param pageSize
     * @param validateLincenseBody
     * @return
     */
    @POST(ApiUrls.VALIDATE_AND_SEARCH_OFFICE)
    Call<ValidateLincenseModel> validateOfficeLincense(@Header("x-language") String lang,
                                                       @Body ValidateLincenseBody validateLincenseBody,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);


    /**
     * Check if a member can renew.
     * @param lang
     * @param authorization
     * @param officeId
     * @return
     */
    @GET(ApiUrls.CAN_RENEW)
    Call<CanRenewModel> canRenew(@Header("x-language") String lang,
                                 @Header("Authorization") String authorization,
                                 @Query("officeId") String officeId);

    /**
     * Get office types.
     * @param lang
     * @return
     */
    @GET(ApiUrls.LOOKUP_OFFICE_TYPES)
    Call<List<OfficeTypsModel>> getOfficeTypes(@Header("x-language") String lang);

    /**
     * Renew a member office.
     * @param lang
     * @param authorization
     * @param renewOfficeBody
     * @return
     */
    @POST(ApiUrls.RENEW_OFFICE)
    Call<String> renewOffice(@Header("x-language") String lang,
                             @Header("Authorization") String authorization,
                             @Body RenewOfficeBody renewOfficeBody);

    /**
     * Check if a member can cancel office.
     * @param lang
     * @param authorization
     * @param officeId
     * @return
     */
    @GET(ApiUrls.CAN_CANCEL_OFFICE)
    Call<CanCancelModel> canCancelOffice(@Header("x-language") String lang,
                                         @Header("Authorization") String authorization,
                                         @Query("officeId") String officeId);


    /**
     * If a member can cancel membership or stop an office.
     * @param lang
     * @param officeId
     * @return
     */
    @GET(ApiUrls.CAN_STOP_OFFICE)
    Call<CanCancelModel> canStopOffice(@Header("x-language") String lang,
                                       @Header("Authorization") String authorization,
                                       @Query("officeId") String officeId);


    /**
     * Place an receipt.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.PLACE_RECEIPT)
    Call<List<PlaceReceiptLicenseModel>> placeReceipt(@Header("x-language") String lang,
                                                      @Header("Authorization") String authorization);

    /**
     * Cancel an membership or an office.
     * @param lang
     * @param authorization
     * @param cancelOfficeBody
     * @return
     */
    @POST(ApiUrls.CANCEL_OFFICE)
    Call<String> cancelOffice(@Header("x-language") String lang,
                              @Header("Authorization") String authorization,
                              @Body CancelOfficeBody cancelOfficeBody);

    /**
     * Stop an office.
     * @param lang
     * @param authorization
     * @param cancelOfficeBody
     * @return
     */
    @POST(ApiUrls.STOP_OFFICE)
    Call<String> stopOffice(@Header("x-language") String lang,
                            @Header("Authorization") String authorization,
                            @Body CancelOfficeBody cancelOfficeBody);

    /**
     * Get visions and mission.
     * @param lang
     * @return
     */
    @GET(ApiUrls.VISION_AND_MISSION)
    Call<VisionModel> getVisionAndMission(@Header("x-language") String lang);


    /**
     * Get statistics list.
     * @param lang
     * @return
     */
    @GET(ApiUrls.STATISTICS)
    Call<ArrayList<StatisticsModel>> getStatisticsModel(@Header("x-language") String lang);

    /**
     * Get social accounts list.
     * @param lang
     * @return
     */
    @GET(ApiUrls.SOCIAL_MEDIA)
    Call<List<SocialModel>> getSocialAccounts(@Header("x-language") String lang);


    /**
     * Get branches list.
     * @param lang
     * @return
     */
    @GET(ApiUrls.GET_BRANCHES)
    Call<List<BranchesModel>> getBranchesList(@Header("x-language") String lang);

    /**
     * Get E-Services.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.ESERVICES)
    Call<List<EServicesModel>> getEServices(@Header("x-language") String lang,
                                            @Header("Authorization") String authorization);

    /**
     * Get My Requests Courses List.
     * @param lang
     * @param page
     * @param pageSize
     * @return
     */
    @GET(ApiUrls.MY_COURSES)
    Call<MyRequestsModel> getMyRequestsCourses(@Header("x-language") String lang,
                                               @Header("Authorization") String authorization,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize);

    /**
     * Get My offices Services.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.MY_OFFICES)
    Call<List<OfficesServicesModel>> getOfficesServices(@Header("x-language") String lang,
                                                        @Header("Authorization") String authorization);

    /**
     * Get companies services.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.MY_COMPANIES)
    Call<List<OfficesServicesModel>> getCompaniesServices(@Header("x-language") String lang,
                                                          @Header("Authorization") String authorization);

    /**
     * Get office branches.
     * @param lang
     * @param authorization
     * @param mainOfficeId
     * @return
     */
    @GET(ApiUrls.OFFICES_BRANCHES)
    Call<List<OfficesServicesModel>> getOfficesBranches(@Header("x-language") String lang,
                                                        @Header("Authorization") String authorization,
                                                        @Query("mainOfficeId") String mainOfficeId);

    /**
     * Get offices requests.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.OFFICES_REQUESTS)
    Call<List<OfficesRequestsModel>> getOfficesRequests(@Header("x-language") String lang,
                                                        @Header("Authorization") String authorization);

    /**
     * Get offices bills.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.OFFICES_BILLS)
    Call<List<OfficesBillsModel>> getOfficesBills(@Header("x-language") String lang,
                                                  @Header("Authorization") String authorization);

    /**
     * Get district list.
     * @param lang
     * @return
     */
    @GET(ApiUrls.DISTRICT_LIST)
    Call<List<DistrictListModel>> getDistrictList(@Header("x-language") String lang);

    /**
     * Get cities list.
     * @param lang
     * @param districtId
     * @return
     */
    @GET(ApiUrls.CITIES_LIST)
    Call<List<CiteisListModel>> getCitiesList(@Header("x-language") String lang,
                                              @Path("districtId") String districtId);

    /**
     * Search for courses.
     * @param lang
     * @param searchCoursesBody
     * @param page
     * @param pageSize
     * @return
     */
    @POST(ApiUrls.SEARCH_FOR_COURSE)
    Call<SearchCoursesModel> searchForCourses(@Header("x-language") String lang,
                                              @Body SearchCoursesBody searchCoursesBody,
                                              @Query("page") int page,
                                              @Query("pageSize") int pageSize);

    /**
     * Get genders list.
     * @param lang
     * @return
     */
    @GET(ApiUrls.GENDERS)
    Call<List<GenderModel>> getGenders(@Header("x-language") String lang);

    /**
     * Register for a course.
     * @param lang
     * @param authorization
     * @param requestId
     * @return
     */
    @POST(ApiUrls.REGISTER_FOR_COURSE)
    Call<String> registerForCourse(@Header("x-language") String lang,
                                   @Header("Authorization") String authorization,
                                   @Path("id") String requestId);

    /**
     * Get my notification status.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.NOTIFICATION_STATUS)
    Call<Boolean> getNotificationStatus(@Header("x-language") String lang,
                                        @Header("Authorization") String authorization);

    /**
     * Change notification status.
     * @param lang
     * @param authorization
     * @param status
     * @return
     */
    @POST(ApiUrls.NOTIFICATION_STATUS)
    Call<Boolean> changeNotificationStatus(@Header("x-language") String lang,
                                           @Header("Authorization") String authorization,
                                           @Query("value") boolean status);

    /**
     * Get my arbitration info.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.MY_ARBITRATION)
    Call<MyArbitrationModel> getArbitrationInfo(@Header("x-language") String lang,
                                                @Header("Authorization") String authorization);

    /**
     * Submit a new ticket.
     * @param lang
     * @param authorization
     * @param submitNewTicketModel
     * @return
     */
    @POST(ApiUrls.SUBMIT_NEW_TICKET)
    Call<String> submitNewTicket(@Header("x-language") String lang,
                                 @Header("Authorization") String authorization,
                                 @Body SubmitNewTicketModel submitNewTicketModel);

    /**
     * Get case type list.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.CASES_TYPE)
    Call<List<CasesTypeModel>> getCaseType(@Header("x-language") String lang,
                                           @Header("Authorization") String authorization);

    /**
     * Get previous invoices.
     * @param lang
     * @param authorization
     * @param page
     * @param pageSize
     * @return
     */
    @GET(ApiUrls.PREVIOUS_INVOICES)
    Call<PreviousInvoicesModel> getPreviousInvoices(@Header("x-language") String lang,
                                                    @Header("Authorization") String authorization,
                                                    @Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    /**
     * Rate course request.
     * @param lang
     * @param authorization
     * @param requestId
     * @param ratingBody
     * @return
     */
    @POST(ApiUrls.RATE_A_COURSE)
    Call<String> rateCourseRequest(@Header("x-language") String lang,
                                   @Header("Authorization") String authorization,
                                   @Path("id") String requestId,
                                   @Body RatingBody ratingBody);

    /**
     * Get notification history.
     * @param lang
     * @param authorization
     * @param page
     * @param pageSize
     * @return
     */
    @GET(ApiUrls.NOTIFICATION_HISTORY)
    Call<NotificationModel> getNotifications(@Header("x-language") String lang,
                                             @Header("Authorization") String authorization,
                                             @Query("page") int page,
                                             @Query("pageSize") int pageSize);

    /**
     * Get council list.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.COUNCIL_LIST)
    Call<List<CouncilListModel>> getCouncilList(@Header("x-language") String lang,
                                                @Header("Authorization") String authorization);

    /**
     * Get list of chapters.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.LIST_OF_BRANCHES)
    Call<List<ListOfBranchesModel>> getListOfBranches(@Header("x-language") String lang,
                                                      @Header("Authorization") String authorization);


    /**
     * Get admins departments.
     * @param lang
     * @return
     */
    @GET(ApiUrls.ADMIN_DEPARTMENTS)
    Call<ArrayList<AdminModel>> getAdminsDepartments(@Header("x-language") String lang);

    /**
     * Send FCM token.
     * @param lang
     * @param authorization
     * @param fcmModel
     * @return
     */
    @POST(ApiUrls.SET_MEMBER_TOKEN)
    Call<Void> sendFCMToken(@Header("x-language") String lang,
                            @Header("Authorization") String authorization,
                            @Body FCMModel fcmModel);

    /**
     * Do logout.
     * @param lang
     * @param authorization
     * @param fcmToken
     * @return
     */
    @GET(ApiUrls.LOGOUT)
    Call<Void> logoutMember(@Header("x-language") String lang,
                            @Header("Authorization") String authorization,
                            @Query("fcmtoken") String fcmToken);



    /**
     * Get tickets list.
     * @param lang
     * @param authorization
     * @return
     */
    @GET(ApiUrls.TICKETS_LIST)
    Call<List<TicketsListModel>> getListOftickets(@Header("x-language") String lang,
                                                  @Header("Authorization") String authorization);


    /**
     * Get list of council members.
     * @param lang
     * @param authorization
     * @param committeeID
     * @return
     */
    @GET(ApiUrls.COUNCIL_MEMBERS_LIST)
    Call<ListOfCouncilMembers> getListOfCouniclMembers(@Header("x-language") String lang,
                                                       @Header("Authorization") String authorization,
                                                       @Query("CommitteeId") String committeeID);

    /**
     * Upload attachment.
     * @param lang
     * @param authorization
     * @param uploadAttachedBody
     * @return
     */
    @POST(ApiUrls.UPLOAD_ATTACHMENT)
    Call<String> uploadAttachment(@Header("x-language") String lang,
                                  @Header("Authorization") String authorization,
                                  @Body UploadAttachedBody uploadAttachedBody);

}
