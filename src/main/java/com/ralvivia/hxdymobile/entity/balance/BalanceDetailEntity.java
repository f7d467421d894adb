/*
 * Models a balance-detail response: the inherited status and msg plus a single result that pairs
 * an issue record with a bill record. The issue side carries summary amounts and two lists of
 * per-device rows, one for own items and one for lease items. The bill side carries payable totals
 * and a list of payment entries. Every amount is held as a String, so callers must parse it before
 * doing arithmetic.
 */
package com.ralvivia.hxdymobile.entity.balance;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class BalanceDetailEntity extends BaseEntity {

    public class BalanceDetailItemIssueSelfBuy {
        public String device;
        public String chain_name;
        public String chain;
        public String unget_money;
        public String act_money;
        public String allocated_revenue;
    }

    public class BalanceDetailItemIssueShowData {
        public String actual;
        public String unarrived;
        public String allocated;

        /**
         * items_own and items_lease share one row type, so code that reads one list can read the
         * other.
         */
        public List<BalanceDetailItemIssueSelfBuy> items_own;
        public List<BalanceDetailItemIssueSelfBuy> items_lease;
    }

    public class BalanceDetailItemIssue {
        public String filmSide_uid;
        public String filmSide_uname;
        public String id;
        public String name;
        public String pid;
        public int task_type;
        public String create_time;
        public String issue_time;
        public BalanceDetailItemIssueShowData show_data;
    }

    public class BalanceDetailItemBillPayLog {
        public String money;
        public String paid_time;
        public String pay_tag;
    }

    public class BalanceDetailItemBillShowData {
        public String able_pay_money;
        public String history_paid_money;
        public String must_pay_money;

        public List<BalanceDetailItemBillPayLog> paid_items;
    }

    public class BalanceDetailItemBill {
        public String filmSide_uid;
        public String filmSide_uname;
        public String id;
        public String name;
        public String pid;
        public int task_type;
        public String create_time;
        public String issue_time;
        public BalanceDetailItemBillShowData show_data;
    }

    /**
     * Neither part has an initializer, so either stays null if the response leaves it out.
     */
    public class BalanceDetailItem {
        public BalanceDetailItemIssue issue;
        public BalanceDetailItemBill bill;
    }

    public BalanceDetailItem result;

}
