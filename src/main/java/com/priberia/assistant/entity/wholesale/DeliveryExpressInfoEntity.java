/*
 * Express tracking records as an unpaged list under result; each item ties orderid and mailno to
 * one accepted event with its time, address, opCode, remark and sync_status.
 */
package com.priberia.assistant.entity.wholesale;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class DeliveryExpressInfoEntity extends BaseEntity {

    public List<DeliveryExpressInfoItem> result;

    public class DeliveryExpressInfoItem {
        public Long id;
        public Long serial_id;
        public String orderid;
        public String acceptTime;
        public String remark;
        public String ctime;
        public String opCode;
        public String mailno;
        public String acceptAddress;
        public int sync_status;
    }
}
