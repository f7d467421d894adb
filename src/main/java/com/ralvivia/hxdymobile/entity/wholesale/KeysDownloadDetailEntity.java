/*
 * Paged reply model: result holds a page of per-cinema key download rows and a PageInfo.
 */
package com.ralvivia.hxdymobile.entity.wholesale;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

/**
 * Description  批发/发行-->密钥下载统计-->列表
 * <p>
 */
public class KeysDownloadDetailEntity extends BaseEntity {

  public KeysDownloadItem result;
  public class KeysDownloadItem {
    public List<KeysDownloadData> data;
    public PageInfo pageinfo;
  }

  public class KeysDownloadData {
    public long cinema;
    public String name;
    /**
     * The count arrives as a String, so callers must parse it to use it as a number.
     */
    public String download_count;
  }
}
