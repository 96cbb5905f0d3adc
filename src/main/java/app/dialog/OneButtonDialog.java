/*
 * Alert dialog with a title, an HTML-capable message, a corner image and one confirm button. The
 * texts and image resource given to the constructor are applied in onCreate after the layout is
 * set. Empty texts leave the layout's own text in place. Pressing confirm dismisses the dialog and
 * then reports to the listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briveto.ft_home.R;

/**
 * 只有一个按钮的提示弹窗
 */
public class OneButtonDialog extends AlertDialog implements View.OnClickListener {
    public TextView titleText;
    public TextView contentText;
    public TextView confirmButton;// 确认按钮
    public ImageView cornerImage;  // 角标图片
    public String title;
    public String content;
    public String buttonText;
    public int imageRes;
    public OneButtonListener listener;

    public OneButtonDialog(Context context, int themeResId, String title, String content,
                           String buttonText, int imageRes, OneButtonListener listener) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.imageRes = imageRes;
        this.listener = listener;
    }

    public final void initViews() {
        titleText = findViewById(R.id.title_text);
        contentText = findViewById(R.id.content_text);
        confirmButton = findViewById(R.id.confirm_btn);
        cornerImage = findViewById(R.id.corner_image);

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            // Html.fromHtml treats raw newlines as whitespace, so each one is turned into a line
            // break. For example, "a\nb" becomes "a<br/>b" and shows on two lines. The content
            // field itself is overwritten.
            content = content.replace("\n", "<br/>");
            contentText.setText(Html.fromHtml(content));
        }

        if (!TextUtils.isEmpty(buttonText)) {
            confirmButton.setText(buttonText);
        }

        cornerImage.setImageResource(imageRes);
        confirmButton.setOnClickListener(this);
    }

    public interface OneButtonListener {
        void onButtonClick(String buttonText);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn) {
            this.dismiss();
            // The listener gets the fixed string "confirm_btn", not the button's label. It is
            // called without a null check, so a listener must be passed to the constructor.
            this.listener.onButtonClick("confirm_btn");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs, because its findViewById calls would
        // otherwise find nothing.
        setContentView(R.layout.dialog_one_button);
        initViews();
    }
}
