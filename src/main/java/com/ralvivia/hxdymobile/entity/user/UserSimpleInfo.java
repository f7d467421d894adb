/*
 * Minimal user model with only id, name and photo fields.
 */
package com.ralvivia.hxdymobile.entity.user;

/**
 * Description 用户信息实体
 * <p>
 */
public class UserSimpleInfo {

  public long id;
  public String name;
  public String photo;
}
