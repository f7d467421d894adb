/*
 * Holds one settlement detail response: result pairs a bill record with an issue record, and each
 * has a show_data block of string amounts with lists of pay logs or per-chain items. Every nested
 * type is a non-static inner class, so creating one in code needs an enclosing instance, for
 * example entity.new BalanceDetailItem().
 */
package com.priberia.assistant.entity.balance;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class BalanceDetailEntity extends BaseEntity {
    public BalanceDetailItem result;

    public class BalanceDetailItemBill {
        /**
         * The bill side's show_data carries payment totals and a pay log list, while the issue
         * side below uses a different show_data type.
         */
        public BalanceDetailItemBillShowData show_data;
        public String id;
        public String filmSide_uid;
        public String filmSide_uname;
        public String pid;
        public String name;
        public String issue_time;
        public String create_time;
        public int task_type;
    }

    public class BalanceDetailItemBillShowData {
        /**
         * All money values here are strings, so sums or comparisons need parsing first.
         */
        public String must_pay_money;
        public String able_pay_money;
        public String history_paid_money;
        public List<BalanceDetailItemBillPayLog> paid_items;
    }

    public class BalanceDetailItemBillPayLog {
        public String paid_time;
        public String pay_tag;
        public String money;
    }

    public class BalanceDetailItemIssue {
        public BalanceDetailItemIssueShowData show_data;
        public String id;
        public String filmSide_uid;
        public String filmSide_uname;
        public String pid;
        public String name;
        public String issue_time;
        public String create_time;
        public int task_type;
    }

    public class BalanceDetailItemIssueShowData {
        public String allocated;
        public String actual;
        public String unarrived;
        /**
         * items_own and items_lease share one element type, so both lists expose the same chain,
         * device and amount fields.
         */
        public List<BalanceDetailItemIssueSelfBuy> items_own;
        public List<BalanceDetailItemIssueSelfBuy> items_lease;
    }

    public class BalanceDetailItemIssueSelfBuy {
        public String chain_name;
        public String chain;
        public String device;
        public String allocated_revenue;   //分配金额
        public String act_money;  //待分配
        public String unget_money;
    }

    /**
     * bill and issue have no shared base type, although their id, pid, name, time and task_type
     * fields match.
     */
    public class BalanceDetailItem {
        public BalanceDetailItemBill bill;
        public BalanceDetailItemIssue issue;
    }
}
