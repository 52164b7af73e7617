/*
 * Sends chat-related lookups for goods, needs, stores, orders, generic business data and a user
 * found by mobile number, each as one asynchronous HTTP call through ApiManager and
 * HttpManager.enqueue. Every loader first checks its inputs and silently sends nothing if any is
 * empty, then builds the request body, either a request bean or a Gson JsonObject. In the
 * callbacks, the first five loaders hand either a parsed result or null to the presenter.
 * loadUserByMobile instead reports a photo name or null through userDetailsListener. With the
 * no-arg constructor the presenter stays null, so only the listener path can deliver anything.
 */
package com.bellavan.b2b.qifuyun_android.app.im.model;

import android.Manifest;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ChatCommonEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.im.RequestChatGoods;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatGoodsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatNeedResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatStoreResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.GetUserDataByMobileEntity;
import com.bellavan.b2b.qifuyun_android.app.im.manager.MessageManager;
import com.bellavan.b2b.qifuyun_android.app.im.persenter.ChatPresenter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ChatModel {
    /**
     * Receives every handle*Resp and handleCommonEntity call. Each callback checks it for null
     * when the response arrives, so results are dropped when it is unset.
     */
    private ChatPresenter presenter;
    /**
     * Leaves presenter null. Goods, need, store, order and business-data results are then
     * discarded, and only loadUserByMobile can report back through the listener.
     */
    public ChatModel() { }
    public ChatModel(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Read by the loadUserByMobile callbacks when the response arrives, not when the request is
     * made. Setting or replacing it after calling loadUserByMobile still changes who is told, and
     * if it is null at that moment the result is lost.
     */
    private ChatPresenter.OnUserDetailsCallBackListener userDetailsListener;

    public ChatPresenter.OnUserDetailsCallBackListener getUserDetailsListener() {
        return userDetailsListener;
    }

    public void setUserDetailsListener(ChatPresenter.OnUserDetailsCallBackListener listener) {
        userDetailsListener = listener;
    }

    /**
     * Sends nothing unless both user ids are non-empty and the id list has at least one entry. The
     * request goes from userId to toUserId.
     */
    public void loadGoods(String userId, String toUserId, List<String> ids ) {
        // When any check fails, nothing is enqueued and handleGoodsResp is never called, not even
        // with null. A caller waiting on the presenter gets no signal that the request was
        // skipped.
        if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(toUserId) && !ListUtils.isEmpty(ids)) {
            RequestChatGoods req = new RequestChatGoods();
            req.setFrom(userId);
            req.setTo(toUserId);
            req.setIds(ids);
            retrofit2.Call<ChatGoodsResp> call = ApiManager.getInstance().getChatGoods(req);
            // The response type is ChatGoodsResp and the id list travels inside the
            // RequestChatGoods bean rather than a JsonObject. The three callbacks below are the
            // only way the outcome reaches the presenter.
            HttpManager.getInstance().enqueue(call, new OnResultListener<ChatGoodsResp>() {
                @Override
                public void onSuccess(ChatGoodsResp result) {
                    // Only a non-null response with code 0 counts as success. Any other code, a
                    // server failure and a network error all become handleGoodsResp(null), so the
                    // presenter cannot tell these cases apart.
                    if (null != result && result.getCode() == 0) {
                        if (ChatModel.this.presenter != null) {
                            ChatModel.this.presenter.handleGoodsResp(result);
                        }
                    } else {
                        if (ChatModel.this.presenter != null) {
                            ChatModel.this.presenter.handleGoodsResp(null);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleGoodsResp(null);
                    }
                }

                @Override
                public void onNetError() {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleGoodsResp(null);
                    }
                }
            });
        }
    }


    /**
     * Sends "from", "to" and "needId" as a JSON body, and all three must be non-empty. Otherwise
     * it returns without calling handleNeedResp at all.
     */
    public void loadNeed(String userId, String needUserId, String needId) {
        if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(needUserId) && !StringUtils.isEmpty(needId)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("from", userId);
            jsonObject.addProperty("to", needUserId);
            jsonObject.addProperty("needId", needId);
            retrofit2.Call<ChatNeedResp> call = ApiManager.getInstance().getChatNeed(jsonObject);
            HttpManager.getInstance().enqueue(call, new OnResultListener<ChatNeedResp>() {
                @Override
                public void onSuccess(ChatNeedResp result) {
                    // Same mapping as the goods request: code 0 passes the whole response on. A
                    // null body, any other code, onFailure and onNetError each produce
                    // handleNeedResp(null).
                    if (null != result && result.getCode() == 0) {
                        if (ChatModel.this.presenter != null) {
                            ChatModel.this.presenter.handleNeedResp(result);
                        }
                    } else {
                        if (ChatModel.this.presenter != null) {
                            ChatModel.this.presenter.handleNeedResp(null);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleNeedResp(null);
                    }
                }

                @Override
                public void onNetError() {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleNeedResp(null);
                    }
                }
            });
        }
    }

    /**
     * Needs only the two ids. The store is identified by the "to" id alone.
     */
    public void loadStore(String userId, String storeId) {
        if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(storeId)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("from", userId);
            jsonObject.addProperty("to", storeId);
            retrofit2.Call<ChatStoreResp> call = ApiManager.getInstance().getChatStore(jsonObject);
            HttpManager.getInstance().enqueue(call, new OnResultListener<ChatStoreResp>() {
                @Override
                public void onSuccess(ChatStoreResp result) {
                    // Code 0 forwards the store response. Every other outcome, including a null
                    // body, calls handleStoreResp(null).
                    if (null != result && result.getCode() == 0) {
                        if (ChatModel.this.presenter != null) {
                            ChatModel.this.presenter.handleStoreResp(result);
                        }
                    } else {
                        if (ChatModel.this.presenter != null) {
                            ChatModel.this.presenter.handleStoreResp(null);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleStoreResp(null);
                    }
                }

                @Override
                public void onNetError() {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleStoreResp(null);
                    }
                }
            });
        }
    }

    /**
     * This request sends the user id under "userId", not under "from" and "to", and takes no
     * second user id.
     */
    public void loadOrder(String userId, String orderId) {
        if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(orderId)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", userId);
            jsonObject.addProperty("orderId", orderId);
            retrofit2.Call<ChatOrderResp> call = ApiManager.getInstance().getChatOrder(jsonObject);
            HttpManager.getInstance().enqueue(call, new OnResultListener<ChatOrderResp>() {
                @Override
                public void onSuccess(ChatOrderResp result) {
                    // Code 0 forwards the order response. A null body, a non-zero code, a failure
                    // or a network error all reach handleOrderResp(null).
                    if (null != result && result.getCode() == 0) {
                        if (ChatModel.this.presenter != null) {
                            ChatModel.this.presenter.handleOrderResp(result);
                        }
                    } else {
                        if (ChatModel.this.presenter != null) {
                            ChatModel.this.presenter.handleOrderResp(null);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleOrderResp(null);
                    }
                }

                @Override
                public void onNetError() {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleOrderResp(null);
                    }
                }
            });
        }
    }

    /**
     * 业务数据
     */
    public void loadBusinessData(String key) {
        // Only "key" is sent. The reply is taken as a raw ResponseBody and parsed by hand, because
        // the shape of its "data" object depends on a "type" field inside it.
        if (!StringUtils.isEmpty(key)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("key", key);
            retrofit2.Call<ResponseBody> call = ApiManager.getInstance().getChatBusinessData(jsonObject);
            HttpManager.getInstance().enqueue(call, new OnResultListener<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody result) {
                    if (null != result) {
                        try {
                            // OkHttp's ResponseBody.string() reads the whole body. An I/O error
                            // here lands in the IOException branch below, which reports null.
                            String body = result.string();
                            if (StringUtils.isEmpty(body)) {
                                if (ChatModel.this.presenter != null) {
                                    ChatModel.this.presenter.handleCommonEntity(null);
                                }
                            } else {
                                JSONObject json = new JSONObject(body);
                                // The code is compared as a string, and only "1" is treated as
                                // failure. Any other value, including a missing "code" (for which
                                // optString gives ""), goes on to parse "data". For example,
                                // {"code":0,...} yields "0" and proceeds.
                                if (StringUtils.equals(json.optString("code"), "1")) {
                                    if (ChatModel.this.presenter != null) {
                                        ChatModel.this.presenter.handleCommonEntity(null);
                                    }
                                } else {
                                    // optJSONObject returns null when "data" is absent or not an
                                    // object. The following toString() call then throws, and the
                                    // catch-all branch reports null.
                                    JSONObject data = json.optJSONObject("data");
                                    String src = data.toString();
                                    if (StringUtils.isEmpty(src)) {
                                        if (ChatModel.this.presenter != null) {
                                            ChatModel.this.presenter.handleCommonEntity(null);
                                        }
                                    } else {
                                        // The type picks which DataBean class the same "data" text
                                        // is parsed into: "1" or "2" goods, "3" order, "4" need,
                                        // "5" store. Any other value, including "" for a missing
                                        // type, matches no branch. The entity is then delivered
                                        // with only its type set.
                                        String type = data.optString("type");
                                        Gson gson = new Gson();
                                        ChatCommonEntity commonEntity = new ChatCommonEntity();
                                        commonEntity.setType(type);
                                        // Only the first goods item is used: its name, its seller
                                        // name and, if it has images, its first image. If the list
                                        // is empty, the entity carries no goods fields but is
                                        // still delivered.
                                        if (StringUtils.equals(type, "1") || StringUtils.equals(type, "2")) {
                                            ChatGoodsResp.DataBean dataBean = gson.fromJson(src, ChatGoodsResp.DataBean.class);
                                            if (null != dataBean && !ListUtils.isEmpty(dataBean.getGoodList())) {
                                                commonEntity.setGoodsName(dataBean.getGoodList().get(0).getGoodsName());
                                                commonEntity.setGoodsSellerName(dataBean.getGoodList().get(0).getSellerName());
                                                if (!ListUtils.isEmpty(dataBean.getGoodList().get(0).getImages())) {
                                                    commonEntity.setGoodsImgUrl(dataBean.getGoodList().get(0).getImages().get(0));
                                                }
                                            }
                                        } else if (StringUtils.equals(type, "4")) {
                                            ChatNeedResp.DataBean dataBean = gson.fromJson(src, ChatNeedResp.DataBean.class);
                                            if (null != dataBean) {
                                                commonEntity.setNeedTitle(dataBean.getTitle());
                                                // The need's publishTime is stored through
                                                // setNeedPushTime. The first image is copied only
                                                // when the images list is non-empty.
                                                commonEntity.setNeedPushTime(dataBean.getPublishTime());
                                                if (!ListUtils.isEmpty(dataBean.getImages())) {
                                                    commonEntity.setNeedImgUrl(dataBean.getImages().get(0));
                                                }
                                            }
                                        } else if (StringUtils.equals(type, "3")) {
                                            ChatOrderResp.DataBean dataBean = gson.fromJson(src, ChatOrderResp.DataBean.class);
                                            if (null != dataBean) {
                                                commonEntity.setOrderId(dataBean.getOrderId());
                                                commonEntity.setOrderCreateTime(dataBean.getCreateTime());
                                                // The order picture is the first image of the first
                                                // goods entry. An order with no goods or no images
                                                // leaves the image URL unset while the id and create
                                                // time are still copied.
                                                if (!ListUtils.isEmpty(dataBean.getGoods())) {
                                                    List<ChatOrderResp.DataBean.GoodsBean> beans = dataBean.getGoods();
                                                    if (!ListUtils.isEmpty(beans.get(0).getImages())) {
                                                        commonEntity.setOrderImgUrl(beans.get(0).getImages().get(0));
                                                    }
                                                }
                                            }
                                        } else if (StringUtils.equals(type, "5")) {
                                            // Store fields are copied straight from the bean
                                            // without checks, so any of them may be null in the
                                            // delivered entity.
                                            ChatStoreResp.DataBean dataBean = gson.fromJson(src, ChatStoreResp.DataBean.class);
                                            if (null != dataBean) {
                                                commonEntity.setStoreAddress(dataBean.getAddress());
                                                commonEntity.setStoreName(dataBean.getStoreName());
                                                commonEntity.setStoreLogo(dataBean.getStoreLogo());
                                            }
                                        }
                                        Logger.d("im 业务数据:" + commonEntity.toString());
                                        // Every entity built above reaches the presenter here,
                                        // even one whose bean parsed to null or had empty lists.
                                        // Only failures before this point send null instead.
                                        if (ChatModel.this.presenter != null) {
                                            ChatModel.this.presenter.handleCommonEntity(commonEntity);
                                        }
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // Reading the body failed. The stack trace is printed and the
                            // presenter gets null, as on every other failure path in this
                            // callback.
                            e.printStackTrace();
                            if (ChatModel.this.presenter != null) {
                                ChatModel.this.presenter.handleCommonEntity(null);
                            }
                        } catch (JSONException e) {
                            // Raised when the body is not a valid JSON object. The presenter is
                            // then given null.
                            e.printStackTrace();
                            if (ChatModel.this.presenter != null) {
                                ChatModel.this.presenter.handleCommonEntity(null);
                            }
                        } catch (Exception e) {
                            // Catches anything else, such as the exception from a missing "data"
                            // object or a Gson parse error. It also catches an exception thrown by
                            // the presenter's own handleCommonEntity, which is then followed by a
                            // second call with null.
                            if (ChatModel.this.presenter != null) {
                                ChatModel.this.presenter.handleCommonEntity(null);
                            }
                        }
                    } else {
                        // A null ResponseBody on success is treated like a failed request.
                        if (ChatModel.this.presenter != null) {
                            ChatModel.this.presenter.handleCommonEntity(null);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleCommonEntity(null);
                    }
                }

                @Override
                public void onNetError() {
                    if (ChatModel.this.presenter != null) {
                        ChatModel.this.presenter.handleCommonEntity(null);
                    }
                }
            });
        }
    }

    //根据电话号码获取某个个人用户信息
    public void loadUserByMobile(String mobile){
        // An empty mobile returns at once without notifying userDetailsListener, so a listener
        // waiting for a photo name hears nothing.
        if(StringUtils.isEmpty(mobile)) return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        Call<GetUserDataByMobileEntity> call = ApiManager.getInstance().getUserDataByMobile(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<GetUserDataByMobileEntity>() {
            @Override
            public void onSuccess(GetUserDataByMobileEntity result) {
                if(result!=null&&result.getCode()==0){
                    // When the code is 0, getData() is used without a null check, so the photo
                    // name comes from a data object assumed present.
                    String userPhotoName=result.getData().getUserPhotoName();
                    //有读取存储权限时才保存
                    if (PermissionsManager.getInstance().hasPermission(App.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        MessageManager.getInstance(App.getContext()).saveFriend(result);
                    }
                    // The listener gets the photo name whether or not the friend was saved. A
                    // missing READ_EXTERNAL_STORAGE permission only skips saveFriend.
                    if(userDetailsListener!=null) userDetailsListener.onUserDetails(userPhotoName);
                } else {
                    // A null response or a non-zero code delivers null, exactly as onFailure and
                    // onNetError do. A null photo name can therefore mean either a failed lookup
                    // or a failed request.
                    if(userDetailsListener!=null) userDetailsListener.onUserDetails(null);
                }
            }
            @Override
            public void onFailure(int code, String message) {
                if(userDetailsListener!=null) userDetailsListener.onUserDetails(null);
            }

            @Override
            public void onNetError() {
                if(userDetailsListener!=null) userDetailsListener.onUserDetails(null);
            }
        });
    }
}
