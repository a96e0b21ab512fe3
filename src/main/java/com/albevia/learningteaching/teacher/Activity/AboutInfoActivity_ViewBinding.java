/*
 * Looks up the two views AboutInfoActivity reads, the content text and the title bar, in the given
 * root view, stores them on the activity, and clears them again on unbind.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.util.BaseTitle;

public class AboutInfoActivity_ViewBinding implements Unbinder {
  private AboutInfoActivity target;

  @UiThread
  public AboutInfoActivity_ViewBinding(AboutInfoActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", BaseTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.baseTitle = null;
  }
}
