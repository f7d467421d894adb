/*
 * Reply model whose result list holds delivery summaries: arrived, cinema and disk counts, plus
 * lists of disk ids, version ids and integer disk attributes.
 */
package com.ralvivia.hxdymobile.entity.wholesale;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

/**
 * Description 批发/发行-->发货详情
 * <p>
 */
public class DeliveryInfoEntity extends BaseEntity {
  public List<DeliveryInfoItem> result;

  public class DeliveryInfoItem {
    public int arrived_count; // 已到货
    public List<Integer> diskimage_attr;
    public int cinema_count; // 影院数
    public List<Long> disk_ids; // 硬盘图像的id
    public int disk_count; // 硬盘总数
    public List<Long> version_id; // 版本id
  }
}
