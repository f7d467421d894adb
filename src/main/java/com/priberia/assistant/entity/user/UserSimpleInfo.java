/*
 * Smallest user view: numeric id, display name and photo string.
 */
package com.priberia.assistant.entity.user;

/**
 * 最简用户信息，用于公用
 */

public class UserSimpleInfo {

    public long id;
    public String name;
    public String photo;
}
