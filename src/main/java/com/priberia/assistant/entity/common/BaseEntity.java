/*
 * Status and message fields that the response entities here inherit.
 */
package com.priberia.assistant.entity.common;

public class BaseEntity {
    public long status;
    public String msg;
}
