/*
 * Presenter for a goods detail screen that turns user actions into network requests and pushes
 * parsed results back to the view. Every method builds an insertion-ordered parameter map that
 * starts with uid and sid, read from the view's context at call time. It then hands an anonymous
 * ResponseObserver to a model call, and the observer parses the response's datas JsonObject with
 * Gson before calling a view method. A plain detail load binds the view and then starts the
 * appraise and label requests; the appraise result binds the view a second time. Besides the view,
 * shared state is limited to the USERINFO and VAS_ID entries in SPUtils, and the cart count goes
 * through a fresh CartModel instead of mModel.
 */
package com.zaldenor.yigou.mvp.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavan.settingsmodule.api.bean.UserInfo;
import com.dalsanor.withbiz.base.ResponseObserver;
import com.dalsanor.withbiz.bean.AllLabelInfo;
import com.dalsanor.withbiz.bean.BuyingDetail;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.bean.GoodsAppraiseResult;
import com.zaldenor.yigou.bean.GoodsDetailsDataBean;
import com.zaldenor.yigou.bean.KillGoodsMessage;
import com.zaldenor.yigou.bean.LimitGoodsBean;
import com.zaldenor.yigou.bean.MemberInfo;
import com.zaldenor.yigou.bean.SimpleCartBean;
import com.zaldenor.yigou.bean.TreasureBoxExChangeBean;
import com.zaldenor.yigou.mvp.contract.GoodDetailContract;
import com.zaldenor.yigou.mvp.model.CartModel;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.BasePresenter;
import com.torvomex.base.BaseResponse;
import com.torvomex.utils.GsonUtils;
import com.torvomex.utils.SPUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * Describe:商品详情
 */

public class GoodDetailPresenter extends BasePresenter<GoodDetailContract.Model, GoodDetailContract.View> {

    /**
     * BasePresenter keeps the model and view as mModel and mRootView, which every request method
     * below uses.
     */
    public GoodDetailPresenter(GoodDetailContract.Model model, GoodDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询商品详情
     *
     * @param goodID
     */
    public void fetchProductDetail(String goodID, String senceTag, String productId) {
        // LinkedHashMap keeps the keys in insertion order, so the request carries uid, sid and
        // goodsId in that order.
        Map<String, Object> params = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        params.put("uid", uid);
        params.put("sid", sid);
        params.put("goodsId", goodID);
        // A server-side failure is ignored here, while a network error switches the view to its
        // error state with argument 0.
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleFailure(BaseResponse response) {
            }

            @Override
            public void onNetErr(Throwable e) {
                mRootView.setNetErrorView(0);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                // When datas is null nothing is bound, the cached user info is left alone and no
                // follow-up requests run.
                JsonObject result = response.datas;
                if (result != null) {
                    GoodsDetailsDataBean dataBean = GsonUtils.fromJson(result, GoodsDetailsDataBean.class);
                    // If parsing yields null the method returns early and the view receives
                    // nothing.
                    if (dataBean == null) return;
                    GoodDetail goodDetail = dataBean.goodsDetail;
                    // A non-null userType is merged into the cached USERINFO JSON: it is read,
                    // deserialized, given the new type and written back. When no cached JSON
                    // exists, nothing is written.
                    if (null != dataBean.userType) {
                        String userInfoJson = SPUtils.getString(mRootView.getDayiContext(),"USERINFO","");
                        if (!TextUtils.isEmpty(userInfoJson)){
                            Gson gson = new Gson();
                            UserInfo userInfo = gson.fromJson(userInfoJson, UserInfo.class);
                            userInfo.type = dataBean.userType;
                            SPUtils.putString(mRootView.getDayiContext(), "USERINFO",gson.toJson(userInfo));
                        }
                    }
                    // VAS_ID is overwritten only by a non-empty value, so an empty or null vasId
                    // keeps the previously stored one.
                    if (!TextUtils.isEmpty(dataBean.vasId)) {
                        SPUtils.putString(mRootView.getDayiContext(), "VAS_ID", dataBean.vasId);
                    }

                    // Both goodDetail and its spec list are required. Without them the view is
                    // never bound, and no appraise request, label request or analytics event
                    // happens.
                    if (goodDetail != null && goodDetail.spec != null) {
                        // productId picks the preselected spec. With a null or empty productId,
                        // the spec flagged isDefault is used instead.
                        GoodDetail.Spec defaultSpec = fetchDefaultSpec(goodDetail.spec, productId);
                        // The view is bound here without appraisals. getGoodsAppraiseResult later
                        // fills them into the same dataBean and binds again, so one load can reach
                        // bindData2View twice.
                        mRootView.bindData2View(dataBean, defaultSpec, goodDetail.property);
                        getGoodsAppraiseResult(goodID, dataBean, defaultSpec, goodDetail.property);
                        // A null bizType leaves the bizType key out of the label request, whereas
                        // the limited-goods flow passes 1.
                        getGoodsAllLabels(goodID, null);

                        // The analytics event carries goods id, name and the chosen spec's sales
                        // scene. A null or empty senceTag is sent as "qita".
                        DYAgentUtils.sendData(mContext, "sc_spxq_xqym", (params1 -> {
                            params1.put("goodsId", goodID);
                            params1.put("goodsName", goodDetail.goodsName);
                            params1.put("salesScene", defaultSpec.getSalesScene());
                            if (TextUtils.isEmpty(senceTag)) {
                                params1.put("senceTag", "qita");
                            } else {
                                params1.put("senceTag", senceTag);
                            }
                            return null;
                        }));
                    }
                }
            }
        };
        observer.pd.setOnDismissListener();
        // The request goes out here, and the outcome arrives in the observer defined above.
        mModel.fetchProductDetail(observer, params);
    }

    /**
     * 查询限定商品详情
     *
     * @param goodID
     */
    public void fetchLimitedGoodInfo(String goodID, String ruleId, String productId) {
        // Compared with fetchProductDetail, this request also sends ruleId and productId to the
        // server.
        Map<String, Object> params = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        params.put("uid", uid);
        params.put("sid", sid);
        params.put("ruleId", ruleId);
        params.put("goodsId", goodID);
        params.put("productId", productId);
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleFailure(BaseResponse response) {
                // On a server failure the view is asked to show an empty message string.
                mRootView.showMessage("");
            }

            @Override
            public void onNetErr(Throwable e) {
                mRootView.setNetErrorView(0);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                // Unlike the plain detail load, this handler checks response for null before
                // reading datas.
                if (response != null) {
                    JsonObject result = response.datas;
                    if (result != null) {
                        LimitGoodsBean dataBean = GsonUtils.fromJson(result, LimitGoodsBean.class);
                        if (dataBean == null) return;
                        // The bean is split into its parts: button type, goods detail, membership
                        // info, order settings and the countdown rule.
                        int buttonType = dataBean.buttonType;
                        GoodDetail goodDetail = dataBean.goodsDetail; //商品详情
                        MemberInfo member = dataBean.memberInfo; //会费组合信息
                        LimitGoodsBean.Order order = dataBean.order; //付费设置/状态信息
                        KillGoodsMessage killInfo = dataBean.rule;   //商品倒计时信息

                        // Missing goods or specs produce an empty message instead of a silent
                        // return. This flow sends no appraise request or analytics event, and it
                        // asks for labels with bizType 1.
                        if (goodDetail != null && goodDetail.spec != null) {
                            GoodDetail.Spec defaultSpec = fetchDefaultSpec(goodDetail.spec, productId);
                            mRootView.bindData2LimitedView(goodDetail, defaultSpec, buttonType, order, goodDetail.property,
                                    member, killInfo, dataBean.feedDtoList);
                            getGoodsAllLabels(goodID, 1);
                        } else {
                            mRootView.showMessage("");
                        }
                    }
                }
            }
        };
        observer.pd.setOnDismissListener();
        mModel.fetchProductLimitedDetail(observer, params);
    }

    /**
     * 获取商品标签
     *
     * @param goodsId
     */
    public void getGoodsAllLabels(String goodsId, Integer bizType) {
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        jsonObject.put("uid", uid);
        jsonObject.put("sid", sid);
        // version is always sent as the number 2.
        jsonObject.put("version", 2);
        jsonObject.put("goodsId", goodsId);
        if (bizType != null)
            jsonObject.put("bizType", bizType);
        // This observer is built with the four-argument constructor, the same form
        // getGoodsAppraiseResult uses. A failure is ignored, so the view keeps whatever labels it
        // already shows.
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false, false, true) {

            @Override
            public void handleFailure(@Nullable BaseResponse response) {

            }

            @Override
            public void handleSuccess(@NonNull BaseResponse response) {
                JsonObject result = response.datas;
                if (result != null) {
                    // The array under "result" is parsed through a TypeToken so that Gson knows
                    // the element type AllLabelInfo, which erasure would otherwise hide.
                    ArrayList<AllLabelInfo> datas = GsonUtils.fromJson(result.getAsJsonArray("result"), (new TypeToken<ArrayList<AllLabelInfo>>() {
                    }).getType());
                    mRootView.goodsAllLabels2View(datas);
                }
            }
        };
        mModel.getGoodsAllLabels(observer, jsonObject);
    }

    /**
     * 查询商品评价结果
     */
    public void getGoodsAppraiseResult(String goodsId, GoodsDetailsDataBean gdBean, GoodDetail.Spec defaultSpec, ArrayList<GoodDetail.Property> property) {
        // gdBean, defaultSpec and property are captured only so the view can be bound again once
        // the appraisals arrive.
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        jsonObject.put("uid", uid);
        jsonObject.put("sid", sid);
        jsonObject.put("goodsId", goodsId);
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false, false, true) {

            @Override
            public void handleFailure(@Nullable BaseResponse response) {
            }

            @Override
            public void handleSuccess(@NonNull BaseResponse response) {
                if (response == null) return;
                JsonObject result = response.datas;
                if (result != null) {
                    // The "result" member is turned back into a JSON string and parsed as one
                    // GoodsAppraiseResult.
                    GoodsAppraiseResult appraiseResult = GsonUtils.fromJson(result.get("result").toString(), GoodsAppraiseResult.class);
                    if (appraiseResult != null) {
                        // gdBean.goodsDetail is changed in place, and that object is the one
                        // already bound. fetchProductDetail calls this only after checking that
                        // goodsDetail is non-null.
                        gdBean.goodsDetail.productAppraiseList = appraiseResult.getProductAppraiseList();
                        gdBean.goodsDetail.sampleEvaluteAppraiseFlag = appraiseResult.getSampleEvaluteAppraiseFlag();
                        // The view is bound again with the same spec and property list, now with
                        // the appraise list and sample-evaluation flag filled in.
                        mRootView.bindData2View(gdBean, defaultSpec, property);
                    }
                }
            }
        };

        mModel.getGoodsAppraiseResult(observer, jsonObject);
    }

    /**
     * 在商品详情页添加到购物车
     */
    public void addMyCart(String productId, int num) {
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        jsonObject.put("uid", uid);
        jsonObject.put("sid", sid);
        jsonObject.put("productId", productId);
        // Quantity is sent under the key "number"; the limited-goods purchase uses "num" instead.
        jsonObject.put("number", num);
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {
            @Override
            public void handleFailure(BaseResponse response) {
                // The whole failed response goes to the view, and the view decides what message to
                // show.
                mRootView.showErrorMsg(response);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                // Success carries no parsed data; the view is only told that the item was added.
                mRootView.addMyCartSucc();
            }
        };
        mModel.addMyCart(observer, jsonObject);
    }

    /**
     * 按productId或默认标记选取规格，都没有时取第一个
     */
    public GoodDetail.Spec fetchDefaultSpec(List<GoodDetail.Spec> dataSet, String productId) {
        // Example with specs A (refPid "p1", isDefault 0) and B (refPid "p2", isDefault 1).
        // productId "p1" returns A, and an empty productId returns B. productId "p9" falls through
        // to index 0 and returns A, because the default flag is only checked when no productId is
        // given.
        if (!TextUtils.isEmpty(productId)) {
            for (GoodDetail.Spec spec : dataSet) {
                if (spec.refPid.equals(productId)) {
                    return spec;
                }
            }
        } else {
            for (GoodDetail.Spec spec : dataSet) {
                if (spec.isDefault == 1) {
                    return spec;
                }
            }
        }
        // This fallback reads index 0, so dataSet must hold at least one spec.
        return dataSet.get(0);
    }

    /**
     * 商品生成订单
     *
     * @param productId 商品标示
     * @param nums      购物数量
     */
    public void buyingGood(String productId, int nums) {
        // This request orders a single product in a given quantity, and the order details come
        // back for the view to show.
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        jsonObject.put("uid", uid);
        jsonObject.put("sid", sid);
        jsonObject.put("productId", productId); //商品ID
        jsonObject.put("number", nums);    //购买数量
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.showErrorMsg(response);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                JsonObject result = response.datas;
                if (result != null) {
                    // The order details sit under the nested "buyIngDetailVo" member, which is
                    // serialized back to a string and parsed.
                    BuyingDetail buyingDetail = new Gson().fromJson(result.get("buyIngDetailVo").toString(), BuyingDetail.class);
                    mRootView.initOrderData(buyingDetail);
                }
            }
        };
        mModel.buyingGood(observer, jsonObject);
    }

    /**
     * 多个商品购买
     *
     * @param buyPrds
     */
    public void buyingGoods(String buyPrds) {
        // buyPrds is passed through as one string under "buyProducts". Its format is decided by
        // the caller.
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        jsonObject.put("uid", uid);
        jsonObject.put("sid", sid);
        jsonObject.put("buyProducts", buyPrds); //购买商品
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.showErrorMsg(response);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                JsonObject result = response.datas;
                if (result != null) {
                    // The response has the same "buyIngDetailVo" shape as in buyingGood.
                    BuyingDetail buyingDetail = GsonUtils.fromJson(result.get("buyIngDetailVo").toString(), BuyingDetail.class);
                    mRootView.initOrderData(buyingDetail);
                }
            }
        };
        // Several products go through their own model call; the payload carries buyProducts
        // instead of productId and number.
        mModel.buyingGoods(observer, jsonObject);
    }

    /**
     * 限定商品活动商品购买
     *
     * @param productId 商品标示
     * @param num       购物数量
     */
    public void buyingLimitedGoods(String productId, int num, String ruleId, String specProductId) {
        // The parameter named productId is sent as goodsId, and specProductId is sent as
        // productId.
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        jsonObject.put("uid", uid);
        jsonObject.put("sid", sid);
        jsonObject.put("goodsId", productId); //商品ID
        jsonObject.put("productId", specProductId); //商品ID
        jsonObject.put("num", num);    //购买数量
        jsonObject.put("ruleId", ruleId); //活动规则ID
        // This observer uses a three-boolean constructor. Unlike the other purchase methods, it
        // also overrides onNetErr.
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true, true, true) {

            @Override
            public void onNetErr(Throwable e) {
                // On a network error the view gets showErrorMsg(null), so the view's handler has
                // to accept null.
                mRootView.showErrorMsg(null);
            }

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.showErrorMsg(response);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                JsonObject result = response.datas;
                if (result != null) {
                    // Here the whole datas object is the BuyingDetail, not a nested
                    // "buyIngDetailVo" member.
                    BuyingDetail buyingDetail = new Gson().fromJson(result.toString(), BuyingDetail.class);
                    if (buyingDetail != null) {
                        try {
                            // The view is updated only when buyingGoods is present. Any exception
                            // thrown inside is caught and printed, so it does not propagate to the
                            // caller.
                            if (null != buyingDetail.buyingGoods) {
                                mRootView.initOrderData(buyingDetail);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        mModel.buyingLimitedGood(observer, jsonObject);
    }

    /**
     * Loads the cart item count and sends only uid and sid.
     */
    public void getShopcartNum() {
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        jsonObject.put("uid", uid);
        jsonObject.put("sid", sid);

        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false) {
            @Override
            public void handleFailure(BaseResponse response) {
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                // The count is read from the "simpleCart" member of datas, and only its number
                // field is passed to the view.
                JsonElement simpleCart = response.datas.get("simpleCart");
                SimpleCartBean simpleCartBean = new Gson().fromJson(simpleCart, SimpleCartBean.class);
                mRootView.shopCartNum2View(simpleCartBean.number);
            }
        };
        // A new CartModel is created for each call instead of using mModel, so this request goes
        // through the cart model's endpoint.
        new CartModel().getShopcartNum(observer, jsonObject);
    }

    /**
     * 兑换码兑换
     *
     * @param code 礼品码
     */
    public void boxExChange(String goodId, String code) {
        // Redeems a code for the given goods.
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        jsonObject.put("uid", uid);
        jsonObject.put("sid", sid);
        jsonObject.put("goodsId", goodId);
        jsonObject.put("code", code);

        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), false) {
            @Override
            public void handleFailure(BaseResponse response) {
                // On failure only the server's returnMsg string is passed to the view.
                mRootView.boxExChangeFaild(response.returnMsg);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                JsonObject jsonObject = response.datas;
                // The whole datas object is parsed, and only its checkCode reaches the view.
                TreasureBoxExChangeBean treasureBoxExChangeBean = new Gson().fromJson(jsonObject, TreasureBoxExChangeBean.class);
                mRootView.boxExChangeSuccess(treasureBoxExChangeBean.checkCode);
            }
        };
        mModel.boxExChange(observer, jsonObject);
    }

    /**
     * 立即兑换
     */
    public void exchangeGoods(String productId, int num) {
        // The request has the same shape as buyingGood (productId and number) but goes to a
        // separate model call.
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        String uid = com.zaldenor.yigou.utils.YiGouUtils.getUCid(mRootView.getDayiContext());
        String sid = com.zaldenor.yigou.utils.YiGouUtils.getSid(mRootView.getDayiContext());
        jsonObject.put("uid", uid);
        jsonObject.put("sid", sid);
        jsonObject.put("productId", productId); //商品ID
        jsonObject.put("number", num);    //购买数量
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>(mRootView.getDayiContext(), true) {

            @Override
            public void handleFailure(BaseResponse response) {
                mRootView.showErrorMsg(response);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                JsonObject result = response.datas;
                if (result != null) {
                    // The response is read the same way as in buyingGood, from the
                    // "buyIngDetailVo" member.
                    BuyingDetail buyingDetail = GsonUtils.fromJson(result.get("buyIngDetailVo").toString(), BuyingDetail.class);
                    mRootView.initOrderData(buyingDetail);
                }
            }
        };
        mModel.exchangeGoodsByCur(observer, jsonObject);
    }

}
