package com.gz.yhjy.fuc.base.entity;

/**
 * Fragment ids as int constants. The used values are not contiguous (17-25, 32-41, 48-52), so a
 * new id must not match any existing constant.
 */
public class FragFlag {
    /*      碎片Id*/
    public static final int UserCenterFragment = 17;//个人中心
    public static final int ModifyPasswordFragment = 18;//个人中心-修改密码
    public static final int ShopCarFragment = 19;//购物车
    public static final int OrderFragment = 20;//订单
    public static final int NewsDetailsFragment = 21;//首页 详情
    public static final int GoodsDetailsFragment = 22;//首页 详情
    public static final int FeedbackFragment = 23;//意见反馈
    public static final int AfterSalesServiceFragment = 24;//售后服务
    public static final int SetintFragment = 25;//设置 完善信息
    public static final int VoucherCenterFragment = 33;//代金券中心
    public static final int PickNumCenterFragment = 34;//提货码列表  加 详情
    public static final int GoodsListFragment = 35;//商品列表
    public static final int ReturnedGoodsFragment = 36;//退货列表
    public static final int OrderDetailsFragment = 37;//订单详情
    public static final int EvaluateOrdreFragment = 38;//商品评论列表

    public static final int GuestbookFragment = 39;//客户手机登记
    public static final int AccountBalanceFragment = 40;//合作商账户余额
    public static final int FinaManagementFragment = 41;

    /**
     * Declared out of numeric order, below 33, so scan the whole list before picking a free
     * number.
     */
    public static final int ListCategoryFragment = 32;//首页 商品列表

    public static final int MonthlyRecordFragment = 48;//月结记录
    public static final int CommissionTxFragment = 49;//佣金提现
    public static final int CommissionToAprilFragment = 50;//四月后旧号佣金
    public static final int ReimbursementRecordFragment = 51;//返还记录

    public static final int CodeTransferFragment = 52;//转区


}
