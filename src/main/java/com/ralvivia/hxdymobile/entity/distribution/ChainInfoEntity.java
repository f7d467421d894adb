/*
 * Holds a chain's details: data has the chain's name, id and cinema count, its latest mail with a
 * status history, and its movies with DCP and KDM send flags.
 */
package com.ralvivia.hxdymobile.entity.distribution;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

/**
 * 连锁结构-Model
 */

public class ChainInfoEntity extends BaseEntity {

    public Data data;

    public class Data {

        public String name;

        /**
         * cinemas_count is a String, so it needs parsing before being used as a number.
         */
        public String cinemas_count;

        public long id;

        public CinemaMail mail_latest;
        // 电影列表: name电影名 id电影id release_date上映日期 dcp_sended kdm_sended
        public List<SimpleMovieInfo> movies;

    }

    public class SimpleMovieInfo {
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

        /**
         * Each MailStatus entry pairs a description with a time string, giving one step of the
         * mail's history.
         */
        public List<MailStatus> status_list;
    }

    public class MailStatus {
        public long id;

        public String description;
        //状态描述,比如：已准备好硬盘 ---状态 提交DCP未检测---状态 DCP检测失败 ---状态 KDM未申请--状态 未上传人脸识别文件--status ---状态 未关联--
        public String time;
    }

}
