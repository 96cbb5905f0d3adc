/*
 * A round press-and-hold button. A long press puts it in the pressed state, where it draws an icon
 * bitmap plus a progress arc whose sweep is driven by startRingAnimation. When not pressed, onDraw
 * draws nothing. A GestureDetector turns touches into long-press and tap callbacks, and
 * onTouchEvent handles the release. Releasing after a long press calls onRelease and strips the
 * animation listeners, so onFinish only fires when the ring completes while still held. The
 * measured size is always a square taken from the smaller side of the icon bitmap.
 */
package com.briveto.ft_home.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;

import com.briveto.ft_home.R;

public class RingLoadButton extends View {
    public Paint outCirclePaint = new Paint();
    public Paint readPaint = new Paint();

    public ProgressListener progressListener;

    public int outCircleColor;//外圈颜色
    public int readColor;//进度环的颜色

    public float strokeWidth;//圆环的宽度
    public float radius;//半径

    public float startAngle = -90;//画圆环的起始角度.(0度在时钟3的位置)//也就是从12点的位置开始画
    public float sweepAngle;//绘制的角度
    public float startProgress = 0f; //动画开始的角度
    public float endAngle = 360f; //动画结束的角度

    public float viewWidth;
    public float viewHeight;
    public boolean pressed;

    public AnimatorSet animatorSet;
    /**
     * This scales the animation length: each second is 200 ms, so the default of 10 gives a 2 s
     * ring.
     */
    public int maxSeconds;

    //手势工具
    public GestureDetectorCompat gestureHelper;


    public RingLoadButton(Context context) {
        this(context, null);
    }

    public RingLoadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingLoadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化自定义属性
        readAttributes(context, attrs);
    }

    public Context context;
    public Paint bitmapPaint = new Paint();

    /**
     * Keeps the context because onDraw and onMeasure decode the icon bitmap from its resources.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        //自定义属性的使用：
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingLoadButton);


        //获取属性
        outCircleColor = typedArray.getColor(R.styleable.RingLoadButton_outCircleColor, Color.parseColor("#E0E0E0"));
        typedArray.getColor(R.styleable.RingLoadButton_innerCircleColor, Color.WHITE);
        readColor = typedArray.getColor(R.styleable.RingLoadButton_readColor, Color.GREEN);
        maxSeconds = typedArray.getInteger(R.styleable.RingLoadButton_maxSeconds, 10);
        typedArray.recycle();

        // onTouchEvent passes every event here, so long press and tap detection see the whole
        // gesture.
        gestureHelper = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                //1.处于按下状态
                pressed = true;
                // A redraw is requested so onDraw switches to the icon and arc.
                postInvalidate();
                //2.回调
                if (progressListener != null) {
                    progressListener.onLongPress(RingLoadButton.this);
                }
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                //1.取消按下状态
                pressed = false;
                if (progressListener != null) {
                    progressListener.onTap(RingLoadButton.this);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        // Without this, onLongPress would never fire and the button could not enter the pressed
        // state.
        gestureHelper.setIsLongpressEnabled(true);
    }

    public final void updateSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();

        // The stroke is 10% of the width, and the radius is half the smaller side. A 200 × 200
        // view gives strokeWidth 20 and radius 100.
        strokeWidth = 0.1f * viewWidth;
        radius = Math.min(viewWidth, viewHeight) / 2f;

    }

    public void startRingAnimation() {
        // The sweep grows linearly from startProgress to endAngle (0 to 360 by default). Each
        // frame writes sweepAngle and redraws.
        ValueAnimator angleValue = ValueAnimator.ofFloat(startProgress, endAngle);
        angleValue.setInterpolator(new LinearInterpolator());
        angleValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });

        ValueAnimator timeValue = ValueAnimator.ofInt(maxSeconds, 0);
        timeValue.setInterpolator(new LinearInterpolator());
        timeValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
            }
        });
        // The old set's listeners are dropped so a replaced run cannot reset pressed or call
        // onFinish, and the set is cancelled so its angle stops writing sweepAngle.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(angleValue, timeValue);

        // With the default maxSeconds of 10 this is 2000 ms, so the arc gains 180° per second.
        animatorSet.setDuration(maxSeconds * 200);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
        // The listener is attached right after start(). The end callback comes on later frames, so
        // it is still caught.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                clearAnimation();
                // Finishing clears the pressed state, so the button goes blank again.
                pressed = false;
                postInvalidate();
                if (progressListener != null) {
                    progressListener.onFinish();
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sizes are recomputed on every draw, so the ring follows any change of view size.
        updateSize();

        outCirclePaint.setAntiAlias(true);//设置抗锯齿
        outCirclePaint.setColor(outCircleColor);//设置外圈颜色

        if (pressed) {
            setMinimumWidth((int) viewWidth);
            canvas.scale(1f, 1f, viewWidth / 2f, viewWidth / 2f);

        } else {
            setMinimumWidth((int) (viewWidth));
        }

        if (pressed) {
            // The bitmap is decoded again on each pressed frame and centred using its own pixel
            // size.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.end_btn_icon);
            canvas.drawBitmap(bitmap, (viewWidth - bitmap.getWidth()) / 2, (viewHeight - bitmap.getHeight()) / 2, bitmapPaint);

            readPaint.setAntiAlias(true);//设置抗锯齿
            readPaint.setColor(readColor);//设置进度颜色
            readPaint.setStyle(Paint.Style.STROKE);//这里要画的是圆环，不是实心圆
            readPaint.setStrokeWidth(strokeWidth / 2);//设置圆环的宽度

            // The oval is inset by strokeWidth on every side and stroked at half that width. For a
            // 200 px view the oval spans 20 to 180 with a 10 px stroke, starting at 12 o'clock.
            canvas.drawArc(new RectF(
                    0 + strokeWidth,// left top right bottom
                    0 + strokeWidth,
                    viewWidth - strokeWidth,
                    viewHeight - strokeWidth),
                    startAngle,//起始角度
                    sweepAngle,//绘制角度
                    false,
                    readPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure specs from the parent are overridden. A 120 × 96 icon gives a 96 × 96 view.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.end_btn_icon);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > height) {
            setMeasuredDimension(height, height);
        } else {
            setMeasuredDimension(width, width);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureHelper.onTouchEvent(event);
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts unpressed, so only a long press in this gesture can set it
                // again.
                pressed = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release after a long press counts. Removing the listeners stops onFinish
                // and the pressed reset, but the set is not cancelled here, so sweepAngle keeps
                // updating.
                if (pressed) {
                    pressed = false;
                    postInvalidate();
                    if (animatorSet != null) {
                        animatorSet.removeAllListeners();
                    }
                    if (progressListener != null) {
                        progressListener.onRelease(this);
                    }
                }
                break;

        }

        // Consuming every event keeps the following MOVE/UP events of the gesture coming to this
        // view.
        return true;

    }

    //给外界暴露一个方法，可以设置触屏回调
    public void setOnProgressTouchListener(ProgressListener listener) {
        progressListener = listener;
    }

    //按钮的回调接口
    public interface ProgressListener {
        void onRelease(RingLoadButton progress);

        void onLongPress(RingLoadButton progress);

        void onTap(RingLoadButton progress);

        void onFinish();

    }

}
