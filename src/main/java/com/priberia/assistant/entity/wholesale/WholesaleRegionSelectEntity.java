/*
 * Holds a list of region entries for a reply, each with code, name, level, parent and pinyin
 * fields, plus a sort letter and a selection flag set through setters. Entries compare and hash by
 * code alone.
 */
package com.priberia.assistant.entity.wholesale;

import com.priberia.assistant.entity.common.BaseEntity;

import java.util.List;
import java.util.Objects;

/**
 * Description  返回的 省市区
 * <p>
 */

public class WholesaleRegionSelectEntity extends BaseEntity {
  public List<WholesaleRegionSelectItem> result;

  /**
   * Non-static inner class, so each instance belongs to an enclosing WholesaleRegionSelectEntity
   * instance.
   */
  public class WholesaleRegionSelectItem {
    public int type;
    public String level;
    public String code;
    public String ssxz;
    public String parent;
    public String pingyin;
    public String name;
    public long id;
    public String post_name;
    public int display;

    private String sortLetters;  //显示数据拼音的首字母


    public String getSortLetters() {
      return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
      this.sortLetters = sortLetters;
    }

    private boolean isSelected;


    public boolean isSelected() {
      return isSelected;
    }

    public void setSelected(boolean selected) {
      isSelected = selected;
    }


    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      WholesaleRegionSelectItem that = (WholesaleRegionSelectItem) o;
      // Only code is compared, so entries with different names or ids but the same code are equal,
      // and two null codes also match.
      return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
      return Objects.hash(code);
    }
  }
}
