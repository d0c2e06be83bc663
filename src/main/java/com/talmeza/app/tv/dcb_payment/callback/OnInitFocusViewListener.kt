/*
 * Marker interface with no members, so implementing it adds no behavior by itself.
 */
package com.talmeza.app.tv.dcb_payment.callback

interface OnInitFocusViewListener
