/*
 * One recharge amount option: a numeric id and the amount as text.
 */
package com.gz.yhjy.fuc.user.entity;

/**
 * 充值金额选项
 */
public class RechargeEntity {
    public int id;
    public String money;

    public RechargeEntity(int id, String money) {
        this.id = id;
        this.money = money;
    }
}
