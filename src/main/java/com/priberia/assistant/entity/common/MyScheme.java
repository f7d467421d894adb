/*
 * Describes a navigation target as a main category (RecommendEntity), an operation
 * (SchemeOperation), a business id and a filmSide_uid, and maps the category and operation pair to
 * an Activity class. The constructor sets everything except mustLogin, which stays null until
 * setMustLogin is called. getEntityClass reads both schemeType and operation, so both must be set
 * before it is called.
 */
package com.priberia.assistant.entity.common;

import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.ui.balance.BalanceDetailActivity;
import com.priberia.assistant.ui.message.MessageDetailActivity;
import com.priberia.assistant.ui.news.NewsDetailActivity;
import com.priberia.assistant.ui.statistics.StatisticContrastActivity;
import com.priberia.assistant.ui.statistics.StatisticDetailActivity;
import com.priberia.assistant.ui.wholesale.WholesaleDetailActivity;

/**
 * Husa Scheme 实体类，用于项目模块间的信息同步。
 */
public class MyScheme {

    /**
     * Boxed Boolean left null by the constructor, so unboxing getMustLogin() before a set throws
     * NullPointerException.
     */
    private Boolean mustLogin;  //进入页面，是否需要登录
    private String id;  //业务id
    /**
     * Set only through the constructor; there is no setter for it.
     */
    private String filmSide_uid;  //业务uid
    private RecommendEntity schemeType; //主分类 实体类
    private SchemeOperation operation;  //子分类 操作

    public MyScheme(RecommendEntity husaSchemeType, SchemeOperation operation, String id, String filmSide_uid) {
        this.schemeType = husaSchemeType;
        this.id = id;
        this.operation = operation;
        this.filmSide_uid = filmSide_uid;
    }

    /**
     * 获取操作实体类对应的 Class
     */
    public Class getEntityClass() {
        // Starts from HomeActivity and replaces it only when the description of schemeType and the
        // operation name match a known pair. Any other pair, such as message with compared, falls
        // back to HomeActivity. A null schemeType or operation throws NullPointerException here.
        // The checks are separate ifs rather than else-ifs, so if two categories returned the same
        // description the later block would win.
        String desc = schemeType.getDesc();
        String operationName = operation.name();
        Class targetClass = HomeActivity.class;

        // Categories are matched by their getDesc() text, not by reference.
        if (RecommendEntity.boxoffice_c.getDesc().equals(desc)) {
            if (SchemeOperation.detail.name().equals(operationName)) {
                targetClass = StatisticDetailActivity.class;  //统计详情
            } else if (SchemeOperation.compared.name().equals(operationName)) {
                targetClass = StatisticContrastActivity.class;  //统计对比
            }
        }

        if (RecommendEntity.message.getDesc().equals(desc)) {
            if (SchemeOperation.detail.name().equals(operationName)) {
                targetClass = MessageDetailActivity.class;  //消息详情
            }
        }

        if (RecommendEntity.news.getDesc().equals(desc)) {
            if (SchemeOperation.detail.name().equals(operationName)) {
                targetClass = NewsDetailActivity.class;  //资讯详情
            }
        }

        if (RecommendEntity.delivery_c.getDesc().equals(desc)) {
            if (SchemeOperation.detail.name().equals(operationName)) {
                targetClass = WholesaleDetailActivity.class;  //批发详情
            }
        }

        // Both pay and releaseIncome lead to BalanceDetailActivity, so the target class alone does
        // not tell them apart.
        if (RecommendEntity.settlement_c.getDesc().equals(desc)) {
            if (SchemeOperation.pay.name().equals(operationName)) {
                targetClass = BalanceDetailActivity.class;  //我的供片 去结账
            } else if (SchemeOperation.releaseIncome.name().equals(operationName)) {
                targetClass = BalanceDetailActivity.class;  //上映收入 去结账
            }
        }

        if (RecommendEntity.custom.getDesc().equals(desc)) {
            //客户分享
        }

        return targetClass;
    }

    public String getFilmSide_uid() {
        return filmSide_uid;
    }

    /**
     * Returns the schemeType field under a different accessor name.
     */
    public RecommendEntity getRecommendEntity() {
        return schemeType;
    }

    public void setRecommendEntity(RecommendEntity husaSchemeType) {
        this.schemeType = husaSchemeType;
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
