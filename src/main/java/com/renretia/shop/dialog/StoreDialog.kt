/*
 * Shows a fixed-size, centered dialog for a product as soon as it is constructed, filling a large
 * image and a circular profile image from the product's cover image. The dialog ignores outside
 * touches and the back key, so it closes only through its back button or a call to dismiss().
 */
package com.renretia.shop.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.renretia.shop.R
import com.renretia.shop.model.Product
import com.renretia.shop.util.ImageUtils
import com.renretia.shop.views.SfButton
import com.renretia.shop.views.SfTextView
import de.hdodenhof.circleimageview.CircleImageView

class StoreDialog(
    val activity: Activity,
    val product: Product
) {
    private val rootView: ViewGroup =
        activity.layoutInflater.inflate(R.layout.dialog_store, null) as ViewGroup
    private val image: AppCompatImageView = rootView.findViewById(R.id.image_category)
    private val profileImage: CircleImageView = rootView.findViewById(R.id.profile_image)
    private val nameText: SfTextView = rootView.findViewById(R.id.name)
    private val contentText: SfTextView = rootView.findViewById(R.id.text_content)
    private val backButton: SfButton = rootView.findViewById(R.id.bn_back)

    private var dialog: AlertDialog? = null

    init {
        // The same imageCover is loaded twice, and the TYPE_ constant passed to ImageUtils is the
        // only difference between the two loads.
        ImageUtils.loadImage(activity, image, product.imageCover, ImageUtils.TYPE_VIDEO)
        ImageUtils.loadImage(
            activity,
            profileImage,
            product.imageCover,
            ImageUtils.TYPE_PRIVIEW_SMALL
        )


        val builder = AlertDialog.Builder(activity)
            .setOnCancelListener { }
        dialog = builder.create()
        dialog?.setView(rootView)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                rootView.resources.getColor(
                    R.color.default_background_color
                )
            )
        )
        dialog?.window?.setGravity(Gravity.CENTER)

        // Height is fixed here as well, to the _222sdp dimension, so the window height does not
        // follow the content.
        dialog?.window?.setLayout(
            activity
                .resources.getDimensionPixelSize(R.dimen._219sdp)
            , activity
                .resources.getDimensionPixelSize(R.dimen._222sdp)
        )
        // This is set after show() and takes effect on the dialog that is already visible.
        dialog?.setCancelable(false)
        backButton.setOnClickListener {
            dismiss()
        }
    }


    fun dismiss() {
        dialog?.dismiss()
    }
}
