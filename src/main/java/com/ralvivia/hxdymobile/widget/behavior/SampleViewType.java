/*
 * Single view type whose numeric id is its ordinal, so TEXT yields 0.
 */
package com.ralvivia.hxdymobile.widget.behavior;

import jp.satorufujiwara.binder.ViewType;

public enum SampleViewType implements ViewType {
  TEXT;

  @Override
  public int viewType() {
    return ordinal();
  }
}
