/*
 * Attribute indices for the sliding drawer; each constant is a position in the SlidingDrawer array
 * below, so indices and array entries must stay in step.
 */
package ui.drawer;

public final class SlidingDrawerAttrs {

    public static final int SlidingDrawer_allowSingleTap = 1;

    public static final int SlidingDrawer_android_orientation = 0;
    /**
     * 如果设置为false，则在打开或关闭SlidingDrawer时不会发生动画
     */
    public static final int SlidingDrawer_animateOnClick = 2;

    /**
     * 指示抽屉未打开时应从底部露出的像素数。
     */
    public static final int SlidingDrawer_bottomOffset = 3;

    /**
     * "内容"布局的id
     */
    public static final int SlidingDrawer_content = 4;

    /**
     * "手柄"布局的ID
     */
    public static final int SlidingDrawer_handle = 5;

    /**
     * 指示抽屉打开时应从顶部露出的像素数。
     */
    public static final int SlidingDrawer_topOffset = 6;


    /**
     * Entries follow index order, with position 0 matching SlidingDrawer_android_orientation and
     * position 6 matching SlidingDrawer_topOffset.
     */
    public static final int[] SlidingDrawer= {
            0x10100c4, 0x7f04002a, 0x7f04002f, 0x7f04006a,
            0x7f0400db, 0x7f040197, 0x7f040402
    };
}
