/*
 * Reply model wrapping a single UserInfo under the data field.
 */
package com.ralvivia.hxdymobile.entity.user;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

public class UserInfoEntity extends BaseEntity {
  public UserInfo data;
}
