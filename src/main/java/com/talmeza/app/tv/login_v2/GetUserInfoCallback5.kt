/*
 * No-op lambda that accepts a User and ignores it.
 */
package com.talmeza.app.tv.login_v2

import com.talmeza.modules.core.model.User

internal val GetUserInfoCallback5: (User) -> Unit = {}
