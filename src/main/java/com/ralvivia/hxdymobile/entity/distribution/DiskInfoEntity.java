/*
 * Holds a list of disks: data.list has DiskInfo entries, each with a name, mail number, disk code,
 * int status and a list of timed status steps.
 */
package com.ralvivia.hxdymobile.entity.distribution;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

public class DiskInfoEntity extends BaseEntity {

    public Data data;

    public class Data {

        public List<DiskInfo> list;

    }

    public class DiskInfo {

        public String name;
        public String mailnum;
        public String disk_code;
        public int status;
        public List<MailStatus> status_list;

    }


    public class MailStatus {
        public long id;

        public String description;
        //状态描述,比如：已准备好硬盘 ---状态 提交DCP未检测---状态 DCP检测失败 ---状态 KDM未申请--状态 未上传人脸识别文件--status ---状态 未关联--
        public String time;
    }


}
