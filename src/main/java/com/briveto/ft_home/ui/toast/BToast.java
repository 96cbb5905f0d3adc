/*
 * Custom toast with an optional animated icon. prepareToast cancels any previous toast and
 * inflates toast_layout into a new BToast stored in static fields. makeToast then sets the icon
 * from an int flag (0 hides it; 1 and 2 pick a drawable and spin it) and sets the length. Callers
 * get currentToast back and call show. show and cancel catch and print any exception instead of
 * throwing it.
 */
package com.briveto.ft_home.ui.toast;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.briveto.ft_home.R;

public class BToast extends Toast {
    /**
     * These statics hold the most recently prepared toast's views and are overwritten on every
     * prepareToast call.
     */
    public static LayoutInflater inflater;
    public static ImageView imageView;
    public static TextView textView;
    public static View toastView;

    public static void cancelCurrent() {
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

    /**
     * This is the last toast built, kept so the next prepareToast can cancel it before replacing
     * it.
     */
    public static BToast currentToast;


    public BToast(Context context) {
        super(context);
    }

    public static void prepareToast(Context ctx, CharSequence charSequence) {
        try {
            cancelCurrent();

            currentToast = new BToast(ctx);
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent, because the toast owns the view.
            toastView = inflater.inflate(R.layout.toast_layout, null);
            imageView = toastView.findViewById(R.id.toast_img);
            textView = toastView.findViewById(R.id.toast_text);
            textView.setText(charSequence);
            currentToast.setView(toastView);
            // The toast is centered on screen and shifted down by 70 pixels.
            currentToast.setGravity(Gravity.CENTER, 0, 70);
        } catch (Exception e) {
            // A failure here is only printed, so the statics may still hold the previous toast's
            // views.
            e.printStackTrace();
        }
    }


    public static BToast makeToastWithFlag(Context ctx, CharSequence text, int duration, boolean flag) {
        // true maps to flag 1 (toast_y icon) and false to flag 2 (toast_n icon). Flag 0, which
        // hides the icon, is reachable only through the int overload.
        int flagInt = 1;
        if (!flag) {
            flagInt = 2;
        }
        return makeToast(ctx, text, duration, flagInt);
    }

    public static BToast makeText(Context ctx, CharSequence text, int duration, boolean flag) {
        return makeToastWithFlag(ctx, text, duration, flag);
    }

    public static BToast makeToast(Context ctx, CharSequence text, int duration, boolean flag) {
        return makeToastWithFlag(ctx, text, duration, flag);
    }

    public static BToast makeToast(Context ctx, CharSequence charSequence, int duration, int flag) {
        prepareToast(ctx, charSequence);
        ObjectAnimator animator;
        // Any other flag leaves the icon as the layout defines it and starts no animation.
        switch (flag) {
            case 0:
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setBackgroundResource(R.drawable.toast_y);
                imageView.setVisibility(View.VISIBLE);
                // The icon turns on the Y axis from 30 to 180 degrees and back to 0, over 1000 ms.
                animator = ObjectAnimator.ofFloat(imageView, "rotationY", 30f, 180f, 0);
                animator.setDuration(1000).start();
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.toast_n);
                imageView.setVisibility(View.VISIBLE);
                animator = ObjectAnimator.ofFloat(imageView, "rotationY", 30f, 180f, 0);
                animator.setDuration(1000).start();
                break;
        }
        // Only duration 1 gives LENGTH_LONG. Every other value, for example 0 or 5, gives
        // LENGTH_SHORT.
        if (duration == 1) {
            currentToast.setDuration(Toast.LENGTH_LONG);
        } else {
            currentToast.setDuration(Toast.LENGTH_SHORT);
        }

        return currentToast;
    }


    @Override
    public void show() {
        try {
            // Any exception from the platform show is printed and swallowed, so callers never see
            // it.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
