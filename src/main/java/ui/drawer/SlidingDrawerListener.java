package ui.drawer;

/**
 * 打开和关闭抽屉时用于通知的接口。
 */
public interface SlidingDrawerListener {


    /**
     * 当滑动抽屉被打开时被调用
     */
    void onDrawerOpened();

    /**
     * 当滑动抽屉被关闭时被调用
     */
    void onDrawerClosed();
}
