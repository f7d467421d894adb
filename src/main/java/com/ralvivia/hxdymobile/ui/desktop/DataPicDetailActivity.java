/*
 * Shows one report picture with pinch zoom and marks that item read. The "&&"-joined extra from
 * the list is split into id, title and picture path. The read mark is sent, and Glide downloads
 * the image to a file that SubsamplingScaleImageView displays at a scale from DensityUtil.
 * initData and initView run in onResume, so every return to this screen re-parses the extra,
 * re-sends the mark and downloads and shows the image again.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.StatisticApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.util.DensityUtil;
import com.priberia.assistant.widget.BaseActivity;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class DataPicDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_right)
    ImageView rightIV;
    @BindView(R.id.ss_image)
    SubsamplingScaleImageView imageViewIV;

    private String id;
    private String title;
    private String picUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_pic_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        initView();
    }

    private void initData() {
        // Requires the "dataPic" extra to be present and to split into at least three parts;
        // "12&&Weekly&&/p/1.jpg" gives id "12", title "Weekly" and picUrl "/p/1.jpg".
        String[] data = getIntent().getStringExtra("dataPic").split("&&");
        id = data[0];
        title = data[1];
        picUrl = data[2];
        //标记为已读
        requestRead();
    }

    private void requestRead() {
        // The response and any failure are ignored; the image loads whether or not the mark
        // succeeds.
        StatisticApiCall.markAsRead(id).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {

            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void initView() {
        backIV.setOnClickListener(this);
        rightIV.setOnClickListener(this);
        // The shared title bar's right view is hidden here, so the right-view branch in onClick is
        // never needed.
        rightIV.setVisibility(View.GONE);
        showLoadingAnim();
        loadImage();
    }

    private void loadImage() {
        // picUrl is appended directly to a fixed base, so it is expected to start with a path
        // separator.
        String imageUrl = "https://images.example" + picUrl;
        // The custom minimum scale type makes the setMinScale value below the zoom-out limit.
        imageViewIV.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        Glide.with(this).load(imageUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                hideLoadingAnim();
                float scale = DensityUtil.getImageScale(DataPicDetailActivity.this, resource.getAbsolutePath());
                imageViewIV.setMinScale(scale);
                // The zoom range is one unit above the fitted scale; a scale of 0.5 allows zooming
                // up to 1.5.
                imageViewIV.setMaxScale(1 + scale);
                // The image opens at the minimum scale with centre point (0, 0) and no rotation,
                // so the view shows the image's top-left area first.
                imageViewIV.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // The loading animation is hidden on both outcomes, so a failed download does not
                // leave it showing.
                hideLoadingAnim();
                Toast.makeText(DataPicDetailActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
            }
        });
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
     * 计算图片应该显示的比例
     */
    public float getInitImageScale(String imagePath) throws IOException {
        // Fits the bitmap width to the screen width in each branch. For a 1080 by 1920 screen, a
        // 540 by 1000 image gives 2.0 and a 2160 by 4000 image gives 0.5. When the image height
        // equals the screen height and its width is smaller, for example 540 by 1920, no branch
        // matches and 1 is returned.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int dw = bitmap.getWidth();
        int dh = bitmap.getHeight();
        float scale = 1;
        if (dw > width && dh <= height) {
            scale = width * 1.0f / dw;
        }
        if (dw <= width && dh > height) {
            scale = width * 1.0f / dw;
        }
        if (dw < width && dh < height) {
            scale = width * 1.0f / dw;
        }
        if (dw > width && dh > height) {
            scale = width * 1.0f / dw;
        }
        return scale;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
