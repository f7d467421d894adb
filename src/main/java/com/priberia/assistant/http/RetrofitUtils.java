package com.priberia.assistant.http;

import android.os.Handler;
import android.os.Looper;

import com.priberia.assistant.core.AppConfig;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the *ApiCall classes: a Retrofit on the API's address, with Gson and the shared client.
 * Callbacks run on the main thread.
 */
public class RetrofitUtils {

    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    protected static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(AppConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpUtils.getOkHttpClient())
                .callbackExecutor(MAIN_THREAD)
                .build();
    }
}
