/*
 * Extends the date-select binding to attach this activity's return wrapper, title text, tab layout
 * and pager by id, after the parent binding has done its own lookups; unbind() clears these four
 * fields once the parent has unbound.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.ui.data.DataDateSelectActivity_ViewBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TicketDateSelectActivity_ViewBinding<T extends TicketDateSelectActivity> extends DataDateSelectActivity_ViewBinding<T> {
  @UiThread
  public TicketDateSelectActivity_ViewBinding(T target, View source) {
    super(target, source);

    // As with the other lookups, a missing id or a wrong view class throws here, so the layout
    // must contain all four views.
    target.relativeTitleBarReturnWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is saved first so these fields can still be cleared after the parent's unbind()
    // has run.
    T target = this.target;

    super.unbind();

    target.relativeTitleBarReturnWrapper = null;
    target.textActivityTitle = null;
    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
