/*
 * Looks up each view the detail screen uses, by id, in the given view tree and stores it in the
 * activity's matching field, so the activity can use the fields once construction returns. The
 * constructor does all the lookups in one pass and fails at the first missing or mistyped view.
 * unbind reverses this: it nulls the same fields and then its own reference to the activity. The
 * two calls must come in that order, once each.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;

/**
 * Assigns the activity's bound views by id. The fields must not be private, because this class, in
 * the same package, writes them directly.
 */
public class CinemaDetailActivity_ViewBinding<T extends CinemaDetailActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same activity; null marks that the bindings were already cleared.
   */
  protected T target;

  /**
   * Must run on the main thread, as it touches views; source must be the tree that holds every id
   * below, such as the one inflated from activity_cinema_detail.
   */
  @UiThread
  public CinemaDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view must exist in the inflated layout with the given type. Otherwise the lookup
    // throws, and the quoted field name appears in the message.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_cinema_detail_back, "field 'backIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_name, "field 'nameTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_status, "field 'statusTV'", TextView.class);
    target.codeTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_code, "field 'codeTV'", TextView.class);
    target.companyTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_company, "field 'companyTV'", TextView.class);
    target.chainTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_chain, "field 'chainTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_location, "field 'locationTV'", TextView.class);
    target.hallinfoTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_hallinfo, "field 'hallinfoTV'", TextView.class);
    target.hallInfoLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_detail_hall, "field 'hallInfoLL'", LinearLayout.class);
    // The id is looked up under its spelling as written, so the layout must declare exactly
    // rv_cinema_deatil_black.
    target.blackRV = Utils.findRequiredViewAsType(source, R.id.rv_cinema_deatil_black, "field 'blackRV'", RecyclerView.class);
    target.dateRankTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_rank_date, "field 'dateRankTV'", TextView.class);
    target.cityRankTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_rank_city, "field 'cityRankTV'", TextView.class);
    target.provinceRankTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_rank_province, "field 'provinceRankTV'", TextView.class);
    target.chainRankTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_rank_chain, "field 'chainRankTV'", TextView.class);
    target.countryRankTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_rank_country, "field 'countryRankTV'", TextView.class);
    target.dateRankIV = Utils.findRequiredViewAsType(source, R.id.iv_cinema_detail_rank_date, "field 'dateRankIV'", ImageView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_phone, "field 'phoneTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_email, "field 'emailTV'", TextView.class);
    target.faxTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_fax, "field 'faxTV'", TextView.class);
    target.blackTagTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_detail_black_tag, "field 'blackTagTV'", TextView.class);
    target.ticketLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_detail_ticket, "field 'ticketLL'", LinearLayout.class);
    target.contactsLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_detail_contacts, "field 'contactsLL'", LinearLayout.class);
    // The type check needs a SimpleDraweeView or subclass at this id; a plain ImageView there
    // makes the lookup throw even though the id exists.
    target.mapIV = Utils.findRequiredViewAsType(source, R.id.iv_cinema_map, "field 'mapIV'", SimpleDraweeView.class);
  }

  /**
   * Clears every view reference so the activity no longer holds its view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the check and the nulling below all use the one reference.
    T target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any activity code that touches a view, such as the fill methods run
    // from a late network response or a click handler, would hit a null field, so unbind must
    // follow all such work.
    target.backIV = null;
    target.nameTV = null;
    target.statusTV = null;
    target.codeTV = null;
    target.companyTV = null;
    target.chainTV = null;
    target.locationTV = null;
    target.hallinfoTV = null;
    target.hallInfoLL = null;
    target.blackRV = null;
    target.dateRankTV = null;
    target.cityRankTV = null;
    target.provinceRankTV = null;
    target.chainRankTV = null;
    target.countryRankTV = null;
    target.dateRankIV = null;
    target.phoneTV = null;
    target.emailTV = null;
    target.faxTV = null;
    target.blackTagTV = null;
    target.ticketLL = null;
    target.contactsLL = null;
    target.mapIV = null;

    // Cleared last so the check above catches a second call.
    this.target = null;
  }
}
