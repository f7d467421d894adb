/*
 * Keeps one lazily built OkHttpClient and one Picasso that downloads images through that same
 * client. The client loads its SSL material from a bundled keystore asset, uses 30-second connect,
 * write and read timeouts, and runs a token interceptor. That interceptor attaches the current
 * token to each request and then reacts to the status. A 401 posts an empty UserInfoEntity on the
 * default EventBus, and any other non-200 code posts an HttpErrorMessageEntity holding the body
 * text. In every case the response is then returned to the caller unchanged.
 */
package com.priberia.assistant.http;

import android.content.Context;
import android.text.TextUtils;

import com.priberia.assistant.core.Common;
import com.priberia.assistant.core.DHApplication;
import com.priberia.assistant.entity.message.HttpErrorMessageEntity;
import com.priberia.assistant.entity.user.UserInfoEntity;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * OKHttp输入、输出拦截器，加共通请求标头和返回规定
 */

public class OkHttpUtils {
    private static OkHttpClient mOkHttpClient;

    /**
     * Passed as the keystore password when the bundled certificate asset is loaded.
     */
    public static String CERT_CLIENT_COM_PW = "https://api2.assistant.example";

    private static Picasso mPicasso;

    /**
     * One image loader for the app's lists, on the shared client, built on the first call.
     */
    public static synchronized Picasso getPicasso(Context context) {
        if (mPicasso == null) {
            // The application context keeps the cached instance from holding an Activity, and
            // routing images through getOkHttpClient gives them the same SSL and header setup.
            mPicasso = new Picasso.Builder(context.getApplicationContext())
                    .downloader(new OkHttp3Downloader(getOkHttpClient()))
                    .build();
        }
        return mPicasso;
    }

    public static OkHttpClient getOkHttpClient() {

        if (mOkHttpClient == null) {

            NetUtils.SSLParams sslParams = null;
            try {
                // Reads the BKS keystore asset with CERT_CLIENT_COM_PW to get the socket factory
                // and trust manager used below.
                sslParams = NetUtils.getSslSocketFactory(DHApplication.get().getAssets().open("cert_client_1821813.pem.bks"),
                        CERT_CLIENT_COM_PW);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mOkHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                    .addInterceptor(mTokenInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * 拦截处理一些共通HTTP头
     * 1、加上用户令牌头
     * 2、401时发出事件通知重新登录
     * 3、返回状态码为HTTP状态码：200成功，其他均为失败
     */
    private static final Interceptor mTokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Read on every request rather than stored in the client, so the headers follow
            // whatever token is current.
            String token = Common.getCurrentUserToken();
            Response response;
            // A null or empty token sends the request untouched.
            if (!TextUtils.isEmpty(token)) {
                // Both headers carry the same token value.
                Request authorised = originalRequest.newBuilder()
                        .addHeader("Authorization", token)
                        .addHeader("DeviceInfo", token)
                        .build();
                response = chain.proceed(authorised);
            } else {
                response = chain.proceed(originalRequest);
            }

            switch (response.code()) {
                case 401:
                    // An empty entity serves as the signal; the 401 response is still returned to
                    // the caller.
                    EventBus.getDefault().post(new UserInfoEntity());
                    break;
                case 200:
                    break;

                // Only 200 and 401 are singled out, so a 201 or a 304, for example, also lands
                // here and posts an error event.
                default: //错误
                {
                    HttpErrorMessageEntity entity = new HttpErrorMessageEntity();
                    // peekBody reads a copy of the body, so the original is left for MyCallback.
                    entity.msg = response.peekBody(Long.MAX_VALUE).string();
                    EventBus.getDefault().post(entity);
                }
                break;
            }

            return response;
        }
    };

}
