/*
 * Unpaged reply model with rows placed directly in result. It reuses the row type of
 * KeysDownloadDetailEntity imported from the com.priberia.assistant package, not the class in this
 * package.
 */
package com.ralvivia.hxdymobile.entity.wholesale;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.wholesale.KeysDownloadDetailEntity;

import java.util.List;

/**
 * Description  密钥下载的查看, 不带分页
 * <p>
 */
public class KeysDownloadSearchDetailEntity extends BaseEntity {
  public List<KeysDownloadDetailEntity.KeysDownloadData> result;

}
