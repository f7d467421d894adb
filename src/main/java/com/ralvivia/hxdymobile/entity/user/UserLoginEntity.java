/*
 * Reply model carrying a UserLogin under result rather than data.
 */
package com.ralvivia.hxdymobile.entity.user;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

public class UserLoginEntity extends BaseEntity{
  public UserLogin result;
}
