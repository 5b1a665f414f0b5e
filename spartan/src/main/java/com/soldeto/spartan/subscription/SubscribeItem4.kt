package com.soldeto.spartan.subscription

import com.android.billingclient.api.SkuDetails

/**
 * The four subscription lengths as the store describes them; null where it gave no details.
 */
class SubscribeItem4(val sku1Month: SkuDetails?, val sku3Months: SkuDetails?,
                     val sku6Months: SkuDetails?, val sku12Months: SkuDetails?)
