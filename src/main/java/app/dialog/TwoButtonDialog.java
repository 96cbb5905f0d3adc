/*
 * Alert dialog with a title, an HTML-capable message, a confirm button and an optional cancel
 * button. Constructor values are applied in onCreate once the layout is set, and empty texts keep
 * the layout's defaults. Either button dismisses the dialog and then reports the fixed id string
 * "confirm_btn" or "cancel_btn" to the listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.briveto.ft_home.R;

/**
 * 有两个按钮的提示弹窗
 */
public class TwoButtonDialog extends AlertDialog implements View.OnClickListener {
    public TextView titleText;
    public TextView contentText;
    public TextView confirmButton;// 确认按钮
    public TextView cancelButton;// 取消按钮
    public String title;
    public String content;
    public String confirmText;
    public String cancelText;
    public boolean showCancel;
    public TwoButtonListener listener;

    public TwoButtonDialog(Context context, int themeResId, String title, String content,
                           String confirmText, String cancelText, boolean showCancel, TwoButtonListener listener) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.showCancel = showCancel;
        this.listener = listener;

    }

    public final void initViews() {
        titleText = findViewById(R.id.title_text);
        contentText = findViewById(R.id.content_text);
        confirmButton = findViewById(R.id.confirm_btn);
        cancelButton = findViewById(R.id.cancel_btn);

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            // Raw newlines would collapse to spaces in Html.fromHtml, so they become <br/>. For
            // example, "x\ny" renders as two lines.
            content = content.replace("\n", "<br/>");
            contentText.setText(Html.fromHtml(content));
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        confirmButton.setOnClickListener(this);
        if (showCancel) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(this);
        } else {
            // INVISIBLE keeps the button's space in the layout. Because no click listener is
            // attached in this branch, "cancel_btn" can only be reported when showCancel is true.
            cancelButton.setVisibility(View.INVISIBLE);
        }
    }

    public interface TwoButtonListener {
        void onResult(String whichButton);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn) {
            this.dismiss();
            // Dismissal happens before the callback. The listener has no null check, so one must
            // be supplied.
            this.listener.onResult("confirm_btn");
        } else if (v.getId() == R.id.cancel_btn) {
            this.dismiss();
            this.listener.onResult("cancel_btn");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews relies on this layout being set first, since its lookups run against the
        // content view.
        setContentView(R.layout.dialog_two_button);
        initViews();
    }

}
