/*
 * Dialog, centered horizontally, whose two buttons forward to an optional TimeOutListener: one
 * calls onRecollect and the other calls onReturn. The layout is inflated and sized in onCreate.
 * When rechecking is disabled, the return button gets a different label. Neither button dismisses
 * the dialog here, so closing is left to the listener or the caller.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import util.ScreenUtils;
import com.briveto.ft_home.R;

public class TimeOutDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public TimeOutListener listener;
    public boolean recheckEnabled = true;

    public TimeOutDialog(Context context, boolean checkRecollect) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        // The constructor argument always replaces the field's default of true.
        this.recheckEnabled = checkRecollect;
    }

    public void setListener(TimeOutListener listener) {
        this.listener = listener;
    }

    public final void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_time_out, null);
        setContentView(rootView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        int ScreenWidth = ScreenUtils.getScreenWidth(this.getContext());
        // The width is derived in the helper's dp units, reduced by a margin of 40, and then
        // converted back to pixels. For example, if px2dp yields 360 for the screen, the window
        // width is set to dp2px of 320.
        int width = ScreenUtils.px2dp(this.getContext(), ScreenWidth) - 40;
        params.width = ScreenUtils.dp2px(this.getContext(), width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        Button btnRecollect = rootView.findViewById(R.id.btn_dialog_recollect);
        btnRecollect.setOnClickListener(this);
        Button btnReturn = rootView.findViewById(R.id.btn_dialog_return);
        btnReturn.setOnClickListener(this);
        if (!recheckEnabled){
            btnReturn.setText("不再检测");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dialog_recollect) {
            // The listener is optional and may be set at any time before a click. Without one,
            // clicks do nothing.
            if (listener != null) {
                listener.onRecollect();
            }
        } else if (id == R.id.btn_dialog_return) {
            if (listener != null) {
                listener.onReturn();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public interface TimeOutListener {
        void onRecollect();

        void onReturn();
    }

}
