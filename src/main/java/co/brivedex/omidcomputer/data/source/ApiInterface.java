/*
 * Declares the backend HTTP endpoints for Retrofit, which turns each method into one request.
 * `{name}` placeholders in the path are filled from `@Path` arguments, form fields come from
 * `@Field`, the request body from `@Body` through the configured converter, and multipart parts
 * from `@Part`. The returned Observables are cold: a request is sent only when a caller
 * subscribes, and again on each new subscription. The Retrofit instance needs an RxJava 2 call
 * adapter to produce them. The methods share no state and cover app start data, locations, the
 * service catalog, orders with their factors and rates, chat, wallet and payment, login, profile
 * and addresses.
 */
package co.brivedex.omidcomputer.data.source;

import co.brivedex.omidcomputer.model.Address;
import co.brivedex.omidcomputer.model.ContentResponse;
import co.brivedex.omidcomputer.model.DetailService;
import co.brivedex.omidcomputer.model.LocationInfo;
import co.brivedex.omidcomputer.model.BankListResponse;
import co.brivedex.omidcomputer.model.MessagesResponse;
import co.brivedex.omidcomputer.model.ItemListResponse;
import co.brivedex.omidcomputer.model.Profile;
import co.brivedex.omidcomputer.model.TokenResponse;
import co.brivedex.omidcomputer.model.AuthRequest;
import co.brivedex.omidcomputer.model.RequestResponse;
import co.brivedex.omidcomputer.model.TextResponse;
import co.brivedex.omidcomputer.model.NewUserResponse;
import co.brivedex.omidcomputer.model.BankUrlResponse;
import co.brivedex.omidcomputer.model.ServiceOrderRequest;
import co.brivedex.omidcomputer.model.ServiceMessage;
import co.brivedex.omidcomputer.model.ServiceListResponse;
import co.brivedex.omidcomputer.model.PaymentLink;
import co.brivedex.omidcomputer.model.UrgentServicesRequest;
import co.brivedex.omidcomputer.model.WalletTransactionsResponse;
import co.brivedex.omidcomputer.model.AppVersionResponse;
import co.brivedex.omidcomputer.model.home.AppMenu;
import co.brivedex.omidcomputer.model.home.SliderList;
import co.brivedex.omidcomputer.model.home.category.CategoryModel;
import co.brivedex.omidcomputer.model.order.OrderResponse;
import co.brivedex.omidcomputer.model.order.OrderServicesResponse;
import co.brivedex.omidcomputer.model.order.OrderListResponse;
import co.brivedex.omidcomputer.model.order.PriceChangeResponse;
import co.brivedex.omidcomputer.model.order.ProductListResponse;
import co.brivedex.omidcomputer.model.order.ProviderListResponse;
import co.brivedex.omidcomputer.model.order.PaymentRequest;
import co.brivedex.omidcomputer.model.order.RateRequest;
import co.brivedex.omidcomputer.model.order.RateResponse;
import co.brivedex.omidcomputer.model.order.RequestService;
import co.brivedex.omidcomputer.model.order.ServicesResponse;
import co.brivedex.omidcomputer.model.order.StatusListResponse;

import core.mvp.base.network.MessageResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit service for the backend; every call returns an Observable stream, and the base URL is
 * supplied by whoever builds this interface, so each path here is relative to it.
 */
public interface ApiInterface {

    /**
     * GET to a fixed path with no arguments; the converter parses the response body into AppMenu.
     */
    @GET("application/index")
    Observable<AppMenu> getAppMenu();

    @GET("payment/banks")
    Observable<BankListResponse> getBankList();

    @GET("application/slideshow")
    Observable<SliderList> getSlider();

    /**
     * The int is written into the {country_id} segment, so getStates(1) requests
     * locations/provinces/1; the answer is parsed as ServiceListResponse, not ItemListResponse as
     * in getCities.
     */
    @GET("locations/provinces/{country_id}")
    Observable<ServiceListResponse> getStates(@Path("country_id") int country_Id);

    @GET("locations/cities/{province_id}")
    Observable<ItemListResponse> getCities(@Path("province_id") int province_Id);

    @GET("locations/cities/exist/worker")
    Observable<ItemListResponse> getCitiesWorker();

    @GET("services/profile/{service_id}")
    Observable<DetailService> getDetailService(@Path("service_id") int service_Id);

    @GET("services/categories/{parent_id}")
    Observable<CategoryModel> getCategories(@Path("parent_id") int parent_id);

    @GET("services/{category_id}")
    Observable<ProductListResponse> getServices(@Path("category_id") int category_id);

    @GET("services/prices/kit/{category_id}")
    Observable<ServicesResponse> getPriceList(@Path("category_id") int category_id);

    /**
     * The string becomes a single path segment and Retrofit URL-encodes it, so a slash inside it
     * is escaped rather than starting a new segment.
     */
    @GET("application/usual/{content}")
    Observable<ContentResponse> about_Contanct(@Path("content") String content);


    /**
     * Calls answering with MessageResponse are read only for success or failure; no body model is
     * parsed.
     */
    @POST("chat/send/message/to/worker")
    Observable<MessageResponse> sendChatToWorker(@Body ServiceMessage message);


    @GET("chat/user/messages/by/request/{request_id}")
    Observable<MessagesResponse> getChatList(@Path("request_id") int request_Id);


    @GET("services/requests/statuses")
    Observable<StatusListResponse> getStateFilters();

    @GET("services/requests/profile/{request_id}")
    Observable<OrderResponse> getDetailOrder(@Path("request_id") int request_Id);

    @FormUrlEncoded
    @POST("services/requests/mine")
    Observable<OrderListResponse> getOrderList(@Field("status_code") String status_code);

    @GET("services/requests/factor/{request_id}")
    Observable<OrderServicesResponse> getFactorList(@Path("request_id") int request_id);

    @GET("services/requests/my/rate/{request_id}")
    Observable<RateResponse> getRateList(@Path("request_id") int request_id);

    /**
     * Takes no request id; only the path is sent.
     */
    @GET("services/requests/must/have/comment")
    Observable<RequestResponse> haveRate();

    @GET("wallet/transactions")
    Observable<WalletTransactionsResponse> getTransactions();

    @GET("application/start")
    Observable<AppVersionResponse> getUpdate();

    @GET("application/invite/friends")
    Observable<TextResponse> inviteFriend();

    /**
     * Multipart update: every text field is sent as its own RequestBody part, and the last
     * MultipartBody.Part part has no name here because it carries its own name and file data.
     */
    @Multipart
    @POST("users/update")
    Observable<Profile> updateProfile(@Part("first_name") RequestBody first_name, @Part("last_name") RequestBody last_name, @Part("email") RequestBody email, @Part("tel") RequestBody tel, @Part("birth_date") RequestBody birth_date, @Part("delete_avatar") RequestBody delete_avatar, @Part("gender") RequestBody gender, @Part("province_id") RequestBody province_id, @Part("city_id") RequestBody city_id, @Part MultipartBody.Part part);

    /**
     * Sends the mobile number as a single form field, and the answer is parsed as NewUserResponse.
     */
    @FormUrlEncoded
    @POST("users/send/otp")
    Observable<NewUserResponse> checkLogin(@Field("mobile") String mobile);

    /**
     * AuthRequest is the whole request body, serialized by the converter, and the answer is a
     * TokenResponse.
     */
    @POST("users/login/otp")
    Observable<TokenResponse> checkConfirm(@Body AuthRequest authRequest);

    @GET("users/addresses")
    Observable<Address> getAddress();

    /**
     * Body and path combine here: data is the body and id fills {id}, so editAddress(x, 7) posts x
     * to users/addresses/7/edit.
     */
    @POST("users/addresses/{id}/edit")
    Observable<MessageResponse> editAddress(@Body LocationInfo data, @Path("id") int id);

    @POST("users/addresses/create")
    Observable<MessageResponse> addNewAddress(@Body LocationInfo data);

    /**
     * Deletion is a GET with the id in the path, so no body is sent.
     */
    @GET("users/addresses/{id}/delete")
    Observable<MessageResponse> deleteAddress(@Path("id") int id);

    /**
     * Posts an UrgentServicesRequest as the body and gets a ProviderListResponse back.
     */
    @POST("services/providers")
    Observable<ProviderListResponse> getServitors(@Body UrgentServicesRequest id);

    /**
     * Creates a service request from the ServiceOrderRequest body; the answer is parsed as
     * RequestService.
     */
    @POST("services/requests/new")
    Observable<RequestService> requestService(@Body ServiceOrderRequest data);

    @GET("services/requests/cancel/{request_id}")
    Observable<MessageResponse> rejectOrder(@Path("request_id") int request_id);

    @GET("services/requests/verify/factor/{request_id}")
    Observable<MessageResponse> verifyFactor(@Path("request_id") int request_id);

    /**
     * Mixes path and form field: request_id goes in the URL and the discount code in the
     * form-encoded body; the answer is a PriceChangeResponse.
     */
    @FormUrlEncoded
    @POST("payment/apply/discount/request/{request_id}")
    Observable<PriceChangeResponse> setDiscount(@Path("request_id") int request_id, @Field("discount_code") String code);

    /**
     * Both payment calls answer with BankUrlResponse; this one targets a request id in the path,
     * while the wallet charge below takes only a PaymentLink body.
     */
    @POST("payment/pay/request/{request_id}")
    Observable<BankUrlResponse> setPaymentRequest(@Path("request_id") int request_id, @Body PaymentRequest paymentRequest);

    @POST("payment/wallet/charge")
    Observable<BankUrlResponse> setWalletChargeRequest(@Body PaymentLink data);

    /**
     * The request id goes in the path and the RateRequest is the body; only success or failure
     * comes back.
     */
    @POST("services/requests/rate/{request_id}")
    Observable<MessageResponse> setRate(@Path("request_id") int request_id, @Body RateRequest data);

    @GET("users/profile")
    Observable<Profile> getProfile();

}
