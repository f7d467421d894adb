/*
 * Paged response of delivery destinations: result holds one page of DeliveryDetailData rows plus
 * its PageInfo, and each row has a name, express number, send-out date and an is_arrived int.
 */
package com.priberia.assistant.entity.wholesale;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

/**
 * 配送后到达地点详情列表
 */

public class DeliveryDetailEntity extends BaseEntity {

    public DeliveryDetailItem result;

    public class DeliveryDetailItem {
        public List<DeliveryDetailData> data;
        public PageInfo pageinfo;
    }

    public class DeliveryDetailData {
        public String name;
        /**
         * Boxed Long, so an absent value stays null rather than 0.
         */
        public Long city;
        public String send_out_express_sn;
        public Long diskimage;
        public int is_arrived;
        public String send_out_date;
    }

}
