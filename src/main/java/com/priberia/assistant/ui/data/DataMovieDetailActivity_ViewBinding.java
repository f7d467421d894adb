/*
 * Binds DataMovieDetailActivity's return bar, two buttons, list and menu bar by id, and routes
 * clicks on the return bar to the activity's returnClick. Only the return bar view is also kept
 * here, so that unbind can detach its listener. The other views are stored only on the target.
 * unbind nulls each bound field and removes the listener, and a second call throws.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class DataMovieDetailActivity_ViewBinding<T extends DataMovieDetailActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear the click listener it set.
   */
  private View relativeTitleBarReturnWrapperView;

  protected T target;

  @UiThread
  public DataMovieDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View for the listener and then cast separately for the
    // RelativeLayout field.
    view = Utils.findRequiredView(source, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper' and method 'returnClick'");
    target.relativeTitleBarReturnWrapper = Utils.castView(view, R.id.relative_title_bar_return_wrapper, "field 'relativeTitleBarReturnWrapper'", RelativeLayout.class);
    relativeTitleBarReturnWrapperView = view;
    // The debouncing listener ignores a click that arrives before its re-enable step, posted on
    // the main thread, has run. Quick repeat taps therefore call returnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick();
      }
    });
    target.buttonIntro = Utils.findRequiredViewAsType(source, R.id.button_intro, "field 'buttonIntro'", Button.class);
    target.buttonData = Utils.findRequiredViewAsType(source, R.id.button_data, "field 'buttonData'", Button.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.relativeTitleBarMenuWrapper = Utils.findRequiredViewAsType(source, R.id.relative_title_bar_menu_wrapper, "field 'relativeTitleBarMenuWrapper'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeTitleBarReturnWrapper = null;
    target.buttonIntro = null;
    target.buttonData = null;
    target.recyclerList = null;
    target.relativeTitleBarMenuWrapper = null;

    // Removing the listener drops the reference that the anonymous listener holds to the target.
    relativeTitleBarReturnWrapperView.setOnClickListener(null);
    relativeTitleBarReturnWrapperView = null;

    this.target = null;
  }
}
