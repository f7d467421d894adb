/*
 * Login result holding the Authorization token, username and uid.
 */
package com.ralvivia.hxdymobile.entity.user;

/**
 * Description 返回的实体
 * <p>
 */
public class UserLogin {
  public String Authorization;
  public String username;
  public String uid;
}
