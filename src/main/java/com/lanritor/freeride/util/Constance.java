/*
 * Builds the full request address for each backend endpoint by appending a fixed path to a base
 * address. The base is read from the freeride.service system property, with a default if the
 * property is unset. Every value is computed once when the class initializes, so setting the
 * property after the class loads, or reassigning SERVICE later, leaves the fields already built
 * unchanged. Callers read these static strings directly to choose where to send requests.
 */
package com.lanritor.freeride.util;

public class Constance {
    /**
     * Keep this declared above every field that concatenates it: static fields initialize in
     * source order, and a field placed earlier would append its path to null. The base must end
     * with a slash because none of the paths starts with one.
     */
    public static String SERVICE = System.getProperty("freeride.service", "https://api.example/Home/");
    /**
     * A separate base for images; none of the endpoint fields below is built from it.
     */
    public static String SERVICE_IMG = System.getProperty("freeride.service_img", "https://api.example/");
    /**
     * Each value is the base plus a path, so a base of B/ gives B/login/sendPhoneCode. Path
     * segments are sent exactly as written, including their capitalization.
     */
    public static String sendPhoneCode = SERVICE+"login/sendPhoneCode";//获取验证码
    public static String createVerify = SERVICE+"login/createVerify";//验证验证码
    public static String PassengerCheckLogin = SERVICE+"login/PassengerCheckLogin";
    public static String userAgreement = SERVICE+"login/getAgreement";
    public static String adlist = SERVICE+"login/adlist";
    public static String checkVersion = SERVICE+"login/checkVersion";//获取版本信息
    public static String PassengerRegist = SERVICE+"login/PassengerRegist";//注册
    public static String resetPassword = SERVICE+"login/resetPassword";//忘记密码
    /**
     * Per the comments, cash payment takes two calls: this one fetches the amount shown for
     * confirmation, and payTheFare submits it.
     */
    public static String getOrderPrice = SERVICE+"User/getOrderPrice";//选择现金支付时弹出金额确认窗口时要访问此接口
    public static String payTheFare = SERVICE+"User/payTheFare";//确定金额 确定支付按钮使用
    public static String noPassword = SERVICE+"User/getPaywsd";//免密支付
    public static String confirmPay = SERVICE+"User/confirmPay";// 用户确认支付完成后进行订单状态改变
    public static String place = SERVICE+"Order/place";//下单接口
    public static String balance = SERVICE+"User/balance";//获取乘客余额
    public static String UserCard = SERVICE+"User/UserCard";//查看是否绑定银行卡
    public static String tjCoupon = SERVICE+"User/tjCoupon";//获取优惠券
    public static String geton = SERVICE+"User/geton";//验证取消、上车
    public static String getOrderDetailInfo = SERVICE+"User/getOrderDetailInfo";//获取订单详情
    public static String queryDriver = SERVICE+"User/queryDriver";//确定司机信息
    public static String complete = SERVICE+"User/complete";//获取用户待支付的订单
    public static String cancelOrder = SERVICE+"User/cancelOrder";//取消订单
    public static String costDetails = SERVICE+"User/costDetails";//计费详情接口
    public static String checkOrderStatus = SERVICE+"User/checkOrderStatus";//检查订单和支付状态

    /**
     * Endpoints here use both userCenter and UserCenter as segments. The strings are used
     * verbatim, so keep each one's capitalization when editing.
     */
    public static String Certification = SERVICE+"userCenter/Certification";//获取实名认证
    public static String isCertification = SERVICE+"userCenter/isCertification";//是否实名认证
    public static String getUserMessage = SERVICE+"userCenter/getUserMessage";//获取用户资料
    public static String PersonalData = SERVICE+"userCenter/PersonalData";//修改用户资料
    public static String callPhone = SERVICE+"userCenter/callPhone";//拨打电话
    public static String addAddress = SERVICE+"userCenter/addAddress";//添加地址
    public static String UpdatePwd = SERVICE+"Outher/UpdatePwd";//修改密码
    public static String payPassword = SERVICE+"User/PayPassword";//设置支付密码
    public static String updateZfPay = SERVICE+"User/updateZfPay";//修改支付密码
    public static String iszfPay = SERVICE+"User/iszfPay";//是否设置支付密码
    public static String carPraise = SERVICE+"User/carPraise";//点赞服务次数
    public static String Sharecode = SERVICE+"User/Sharecode";//分享二维码
    public static String getnearbydriver = SERVICE+"login/getnearbydriver";//获取附近司机
    public static String getDriverPoi = SERVICE+"User/getDriverPoi";//获取司机位置
    public static String forgetPsd = SERVICE+"User/forgetPsd";//重置支付密码
    public static String getInvoice = SERVICE+"User/getInvoice";//查看发票是否获取
    public static String invoice = SERVICE+"User/invoice";//提交申请开发票
    public static String invoiceList = SERVICE+"User/invoiceList";//已开发票，未开发票列表
    /**
     * The field name and the path differ: this field requests User/invoiceHistory, and
     * invoicedInfo requests User/invoiceHistoryInfo.
     */
    public static String invoicedList = SERVICE+"User/invoiceHistory";//申请开票历史记录 invoiceHistory
    public static String invoicedInfo = SERVICE+"User/invoiceHistoryInfo";//发票明细
    public static String Introduce = SERVICE+"UserCenter/Introduce";//联系我们
    public static String security = SERVICE+"UserCenter/security";//安全中心
    public static String UpdatePhone = SERVICE+"UserCenter/UpdatePhone";//修改手机号
    public static String getActivityList = SERVICE+"UserCenter/getActivityList";//获取活动列表
    public static String getActivity = SERVICE+"UserCenter/getActivity";//获取活动详情
    public static String getAddress = SERVICE+"UserCenter/getAddress";//获取地址

    /**
     * Withdrawal, recharge and fare payment each have separate endpoints for WeChat and Alipay.
     */
    public static String drawMoney = SERVICE+"Pay/drawMoney";//提现接口
    public static String wxRecharge = SERVICE+"Pay/wxRecharge";//微信充值
    public static String ZfbRecharge = SERVICE+"Pay/ZfbRecharge";//支付宝充值
    public static String wxPay = SERVICE+"Pay/weChatPay";//微信支付费用
    public static String ZfbPay = SERVICE+"Pay/alipayAppPay";//支付宝支付费用
    public static String isOrder = SERVICE+"Outher/isOrder";//查询是否有未完订单
    public static String ZhcYzm = SERVICE+"login/ZhcYzm";//验证是否已注册
    public static String paycheckRecord = SERVICE+"UserCenter/paycheckRecord";//充值消费记录
    public static String costRecord = SERVICE+"UserCenter/costRecord";//提现记录
    public static String myinvited = SERVICE+"User/myinvited";//我的邀请记录

}
