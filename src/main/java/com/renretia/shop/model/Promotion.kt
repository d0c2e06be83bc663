package com.renretia.shop.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A shop promotion, as the promotion detail screen receives it. Its callers read none of its fields yet.
 */
@Parcelize
class Promotion : Parcelable
