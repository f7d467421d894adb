/*
 * Enumerates the link categories, each with a Chinese label, and joins their constant names into
 * one alternation for matching links.
 */
package com.priberia.assistant.entity.common;

/**
 * Husa Scheme Entity(主分类) 主分类，链接所指的业务模块。
 */
public enum RecommendEntity {
    boxoffice_c("票房统计"), message("消息"), news("资讯"), delivery_c("出货"), settlement_c("结算"), custom("客户分享");

    private final String desc;

    RecommendEntity(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * All constant names joined with "|", for the link pattern.
     */
    public static String getPattern() {
        final StringBuilder sb = new StringBuilder();
        for (RecommendEntity entity : RecommendEntity.values()) {
            sb.append(entity).append("|");
        }
        // Cuts the trailing "|", giving boxoffice_c|message|news|delivery_c|settlement_c|custom;
        // renaming a constant changes this text.
        return sb.substring(0, sb.length() - 1);
    }
}
