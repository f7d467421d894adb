/*
 * Binds each view field of a StatisticContrastDayViewHolder to the matching view under the given
 * item root, and clears those fields again on unbind. The constructor fills every field before the
 * holder reads any of them. unbind then nulls all of them and drops the held target, so a second
 * unbind throws.
 */
package com.priberia.assistant.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class StatisticContrastDayAdapter$StatisticContrastDayViewHolder_ViewBinding<T extends StatisticContrastDayAdapter.StatisticContrastDayViewHolder> implements Unbinder {
   /**
    * Holder whose fields are filled here; it is null once unbind has run.
    */
   protected T target;

   @UiThread
   public StatisticContrastDayAdapter$StatisticContrastDayViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // findRequiredViewAsType looks up each id under source and casts the view to the given type.
      // The quoted field name is what its error message reports if the id is absent or the view
      // has another type.
      target.chartLL = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_item_statistic_day_chart, "field 'chartLL'", LinearLayout.class);
      target.itemLL = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_item_statistic_day_item, "field 'itemLL'", LinearLayout.class);
      target.selectDateRL = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_item_statistic_day_chart_date, "field 'selectDateRL'", RelativeLayout.class);
      target.selectVersionRL = Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_item_statistic_day_chart_version, "field 'selectVersionRL'", RelativeLayout.class);
      target.versionTV = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_version, "field 'versionTV'", TextView.class);
      target.dateTV = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_date, "field 'dateTV'", TextView.class);
      target.chartTjTV = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_tj, "field 'chartTjTV'", TextView.class);
      target.chartZzTV = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_zz, "field 'chartZzTV'", TextView.class);
      target.chartCeTV = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_item_statistic_day_chart_ce, "field 'chartCeTV'", TextView.class);
      target.contrastDateTV = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_item_statistic_contrast_date, "field 'contrastDateTV'", TextView.class);
      target.contrastTjTV = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_item_statistic_contrast_tj, "field 'contrastTjTV'", TextView.class);
      target.contrastZzTV = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_item_statistic_contrast_zz, "field 'contrastZzTV'", TextView.class);
      target.contrastCeTV = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_item_statistic_contrast_ce, "field 'contrastCeTV'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // target doubles as the bound flag. Null means unbind has already run, so a second call
      // fails loudly instead of passing silently.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.chartLL = null;
         target.itemLL = null;
         target.selectDateRL = null;
         target.selectVersionRL = null;
         target.versionTV = null;
         target.dateTV = null;
         target.chartTjTV = null;
         target.chartZzTV = null;
         target.chartCeTV = null;
         target.contrastDateTV = null;
         target.contrastTjTV = null;
         target.contrastZzTV = null;
         target.contrastCeTV = null;
         // Dropping the target last marks this binding as spent and releases the reference to the
         // holder.
         this.target = null;
      }
   }
}
