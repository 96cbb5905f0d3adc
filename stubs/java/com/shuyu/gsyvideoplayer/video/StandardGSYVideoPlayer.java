// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (no native player here): a plain view showing a back
// button and the title and URL it was set up with; it plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends LinearLayout {
    private final ImageView backButton;
    private final TextView info;
    public boolean isTouchWiget, hideKey;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        info = new TextView(context);
        addView(backButton);
        addView(info);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        info.setText(title == null || title.isEmpty() ? url : title + "\n" + url);
        return true;
    }

    public void setIsTouchWiget(boolean b) { isTouchWiget = b; }

    public void setHideKey(boolean b) { hideKey = b; }

    public ImageView getBackButton() { return backButton; }
}
