package com.renretia.shop.ui.successful

import android.os.Bundle
import android.widget.TextView
import com.renretia.shop.R
import com.renretia.shop.database.DatabaseHandler
import com.renretia.shop.ui.baseActivity.BaseActivity

/**
 * The order-success screen (step 3 of a purchase): it shows the order's code, and empties the local cart when
 * the order was made from it ("isClearCart"; a quick purchase leaves the cart alone).
 */
class Step3Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_step3)
        findViewById<TextView>(R.id.tv_order_code).text =
            getString(R.string.text_order_success, intent.getStringExtra("ORDER_CODE") ?: "")
        if (intent.getBooleanExtra("isClearCart", false)) {
            DatabaseHandler(this).use { it.writableDatabase.delete("cart", null, null) }
        }
    }
}
