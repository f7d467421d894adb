/*
 * Models a response about a film production company: data holds its id, name, disk count, latest
 * shipment and movie delivery flags. Unlike the sibling entities, CinemaMail.status_list is typed
 * with CinemaInfoEntity.MailStatus, so shipment history entries here share their type with
 * CinemaInfoEntity rather than with the MailStatus class declared in this file.
 */
package com.priberia.assistant.entity.distribution;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class CompanyInfoEntity extends BaseEntity {

    /**
     * These are shipment status codes in steps of 100, of the same int type as CinemaMail.status.
     * They are static but not final, so all readers see whichever value was last assigned.
     */
    public static int DISK_MAIL_STATUS_NOT = 100;
    public static int DISK_MAIL_STATUS_WAY = 200;
    public static int DISK_MAIL_STATUS_ARRIVE = 300;
    public static int DISK_MAIL_STATUS_BACK = 400;

    public Data data;

    /**
     * 数据主体
     */
    public class Data {
        public long id;                    // 影片制作公司ID
        public String name;                // 影片制作公司名称
        public String cinemas_count;       // 硬盘数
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
        public List<CinemaInfoEntity.MailStatus> status_list; // 物流工作状态列表
    }

    /**
     * 影片信息
     */
    public class SimpleMovieInfo {
        public long   id;
        public String name;
        public String release_date;              // 首映时间
        public String kdm_sended;                // 是否已下发密钥(Y=已下发，N=未下发，- = 未开始下载)
        public String dcp_sended;                // 是否已下发DCP(Y=已下发，N=未下发，- = 未开始下载)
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
