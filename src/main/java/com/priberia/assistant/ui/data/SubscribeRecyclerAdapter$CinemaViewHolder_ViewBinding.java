/*
 * Binds the cinema row's views into a SubscribeRecyclerAdapter.CinemaViewHolder and later releases
 * them. The constructor looks up every view by id under the given root and assigns it to the
 * matching holder field. unbind() sets those same fields back to null and then drops the holder
 * reference. The null reference is how a second unbind() call is detected.
 */
package com.priberia.assistant.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class SubscribeRecyclerAdapter$CinemaViewHolder_ViewBinding<T extends SubscribeRecyclerAdapter.CinemaViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null once unbind() has run, and unbind() checks
   * this to tell whether it has already been called.
   */
  protected T target;

  @UiThread
  public SubscribeRecyclerAdapter$CinemaViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing under source or the view is not of
    // the requested class. The quoted field name is the label used in that failure message.
    target.textCinemaName = Utils.findRequiredViewAsType(source, R.id.text_cinema_name, "field 'textCinemaName'", TextView.class);
    target.relativeUnsubscribe = Utils.findRequiredViewAsType(source, R.id.relative_unsubscribe, "field 'relativeUnsubscribe'", RelativeLayout.class);
    target.textCountryRankNum = Utils.findRequiredViewAsType(source, R.id.text_country_rank_num, "field 'textCountryRankNum'", TextView.class);
    target.textCountryRankTitle = Utils.findRequiredViewAsType(source, R.id.text_country_rank_title, "field 'textCountryRankTitle'", TextView.class);
    target.textCityRankNum = Utils.findRequiredViewAsType(source, R.id.text_city_rank_num, "field 'textCityRankNum'", TextView.class);
    target.textCityRankTitle = Utils.findRequiredViewAsType(source, R.id.text_city_rank_title, "field 'textCityRankTitle'", TextView.class);
    target.textDiquRankNum = Utils.findRequiredViewAsType(source, R.id.text_diqu_rank_num, "field 'textDiquRankNum'", TextView.class);
    target.textDiquRankTitle = Utils.findRequiredViewAsType(source, R.id.text_diqu_rank_title, "field 'textDiquRankTitle'", TextView.class);
    target.textBoxOfficeNum = Utils.findRequiredViewAsType(source, R.id.text_box_office_num, "field 'textBoxOfficeNum'", TextView.class);
    target.textBoxOfficeTitle = Utils.findRequiredViewAsType(source, R.id.text_box_office_title, "field 'textBoxOfficeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields assigned in the constructor, so that the holder no longer refers
    // to the row's views.
    target.textCinemaName = null;
    target.relativeUnsubscribe = null;
    target.textCountryRankNum = null;
    target.textCountryRankTitle = null;
    target.textCityRankNum = null;
    target.textCityRankTitle = null;
    target.textDiquRankNum = null;
    target.textDiquRankTitle = null;
    target.textBoxOfficeNum = null;
    target.textBoxOfficeTitle = null;

    // Dropping the reference last marks this binding as used, so a later call fails at the null
    // check above.
    this.target = null;
  }
}
