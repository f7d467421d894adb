/*
 * Paged key-download detail: result holds one page of rows plus PageInfo, and each row gives a
 * name, a numeric cinema id and a download_count.
 */
package com.priberia.assistant.entity.wholesale;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class KeysDownloadDetailEntity extends BaseEntity {

    public KeysDownloadItem result;

    public class KeysDownloadItem {
        public List<KeysDownloadData> data;
        public PageInfo pageinfo;
    }

    public class KeysDownloadData {
        public String name;
        public long cinema;
        public int download_count;
    }

}
