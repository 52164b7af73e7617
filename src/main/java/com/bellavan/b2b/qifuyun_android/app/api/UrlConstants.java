/*
 * Collects the request paths and full URLs of the server's endpoints as string constants for other
 * code to reference; nothing here sends a request. Most values are relative paths, some with a
 * leading slash and some without, while a few are absolute http URLs that carry their own host.
 * The upgrade and VIN values hold a placeholder in braces that must be filled before use. Several
 * constants share one value under different names, and getOrderDetailByOrderId simply reuses
 * getOrderByOrderId.
 */
package com.bellavan.b2b.qifuyun_android.app.api;

/**
 * Every field is a public static final String whose initializer is a literal or another such
 * field, so each is a compile-time constant that javac inlines into the classes that read it;
 * after changing a value, recompile those callers too, or they keep the old text. Writing the
 * qualified UrlConstants.getOrderByOrderId in getOrderDetailByOrderId is what lets that field name
 * a constant declared further down; a bare simple name there would be an illegal forward
 * reference.
 */
public class UrlConstants {

    /*
     * 我的订单----获取各个状态订单的数量
     */
    public static final String getAllOrderStatCountByUserId = "order/c/getAllOrderStatCountByUserId.do";
    /*
     * 供应商----我的订单----获取各个状态订单的数量
     */
    public static final String queryAllOrderStatCountBySupplierId = "order/p/queryAllOrderStatCountBySupplierId.do";

    /**
     * 商品详情（离线数据） 获取方法 post 参数 1.goodsId 商品id
     */
    public static final String selectGoodsDetails = "BasicData/selectGoodsDetails.do";

    /**
     * 商品详情（离线数据） 获取方法 post 参数 1.goodsId 商品id
     */
    public static final String selectGoodsDetailById = "BasicData/selectGoodsDetailById.do";

    /**
     * 修改商品收藏状态
     */
    public static final String updateCollectGoods = "/store/updateCollectGoods.do";

    /**
     * 收藏商品
     */
    public static final String collectGoods = "/store/collectGoods.do";

    /**
     * 批量收藏商品
     */
    public static final String addMultiCollectedGood = "store/addmulticollectedgood.do";

    /***
     * 获取热门商品10个
     * GET
     */
    public static final String getHotSearch = "/solr/gethotsearch.do";

    /**
     * 查询收藏商品 获取方法 post 参数 1.collectGoodsId 收藏id 3.collectStatus
     * 0(取消收藏)1（收藏）
     */
    public static final String queryCollectGoods = "/store/queryCollectGoods.do";

    /**
     * 我的订单----获取订单详情
     */
    public static final String getOrderDetailByOrderId = UrlConstants.getOrderByOrderId;

    /**
     * The leading slash only matters once the path is resolved against a base URL. Joined to
     * NetworkConfig.apiBaseUrl, which ends at the host root, both /store/storeChat.do and
     * store/storeChat.do reach the same store/storeChat.do path; against a base whose path is
     * app/, the slash form replaces app/ while the slashless form is appended after it.
     */
    public static final String storeChat = "/store/storeChat.do";
    /**
     * Like storeChat this starts with a slash, whereas getWaitingList and the other need/common
     * paths here do not; under standard URL resolution that only changes the result when the base
     * URL carries its own path, so keep the form consistent with the base the caller uses.
     */
    public static final String needChat = "/need/common/needChat.do";

    /**
     * Begins with /services/, the same prefix the after-sale and settlement paths below use
     * without a slash, so the two forms resolve alike against a root-only base but differently
     * against a base that has a path of its own.
     */
    public static final String orderChat = "/services/base/common/orderChat.do";
    /**
     * 我的订单----获取订单详情
     */
    public static final String getOrderByOrderId = "order/c/getOrderByOrderId.do";

    /**
     * 我的订单----取消订单
     */
    public static final String updateCancelOrderByOrderId = "order/c/updateCancelOrderbyOrderId.do";

    /**
     * 我的订单----待确认与待付款订单列表
     */
    public static final String queryUndeterminedAndUnpaidOrderList = "order/c/queryUndeterminedAndUnpaidOrderList.do";

    /**
     * 供应商----待付款订单列表
     */
    public static final String queryToBePaidOrderBySupplierId = "order/p/queryToBePaidOrderBySupplierId.do";

    /**
     * 我的订单----待收货订单列表
     */
    public static final String queryNotReceivedOrderList = "order/c/queryNotReceivedOrderList.do";

    /**
     * 供应商----待收货订单列表
     */
    public static final String queryNotReceivedOrderBySupplierId = "order/p/queryNotReceivedOrderBySupplierId.do";

    /**
     * 我的订单----待发货订单列表
     */
    public static final String queryNotSendOrderList = "order/c/queryNotSendOrderList.do";

    /**
     * 供应商----待发货订单列表
     */
    public static final String queryNotSendOrderBySupplierId = "order/p/queryNotSendOrderBySupplierId.do";

    /**
     * 我的订单----全部订单列表
     */
    public static final String queryAllOrderList = "order/c/queryAllOrderList.do";

    /**
     * 供应商----已完成订单列表
     */
    public static final String queryDoneOrderBySupplierId = "order/p/queryDoneOrderBySupplierId.do";

    /**
     * 我的订单----再次购买
     */
    public static final String insertBuyAgain = "order/c/insertBuyAgain.do";

    /**
     * 供应商---过去订单详情(执行修改订单为已收货)
     */
    public static final String updateReceiveOrderByOrderIds = "order/c/updateReceiveOrderByOrderIds.do";

    /**
     * 供应商---过去订单详情(查询询订单评价相关信息)
     */
    public static final String queryPcNotEvaluateOrderBySupplierId = "order/p/queryPcNotEvaluateOrderBySupplierId.do";
    /**
     * 登录
     * <p/>
     * Post
     */
    public static final String userLogin = "user/userLogin.do";

    /**
     * Like userLogin this is a slashless relative path, appended after whatever path the base URL
     * ends with; its value ends in userLogOutForApp.do although the constant is named userLogOut,
     * so search by value as well as by name.
     */
    public static final String userLogOut = "user/userLogOutForApp.do";
    /**
     * android升级
     */
    public static final String upgradeAndroidPath = "upgrade/android/{version_code}.do";

    /**
     * Unlike upgradeAndroidPath, this is an absolute URL with its own scheme, host and port, so
     * resolving it against any base yields it unchanged and NetworkConfig has no effect on it.
     * Both keep the literal {version_code} token, which must be replaced, for example by
     * path-parameter substitution, before the request is sent, or the braces go out as part of the
     * path. Replacing the token with 36, the VERSION_CODE in BuildConfig, gives a path ending
     * upgrade/android/36.do.
     */
    public static final String upgradeAndroidTestUrl = "http://10.129.83.213:8084/upgrade/android/{version_code}.do";

    /*
     * 注册获取验证码
     * post
     */
    public static final String registerSendCaptcha = "user/userRegisterSendCaptcha.do";

    /*
     * 获取验证码
     * post
     */
    public static final String sendCaptcha = "user/userSendCaptcha.do";

    /*
     * 注册账户
     * post
     */
    public static final String insertUser = "user/insertUser.do";

    /*
     * 修改用户密码
     * post
     */
    public static final String updateUserPassword = "user/updateUserPassword.do";

    /**
     * 上传文件
     */
    public static final String uploadAppFiles = "http://upload.shop.example//fileupload/appUpfiles.do";

    /**
     * 选择品牌
     */
    public static final String selectCarBrand = "BasicData/selectCarBrand.do";
    /**
     * 选择热门品牌
     */
    public static final String selectHotBrand = "BasicData/selectHotBrand.do";

    /*
     * 反馈
     * post
     */
    public static final String insertRetroaction = "retroaction/insertRetroaction.do";

    /*
     * 修改密码 验证验证码
     * post
     */
    public static final String verifyCaptcha = "user/verifyCaptcha.do";

    /**
     * 获取钣喷需求池列表
     * <p/>
     * Post
     */
    public static final String getWaitingList = "need/common/getWaitingList.do";

    /***
     * 获取车源信息回复
     * <p/>
     * <p/>
     * post
     */
    public static final String getNeedResponseList = "need/common/getNeedResponseList.do";

    /***
     * 获取过去订单列表
     * <p/>
     * <p/>
     * post
     */
    public static final String getFinishNeed = "need/common/getFinishNeed.do";

    /**
     * 获取已取消的需求列表
     */
    public static final String getCancelNeedList = "need/common/getCancleNeedList.do";

    /**
     * 获取需求信息
     */
    public static final String getNeedInfo = "need/common/getNeedInfo.do";

    /**
     * 根据手机号查询用户的openfire数
     */
    public static final String queryUserInfoForOpenfByMobile = "/user/queryUserInfoForOpenfByMobile.do";

    /**
     * 保存商品聊天信息 获取方法 post 参数 1.buyerId 买家id 2.sellerId卖家id 3.userType 1为买家 2为卖家
     * 4.goodsId 商品id 5.needId 需求id 6.mobile 联系电话 7.content 发送内容
     */
    public static final String openGoodsChat = "/BasicData/openGoodsChat.do";

    /**
     * 获取钣喷需求池首页的广告数据
     * <p/>
     * post
     */
    public static final String getBusData = "/common/getBusData.do";

    /*
     * 获取钣喷的公示信息
     * post
     */
    public static final String queryNoticeOfIndexPage = "common/queryNoticeOfIndexPage.do";

    /**
     * 搜索商品 获取方式 post 参数 1.keyWord 搜索关键字 2.vbId 商品辅助分类ID 3.areaPoint定位点 例如：118.24.536.68 4.areaCode 获取定位点区域码
     */
    public static final String getSearchData = "/solr/getsearchdata.do";

    /**
     * 辅助分类搜索商品 获取方式 post 参数 1.vbId 商品辅助分类ID 2.areaPoint 定位点 3.orderFlag //排序标识 0 销量 1 距离 2 价格 3 综合
     * 4.sort sort 升序、降序 5降序 6升序
     */
    public static final String selectAppGoodsList = "/BasicData/selectAppGoodsList.do";

    /**
     * 商品店铺查询页面店铺 查询全部的店铺信息 获取方法 post 参数 1.storeId 商品id
     */
    public static final String queryStoreIdByStoreId = "/store/queryStoreIdByStoreId.do";

    /**
     * 商品店铺查询页面店铺分类 查询全部的店铺分类信息 获取方法 post 参数 1.userId 用户id 2.vbId 店铺id
     */
    public static final String queryNextGoodsTypeByUserId = "/store/queryNextGoodsTypeByUserId.do";

    /**
     * 查询商品根据商品辅助分类 查询全部的商品辅助分类信息 获取方法 post 参数 1.userId 用户id 2.vbId 商品辅助分类id(商品三级分类)
     */
    public static final String queryGoodsListByUserId = "/store/queryGoodsListByUserId.do";

    /**
     * 收藏店铺信息 获取方法 post 参数 1.userId 用户id 2.storeId 店铺id
     */
    public static final String insertCollectionStore = "/store/insertCollectionStore.do";

    /**
     * (根据店铺自动切换对应的店铺供应商的信息) 更新用户的默认供应商为登录供应商 获取方法 post 参数 1.userId 用户id 2.storeId
     * 店铺id 供应商ID
     */
    public static final String collectStoreToMain = "/store/collectStoreToMain.do";

    /**
     * 店铺收藏的listview 获取方法 post 参数 1.pageSize 页大小 2.pageIndex 当前页 3.storeId 店铺id
     * 4.userId 当前登录用户ID 5.lng 经度 6.lat 纬度
     */
    public static final String queryCollectStore = "/store/queryCollectStore.do";

    /**
     * 获取购物车商品数量 获取方法 post 参数 1.userId 用户id
     */
    public static final String getProductsNumOfCart = "/order/cart/getProductsNumOfShopppingCart.do";


    /**
     * 查询某个电话号码，所对应的省份
     */
    public static final String selectAreaCity = "area/selectAreaCity.do";

    /**
     * 获取首页轮播 获取方式 get
     */
    public static final String getIndexCarousel = "/common/getIndexCarouselV1.do";

    /**
     * 商品详情（离线数据） 获取方法 post 参数 1.userId 用户id 2.goodsId 商品id 3.areaPoint
     */
    public static final String selectGoodsByOffer = "BasicData/selectGoodsByoffer.do";

    /**
     * 商品详情（离线数据） 获取方法 post 参数 1.userId 用户id 2.goodsId 商品id 3.areaCode城市编码
     */
    public static final String selectGoodsByPrice = "BasicData/selectGoodsByPrice.do";

    /**
     * 获取方式 post 参数 1.orderIds 订单ID 2.userId 登录用户ID
     */
    public static final String updateEvaluateOrderByOrderIds = "order/p/updateEvaluateOrderByOrderIds.do";

    /**
     * 我的订单----评价订单
     */
    public static final String updateEvaluateOrderByOrderId = "order/c/updateEvaluateOrderByOrderId.do";

    /**
     * 供应商----评价订单
     */
    public static final String updateEvaluateOrderByOrderIdForSupplier = "order/p/updateEvaluateOrderByOrderId.do";

    /**
     * 添加评价
     */
    public static final String addEvaluation = "evalution/add.do";

    /**
     * 查询单条评价
     */
    public static final String queryOneEvaluation = "evalution/one.do";

    /**
     * 回复评价
     */
    public static final String replyEvaluation = "evalution/reply.do";

    /**
     * 获取方式 post 1.goodsIds 商品ID 用&来拼接。如 1&2&3 2. areaPoint 定位点
     */
    public static final String selectGoodsDetailsByIds = "BasicData/selectGoodsDetailsByIds.do";

    /*
     * 查询商品
     * GET
     */
    public static final String selectAppGoods = "BasicData/selectAppGoods.do";

    /**
     * These BasicData paths are slashless, matching selectGoodsDetails and selectCarBrand above;
     * of the BasicData constants in this class only openGoodsChat and selectAppGoodsList start
     * with /BasicData/, so a new entry should follow whichever form its caller's base URL expects.
     */
    public static final String selectOils = "BasicData/selectOils.do";

    /**
     * Values are kept exactly as written, including case: selectGoodsByOffer maps to a path ending
     * selectGoodsByoffer.do with a lower-case o, so copy the value rather than rebuilding it from
     * the constant name when adding a similar endpoint.
     */
    public static final String selectVul = "BasicData/selectVul.do";

    /**
     * Nothing in a constant fixes the HTTP method; the existing notes mark getHotSearch,
     * getIndexCarousel, selectAppGoods and cartList as GET and many others as post, while unmarked
     * ones such as this depend entirely on how the calling code sends them.
     */
    public static final String selectAppActivity = "BasicData/selectAppActivity.do";

    /**
     * Shares the selectAppVb prefix with selectAppVbGoods below; the two differ only in their last
     * word, so check which one each caller uses before renaming or changing either.
     */
    public static final String selectAppVbAssortment = "BasicData/selectAppVbAssortment.do";

    public static final String selectAppVbGoods = "BasicData/selectAppVbGoods.do";

    /**
     * Like getSearchData and getHotSearch this targets the solr prefix, but those two carry a
     * leading slash and this one does not; its value is all lower case, quickweardata, while the
     * constant name is camel case.
     */
    public static final String quickWearData = "solr/quickweardata.do";

    /*
     * 加入购物车
     */
    public static final String insertProductForShoppingCart = "/order/cart/insertProductForShoppingCart.do";

    /*
     * 购物车
     * GET
     */
    public static final String cartList = "order/cart/list.do";

    /*
     * 获取用户信息
     * post
     */
    public static final String queryUserInfo = "user/queryUserInfo.do";

    /*
     * 查询店铺
     * post
     */
    public static final String selectStoreByName = "store/selectStoreByName.do";

    /*
     * 验证手机号是否被占用
     * post
     */
    public static final String checkMobileExist = "user/checkMobileExsit.do";

    /*
     * 修改管理员的信息
     * post
     * * -----不上传"areaCode","mobileTwo", "lxrName","lxrMobile","contactMobile","contactName""
     */
    public static final String updateSingleSubUserInfo = "subUser/updateSingleSubUserInfo.do";

    /*
     * 查询子账户的信息
     * post
     */
    public static final String querySingleSubUserInfo = "subUser/querySingleSubUserInfo.do";

    /*
     * 修改用户普通用户基本信息
     * post
     * 修改******---- 存款人姓名 ******     "openBank", "bankAccount","bankSet"
     */
    public static final String updateBuyBasicInfo = "user/updateBuyBasicInfo.do";

    /*
     * 修改用户供应商基本信息
     * post
     * 修改*****-----存款人姓名 ******   "openBank", "bankAccount","bankSet"
     */
    public static final String updateSellerBasicInfo = "user/updateSellerBasicInfo.do";

    /*
     * 修改用户供应商资质信息
     * post
     */
    public static final String updateSellerQualificationInfo = "user/updateSellerQualificationInfo.do";

    /*
     * 修改用户普通用户资质信息
     * post
     */
    public static final String updateBuyQualificationInfo = "user/updateBuyQualificationInfo.do";

    /*
     * 修改用户供应商其他信息
     * post
     */
    public static final String updateSellerOtherInfo = "user/updateSellerOtherInfo.do";

    /*
     * 修改普通用户其他信息
     * post
     */
    public static final String updateBuyOtherInfo = "user/updateBuyOtherInfo.do";

    /*
     * 修改普通用户主营信息
     * post
     */
    public static final String updateBuyMainBusinessInfo = "user/updateBuyMainBusinessInfo.do";
    /*
     * 修改供应商店铺主营
     * post
     */
    public static final String updateMainBusiness = "store/updateMainBusiness.do";

    /*
     * 修改用户的手机号(验证密码参数必需,除此之外，验证码不需要进行验证)
     * post
     */
    public static final String updateUserMobileByUser = "user/updateUserMobileByUser.do";

    /*
     * 银行信息列表
     * post
     */
    public static final String queryBankList = "user/queryBankList.do";

    /**
     * One of several cart paths under order/cart; getProductsNumOfCart and
     * insertProductForShoppingCart start with /order/cart while this and the remaining cart paths
     * are slashless, which resolves the same only against a root-only base.
     */
    public static final String queryShoppingCartByUserId = "order/cart/queryShoppingCartByUserId.do";

    /*
     * 修改购物车商品的数量
     * post
     */
    public static final String appAddOrSubbtractProduct = "order/cart/appAddOrSubbtractProduct.do";

    /*
     * 删除购物车的商品
     * post
     */
    public static final String deleteProductFromShoppingCart = "order/cart/deleteProductFromShoppingCart.do";

    /**
     * Differs from deleteProductFromShoppingCart above by one letter, the plural s, in both name
     * and value, and the two are separate paths, so an autocomplete slip reaches the other
     * endpoint. Some pairs hold identical strings: queryAbleReturnOrderList and
     * queryAbleReturnOrderListByBuyer, updateMainBusiness and updateMainBusinessStore,
     * queryReturnOrderListByUserId and queryReturnOrderListForBuyer, and uploadAppFiles and
     * uploadAppFilesPath; editing one of a pair leaves its twin unchanged.
     */
    public static final String deleteProductsFromShoppingCart = "order/cart/deleteProductsFromShoppingCart.do";

    /*
     * 编辑商品
     * post
     */
    public static final String editProductsForShoppingCart = "order/cart/editProductsForShoppingCart.do";

    /*
     * 下单购买（购物车）
     * post
     */
    public static final String insertBuyAtShoppingCart = "order/c/insertBuyAtShoppingCart.do";

    /*
     * 查询品牌
     * post
     */
    public static final String selectGoodsBrand = "BasicData/selectGoodsBrand.do";

    /*
     * 修改供应商的店铺信息
     * post
     */
    public static final String updateMainBusinessStore = "store/updateMainBusiness.do";

    /*
     * 获取买点信息
     * post
     */
    public static final String getBuyInfo = "/need/seller/getBuyInfo.do";
    /*
     * 获取卖点信息--上传的是needid
     * post
     */
    public static final String getBuyInfoBySeller = "need/seller/getBuyInfo.do";

    /*
     * 获取发布的订单信息列表
     * post
     */
    public static final String getMyReleaseModel = "need/buyer/getMyReleaseModelNew.do";
    /*
     * 获取钣喷的消息数
     * post
     */
    public static final String queryCountByService = "/store/queryCountByService.do";

    /******************************************************************售后接口 —— 开始***************************************************************************/

    /**
     * 历史售后列表
     */
    /*
     * 我的订单----售后订单列表----售后订单列表（不包含待付款和待审核）
     */
    public static final String queryReturnOrderListByUserId = "services/app/buyer/returnorder/queryReturnOrderListByUserId.do";

    /*
     * 我的订单----售后订单列表----售后待付款订单列表
     */
    public static final String queryWaitPayReturnOrderByBuyer = "services/app/buyer/returnorder/queryWaitPayReturnOrderByBuyer.do";

    /*
     * 安卓点售后，获取能进行售后的售后单的接口
     */
    public static final String queryAbleReturnOrderListByBuyer = "order/c/queryAbleReturnOrderList.do";

    /*
     * 可进行售后的订单列表
     */
    public static final String queryAbleReturnOrderList = "order/c/queryAbleReturnOrderList.do";

    /*
     * 我的订单----售后订单列表----售后订单详情
     */
    public static final String queryOrderDetailById = "services/app/buyer/returnorder/queryOrderDetailById.do";

    /*
     * 我的订单----申请售后
     */
    public static final String applyReturnOrder = "services/app/buyer/returnorder/applyReturnOrder.do";

    /*
     * 历史售后列表----售后订单列表
     */
    public static final String queryReturnOrderListForBuyer = "services/app/buyer/returnorder/queryReturnOrderListByUserId.do";
    /*
     * 售后订单列表----售后审核中取消订单
     */
    public static final String cancelReturnOrderById = "services/app/buyer/returnorder/cancelReturnOrderById.do";

    /*
     * 售后订单列表----点击售后待付款保存物流信息
     */
    public static final String sendReturnOrderById = "services/app/buyer/returnorder/sendReturnOrderById.do";

    /*
     * 售后订单列表----已寄出更改物流信息
     */
    public static final String modifySendReturnOrderById = "services/app/buyer/returnorder/modifySendReturnOrderById.do";

    /*
     * 售后处理列表
     */
    public static final String queryReturnOrderBySupplierId = "services/app/returnorder/seller/queryReturnOrderBySupplierId.do";

    /*
     * 售后审核列表
     */
    public static final String queryReturnOrderReviewedList = "services/app/returnorder/seller/queryReturnOrderReviewedList.do";

    /*
     * 卖家进行售后审核
     */
    public static final String updateReturnOrderReviewState = "services/app/returnorder/seller/updateReturnOrderReviewState.do";

    /*
     * 卖家进行售后处理
     */
    public static final String updateReturnOrderRefundState = "services/app/returnorder/seller/updateReturnOrderRefundState.do";

    /*
     * 售后订单列表----点击售后待付款按钮获取售后信息
     */
    public static final String queryReturnOrderById = "services/app/buyer/returnorder/queryReturnOrderById.do";

    /*
     * 历史售后列表----售后待付款订单列表
     */
    public static final String queryWaitPayReturnOrderByReturnId = "services/app/buyer/returnorder/queryWaitPayReturnOrderByReturnId.do";
    /******************************************************************售后接口 —— 结束***************************************************************************/

    /******************************************************************账单接口 —— 开始***************************************************************************/
    /*
     * 账单结算列表
     */
    public static final String getSettleList = "services/settle/getSettleList.do";

    /*
     * 退货结算列表
     */
    public static final String getReturnList = "services/settle/getReturnList.do";

    /*
     * 查询账户信息
     */
    public static final String queryAmountInfo = "services/settle/queryAmountInfo.do";

    /*
     * 结算详情
     */
    public static final String getSettleDetail = "services/settle/getSettleDetail.do";

    /*
     * 结算详情列表
     */
    public static final String getSettleDetailList = "services/settle/getSettleDetailList.do";

    /******************************************************************账单接口 —— 结束***************************************************************************/

    /******************************************************************vin解析接口 —— 开始***************************************************************************/
    public static final String vinParserUrl = "http://vinparser.shop.example/parser/qfytcApp/{vin_code}";

    /******************************************************************vin解析接口 —— 结束***************************************************************************/

    /*
     * 车型数据接口
     * post
     */
    public static final String selectCarData = "MongodbCar/selectCarData.do";

    /***
     * 获取Vin码信息（欧屏）
     */
    public static final String findCarVin = "services/vinparser/findcarvin.do";

    /**
     * 根据Vin码获取品牌车型的基本信息（外拓）
     */
    public static final String findCarVinCode = "services/vinparser/findcarvincode.do";

    /**
     * 从图片识别Vin码
     */
    public static final String scanVinFromImage = "need/common/scanVinFromImage.do";

    /*
     * 根据用户Id 获取品牌型号的季节
     */
    public static final String getBrandOfUser = "need/common/getBrandOfUser.do";

    /*
     * 根据车型获取这个分类下的服务
     */
    public static final String getAppointArea = "need/common/getAppointArea.do";

    /**
     * Holds the same path as getAppointArea plus a leading slash, and getBuyInfo and
     * getBuyInfoBySeller form the same kind of pair; each pair resolves to one URL only when the
     * base ends at the host root, as NetworkConfig.apiBaseUrl does. The absolute upload URLs near
     * here spell out the same host as NetworkConfig.uploadBaseUrl as literals, so reassigning that
     * field does not move them.
     */
    public static final String getAppointAreaPath = "/need/common/getAppointArea.do";

    /*
     * 发布订单钣喷
     */
    public static final String insertNeed = "need/buyer/insertNeed.do";

    /**
     * 上传图片
     */
    public static final String uploadFileInter = "http://upload.shop.example//fileInter/upfile.do";

    /**
     * 上传文件
     */
    public static final String uploadAppFilesPath = "http://upload.shop.example//fileupload/appUpfiles.do";

    /**
     * 车源发出
     */
    public static final String insertResponseInfo = "need/seller/insertResponseInfo.do";

    /**
     * 货源报价再次 发价
     */
    public static final String updateResponseInfo = "need/seller/updateResponseInfo.do";

    /**
     * 删除响应通知
     */
    public static final String deleteResponseNotice = "need/seller/deleteResponseNotice.do";

    /**
     * 删除需求
     */
    public static final String deleteNeed = "need/buyer/deleteNeed.do";

    /**
     * 获取需求回复
     */
    public static final String getResponseList = "need/buyer/getResponseList.do";

    /**
     * 获取应付款项接口
     */
    public static final String getResponseProductPrice = "/need/common/getResponseProductPrice.do";

    /***
     * 获取需求详情
     */
    public static final String getResponseInfo = "need/common/getResponseInfo.do";

    /**
     * 获取指向用户列表
     */
    public static final String getAppointUserList = "need/buyer/getAppointUserList.do";

    /***
     * 查询支付形式与订单总额
     */
    public static final String getPayTypeList = "order/c/getPayTypeList.do";

    /***
     * 下单购买（发布单）
     */
    public static final String insertBuyAtOnce = "order/c/insertBuyAtOnce.do";

    /**
     * 再次配送修改配送人员信息
     */
    public static final String updateAgainSendOrderByOrderIdApp = "order/p/updateAgainSendOrderByOrderIdApp.do";

    /**
     * 提交订单(车源)
     */
    public static final String insertOrder = "need/buyer/insertOrder.do";
    /**
     * 普通订单支付
     */
    public static final String updatePayOrderByOrderIds = "order/c/updatPayOrderByOrderIds.do";


    /**
     * 仓库发货 更改订单状态
     */
    public static final String updateSendOrderByOrderIds = "order/p/updateSendOrderByOrderIds.do";

    /**
     * 下单购买（发布需求与响应）
     */
    public static final String insertBuyAtDemandResponse = "order/c/insertBuyAtDemandResponse.do";

    /**
     * 加入购物车
     */
    public static final String addCartItem = "order/cart/add.do";
    /**
     * 减购物车
     */
    public static final String reduceCartItem = "order/cart/reduce.do";
    /**
     * 删除购物车某一项
     */
    public static final String deleteCartItem = "order/cart/delItem.do";
    /**
     * 统计购物车商品
     */
    public static final String countCart = "order/cart/count.do";

    /**
     * 直接购买下单
     */
    public static final String cartOrder = "order/cart/cartOrder.do";

    /**
     * 购物车下单
     */
    public static final String checkForOrder = "order/cart/checkForOrder.do";

    /********************************************************* 支付接口 *****************************************************************/
    /**
     * 微信支付
     */
    public static final String goToPayByWeiXin = "order/c/goToPayByWeiXin.do";

    /**
     * 支付宝支付
     */
    public static final String alipay = "order/c/pay/alipay.do";

    /**
     * 余额支付
     */
    public static final String payByAccountAmount = "order/c/pay/accountAmount.do";

    /**
     * 查询账户余额及状态
     */
    public static final String queryAccountAmountAndState = "order/c/queryAccountAmountAndState.do";

    /**
     * 查询订单是否已支付
     */
    public static final String isPay = "order/c/isPay.do";

}
