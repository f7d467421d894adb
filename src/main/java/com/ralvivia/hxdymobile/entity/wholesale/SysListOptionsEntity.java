/*
 * Reply model listing system option entries, each with an integer value, display text, key, type,
 * scope, tip, remark and an inselectedable integer.
 */
package com.ralvivia.hxdymobile.entity.wholesale;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

/**
 * Description 系统常量选项
 * <p>
 */
public class SysListOptionsEntity extends BaseEntity {
  public List<SysListOptionsItem> result;

  public class SysListOptionsItem {
    public String addon_value;
    public int value;
    public String display;
    public String type;
    public String remark;
    public String tip;
    public String key;
    public String scope;
    public int inselectedable;
  }
}
