/*
 * Reply model listing express tracking entries, each with order and mail numbers, accept time and
 * address, an op code and a sync status.
 */
package com.ralvivia.hxdymobile.entity.wholesale;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

public class DeliveryExpressInfoEntity extends BaseEntity {

  public List<DeliveryExpressInfoItem> result;

  public class DeliveryExpressInfoItem {
    public String orderid;
    /**
     * Boxed Long, so id and serial_id may be null when missing.
     */
    public Long id;
    public String acceptTime;
    public String acceptAddress;
    public String mailno;
    public String opCode;
    public String ctime;
    public Long serial_id;
    public String remark;
    public int sync_status;
  }
}
