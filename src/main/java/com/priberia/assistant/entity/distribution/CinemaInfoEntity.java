/*
 * Models a response about a single cinema, with the same shape as ChainInfoEntity. data names the
 * cinema and its chain, and carries the latest shipment and the per-movie DCP and key delivery
 * flags. Each nested class here is its own type, so CinemaInfoEntity.MailStatus cannot be assigned
 * to or from the MailStatus of the other entities.
 */
package com.priberia.assistant.entity.distribution;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class CinemaInfoEntity extends BaseEntity {

    public Data data;

    /**
     * 数据主体
     */
    public class Data {
        public String name;                // 影院品牌名称
        public String chain_name;          // 影院品牌名
        public String code;                // 影厅编号
        public CinemaMail mail_latest;     // 最新物流信息
        public List<SimpleMovieInfo> movies; // DCP 下载信息
    }

    /**
     * 物流信息
     */
    public class CinemaMail {
        public String name;                // 物流公司名称（带邮编）
        public String mailnum;             // 运单编号
        public int    status;               // 运单状态
        public String disk_code;           // 硬盘条码
        public List<MailStatus> status_list; // 物流工作状态列表
    }

    /**
     * 影片信息
     */
    public class SimpleMovieInfo {
        public long   id;                  // 影片ID

        public String name;                // 影片名称
        public String release_date;        // 首映时间
        /**
         * This is a String rather than a boolean so that the third '-' state fits, which means it
         * is compared with equals, not ==.
         */
        public String kdm_sended;          // 是否已下发密钥(Y=已下发，N=未下发，- = 未开始下载)
        public String dcp_sended;          // 是否已下发DCP(Y=已下发，N=未下发，- = 未开始下载)
    }


    /**
     * 物流状态信息
     */
    public class MailStatus {
        public long   id;
        public String time;                // 物流状态生效时间
        public String description;         // 物流状态描述
    }
}
