package com.android.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ActivityConfig {

    // Activity 标签文字
    String labelText() default "";

    // Activity 描述文字
    String descriptionText() default "";

    // 是否隐藏 Activity 标题
    boolean hideTitle() default false;

    // 是否全屏显示 Activity
    boolean fullscreen() default false;

    // 屏幕方向
    // 默认为竖屏
    String screenOrientation() default "portrait";

    // Activity是否保持高亮
    boolean keepScreenOn() default false;

    // 是否半透明Activity
    boolean translucent() default false;

    // 是否沉浸式
    boolean immersive() default false;

    // 绑定的主题样式
    String themeName() default "";

    // 界面UI显示标志
    int uiFlags() default 0;

    // 标的 Activity的父亲 Activity
    String parentName() default "";

    // Activity 图标样式
    String iconName() default "";

    // 是否使用 Activity
    boolean enabled() default false;

    // 是否单例模式
    boolean singleInstance() default false;

    // 是否不包含在最近应用中，默认-否
    boolean excludeFromRecents() default false;

    // 是否不保存到历史堆栈
    boolean noHistory() default false;

    // 最大实例数目
    int maxInstances() default 0;

    // 是否启动最顶层的Activity
    boolean alwaysVisible() default false;

    String taskAffinity() default "";

    // configChanges 表示此 Activity 可以处理的配置变更事件列表
    String configChanges() default "orientation|keyboardHidden|screenSize";

    // 是否可调整大小
    boolean resizeable() default false;

    // Activity 所在进程名
    String processName() default "";

    // 是否支持导出 Activity
    boolean exported() default true;

    // 是否需要硬件加速
    boolean hardwareAccelerated() default false;

    // 根级 Activity在两次重新启动自身时是否清理回退栈
    boolean clearTask() default false;

    // 根级 Activity在两次重新启动自身时是否完成回退栈
    boolean finishOnTaskLaunch() default false;

    // 是否允许后台运行
    boolean allowBackground() default false;

    // 优先级
    int priority() default 0;

    // 点击 Activity外部区域是否销毁 Activity
    boolean closeOnTouch() default false;

    // Activity 跳转动画样式
    int animationStyle() default 0;

    // Activity 包路径
    String packageHint() default "";

    // Activity 视图 Window 数量
    int windowCount() default 0;

    // Activity 背景变暗程度
    float dimAmount() default 0.0f;

    // Activity 是否允许在锁屏界面之上显示
    boolean showWhenLocked() default false;

    // Activity 路由
    String routeName() default "";

    // Activity 支持透明度
    boolean transparent() default false;

    // Activity 标签
    String tagText() default "";

    // Activity 注释说明
    String summary() default "";
}
