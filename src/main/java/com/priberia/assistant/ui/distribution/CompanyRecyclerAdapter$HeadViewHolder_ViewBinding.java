/*
 * Binds the head row holder's four views when ButterKnife.bind runs in HeadViewHolder's
 * constructor. The adapter later writes the cinema count into textChainName and a label into
 * textCheckKey. unbind reverses the binding.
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

public class CompanyRecyclerAdapter$HeadViewHolder_ViewBinding<T extends CompanyRecyclerAdapter.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRecyclerAdapter$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textChainName = Utils.findRequiredViewAsType(source, R.id.text_chain_name, "field 'textChainName'", TextView.class);
    target.linearChainClickWrapper = Utils.findRequiredViewAsType(source, R.id.linear_chain_click_wrapper, "field 'linearChainClickWrapper'", LinearLayout.class);
    // The id linear_cinema_check_key is also looked up by the movie row binding. Each lookup
    // searches only its own row view, so the two do not conflict.
    target.linearCinemaCheckKey = Utils.findRequiredViewAsType(source, R.id.linear_cinema_check_key, "field 'linearCinemaCheckKey'", LinearLayout.class);
    target.textCheckKey = Utils.findRequiredViewAsType(source, R.id.text_check_key, "field 'textCheckKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The @CallSuper contract means a subclass that overrides unbind must still reach this check
    // and the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textChainName = null;
    target.linearChainClickWrapper = null;
    target.linearCinemaCheckKey = null;
    target.textCheckKey = null;

    this.target = null;
  }
}
