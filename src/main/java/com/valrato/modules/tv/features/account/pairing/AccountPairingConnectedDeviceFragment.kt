/*
 * Lists the devices that are currently linked to this TV and lets the user unlink one of them.
 * loadConnectedDevices builds the entries. When the pairing handler reports a sender, the list
 * holds that one sender; otherwise it holds one entry per Cast sender, read from the sender's
 * credentials JSON. refreshList shows either the grid or the empty text. Clicking an item stores
 * it in selectedDevice and opens a warning dialog. The fragment-result listener acts only once
 * that dialog is confirmed, then disconnects the device and rebuilds the list. onViewCreated runs
 * bindComponents, setupListeners and refreshList in that order, so the adapter is attached before
 * items arrive.
 */
package com.valrato.modules.tv.features.account.pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.gms.cast.tv.CastReceiverContext
import com.valrato.modules.domain.model.pairing.PairingConnectedDevice
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentPairingConnectedDeviceBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.adapter.PairingConnectedDeviceAdapter
import com.valrato.modules.tv.getSafeLong
import com.valrato.modules.tv.getSafeString
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class AccountPairingConnectedDeviceFragment : Hilt_AccountPairingConnectedDeviceFragment() {

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: AccountFragmentPairingConnectedDeviceBinding? = null

    val binding: AccountFragmentPairingConnectedDeviceBinding
        get() = _binding!!

    private val viewModel: AccountViewModel by hiltNavGraphViewModels(
        navGraphId = R.id.account_nav
    )

    val adapter: PairingConnectedDeviceAdapter by lazy {
        PairingConnectedDeviceAdapter()
    }

    /**
     * Holds the most recently clicked device until another click replaces it. The dialog-result
     * handler reads it, and so does loadConnectedDevices when excludeSelected is true.
     */
    private var selectedDevice: PairingConnectedDevice? = null

    fun bindComponents() {
        binding.vgvContent.apply {
            setWindowAlignment(1)
            setItemAlignmentOffsetPercent(65.0f)
            // The adapter is created lazily and kept by the fragment, so each new view reattaches
            // the same instance here.
            adapter = this@AccountPairingConnectedDeviceFragment.adapter
        }
    }

    fun refreshList(
        forceEmpty: Boolean = false,
        excludeSelected: Boolean = false
    ) {
        val items = loadConnectedDevices(
            excludeSelected = excludeSelected
        )
        // forceEmpty shows the empty state even when items exist. The empty branch also hides the
        // device icon, so an icon from an earlier focus does not stay on screen.
        if (items.isNotEmpty() && !forceEmpty) {
            binding.tvEmptyConnectedDevice.apply {
                hide()
            }
            binding.vgvContent.apply {
                show()
            }
            adapter.run {
                refresh(items)
            }
        } else {
            binding.ivDeviceIcon.apply {
                hide()
            }
            binding.vgvContent.apply {
                hide()
            }
            binding.tvEmptyConnectedDevice.apply {
                show()
            }
        }
    }

    fun setupListeners() {
        binding.vgvContent.apply {
            setEventsListener(
                object : IEventListener<Any?> {
                    override fun onSelectedItem(position: Int) {
                        // Picks an icon for the focused item. For example, deviceType "android"
                        // with a name containing "Smart TV" gets the TV icon, while "android" with
                        // any other name gets the mobile icon. An unknown type maps to null and
                        // falls through to the hide below.
                        this@AccountPairingConnectedDeviceFragment.adapter.item(position)?.let {
                            when (it.deviceType) {
                                "android", "ios", "windows" -> {
                                    if (it.name.contains("Smart TV")) {
                                        R.drawable.account_ic_device_tv
                                    } else {
                                        R.drawable.account_ic_device_mobile
                                    }
                                }

                                "box" -> {
                                    R.drawable.account_ic_device_box
                                }

                                "smarttv" -> {
                                    R.drawable.account_ic_device_tv
                                }

                                "web" -> {
                                    R.drawable.account_ic_device_web
                                }

                                else -> {
                                    null
                                }
                            }?.also {
                                binding.ivDeviceIcon.run {
                                    setImageResource(it)
                                    // The return leaves onSelectedItem only when show() gives a
                                    // non-null value; otherwise execution continues and the icon
                                    // is hidden again.
                                    show()?.also {
                                        return
                                    }
                                }
                            }
                            binding.ivDeviceIcon.apply {
                                hide()
                            }
                        }
                    }
                }
            )
        }
        adapter.setEventsListener(
            object : IEventListener<PairingConnectedDevice> {
                override fun onClickedItem(
                    position: Int,
                    data: PairingConnectedDevice
                ) {
                    // Stored before the dialog opens, because the result listener only receives a
                    // boolean and a key and needs this to know which device to unlink.
                    selectedDevice = data
                    // This requestKey must match the "Disconnected Device" branch in the result
                    // listener below, or the confirmation is ignored.
                    navigateToWarningFull(
                        title = "Hủy liên kết",
                        message = "Vidora sẽ hủy liên kết trên thiết bị đã chọn.\nThiết bị: ${data.name}",
                        titlePosition = "Đồng ý",
                        requestKey = "Disconnected Device"
                    )
                }
            }
        )
        // Reacts only when DialogResult is true and the request key inside the bundle names a
        // known action; a cancel or any other key does nothing.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getBoolean("DialogResult", false)) {
                val key = bundle.getString("DialogRequestKey", "")
                when (key) {
                    "Disconnected Device" -> {
                        selectedDevice?.run {
                            if (this.deviceConnectByPairing) {
                                // A pairing-connected device is stopped through the pairing
                                // handler, and the list is then rebuilt from the handler's current
                                // state without filtering.
                                pairingServiceHandler.stop(
                                    removeServiceLogic = true
                                )
                                refreshList()
                            } else {
                                // A Cast sender is disconnected by its id; the rebuilt list then
                                // leaves out any sender whose id equals selectedDevice's id.
                                chromeCastServiceHandler.sendDisconnect(
                                    senderId = selectedDevice?.id.orEmpty()
                                )
                                refreshList(
                                    excludeSelected = true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountFragmentPairingConnectedDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter from the grid before the view goes away, so the
        // destroyed view is not left attached to it.
        _binding?.vgvContent?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponents()
        setupListeners()
        refreshList()
    }

    fun loadConnectedDevices(excludeSelected: Boolean): List<PairingConnectedDevice> {
        // A pairing sender takes priority: it yields exactly one entry, marked
        // deviceConnectByPairing, and excludeSelected has no effect in this branch.
        val senderInfor = pairingServiceHandler.senderInfor()
        return if (senderInfor != null) {
            senderInfor.run {
                listOf(
                    PairingConnectedDevice(
                        id = this.id,
                        name = this.name,
                        deviceType = "android",
                        createdDate = this.toStringForConnectedDevice(),
                        deviceConnectByPairing = true
                    )
                )
            }
        } else {
            val items = mutableListOf<PairingConnectedDevice>()
            CastReceiverContext.getInstance().senders.forEach {
                try {
                    // If credentials is null, toString() gives "null", which JSONObject rejects.
                    // That sender is skipped in the catch, and the remaining senders are still
                    // listed.
                    val json = JSONObject(it.castLaunchRequest.credentialsData?.credentials.toString())
                    val guid = json.getSafeString("id").orEmpty()
                    val name = json.getSafeString("name").orEmpty()
                    // A missing connectedTime falls back to 0, which is formatted as the epoch
                    // instant in local time.
                    val connectedTime = json.getSafeLong("connectedTime") ?: 0L
                    if (!excludeSelected) {
                        items.add(
                            PairingConnectedDevice(
                                id = guid,
                                name = name,
                                deviceType = "android",
                                createdDate = connectedTime.toStringForConnectedDevice(),
                                deviceConnectByPairing = false
                            )
                        )
                    } else if (selectedDevice == null || selectedDevice?.id != guid) {
                        items.add(
                            PairingConnectedDevice(
                                id = guid,
                                name = name,
                                deviceType = "android",
                                createdDate = connectedTime.toStringForConnectedDevice(),
                                deviceConnectByPairing = false
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return items
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone. Hour and minute are
     * zero-padded, but day and month are not. For example, hour 9, minute 5, day 3 and MONTH 0
     * give "09:05" and "3/1", since Calendar months start at 0.
     */
    fun Long.toStringForConnectedDevice(): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = this
        val hh= cal[Calendar.HOUR_OF_DAY].toString().padStart(2,'0')
        val mm= cal[Calendar.MINUTE].toString().padStart(2,'0')
        val dd= cal[Calendar.DAY_OF_MONTH]
        val MM= cal[Calendar.MONTH] + 1
        return "Kết nối vào lúc $hh:$mm ngày $dd/$MM/${cal[Calendar.YEAR]}"
    }
}
