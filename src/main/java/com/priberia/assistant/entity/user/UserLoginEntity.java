/*
 * Login response wrapper; the UserLogin payload sits under result, not data.
 */
package com.priberia.assistant.entity.user;

import com.priberia.assistant.entity.common.BaseEntity;

public class UserLoginEntity extends BaseEntity {
    public UserLogin result;
}
