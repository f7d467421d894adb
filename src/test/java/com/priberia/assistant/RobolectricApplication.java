package com.priberia.assistant;

import com.priberia.assistant.core.DHApplication;

import java.io.File;

/**
 * The app under Robolectric, the host here: the host leaves the app's native library folder
 * unset, which Fresco's loader reads at start; a device always sets it.
 */
public class RobolectricApplication extends DHApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = new File(getFilesDir(), "lib").getPath();
        super.onCreate();
    }
}
