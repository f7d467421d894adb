/*
 * Wraps a list of RegionInfo entries in inner Data under the BaseEntity status.
 */
package com.priberia.assistant.entity.data;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

public class CinemasDiquListEntity extends BaseEntity {
    public Data data;

    public class Data {
        public List<RegionInfo> list;
    }
}
