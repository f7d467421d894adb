/*
 * Models the distribution detail of one movie. data is a single DistributionItem with its ids,
 * release date, two revenue figures, the split ratios in Percent, and the list of producers
 * sharing the revenue.
 */
package com.priberia.assistant.entity.distribution;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class DistributionDetailEntity extends BaseEntity {

    public DistributionItem data;

    /**
     * 影片发行信息
     */
    public class DistributionItem {
        public String pid;
        public String movie_id;
        public String name;                 // 影片名称
        public String release_date;         // 上映日期
        /**
         * The revenue figures and both ids are Strings, so numeric use needs parsing first.
         */
        public String total_revenue;        // 总收益
        public String zhuanzi_revenue;      // 转字收益
        public Percent percent;             // 分成比例
        public List<Producer> producers;    // 分成项目提供方
    }

    public class Producer {
        public long   user_id;
        public String user_name;
    }

    public class Percent {
        public String ying_pan_tou_di;      // 影盘投递
        public String ying_yuan_fu_gai;     // 影院覆盖
        public String mi_yao_xia_zai;       // 密钥下载
    }
}
