/*
 * Shared response header of a numeric status and a msg String, inherited by the response models.
 */
package com.ralvivia.hxdymobile.entity.common;

public class BaseEntity {
    public long status;
    public String msg;





}
