/*
 * Holds a user's subscription list. Each SubscribeItem has a type string, a source_id, timestamps
 * and a user_id, plus four nested objects for movie, chain, cinema and company. The SUBSCRIBE_TYPE
 * constants are the type strings movie, cinema, company and chain, which can be compared with
 * SubscribeItem.type to pick which nested object to read.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class SubscribeListEntity extends BaseEntity {

    public static final String SUBSCRIBE_TYPE_MOVIE = "movie";
    public static final String SUBSCRIBE_TYPE_CINEMA = "cinema";
    public static final String SUBSCRIBE_TYPE_COMPANY = "company";
    public static final String SUBSCRIBE_TYPE_CHAIN = "chain";

    public Data data;

    public class Data {
        public List<SubscribeItem> list;
    }

    /**
     * Static, unlike the four snapshot classes it references; those are non-static inner classes,
     * so creating them in code needs an enclosing SubscribeListEntity.
     */
    public static class SubscribeItem {
        public long id;
        public String type;
        /**
         * source_id is a string, while the nested objects carry long ids, so matching them needs a
         * conversion.
         */
        public String source_id;
        public String created_at;
        public String updated_at;
        public long user_id;
        public SubscribeMovie movie;
        public SubscribeChain chain;
        public SubscribeCinema cinema;
        public SubscribeCompany company;
    }

    public class SubscribeMovie {
        public long id;
        public String title;
        public String alias;
        public String cast;
        public String director;
        public String writer;
        public String producer;
        public String genres;
        public String last_release_date;
        public String last_show_date;
        public String time_length;
        public String country;
        public String desc;
        public String sum_revenue;
        public String sum_shows;
        public String sum_audience;
    }

    /**
     * Cinema snapshot with the five RegionInfo objects, plus ranking and yesterday_revenue strings
     * that the cinema detail entity does not have.
     */
    public class SubscribeCinema {
        public long id;
        public String name;
        public String alias_name;
        public String regist_name;
        public String code;
        public String sheng;
        public String shi;
        public String city;
        public String xian;
        public String street;
        public String diqu;
        public String company;
        public String address;
        public RegionInfo sheng_info;
        public RegionInfo shi_info;
        public RegionInfo diqu_info;
        public RegionInfo xian_info;
        public RegionInfo city_info;
        public String alias_name_words;
        public String country_ranking;
        public String shi_ranking;
        public String diqu_ranking;
        public String yesterday_revenue;
        public String chain;
        public String total_audience;
        public String halls;
        public String seats;
    }

    /**
     * Chain snapshot that holds both its own long id and a separate long chain value.
     */
    public class SubscribeChain {
        public long id;
        public String name;
        public String country_ranking;
        public String yesterday_revenue;
        public String usetype;
        public long chain;
    }

    /**
     * Company snapshot whose nickname, ranking and yesterday_revenue are all strings.
     */
    public class SubscribeCompany {
        public long id;
        public String name;
        public String nickname;
        public String country_ranking;
        public String yesterday_revenue;
        public String street;
        public String address;
    }
}
