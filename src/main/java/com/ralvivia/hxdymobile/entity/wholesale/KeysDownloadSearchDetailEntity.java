package com.ralvivia.hxdymobile.entity.wholesale;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;

import java.util.List;

/**
 * Description  密钥下载的查看, 不带分页
 * <p>
 */
public class KeysDownloadSearchDetailEntity extends BaseEntity {
  /**
   * Reuses the paged row type, but the list sits directly under result.
   */
  public List<KeysDownloadDetailEntity.KeysDownloadData> result;

}
