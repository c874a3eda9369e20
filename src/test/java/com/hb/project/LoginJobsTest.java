/*
 * Walks the account screens: the splash, sign-in, registration, forgotten and changed passwords,
 * and settings. Each job chains screens by building the next activity from the intent the previous
 * one started. The rule tests build one form at a time and read the toast each click produces.
 * Fields are filled one by one, so each click reaches the next check in the form's order. SMS
 * codes come back from the server object, and new passwords are confirmed by signing in to it
 * again. The token stored in PrefManager is the shared state: sign-in must set it, while a
 * password change or sign-out must empty it.
 */
package com.hb.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hb.project.activity.AboutMeActivity;
import com.hb.project.activity.FeedbackActivity;
import com.hb.project.activity.MainActivity;
import com.hb.project.activity.ProblemActivity;
import com.hb.project.activity.SettingActivity;
import com.hb.project.activity.WelcomeActivity;
import com.hb.project.activity.login.AgreementActivity;
import com.hb.project.activity.login.ForgetPasswordActivity;
import com.hb.project.activity.login.LoginActivity;
import com.hb.project.activity.login.RegisterAccountActivity;
import com.hb.project.activity.login.RegisterActivity;
import com.hb.project.activity.login.RegisterCompletActivity;
import com.hb.project.activity.login.ResetPasswordActivity;
import com.hb.project.activity.login.UserInformationActivity;
import com.hb.project.constant.Config;
import com.hb.project.fragment.HomeFragment;
import com.hb.project.fragment.MeFragment;
import com.hb.project.utils.DialogUtil;
import com.hb.project.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-6 (start, sign-in, register, forgotten password, change password, settings) from the
 * app's start against the stand-in server, then the rules their checks rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends ShopTestBase {

    /** Job 1: the splash's last page leads to sign-in; a stored token leads to the main screen. */
    @Test
    public void job1_start() {
        // setup takes the splash through create, start and resume before its pager is read.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(100);
        ViewPager pager = welcome.get().findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        View last = null;
        // Only the pager's last page is expected to take clicks. The loop keeps the last child
        // that does.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) last = pager.getChildAt(i);
        }
        last.performClick();
        // The splash leaves after a delay, so the clock runs 1500 ms before the pager and next
        // intent are checked.
        idle(1500);
        assertEquals(View.GONE, ((View) welcome.get().findViewById(R.id.view_pager)).getVisibility());
        nextIntent(LoginActivity.class);

        // With a token now stored, a second splash must go to the main screen instead.
        signIn();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idle(1500);
        nextIntent(MainActivity.class);
    }

    /** Job 2: a wrong password shows the server's message; the seeded account opens the main screen. */
    @Test
    public void job2_signIn() {
        Activity login = start(LoginActivity.class);
        type(login, R.id.ed_account, "merchant");
        type(login, R.id.ed_password, "wrong1");
        assertEquals(WRONG_PASSWORD, toastAfterClick(login, R.id.btn_login));
        // A failed sign-in starts no screen.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        type(login, R.id.ed_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        Intent main = nextIntent(MainActivity.class);
        // The main intent carries the sign-in data, and a non-empty token is now stored.
        assertNotNull(main.getSerializableExtra(Config.LOGIN_DATA));
        assertTrue(PrefManager.getPrefString(Config.TOKEN, "").length() > 0);
    }

    /** Job 3: SMS code, licence and privacy texts, a taken account name refused, signup, completion, then sign-in to the new account's own shop. */
    @Test
    public void job3_register() {
        Activity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        Activity register = next(RegisterActivity.class);
        type(register, R.id.ed_account, "13900000001");
        register.findViewById(R.id.btn_verify).performClick();
        // The label turning into the 120-second countdown shows the code request was accepted.
        waitUntil(() -> text(register, R.id.btn_verify).equals("获取验证码（120s）"));
        // The code typed is the last one the server sent by SMS.
        type(register, R.id.ed_verify, server.lastSmsCode());
        register.findViewById(R.id.btn_next).performClick();

        Activity account = next(RegisterAccountActivity.class);
        assertEquals("13900000001", text(account, R.id.ed_phone));
        account.findViewById(R.id.btn_agreement).performClick();
        assertEquals("阅读入驻协议", text(next(AgreementActivity.class), R.id.tv_top_bar_title));
        account.findViewById(R.id.btn_user_agreement).performClick();
        assertEquals("隐私协议", text(next(AgreementActivity.class), R.id.tv_top_bar_title));

        type(account, R.id.ed_username, "merchant");
        type(account, R.id.ed_password, "abc123");
        type(account, R.id.ed_again_password, "abc123");
        type(account, R.id.ed_name, "张三");
        type(account, R.id.ed_email, "new@shop.example");
        // merchant is the seeded account's name, so registration under it is refused.
        assertEquals(ACCOUNT_TAKEN, toastAfterClick(account, R.id.btn_ok));
        type(account, R.id.ed_username, "newshop");
        account.findViewById(R.id.btn_ok).performClick();
        Activity done = next(RegisterCompletActivity.class);
        done.findViewById(R.id.btn_next).performClick();
        Activity info = next(UserInformationActivity.class);
        // Moving on from the completion screen finishes it.
        assertTrue(done.isFinishing());
        info.findViewById(R.id.cancel).performClick();
        assertTrue(info.isFinishing());

        // The first sign-in screen is reused. The new account must see its own shop, not the
        // seeded one.
        type(login, R.id.ed_account, "newshop");
        type(login, R.id.ed_password, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        Activity main = next(MainActivity.class);
        // A new shop starts with zero orders awaiting payment.
        assertEquals("0", text(fragment(main, HomeFragment.class).getView(), R.id.tv_count_wfk));
        ((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(3).performClick();
        View me = fragment(main, MeFragment.class).getView();
        waitUntil(() -> "张三".equals(text(me, R.id.tv_name)));
        assertEquals("13900000001", text(me, R.id.tv_mobile));
    }

    /** Job 4: a forgotten password is reset through its SMS code. */
    @Test
    public void job4_forgottenPassword() {
        Activity login = start(LoginActivity.class);
        login.findViewById(R.id.btn_forget_password).performClick();
        Activity forget = next(ForgetPasswordActivity.class);
        type(forget, R.id.ed_phone, "13800000000");
        type(forget, R.id.ed_password, "abc1234");
        type(forget, R.id.ed_again_password, "abc1234");
        forget.findViewById(R.id.btn_verify).performClick();
        waitUntil(() -> text(forget, R.id.btn_verify).equals("获取验证码（120s）"));
        type(forget, R.id.ed_verify, server.lastSmsCode());
        forget.findViewById(R.id.btn_next).performClick();
        // The reset is done when the screen finishes, and the server then accepts the new
        // password.
        waitUntil(forget::isFinishing);
        assertNotNull(server.login("merchant", "abc1234"));
    }

    /** Job 5: from the Me tab's 账户安全 the merchant changes the password and lands on sign-in. */
    @Test
    public void job5_changePassword() {
        Activity main = main();
        main.findViewById(R.id.btn_account).performClick();
        Activity reset = next(ResetPasswordActivity.class);
        assertEquals("账户安全", text(reset, R.id.tv_top_bar_title));
        type(reset, R.id.ed_old_password, "123456");
        type(reset, R.id.ed_new_password, "abc1234");
        type(reset, R.id.ed_again_password, "abc1234");
        reset.findViewById(R.id.btn_next).performClick();
        // The sign-in intent must carry FLAG_ACTIVITY_NEW_TASK, and the stored token is emptied.
        assertTrue((nextIntent(LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", PrefManager.getPrefString(Config.TOKEN, ""));
        assertNotNull(server.login("merchant", "abc1234"));
    }

    /** Job 6: settings open FAQ, feedback (submitted), about and toggle; signing out clears the token. */
    @Test
    public void job6_settings() {
        Activity main = main();
        main.findViewById(R.id.btn_setting).performClick();
        Activity setting = next(SettingActivity.class);

        setting.findViewById(R.id.btn_opinion).performClick();
        assertEquals("常见问题", text(next(ProblemActivity.class), R.id.tv_top_bar_title));

        setting.findViewById(R.id.btn_feeck).performClick();
        Activity feedback = next(FeedbackActivity.class);
        type(feedback, R.id.ed_content, "希望增加批量发货的功能，谢谢");
        type(feedback, R.id.ed_name, "张三");
        type(feedback, R.id.ed_email, "a@shop.example");
        type(feedback, R.id.ed_phone, "13800000000");
        assertEquals(FEEDBACK_OK, toastAfterClick(feedback, R.id.btn_next));

        setting.findViewById(R.id.btn_about_me).performClick();
        Activity about = next(AboutMeActivity.class);
        assertEquals("商家助手", text(about, R.id.tv_app_name));
        assertEquals("版本号：1.0", text(about, R.id.tv_version));

        View toggle = setting.findViewById(R.id.btn_off);
        Drawable on = toggle.getBackground();
        toggle.performClick();
        // Compared by reference: the toggle swaps in a different background drawable object.
        assertTrue(on != toggle.getBackground());

        DialogUtil.clsoeDialog(); // a dialog another test left open would block this one
        setting.findViewById(R.id.btn_exit).performClick();
        // The right button of the sign-out dialog confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        nextIntent(LoginActivity.class);
        assertEquals("", PrefManager.getPrefString(Config.TOKEN, "x"));
    }

    /** Sign-in and registration forms: empty fields, mobile format, agreement box. */
    @Test
    public void rules_emptyFieldsAndMobile() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click toasts only the first failing check, so filling one more field moves on to
        // the next message.
        assertEquals("用户名不能为空...", toastAfterClick(login, R.id.btn_login));
        type(login, R.id.ed_account, "merchant");
        assertEquals("输入密码不能为空...", toastAfterClick(login, R.id.btn_login));

        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("手机号输入不能为空...", toastAfterClick(register, R.id.btn_verify));
        // Seven digits fails the mobile format before the code is checked.
        type(register, R.id.ed_account, "1380000");
        assertEquals("手机号格式错误...", toastAfterClick(register, R.id.btn_next));
        type(register, R.id.ed_account, "13900000001");
        assertEquals("验证码输入不能为空...", toastAfterClick(register, R.id.btn_next));

        Activity account = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        assertEquals("用户名不能为空...", toastAfterClick(account, R.id.btn_ok));
        type(account, R.id.ed_username, "newshop");
        type(account, R.id.ed_password, "abc123");
        type(account, R.id.ed_again_password, "abc123");
        type(account, R.id.ed_name, "张三");
        assertEquals("邮箱不能为空...", toastAfterClick(account, R.id.btn_ok));
        type(account, R.id.ed_email, "new@shop.example");
        // Clicking iv_check clears the agreement box, so the form must refuse to go on.
        account.findViewById(R.id.iv_check).performClick();
        assertEquals("请勾选商城用户协议", toastAfterClick(account, R.id.btn_ok));
    }

    /** Password rules of the forgotten- and changed-password screens. */
    @Test
    public void rules_passwords() {
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Each case is phone, password, confirmation and expected toast. All are typed over the
        // same form in turn; abc12 has 5 characters, under the 6 to 20 range.
        String[][] cases = {
                {"13800000000", "", "", "输入密码不能为空..."},
                {"13800000000", "abc12", "abc12", "密码不能少于6位并且不能大于20位"},
                {"13800000000", "123456", "123456", "密码不能是纯数字"},
                {"13800000000", "abcdef", "abcdef", "密码不能是纯字母"},
                {"13800000000", "abc123", "abc124", "输入密码不一致，请重新输入..."},
                {"1380000", "abc123", "abc123", "手机号格式错误..."}};
        for (String[] c : cases) {
            type(forget, R.id.ed_phone, c[0]);
            type(forget, R.id.ed_password, c[1]);
            type(forget, R.id.ed_again_password, c[2]);
            // Every case clicks btn_verify, so the password rules run before a code is requested.
            // The bad phone is reported only once the passwords pass.
            assertEquals(c[3], toastAfterClick(forget, R.id.btn_verify));
        }

        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        assertEquals("旧密码不能为空...", toastAfterClick(reset, R.id.btn_next));
        type(reset, R.id.ed_old_password, "123456");
        // 21 characters, over the limit of 20. Length is reported before the mismatch with a1.
        type(reset, R.id.ed_new_password, "a1234567890123456789x");
        type(reset, R.id.ed_again_password, "a1");
        assertEquals("密码不能少于6位并且不能大于20位", toastAfterClick(reset, R.id.btn_next));
        // abc1234 has 7 characters and passes, so the mismatch with a1 is reported next.
        type(reset, R.id.ed_new_password, "abc1234");
        assertEquals("输入密码不一致，请重新输入...", toastAfterClick(reset, R.id.btn_next));
    }

    /** Feedback rules: content length, name, email and mobile. */
    @Test
    public void rules_feedback() {
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Three characters is too short for the content rule.
        type(feedback, R.id.ed_content, "太短了");
        assertEquals("请按要求输入内容...", toastAfterClick(feedback, R.id.btn_next));
        type(feedback, R.id.ed_content, "希望增加批量发货的功能，谢谢");
        assertEquals("姓名不能为空...", toastAfterClick(feedback, R.id.btn_next));
        type(feedback, R.id.ed_name, "张三");
        // An address with no dot after @ is refused.
        type(feedback, R.id.ed_email, "a@shop");
        assertEquals("邮箱输入有误...", toastAfterClick(feedback, R.id.btn_next));
        type(feedback, R.id.ed_email, "a@shop.example");
        // A mobile starting with 12 is refused.
        type(feedback, R.id.ed_phone, "12800000000");
        assertEquals("手机号输入有误...", toastAfterClick(feedback, R.id.btn_next));
    }

    // The stand-in server's replies.
    private static final String WRONG_PASSWORD = "账号或密码错误";
    private static final String FEEDBACK_OK = "提交成功";
    private static final String ACCOUNT_TAKEN = "该账号已存在";

    /**
     * setText replaces the field's whole content, so each call overwrites what a previous case
     * typed.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String toastAfterClick(Activity a, int id) {
        // Counting before the click means an older toast with the same text cannot end the wait.
        int shown = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }
}
