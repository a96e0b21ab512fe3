/*
 * Implemented by an Activity to receive the BackHandledFragment that started most recently.
 */
package com.albevia.learningteaching.teacher.View;

public interface BackHandledInterface {
    void setSelectedFragment(BackHandledFragment selectedFragment);
}
