/*
 * Attaches a TitleViewHolder's titleTV, fxsrLL and lineV fields to the views with matching ids
 * inside its item view, and detaches them again. The holder's constructor runs this through
 * ButterKnife.bind. unbind reverses it once.
 */
package com.priberia.assistant.ui.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class ScrollablePanelAdapter$TitleViewHolder_ViewBinding<T extends ScrollablePanelAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScrollablePanelAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item layout or the view is not of the named
    // class.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_item_wholesale_fxsr_title, "field 'titleTV'", TextView.class);
    target.fxsrLL = Utils.findRequiredViewAsType(source, R.id.ll_item_wholesale_fxsr, "field 'fxsrLL'", LinearLayout.class);
    target.lineV = Utils.findRequiredView(source, R.id.v_wholesale_fxsr_line, "field 'lineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTV = null;
    target.fxsrLL = null;
    target.lineV = null;

    this.target = null;
  }
}
