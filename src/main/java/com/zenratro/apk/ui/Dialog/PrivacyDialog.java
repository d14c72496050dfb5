/*
 * Shows a full-screen consent dialog that back and outside taps cannot dismiss, so only its
 * buttons act. Yes notifies the listener and closes the dialog. No notifies the listener and
 * leaves the dialog open. The notice text carries two clickable spans that open HtmlActivity with
 * a page title and a file name.
 */
package com.zenratro.apk.ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenratro.apk.R;
import com.zenratro.apk.ui.activity.view.HtmlActivity;

public class PrivacyDialog extends Dialog  {

    /**
     * Both yes() and no() are called without a null check, so the listener must be set before the
     * buttons can be tapped.
     */
    NewSubmit newSubmit;
    public void setNewListener(NewSubmit listener) {
        newSubmit = listener;
    }
    private TextView yes;
    private TextView no;
    private TextView Privacy_Policy;
    public  interface NewSubmit{
        void no();
        void yes();
    }
    public PrivacyDialog(Context context) {
        super(context, R.style.MDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_layout);
        initBottom();
        initViews();
    }

    private void initBottom() {
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        // Both cancel routes are turned off so the user must answer with a button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);
        Privacy_Policy = findViewById(R.id.Privacy_Policy);
        initText(Privacy_Policy);
        yes.setOnClickListener((v)->{
            newSubmit.yes();
            dismiss();
        });
        no.setOnClickListener((v)->{
            // No does not dismiss, so the listener alone decides what happens after a refusal.
            newSubmit.no();
        });
    }

    /**
     * Builds the consent sentence with two coloured, clickable, non-underlined spans and makes
     * them respond to taps.
     */
    private void initText(TextView view){

        SpannableStringBuilder spannable = new SpannableStringBuilder();

        // The span offsets below count characters in this exact string. 21 to 27 (exclusive)
        // covers 《隐私政策》 and 28 to 34 covers 《使用条款》, so any edit to the text must move those
        // numbers.
        spannable.append("您点击同意“，即表示您已阅读并同意更新后的《隐私政策》及《使用条款》");

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // HtmlActivity gets a display title and a bare file name as "url".
                Intent intent = new Intent(getContext(),HtmlActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("url","隐私政策.html");
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super skips ClickableSpan's default link colour and
                // underline, which is why colour is added separately with ForegroundColorSpan.
                ds.setUnderlineText(false);// 去掉下划线
            }
        };

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(),HtmlActivity.class);
                intent.putExtra("title","使用条款");
                intent.putExtra("url","使用条款.html");
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 去掉下划线
            }
        };

        spannable.setSpan(privacySpan, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(termsSpan, 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The TextView takes its own copy of the text here, so the colour spans added next only
        // show up through the second setText below.
        view.setText(spannable);

        ForegroundColorSpan privacyColor = new ForegroundColorSpan(Color.parseColor("#4D49F5"));
        ForegroundColorSpan termsColor = new ForegroundColorSpan(Color.parseColor("#4D49F5"));

        spannable.setSpan(privacyColor, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(termsColor, 28, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannable);
        //去点击事件高亮背景
        view.setHighlightColor(Color.parseColor("#00000000"));
    }
}
