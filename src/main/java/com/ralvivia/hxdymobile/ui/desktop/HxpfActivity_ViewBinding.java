/*
 * Connects HxpfActivity's annotated fields to the views of its layout and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type.
 * Utils.findRequiredViewAsType throws when an id is absent or has another type, naming the field
 * in its message. unbind sets the same fields and target to null, so each binding can be unbound
 * once.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

/**
 * ButterKnife.bind(this) in the activity finds this class by its name and creates it with the
 * activity as target and the activity's window view as source.
 */
public class HxpfActivity_ViewBinding<T extends HxpfActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public HxpfActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first id that fails, leaving the fields after it
    // unset.
    target.oneTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'oneTimeTV'", TextView.class);
    target.huaxiaGuochanTV = Utils.findRequiredViewAsType(source, R.id.tv_huaxia_guochan, "field 'huaxiaGuochanTV'", TextView.class);
    target.countryGuochanTV = Utils.findRequiredViewAsType(source, R.id.tv_country_guochan, "field 'countryGuochanTV'", TextView.class);
    target.guochanHaxiaCountryBiTV = Utils.findRequiredViewAsType(source, R.id.tv_guochan_haxia_country_bi, "field 'guochanHaxiaCountryBiTV'", TextView.class);
    target.huaxiaJinkouTV = Utils.findRequiredViewAsType(source, R.id.tv_huaxia_jinkou, "field 'huaxiaJinkouTV'", TextView.class);
    target.countryJinkouTV = Utils.findRequiredViewAsType(source, R.id.tv_country_jinkou, "field 'countryJinkouTV'", TextView.class);
    target.jinkouHaxiaCountryBiTV = Utils.findRequiredViewAsType(source, R.id.tv_jinkou_haxia_country_bi, "field 'jinkouHaxiaCountryBiTV'", TextView.class);
    target.huaxiaHejiTV = Utils.findRequiredViewAsType(source, R.id.tv_huaxia_heji, "field 'huaxiaHejiTV'", TextView.class);
    target.countryHejiTV = Utils.findRequiredViewAsType(source, R.id.tv_country_heji, "field 'countryHejiTV'", TextView.class);
    // Ids and field names do not always match: this field reads tv_huaxia_heji_bi and the next
    // reads tv_quanguo_heji_bi. Renaming an id in the layout therefore has to be followed both
    // here and in the @BindView annotation.
    target.huaxiaGuochanJinkouBiTV = Utils.findRequiredViewAsType(source, R.id.tv_huaxia_heji_bi, "field 'huaxiaGuochanJinkouBiTV'", TextView.class);
    target.countryGuochanJinkouBiTV = Utils.findRequiredViewAsType(source, R.id.tv_quanguo_heji_bi, "field 'countryGuochanJinkouBiTV'", TextView.class);
    target.twoTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_two_time, "field 'twoTimeTV'", TextView.class);
    target.serviceHuaxiaGuochanTV = Utils.findRequiredViewAsType(source, R.id.tv_service_huaxia_guochan, "field 'serviceHuaxiaGuochanTV'", TextView.class);
    target.serviceCountryGuochanTV = Utils.findRequiredViewAsType(source, R.id.tv_service_country_guochan, "field 'serviceCountryGuochanTV'", TextView.class);
    target.serviceGuochanHaxiaCountryBiTV = Utils.findRequiredViewAsType(source, R.id.tv_service_guochan_haxia_country_bi, "field 'serviceGuochanHaxiaCountryBiTV'", TextView.class);
    target.serviceHuaxiaJinkouTV = Utils.findRequiredViewAsType(source, R.id.tv_service_huaxia_jinkou, "field 'serviceHuaxiaJinkouTV'", TextView.class);
    target.serviceCountryJinkouTV = Utils.findRequiredViewAsType(source, R.id.tv_service_country_jinkou, "field 'serviceCountryJinkouTV'", TextView.class);
    target.serviceJinkouHaxiaCountryBiTV = Utils.findRequiredViewAsType(source, R.id.tv_service_jinkou_haxia_country_bi, "field 'serviceJinkouHaxiaCountryBiTV'", TextView.class);
    target.serviceHuaxiaHejiTV = Utils.findRequiredViewAsType(source, R.id.tv_service_huaxia_heji, "field 'serviceHuaxiaHejiTV'", TextView.class);
    target.serviceCountryHejiTV = Utils.findRequiredViewAsType(source, R.id.tv_service_country_heji, "field 'serviceCountryHejiTV'", TextView.class);
    target.serviceHejiBiTV = Utils.findRequiredViewAsType(source, R.id.tv_service_heji_bi, "field 'serviceHejiBiTV'", TextView.class);
    target.serviceHuaxiaGuochanJingkouBiTV = Utils.findRequiredViewAsType(source, R.id.tv_service_huaxia_guochan_jingkou_bi, "field 'serviceHuaxiaGuochanJingkouBiTV'", TextView.class);
    target.serviceCountryGuochanJinkouBiTV = Utils.findRequiredViewAsType(source, R.id.tv_service_country_guochan_jingkou_bi, "field 'serviceCountryGuochanJinkouBiTV'", TextView.class);
    target.heJiBiTV = Utils.findRequiredViewAsType(source, R.id.tv_heji_bi, "field 'heJiBiTV'", TextView.class);
    // backIV is the only field bound as an ImageView; every other field is a TextView.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of passing silently, because the first call set target to null
    // at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the views be collected even while the activity object
    // itself is still referenced.
    target.oneTimeTV = null;
    target.huaxiaGuochanTV = null;
    target.countryGuochanTV = null;
    target.guochanHaxiaCountryBiTV = null;
    target.huaxiaJinkouTV = null;
    target.countryJinkouTV = null;
    target.jinkouHaxiaCountryBiTV = null;
    target.huaxiaHejiTV = null;
    target.countryHejiTV = null;
    target.huaxiaGuochanJinkouBiTV = null;
    target.countryGuochanJinkouBiTV = null;
    target.twoTimeTV = null;
    target.serviceHuaxiaGuochanTV = null;
    target.serviceCountryGuochanTV = null;
    target.serviceGuochanHaxiaCountryBiTV = null;
    target.serviceHuaxiaJinkouTV = null;
    target.serviceCountryJinkouTV = null;
    target.serviceJinkouHaxiaCountryBiTV = null;
    target.serviceHuaxiaHejiTV = null;
    target.serviceCountryHejiTV = null;
    target.serviceHejiBiTV = null;
    target.serviceHuaxiaGuochanJingkouBiTV = null;
    target.serviceCountryGuochanJinkouBiTV = null;
    target.heJiBiTV = null;
    target.backIV = null;
    target.titleTV = null;

    this.target = null;
  }
}
