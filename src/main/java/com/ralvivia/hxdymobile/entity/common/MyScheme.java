/*
 * Holds a parsed link target (a RecommendEntity type, a SchemeOperation, a detail id and a
 * filmSide user id) and maps it to the screen class that should open it. getEntityClass compares
 * the type's getDesc() and the operation's name() against fixed pairs. It falls back to
 * HomeActivity when nothing matches. The constructor sets every field except mustLogin, which
 * stays null until setMustLogin is called.
 */
package com.ralvivia.hxdymobile.entity.common;

import com.ralvivia.hxdymobile.ui.HomeActivity;
import com.ralvivia.hxdymobile.ui.balance.BalanceDetailActivity;
import com.ralvivia.hxdymobile.ui.message.MessageDetailActivity;
import com.ralvivia.hxdymobile.ui.news.NewsDetailActivity;
import com.ralvivia.hxdymobile.ui.statistics.StatisticContrastActivity;
import com.ralvivia.hxdymobile.ui.statistics.StatisticDetailActivity;
import com.ralvivia.hxdymobile.ui.wholesale.WholesaleDetailActivity;

public class MyScheme {
    private RecommendEntity schemeType;
    private String id;
    private String filmSide_uid;
    private Boolean mustLogin;
    private SchemeOperation operation;

    public MyScheme(RecommendEntity entity, SchemeOperation op, String detailId, String user_id) {
        this.schemeType = entity;
        this.id = detailId;
        this.operation = op;
        this.filmSide_uid = user_id;
    }

    /**
     * Each if block is checked in turn, and a later match overwrites clazz. Example: settlement_c
     * with either pay or releaseIncome gives BalanceDetailActivity, while settlement_c with detail
     * matches no pair and returns HomeActivity. Throws NullPointerException if schemeType or
     * operation is null, since both are dereferenced before any check.
     */
    public Class getEntityClass() {
        Class clazz = HomeActivity.class;
        String type = schemeType.getDesc();
        String op = operation.name();
        // boxoffice_c accepts two operations: detail opens StatisticDetailActivity and compared
        // opens StatisticContrastActivity.
        if (RecommendEntity.boxoffice_c.getDesc().equals(type)) {
            if (SchemeOperation.detail.name().equals(op))
                clazz = StatisticDetailActivity.class;
            else if (SchemeOperation.compared.name().equals(op))
                clazz = StatisticContrastActivity.class;
        }

        if (RecommendEntity.message.getDesc().equals(type)) {
            if (SchemeOperation.detail.name().equals(op))
                clazz = MessageDetailActivity.class;
        }

        if (RecommendEntity.news.getDesc().equals(type)) {
            if (SchemeOperation.detail.name().equals(op))
                clazz = NewsDetailActivity.class;
        }
        if (RecommendEntity.delivery_c.getDesc().equals(type)) {
            if (SchemeOperation.detail.name().equals(op))
                clazz = WholesaleDetailActivity.class;
        }

        if (RecommendEntity.settlement_c.getDesc().equals(type)) {
            if (SchemeOperation.pay.name().equals(op))
                clazz = BalanceDetailActivity.class;
            else if (SchemeOperation.releaseIncome.name().equals(op))
                clazz = BalanceDetailActivity.class;
        }

        if (RecommendEntity.custom.getDesc().equals(type)) {
        }
        return clazz;
    }

    public String getFilmSide_uid() {
        return filmSide_uid;
    }

    public RecommendEntity getRecommendEntity() {
        return schemeType;
    }

    public void setRecommendEntity(RecommendEntity entity) {
        this.schemeType = entity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getMustLogin() {
        return mustLogin;
    }

    public void setMustLogin(Boolean mustLogin) {
        this.mustLogin = mustLogin;
    }

    public SchemeOperation getOperation() {
        return operation;
    }

    public void setOperation(SchemeOperation operation) {
        this.operation = operation;
    }
}
