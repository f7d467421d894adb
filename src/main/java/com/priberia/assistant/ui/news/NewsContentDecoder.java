/*
 * Turns a news detail's JSON content blocks into views appended in order to a LinearLayout: text,
 * images, videos and tables, followed by a praise footer. Each block's "type" string picks the
 * view, and its "content" object supplies the text, url, poster_url or data. Image and GIF URLs
 * are collected into one list during decoding, and tapping any image opens a full-screen viewer
 * over that list, starting at the tapped one. Play and praise taps go back to the caller through
 * ActionListener.
 */
package com.priberia.assistant.ui.news;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.news.NewsDetail;
import com.priberia.assistant.widget.AspectRatioImageView;
import com.priberia.assistant.widget.TableView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.List;

public class NewsContentDecoder {

    /**
     * Callbacks through which the decoded video and praise views report taps; the play callback
     * gets the block view, the tapped button and the video URL.
     */
    public interface ActionListener{
        void OnPlayClick(View blockView, View playBtn, String url);
        void OnPraiseClick(View view);
    }

    /**
     * Returns the first text block's content.text, or the title when no block has type text,
     * including when content is empty.
     */
    public static String decodeFirstText(NewsDetail newsDetail){
        for (JsonElement obj : newsDetail.content){
            // Every block is expected to be a JSON object with a string "type" member.
            if (obj.getAsJsonObject().get("type").getAsString().equals("text")){
                return obj.getAsJsonObject().get("content").getAsJsonObject().get("text").getAsString();
            }
        }

        return newsDetail.title;
    }

    /**
     * Rebuilds headerContent from newsDetail.content; a block whose type is none of the four
     * handled below adds no view.
     */
    public static void decode(final LinearLayout headerContent, NewsDetail newsDetail, LayoutInflater inflater, final Context context, ActionListener listener) {
        // Clearing first means that decoding into the same layout again replaces the earlier views
        // instead of adding to them.
        headerContent.removeAllViews();
        // Holds image URLs in content order; click handlers read it when tapped, by which time
        // decoding has filled it.
        final List<String> images = new ArrayList<>();
        for (final JsonElement obj : newsDetail.content){
            if (obj.getAsJsonObject().get("type").getAsString().equals("text")){
                TextView view = (TextView) inflater.inflate(R.layout.news_detail_content_text,null);
                view.setText(obj.getAsJsonObject().get("content").getAsJsonObject().get("text").getAsString());
                // Keeps the extra spacing at 0 and scales the line height by 1.2.
                view.setLineSpacing(0, 1.2f);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    view.setLetterSpacing(0.07f);//大于v21才能调用
                }
                // Full width, with the height fitted to the text.
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                headerContent.addView(view);
            }



            if (obj.getAsJsonObject().get("type").getAsString().equals("image")){
                final String imageUrl = obj.getAsJsonObject().get("content").getAsJsonObject().get("url").getAsString();

                // Only an all-lowercase or all-uppercase ".gif" anywhere in the URL selects the
                // animated Fresco path; other URLs, including mixed case, go through Picasso.
                if (imageUrl.contains(".gif") || imageUrl.contains(".GIF")){

                    SimpleDraweeView gifView = new SimpleDraweeView(context);
                    // Starts the animation once Fresco has set the final image; still images
                    // arrive without an animatable and are left as they are.
                    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim){
                            if (anim != null) {
                                anim.start();
                            }
                        }
                    };
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(imageUrl))
                            .setControllerListener(controllerListener)
                            .build();
                    gifView.setController(controller);


                    // Added before the click listener is set, so the viewer list and the position
                    // lookup include this image.
                    images.add(imageUrl);
                    gifView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Finds the first entry equal to this URL; if the same URL sits at
                            // positions 1 and 4, both images open the viewer at 1.
                            int nowPosition = 0;
                            for (int i = 0; i < images.size(); i++){
                                if (images.get(i).equals(imageUrl)) {
                                    nowPosition = i;
                                    break;
                                }
                            }
                            new ImageViewer.Builder<String>(context, images).setStartPosition(nowPosition).show();
                        }
                    });



                    headerContent.addView(gifView);
                }else {
                    // Non-GIF images are scaled down by Picasso to the screen width and shown with
                    // 30-pixel top and bottom margins.
                    AspectRatioImageView view = new AspectRatioImageView(headerContent.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0,30,0,30);
                    view.setLayoutParams(params);

                    Transformation transformation = new Transformation() {
                        @Override
                        public Bitmap transform(Bitmap source) {
                            int targetWidth = ScreenUtils.getScreenWidth(headerContent.getContext());

                            // Images narrower than the screen, or with zero width, are returned
                            // unchanged, so small images are never enlarged.
                            if (source.getWidth() == 0 || source.getWidth() < targetWidth) {
                                return source;
                            }

                            //如果图片小于设置的宽度，则返回原图
                            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                            // Keeps the aspect ratio: a 2000x1000 source on a 1080-pixel-wide
                            // screen gives a ratio of 0.5 and a height of 540.
                            int targetHeight = (int) (targetWidth * aspectRatio);
                            // A height that truncates to 0 falls back to the original bitmap; for
                            // example, a 2000x1 source on a 1080-pixel screen gives 0.54, which
                            // becomes 0.
                            if (targetHeight != 0 && targetWidth != 0) {
                                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                                // createScaledBitmap can return the source itself, so the source
                                // is recycled only when a new bitmap was made, as Picasso expects
                                // of a transformation that returns a different bitmap.
                                if (result != source) {
                                    // Same bitmap is returned if sizes are the same
                                    source.recycle();
                                }
                                return result;
                            } else {
                                return source;
                            }
                        }

                        @Override
                        public String key() {
                            // Picasso uses this key in its cache key, so the scaled result is tied
                            // to the image URL.
                            return imageUrl;
                        }
                    };

                    // Loads asynchronously into the view; the transformation runs on the decoded
                    // bitmap before it is shown.
                    Picasso.get().load(imageUrl).transform(transformation).into(view);



                    images.add(imageUrl);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int nowPosition = 0;
                            for (int i = 0; i < images.size(); i++){
                                if (images.get(i).equals(imageUrl)) {
                                    nowPosition = i;
                                    break;
                                }
                            }
                            new ImageViewer.Builder<String>(context, images).setStartPosition(nowPosition).show();
                        }
                    });

                    headerContent.addView(view);
                }

            }

            // Video blocks inflate a poster with a play button; nothing plays here, and the tap is
            // handed to the listener.
            if (obj.getAsJsonObject().get("type").getAsString().equals("video")) {
                View view = inflater.inflate(R.layout.news_detail_content_video, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                headerContent.addView(view);
                SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.f_img_news_video_thumb);
                // The poster image comes from the block's poster_url.
                image.setImageURI(obj.getAsJsonObject().get("content").getAsJsonObject().get("poster_url").getAsString());
                view.findViewById(R.id.img_btn_play).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener the play button does nothing.
                        if (listener != null) {
                            // The video URL is read from the block only when play is tapped.
                            listener.OnPlayClick(view,v,obj.getAsJsonObject().get("content").getAsJsonObject().get("url").getAsString());
                        }
                    }
                });
            }

            // Tables are sized by their row count at 35 dp per row, so a data array of 4 rows gets
            // a height of 140 dp, converted to pixels.
            if(obj.getAsJsonObject().get("type").getAsString().equals("table")) {
                JsonArray dataArray = obj.getAsJsonObject().get("content").getAsJsonObject().get("data").getAsJsonArray();
                TableView view = new TableView(headerContent.getContext(), dataArray);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dataArray.size() * ConvertUtils.dp2px(headerContent.getContext(), 35));
                params.setMargins(0,30,0,30);
                view.setLayoutParams(params);

                headerContent.addView(view);
            }
        }

        // The praise footer is always added after all content blocks.
        final View praise = inflater.inflate(R.layout.news_detail_praise,null);
        TextView praiseText = (TextView) praise.findViewById(R.id.text_praise_count);
        // Shows the count followed by 赞, so 12 becomes "12赞".
        praiseText.setText(newsDetail.praise_count + "赞");
        // Only a has_praised value of 1 marks the footer as selected.
        if (newsDetail.has_praised == 1)
            praise.setSelected(true);
        else
            praise.setSelected(false);
        headerContent.addView(praise);
        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored when no listener was given.
                if (listener != null)
                    listener.OnPraiseClick(praise);
            }
        });

    }
}
