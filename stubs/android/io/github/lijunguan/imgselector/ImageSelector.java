// Stand-in for lijunguan imgselector: hands on to the platform's ACTION_GET_CONTENT picker; picked images, copied to the cache dir, go to the activity's onActivityResult (4132, "selected_result").
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ImageSelector {

    private static final int REQUEST_SELECT_IMAGE = 4132;
    private static final String SELECTED_RESULT = "selected_result";
    private static final String TAG = "io.github.lijunguan.imgselector.pick";

    private int maxCount = 9;

    private ImageSelector() {
    }

    public static ImageSelector getInstance() {
        return new ImageSelector();
    }

    public ImageSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** The platform picker has no select model of its own; the max count decides single or multiple. */
    public ImageSelector setSelectModel(int selectModel) {
        return this;
    }

    /** The platform picker offers no camera entry; the flag is accepted and not used. */
    public ImageSelector setShowCamera(boolean showCamera) {
        return this;
    }

    public void startSelect(Activity activity) {
        Bundle args = new Bundle();
        args.putInt(PickFragment.ARG_MAX, maxCount);
        PickFragment fragment = new PickFragment();
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Starts the platform picker and turns its answer into the result the caller reads. */
    public static class PickFragment extends Fragment {

        static final String ARG_MAX = "max";
        private static final int PICK = 1;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getArguments().getInt(ARG_MAX) > 1);
            try {
                startActivityForResult(intent, PICK);
            } catch (android.content.ActivityNotFoundException e) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode != PICK || resultCode != Activity.RESULT_OK || data == null || activity == null) {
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
            int max = getArguments().getInt(ARG_MAX);
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                String path = toFile(activity, uris.get(i), i);
                if (path != null) {
                    paths.add(path);
                }
            }
            Intent result = new Intent();
            result.putStringArrayListExtra(SELECTED_RESULT, paths);
            // The activity's own onActivityResult is protected; it is reached by reflection.
            try {
                Method method = Activity.class.getDeclaredMethod("onActivityResult",
                        int.class, int.class, Intent.class);
                method.setAccessible(true);
                method.invoke(activity, REQUEST_SELECT_IMAGE, Activity.RESULT_OK, result);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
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
}
