/*
 * Holds the result of an account subscription check: a status, a message and two lists of package
 * items, all passed between Android components as Parcelables. The top-level writeToParcel writes
 * status and message, then hands the same parcel to ListPackage. ListPackage writes each list as a
 * count followed by that many PackageItem records. Each CREATOR reads the fields back in exactly
 * the order writeToParcel wrote them, so any change to one side must be made to the other. For
 * example, two packages and no extras write 2, two four-field items, then 0.
 */
package com.valrato.modules.domain.model.user

import android.os.Parcel
import android.os.Parcelable

data class CheckAccountSubContract(
    val status: Int = 0,
    val message: String = "",
    val listPackage: ListPackage = ListPackage()
): Parcelable {
    data class ListPackage(
        val packages: List<PackageItem> = emptyList(),
        val extras: List<PackageItem> = emptyList()
    ) : Parcelable {
        /**
         * Named CREATOR so Android's Parcelable lookup finds it as the static field it expects.
         */
        companion object CREATOR : Parcelable.Creator<ListPackage> {
            override fun createFromParcel(parcel: Parcel): ListPackage {
                return ListPackage(
                    packages = mutableListOf<PackageItem>().apply {
                        // This count was written by writeToParcel just before the items, so it
                        // must be read before them; a mismatch shifts every later read.
                        repeat(parcel.readInt()) {
                            add(PackageItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    extras = mutableListOf<PackageItem>().apply {
                        repeat(parcel.readInt()) {
                            add(PackageItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ListPackage?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(this.packages.size)
            this.packages.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(this.extras.size)
            this.extras.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
    data class PackageItem(
        val expiredDate: String = "",
        val planName: String = "",
        val type: Int = 0,
        val isCollapse: Boolean = false
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<PackageItem> {
            override fun createFromParcel(parcel: Parcel): PackageItem {
                return PackageItem(
                    expiredDate = parcel.readString()!!,
                    planName = parcel.readString()!!,
                    type = parcel.readInt(),
                    isCollapse = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PackageItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.expiredDate)
            parcel.writeString(this.planName)
            parcel.writeInt(this.type)
            parcel.writeInt(if (isCollapse) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckAccountSubContract> {
        override fun createFromParcel(parcel: Parcel): CheckAccountSubContract {
            return CheckAccountSubContract(
                status = parcel.readInt(),
                message = parcel.readString()!!,
                listPackage = ListPackage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CheckAccountSubContract?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.status)
        parcel.writeString(this.message)
        // Nested data is written inline, not as a separate parcelable, so it stays in step with
        // the read in createFromParcel.
        this.listPackage.writeToParcel(parcel, flags)
    }
}
