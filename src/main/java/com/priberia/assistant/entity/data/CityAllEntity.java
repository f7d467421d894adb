/*
 * Wraps a list of city rows, reusing the CityInfo type nested in MovieReginRankingEntity.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

// 城市总排行
public class CityAllEntity extends BaseEntity {
    public Data data;

    public class Data {
        public List<MovieReginRankingEntity.CityInfo> list;
    }
}
