/*
 * Declares, as a Retrofit interface, the HTTP endpoints the app calls for login, stores, goods,
 * cart, orders, payment, after-sales, settlement, demands and uploads. Retrofit builds each
 * request from a method's annotations, serializes any @Body argument through the configured
 * converter, and reads the reply into the declared type. Methods returning Call send nothing until
 * execute or enqueue is called. Methods returning an RxJava Observable send their request on
 * subscription, so the Retrofit instance needs an RxJava call adapter. Relative paths hang off the
 * base URL, paths with a leading slash resolve from its host root, and absolute URLs ignore it.
 * Several endpoints are declared more than once with different request or reply types.
 */
package com.bellavan.b2b.qifuyun_android.app.api;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseModel;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_b;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_c;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_d;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CityBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.DrivingLicenseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.UploadFileBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.RefundmentOperate;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.ReviewStateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.user.MyDataBaseMsgBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.AliOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.BankListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.BuyerAgainRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CommentAssessBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CommentDemandOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CommentShoppingOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.EditShoppingCart;
import com.bellavan.b2b.qifuyun_android.app.bean.request.GoodsByPriceBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.NewAliOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PublishDRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestBrandBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestMainSendUpdate;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestRegisterUser;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestUserData;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestUserLogin;
import com.bellavan.b2b.qifuyun_android.app.bean.request.SellerCommentRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.ShoppingCartBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.ShoppingCartCheckRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.SubmitShoppingCartOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.UploadInvoiceMsgBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.UploadOtherMsgBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.UserToken;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinPayBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.demand.SubmitOfferRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.demand.UpdateOfferRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.im.RequestChatGoods;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.AddOrSubbtractProduct;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.BuyerAgainIds;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.CommentSingleOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DeleteOrCollectGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DeleteSingleGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DemandOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderDetailsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderFaHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean_seller;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderShouHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.SelectGoodsByofferBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.CommentReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsDetails;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.search.RequestSearchEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.search.shop.ShopSearchRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AccountAmountAndStateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AliListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AppUpdateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.BuyerMyStatisticsOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.BuyerMyStatisticsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.CommentDemandOrderResult;
import com.bellavan.b2b.qifuyun_android.app.bean.response.CommentInfoEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.CommentOrderResult;
import com.bellavan.b2b.qifuyun_android.app.bean.response.DealerRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.DeleteRespWaitEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.DredgeCityRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.HotCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.MajorBrandRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.NeedInfoRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.PayTypeBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ProducePriceEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.RespondRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseListEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseMainSendUpdate;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseSelectGoods;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseUserLogin;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SearchVincodeBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerComment;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerCommentResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerMyStatisticsOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerMyStatisticsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerResponseMsgEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SingleOrderResult;
import com.bellavan.b2b.qifuyun_android.app.bean.response.UploadPictureResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.UploadVoiceResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.WaitingRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ZQPayResultBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.collect.ResponCollectProductEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.collect.ResponCollectStroeEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.CarCodeVinBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.HotSeachEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.QueryGoodsNumResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.ResponHotCityEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.ResponPicsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.ResponSellerInfo;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatGoodsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatNeedResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatStoreResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.GetUserDataByMobileEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.NoticeResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseBankData;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseChildUserData;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseUserData;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.EditGoodsPriceBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.GoodsDEtailsByIds;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.GoodsPriceBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderAgainRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderDetailsResponseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderInfoCommentResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderInfoRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.GoodsClassify_Bean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.GoodsRecommendEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ProductListEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ReqAddShoppingCartEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.RespProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponAddShoppingCartEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponCollectEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponShoppingCartNum;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.SearchProductListEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartAddEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartCountEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartDeleteGoodsEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartListEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartOrderSubmitEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartReduceEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.AfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MoneyReturnDetailResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MoneyReturnResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MyAfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.QueryReturnOrderProgressBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsDetialsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.AmountInfoBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.SettleDetailBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.SettleDetailListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.SettleListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.QuickHotShopResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.QuickShopPhotoResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.ShopItemsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponLastPorductsEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponSelectStoreEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponStoreDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponStroeLevelEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponUserCollectStore;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 所有接口配置
 */

public interface ApiService {

    /**
     * The typed RequestUserData bean is serialized as the JSON body. A Call instance can run only
     * once, so a retry after failure needs clone() rather than a second execute.
     */
    @POST("BasicData/selectGoodsBrand.do")
    Call<ResponseSelectGoods> requestSelectGoods(@Body RequestUserData body);

    /**
     * Like most methods here, this takes a raw Gson JsonObject, so the caller builds the keys by
     * hand and a misspelled key is not caught at compile time.
     */
    @POST("order/p/updateAgainSendOrderByOrderIdApp.do")
    Observable<BaseBean> updateWaybill(@Body JsonObject jsonObject);

    /**
     * With the RxJava adapter, a non-2xx status reaches the subscriber as an HttpException in
     * onError instead of a decoded CommentInfoEntity. Each new subscription sends a fresh request.
     */
    @POST("evalution/one.do")
    Observable<CommentInfoEntity> queryCommentInfo(@Body JsonObject jsonObject);

    /**
     * This shares the evalution/ prefix with queryCommentInfo and submitOrderAssess, but it is the
     * one that decodes its reply into SellerComment.
     */
    @POST("evalution/reply.do")
    Observable<SellerComment> replyComment(@Body JsonObject jsonObject);

    /**
     * The caller picks the thread for this Call. execute blocks the calling thread, which Android
     * rejects on the main thread, while enqueue returns at once and delivers the result to a
     * callback.
     */
    @POST("user/userLogin.do")
    Call<ResponseUserLogin> login(@Body RequestUserLogin body);

    /**
     * The leading slash makes this path replace any path in the base URL. If the base URL were
     * host/api/, the request would go to host/store/... rather than host/api/store/....
     */
    @POST("/store/queryStoreIdByStoreId.do")
    Call<ResponStoreDetailEntity> getStoreDetail(@Body JsonObject jsonObject);


    /**
     * Declaring BaseBean as the reply type means the body is decoded only as far as BaseBean's own
     * fields reach, so this suits calls whose caller needs just the common result.
     */
    @POST("/store/insertCollectionStore.do")
    Observable<BaseBean> collectStore(@Body JsonObject jsonObject);

    @POST("/store/queryNextGoodsTypeByUserId.do")
    Observable<ResponStroeLevelEntity> getStoreLevel(@Body JsonObject jsonObject);

    @POST("/store/queryGoodsListByUserId.do")
    Observable<ResponLastPorductsEntity> getStoreProducts(@Body JsonObject jsonObject);

    /**
     * This Call and the Observable getUserCollectStore below both sit under the root-anchored
     * /store/ prefix, but they hit different paths and decode into different beans.
     */
    @POST("/store/collectStoreToMain.do")
    Call<ResponCollectStroeEntity> getCollectStoreList(@Body JsonObject jsonObject);

    @POST("/store/queryCollectStore.do")
    Observable<ResponUserCollectStore> getUserCollectStore(@Body JsonObject requestJsonObject);


    /**
     * saveMainBusiness posts to this same path with a RequestBrandBean body and an Observable. The
     * server receives whichever bean's fields the converter writes out.
     */
    @POST("store/updateMainBusiness.do")
    Call<ResponseMainSendUpdate> updateMainBusiness(@Body RequestMainSendUpdate body);

    @POST("user/userLogOutForApp.do")
    Call<BaseBean> logout(@Body JsonObject jsonObject);

    /**
     * getCaptcha and sendRegisterCaptcha differ only in path. Both take a caller-built JsonObject
     * and return BaseBean, so the method chosen decides which server flow runs.
     */
    @POST("user/userSendCaptcha.do")
    Call<BaseBean> getCaptcha(@Body JsonObject jsonObject);

    @POST("user/userRegisterSendCaptcha.do")
    Call<BaseBean> sendRegisterCaptcha(@Body JsonObject jsonObject);

    @POST("user/verifyCaptcha.do")
    Call<BaseBean> checkCaptcha(@Body JsonObject jsonObject);

    @POST("user/checkMobileExsit.do")
    Observable<BaseBean> checkMobile(@Body JsonObject jsonObject);

    /**
     * insertUser and modifyPassword share the RequestRegisterUser bean type and differ only in
     * path. Whatever fields the caller sets on the bean are serialized for either endpoint.
     */
    @POST("user/insertUser.do")
    Call<BaseBean> insertUser(@Body RequestRegisterUser body);

    @POST("user/updateUserPassword.do")
    Call<BaseBean> modifyPassword(@Body RequestRegisterUser body);

    /**
     * selectProductDetails and getProductDetail reach different BasicData paths, and they differ
     * in call style and reply bean, so one cannot stand in for the other.
     */
    @POST("BasicData/selectGoodsDetails.do")
    Observable<ResponProductDetailEntity> selectProductDetails(@Body JsonObject jsonObject);

    @POST("BasicData/selectGoodsDetailById.do")
    Call<RespProductDetailEntity> getProductDetail(@Body JsonObject jsonObject);

    @POST("order/cart/queryShoppingCartByUserId.do")
    Observable<AllCommentOrderBean> getShoppingCart(@Body ShoppingCartBean body);

    /**
     * The reply is decoded into ShoppingCartCountEntity, the same bean getShoppingCartCount uses,
     * even though the path and request type differ.
     */
    @POST("order/cart/checkForOrder.do")
    Call<ShoppingCartCountEntity> checkShoppingCartForOrder(@Body ShoppingCartCheckRequest body);

    @POST("order/cart/cartOrder.do")
    Call<ShoppingCartOrderSubmitEntity> submitShoppingCartOrder(@Body SubmitShoppingCartOrderRequest body);

    /**
     * This is root-anchored, and so is the search path used by searchStore. searchQuickWear's solr
     * path has no leading slash and resolves under the base URL's path.
     */
    @POST("/solr/gethotsearch.do")
    Call<HotSeachEntity> getHotSearch(@Body JsonObject jsonObject);

    @POST("/need/common/getAppointArea.do")
    Call<ResponHotCityEntity> getHotCities();

    /**
     * This is the same endpoint as getHotCities, written without the leading slash. It resolves
     * under the base URL's path, while that one resolves from the host root. The two replies are
     * read into different beans.
     */
    @POST("need/common/getAppointArea.do")
    Call<DredgeCityRespEntity> getDredgeCities();

    /**
     * getSellerHomeInfo posts to the same path, written with a leading slash, as a Call decoding
     * into ResponSellerInfo. The two land on the same URL only when the base URL has no path of
     * its own.
     */
    @POST("need/seller/getBuyInfo.do")
    Observable<SellerMyStatisticsResp> getSellerStatistics(@Body JsonObject jsonObject);

    @POST("need/buyer/getMyReleaseModelNew.do")
    Observable<BuyerMyStatisticsResp> getBuyerStatistics(@Body JsonObject jsonObject);

    /**
     * Among the paired order calls, the order/c/ paths carry the buyer-side variants and the
     * order/p/ paths their seller-side counterparts, as getSellerOrderStatistics below shows.
     */
    @POST("order/c/getAllOrderStatCountByUserId.do")
    Observable<BuyerMyStatisticsOrderResp> getBuyerOrderStatistics(@Body JsonObject jsonObject);

    @POST("order/p/queryAllOrderStatCountBySupplierId.do")
    Observable<SellerMyStatisticsOrderResp> getSellerOrderStatistics(@Body JsonObject jsonObject);

    @POST("user/queryBankList.do")
    Observable<ResponseBankData> getBankList(@Body BankListBean body);

    /**
     * version_code is turned into text and substituted into the path: 42 yields
     * upgrade/android/42.do. As a GET, the request has no body.
     */
    @GET("upgrade/android/{version_code}.do")
    Call<AppUpdateBean> checkAppUpdate(@Path("version_code") int version_code);

    @POST("order/c/getPayTypeList.do")
    Call<PayTypeBean> getPayTypeList(@Body UserToken body);

    /**
     * WeixinOrderListBean is also the body of submitCodOrder and checkOrderState, so one populated
     * bean can feed all three calls.
     */
    @POST("order/c/goToPayByWeiXin.do")
    Observable<WeixinPayBean> getWeixinPayData(@Body WeixinOrderListBean body);

    /**
     * getAlipayData posts to this same path with a NewAliOrderListBean as an Observable. Both
     * decode into AliListBean, so the reply is read the same way whichever request shape is sent.
     */
    @POST("order/c/pay/alipay.do")
    Call<AliListBean> payByAlipay(@Body AliOrderListBean body);

    @POST("order/c/insertBuyAtShoppingCart.do")
    Observable<CommentOrderResult> submitShoppingOrder(@Body CommentShoppingOrderBean body);

    @POST("order/cart/editProductsForShoppingCart.do")
    Observable<BaseBean> editShoppingCart(@Body EditShoppingCart body);

    @Multipart
    @POST("http://upload.example//fileupload/appUpfiles.do")
    Observable<UploadFileBean> uploadFile(@Part MultipartBody.Part file);

    @POST("user/updateUserMobileByUser.do")
    Observable<BaseBean> updateUserMobile(@Body JsonObject jsonObject);

    @POST("order/c/pay/alipay.do")
    Observable<AliListBean> getAlipayData(@Body NewAliOrderListBean body);

    /**
     * submitOffer and updateOffer use separate request beans and paths but both return a bare
     * BaseBean. The caller reads success from the common fields alone.
     */
    @POST("need/seller/insertResponseInfo.do")
    Call<BaseBean> submitOffer(@Body SubmitOfferRequest body);

    @POST("need/seller/updateResponseInfo.do")
    Call<BaseBean> updateOffer(@Body UpdateOfferRequest body);

    /**
     * This Call is root-anchored, like the other chat lookups further down, so all of them bypass
     * any path segment in the base URL.
     */
    @POST("/BasicData/openGoodsChat.do")
    Call<ChatGoodsResp> getChatGoods(@Body RequestChatGoods body);

    @POST("order/cart/appAddOrSubbtractProduct.do")
    Observable<EditGoodsPriceBean> editGoodsQuantity(@Body AddOrSubbtractProduct body);

    /**
     * This takes BuyerAgainIds, while submitBuyerAgainOrder takes the separate BuyerAgainRequest
     * bean, so the two calls cannot share one request object.
     */
    @POST("BasicData/selectGoodsDetailsByIds.do")
    Observable<GoodsDEtailsByIds> getGoodsDetailsByIds(@Body BuyerAgainIds body);


    /**
     * cancelApplyOrder, updateLogistics and submitDeliveryInfo all send a CancelApplyOrder bean.
     * The path alone picks the action, so the bean type gives no hint of which fields each one
     * reads.
     */
    @POST("services/app/buyer/returnorder/cancelReturnOrderById.do")
    Observable<BaseBean> cancelApplyOrder(@Body CancelApplyOrder body);

    @POST("services/app/buyer/returnorder/modifySendReturnOrderById.do")
    Observable<BaseBean> updateLogistics(@Body CancelApplyOrder body);

    @POST("services/app/buyer/returnorder/sendReturnOrderById.do")
    Observable<BaseBean> submitDeliveryInfo(@Body CancelApplyOrder body);

    /**
     * deleteCartGoods and the collectGoods overload that takes a bean share
     * DeleteOrCollectGoodsBean. The same object can drive removing the items or collecting them.
     */
    @POST("order/cart/deleteProductsFromShoppingCart.do")
    Call<BaseBean> deleteCartGoods(@Body DeleteOrCollectGoodsBean body);

    @POST("store/addmulticollectedgood.do")
    Call<BaseBean> collectGoods(@Body DeleteOrCollectGoodsBean body);

    /**
     * getOrderDetails, cancelOrder and markOrderAssessed all take OrderDetailsBean. The first two
     * are Calls and the last an Observable, so callers run them through different mechanisms.
     */
    @POST("order/c/getOrderByOrderId.do")
    Call<OrderDetailsResponseBean> getOrderDetails(@Body OrderDetailsBean body);

    @POST("order/c/updateCancelOrderbyOrderId.do")
    Call<BaseBean> cancelOrder(@Body OrderDetailsBean body);

    @POST("order/c/updateEvaluateOrderByOrderId.do")
    Observable<BaseBean> markOrderAssessed(@Body OrderDetailsBean body);

    /**
     * This is the seller-side order/p/ path. confirmReceipt below is its buyer-side order/c/
     * counterpart, with its own request entity.
     */
    @POST("order/p/updateSendOrderByOrderIds.do")
    Call<BaseBean> deliverGoods(@Body OrderFaHuoReqEntity body);

    /**
     * Each order-list query here has a buyer form taking OrderRequestBean and a seller form taking
     * OrderRequestBean_seller. Every one of them decodes into OrderResponseBean, so one list view
     * can consume both.
     */
    @POST("order/c/queryUndeterminedAndUnpaidOrderList.do")
    Call<OrderResponseBean> getWaitPayOrders(@Body OrderRequestBean body);

    @POST("order/p/queryToBePaidOrderBySupplierId.do")
    Call<OrderResponseBean> getSellerWaitPayOrders(@Body OrderRequestBean_seller body);

    @POST("order/c/updateReceiveOrderByOrderIds.do")
    Call<BaseBean> confirmReceipt(@Body OrderShouHuoReqEntity body);

    /**
     * selectGoodsByOffer and selectGoodsByPrice take the same SelectGoodsByofferBean and return
     * GoodsByPriceBean. They differ in path and in call style, Observable here and Call there.
     */
    @POST("BasicData/selectGoodsByoffer.do")
    Observable<GoodsByPriceBean> selectGoodsByOffer(@Body SelectGoodsByofferBean body);

    @POST("/solr/getsearchdata.do")
    Call<ResponSelectStoreEntity> searchStore(@Body RequestSearchEntity body);

    @POST("solr/quickweardata.do")
    Call<ProductListEntity> searchQuickWear(@Body ShopSearchRequest body);

    @POST("BasicData/selectAppGoods.do")
    Call<GoodsRecommendEntity> getRecommendGoods(@Body JsonObject jsonObject);

    /**
     * The four cart calls list, add, reduce and delItem each take a caller-built JsonObject. Each
     * decodes into its own ShoppingCart*Entity bean.
     */
    @POST("order/cart/list.do")
    Call<ShoppingCartListEntity> getShoppingCartList(@Body JsonObject jsonObject);

    @POST("order/cart/add.do")
    Call<ShoppingCartAddEntity> addShoppingCart(@Body JsonObject jsonObject);

    @POST("order/cart/reduce.do")
    Call<ShoppingCartReduceEntity> reduceShoppingCart(@Body JsonObject jsonObject);

    @POST("order/cart/delItem.do")
    Call<ShoppingCartDeleteGoodsEntity> deleteShoppingCartGoods(@Body JsonObject jsonObject);

    /**
     * This posts to the same path as reduceShoppingCart with the same body and reply types, so
     * the two calls are interchangeable on the wire.
     */
    @POST("order/cart/reduce.do")
    Call<ShoppingCartReduceEntity> reduceShoppingCartQuantity(@Body JsonObject jsonObject);

    @POST("order/cart/count.do")
    Call<ShoppingCartCountEntity> getShoppingCartCount(@Body JsonObject jsonObject);

    @POST("/store/updateCollectGoods.do")
    Observable<BaseBean> setGoodsCollectState(@Body JsonObject jsonObject);

    /**
     * This queries collected goods. getCollectState and the JsonObject collectGoods overload below
     * both post to the root-anchored collectGoods path.
     */
    @POST("/store/queryCollectGoods.do")
    Call<ResponCollectProductEntity> getCollectProductList(@Body JsonObject jsonObject);

    /**
     * getCollectState and the JsonObject collectGoods overload post to the same path with the same
     * body type. The first reads the reply as ResponCollectEntity and the second as BaseBean.
     */
    @POST("/store/collectGoods.do")
    Observable<ResponCollectEntity> getCollectState(@Body JsonObject jsonObject);

    /**
     * This overloads collectGoods. The Java compiler picks this version when the argument is a
     * JsonObject and the earlier Call version when it is a DeleteOrCollectGoodsBean.
     */
    @POST("/store/collectGoods.do")
    Observable<BaseBean> collectGoods(@Body JsonObject jsonObject);

    /**
     * The root-anchored cart path differs from the other order/cart/ calls, which resolve under
     * the base URL's path.
     */
    @POST("/order/cart/getProductsNumOfShopppingCart.do")
    Observable<ResponShoppingCartNum> getShoppingCartNum(@Body JsonObject jsonObject);

    @POST("BasicData/selectAppActivity.do")
    Call<QuickShopPhotoResp> getQuickShopPhotos(@Body JsonObject jsonObject);

    @POST("BasicData/selectAppVbAssortment.do")
    Call<ShopItemsResp> getShopItems(@Body JsonObject jsonObject);

    @POST("BasicData/selectAppVbGoods.do")
    Call<QuickHotShopResp> getQuickHotShops(@Body JsonObject jsonObject);

    /**
     * getSettleDetail and getSettleDetailList share the services/settle/ prefix with
     * getSettleList, getTypeOneSettleList and getAmountInfo. All of them take caller-built
     * JsonObjects.
     */
    @POST("services/settle/getSettleDetail.do")
    Call<SettleDetailBean> getSettleDetail(@Body JsonObject jsonObject);

    @POST("services/settle/getSettleDetailList.do")
    Call<SettleDetailListBean> getSettleDetailList(@Body JsonObject jsonObject);

    @POST("store/selectStoreByName.do")
    Observable<BaseBean> updateStoreName(@Body JsonObject jsonObject);

    @POST("/common/getIndexCarouselV1.do")
    Call<ResponPicsBean> getBannerPics(@Body JsonObject jsonObject);

    @POST("/need/seller/getBuyInfo.do")
    Call<ResponSellerInfo> getSellerHomeInfo(@Body JsonObject jsonObject);

    /**
     * getUserData and getSubUserData read main-user and sub-user data into separate beans. Their
     * update calls both return BaseBean.
     */
    @POST("user/queryUserInfo.do")
    Observable<ResponseUserData> getUserData(@Body JsonObject jsonObject);

    @POST("subUser/updateSingleSubUserInfo.do")
    Observable<BaseBean> updateSubUserData(@Body JsonObject jsonObject);

    @POST("subUser/querySingleSubUserInfo.do")
    Observable<ResponseChildUserData> getSubUserData(@Body JsonObject jsonObject);

    /**
     * saveQualificationTypeTwo writes to the seller qualification path and saveQualification to
     * the buyer one. Both send a raw JsonObject, so the caller decides which fields go.
     */
    @POST("user/updateSellerQualificationInfo.do")
    Observable<BaseBean> saveQualificationTypeTwo(@Body JsonObject jsonObject);

    @POST("user/updateBuyMainBusinessInfo.do")
    Observable<BaseBean> updateRepairCarBrand(@Body JsonObject jsonObject);

    @POST("user/updateBuyQualificationInfo.do")
    Observable<BaseBean> saveQualification(@Body JsonObject jsonObject);

    @POST("/store/queryCountByService.do")
    Call<QueryGoodsNumResp> queryGoodsNum(@Body JsonObject jsonObject);

    @POST("/user/queryUserInfoForOpenfByMobile.do")
    Call<GetUserDataByMobileEntity> getUserDataByMobile(@Body JsonObject jsonObject);

    @POST("/services/base/common/orderChat.do")
    Call<ChatOrderResp> getChatOrder(@Body JsonObject jsonObject);

    @POST("/store/storeChat.do")
    Call<ChatStoreResp> getChatStore(@Body JsonObject jsonObject);

    @POST("/need/common/needChat.do")
    Call<ChatNeedResp> getChatNeed(@Body JsonObject jsonObject);

    @GET
    Call<ResponseBody> fetchUrl(@Url String url);

    /**
     * The reply is kept as a raw ResponseBody, so the caller parses it and must close it once
     * read.
     */
    @POST("/common/getBusData.do")
    Call<ResponseBody> getChatBusinessData(@Body JsonObject jsonObject);


    /**
     * The path is relative, unlike the other uploads, so these parts go to the base URL's host.
     * The map rules are the same as for uploadPictures: no null keys or values, and at least one
     * entry.
     */
    @Multipart
    @POST("services/vinparser/findcarvin.do")
    Observable<ResponseBody> uploadVinImage(@PartMap Map<String, RequestBody> params);

    /**
     * The absolute URL ignores the base URL. vin_code is URL-encoded before it is placed in the
     * path, so characters such as spaces are escaped rather than sent as-is.
     */
    @GET("http://vin.example/parser/vinApp/{vin_code}")
    Call<SearchVincodeBean> searchVinCode(@Path("vin_code") String vin_code);

    @POST("store/updateMainBusiness.do")
    Observable<BaseBean> saveMainBusiness(@Body RequestBrandBean body);

    @POST("common/queryNoticeOfIndexPage.do")
    Call<NoticeResp> getNoticeList(@Body JsonObject jsonObject);

    /**
     * scanDrivingLicense and getCarByVin both return Observables decoded into their own beans.
     * uploadVinImage above instead hands back a raw ResponseBody.
     */
    @POST("need/common/scanVinFromImage.do")
    Observable<DrivingLicenseBean> scanDrivingLicense(@Body JsonObject jsonObject);

    @POST("services/vinparser/findcarvincode.do")
    Observable<CarCodeVinBean> getCarByVin(@Body JsonObject jsonObject);


    /**
     * publishDemand returns just a BaseBean, so any identifier the server assigns is not decoded
     * here.
     */
    @POST("need/buyer/insertNeed.do")
    Observable<BaseBean> publishDemand(@Body PublishDRequest body);

    /**
     * getReturnableOrders is a Call decoding AfterSalesResp. getReturnGoodsList reaches the same
     * path as an Observable of a generic ReturnGoodsBean list.
     */
    @POST("order/c/queryAbleReturnOrderList.do")
    Call<AfterSalesResp> getReturnableOrders(@Body JsonObject jsonObject);


    /**
     * getMoreReturnGoods posts to this path too, with a typed ReturnGoodsRequestBean and a generic
     * list reply.
     */
    @POST("services/app/buyer/returnorder/queryReturnOrderListByUserId.do")
    Call<MyAfterSalesResp> getAfterSalesList(@Body JsonObject jsonObject);

    @POST("services/app/buyer/returnorder/queryWaitPayReturnOrderByBuyer.do")
    Call<MoneyReturnResp> getMoneyReturnList(@Body JsonObject jsonObject);

    @POST("services/app/buyer/returnorder/queryReturnOrderById.do")
    Observable<QueryReturnOrderProgressBean> queryReturnOrderProgress(@Body JsonObject jsonObject);

    @POST("services/app/buyer/returnorder/queryWaitPayReturnOrderByReturnId.do")
    Observable<MoneyReturnDetailResp> getMoneyReturnDetail(@Body JsonObject jsonObject);

    /**
     * getSettleList and getTypeOneSettleList hit different paths but share the SettleListBean
     * reply, so one list parser serves both.
     */
    @POST("services/settle/getSettleList.do")
    Call<SettleListBean> getSettleList(@Body JsonObject jsonObject);

    @POST("services/settle/getReturnList.do")
    Call<SettleListBean> getTypeOneSettleList(@Body JsonObject jsonObject);

    @POST("services/settle/queryAmountInfo.do")
    Call<AmountInfoBean> getAmountInfo(@Body JsonObject jsonObject);

    /**
     * saveBaseMsg and saveDealerBaseMsg send the same MyDataBaseMsgBean type. The buyer path
     * (updateBuyBasicInfo) or the seller path (updateSellerBasicInfo) decides where it is stored.
     */
    @POST("user/updateBuyBasicInfo.do")
    Observable<BaseBean> saveBaseMsg(@Body MyDataBaseMsgBean body);

    @POST("user/updateSellerBasicInfo.do")
    Observable<BaseBean> saveDealerBaseMsg(@Body MyDataBaseMsgBean body);

    @POST("area/selectAreaCity.do")
    Call<CityBean> getCityList();

    @POST("order/c/insertBuyAgain.do")
    Observable<OrderAgainRespEntity> submitBuyerAgainOrder(@Body BuyerAgainRequest body);

    /**
     * The absolute URL ignores the base URL. The path pattern and bean match checkAppUpdate, so the
     * two differ only in the host they reach.
     */
    @GET("http://10.129.83.213:8084/upgrade/android/{version_code}.do")
    Call<AppUpdateBean> getAppUpdateTest(@Path("version_code") int version_code);

    /**
     * This reuses NewAliOrderListBean, the body of getAlipayData, so one order-list bean serves
     * both the Alipay and the account-balance payment paths.
     */
    @POST("order/c/pay/accountAmount.do")
    Observable<ZQPayResultBean> creditPay(@Body NewAliOrderListBean bean);

    /**
     * saveOtherMsg posts to the seller other-info path and uploadInvoiceMsg to the buyer one, each
     * with its own bean type.
     */
    @POST("user/updateSellerOtherInfo.do")
    Observable<BaseBean> saveOtherMsg(@Body UploadOtherMsgBean body);

    @POST("user/updateBuyOtherInfo.do")
    Observable<BaseBean> uploadInvoiceMsg(@Body UploadInvoiceMsgBean body);

    @POST("evalution/add.do")
    Observable<BaseBean> submitOrderAssess(@Body CommentAssessBean body);

    @POST("order/p/updateEvaluateOrderByOrderIds.do")
    Observable<SellerCommentResp> querySellerComments(@Body SellerCommentRequest body);

    /**
     * Each map key becomes a form-data part name and each RequestBody that part's content. The
     * absolute URL is the same one uploadFile uses.
     */
    @Multipart
    @POST("http://upload.example//fileupload/appUpfiles.do")
    Observable<UploadPictureResp> uploadPictures(@PartMap Map<String, RequestBody> params);

    /**
     * The absolute URL is independent of the base URL. The upload path differs from the one used
     * by uploadFile and uploadPictures.
     */
    @Multipart
    @POST("http://upload.example//fileInter/upfile.do")
    Observable<UploadVoiceResp> uploadVoice(@Part MultipartBody.Part file);

    /**
     * The generic type is kept in the method signature, so the converter reads the reply straight
     * into a BaseModel holding a List of ReturnGoodsBean. getAfterSalesList uses the same path
     * with a different reply bean.
     */
    @POST("services/app/buyer/returnorder/queryReturnOrderListByUserId.do")
    Observable<BaseModel<List<ReturnGoodsBean>>> getMoreReturnGoods(@Body ReturnGoodsRequestBean body);

    @POST("services/app/buyer/returnorder/queryOrderDetailById.do")
    Observable<ReturnGoodsDetialsBean> getReturnGoodsDetails(@Body ReturnGoodsDetails body);

    /**
     * getReturnGoods and getReviewReturnGoodsList use seller-side returnorder paths but decode the
     * same generic ReturnGoodsBean list as the buyer query getMoreReturnGoods.
     */
    @POST("services/app/returnorder/seller/queryReturnOrderBySupplierId.do")
    Observable<BaseModel<List<ReturnGoodsBean>>> getReturnGoods(@Body ReturnGoodsRequestBean body);

    @POST("services/app/returnorder/seller/queryReturnOrderReviewedList.do")
    Observable<BaseModel<List<ReturnGoodsBean>>> getReviewReturnGoodsList(@Body ReturnGoodsRequestBean body);

    /**
     * refundmentOperate and submitReviewState change a return order's refund or review state. Each
     * returns only a BaseBean.
     */
    @POST("services/app/returnorder/seller/updateReturnOrderRefundState.do")
    Observable<BaseBean> refundmentOperate(@Body RefundmentOperate body);

    @POST("services/app/returnorder/seller/updateReturnOrderReviewState.do")
    Observable<BaseBean> submitReviewState(@Body ReviewStateBean body);

    /**
     * This uses the same path as getReturnableOrders(), with a typed request bean and a generic list
     * reply instead of a JsonObject body and AfterSalesResp.
     */
    @POST("order/c/queryAbleReturnOrderList.do")
    Observable<BaseModel<List<ReturnGoodsBean>>> getReturnGoodsList(@Body ReturnGoodsRequestBean body);

    /**
     * searchProducts shares RequestSearchEntity with searchStore and searchProductList but posts
     * to a different path, decoding into SearchProductListEntity.
     */
    @POST("/BasicData/selectAppGoodsList.do")
    Call<SearchProductListEntity> searchProducts(@Body RequestSearchEntity body);

    /**
     * submitCodOrder and checkOrderState take the WeixinOrderListBean that getWeixinPayData uses,
     * so they reach order-state calls with the same order list.
     */
    @POST("order/c/updatPayOrderByOrderIds.do")
    Observable<BaseBean> submitCodOrder(@Body WeixinOrderListBean body);

    @POST("order/c/isPay.do")
    Observable<BaseBean> checkOrderState(@Body WeixinOrderListBean body);

    /**
     * This uses the same path as searchStore, but the reply is read into ProductListEntity instead
     * of ResponSelectStoreEntity.
     */
    @POST("/solr/getsearchdata.do")
    Call<ProductListEntity> searchProductList(@Body RequestSearchEntity body);

    @POST("order/c/queryNotSendOrderList.do")
    Call<OrderResponseBean> getDispatchOrders(@Body OrderRequestBean body);

    @POST("order/p/queryNotSendOrderBySupplierId.do")
    Call<OrderResponseBean> getSellerDispatchOrders(@Body OrderRequestBean_seller body);

    @POST("order/c/queryNotReceivedOrderList.do")
    Call<OrderResponseBean> getWaitTakeDeliveryOrders(@Body OrderRequestBean body);

    @POST("order/p/queryNotReceivedOrderBySupplierId.do")
    Call<OrderResponseBean> getSellerWaitTakeDeliveryOrders(@Body OrderRequestBean_seller body);

    /**
     * getCarBrands and getHotCarBrands are separate BasicData paths decoding into their own brand
     * beans.
     */
    @POST("BasicData/selectCarBrand.do")
    Observable<SelectCarBrandResp> getCarBrands(@Body JsonObject jsonObject);

    @POST("BasicData/selectHotBrand.do")
    Observable<HotCarBrandResp> getHotCarBrands(@Body JsonObject jsonObject);

    /**
     * getCarSeries, getCarProductiveYears and getCarTypes post to one endpoint. Only the request
     * body varies between calls, and the declared return type alone decides which bean the reply is
     * read into.
     */
    @POST("MongodbCar/selectCarData.do")
    Observable<CarBean_b> getCarSeries(@Body JsonObject jsonObject);

    @POST("MongodbCar/selectCarData.do")
    Observable<CarBean_c> getCarProductiveYears(@Body JsonObject jsonObject);

    @POST("MongodbCar/selectCarData.do")
    Observable<CarBean_d> getCarTypes(@Body JsonObject jsonObject);

    /**
     * The Call counterpart of selectGoodsByOffer, at a different path but with the same request
     * type and reply bean.
     */
    @POST("BasicData/selectGoodsByPrice.do")
    Call<GoodsByPriceBean> selectGoodsByPrice(@Body SelectGoodsByofferBean body);


    /**
     * getOrderList is overloaded on its request type. An OrderRequestBean reaches the buyer
     * order/c/ path.
     */
    @POST("order/c/queryAllOrderList.do")
    Call<OrderResponseBean> getOrderList(@Body OrderRequestBean body);

    /**
     * An OrderRequestBean_seller argument picks this overload, which reaches the seller order/p/
     * path. The reply bean is the same.
     */
    @POST("order/p/queryDoneOrderBySupplierId.do")
    Call<OrderResponseBean> getOrderList(@Body OrderRequestBean_seller body);

    @POST("need/common/getBrandOfUser.do")
    Call<MajorBrandRespEntity> getMajorBrands(@Body JsonObject jsonObject);

    /**
     * deleteNeed and deleteSellerPush both decode into DeleteRespWaitEntity, although one is a
     * buyer path and the other a seller path.
     */
    @POST("need/buyer/deleteNeed.do")
    Call<DeleteRespWaitEntity> deleteNeed(@Body JsonObject jsonObject);

    @POST("need/common/getNeedResponseList.do")
    Call<RespondRespEntity> getAlreadyRespondList(@Body JsonObject jsonObject);

    @POST("need/seller/deleteResponseNotice.do")
    Call<DeleteRespWaitEntity> deleteSellerPush(@Body JsonObject jsonObject);

    /**
     * queryOrderList and queryMoreOrderList hit different need/common/ paths but decode into
     * OrderRespEntity, so one list parser handles both.
     */
    @POST("need/common/getFinishNeed.do")
    Call<OrderRespEntity> queryOrderList(@Body JsonObject jsonObject);

    @POST("need/common/getCancleNeedList.do")
    Call<OrderRespEntity> queryMoreOrderList(@Body JsonObject jsonObject);

    @POST("need/buyer/getAppointUserList.do")
    Observable<DealerRespEntity> getDealerList(@Body JsonObject jsonObject);

    @POST("need/common/getNeedInfo.do")
    Call<NeedInfoRespEntity> getNeedInfo(@Body JsonObject jsonObject);

    @POST("need/buyer/getResponseList.do")
    Call<ResponseListEntity> getResponseList(@Body JsonObject jsonObject);


    @POST("need/common/getResponseInfo.do")
    Call<SellerResponseMsgEntity> getSellerResponseMsg(@Body JsonObject jsonObject);

    @POST("need/common/getWaitingList.do")
    Call<WaitingRespEntity> getWaitingRespList(@Body JsonObject jsonObject);

    @POST("retroaction/insertRetroaction.do")
    Observable<BaseBean> submitFeedback(@Body JsonObject jsonObject);

    /**
     * getEngineOilClassify and getQuickWearPartClassify send no body and decode into
     * GoodsClassify_Bean. Only the path picks the category.
     */
    @POST("BasicData/selectOils.do")
    Call<GoodsClassify_Bean> getEngineOilClassify();

    @POST("BasicData/selectVul.do")
    Call<GoodsClassify_Bean> getQuickWearPartClassify();

    @POST("/need/common/getResponseProductPrice.do")
    Call<ProducePriceEntity> getResponseProductPrice(@Body JsonObject jsonObject);

    /**
     * submitDemandOrder, submitDemandRequest and submitSingleOrder each place an order through a
     * different path with its own request bean. Only the first and last decode an order-specific
     * result.
     */
    @POST("order/c/insertBuyAtDemandResponse.do")
    Observable<CommentDemandOrderResult> submitDemandOrder(@Body CommentDemandOrderBean body);

    @POST("need/buyer/insertOrder.do")
    Observable<BaseBean> submitDemandRequest(@Body DemandOrderRequest body);

    @POST("order/c/insertBuyAtOnce.do")
    Observable<SingleOrderResult> submitSingleOrder(@Body CommentSingleOrderBean body);

    /**
     * This removes a single product through the singular path. deleteCartGoods uses the plural
     * path with DeleteOrCollectGoodsBean.
     */
    @POST("order/cart/deleteProductFromShoppingCart.do")
    Observable<BaseBean> deleteSingleGoods(@Body DeleteSingleGoodsBean body);

    /**
     * Unlike the other order-list calls, this seller list takes a raw JsonObject instead of
     * OrderRequestBean_seller, though it still decodes into OrderResponseBean.
     */
    @POST("order/p/queryPcNotEvaluateOrderBySupplierId.do")
    Call<OrderResponseBean> getWaitCommentOrders(@Body JsonObject jsonObject);

    /**
     * This uses the same path as creditPay, with an untyped JsonObject body instead of
     * NewAliOrderListBean.
     */
    @POST("order/c/pay/accountAmount.do")
    Observable<ZQPayResultBean> getAccountPayResult(@Body JsonObject jsonObject);

    @POST("order/c/queryAccountAmountAndState.do")
    Observable<AccountAmountAndStateBean> getAccountAmountAndState(@Body JsonObject jsonObject);



    /**
     * This overloads addShoppingCart. A ReqAddShoppingCartEntity argument picks this root-anchored
     * Observable, and a JsonObject picks the order/cart/add Call.
     */
    @POST("/order/cart/insertProductForShoppingCart.do")
    Observable<ResponAddShoppingCartEntity> addShoppingCart(@Body ReqAddShoppingCartEntity body);


    /**
     * applyReturnGoods returns a bare BaseBean. The return order's progress is read afterwards
     * through queryReturnOrderProgress.
     */
    @POST("services/app/buyer/returnorder/applyReturnOrder.do")
    Observable<BaseBean> applyReturnGoods(@Body CommentReturnGoodsBean body);

    /**
     * getOrderDetails, getOrderInfo and queryOrderInfo all post to this path. They differ in
     * request type, in call style and in the bean the reply is read into.
     */
    @POST("order/c/getOrderByOrderId.do")
    Observable<OrderInfoRespEntity> getOrderInfo(@Body JsonObject jsonObject);

    /**
     * The reply is read into OrderInfoCommentResp, the third bean decoded from this order path.
     */
    @POST("order/c/getOrderByOrderId.do")
    Observable<OrderInfoCommentResp> queryOrderInfo(@Body JsonObject jsonObject);
}
