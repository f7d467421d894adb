/*
 * Enum of operations that MyScheme.getEntityClass matches against.
 */
package com.priberia.assistant.entity.common;

/**
 * Husa Scheme Operation(子分类) 子分类，用于区别主分类间的不同操作。
 */
public enum SchemeOperation {
    detail, list, invitation, releaseIncome, pay,compared,home;
    public static String getPattern() {
        final StringBuilder sb = new StringBuilder();
        for (SchemeOperation husaSchemeOperation : SchemeOperation.values()) {
            sb.append(husaSchemeOperation).append("|");
        }
        // Joins constant names in declaration order and drops the trailing bar, giving
        // detail|list|invitation|releaseIncome|pay|compared|home.
        return sb.substring(0, sb.length() - 1);
    }
}
