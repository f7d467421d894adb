package com.priberia.assistant.util;

import android.view.Gravity;
import android.widget.Toast;

import com.priberia.assistant.core.DHApplication;

/**
 * toast 工具类
 */
public class ToastUtils {

	/**
	 * 显示出 short 的 toast
	 * @param str
	 */
	public static void showToastShort(String str){
		// Uses the application context, so no Activity is needed; call from a thread with a
		// Looper.
		Toast toast = Toast.makeText(DHApplication.get(), str, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
