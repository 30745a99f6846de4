package com.caldavio.citypackage.constants

/**
 * Changing a value breaks reading extras or stored settings written under the old key.
 */
object BaseNameConstants {
    /** Intent extra: the Fragment class CommonActivity hosts. */
    const val KEY_CLASS = "key_class"

    /** Intent extra: the Bundle given to that fragment as its arguments. */
    const val KEY_BUNDLE_FRAG = "key_bundle_frag"

    /** Stored switch for notifications on the "Mine" page. */
    const val KEY_IS_NOTIFICATION_ON = "key_is_notification_on"
}
