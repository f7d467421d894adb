/*
 * Names the operations a link target can carry.
 */
package com.ralvivia.hxdymobile.entity.common;

public enum SchemeOperation {
        detail,
        list,
        invitation,
        releaseIncome,
        pay,
        compared,
        home,
        ;

        /**
         * Joins the constant names with | in declaration order, then drops the trailing separator,
         * giving detail|list|invitation|releaseIncome|pay|compared|home.
         */
        public static String getPattern(){
            StringBuilder sb = new StringBuilder();
            for (SchemeOperation operation : SchemeOperation.values()) {
                sb.append(operation);
                sb.append("|");
            }
            return sb.substring(0, sb.length() - 1);
        }
    }
