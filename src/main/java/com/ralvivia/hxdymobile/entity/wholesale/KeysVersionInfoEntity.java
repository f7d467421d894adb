/*
 * Reply model holding result as an untyped Gson JsonObject, read by key.
 */
package com.ralvivia.hxdymobile.entity.wholesale;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.entity.common.BaseEntity;

/**
 * Description  密钥版本的下载下拉统计
 * <p>
 */
public class KeysVersionInfoEntity extends BaseEntity {

  public JsonObject result;

}
