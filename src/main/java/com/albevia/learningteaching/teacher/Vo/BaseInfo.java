/*
 * A Serializable type that declares no fields or methods of its own.
 */
package com.albevia.learningteaching.teacher.Vo;

import java.io.Serializable;

public class BaseInfo implements Serializable {
}
