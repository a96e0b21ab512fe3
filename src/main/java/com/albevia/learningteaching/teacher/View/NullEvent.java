package com.albevia.learningteaching.teacher.View;

/**
 * 空事件：让 BaseActivity 至少有一个 @Subscribe 方法，可注册到 EventBus
 */
public class NullEvent {
}
