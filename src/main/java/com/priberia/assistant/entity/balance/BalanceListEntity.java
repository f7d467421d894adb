/*
 * Holds a list response of releases, each with its cooperators, and each cooperator has one issue
 * summary and one bill summary. The summaries carry the same amount names as the show_data blocks
 * in BalanceDetailEntity, placed directly on them, and every nested type is a non-static inner
 * class.
 */
package com.priberia.assistant.entity.balance;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class BalanceListEntity extends BaseEntity {
    public List<BalanceListItem> result;

    public class BalanceListItem {
        public String pid;
        public String name;
        public String release_date;
        public List<BalanceListItemCooperators> cooperators;
    }

    public class BalanceListItemCooperators {
        public String cooperator_id;
        public String cooperator_name;
        public BalanceListItemCooperatorsIssue issue;
        public BalanceListItemCooperatorsBill bill;
    }

    public class BalanceListItemCooperatorsIssue {
        public String id;
        public String filmSide_uid;
        public String filmSide_uname;
        public String pid;
        public int task_type;
        /**
         * These amounts are strings, like their counterparts in the detail entity.
         */
        public String allocated;
        public String actual;
        public String unarrived;
    }

    public class BalanceListItemCooperatorsBill {
        public String id;
        public String filmSide_uid;
        public String filmSide_uname;
        public String pid;
        public int task_type;
        public String able_pay_money;
        public String history_paid_money;
        public String must_pay_money;
    }
}
