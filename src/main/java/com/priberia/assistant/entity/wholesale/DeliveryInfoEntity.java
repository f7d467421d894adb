/*
 * Project delivery summaries as a list under result; each item holds cinema, synced-disk and
 * arrival counts, plus lists of version ids, disk ids and version attributes.
 */
package com.priberia.assistant.entity.wholesale;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;

/**
 * 项目配送列表
 */

public class DeliveryInfoEntity extends BaseEntity {

    public List<DeliveryInfoItem> result;

    public class DeliveryInfoItem {
        public int cinema_count; //影院总数
        public int disk_count; //同步硬盘
        public List<Long> version_id; //版本id列表
        public List<Long> disk_ids;
        public List<Integer> diskimage_attr; //下载的版本属性（1：3D，0：2D）
        public int arrived_count;
    }
}
