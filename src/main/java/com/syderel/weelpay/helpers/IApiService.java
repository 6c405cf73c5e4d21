/*
 * Declares the app's REST endpoints as a Retrofit interface. Retrofit builds the implementation,
 * and each method returns an unexecuted Call. Callers run that Call with execute or enqueue, and
 * the server reply is parsed into Responce wrapping the named payload type. Arguments marked Body
 * are serialized by the converter configured on the Retrofit instance, and Path arguments fill the
 * braces in the URL. Every path starts with a slash, so Retrofit resolves it against the host root
 * of the base URL and drops any path part the base URL carries.
 */
package com.syderel.weelpay.helpers;

import com.syderel.weelpay.models.AnnouncementResponce;
import com.syderel.weelpay.models.AnnouncementSetReadRequest;
import com.syderel.weelpay.models.BalanceData;
import com.syderel.weelpay.models.BankAddRequest;
import com.syderel.weelpay.models.BankAddRespoce;
import com.syderel.weelpay.models.BankCheckData;
import com.syderel.weelpay.models.BankItems;
import com.syderel.weelpay.models.BankSetRequest;
import com.syderel.weelpay.models.BuyApplyRequest;
import com.syderel.weelpay.models.BuyApplyResponce;
import com.syderel.weelpay.models.BuyRequest;
import com.syderel.weelpay.models.BuyTransferRequest;
import com.syderel.weelpay.models.BuyTransferRespoce;
import com.syderel.weelpay.models.CheckUserRequest;
import com.syderel.weelpay.models.CheckUserResponce;
import com.syderel.weelpay.models.CodeData;
import com.syderel.weelpay.models.CreateBalaneRequest;
import com.syderel.weelpay.models.CreateHolderRequest;
import com.syderel.weelpay.models.CreateSellRequest;
import com.syderel.weelpay.models.FeaturedData;
import com.syderel.weelpay.models.FilterItem;
import com.syderel.weelpay.models.FirebaseRequest;
import com.syderel.weelpay.models.GenerateResponce;
import com.syderel.weelpay.models.GetHolderResponce;
import com.syderel.weelpay.models.GetListrequest;
import com.syderel.weelpay.models.GetUserInfoRequest;
import com.syderel.weelpay.models.GetUserInfoResponce;
import com.syderel.weelpay.models.InviteRequest;
import com.syderel.weelpay.models.Inviteresponce;
import com.syderel.weelpay.models.LanguageItemData;
import com.syderel.weelpay.models.LanguageRequest;
import com.syderel.weelpay.models.LatestTransactionsItem;
import com.syderel.weelpay.models.LogOutResponce;
import com.syderel.weelpay.models.LoginRequest;
import com.syderel.weelpay.models.LoginResponce;
import com.syderel.weelpay.models.NewNotificationResponce;
import com.syderel.weelpay.models.NotificationResponce;
import com.syderel.weelpay.models.NotificationSetReadRequest;
import com.syderel.weelpay.models.OfferData;
import com.syderel.weelpay.models.OfferItem;
import com.syderel.weelpay.models.PinUpdateRequest;
import com.syderel.weelpay.models.PingResponce;
import com.syderel.weelpay.models.QrRequest;
import com.syderel.weelpay.models.QrResponce;
import com.syderel.weelpay.models.RecentActivityResponce;
import com.syderel.weelpay.models.RefreshTokenRequest;
import com.syderel.weelpay.models.RegisterRequest;
import com.syderel.weelpay.models.RegisterResponce;
import com.syderel.weelpay.models.Responce;
import com.syderel.weelpay.models.SearchOffersrequest;
import com.syderel.weelpay.models.SearchSubOffersrequest;
import com.syderel.weelpay.models.SellApplyRespoce;
import com.syderel.weelpay.models.SendOTPRequest;
import com.syderel.weelpay.models.SendOTPResponce;
import com.syderel.weelpay.models.Set2FARequest;
import com.syderel.weelpay.models.SetBalanceRequest;
import com.syderel.weelpay.models.StatusData;
import com.syderel.weelpay.models.StoreStatusData;
import com.syderel.weelpay.models.StoreTypeItem;
import com.syderel.weelpay.models.StoresData;
import com.syderel.weelpay.models.StoresRelatedData;
import com.syderel.weelpay.models.SubOfferData;
import com.syderel.weelpay.models.SubmitBankAccountRequestBody;
import com.syderel.weelpay.models.SubmitBankAccountRespoce;
import com.syderel.weelpay.models.SuccessAddresponce;
import com.syderel.weelpay.models.ToWalletRequest;
import com.syderel.weelpay.models.UploadImageRespoce;
import com.syderel.weelpay.models.Userdata;
import com.syderel.weelpay.models.VerifyOTPRequest;
import com.syderel.weelpay.models.VerifyOTPResponce;
import com.syderel.weelpay.models.VerifyPINRequest;
import com.syderel.weelpay.models.VerifyPINResponce;
import com.syderel.weelpay.models.VerifyPassRequest;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Each returned Call can run only once; calling execute or enqueue on it a second time throws, so
 * clone it to repeat a request.
 */
public interface IApiService {

    @POST("/api/Account/Login")
    Call<Responce<LoginResponce>> login(@Body LoginRequest request);

    /**
     * Takes no arguments, so Retrofit sends this POST with an empty request body.
     */
    @POST("/api/Account/Ping")
    Call<Responce<PingResponce>> ping();

    @POST("/api/Sms/invite")
    Call<Responce<Inviteresponce>> inviteUser(@Body InviteRequest request);


    /**
     * GetListrequest is the shared body for the paged searches here: activity, announcements,
     * stores, store products and both notification searches.
     */
    @POST("/api/LatestTransactions/search")
    Call<Responce<RecentActivityResponce>> getActivity(@Body GetListrequest request);

    /**
     * Multipart sends the body as multipart/form-data. Because Part has no name here, the
     * MultipartBody.Part argument must carry its own form name, filename and content type.
     */
    @Multipart
    @POST("/api/User/Image")
    Call<Responce<UploadImageRespoce>> uploadImage(@Part MultipartBody.Part image);

    /**
     * The reply is parsed into the same QrResponce type that perseQr returns.
     */
    @POST("/api/Wallet/WLT2WLT")
    Call<Responce<QrResponce>> toWallet(@Body ToWalletRequest request);

    @POST("/api/User/WLT2WLT/GetReceiverInfo")
    Call<Responce<GetUserInfoResponce>> getUserInfo(@Body GetUserInfoRequest request);

    /**
     * Shares the List of BalanceData payload type with getCurrencies, so the same model holds both
     * wallet balances and the currencies offered.
     */
    @GET("/api/Wallet/Get")
    Call<Responce<List<BalanceData>>> getBalances();

    @GET("/api/User/BankAccount/Get")
    Call<Responce<List<BankItems>>> getBankAccounts();

    @GET("/api/User/BankAccount/Check")
    Call<Responce<BankCheckData>> getBankAccountCheck();

    /**
     * Retrofit turns the int into text and URL-encodes it before putting it in the id segment, so
     * id 42 requests the Get/42 path.
     */
    @GET("/api/user/BankAccount/Get/{id}")
    Call<Responce<BankItems>> getBankAccountDetails(@retrofit2.http.Path("id") int id);

    /**
     * A DELETE with only the path id; nothing is sent in the body.
     */
    @DELETE("/api/user/BankAccount/Delete/{id}")
    Call<Responce<SuccessAddresponce>> deleteBankAccount(@retrofit2.http.Path("id") int id);

    @POST("/api/user/BankAccount/Create")
    Call<Responce<GetHolderResponce>> createHolder(@Body CreateHolderRequest request);

    /**
     * createBankAccount and updateBankAccount send the same BankAddRequest body and parse the same
     * BankAddRespoce. Only the path tells the server whether to add an account or change one.
     */
    @POST("/api/User/BankAccount/Create")
    Call<Responce<BankAddRespoce>> createBankAccount(@Body BankAddRequest request);

    @POST("/api/user/BankAccount/Update")
    Call<Responce<BankAddRespoce>> updateBankAccount(@Body BankAddRequest request);

    @GET("/api/user/BankAccount/GetHolderName")
    Call<Responce<GetHolderResponce>> getHolderName();

    @GET("/api/Wallet/Currency/Get")
    Call<Responce<List<BalanceData>>> getCurrencies();

    @POST("/api/Wallet/Create")
    Call<Responce<SuccessAddresponce>> createBalance(@Body CreateBalaneRequest request);

    /**
     * Setting the default wallet and setting the default bank account use separate request types
     * and separate reply types.
     */
    @POST("/api/Wallet/SetDefault")
    Call<Responce<SuccessAddresponce>> setBalancedefault(@Body SetBalanceRequest request);

    @POST("/api/User/BankAccount/SetDefault")
    Call<Responce<BankAddRespoce>> setBankDefault(@Body BankSetRequest request);

    @GET("/api/User/Get")
    Call<Responce<Userdata>> getUser();

    @GET("/api/Offer/PendingStatus")
    Call<Responce<LatestTransactionsItem>> getPendingStatus();

    @GET("/api/Offer/Transaction/Statuses")
    Call<Responce<StatusData>> getStatuses();

    /**
     * buyApply and sellApply take the same BuyApplyRequest body. The buy reply is parsed as
     * LatestTransactionsItem and the sell reply as SellApplyRespoce.
     */
    @POST("/api/Offer/Buy/Apply")
    Call<Responce<LatestTransactionsItem>> buyApply(@Body BuyApplyRequest request);

    @POST("/api/Offer/Sell/Apply")
    Call<Responce<SellApplyRespoce>> sellApply(@Body BuyApplyRequest request);

    /**
     * BuyTransferRequest is the body for most later offer steps: transfer, confirm, cancel, try
     * again and show bank details. It identifies the offer or transaction each of these acts on.
     */
    @POST("/api/Offer/Sell/Transfer")
    Call<Responce<BuyTransferRespoce>> sellTransfer(@Body BuyTransferRequest request);

    @POST("/api/Offer/Transaction/confirm")
    Call<Responce<SuccessAddresponce>> confirm(@Body BuyTransferRequest request);

    /**
     * getAdmin, getDirect and getOffer all fetch a LatestTransactionsItem by a long id. The path
     * segment chosen decides which kind of transaction record the id refers to.
     */
    @GET("/api/LatestTransactions/admin/{id}")
    Call<Responce<LatestTransactionsItem>> getAdmin(@retrofit2.http.Path("id") long id);

    @POST("/api/Offer/Sell/Search")
    Call<Responce<LatestTransactionsItem>> sellSearch(@Body BuyRequest request);

    @POST("/api/Offer/Sell/Cancel")
    Call<Responce<BuyTransferRespoce>> sellCancel(@Body BuyTransferRequest request);

    /**
     * buyOk and sellOk carry no body, so whatever they acknowledge is identified only by the
     * session the request is sent with.
     */
    @POST("/api/Offer/Buy/OK")
    Call<Responce<BuyTransferRespoce>> buyOk();

    @POST("/api/Offer/Sell/OK")
    Call<Responce<BuyTransferRespoce>> sellOk();

    @POST("/api/Offer/Buy/Search")
    Call<Responce<LatestTransactionsItem>> buySearch(@Body BuyRequest request);

    @POST("/api/Offer/Buy/Cancel")
    Call<Responce<BuyTransferRespoce>> buyCancel(@Body BuyTransferRequest request);

    @POST("/api/Offer/Buy/Create")
    Call<Responce<BuyTransferRespoce>> buyCreate(@Body BuyRequest request);

    @POST("/api/Offer/Sell/Create")
    Call<Responce<BuyTransferRespoce>> createSell(@Body CreateSellRequest request);

    /**
     * These are POSTs with only a path id and no body parameter, so Retrofit sends an empty body.
     */
    @POST("/api/Offer/Buy/Transaction/{id}")
    Call<Responce<BuyApplyResponce>> getBuyTransactions(@retrofit2.http.Path("id") int id);

    @POST("/api/Offer/Sell/Transaction/{id}")
    Call<Responce<SellApplyRespoce>> getSellTransactions(@retrofit2.http.Path("id") int id);

    /**
     * Announcements are fetched in pages with GetListrequest and are marked read one request at a
     * time through setAsReadAnnouncement.
     */
    @POST("/api/Announcement/search")
    Call<Responce<AnnouncementResponce>> getAnnouncements(@Body GetListrequest request);

    @POST("/api/Announcement/SetAsRead")
    Call<Responce<SuccessAddresponce>> setAsReadAnnouncement(@Body AnnouncementSetReadRequest request);

    @GET("/api/Announcement/search")
    Call<Responce<List<LanguageItemData>>> getLanguages();

    @GET("/api/Config/Country/Get")
    Call<Responce<List<CodeData>>> getCountryCode();


    @POST("/api/Offer/Transaction/cancel")
    Call<Responce<BuyTransferRespoce>> transactionCancel(@Body BuyTransferRequest request);

    @POST("/api/Offer/Sell/trayagain")
    Call<Responce<BuyApplyResponce>> tryAgain(@Body BuyTransferRequest request);

    @POST("/api/Account/SendOTP")
    Call<Responce<SendOTPResponce>> sendOTP(@Body SendOTPRequest request);

    @POST("/api/Account/VerifyOTP")
    Call<Responce<VerifyOTPResponce>> verifyOTP(@Body VerifyOTPRequest request);

    @POST("/api/Account/Password/Update")
    Call<Responce<VerifyPINResponce>> updatePassword(@Body VerifyPassRequest request);

    @POST("/api/Account/PIN/Verify")
    Call<Responce<VerifyPINResponce>> verifyPIN(@Body VerifyPINRequest request);

    @POST("/api/Account/Password/Verify")
    Call<Responce<VerifyPINResponce>> verifyPassword(@Body VerifyPassRequest request);

    @POST("/api/Account/PIN/Update")
    Call<Responce<VerifyPINResponce>> pinUpdate(@Body PinUpdateRequest request);

    /**
     * The placeholder sits inside one segment after the literal text iso=. An iso of en therefore
     * requests Text/iso=en. The reply map keyed by text id has the same shape as the per-language
     * maps LanguageCashe keeps.
     */
    @GET("/api/Config/Language/Text/iso={iso}")
    Call<Responce<HashMap<String,String>>> getLanguageStrings(@retrofit2.http.Path("iso") String iso);

    @GET("/api/FeatureNotification/getall")
    Call<Responce<FeaturedData>> getFeaturedData();

    /**
     * A refresh returns the same LoginResponce payload as login.
     */
    @POST("/api/Token/Refresh")
    Call<Responce<LoginResponce>> refreshToken(@Body RefreshTokenRequest request);

    /**
     * Enable sends a Set2FARequest, while disable and generateCode take no body. An Object payload
     * leaves the reply content untyped for the caller to inspect.
     */
    @POST("/api/Token/2FA/Google/Enable")
    Call<Responce<Object>> set2FAEnabled(@Body Set2FARequest request);

    @POST("/api/Token/2FA/Google/Disable")
    Call<Responce<Object>> set2FADisabled();

    @POST("/api/Account/CheckUser")
    Call<Responce<CheckUserResponce>> checkUser(@Body CheckUserRequest request);

    @POST("/api/Account/Register")
    Call<Responce<RegisterResponce>> register(@Body RegisterRequest request);

    @POST("/api/Account/Login")
    Call<Responce<LogOutResponce>> logOut();

    @GET("/api/Store/types")
    Call<Responce<List<StoreTypeItem>>> getStoreTypes();

    /**
     * Each element of the array is added as its own multipart part, so several files go up in one
     * request.
     */
    @Multipart
    @POST("/api/User/applyforagent")
    Call<Responce<UploadImageRespoce>> applyAgent(@Part MultipartBody.Part[] image);

    @Multipart
    @POST("/api/User/applyforstore")
    Call<Responce<UploadImageRespoce>> applyStore(@Part MultipartBody.Part[] image);

    /**
     * The store and agent status histories share the StoreStatusData list type and differ only in
     * path.
     */
    @GET("/api/User/storestatus/history")
    Call<Responce<List<StoreStatusData>>> getStoreStatus();

    @GET("/api/User/agentstatus/history")
    Call<Responce<List<StoreStatusData>>> getAgentStatus();

    @POST("/api/User/FireBase/Update")
    Call<Responce<Object>> saveFirebaseToken(@Body FirebaseRequest request);

    /**
     * Offers are listed with SearchOffersrequest, and a single offer is fetched by its long id
     * through getOfferItem.
     */
    @POST("/api/Offer/search")
    Call<Responce<OfferData>> getOffersList(@Body SearchOffersrequest request);

    @GET("/api/Offer/{id}")
    Call<Responce<OfferItem>> getOfferItem(@retrofit2.http.Path("id") long id);



    @POST("/api/QR/Parse/WLT")
    Call<Responce<QrResponce>> perseQr(@Body QrRequest request);

    /**
     * The three filter endpoints each return a plain List of FilterItem, one each for transaction
     * types, statuses and periods.
     */
    @GET("/api/LatestTransactions/filter/types")
    Call<Responce<List<FilterItem>>> getTransactionFilterTypes();

    @GET("/api/LatestTransactions/filter/statuses")
    Call<Responce<List<FilterItem>>> getTransactionFilterStatuses();

    @GET("/api/LatestTransactions/filter/periods")
    Call<Responce<List<FilterItem>>> getTransactionFilterperiods();

    @POST("/api/Store/search")
    Call<Responce<StoresData>> getStoress(@Body GetListrequest request);

    @POST("/api/Store/product/search")
    Call<Responce<StoresRelatedData>> getStoresRelatedItems(@Body GetListrequest request);

    /**
     * The store id is an int and fills the storeId segment. Product categories reuse the
     * StoreTypeItem model that getStoreTypes returns.
     */
    @GET("/api/Store/product/categories/{storeId}")
    Call<Responce<List<StoreTypeItem>>> getProductCategories(@retrofit2.http.Path("storeId") int storeId);

    /**
     * getNotifications and getNewNotifications call the same path with the same request type. The
     * only difference is the class the reply is parsed into, which decides which fields the caller
     * can read.
     */
    @POST("/api/Notification/search")
    Call<Responce<NotificationResponce>> getNotifications(@Body GetListrequest request);

    @POST("/api/Notification/search")
    Call<Responce<NewNotificationResponce>> getNewNotifications(@Body GetListrequest request);

    @POST("/api/Notification/SetAsRead")
    Call<Responce<SuccessAddresponce>> setAsRead(@Body NotificationSetReadRequest request);

    @POST("/api/Token/2FA/Google/Generate")
    Call<Responce<GenerateResponce>> generateCode();

    @GET("/api/LatestTransactions/direct/{id}")
    Call<Responce<LatestTransactionsItem>> getDirect(@retrofit2.http.Path("id") long id);

    @GET("/api/LatestTransactions/offer/{id}")
    Call<Responce<LatestTransactionsItem>> getOffer(@retrofit2.http.Path("id") long id);

    /**
     * Transactions under an offer are searched with their own SearchSubOffersrequest body rather
     * than GetListrequest.
     */
    @POST("/api/Offer/Transaction/search")
    Call<Responce<SubOfferData>> getSubOffersList(@Body SearchSubOffersrequest request);

    @POST("/api/Offer/Sell/showbankdetails")
    Call<Responce<LatestTransactionsItem>> showBankDetails(@Body BuyTransferRequest request);

    /**
     * The reply is parsed into its own SubmitBankAccountRespoce type, unlike the other offer
     * transaction steps.
     */
    @POST("/api/Offer/Transaction/submitBankAccount")
    Call<Responce<SubmitBankAccountRespoce>> submitBankAccountCall(@Body
            SubmitBankAccountRequestBody body);

    @POST("/api/Offer/Transaction/transfer")
    Call<Responce<LatestTransactionsItem>> buyTransfer(@Body BuyTransferRequest request);

    /**
     * The reply reuses the BankAddRespoce payload type.
     */
    @POST("/api/User/SetLanguage")
    Call<Responce<BankAddRespoce>> setLanguageDefault(@Body LanguageRequest request);

}
