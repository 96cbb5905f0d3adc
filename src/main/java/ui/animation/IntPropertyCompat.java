/*
 * Integer property base whose subclasses supply getValue and setValue; asProperty gives callers
 * either a platform IntProperty wrapper or this object itself, chosen by SDK level, so animations
 * can reach a primitive int setter where the platform offers one.
 */
package ui.animation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

import android.util.IntProperty;

/**
 * 使用与Property相同的模式构建向后兼容的整数属性访问器。
 *
 * @param <T> 附加属性的类
 * @see android.util.Property
 * @see android.util.IntProperty
 */
@TargetApi(14)
public abstract class IntPropertyCompat<T> extends Property<T, Integer> {

    public IntPropertyCompat() {
        // The property is created with a null name.
        super(Integer.class, null);
    }

    /**
     * {@link Property#get(Object)}的辅助方法。
     *
     * @param object 读取值的属性对象
     * @return IntPropertyCompat对象的整数值
     */
    public abstract Integer getValue(T object);

    /**
     * {@link Property#set(Object, Object)}的辅助方法。
     *
     * @param object 该对象设置的属性对象
     * @param value  新值存储在IntPropertyCompat对象中
     */
    public abstract void setValue(T object, int value);

    /**
     * 如果SDK版本高于18，则返回一个封装的整数属性，它使用{@link #getValue(Object)}和{@link #setValue(Object, int)}
     * 进行读取和赋值；否则返回IntPropertyCompat对象本身。
     *
     * @return 表示IntPropertyCompat的属性，无论是封装形式还是自己的形式。
     */
    @SuppressLint("NewApi")
    public Property<T, Integer> asProperty() {
        // Above API 18 an anonymous IntProperty forwards reads and int writes to this object's
        // abstract methods.
        if (Build.VERSION.SDK_INT > 18) {
            return new IntProperty<T>(null) {

                @Override
                public void setValue(T object, int value) {
                    IntPropertyCompat.this.setValue(object, value);
                }

                @Override
                public Integer get(T object) {
                    return IntPropertyCompat.this.getValue(object);
                }
            };
        } else {

            // At API 18 and below the object itself is returned, so writes go through the final
            // set override.
            return this;
        }
    }

    @Override
    public final void set(T object, Integer value) {
        // Auto-unboxing means a null value throws NullPointerException here.
        setValue(object, value);
    }
}
