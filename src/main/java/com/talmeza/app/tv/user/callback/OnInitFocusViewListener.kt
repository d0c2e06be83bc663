/*
 * Marker interface with no members, so implementing it requires no methods.
 */
package com.talmeza.app.tv.user.callback

interface OnInitFocusViewListener
