/*
 * Robolectric tests of sign-in, orders, VIP state and logout through AccountRepository against
 * Backend, plus two screens that read the account. Each test signs in with its own phone number
 * using the code Backend recorded. VIP only follows once queryOrder sees an order that the server
 * has marked paid.
 */
package com.common.net

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.common.TestApp
import com.common.bean.PayResult
import com.common.config.AccountManager
import com.common.config.ProductStore
import com.common.util.DateTimeUtils
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.ui.activity.AccountActivity
import com.zaldaria.scanner.ocr.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountStateTest {

    @Before
    fun setUp() {
        // Evaluated only for its side effect, so the server exists before TestApp.start runs.
        Backend.server
        TestApp.start()
    }

    private fun signIn(phone: String) = runBlocking {
        assertTrue(AccountRepository.sendVerificationCode(phone))
        // lastCode reads the code Backend kept for this number; the login needs it, so the send
        // must come first.
        assertTrue(AccountRepository.login(phone, Backend.lastCode(phone)!!))
    }

    @Test
    fun orderStaysUnpaid() = runBlocking {
        signIn("13900139001")
        // Loads the product list first so findProduct has something to search.
        AccountRepository.getProductList()
        val order = AccountRepository.createOrder("alipay", AccountRepository.findProduct("vip_month").code)
        assertTrue(order.isSuccess())

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val paid = PayResult(PayTask(activity).payV2(order.payData(), true))
        // The test expects status 6001 from payV2, followed by an order that is still unpaid and
        // no VIP.
        assertEquals("6001", paid.resultStatus)
        assertFalse(AccountRepository.queryOrder(order.orderId()))
        assertFalse(AccountManager.isVip())
    }

    @Test
    fun onlyAPaidOrderMakesTheAccountVip() = runBlocking {
        signIn("13900139003")
        val order = AccountRepository.createOrder("wechat", "vip_month")
        assertFalse(AccountRepository.queryOrder(order.orderId()))
        assertFalse(AccountManager.isVip())

        assertTrue(Backend.server.markOrderPaid(order.orderId()))
        assertTrue(AccountRepository.queryOrder(order.orderId()))
        assertTrue(AccountManager.isVip())
        // A successful queryOrder also records which product was bought.
        assertEquals("vip_month", AccountManager.getLastBuyVipCode())
    }

    @Test
    fun logoutClearsTheAccount() = runBlocking {
        signIn("13900139002")
        assertTrue(AccountManager.isLogin())

        assertTrue(AccountRepository.logout())
        assertFalse(AccountManager.isLogin())
        // The stored phone is reset to an empty string, not left as the old number.
        assertEquals("", AccountManager.getUserPhone())
    }

    @Test
    fun meTabOfAVipLoadsTheProductListForTheVipBlock() {
        // Only the account set-up runs inside runBlocking; the activity is driven outside it.
        runBlocking {
            signIn("13900139004")
            val order = AccountRepository.createOrder("wechat", "vip_month")
            assertTrue(Backend.server.markOrderPaid(order.orderId()))
            assertTrue(AccountRepository.queryOrder(order.orderId()))
        }
        // No product data is cached yet, so the Me tab has to load the list itself before the name
        // can appear.
        assertEquals("", ProductStore.getProductData())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rlMe).performClick()
        val name = { main.findViewById<TextView>(R.id.tvCurrNormalVipName)?.text.toString() }
        // The name is filled in after the list loads, so the test waits for it rather than reading
        // it at once.
        Backend.await { name() == "月度会员" }

        assertEquals("月度会员", name())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rlNormalVip).visibility)
        assertEquals(DateTimeUtils.formatChineseDate(AccountManager.getVipExpireTime()),
            main.findViewById<TextView>(R.id.tvNormalVipDate).text.toString())
    }

    @Test
    fun accountPageOfAGuestSaysSoAndCloses() {
        // No one signs in here, so the account page has no account to show.
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        Backend.await { account.isFinishing }

        assertTrue(account.isFinishing)
        assertEquals("获取账户信息失败", ShadowToast.getTextOfLatestToast())
    }
}
