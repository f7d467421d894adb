/*
 * Binds the three view fields of a HeadViewHolder to views under source and releases them in
 * unbind. Each lookup checks that the id exists and that the view has the declared TextView or
 * LinearLayout type, so a layout mismatch shows up when the head row is created.
 */
package com.priberia.assistant.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class CinemaRecyclerAdapter$HeadViewHolder_ViewBinding<T extends CinemaRecyclerAdapter.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CinemaRecyclerAdapter$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textChainName = Utils.findRequiredViewAsType(source, R.id.text_chain_name, "field 'textChainName'", TextView.class);
    target.linearChainClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_chain_click_wrapper, "field 'linearChainClickWrapper'", LinearLayout.class);
    // The movie row binding uses the same id, but each lookup searches only inside its own source
    // view, so the two do not clash.
    target.linearCinemaCheckKey = Utils.findRequiredViewAsType(source, R.id.linear_cinema_check_key, "field 'linearCinemaCheckKey'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows that unbind has already run, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textChainName = null;
    target.linearChainClickWrapper = null;
    target.linearCinemaCheckKey = null;

    this.target = null;
  }
}
