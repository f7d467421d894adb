/*
 * Feeds a RecyclerView with one header row of totals followed by one row per revenue_list entry of
 * a LineCompareBoxofficeEntity. The caller sets the listener, version label and date through the
 * setters, then pushes each page of results through setData. setData replaces entity, resets or
 * extends the list, and notifies. onBindViewHolder sends adapter position 0 to initHead, which
 * reads the totals from entity, and every later position p to initItem with list index p-1; header
 * clicks go out through StatisticDayListener.
 */
package com.priberia.assistant.ui.statistics;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.statistic.LineCompareBoxofficeEntity;
import com.priberia.assistant.util.NumUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticContrastLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Empty until setChartDate; the header replaces short values with the response's date range.
	 */
	private String chartDate = "";
	private String versionName = "排次版本号";
	/**
	 * Latest page's response; only the header reads it, and while it is null the header shows just
	 * the date and version labels.
	 */
	private LineCompareBoxofficeEntity entity;
	private List<LineCompareBoxofficeEntity.LineCompareBoxofficeItemRevenueList> revenue_list =
			new ArrayList<>();
	private final LayoutInflater inflater;
	/**
	 * Two fixed decimals with thousands grouping, e.g. 1234.5 becomes 1,234.50.
	 */
	private NumberFormat numberFormat = new DecimalFormat("###,###,###,##0.00");
	private StatisticDayListener selectListener;
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Parses the response's yyyyMMdd first_date and last_date, which format then re-renders as
	 * yyyy-MM-dd.
	 */
	private SimpleDateFormat requestFormat = new SimpleDateFormat("yyyyMMdd");
	private Context mContext;

	public StatisticContrastLineAdapter(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	public void setVersionName(String name) {
		versionName = name;
	}

	public void setChartDate(String date) {
		chartDate = date;
	}

	public void setData(LineCompareBoxofficeEntity data, int requestPage) {
		entity = data;
		// Page 1 starts a new list; any other page number appends, so passing the same page twice
		// shows its rows twice.
		if (requestPage == 1) {
			revenue_list.clear();
		}
		revenue_list.addAll(data.result.revenue_list);
		notifyDataSetChanged();
	}

	public void setSelectListener(StatisticDayListener listener) {
		this.selectListener = listener;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new StatisticContrastLineViewHolder(
				inflater.inflate(R.layout.item_statistic_contrast_line, parent, false));
	}

	/**
	 * Header and rows share one view type and one layout, so each bind toggles chartLL and itemLL
	 * visibility to undo whatever a recycled holder showed before.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (position == 0) {
			// A date parse failure leaves initHead before the totals and the version click are
			// set, and is only printed.
			try {
				initHead((StatisticContrastLineViewHolder) holder);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			initItem((StatisticContrastLineViewHolder) holder, position - 1);
		}

	}

	private void initItem(StatisticContrastLineViewHolder holder, int position) {
		// Stripes by list index: odd indexes get the tinted background and even ones white, so the
		// first data row is white.
		if (position % 2 != 0) {
			holder.itemLL.setBackgroundColor(Color.parseColor("#f9fafc"));
		} else {
			holder.itemLL.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		holder.chartLL.setVisibility(View.GONE);
		holder.itemLL.setVisibility(View.VISIBLE);
		final LineCompareBoxofficeEntity.LineCompareBoxofficeItemRevenueList item =
				revenue_list.get(position);
		// Revenues arrive as decimal strings and are scaled by dividing by 1,000,000 to two places
		// with HALF_UP, e.g. 12345678 gives 12.35 and a difference of -2500000 gives -2.50.
		BigDecimal tjNum = new BigDecimal(item.report_sum_revenue);
		BigDecimal zzNum = new BigDecimal(item.zhuanzi_sum_revenue);
		holder.contrastDateTV.setText(item.chain_name);
		holder.contrastTjTV.setText(
				numberFormat.format(tjNum.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
		holder.contrastZzTV.setText(
				numberFormat.format(zzNum.divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
		double ce = tjNum.subtract(zzNum).divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
		holder.contrastCeTV.setText(numberFormat.format(ce));
		// Zero counts as non-negative and takes the first colour, here and in the header alike.
		if (ce >= 0) {
			holder.contrastCeTV.setTextColor(Color.parseColor("#61cbb4"));
		} else {
			holder.contrastCeTV.setTextColor(Color.parseColor("#c61a2a"));
		}
	}

	private void initHead(StatisticContrastLineViewHolder holder) throws ParseException {
		holder.chartLL.setVisibility(View.VISIBLE);
		holder.itemLL.setVisibility(View.GONE);
		// Clicks made before setSelectListener, or with a null listener, do nothing.
		holder.selectDateRL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectListener != null) {
					selectListener.selectDate();
				}
			}
		});
		holder.dateTV.setText(chartDate);
		holder.versionTV.setText(versionName);
		if (entity != null) {
			// A chartDate of two characters or fewer, including the empty default, is replaced by
			// first_date~last_date from the response.
			if (chartDate.length() <= 2) {
				holder.dateTV.setText(String.format("%s~%s",
						format.format(requestFormat.parse(entity.result.first_date)),
						format.format(requestFormat.parse(entity.result.last_date))));
			}
			String totalTjCY = entity.result.report_total_revenue;
			// Null or empty totals become 0, because new BigDecimal throws on an empty string.
			if (TextUtils.isEmpty(totalTjCY)) {
				totalTjCY = "0";
			}
			String totalZzCY = entity.result.zhuanzi_total_revenue;
			if (TextUtils.isEmpty(totalZzCY)) {
				totalZzCY = "0";
			}
			BigDecimal tjNum = new BigDecimal(totalTjCY);
			BigDecimal zzNum = new BigDecimal(totalZzCY);
			holder.chartTjTV.setText(NumUtils.getPoint2doubleOfString(totalTjCY, "1000000"));
			holder.chartZzTV.setText(NumUtils.getPoint2doubleOfString(totalZzCY, "1000000"));
			// The difference is taken on the unscaled totals and only then divided and rounded.
			double ce = tjNum.subtract(zzNum).divide(new BigDecimal(1000000), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
			holder.chartCeTV.setText(numberFormat.format(ce));
			if (ce >= 0) {
				holder.chartCeTV.setTextColor(Color.parseColor("#61cbb4"));
			} else {
				holder.chartCeTV.setTextColor(Color.parseColor("#c61a2a"));
			}
			// The moviecodes list rides on the view's tag, so the click handler reads the list
			// from this holder's most recent bind.
			holder.selectVersionRL.setTag(entity.result.moviecodes);
			holder.selectVersionRL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (selectListener != null) {
						List<LineCompareBoxofficeEntity.LineCompareBoxofficeItemMoviecodes>
								moviecodes =
								(List<LineCompareBoxofficeEntity.LineCompareBoxofficeItemMoviecodes>) v
										.getTag();
						// An empty list does not trigger version selection.
						if (moviecodes.size() > 0) {
							selectListener.selectVersion(moviecodes);
						}
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// The extra 1 is the header, so an empty list still shows it.
		return revenue_list.size() + 1;
	}

	class StatisticContrastLineViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_item_statistic_day_chart)
		LinearLayout chartLL;
		@BindView(R.id.ll_item_statistic_day_item)
		LinearLayout itemLL;
		@BindView(R.id.rl_item_statistic_day_chart_date)
		RelativeLayout selectDateRL;
		@BindView(R.id.rl_item_statistic_day_chart_version)
		RelativeLayout selectVersionRL;
		@BindView(R.id.tv_item_statistic_day_chart_version)
		TextView versionTV;
		@BindView(R.id.tv_item_statistic_day_chart_date)
		TextView dateTV;
		@BindView(R.id.tv_item_statistic_day_chart_tj)
		TextView chartTjTV;
		@BindView(R.id.tv_item_statistic_day_chart_zz)
		TextView chartZzTV;
		@BindView(R.id.tv_item_statistic_day_chart_ce)
		TextView chartCeTV;

		@BindView(R.id.tv_item_statistic_contrast_date)
		TextView contrastDateTV;
		@BindView(R.id.tv_item_statistic_contrast_tj)
		TextView contrastTjTV;
		@BindView(R.id.tv_item_statistic_contrast_zz)
		TextView contrastZzTV;
		@BindView(R.id.tv_item_statistic_contrast_ce)
		TextView contrastCeTV;


		public StatisticContrastLineViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Receives the header's date and version clicks; selectVersion is only called with a non-empty
	 * moviecodes list.
	 */
	interface StatisticDayListener {
		void selectDate();

		void selectVersion(
				List<LineCompareBoxofficeEntity.LineCompareBoxofficeItemMoviecodes> moviecodes);
	}
}
