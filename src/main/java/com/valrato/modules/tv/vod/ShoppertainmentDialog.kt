/*
 * Shows a dialog for a shopping product, with its style set in onCreate. The arguments choose
 * between a single-product view and a list of product images. Both views share a QR code loaded
 * from the url argument, and the QR texts and button label come from SharedPreferences. The
 * binding lives from onCreateView to onDestroyView, and the close button pops the dialog off the
 * navigation stack.
 */
package com.valrato.modules.tv.vod

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.navigation.fragment.findNavController
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadUrlImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.ShoppertainmentDialogBinding
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The shoppertainment panel over a playing VOD (VodDetailFragmentDirections'
 * actionVodDetailFragmentToShoppertainmentDialog): one product (image, title, description) or a
 * list of products (stacked images, title, description), with the QR code at "url" and the QR
 * texts of the config. The button closes it.
 */
@AndroidEntryPoint
class ShoppertainmentDialog : Hilt_ShoppertainmentDialog() {

    /**
     * Hilt fills this when the fragment attaches, so it is ready by onViewCreated.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var binding: ShoppertainmentDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, so it is set here.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShoppertainmentDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here. onViewCreated returns
        // early when it is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // With no arguments, every string reads empty and showListProduct is false, so the
        // single-product view shows with blank texts.
        val args = arguments ?: Bundle()
        val title = args.getString("title").orEmpty()
        val des = args.getString("des").orEmpty()
        if (args.getBoolean("showListProduct")) {
            Utils.hide(binding.ctlDetailProduct)
            Utils.show(binding.ctlListProduct)
            binding.tvListTitle.text = title
            binding.tvListDes.text = des
            // A missing listImage array shows no images.
            binding.llListIvProduct.setImages(args.getStringArray("listImage")?.toList() ?: emptyList())
        } else {
            Utils.hide(binding.ctlListProduct)
            Utils.show(binding.ctlDetailProduct)
            binding.tvTitle.text = title
            binding.tvDes.text = des
            // The product image and the QR code below are both requested as squares of the 87sdp
            // size.
            val imageSize = resources.getDimensionPixelSize(R.dimen._87sdp)
            ImageProxy.loadUrlImage(binding.ivImage.context, args.getString("image").orEmpty(), imageSize, imageSize, binding.ivImage)
        }
        val qrSize = resources.getDimensionPixelSize(R.dimen._87sdp)
        ImageProxy.loadUrlImage(binding.ivQrCode.context, args.getString("url").orEmpty(), qrSize, qrSize, binding.ivQrCode)
        binding.tvQrTitle.text = sharedPreferences.shoppertainmentQrTitle()
        binding.tvQrMessage.text = sharedPreferences.shoppertainmentQrDes()
        // The layout's own label stays when the configured text is null or empty.
        sharedPreferences.shoppertainmentQrButtonText()?.takeIf { it.isNotEmpty() }?.let { binding.btnClose.text = it }
        binding.btnClose.setOnClickListener { findNavController().navigateUp() }
        // Focus starts on the close button, so the remote's OK closes the dialog at once.
        binding.btnClose.requestFocus()
    }
}
