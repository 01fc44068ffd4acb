/*
 * Gson type token for reading a response as an EntityList of Voucher items.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.Voucher;
import com.google.gson.reflect.TypeToken;

class VoucherListType extends TypeToken<EntityList<Voucher>> {
}
