/*
 * Retrofit callback that routes each reply to one of three abstract hooks. A 200 goes to
 * onMyResponse, other replies go to onMyFailure with the error body as text, and transport
 * failures or unreadable bodies go to onMyError. A 403 first shows a short no-permission toast.
 */
package com.ralvivia.hxdymobile.http;

import com.ralvivia.hxdymobile.util.ToastUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallback<T> implements Callback {

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            onMyResponse(call, response);
        } else if (response.code() == 403) {
            try {
                ToastUtils.showToastShort("您没有权限访问。");
                onMyFailure(call, response.errorBody().string());
            } catch (IOException e) {
                // If the body cannot be read, the reply is reported through onMyError.
                e.printStackTrace();
                onMyError(call, e);
            }
        } else if (response.isSuccessful()) {
            // Other 2xx codes, such as 204, count as failures with an empty string, because
            // Retrofit sets no errorBody on successful replies.
            onMyFailure(call, "");
        } else {
            try {
                BufferedSource bufferedSource = response.errorBody().source();
                // The whole error body is read as UTF-8 text; a 500 whose body is {"msg":"x"}
                // reaches onMyFailure as exactly that string.
                String responseString = bufferedSource.readString(Charset.forName("UTF-8"));
                onMyFailure(call, responseString);
            } catch (IOException e) {
                e.printStackTrace();
                onMyError(call, e);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        onMyError(call, t);
    }

    public abstract void onMyResponse(Call<T> call, Response<T> response);

    public abstract void onMyError(Call<T> call, Throwable t);

    public abstract void onMyFailure(Call<T> call, String result);
}
