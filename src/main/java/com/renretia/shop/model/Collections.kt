package com.renretia.shop.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Stands only as a type: the home and brand models list it, and no file reads its fields.
 */
@Parcelize
class Collections : Parcelable
