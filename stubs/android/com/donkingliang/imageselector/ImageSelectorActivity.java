// Stand-in for donkingliang ImageSelector: the screen ImageSelector.Builder.start() opens. It shows nothing of its own,
// starts the platform's ACTION_GET_CONTENT picker, copies the picked images into the cache dir and finishes with
// RESULT_OK and the paths (earlier selection first) under "select_result"; a cancel finishes with RESULT_CANCELED.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Each returned path names a copy in the cache directory unless the uri is a file one, whereas the
 * library shows its own image grid and returns the images' storage paths.
 */
public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_MAX = "max_select_count";
    public static final String EXTRA_SELECTED = "selected";
    /** The key of the result; the lijunguan imgselector stand-in opens this screen too, with its own key. */
    public static final String EXTRA_RESULT_KEY = "result_key";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 9);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max - (selected == null ? 0 : selected.size()) > 1);
        try {
            startActivityForResult(intent, PICK);
        } catch (android.content.ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 9);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // Picks beyond the limit are dropped without notice, because the platform picker has no
        // cap; the library's grid refuses further picks instead.
        for (int i = 0; i < uris.size() && paths.size() < max; i++) {
            String path = toFile(this, uris.get(i), i);
            if (path != null) {
                paths.add(path);
            }
        }
        Intent result = new Intent();
        String key = getIntent().getStringExtra(EXTRA_RESULT_KEY);
        result.putStringArrayListExtra(key == null ? ImageSelector.SELECT_RESULT : key, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /** A file uri is used as it is; any other is copied into the cache directory. */
    private static String toFile(Context context, Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(context.getCacheDir(), "picked_images");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "."
                + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
