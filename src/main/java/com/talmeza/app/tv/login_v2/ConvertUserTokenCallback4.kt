/*
 * Empty no-op lambda that takes no argument and returns Unit.
 */
package com.talmeza.app.tv.login_v2

internal val ConvertUserTokenCallback4: () -> Unit = {}
