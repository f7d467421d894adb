/*
 * Holds a company's details: data has the name, id, cinema count and movies, plus a latest mail
 * whose type comes from CinemaInfoEntity. Four disk mail status codes sit beside it.
 */
package com.ralvivia.hxdymobile.entity.distribution;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

/**
 * 公司信息的Model
 */

public class CompanyInfoEntity extends BaseEntity {

    // mail_latest 使用 CinemaInfoEntity 中的类


    public static int DISK_MAIL_STATUS_NOT = 100;
    /**
     * Like the first code, these are ints spaced 100 apart, the same type as the status field in
     * each mail class.
     */
    public static int DISK_MAIL_STATUS_WAY = 200;
    public static int DISK_MAIL_STATUS_ARRIVE = 300;
    public static int DISK_MAIL_STATUS_BACK = 400;


    public Data data;

    public class Data {

        public String name;

        public long id;

        /**
         * This is typed from CinemaInfoEntity rather than the CinemaMail declared here, so its
         * status_list holds CinemaInfoEntity.MailStatus items.
         */
        public CinemaInfoEntity.CinemaMail mail_latest;

        public List<SimpleMovieInfo> movies;

        public String cinemas_count;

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

        public List<CinemaInfoEntity.MailStatus> status_list;
    }

    public class MailStatus {
        public long id;
        public String description;
        public String time;
    }

}
