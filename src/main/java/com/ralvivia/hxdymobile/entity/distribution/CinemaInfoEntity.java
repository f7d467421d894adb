/*
 * Holds a cinema's details: data has its name, code and chain name, the latest mail with its
 * status history, and the movies with their DCP and KDM send flags.
 */
package com.ralvivia.hxdymobile.entity.distribution;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

/**
 * 影院信息的Model
 */

public class CinemaInfoEntity extends BaseEntity {

    public Data data;


    public class Data {

        public String name;

        public String code;

        public String chain_name;

        /**
         * CompanyInfoEntity uses this CinemaMail and MailStatus in its own fields, so changing
         * their fields changes that model too.
         */
        public CinemaMail mail_latest;
        // 电影列表: name电影名 id电影id release_date上映日期 dcp_sended kdm_sended
        public List<SimpleMovieInfo> movies;

    }

    public class SimpleMovieInfo {
        /**
         * The send flags are Strings, not booleans, so they are tested by their text.
         */
        public String dcp_sended;

        public String kdm_sended;

        public String name;

        public long id;

        public String release_date;
    }


    public class CinemaMail {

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
