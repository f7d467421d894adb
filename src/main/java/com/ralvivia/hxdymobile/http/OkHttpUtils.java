/*
 * Builds one shared OkHttpClient lazily, loading a client keystore from the app assets for TLS and
 * attaching a token interceptor. The interceptor adds the current user token as headers when one
 * exists. On any 401 reply it posts an empty UserInfoEntity on the default EventBus for
 * subscribers. getOkHttpClient creates the client on its first call and returns the same instance
 * afterwards.
 */
package com.ralvivia.hxdymobile.http;

import android.text.TextUtils;

import com.ralvivia.hxdymobile.core.Common;
import com.ralvivia.hxdymobile.core.DHApplication;
import com.ralvivia.hxdymobile.entity.user.UserInfoEntity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class OkHttpUtils {
  /**
   * Passed as the keystore password to NetUtils.getSslSocketFactory when the client is built.
   */
  public static String CERT_CLIENT_COM_PW = "https://api.filmapp.example";
  private static OkHttpClient mOkHttpClient;


  public static OkHttpClient getOkHttpClient() {
    if (mOkHttpClient == null) {
      NetUtils.SSLParams sslParams = null;
      try {
        sslParams = NetUtils.getSslSocketFactory(
            DHApplication.get().getAssets().open("cert_client_1821813.pem.bks"),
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

  private static final Interceptor mTokenInterceptor = new Interceptor() {
    @Override
    public Response intercept(Chain chain) throws IOException {
      Request originalRequest = chain.request();
      Response response;
      String token = Common.getCurrentUserToken();
      // 有Token时添加到请求头
      if (!TextUtils.isEmpty(token)) {
        Request request = originalRequest.newBuilder()
            .addHeader("Authorization", token)
            .addHeader("DeviceInfo", token)
            .build();
        response = chain.proceed(request);

        // string() reads and consumes the body, so it is wrapped again in a new ResponseBody to
        // keep the returned response readable; the whole body is held in memory.
        response = response.newBuilder()
            .body(ResponseBody.create(response.body().contentType(), response.body().string()))
            .build();
      } else { //否则
        response = chain.proceed(originalRequest);
      }

      switch (response.code()) {

        case 401: {
          // The 401 response is still returned to the caller; the event only notifies listeners.
          EventBus.getDefault().post(new UserInfoEntity());
          break;
        }
        default: {
          break;
        }
      }
      return response;
    }
  };
}
