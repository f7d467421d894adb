/*
 * Paged reply model: result holds one page of delivery rows plus a PageInfo. Each row carries an
 * arrival flag, a ship date, a name, a city number, a diskimage id and an express number.
 */
package com.ralvivia.hxdymobile.entity.wholesale;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

/**
 * Description 批发/发行-->发货详情-->列表
 * <p>
 */
public class DeliveryDetailEntity extends BaseEntity {
  public DeliveryDetailItem result;


  public class DeliveryDetailItem {
    public List<DeliveryDetailData> data;
    public PageInfo pageinfo;
  }

  public class DeliveryDetailData {
    public int is_arrived;//是否到货
    public String send_out_date;//发货日期
    public String name;//影院名称
    /**
     * Boxed Long, so city and diskimage stay null when the reply leaves them out.
     */
    public Long city;//城市编号
    public Long diskimage;
    public String send_out_express_sn;
  }

}
