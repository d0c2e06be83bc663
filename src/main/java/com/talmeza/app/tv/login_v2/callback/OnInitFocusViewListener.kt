/*
 * Declares an empty interface with no members to implement.
 */
package com.talmeza.app.tv.login_v2.callback

interface OnInitFocusViewListener
