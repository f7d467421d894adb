package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

/**
 * 影片地区/城市票房排行
 */
public class MovieReginRankingEntity extends BaseEntity {
    public Data data;

    public class Data {
        public List<MovieRegionRankItem> list;
    }

    public class MovieRegionRankItem {
        public CityInfo city_info;
        public String total_revenue;
        public String round;
        public String total_audience;
    }

    /**
     * A city, or a city grade when isGrade is true (grade -1 / code "-1" = all). Also passed
     * between screens as JSON by the region pickers.
     */
    public static class CityInfo {
        public String code;
        public String name;
        public boolean isGrade;
        public int grade;

        private String sortLetters;  //显示数据拼音的首字母

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
