/*
 * Defines the product record that Gson builds from JSON and that Android can pass between
 * components as a Parcelable. Gson matches each JSON key in @SerializedName to a constructor
 * property. When Gson is built with excludeFieldsWithoutExposeAnnotation, only the @Expose
 * properties are read and written. The Parcelize plugin generates the parceling code from the
 * primary constructor, so any property added there is parceled along with the rest.
 */
package com.torratia.haint.android_interactive_sdk.popup.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson uses it,
 * and keys missing from the JSON keep these defaults. A key that is present with an explicit null
 * overwrites the default with null. Keys such as "product.pricing" are matched literally as a
 * single dotted name, not as a path into a nested "product" object. productUid is the only var, so
 * it alone can be reassigned after parsing. Because this is a data class, equals, hashCode and
 * copy cover every constructor property. Each nested property type must be one that Parcelize can
 * write.
 */
@Parcelize
data class Product(

    @SerializedName("uid")
    @Expose
    val uid: String? = "",

    @SerializedName("product_uid")
    @Expose
    var productUid: String? = "",

    @SerializedName("sku_id")
    @Expose
    val skuId: String? = "",

    @SerializedName("product_name")
    @Expose
    val productName: String? = "",

    @SerializedName(value = "display_name")
    @Expose
    val displayName: String? = "",

    @SerializedName("display_name_detail")
    @Expose
    val displayNameDetail: String? = "",

    @SerializedName("color")
    @Expose
    val color: String? = "",

    @SerializedName("instock")
    @Expose
    val inStock: Boolean? = false,

    @SerializedName(value = "show_detail")
    @Expose
    val showDetail: Boolean? = false,

    @SerializedName(value = "promotion_desc")
    @Expose
    val promotionDesc: String? = "",

    @SerializedName("short_desc")
    @Expose
    val shortDesc: String? = null,

    @SerializedName(value = "product.pricing")
    @Expose
    val pricing: Pricing? = Pricing(),

    @SerializedName(value = "product.brand")
    @Expose
    val brand: Brand? = Brand(),

    @SerializedName(value = "product.collection")
    @Expose
    val productCollections: List<ProductCollection>? = mutableListOf(),

    @SerializedName("image_cover")
    @Expose
    val imageCover: String? = "",

    @SerializedName("image_highlight")
    @Expose
    val imageHighlight: String? = "",

    @SerializedName("image_banner")
    @Expose
    val imageBanner: String? = "",

    @SerializedName("original")
    @Expose
    val original: String? = "",

    @SerializedName("quantity")
    @Expose
    val orderQuantity: Int? = 0,

    @SerializedName("animation")
    @Expose
    val animation: Boolean = false,

    @SerializedName("detail")
    @Expose
    val detail: Detail? = null,

    @SerializedName("sell_price")
    @Expose
    val sellPrice: Double? = 0.0,

    @SerializedName("viewcount")
    @Expose
    val viewCount: Long? = 0,

    @SerializedName("autoplay_video")
    @Expose
    val autoplayVideo: Boolean = false,

    @SerializedName("trailer")
    @Expose
    val trailer: String? = "",

    @SerializedName("ribbon")
    @Expose
    val ribbon: String? = "",

    @SerializedName("discount_tag")
    @Expose
    val discount_tag: String? = "",

    @SerializedName("free_shipping_tag")
    @Expose
    val freeShippingTag: Boolean? = false,

    @SerializedName("keywords")
    @Expose
    val keywords: String? = "",

    @SerializedName("display_bill_name")
    @Expose
    val displayBillName: String? = "",

    @SerializedName("product.tag")
    @Expose
    val tags: ArrayList<Tag>? = arrayListOf(),

    @SerializedName("is_disabled_cod")
    @Expose
    val isDisabledCod: Boolean? = false,

    @SerializedName("short_descriptions")
    @Expose
    val shortDescription: ShortDescription? = ShortDescription(),

    @SerializedName("is_disabled_quickpay")
    @Expose
    val isDisabledQuickpay: Boolean? = false,

    @SerializedName("description_html")
    @Expose
    val descriptionHtml: String? = "",

    @SerializedName("is_supplier_condition_enable")
    @Expose
    val isDisableBySupplierCondition: Boolean? = false,

    @SerializedName("is_first_supplier")
    @Expose
    val isFirstSupplier: Boolean = false,

    @SerializedName("image_relative_interactive")
    @Expose
    val imageRelativeInteractive: String? = "",

    @SerializedName("options")
    @Expose
    val listOption: List<Option> = mutableListOf(),

    @SerializedName(value = "sales_quota")
    @Expose
    val salesQuota: Long? = 0,

    @SerializedName(value = "product_notification")
    @Expose
    val productNotification: String? = "",

    @SerializedName(value = "options_sales_quota")
    @Expose
    val optionsSalesQuotas: MutableList<OptionSalesQuota>? = mutableListOf()

) : Parcelable {
    // Holds one element of productCollections, which is filled from the "product.collection"
    // array. It pairs a uid with a collection_name. It is Parcelable so that the list can be
    // written into the Product's parcel. Its defaults of empty strings apply the same way when a
    // key is absent.
    @Parcelize
    data class ProductCollection(
        @SerializedName("uid")
        @Expose
        val uid: String? = "",

        @SerializedName("collection_name")
        @Expose
        val collectionName: String? = "",

        ) : Parcelable
}
