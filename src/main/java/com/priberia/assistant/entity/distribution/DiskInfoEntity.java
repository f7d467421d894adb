/*
 * Models a list of disk shipments. data.list holds CompanyInfoEntity.CinemaMail entries rather
 * than the DiskInfo type declared here, so the shipment fields and their status history come from
 * CompanyInfoEntity.
 */
package com.priberia.assistant.entity.distribution;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class DiskInfoEntity extends BaseEntity {

    public Data data;

    /**
     * 数据主体
     */
    public class Data {
        public List<CompanyInfoEntity.CinemaMail> list;
    }

    /**
     * Has the same five fields as CompanyInfoEntity.CinemaMail, but is paired with this file's
     * MailStatus.
     */
    public class DiskInfo {
        public String name;                // 物流公司名称（带邮编）
        public String mailnum;             // 运单编号
        public int    status;               // 运单状态
        public String disk_code;           // 硬盘条码
        public List<MailStatus> status_list; // 物流工作状态列表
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
