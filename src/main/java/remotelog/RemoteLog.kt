package remotelog

import com.valrato.modules.tv.manufacture.ManufactureProxy

/** Turns the box's remote log on or off as the server's config says. */
fun ManufactureProxy.enableRemoteLog(enable: Boolean) = remoteLogEnable(enable, false)

fun updateRemoteLogConfig(manufactureProxy: ManufactureProxy, enable: Boolean) =
    manufactureProxy.enableRemoteLog(enable)
