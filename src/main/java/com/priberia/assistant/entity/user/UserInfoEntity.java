/*
 * Wraps one UserInfo under data; OkHttpUtils also posts an empty instance on each 401.
 */
package com.priberia.assistant.entity.user;

import com.priberia.assistant.entity.common.BaseEntity;

public class UserInfoEntity extends BaseEntity {
    public UserInfo data;
}
