package com.caldavio.citypackage.constants

/**
 * Navigation targets for AppNavigator. redirectUrl keys a native page (type "1"); Href (type "2")
 * means the redirectUrl passed along is a web address.
 */
enum class PageType(val redirectUrl: String, val type: String) {
    /**
     * Only Href has type "2"; every other entry is a native page with type "1".
     */
    Main("page/main", "1"),
    BindMoblilephone("page/bind_mobile", "1"),
    CustomerService("page/customer_service", "1"),
    UserFeedBack("page/user_feedback", "1"),
    InviteFriends("page/invite_friends", "1"),
    PaiHangBang("page/paihangbang", "1"),
    AnswerTask("page/answer_task", "1"),
    AnswerSuccess("page/answer_success", "1"),
    Charge("page/charge", "1"),
    SignIn("page/sign_in", "1"),
    WifiList("page/wifi_list", "1"),
    Href("page/href", "2")
}
