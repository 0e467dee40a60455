/*
 * Mutable record of six nullable string fields, each null until a caller assigns it.
 */
package com.telredor.iptve.iptve

class M3UItem {
    var itemName: String? = null
    var itemMacbroj: String? = null
    var itemUrl: String? = null
    var itemIcon: String? = null
    var itemDuration: String? = null
    var itemGroup: String? = null
}
