/*
 * Models a page of movie distributions: data.count and data.list wrap DistributionItem rows. Their
 * fields match DistributionDetailEntity.DistributionItem, but the two are separate types and one
 * cannot be assigned to the other.
 */
package com.priberia.assistant.entity.distribution;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class DistributionListEntity extends BaseEntity {


    public Data data;

    /**
     * 影片发行列表信息
     */
    public class DistributionItem {

        public String pid;
        public String movie_id;
        public String name;                 // 影片名称
        public String release_date;         // 上映日期
        public String total_revenue;        // 总收益
        public String zhuanzi_revenue;      // 转字收益
        public Percent percent;             // 分成比例
        public List<Producer> producers;    // 分成项目提供方
    }

    /**
     * The three ratios are Strings, so they must be parsed before being summed or compared
     * numerically.
     */
    public class Percent {
        public String ying_pan_tou_di;      // 影盘投递
        public String ying_yuan_fu_gai;     // 影院覆盖
        public String mi_yao_xia_zai;       // 密钥下载
    }

    public class Producer {
        public long   user_id;
        public String user_name;
    }


    /**
     * 数据主体
     */
    public class Data {
        public int count;                 // 总记录数
        public List<DistributionItem> list;
    }

}
