/*
 * Declares the client calls for listings, details, search, offers and coupons, comments, praise,
 * collections, orders and areas. Every method takes a ResponseHandlerInterface as its last
 * argument and returns a RequestHandle. Results therefore arrive only through the handler, and the
 * caller keeps the handle for the pending request. ChiChaQuImpl maps each method to one HTTP
 * route: most arguments become URL path segments, while the coupon, comment and reply calls post
 * forms instead.
 */
package com.dorvevan.dayi.network.chichaqu;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.File;
import java.util.List;

/**
 * ChiChaQuImpl writes the GET arguments into the URL path in the order they are declared here.
 * Swapping two String parameters at a call site, such as userid and type, therefore produces a
 * different URL without any compile error.
 */
public interface ChichaQu{
    /**
     * @Method推荐茶庄
     **/
    public RequestHandle chiChaQu$TueiJianChaZhuang(String uid,int type,int pagenum,ResponseHandlerInterface responseHandler);
    
    /**
     * @Method 周边茶庄
     **/
    public RequestHandle chiChaQu$ZhouBianChaZhuang(String uid,int type,int pagenum,String city,ResponseHandlerInterface responseHandler);
    
    /**
     * @Method　茶庄详细
     * @param teahouseid 表示茶庄id
     **/
    public RequestHandle chiChaQu$ChaZhuangDetails(int teahouseid,String uid,ResponseHandlerInterface responseHandler);
    
    /**
     * @Method 搜索茶庄
     **/
    public RequestHandle chiChaQu$SouSuoChaZhuang(String uid,String content,int pagenum,ResponseHandlerInterface responseHandler);
    
    /**
     * @Method 优惠:茶庄
     **/
    public RequestHandle chiChaQu$YouHui$ChaZhuang(int pagenum,String cityid,ResponseHandlerInterface responseHandler);
    
    /**
     * @Method 优惠:茶庄详情
     **/
    public RequestHandle chiChaQu$YouHui$ChaZhuangDetails(String favorableid,ResponseHandlerInterface responseHandler);
    
    /**
     * @Method　优惠:抢购优惠劵
     **/
    public RequestHandle chiChaQu$YouHui$QiangGouYouHuiJuan(String userid,String favorableid,ResponseHandlerInterface responseHandler);
    
    /**
     * @Method 优惠:活动content
     **/
    public RequestHandle chiChaQu$YouHui$YouHuiContent(String favorableid,ResponseHandlerInterface responseHandler);
    
    /**
     * @Method 加载评论 
     * @param id　茶庄id else　优惠id
     * @param type tea/youhui
     **/
    public RequestHandle chiChaQu$PingLuenList(String id,String type,int pagenum,ResponseHandlerInterface responseHandler);


    /**
     * 发布评论 分为图文
     */
    public RequestHandle chiChaQu$FaBuPingLuen( String uid, String favorableid, int teahouseid,int score,int settingscore,int serverscore,int experiencescore,String content,int type,List<File> request,int consumption,ResponseHandlerInterface responseHandler);


    /**
     * 回复评论
     */
    public RequestHandle chiChaQu$HuiFuPingLuen( String uid, String commentid, String content, ResponseHandlerInterface responseHandler);

    /**
     * 优惠活动须知
     */
    public RequestHandle chiChaQu$YouHui$HuoDongXuZhi(String favorableid,ResponseHandlerInterface responseHandler);

    /**
     * 优惠 详情 信息
     */
    public RequestHandle chiChaQu$YouHui$DetailsInfo(String favorableid,ResponseHandlerInterface responseHandler);

    /**
     * 图片列表
     */
    public RequestHandle chiChaQu$Phonto(ResponseHandlerInterface responseHandler);


    /**
     * 我的优惠券
     */
    public RequestHandle chiChaQu$YouHuiJuan(String userid,int pagenum,String type,ResponseHandlerInterface responseHandler);


    /**
     * 点赞与取消点赞
     */
    public RequestHandle chiChaQu$Zan(String userid,String otherid,String type,ResponseHandlerInterface handler);
    /**
     * Takes exactly the arguments of chiChaQu$Zan. ChiChaQuImpl builds the same
     * userid/otherid/type path for it, only under the cancelPraise route, so a caller passes the
     * values it used for the praise.
     */
    public RequestHandle chiChaQu$CancelZan(String userid,String otherid,String type,ResponseHandlerInterface handler);


    /**
     * 优惠搜索
     */
    public RequestHandle chiChaQu$YouHuiSouSuo(String userid,String solo,int pagenum,ResponseHandlerInterface handler);

    /**
     * 收藏与取消收藏
     */
    public RequestHandle chiChaQu$SouCang(String userid,String oid,String type,ResponseHandlerInterface handler);
    /**
     * Mirrors chiChaQu$SouCang argument for argument. ChiChaQuImpl sends both as GET requests with
     * the same userid/oid/type path, which differ only in the route name.
     */
    public RequestHandle chiChaQu$CancelSouCang(String userid,String oid,String type,ResponseHandlerInterface handler);



    /**
     * 门店位置
     */
    public RequestHandle chiChaQu$Service(ResponseHandlerInterface handler);


    /**
     * 我的茶庄收藏
     */
    public RequestHandle chiChaQu$ChaZhuangShouCang(String uid,int type,int pagenum,ResponseHandlerInterface responseHandler);


    /**
     * 订单详细信息
     */
    public RequestHandle chiChaQu$DingDanDetails(String uid,int oid,ResponseHandlerInterface responseHandler);


    /**
     * 根据城市得到其下的所有区
     */
    public RequestHandle chiChaQu$QueryArea(String cityname, ResponseHandlerInterface responseHandler);
}
