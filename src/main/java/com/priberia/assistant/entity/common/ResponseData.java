/*
 * Top-level response: status and msg beside a ResponseContent payload.
 */
package com.priberia.assistant.entity.common;

/**
 * 接口返回数据封装
 */
public class ResponseData {
    public ResponseContent data;
    public long status;
    public String msg;
}
