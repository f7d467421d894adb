/*
 * Shows the list returned by NewsApiCall.getMyPraise. onCreate binds the views and starts one
 * request, then sets up the title, the refresh header and footer, and the RecyclerView with a
 * NewsRecyclerAdapter. When the reply arrives, its data list replaces the adapter contents.
 * Pull-to-refresh and load-more only end their animation at once and fetch nothing.
 */
package com.priberia.assistant.ui.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.NewsApiCall;
import com.priberia.assistant.entity.news.news.NewsListEntity;
import com.priberia.assistant.ui.news.NewsRecyclerAdapter;
import com.priberia.assistant.widget.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我赞过的文章
 */

public class PraiseNewsListActivity extends BaseActivity
		implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

	@BindView(R.id.iv_title_back)
	ImageView backIV;

	@BindView(R.id.tv_title_title)
	TextView titleTV;

	@BindView(R.id.rl_refresh_layout)
	SmartRefreshLayout refreshLayout;

	@BindView(R.id.rv_praise_news_list)
	RecyclerView praiseNewsListRV;

	private NewsRecyclerAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_praise_news_list);
		ButterKnife.bind(this);
		initData();
		initWidget();
	}

	//初始化数据
	private void initData() {
		// The request starts before initWidget runs. Its callback comes later on the main thread,
		// after onCreate has created the adapter and the refresh layout that the callback uses.
		loadData();
	}

	//加载数据
	private void loadData() {
		NewsApiCall.getMyPraise().enqueue(new Callback<NewsListEntity>() {
			@Override
			public void onResponse(Call<NewsListEntity> call, Response<NewsListEntity> response) {
				if (response.code() == 200) {
					NewsListEntity newsEntity = response.body();
					// The body, its result or its data may be null. The list is then left as is,
					// but the loading and refresh states below are still ended.
					if (newsEntity != null && newsEntity.result != null && newsEntity.result.data != null) {
						initList(newsEntity.result.data);
					}
				}
				hideLoadingAnim();
				refreshLayout.finishLoadMore();
				refreshLayout.finishRefresh();
			}

			@Override
			public void onFailure(Call<NewsListEntity> call, Throwable t) {

			}
		});
	}

	private void initList(List<NewsListEntity.NewsListData> newsItemList) {
		if (adapter != null) {
			// setData swaps in the whole list, so notifyDataSetChanged redraws every row rather
			// than single items.
			adapter.setData(newsItemList, null,null);
			adapter.notifyDataSetChanged();
		}
	}

	private void initWidget() {
		titleTV.setText("我赞过的");
		refreshLayout.setRefreshHeader(new ClassicsHeader(this));
		refreshLayout.setRefreshFooter(new ClassicsFooter(this));
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadMoreListener(this);
		backIV.setOnClickListener(this);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		praiseNewsListRV.setLayoutManager(linearLayoutManager);
		adapter = new NewsRecyclerAdapter(this);
		praiseNewsListRV.setAdapter(adapter);
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Ends the gesture immediately; the list is not reloaded.
		refreshLayout.finishRefresh();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// Load-more also ends at once; getMyPraise takes no page argument, so no further page is
		// requested.
		refreshLayout.finishLoadMore();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_title_back:
				onBackPressed();
				break;
			default:
				break;
		}
	}
}
