/*
 * Shows a loading dialog with a transparent style and a tip text, built from dialog_loading when
 * the dialog is constructed. Because the layout is inflated in the constructor rather than in
 * onCreate, setMessage can be called straight after construction and before show(), as the static
 * helper does.
 */
package com.zenratro.apk.ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenratro.apk.R;

public class DialogLoading extends Dialog {
    /**
     * 进度百分比回调
     */
    public interface progressRate {
        void progress(TextView textView);
    }

    /**
     * Stored here but not called from within this class.
     */
    progressRate progressRate;

    public void setOnProgressRate(progressRate progressRate) {
        this.progressRate = progressRate;
    }

    private TextView msgText;                       //消息提示文本

    private boolean isCancelOutside = false;        //点击dialog外部是否可以退出

    /**
     * 设置提示消息文本
     * @param txt 提示文本
     */
    public void setMessage(String txt) {
        // msgText is assigned in init during construction, so a message set before show() still
        // appears; the check covers a layout that has no tipTextView.
        if (msgText != null) {
            msgText.setText(txt);
        }
    }

    public boolean isCancelOutside() {
        return isCancelOutside;
    }

    public void setCancelOutside(boolean cancelOutside) {
        isCancelOutside = cancelOutside;
        // Stores the choice for isCancelOutside and applies it to the window at once.
        setCanceledOnTouchOutside(cancelOutside);
    }

    public DialogLoading(Context context, int themeResId) {
        super(context, R.style.MyTransparentDialog);
        init(context);
    }

    public DialogLoading(Context context) {
        super(context, R.style.MyTransparentDialog);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent because setContentView attaches the view to the dialog window
        // next.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        msgText = (TextView) view.findViewById(R.id.tipTextView);
        setContentView(view);
        setCancelable(true);                    // false表示点返回键和外部布局不可退出
        setCanceledOnTouchOutside(true);
    }
}
