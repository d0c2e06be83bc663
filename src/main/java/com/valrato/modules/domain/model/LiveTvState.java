/*
 * Memberless annotation kept only in source for both Java and Kotlin tools, so it leaves nothing
 * in class files.
 */
package com.valrato.modules.domain.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface LiveTvState {
}
