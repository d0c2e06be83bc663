/*
 * Shows a payment flow as full-screen pages in a RecyclerView, with one page per flow item and the
 * layout chosen by the item's FlowDisplay value. The item list is held by an AsyncListDiffer, and
 * each page is bound by one of three holders: an online QR page, a postpaid package page, or a
 * postpaid service-change page. Button and policy clicks on the postpaid pages are passed to the
 * optional PaymentFlowUiEvent listener. Callers can also send Event payloads to position 0 through
 * notifyItemChanged, which lets them refresh the QR countdown text or press the continue button
 * without a full rebind.
 */
package com.valrato.modules.tv.features.payment_v2.adapter

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.valrato.modules.domain.model.payment_v2.FlowDisplay
import com.valrato.modules.domain.model.payment_v2.PackageDetail
import com.valrato.modules.image.Image
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.IAdapter
import com.valrato.modules.tv.databinding.PaymentPackageInfoFragmentBinding
import com.valrato.modules.tv.databinding.PaymentPackageServiceChangeFragmentBinding
import com.valrato.modules.tv.databinding.PaymentQrFragmentBinding
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger

/**
 * The listener is a mutable var and may be null; every click handler calls it with ?., so clicks
 * do nothing until a listener is set.
 */
class FlowUIAdapter(
    var flowUIEventsListener: PaymentFlowUiEvent? = null,
) : IAdapter<PackageDetail.PackageFlowData, ViewHolder>() {

    /**
     * Payloads sent with notifyItemChanged and read back in the three-argument onBindViewHolder;
     * they never reach the full bind path.
     */
    sealed interface Event {
        data class RefreshTimeRemain(val timeRemain: String) : Event
        object PerformClickContinueButton : Event
    }

    /**
     * Items count as the same item when their flow values are equal, so a list holding two items
     * with the same flow is diffed as if they were one item. Contents are compared with equals, so
     * any changed field triggers a rebind of that page.
     */
    override val differ: AsyncListDiffer<PackageDetail.PackageFlowData> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<PackageDetail.PackageFlowData>() {
            override fun areItemsTheSame(
                oldItem: PackageDetail.PackageFlowData,
                newItem: PackageDetail.PackageFlowData,
            ): Boolean = oldItem.flow == newItem.flow

            override fun areContentsTheSame(
                oldItem: PackageDetail.PackageFlowData,
                newItem: PackageDetail.PackageFlowData
            ): Boolean = oldItem == newItem
        })
    }

    /**
     * Click callbacks from the postpaid pages. The request argument is null when the item lookup
     * at click time returns null.
     */
    interface PaymentFlowUiEvent {
        fun inputCoupon(paymentIntent: PackageDetail.PackageRequest?)
        fun continueButton(paymentIntent: PackageDetail.PackageRequest?)
        fun comebackButton()
        fun openPolicy(policyLink: String)
    }

    /**
     * The view type is the ordinal of the item's flow, so it depends on the order of the
     * FlowDisplay constants. A position outside the list falls back to the QR layout's type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in 0 until data().size) itemSafe(position).flow.ordinal
        else FlowDisplay.ONLINE_QR.ordinal
    }

    /**
     * Full bind, used when there is no payload. Each holder type rebinds all of its views from the
     * item at this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is OnlineViewHolder -> {
                holder.bind(itemSafe(position))
            }
            is PostpaidViewHolder -> {
                holder.bind(itemSafe(position))
            }
            is PostpaidServiceChangeViewHolder-> {
                holder.bind(itemSafe(position))
            }
        }
    }

    /**
     * ONLINE_QR maps to the QR page and POST_PAID_SERVICE_UPGRADE maps to the service-change page.
     * Every other ordinal gets the package-info page, so a new FlowDisplay constant lands there by
     * default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == FlowDisplay.ONLINE_QR.ordinal) {
            val view = PaymentQrFragmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            OnlineViewHolder(view)
        } else if (viewType == FlowDisplay.POST_PAID_SERVICE_UPGRADE.ordinal) {
            val view = PaymentPackageServiceChangeFragmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PostpaidServiceChangeViewHolder(view)
        } else {
            val view = PaymentPackageInfoFragmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PostpaidViewHolder(view)

        }
    }

    /**
     * Package-info page: it shows the contract, name, price and expiry, with optional VAT and
     * policy text, plus back and continue buttons.
     */
    inner class PostpaidViewHolder(val binding: PaymentPackageInfoFragmentBinding) :
        ViewHolder(binding.root) {
        private val displayMetrics: DisplayMetrics by lazy { binding.root.context.resources.displayMetrics }

        init {
            // The root is inflated against the parent, so its layout params already exist. They
            // are set to the full screen size, which makes each page fill the display.
            val dp = binding.root.layoutParams
            dp.width = displayMetrics.widthPixels
            dp.height = displayMetrics.heightPixels
            binding.root.layoutParams = dp

            with(binding) {
                with(btNegative) {
                    setOnClickListener {
                        flowUIEventsListener?.comebackButton()
                    }
                    // When either button gains focus, it becomes the target of an up-press from
                    // the policy text, so focus returns to the button the user last used.
                    onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            binding.tvPolicy.nextFocusUpId = view.id
                        }
                    }
                }
                with(btPositive) {
                    setOnClickListener {
                        // The position is read at click time rather than bind time, so the click
                        // acts on the item currently in that slot. item() can return null here,
                        // and the listener then gets a null request.
                        val payload = item(absoluteAdapterPosition)
                        flowUIEventsListener?.continueButton(payload?.packageRequest)
                    }
                    onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            binding.tvPolicy.nextFocusUpId = view.id
                        }
                    }
                }
                with(tvPolicy) {
                    setOnClickListener {
                        val payload = item(absoluteAdapterPosition)
                        // When the item or its page id is missing, the listener receives an empty
                        // string instead of null.
                        flowUIEventsListener?.openPolicy(payload?.packageRequest?.policyPageId ?: "")
                    }
                    nextFocusUpId = btPositive.id
                }
            }
        }

        /**
         * Each bind step overwrites its own views, including hiding the optional ones. This keeps
         * a recycled holder from showing the previous item's VAT or policy text.
         */
        fun bind(item: PackageDetail.PackageFlowData) {
            item.let {
                bindTitle(it)
                bindPackageInfo(it)
                bindVat(it)
                bindPolicy(it)
            }
        }

        /**
         * performClick runs the same listener as a real press, so it sends continueButton with the
         * current item. It returns true only when a click listener was attached.
         */
        fun continueButtonClick(): Boolean {
            return binding.btPositive.performClick()
        }

        fun bindPolicy(item: PackageDetail.PackageFlowData) {
            item.let {
                if (it.packageRequest.policyText.isNotEmpty()) {
                    binding.tvPolicy.text = it.packageRequest.policyText
                    Utils.show(binding.tvPolicy)
                } else {
                    Utils.hide(binding.tvPolicy)
                }
            }
        }

        fun bindVat(item: PackageDetail.PackageFlowData) {
            item.let {
                if (it.packageRequest.vatNote.isNotEmpty()) {
                    binding.tvVat.text = it.packageRequest.vatNote
                    Utils.show(binding.tvVat)
                } else {
                    Utils.hide(binding.tvVat)
                }
            }
        }

        fun bindPackageInfo(item: PackageDetail.PackageFlowData) {
            item.let {
                val packageRequest = it.packageRequest
                with(binding) {
                    // Empty values are shown as "-". The name fills two views and totalPrice fills
                    // four, so both must be changed together if their format changes.
                    tvContractDisplay.text = it.userContract.ifEmpty { "-" }
                    tvPackageName.text = packageRequest.name.ifEmpty { "-" }
                    tvServiceDisplay.text = packageRequest.name.ifEmpty { "-" }
                    tvPreTax.text = packageRequest.totalPrice.ifEmpty { "-" }
                    tvPackagePrice.text = packageRequest.totalPrice.ifEmpty { "-" }
                    tvPriceDisplay.text = packageRequest.totalPrice.ifEmpty { "-" }
                    tvTotalPurchaseDisplay.text = packageRequest.totalPrice.ifEmpty { "-" }
                    tvExpiredTimeDisplay.text = packageRequest.expiryDays.ifEmpty { "-" }
                }
            }
        }

        fun bindTitle(item: PackageDetail.PackageFlowData) {
            item.let {
                binding.tvTitle.text = it.flowTitle
            }
        }
    }

    /**
     * Service-change page: it shows the current and new package side by side, with back, continue
     * and policy handling that matches the package-info page.
     */
    inner class PostpaidServiceChangeViewHolder(val binding: PaymentPackageServiceChangeFragmentBinding) :
        ViewHolder(binding.root) {
        private val displayMetrics: DisplayMetrics by lazy { binding.root.context.resources.displayMetrics }

        init {
            val dp = binding.root.layoutParams
            dp.width = displayMetrics.widthPixels
            dp.height = displayMetrics.heightPixels
            binding.root.layoutParams = dp

            with(binding) {
                with(btNegative) {
                    setOnClickListener {
                        flowUIEventsListener?.comebackButton()
                    }
                    onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            binding.tvPolicy.nextFocusUpId = view.id
                        }
                    }
                }
                with(btPositive) {
                    setOnClickListener {
                        // Unlike the other holders, this click uses itemSafe, whose result is used
                        // without a null check, so continueButton always gets this item's request.
                        val payload = itemSafe(absoluteAdapterPosition)
                        flowUIEventsListener?.continueButton(payload.packageRequest)
                    }
                    onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            binding.tvPolicy.nextFocusUpId = view.id
                        }
                    }
                }
                with(tvPolicy) {
                    setOnClickListener {
                        val payload = item(absoluteAdapterPosition)
                        flowUIEventsListener?.openPolicy(payload?.packageRequest?.policyPageId ?: "")
                    }
                    nextFocusUpId = btPositive.id
                }
            }
        }

        fun bind(item: PackageDetail.PackageFlowData) {
            item.let {
                with(binding) {
                    tvTitle.text = it.flowTitle
                    // Every empty field falls back to "-". The expiry view here shows
                    // subscriptionStartDate, not expiryDays.
                    tvPackageName.text = if (it.packageRequest.name.isEmpty()) "-" else it.packageRequest.name
                    tvPackagePrice.text = if (it.packageRequest.totalPrice.isEmpty()) "-" else it.packageRequest.totalPrice
                    tvContractDisplay.text = if (it.userContract.isEmpty()) "-" else it.userContract
                    tvPackageDisplay.text = if (it.userCurrentPackage.isEmpty()) "-" else it.userCurrentPackage
                    tvNewPackageDisplay.text = if (it.packageRequest.name.isEmpty()) "-" else it.packageRequest.name
                    tvExpiredTimeDisplay.text = it.packageRequest.subscriptionStartDate.ifEmpty { "-" }
                }
                // The policy text is shown only when it is non-empty and is hidden otherwise,
                // which also resets a recycled holder.
                if (it.packageRequest.policyText.isNotEmpty()) {
                    binding.tvPolicy.text = it.packageRequest.policyText
                    Utils.show(binding.tvPolicy)
                } else {
                    Utils.hide(binding.tvPolicy)
                }
            }
        }

        fun continueButtonClick(): Boolean {
            return binding.btPositive.performClick()
        }
    }

    /**
     * QR payment page: it shows a header, the account and package, a QR image, a web URL with a
     * code, an optional promotion image and a countdown. It has no click handlers of its own.
     */
    inner class OnlineViewHolder(val binding: PaymentQrFragmentBinding):
        ViewHolder(binding.root) {
        val displayMetrics: DisplayMetrics by lazy { binding.root.context.resources.displayMetrics }
        /**
         * Read once from the inflated layout, before any bind shrinks vInfo. This lets a recycled
         * holder put the original height back when an item has an account again.
         */
        private val defaultInfoHeight = binding.vInfo.layoutParams.height

        init {
            val dp = binding.root.layoutParams
            dp.width = displayMetrics.widthPixels
            dp.height = displayMetrics.heightPixels
            binding.root.layoutParams = dp
        }

        fun bind(item: PackageDetail.PackageFlowData) {
            bindHeader(item)
            bindAccountAndPackage(item)
            bindQrCode(item)
            bindWebUrl(item)
            bindPromotion(item)
            bindCountdown(item)
        }

        /**
         * Payload path for RefreshTimeRemain: it only rewrites and shows the countdown text. The
         * string is inserted into the format as given.
         */
        fun bindExpiredTimeCountDowns(item: Event.RefreshTimeRemain) {
            with(binding.tvCountdownTime) {
                text = binding.root.context.getString(
                    R.string.text_payment_flow_online_qr_expire,
                    item.timeRemain
                )
                Utils.show(this)
            }
        }

        fun bindHeader(item: PackageDetail.PackageFlowData) {
            binding.tvTitle.text = item.flowTitle
            binding.tvGuideline.text = item.flowDescription
        }

        fun bindCountdown(item: PackageDetail.PackageFlowData) {
            // timeExpired is taken as seconds and multiplied by 1000 for convertTime; for example,
            // 300 becomes 300000. The text is set and shown only when the value is positive;
            // otherwise the view is not touched.
            val expirySeconds = item.packageRequest.timeExpired
            if (expirySeconds > 0) {
                binding.tvCountdownTime.apply {
                    text = binding.root.context.getString(
                        R.string.text_payment_flow_online_qr_expire,
                        Utils.convertTime(expirySeconds * 1000)
                    )
                    Utils.show(this)
                }
            }
        }

        fun bindPromotion(item: PackageDetail.PackageFlowData) {
            if (item.packageRequest.imagePromotion.isNotEmpty()) {
                // The width is the _190sdp dimension in pixels, and 0 is passed as the next size
                // argument. The callback shows the image on success and hides it on error.
                ImageProxy.loadImage(
                    binding.root.context,
                    item.packageRequest.imagePromotion,
                    binding.root.context.resources.getDimensionPixelSize(R.dimen._190sdp),
                    0,
                    binding.ivPromotion,
                    object : Image.Callback {
                        override fun onSuccess(result: Drawable) {
                            binding.ivPromotion.setImageDrawable(result)
                            Utils.show(binding.ivPromotion)
                        }

                        override fun onError() {
                            Utils.hide(binding.ivPromotion)
                        }
                    }
                )
            } else {
                Utils.hide(binding.ivPromotion)
            }
        }

        fun bindQrCode(item: PackageDetail.PackageFlowData) {
            try {
                if (item.packageRequest.qrCode.isNotBlank()) {
                    // Everything after the first comma is decoded. For example,
                    // "data:image/png;base64,AAAA" decodes "AAAA". With no comma, nothing is
                    // decoded and ivQr keeps whatever it held before.
                    val base64Index = item.packageRequest.qrCode.indexOf(",")
                    if (base64Index != -1) {
                        val base64Data = item.packageRequest.qrCode.substring(base64Index + 1)
                        // Base64.decode throws IllegalArgumentException on malformed input, which
                        // is caught below. decodeByteArray returns null for bytes that are not an
                        // image, and the view is then left unchanged.
                        val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)

                        if (decodedBytes.isNotEmpty()) {
                            val bitmap = BitmapFactory.decodeByteArray(
                                decodedBytes, 0, decodedBytes.size
                            )
                            if (bitmap != null) {
                                with(binding.ivQr) {
                                    setImageBitmap(bitmap)
                                    Utils.show(this)
                                }
                            }
                        }
                    }
                }
            } catch (e: IllegalArgumentException) {
                // All three catches only log, so a failed QR never breaks the rest of the bind.
                // OutOfMemoryError is an Error, so the Exception branch would not catch it without
                // its own clause.
                Logger.debug("Base64 decode error: ${e.message}")
            } catch (e: OutOfMemoryError) {
                Logger.debug("Out of memory loading QR: ${e.message}")
            } catch (e: Exception) {
                Logger.debug("QR code binding error: ${e.message}")
                e.printStackTrace()
            }
        }

        /**
         * When an account is present, both account views are shown and vInfo returns to its
         * inflated height. When it is absent, they are hidden and vInfo shrinks to the _24sdp
         * dimension.
         */
        fun bindAccountAndPackage(item: PackageDetail.PackageFlowData) {
            // Account info
            if (item.userAccount.isNotEmpty()) {
                with(binding.tvAccountValue) {
                    text = item.userAccount
                    Utils.show(binding.tvAccount)
                    Utils.show(this)
                    // The params are assigned back, not just edited in place, so that
                    // setLayoutParams asks for a new layout with the changed height.
                    binding.vInfo.layoutParams = binding.vInfo.layoutParams.apply {
                        height = defaultInfoHeight
                    }
                }
            } else {
                with(binding) {
                    Utils.hide(tvAccount)
                    Utils.hide(tvAccountValue)
                    vInfo.layoutParams = vInfo.layoutParams.apply {
                        height = root.context.resources.getDimensionPixelSize(R.dimen._24sdp)
                    }
                }
            }

            // Package info
            if (item.packageRequest.name.isNotEmpty()) {
                // The package label and value are shown together or hidden together, based on
                // whether the name is empty.
                binding.tvPackageValue.text = item.packageRequest.name.ifEmpty { "-" }
                Utils.show(binding.tvPackage)
                Utils.show(binding.tvPackageValue)
            } else {
                Utils.hide(binding.tvPackage)
                Utils.hide(binding.tvPackageValue)
            }
        }

        /**
         * Builds two lines: the URL in bold, then a fixed instruction phrase followed by the code
         * in bold. An empty URL hides the view, and no text is built.
         */
        fun bindWebUrl(item: PackageDetail.PackageFlowData) {
            val url = item.packageRequest.webUrl
            val code = item.packageRequest.code

            if (url.isEmpty()) {
                Utils.hide(binding.tvWebUrl)
                return
            }

            with(binding.tvWebUrl) {
                val builder = SpannableStringBuilder().apply {
                    // Each append with a span styles only the text just added, so the line
                    // separator and the phrase stay in normal weight.
                    append(url, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(System.lineSeparator())
                    append("sau đó nhập mã ")
                    append(code, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // The builder is copied into an immutable SpannedString before it becomes the
                // view's text.
                text = SpannedString(builder)
                Utils.show(this)
            }
        }
    }

    /**
     * The click happens on the next payload bind of position 0, not during this call. Only the two
     * postpaid holders act on it; a QR page at position 0 ignores it.
     */
    fun performClickContinueButton() {
        notifyItemChanged(0, Event.PerformClickContinueButton)
    }

    /**
     * Targets position 0 only. Only an OnlineViewHolder there updates its countdown; any other
     * holder ignores it.
     */
    fun updateTimeRemain(timeRemain: String) {
        notifyItemChanged(0, Event.RefreshTimeRemain(timeRemain))
    }

    /**
     * With no payloads, this falls back to the full bind. ifEmpty is inline, so the return inside
     * it exits this method. Otherwise only the first payload is inspected, and a holder and
     * payload that do not match are ignored without a rebind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        payloads.ifEmpty {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        if (holder is OnlineViewHolder && payloads[0] is Event.RefreshTimeRemain) {
            holder.bindExpiredTimeCountDowns(payloads[0] as Event.RefreshTimeRemain)
        }
        if (holder is PostpaidViewHolder && payloads[0] is Event.PerformClickContinueButton) {
            holder.continueButtonClick()
        }
        if (holder is PostpaidServiceChangeViewHolder && payloads[0] is Event.PerformClickContinueButton) {
            holder.continueButtonClick()
        }
    }
}
