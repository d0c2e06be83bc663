/*
 * Holds the arguments of the notification auto dialog and converts them both ways between the
 * object and two key-value forms used by navigation, a Bundle and a SavedStateHandle. The two
 * to-methods write all fifteen properties under keys equal to the property names. The two
 * from-methods read those same keys back, so key strings must stay identical across all four
 * methods. On reading, a missing key gives an empty string and a missing metaData key throws. A
 * present key holding null is kept as null, except for id and messageId, which throw.
 */
package com.valrato.modules.tv.features.notification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * metaData comes first and has no default, so every caller must pass it; id and messageId are
 * non-null while the other strings accept null. Because this data class holds an array, the
 * generated equals and hashCode compare metaData by reference, so two instances with equal array
 * contents are not equal.
 */
data class NotificationAutoDialogArgs
    constructor(
        val metaData: Array<String>?,
        val id: String = "",
        val messageId: String = "",
        val type: String? = "",
        val image: String? = "",
        val title: String? = "",
        val des: String? = "",
        val previewTitle: String? = "",
        val previewImage: String? = "",
        val previewDes: String? = "",
        val previewBody: String? = "",
        val priorityTag: String? = "",
        val ribbonPayment: String? = "",
        val url: String? = "",
        val category: String? = ""
    ) : NavArgs {
        // Writes every property, null ones included, so each key is always present in the result
        // and fromBundle never takes a default branch on a round trip. For example, type = null is
        // stored as a null mapping, containsKey("type") is true, and fromBundle returns type as
        // null rather than the empty-string default.
        fun toBundle(): Bundle {
            val result = Bundle()
            result.putString("id", this.id)
            result.putString("messageId", this.messageId)
            result.putString("type", this.type)
            result.putString("image", this.image)
            result.putString("title", this.title)
            result.putString("des", this.des)
            result.putString("previewTitle", this.previewTitle)
            result.putString("previewImage", this.previewImage)
            result.putString("previewDes", this.previewDes)
            result.putString("previewBody", this.previewBody)
            result.putString("priorityTag", this.priorityTag)
            // metaData is stored even when null, which satisfies the required-key check in
            // fromBundle on a round trip.
            result.putStringArray("metaData", this.metaData)
            result.putString("ribbonPayment", this.ribbonPayment)
            result.putString("url", this.url)
            result.putString("category", this.category)
            return result
        }

        // Mirrors toBundle key for key, so fromSavedStateHandle reads back the same values, nulls
        // included.
        fun toSavedStateHandle(): SavedStateHandle {
            val result = SavedStateHandle()
            result.set("id", this.id)
            result.set("messageId", this.messageId)
            result.set("type", this.type)
            result.set("image", this.image)
            result.set("title", this.title)
            result.set("des", this.des)
            result.set("previewTitle", this.previewTitle)
            result.set("previewImage", this.previewImage)
            result.set("previewDes", this.previewDes)
            result.set("previewBody", this.previewBody)
            result.set("priorityTag", this.priorityTag)
            result.set("metaData", this.metaData)
            result.set("ribbonPayment", this.ribbonPayment)
            result.set("url", this.url)
            result.set("category", this.category)
            return result
        }

        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): NotificationAutoDialogArgs {
                // Each result is declared up front and assigned exactly once in an if/else, so the
                // compiler verifies that every path gives each val a value before the constructor
                // call. The bundle's class loader is set before the first read so its contents are
                // unparcelled with this class's loader.
                val id: String?
                val messageId: String?
                val type: String?
                val image: String?
                val title: String?
                val des: String?
                val previewTitle: String?
                val previewImage: String?
                val previewDes: String?
                val previewBody: String?
                val priorityTag: String?
                val ribbonPayment: String?
                val url: String?
                val category: String?
                bundle.classLoader = NotificationAutoDialogArgs::class.java.classLoader
                // id is non-null: a present key holding null throws IllegalArgumentException,
                // while an absent key falls back to the empty string, so an empty id can mean
                // either an explicit empty value or no value at all.
                if (bundle.containsKey("id")) {
                    id = bundle.getString("id")
                    if (id == null) {
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    id = ""
                }
                if (bundle.containsKey("messageId")) {
                    messageId = bundle.getString("messageId")
                    if (messageId == null) {
                        throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    messageId = ""
                }
                // From here the properties are nullable, so a present key whose value is null
                // passes through as null and only an absent key gets the empty-string default; the
                // same pattern repeats for each string through priorityTag.
                if (bundle.containsKey("type")) {
                    type = bundle.getString("type")
                } else {
                    type = ""
                }
                if (bundle.containsKey("image")) {
                    image = bundle.getString("image")
                } else {
                    image = ""
                }
                if (bundle.containsKey("title")) {
                    title = bundle.getString("title")
                } else {
                    title = ""
                }
                if (bundle.containsKey("des")) {
                    des = bundle.getString("des")
                } else {
                    des = ""
                }
                if (bundle.containsKey("previewTitle")) {
                    previewTitle = bundle.getString("previewTitle")
                } else {
                    previewTitle = ""
                }
                if (bundle.containsKey("previewImage")) {
                    previewImage = bundle.getString("previewImage")
                } else {
                    previewImage = ""
                }
                if (bundle.containsKey("previewDes")) {
                    previewDes = bundle.getString("previewDes")
                } else {
                    previewDes = ""
                }
                if (bundle.containsKey("previewBody")) {
                    previewBody = bundle.getString("previewBody")
                } else {
                    previewBody = ""
                }
                if (bundle.containsKey("priorityTag")) {
                    priorityTag = bundle.getString("priorityTag")
                } else {
                    priorityTag = ""
                }
                // metaData is required by key only: an absent key throws, but a present key mapped
                // to null is accepted and passed on as null, since the property type is nullable.
                // The check runs after the earlier fields are read, and the last three fields are
                // read inside the else branch, so a missing metaData throws before they are
                // touched.
                if (!bundle.containsKey("metaData")) {
                    throw IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue")
                } else {
                    val metaData = bundle.getStringArray("metaData")
                    if (bundle.containsKey("ribbonPayment")) {
                        ribbonPayment = bundle.getString("ribbonPayment")
                    } else {
                        ribbonPayment = ""
                    }
                    if (bundle.containsKey("url")) {
                        url = bundle.getString("url")
                    } else {
                        url = ""
                    }
                    if (bundle.containsKey("category")) {
                        category = bundle.getString("category")
                    } else {
                        category = ""
                    }
                    // Arguments are passed by position with metaData first, matching the
                    // constructor order rather than the order the keys were read, so reordering
                    // the constructor parameters means updating this call.
                    return NotificationAutoDialogArgs(metaData, id, messageId, type, image, title, des, previewTitle, previewImage, previewDes, previewBody, priorityTag, ribbonPayment, url, category)
                }
            }

            /**
             * Applies the same rules as fromBundle, reading from a SavedStateHandle instead; no
             * class loader is set here, and each value is fetched with get using the type expected
             * for that key.
             */
            @JvmStatic
            fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationAutoDialogArgs {
                val id: String?
                val messageId: String?
                val type: String?
                val image: String?
                val title: String?
                val des: String?
                val previewTitle: String?
                val previewImage: String?
                val previewDes: String?
                val previewBody: String?
                val priorityTag: String?
                val ribbonPayment: String?
                val url: String?
                val category: String?
                if (savedStateHandle.contains("id")) {
                    id = savedStateHandle.get<String>("id")
                    if (id == null) {
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                    }
                } else {
                    id = ""
                }
                if (savedStateHandle.contains("messageId")) {
                    messageId = savedStateHandle.get<String>("messageId")
                    if (messageId == null) {
                        throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value")
                    }
                } else {
                    messageId = ""
                }
                if (savedStateHandle.contains("type")) {
                    type = savedStateHandle.get<String>("type")
                } else {
                    type = ""
                }
                if (savedStateHandle.contains("image")) {
                    image = savedStateHandle.get<String>("image")
                } else {
                    image = ""
                }
                if (savedStateHandle.contains("title")) {
                    title = savedStateHandle.get<String>("title")
                } else {
                    title = ""
                }
                if (savedStateHandle.contains("des")) {
                    des = savedStateHandle.get<String>("des")
                } else {
                    des = ""
                }
                if (savedStateHandle.contains("previewTitle")) {
                    previewTitle = savedStateHandle.get<String>("previewTitle")
                } else {
                    previewTitle = ""
                }
                if (savedStateHandle.contains("previewImage")) {
                    previewImage = savedStateHandle.get<String>("previewImage")
                } else {
                    previewImage = ""
                }
                if (savedStateHandle.contains("previewDes")) {
                    previewDes = savedStateHandle.get<String>("previewDes")
                } else {
                    previewDes = ""
                }
                if (savedStateHandle.contains("previewBody")) {
                    previewBody = savedStateHandle.get<String>("previewBody")
                } else {
                    previewBody = ""
                }
                if (savedStateHandle.contains("priorityTag")) {
                    priorityTag = savedStateHandle.get<String>("priorityTag")
                } else {
                    priorityTag = ""
                }
                if (!savedStateHandle.contains("metaData")) {
                    throw IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue")
                } else {
                    // As in fromBundle, a present metaData key holding null yields a null metaData
                    // rather than an exception.
                    val metaData = savedStateHandle.get<Array<String>>("metaData")
                    if (savedStateHandle.contains("ribbonPayment")) {
                        ribbonPayment = savedStateHandle.get<String>("ribbonPayment")
                    } else {
                        ribbonPayment = ""
                    }
                    if (savedStateHandle.contains("url")) {
                        url = savedStateHandle.get<String>("url")
                    } else {
                        url = ""
                    }
                    if (savedStateHandle.contains("category")) {
                        category = savedStateHandle.get<String>("category")
                    } else {
                        category = ""
                    }
                    return NotificationAutoDialogArgs(metaData, id, messageId, type, image, title, des, previewTitle, previewImage, previewDes, previewBody, priorityTag, ribbonPayment, url, category)
                }
            }
        }
    }
