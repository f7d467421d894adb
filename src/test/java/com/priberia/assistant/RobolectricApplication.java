package com.priberia.assistant;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.priberia.assistant.core.DHApplication;

import java.io.File;

/**
 * The app under Robolectric, the host here: the host leaves the app's native library folder
 * unset, which Fresco's loader reads at start; a device always sets it. Nor does it create the
 * manifest's content providers (Picasso.get() takes its context from its own), which a device
 * creates before the application starts.
 */
public class RobolectricApplication extends DHApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = new File(getFilesDir(), "lib").getPath();
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(info.name).newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
