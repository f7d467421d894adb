/*
 * Parses the "photoArray" extra into photoArray, which the inner pager adapter reads both for its
 * page count and for each page's image address. initView parses before setting the adapter,
 * because ViewPager checks that the count it last saw still holds, so photoArray must not be
 * replaced later without notifyDataSetChanged. Each page is a new ImageView filled by Glide, and
 * pages the pager drops are removed from the container. The page-change listener keeps the
 * "n/total" title current.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;

/**
 * Pages through the attachment pictures passed as the "photoArray" extra, a JSON array of image
 * addresses. The title shows the current page as "n/total".
 */
public class PhotoLookActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_photo_look)
    ViewPager photoVP;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    /**
     * Empty by default, so a missing extra leaves the pager with no pages and the title "0/0".
     */
    private JsonArray photoArray = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_look);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        backIV.setOnClickListener(this);

        String photos = getIntent().getStringExtra("photoArray");
        if (photos != null) {
            // The extra must be a JSON array. Any other text makes the parse or getAsJsonArray
            // throw, and onCreate fails.
            photoArray = new JsonParser().parse(photos).getAsJsonArray();
        }

        photoVP.setAdapter(new PhotoPagerAdapter());
        photoVP.addOnPageChangeListener(this);
        // onPageSelected is not called for the starting page, so the title is set here.
        refreshTitle(0);
    }

    /**
     * position is 0-based, so index 2 of 5 photos shows "3/5". With no photos it shows "0/0"
     * rather than "1/0".
     */
    private void refreshTitle(int position) {
        if (photoArray.size() == 0) {
            titleTV.setText("0/0");
        } else {
            titleTV.setText((position + 1) + "/" + photoArray.size());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Required by the listener interface. Only page selection changes the title.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        refreshTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * One full-size picture per page, loaded from the address at that index.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoArray.size();
        }

        /**
         * instantiateItem returns the page view itself as the key, so matching by identity is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is made for every page and none is reused. The pager removes dropped
            // views through destroyItem.
            ImageView imageView = new ImageView(PhotoLookActivity.this);
            // FIT_CENTER shows the whole picture inside the page without cropping.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each array element must be a string address.
            Glide.with(PhotoLookActivity.this).load(photoArray.get(position).getAsString()).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view added in instantiateItem, so it is removed directly.
            container.removeView((View) object);
        }
    }
}
