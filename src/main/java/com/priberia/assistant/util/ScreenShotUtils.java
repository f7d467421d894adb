package com.priberia.assistant.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 截图工具类: saves a view's drawing as a JPEG for sharing.
 */
public class ScreenShotUtils {

    /**
     * Draws the view into dir/name as a JPEG and returns the file's path, or null when nothing
     * could be drawn or written. A RecyclerView is drawn with its whole content, every item bound
     * and laid out at the list's width, not only the rows on screen.
     */
    public static String saveViewBitmap(Context context, View view, String dir, String name) {
        Bitmap bitmap;
        if (view instanceof RecyclerView) {
            bitmap = shotRecyclerView(context, (RecyclerView) view);
        } else {
            bitmap = shotView(view);
        }
        if (bitmap == null) {
            return null;
        }
        File file = new File(dir, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    public static int dip2px(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private static Bitmap shotView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so the transparent parts are painted white first.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Every item gets a fresh view holder from the list's adapter, bound, measured at the list's
     * width and stacked top to bottom.
     */
    private static Bitmap shotRecyclerView(Context context, RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return shotView(recyclerView);
        }
        int width = recyclerView.getWidth();
        if (width <= 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        List<View> itemViews = new ArrayList<>();
        int height = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View itemView = holder.itemView;
            itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
            itemViews.add(itemView);
            height += itemView.getMeasuredHeight();
        }
        if (height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (View itemView : itemViews) {
            canvas.save();
            canvas.translate(0, top);
            itemView.draw(canvas);
            canvas.restore();
            top += itemView.getMeasuredHeight();
        }
        return bitmap;
    }
}
