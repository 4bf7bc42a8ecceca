/*
 * Builds and shows toasts with custom layouts: a success view, and an error layout whose text
 * comes from a resource id or a string. Each call inflates a fresh view, creates a new Toast on
 * the application context, centres it and shows it, and stores it in the toast field, which thus
 * holds the most recently created one.
 */
package app.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.yunxixueyuan.R;

/**
 * 主要用于获取Toast
 */
public class ToastHelper {

    public static ToastHelper instance;

    public Toast toast;

    public ToastHelper() {

    }

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    /**
     * 显示发送成功的Toast
     */
    public void showSuccessToast(Context context) {
        // Inflating with a null root means the layout's own root layout parameters are not
        // applied.
        View sendSuccessView = LayoutInflater.from(context).inflate(R.layout.toast_send_complete, null, false);
        // The Toast already in the field is replaced, not cancelled.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(sendSuccessView);
        toast.show();
    }

    /**
     * 显示错误的文本
     */
    public void showErrorToast(Context context, int resId) {
        View errorMessage = LayoutInflater.from(context).inflate(R.layout.toast_error, null, false);
        TextView tipsMsg = errorMessage.findViewById(R.id.tips_msg);
        // Clearing all four compound drawables removes any icon the layout places beside the text.
        tipsMsg.setCompoundDrawables(null, null, null, null);
        // resId must be a string resource; setText(int) resolves it through the view's context.
        tipsMsg.setText(resId);
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Both error methods use LENGTH_SHORT; success and info toasts use LENGTH_LONG.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(errorMessage);
        toast.show();
    }

    /**
     * 显示错误的文本
     */
    public void showErrorMessage(Context context, String message) {
        View errorMessage = LayoutInflater.from(context).inflate(R.layout.toast_error, null, false);
        TextView tipsMsg = errorMessage.findViewById(R.id.tips_msg);
        tipsMsg.setCompoundDrawables(null, null, null, null);
        tipsMsg.setText(message);
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(errorMessage);
        toast.show();
    }

    /**
     * 显示错误的文本
     */
    public void showInfoToast(Context context, String message) {
        View errorMessage = LayoutInflater.from(context).inflate(R.layout.toast_error, null, false);
        TextView tipsMsg = errorMessage.findViewById(R.id.tips_msg);
        // Unlike the error methods, any drawables in the layout are kept.
        tipsMsg.setText(message);
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(errorMessage);
        toast.show();
    }

}
