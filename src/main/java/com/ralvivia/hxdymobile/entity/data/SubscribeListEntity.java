/*
 * Holds a subscription list: data wraps SubscribeItem entries, and each entry names its kind in
 * type and carries a nested object for a cinema, chain, movie or company. Every member is a public
 * field with no methods. A field that is never assigned keeps the Java default of null or 0.
 */
package com.ralvivia.hxdymobile.entity.data;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

public class SubscribeListEntity extends BaseEntity {
    public Data data;

    /**
     * These four strings are the values that SubscribeItem.type is documented to hold; compare
     * them with equals, not ==, since type is a plain String.
     */
    public static final String SUBSCRIBE_TYPE_CINEMA = "cinema";
    public static final String SUBSCRIBE_TYPE_CHAIN = "chain";
    public static final String SUBSCRIBE_TYPE_MOVIE = "movie";
    public static final String SUBSCRIBE_TYPE_COMPANY = "company";


    /**
     * Data is a non-static inner class, so code outside this class can create one only through an
     * existing instance, as in entity.new Data().
     */
    public class Data {
        public List<SubscribeItem> list;
    }

    /**
     * Unlike the other nested classes, SubscribeItem is static, so it can be created without an
     * enclosing SubscribeListEntity.
     */
    public static class SubscribeItem {
        public long id;

        public long user_id;

        public String source_id;

        public String created_at;

        public String updated_at;
        /**
         * cinema 影院
         * chain 连锁
         * movie 电影
         * company 制作公司
         */
        public String type;

        /**
         * Nothing here keeps the three holders that do not match type null, so a reader should
         * branch on type rather than on which field is set.
         */
        public SubscribeCinema cinema;
        public SubscribeChain chain;
        public SubscribeCompany company;
        public SubscribeMovie movie;
    }


    public class SubscribeCinema {
        public long id;
        public String name;
        public String address;
        public String alias_name;
        public String regist_name;
        public String alias_name_words;
        public String sheng;
        public String shi;
        public String xian;
        public String chain;
        public RegionInfo sheng_info;//映放信息，省
        public RegionInfo shi_info;//映放信息，市
        public RegionInfo xian_info;//映放信息，县

        public String city;
        public RegionInfo city_info;//所在区域，城市
        public String diqu;
        public RegionInfo diqu_info;//所在区域，地区

        public String code;
        public String street;
        public String company;

        /**
         * Seats, halls and the ranking, revenue and audience figures are all Strings, so they must
         * be parsed before any arithmetic or numeric sort.
         */
        public String seats;
        public String halls;

        public String diqu_ranking;


        public String shi_ranking;//市票房排名
        public String country_ranking;//全国排名
        public String yesterday_revenue;

        public String total_audience;//总人次
    }


    public class SubscribeChain {

        public long id;
        public String name;
        public long chain;

        public String usetype;
        public String yesterday_revenue;
        public String country_ranking;

    }

    public class SubscribeCompany {
        public long id;
        public String name;
        public String nickname;
        public String address;
        public String street;

        public String country_ranking;
        public String yesterday_revenue;

    }


    public class SubscribeMovie {
        public long id;
        public String title;
        public String alias;

        public String director;
        public String cast;
        public String desc;
        public String time_length;
        public String country;
        public String writer;
        public String genres;
        public String producer;

        public String last_show_date;
        public String last_release_date;

        public String sum_revenue; // total revenue
        public String sum_audience; //total audience
        public String sum_shows; //total show

    }


}
