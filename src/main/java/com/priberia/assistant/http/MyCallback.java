package com.priberia.assistant.http;

import com.priberia.assistant.util.ToastUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 定制的(Retrofit)Callback
 * <p/>
 * 将判断业务逻辑分成不同的3类回调，可以知道失败原因，参数都带着，能直接返回解析的json，代码简单
 * <p/>
 * HTTP 200 为成功回调，其他状态码为业务失败，403 时额外提示无权限
 */

public abstract class MyCallback<T> implements Callback<T> {
    /**
     * 成功回调
     *
     * @param call 请求
     * @param resp 响应
     */
    public abstract void onMyResponse(Call<T> call, Response<T> resp);

    /**
     * 业务失败
     *
     * @param call 请求
     * @param msg  失败原因
     */
    public abstract void onMyFailure(Call<T> call, String msg);

    /**
     * 系统错误(如网络错误等)
     *
     * @param call 请求
     * @param t    异常
     */
    public abstract void onMyError(Call<T> call, Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> resp) {
        // Only exactly 200 counts as success; 201, 204 and other 2xx codes go to onMyFailure.
        if (resp.code() == 200) {
            onMyResponse(call, resp);
        } else if (resp.code() == 403) {
            try {
                ToastUtils.showToastShort("您没有权限访问。");
                // string() consumes the error body, so it can be read only once.
                onMyFailure(call, resp.errorBody().string());
            } catch (IOException e) {
                e.printStackTrace();
                onMyError(call, e);
            }
        } else if (resp.isSuccessful()) {
            onMyFailure(call, "");
        } else {
            try {
                BufferedSource source = resp.errorBody().source();
                // Other failing codes pass the error body on as UTF-8 text.
                String json = source.readString(Charset.forName("UTF-8"));
                onMyFailure(call, json);
            } catch (IOException e) {
                // If reading the body throws, the exception is printed and passed to onMyError.
                e.printStackTrace();
                onMyError(call, e);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network errors and response conversion errors arrive here instead of in onResponse.
        onMyError(call, t);
    }
}
