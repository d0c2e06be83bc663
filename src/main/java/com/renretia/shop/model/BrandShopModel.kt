/*
 * Describes a brand-shop layout response that Gson fills from JSON and that Parcelize lets Android
 * components pass around as a Parcelable. The outer model holds a status code and a Data block.
 * Data names the layout and lists its LayoutSection entries, and each section carries content
 * lists such as streams, promotions, products, collections or brand shops. Fields are private and
 * read through getters, which turn a missing value into an empty string, an empty list, a new
 * ProductCollection or the number 1, so callers never get null from them.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandShopModel(@SerializedName("statusCode") var statusCode: Int,
                        @SerializedName("data") var data: Data) : Parcelable {

    /**
     * Gson fills objects by reflection without running Kotlin's null checks, so these
     * non-null-typed fields can still be null when a key is absent; the getters below handle that
     * case. Gson matches the dotted name as one literal key, not as a path into a nested "layout"
     * object.
     */
    @Parcelize
    data class Data(@SerializedName("layout_name") private val _name: String,
                    @SerializedName("layout.layout_section") private val _LayoutSection: ArrayList<LayoutSection>) : Parcelable {
        fun getName(): String {
            return if (_name != null) _name else ""
        }

        /**
         * The empty fallback list is a new object on each call, so adding items to it does not
         * change this Data.
         */
        fun getSection(): ArrayList<LayoutSection> {
            return if (_LayoutSection != null) _LayoutSection else ArrayList()
        }
    }

    /**
     * A section fills only the lists that match its content; the others are absent in JSON and
     * come back empty from their getters.
     */
    @Parcelize
    data class LayoutSection(@SerializedName("uid") private val _uid: String,
                             @SerializedName("section_value") private val _section_value: String,
                             @SerializedName("section_name") private val _section_name: String,
                             @SerializedName("section_ref") private val _section_ref: String,
                             @SerializedName("section_type") private val _section_type: String,
                             @SerializedName("section_loadmore") var sectionLoadMore: Int? = 0,
                             @SerializedName("layout_type") private val _layout_type: Int? = 1,
                             @SerializedName("livestream") private val _liveStream: ArrayList<LiveStream>,
                             @SerializedName("promotions") private val _promotions: ArrayList<Promotion>,
                             @SerializedName("end_stream") private val _end_stream: ArrayList<LiveStream>,
                             @SerializedName("collection") private val _collection: ArrayList<SimpleCollection>,
                             @SerializedName("collection_temp") private val _collection_temp: ProductCollection,
                             @SerializedName("viewed_prod") private val _viewed_prod: ArrayList<Product>,
                             @SerializedName("viewed_history") private val _viewed_history: ArrayList<Product>,
                             @SerializedName("favourite") private val _favourite: ArrayList<Product>,
                             @SerializedName("buylater") private val _buylater: ArrayList<Product>,
                             @SerializedName("brand_shop") private val _brand_shop: ArrayList<BrandShop>,
                             @SerializedName("brandshop_collection") private val _brandshop_collection: ArrayList<SimpleCollection>,
                             @SerializedName("hybrid_section") private val _hybrid_section: ArrayList<HybridSection>) : Parcelable {
        fun getUid(): String {
            return if (_uid != null) _uid else ""
        }

        fun getSectionValue(): String {
            return if (_section_value != null) _section_value else ""
        }

        fun getSectionName(): String {
            return if (_section_name != null) _section_name else ""
        }

        fun getSectionRef(): String {
            return if (_section_ref != null) _section_ref else ""
        }

        fun getSectionType(): String {
            return if (_section_type != null) _section_type else ""
        }

        // Example: a section whose JSON has no layout_type is left null by Gson, so this returns
        // 1, while a value of 3 returns 3.
        fun getLayoutType(): Int {
            return if (_layout_type != null) _layout_type else 1
        }

        fun getLivestream(): ArrayList<LiveStream> {
            return if (_liveStream != null) _liveStream else ArrayList()
        }

        fun getPromotions(): ArrayList<Promotion> {
            return if (_promotions != null) _promotions else ArrayList()
        }

        fun getEndStream(): ArrayList<LiveStream> {
            return if (_end_stream != null) _end_stream else ArrayList()
        }

        fun getCollections(): ArrayList<SimpleCollection> {
            return if (_collection != null) _collection else ArrayList()
        }

        // Falls back to a fresh ProductCollection made with its no-argument constructor, so each
        // call without data returns a different empty object.
        fun getCollectionTemp(): ProductCollection {
            return if (_collection_temp != null) _collection_temp else ProductCollection()
        }

        fun getViewed_prod(): ArrayList<Product> {
            return if (_viewed_prod != null) _viewed_prod else ArrayList()
        }

        fun getViewed_history(): ArrayList<Product> {
            return if (_viewed_history != null) _viewed_history else ArrayList()
        }

        fun getFavourite(): ArrayList<Product> {
            return if (_favourite != null) _favourite else ArrayList()
        }

        fun getBuylater(): ArrayList<Product> {
            return if (_buylater != null) _buylater else ArrayList()
        }

        fun getBrand_shop(): ArrayList<BrandShop> {
            return if (_brand_shop != null) _brand_shop else ArrayList()
        }

        fun getBrandshop_collections(): ArrayList<SimpleCollection> {
            return if (_brandshop_collection != null) _brandshop_collection else ArrayList()
        }

        fun getHybrid_section(): ArrayList<HybridSection> {
            return if (_hybrid_section != null) _hybrid_section else ArrayList()
        }
    }
}
