/*
 * Drives LoginActivity, the home menu and UserMsgActivity against ApiServer in mod "on", reading
 * captcha and SMS codes back out of ApiServer.log. The helpers chain: openLogin waits for the
 * captcha image, requestSms fills in the phone and the newest captcha code and taps the SMS tab,
 * and logIn enters that SMS code and waits for the activity to finish with RESULT_OK. A login
 * result reaches the home page only when the test replays it through receiveResult.
 * GlobalData.userDetailData is the shared login state the tests inspect, and setUp resets settings
 * before each.
 */
package com.fennodor.ciyuan

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.hasUserDetail
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.model.entity.response.UserDetailData
import com.fennodor.ciyuan.view.page.login.LoginActivity
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.main.MainFragment
import com.fennodor.ciyuan.view.page.main.MenuDialog
import com.fennodor.ciyuan.view.page.user.UserMsgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** SMS login from the home menu, its failures, and cancelling the account, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * A getter, so each access gives the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiServer.start("on")
        resetSettings()
    }

    private fun home(): Pair<MainActivity, MainFragment> {
        // setup() takes the activity through create, start and resume, so its MainFragment exists
        // when the fragments list is read.
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        return home to home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /** Opens the home menu and gives its account title (titleText). */
    private fun menuTitle(main: MainFragment): TextView {
        main.menuButton.performClick()
        // The menu is shown through a fragment transaction; idling the main looper commits it, so
        // findFragmentByTag can find menuDialog.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = main.childFragmentManager.findFragmentByTag("menuDialog") as MenuDialog
        return menu.requireView().findViewById(R.id.titleText)!!
    }

    private fun openLogin(intent: Intent = Intent(app, LoginActivity::class.java)): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // The captcha comes from the server; once the button shows a BitmapDrawable, its code is
        // in ApiServer.log for requestSms to read.
        waitUntil { login.refreshCaptchaButton.drawable is BitmapDrawable }
        return login
    }

    /** Types phone and the shown captcha's code, agrees, taps "get SMS code"; gives the SMS code sent. */
    private fun requestSms(login: LoginActivity, phone: String): String {
        login.phoneInput.setText(phone)
        // lastCode reads the newest "captcha " line, so this is the code of the image shown, as
        // long as no later captcha was fetched.
        login.codeInput.setText(ApiServer.lastCode("captcha "))
        // The check is a toggle, so it is clicked only while unselected; a second click would
        // clear it.
        if (!login.agreeCheck.isSelected) login.agreeCheck.performClick()
        login.loginTab.performClick()
        // Waiting for this phone's own line keeps an older SMS line for another number from being
        // read; lastCode then takes the newest "sms to " line, which is this one.
        waitUntil { ApiServer.log.any { it.startsWith("sms to $phone: ") } }
        return ApiServer.lastCode("sms to ")
    }

    private fun logIn(login: LoginActivity, phone: String) {
        login.accountInput.setText(requestSms(login, phone))
        login.loginButton.performClick()
        // isFinishing turns true once the server accepts the code and the activity closes itself.
        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    private fun confirmDeleteAccount(user: UserMsgActivity) {
        user.findViewById<TextView>(R.id.tv_delete_account)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun loginFromHomeMenuStoresUserAndMenuShowsUnlocked() {
        val (home, main) = home()
        menuTitle(main).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, started.intent.component!!.className)

        logIn(openLogin(started.intent), "13800000001")
        // The line reads "login <phone> token <value>", so after splitting on spaces index 3 is
        // the token.
        val token = ApiServer.log.last { it.startsWith("login 13800000001 token ") }.split(" ")[3]
        assertEquals(token, GlobalData.userDetailData!!.token)
        assertEquals("用户0001", GlobalData.userDetailData!!.nickname)

        // Only after RESULT_OK is handed back to the home activity does the menu title show the
        // unlocked text.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(hasUserDetail())
        assertEquals(home.getString(R.string.unlocked), menuTitle(main).text.toString())
    }

    @Test
    fun wrongCaptchaThenWrongSmsCodeShowServerMessagesAndStayLoggedOut() {
        val login = openLogin()
        login.phoneInput.setText("13800000003")
        // "x" is not the shown captcha's code, so the server rejects the request.
        login.codeInput.setText("x")
        login.agreeCheck.performClick()
        login.loginTab.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "图形验证码错误" }
        assertFalse(login.loginTab.isSelected) // "get SMS code" can be tapped again

        val used = login.refreshCaptchaButton.drawable // each captcha is usable once: take a new one
        login.refreshCaptchaButton.performClick()
        waitUntil { login.refreshCaptchaButton.drawable !== used }
        val sms = requestSms(login, "13800000003")
        // Picks a code sure to differ from the one sent: "000000", or "111111" when "000000" was
        // the real code.
        login.accountInput.setText(if (sms == "000000") "111111" else "000000")
        login.loginButton.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "短信验证码错误" }
        assertFalse(login.isFinishing)
        assertNull(GlobalData.userDetailData)
    }

    @Test
    fun cancellingAccountFromHomeMenuLogsOut() {
        // Logs in first on a LoginActivity of its own, so the home page opens already holding a
        // user.
        logIn(openLogin(), "13800000002")
        val (home, main) = home()
        menuTitle(main).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(UserMsgActivity::class.java.name, started.intent.component!!.className)

        // Built from the started intent, as the system would start it.
        val user = Robolectric.buildActivity(UserMsgActivity::class.java, started.intent).setup().get()
        confirmDeleteAccount(user)
        waitUntil { user.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(user).resultCode)
        assertNull(GlobalData.userDetailData)
        assertTrue(ApiServer.log.contains("cancel 13800000002"))
    }

    @Test
    fun cancellingWithExpiredLoginShowsServerMessageAndKeepsUser() {
        // A user whose token is "expired", which the server answers with a login-expired message
        // when asked to cancel.
        GlobalData.putJsonData(UserDetailData("expired", "用户9999"))
        val user = Robolectric.buildActivity(UserMsgActivity::class.java, Intent(app, UserMsgActivity::class.java)).setup().get()
        confirmDeleteAccount(user)
        waitUntil { ShadowToast.getTextOfLatestToast() == "登录已失效" }
        assertFalse(user.isFinishing)
        // A rejected cancel leaves the stored user in place.
        assertNotNull(GlobalData.userDetailData)
    }
}
