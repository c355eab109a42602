package com.bumptech.glide

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import types.Labels

/** The project's own helper for the columns that several contact kinds share. */
object c_2 {
    /** Writes a kind's type and label, as its labels() gives them, to data2 and data3. */
    fun W(builder: ContentProviderOperation.Builder, labels: Labels) {
        builder.withValue("data2", labels.first)
        builder.withValue("data3", labels.second)
    }

    /** Writes the primary flag as 1 or 0. */
    fun V(builder: ContentProviderOperation.Builder, primary: Boolean) {
        builder.withValue(ContactsContract.Data.IS_PRIMARY, if (primary) 1 else 0)
    }
}
