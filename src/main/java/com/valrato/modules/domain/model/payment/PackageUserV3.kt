/*
 * Groups PackageUser rows into two lists, packages and extras; every field has a default, so a
 * partly filled row needs no nulls.
 */
package com.valrato.modules.domain.model.payment

data class PackageUserV3(
    val packages: List<PackageUser> = emptyList(),
    val extras: List<PackageUser> = emptyList()
) {
    /**
     * The mapper sets type to 1 for packages and 3 for extras; it never sets title, so title stays
     * empty.
     */
    data class PackageUser(
        val id: String = "",
        val planType: String = "",
        val leftDate: Int = 0,
        val expiredDate: String = "",
        val fromDate: String = "",
        val nextDate: String = "",
        val planName: String = "",
        val packages: String = "",
        val isSub: Int = 0,
        val type: Int = 0,  //== 1 Package, == 3 Extra
        val isCollapse: Boolean = false,
        val title: String = ""
    )
}
