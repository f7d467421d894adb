/*
 * Connects the chain header holder to its layout. It finds the chain-name label, the key-check
 * label and two wrapper layouts by id in the header view and assigns them to the holder.
 * ButterKnife.bind in the holder's constructor reaches this class by its name, which is the
 * holder's binary name plus _ViewBinding, so renaming either side breaks the lookup. unbind clears
 * the four fields and then the target.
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

public class ChainRecyclerAdapter$HeadViewHolder_ViewBinding<T extends ChainRecyclerAdapter.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChainRecyclerAdapter$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textChainName = Utils.findRequiredViewAsType(source, R.id.text_chain_name, "field 'textChainName'", TextView.class);
    target.linearChainClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_chain_click_wrapper, "field 'linearChainClickWrapper'", LinearLayout.class);
    target.linearCinemaCheckKey = Utils.findRequiredViewAsType(source, R.id.linear_cinema_check_key, "field 'linearCinemaCheckKey'", LinearLayout.class);
    target.textCheckKey = Utils.findRequiredViewAsType(source, R.id.text_check_key, "field 'textCheckKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws once the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textChainName = null;
    target.linearChainClickWrapper = null;
    target.linearCinemaCheckKey = null;
    target.textCheckKey = null;

    this.target = null;
  }
}
