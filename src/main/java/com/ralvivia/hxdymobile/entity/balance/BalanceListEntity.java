/*
 * Models a balance-list response whose result is a list of items, each giving a pid, a name, a
 * release date and its cooperators. Each cooperator holds an issue summary and a bill summary.
 * Both summaries repeat the id, pid and filmSide fields, so either can be shown on its own. Money
 * values stay as Strings.
 */
package com.ralvivia.hxdymobile.entity.balance;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;


public class BalanceListEntity extends BaseEntity {
    public class BalanceListItemCooperatorsBill {
        public String id;
        public String pid;
        public String filmSide_uid;
        public String filmSide_uname;
        public int task_type;
        public String able_pay_money;
        public String history_paid_money;
        public String must_pay_money;
    }

    public class BalanceListItemCooperatorsIssue {
        public String id;
        public String pid;
        public String filmSide_uid;
        public String filmSide_uname;
        public int task_type;
        public String allocated;
        public String actual;
        public String unarrived;
    }

    public class BalanceListItemCooperators {
        public String cooperator_id;
        public String cooperator_name;
        public BalanceListItemCooperatorsIssue issue;
        public BalanceListItemCooperatorsBill bill;
    }

    public class BalanceListItem {
        public String pid;
        public String name;
        public String release_date;
        public List<BalanceListItemCooperators> cooperators;
    }

    public List<BalanceListItem> result;

}
