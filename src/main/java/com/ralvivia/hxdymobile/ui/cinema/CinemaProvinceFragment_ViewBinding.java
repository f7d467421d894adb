// Generated code from Butter Knife. Do not modify!
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priberia.assistant.widget.SideBar;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets CinemaProvinceFragment's five view fields and its back-wrapper click from a source view.
 * The lookup order differs from the city binding, but each field is independent, so the order has
 * no effect.
 */
public class CinemaProvinceFragment_ViewBinding implements Unbinder {
  private CinemaProvinceFragment target;

  /**
   * Remembered only so that unbind can clear the click listener set on it.
   */
  private View view2131034419;

  /**
   * source must already contain every id below. A missing id or a view of the wrong class throws
   * at once and leaves the later fields unset.
   */
  @UiThread
  public CinemaProvinceFragment_ViewBinding(final CinemaProvinceFragment target, View source) {
    this.target = target;

    View view;
    target.okTV = Utils.findRequiredViewAsType(source, R.id.text_activity_ok, "field 'okTV'", TextView.class);
    // One lookup serves both the field cast and the returnClick listener.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    view2131034419 = view;
    // Taps arriving before the main thread runs the debounce reset are dropped, so returnClick
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.textActivityTitle = Utils.findRequiredViewAsType(source, R.id.text_activity_title, "field 'textActivityTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CinemaProvinceFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okTV = null;
    target.relativeTitleBarReturnWrapper = null;
    target.sidrbar = null;
    target.textActivityTitle = null;
    target.listView = null;

    // Detaching the listener stops the view from keeping the fragment reachable through the
    // anonymous handler.
    view2131034419.setOnClickListener(null);
    view2131034419 = null;
  }
}
