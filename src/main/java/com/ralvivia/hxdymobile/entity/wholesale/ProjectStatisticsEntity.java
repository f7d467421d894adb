/*
 * Paged reply model for per-project statistics: result holds a page of rows and a PageInfo. Each
 * row nests delivery totals (returned, arrived, sent out) and key counts next to a name, a release
 * date and two ids.
 */
package com.ralvivia.hxdymobile.entity.wholesale;

import com.ralvivia.hxdymobile.entity.common.BaseEntity;
import com.ralvivia.hxdymobile.entity.common.PageInfo;

import java.util.List;

/**
 * Description  项目统计接口返回的实体
 * <p>
 */
public class ProjectStatisticsEntity extends BaseEntity {

  public ProjectStatisticsItem result;

  public class ProjectStatisticsItem {
    public List<ProjectStatisticsItemData> data;
    public PageInfo pageinfo;
  }

  public class ProjectStatisticsItemData {
    public ProjectDelivery delivery;
    public ProjectKeys keys;
    public String name;
    public String release_date;
    public String project_id;
    public String pid;
  }

  public class ProjectDelivery {
    public int sum_return;
    public int sum_arrived;
    public int sum_send_out;
  }

  public class ProjectKeys {
    public int cinema_count;
    /**
     * A String, unlike the int cinema_count, so one must be converted before the two can be
     * compared.
     */
    public String download_cinema_count;
  }
}
