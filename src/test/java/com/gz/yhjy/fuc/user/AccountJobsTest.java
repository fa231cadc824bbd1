/*
 * Exercises the account screens against the server object from AppTest: password and social
 * sign-in, registration, password reset, phone binding, settings and log-out, profile editing,
 * both password changes and the gesture lock. Each test drives views through inherited helpers and
 * waits for asynchronous replies with waitUntil. It then checks the toasts shown, the stored
 * shared-preference values and the member record on the server. A screen reached through a started
 * Intent is built from that Intent, so its extras carry over.
 */
package com.gz.yhjy.fuc.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.user.act.AboutActivity;
import com.gz.yhjy.fuc.user.act.BindMobileActivity;
import com.gz.yhjy.fuc.user.act.LoginActivity;
import com.gz.yhjy.fuc.user.act.RegisterActivity;
import com.gz.yhjy.fuc.user.act.ResetGestureActivity;
import com.gz.yhjy.fuc.user.act.ResetPasswordAct;
import com.gz.yhjy.fuc.user.act.SafeOptionActivity;
import com.gz.yhjy.fuc.user.act.UserAgreementActivity;
import com.gz.yhjy.stub.ApiServer;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTest {

    /**
     * Reads a shared preference with an empty-string default, so a missing key and a cleared one
     * both compare equal to "".
     */
    static Object sp(String key) { return SPUtils.get(RuntimeEnvironment.getApplication(), key, ""); }

    /**
     * Recorded toasts are reset before the click, so the check only matches a toast raised by this
     * click and not one left over from an earlier step.
     */
    static void clickToast(Activity a, int id, String s) {
        ShadowToast.reset();
        click(a, id);
        toasted(s);
    }

    /** Waits until no call to the stand-in is open: the screen's reloads after a save may answer after a later one's. */
    static void quiet() throws Exception {
        // Reads OkGo's private static client field by reflection to reach the OkHttp dispatcher.
        // Summing running and queued calls covers requests in flight and requests not yet started.
        Field f = OkGo.class.getDeclaredField("client");
        f.setAccessible(true);
        Dispatcher d = ((OkHttpClient) f.get(null)).dispatcher();
        waitUntil(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
    }

    /** Waits for the code countdown that starts when sendcode answers 200. */
    static void codeSent(Activity a, int id) { waitUntil(() -> text(a, id).matches("\\d+s")); }

    @Test
    public void signInWithPassword() throws Exception {
        // The event list is taken before anything happens, so later checks see the codes recorded
        // during the test; here code 2 must appear after the login.
        List<Integer> events = events();
        LoginActivity login = start(LoginActivity.class, null);
        set(login, R.id.acc_et, ME);
        // The login button stays disabled while only the account is filled; filling the password
        // enables it.
        assertFalse(login.findViewById(R.id.login_bt).isEnabled());
        set(login, R.id.pwd_et, "000000");
        assertTrue(login.findViewById(R.id.login_bt).isEnabled());
        // A wrong password must show the error toast and leave the screen open.
        clickToast(login, R.id.login_bt, "账号或密码错误");
        assertFalse(login.isFinishing());

        set(login, R.id.pwd_et, "123456");
        click(login, R.id.login_bt);
        waitUntil(login::isFinishing);
        started(MainActivity.class);
        assertTrue(ShadowToast.showedToast(login.getString(R.string.login_successful)));
        // A good login stores the account, login_mode "1" and the member id as openid. The stored
        // token must then work for a member_info request.
        assertEquals(ME, sp("acc"));
        assertEquals("1", sp("login_mode"));
        assertEquals(me().id, sp("openid"));
        assertTrue(events.contains(2));
        assertEquals(ME, post("a=member_info&token=" + sp("token")).getAsJsonObject("data").get("mobile").getAsString());
        // A freshly opened login screen prefills the account field from the stored value.
        assertEquals(ME, text(start(LoginActivity.class, null), R.id.acc_et));
    }

    @Test
    public void weChatAndQqSignInAreCancelledAndTheScreenStaysUsable() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.wx_login);
        click(login, R.id.qq_login);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextStarted(login));
        set(login, R.id.acc_et, ME);
        set(login, R.id.pwd_et, "123456");
        click(login, R.id.login_bt);
        waitUntil(login::isFinishing);
    }

    @Test
    public void register() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.new_user);
        Intent toReg = started(RegisterActivity.class);
        RegisterActivity reg = start(RegisterActivity.class, toReg);
        // These parallel arrays pair each required field with the message expected while that
        // field is empty. Each loop step clicks register, checks the message, then fills the field
        // so the next check is reached.
        int[] checks = {R.string.true_tel, R.string.code, R.string.pi_name, R.string.login_psd};
        int[] fields = {R.id.tel_et, R.id.tel_code_et, R.id.real_name_et, R.id.psd_et};
        String[] values = {"13900000001", "1", "李雷", "abc123"};
        for (int i = 0; i < checks.length; i++) {
            clickToast(reg, R.id.register_bt, reg.getString(checks[i]));
            set(reg, fields[i], values[i]);
        }
        set(reg, R.id.rpsd_et, "abc124");
        clickToast(reg, R.id.register_bt, reg.getString(R.string.angepsd));
        set(reg, R.id.rpsd_et, "abc123");
        // A code of "1" passes the empty check but does not match a sent code, so registration is
        // refused and no member is created.
        clickToast(reg, R.id.register_bt, "验证码错误");
        assertNull(server.member("13900000001"));

        click(reg, R.id.code_txt);
        codeSent(reg, R.id.code_txt);
        set(reg, R.id.tel_code_et, server.lastCode("13900000001"));
        click(reg, R.id.register_bt);
        waitUntil(reg::isFinishing);
        assertEquals(200, shadowOf(reg).getResultCode());
        // The two activities are built separately, so the register result is handed to the login
        // screen by hand, which must then fill in the new number.
        shadowOf(login).receiveResult(toReg, 200, shadowOf(reg).getResultIntent());
        assertEquals("13900000001", text(login, R.id.acc_et));
        assertEquals(200, post("a=login&username=13900000001&password=abc123").get("code").getAsInt());

        // These checks run on the finished register screen. Clicking the code image must give it a
        // new drawable object, and the close icon must clear the phone field.
        ImageView img = reg.findViewById(R.id.code_img);
        Object before = img.getDrawable();
        click(reg, R.id.code_img);
        assertNotSame(before, img.getDrawable());
        click(reg, R.id.icon_close);
        assertEquals("", text(reg, R.id.tel_et));
        click(reg, R.id.user_agree);
        Intent agree = started(UserAgreementActivity.class);
        // The agreement screen must load some URL into its WebView; which URL is not checked.
        assertNotNull(shadowOf((android.webkit.WebView) start(UserAgreementActivity.class, agree).findViewById(R.id.useragreement_web)).getLastLoadedUrl());
    }

    @Test
    public void forgottenPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.forget_pwd);
        ResetPasswordAct act = start(ResetPasswordAct.class, started(ResetPasswordAct.class));
        // Validation runs in this order: a valid phone, a code that is present, a correct code, a
        // password that is present, then a password of at least 6 characters, so five digits fail.
        clickToast(act, R.id.send_bt, "请输入正确的手机号");
        set(act, R.id.acc_et, ME);
        clickToast(act, R.id.send_bt, "请输入验证码！");
        set(act, R.id.code_et, "1234");
        clickToast(act, R.id.send_bt, "验证码不正确");

        click(act, R.id.send_code_btn);
        codeSent(act, R.id.send_code_btn);
        set(act, R.id.code_et, server.lastCode(ME));
        clickToast(act, R.id.send_bt, "请设置密码");
        set(act, R.id.pwd_et, "12345");
        clickToast(act, R.id.send_bt, "密码长度不能小于6");
        set(act, R.id.pwd_et, "654321");
        click(act, R.id.send_bt);
        waitUntil(act::isFinishing);
        // The new password must log in with code 200, and the old one must now return code 0.
        assertEquals(200, post("a=login&username=" + ME + "&password=654321").get("code").getAsInt());
        assertEquals(0, post("a=login&username=" + ME + "&password=123456").get("code").getAsInt());
    }

    @Test
    public void bindPhoneAfterWeChatOrQqSignIn() {
        // a number typed over while the code is on its way is not the one the code went to
        BindMobileActivity typo = start(BindMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class)
                .putExtra("login_mode", 2).putExtra("unionid", "wx-union-1"));
        set(typo, R.id.acc_et, ME);
        typo.findViewById(R.id.send_code_btn).performClick();
        set(typo, R.id.acc_et, "13900139000");
        // The countdown shows the send request was answered even though the field has changed
        // since the click.
        codeSent(typo, R.id.send_code_btn);
        set(typo, R.id.code_et, server.lastCode(ME));
        clickToast(typo, R.id.send_bt, "验证码不正确");

        // Each row holds a login_mode, the extra key to send and its value: mode 2 carries a
        // unionid and mode 3 an openid.
        String[][] modes = {{"2", "unionid", "wx-union-1"}, {"3", "openid", "qq-open-1"}};
        for (String[] m : modes) {
            LoginActivity login = start(LoginActivity.class, null);
            Bundle b = new Bundle();
            b.putString(m[1], m[2]);
            b.putInt("login_mode", Integer.parseInt(m[0]));
            // The bind intent is built with the login screen as context. A successful bind must
            // finish that login screen too and start MainActivity.
            BindMobileActivity bind = start(BindMobileActivity.class, new Intent(login, BindMobileActivity.class).putExtras(b));
            set(bind, R.id.acc_et, ME);
            click(bind, R.id.send_code_btn);
            codeSent(bind, R.id.send_code_btn);
            set(bind, R.id.code_et, server.lastCode(ME));
            click(bind, R.id.send_bt);
            waitUntil(bind::isFinishing);
            assertTrue(login.isFinishing());
            started(MainActivity.class);
            assertEquals(m[0], sp("login_mode"));
            assertEquals(me().id, sp("openid"));
        }
        // After both passes the same member record holds both identifiers.
        assertEquals("wx-union-1", me().unionid);
        assertEquals("qq-open-1", me().qq_openid);
    }

    @Test
    public void settingsAboutAndLogOut() throws Exception {
        List<Integer> events = events();
        signIn();
        MainActivity main = meTab();
        // The settings list is checked with login_mode stored as "2". In that state it has two
        // rows: position 0 opens About, and position 1 logs out after the confirm dialog.
        SPUtils.put(main, "login_mode", "2");
        click(main, R.id.setint_tv);
        CommonNoTitleActivity set = start(CommonNoTitleActivity.class, started(CommonNoTitleActivity.class));
        RecyclerView rows = set.findViewById(R.id.function_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AboutActivity about = start(AboutActivity.class, started(AboutActivity.class));
        // The version label is the version string resource followed directly by "1.0.0".
        assertEquals(about.getString(R.string.version) + "1.0.0", text(about, R.id.version));

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        confirm();
        // Log-out clears the token, records event 1, finishes both the main and settings screens
        // and starts login.
        assertEquals("", sp("token"));
        assertTrue(events.contains(1));
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        started(LoginActivity.class);
    }

    @Test
    public void profileShowsAndSavesWithTheSecondPasswordAndUploadsAnAvatar() throws Exception {
        signIn();
        MainActivity main = meTab();
        click(main, R.id.user_img_head);
        CommonNoTitleActivity act = start(CommonNoTitleActivity.class, started(CommonNoTitleActivity.class));
        View v = act.getWindow().getDecorView();
        // Profile data arrives asynchronously. The member name field filling with the account
        // number marks the load as done.
        waitUntil(() -> text(v, R.id.member_name_tv).equals(ME));
        assertEquals("张伟", text(v, R.id.nickname_et));
        assertEquals("阅读", text(v, R.id.zfb_munber_edt));
        // The editable fields stay disabled until the checkbox is clicked.
        assertFalse(v.findViewById(R.id.nickname_et).isEnabled());

        click(act, R.id.checkbox);
        assertTrue(v.findViewById(R.id.nickname_et).isEnabled());
        set(act, R.id.nickname_et, "张三");
        click(act, R.id.radioFemale);
        set(act, R.id.zfb_munber_edt, "跑步");
        // The first pass saves with the correct second password, and the second pass saves with a
        // wrong one. Both passes assert the first pass's values, so the name typed after pass one
        // must not reach the server when the password is wrong. In the second pass the checkbox
        // gets an extra click before the click that opens the password dialog.
        for (String pw2 : new String[]{"123456", "000000"}) {
            if (pw2.equals("000000")) click(act, R.id.checkbox);
            click(act, R.id.checkbox);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.repeat_second_psd_edt)).setText(pw2);
            ShadowToast.reset();
            d.findViewById(R.id.add_btn).performClick();
            toasted(pw2.equals("123456") ? "保存成功" : "二级密码错误");
            ApiServer.Member m = me();
            assertEquals("张三", m.realname);
            assertEquals(2, m.gender);
            assertEquals("跑步", m.hobby);
            set(act, R.id.nickname_et, "王五");
        }

        // Called before the upload so that reloads started by the saves cannot answer after the
        // avatar check begins.
        quiet();
        // Storage permission is granted before the avatar click. The pick result is a temporary
        // JPEG file URI.
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(act, R.id.avatar);
        Intent pick = nextStarted(act);
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(File.createTempFile("avatar", ".jpg")))));
        // The upload counts as done when the server record has a non-empty tx and the stored tx
        // preference ends with it.
        waitUntil(() -> !me().tx.isEmpty() && sp("tx").toString().endsWith(me().tx));
    }

    @Test
    public void changePasswords() throws Exception {
        signIn();
        MainActivity main = meTab();
        click(main, R.id.user_info_layout);
        CommonNoTitleActivity profile = start(CommonNoTitleActivity.class, started(CommonNoTitleActivity.class));
        click(profile, R.id.up_psd_layout);
        CommonNoTitleActivity act = start(CommonNoTitleActivity.class, started(CommonNoTitleActivity.class));
        // Five fields are checked in order against their messages. For indexes 1 and 3 the repeat
        // field is first set to "x", so the message reached is the mismatch check for the pair
        // just filled. For example, at i = 1 the first field holds "111111" and the repeat holds
        // "x".
        int[] ids = {R.id.one_psd_edt, R.id.again_one_psd_edt, R.id.second_psd_edt, R.id.again_second_psd_edt, R.id.repeat_second_psd_edt};
        int[] msgs = {R.string.p_first_class_password, R.string.level_password, R.string.two_level_password, R.string.level_password, R.string.two_level_password};
        String[] values = {"111111", "111111", "222222", "222222", "999999"};
        for (int i = 0; i < ids.length; i++) {
            if (i == 1 || i == 3) set(act, ids[i], "x");
            clickToast(act, R.id.submit_btn, act.getString(msgs[i]));
            set(act, ids[i], values[i]);
        }
        // "999999" passes the presence checks but is not the current second password, so the
        // server refuses it.
        clickToast(act, R.id.submit_btn, "原二级密码错误");
        set(act, R.id.repeat_second_psd_edt, "123456");
        click(act, R.id.submit_btn);
        waitUntil(act::isFinishing);
        // A successful change logs out: all three screens finish, the token is cleared and login
        // starts. The new login password and second password are then in effect.
        assertTrue(profile.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", sp("token"));
        started(LoginActivity.class);
        assertEquals(200, post("a=login&username=" + ME + "&password=111111").get("code").getAsInt());
        assertEquals("222222", me().password2);
    }

    /**
     * Draws a pattern on a 3×3 grid of cells numbered 1 to 9 row by row, touching each cell at its
     * centre. For example, cell 6 gives c = 5, column 2 and row 1, so x = 2.5s and y = 1.5s. The
     * first point is DOWN, the last is UP and the points between are MOVE, all with one timestamp.
     * The view must be laid out, or s is 0.
     */
    static void draw(View lock, int... cells) {
        ShadowToast.reset();
        float s = lock.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int c = cells[i] - 1;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, action, s * (c % 3 + 0.5f), s * (c / 3 + 0.5f), 0));
        }
    }

    @Test
    public void gestureLock() throws Exception {
        List<Integer> events = events();
        signIn();
        // The pattern key is the openid followed by "gesture_pwd". A pattern is stored first so
        // the reset has something to clear.
        String key = sp("openid") + "gesture_pwd";
        SPUtils.put(RuntimeEnvironment.getApplication(), key, "7415");
        ResetGestureActivity reset = start(ResetGestureActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResetGestureActivity.class));
        waitUntil(() -> text(reset, R.id.acc_et).equals(ME));
        click(reset, R.id.send_code_btn);
        codeSent(reset, R.id.send_code_btn);
        set(reset, R.id.code_et, "0");
        clickToast(reset, R.id.send_bt, "验证码不正确");
        set(reset, R.id.code_et, server.lastCode(ME));
        click(reset, R.id.send_bt);
        // A correct code clears the stored pattern and starts SafeOptionActivity so a new one can
        // be set.
        assertEquals("", sp(key));
        SafeOptionActivity safe = start(SafeOptionActivity.class, started(SafeOptionActivity.class));
        View lock = safe.findViewById(R.id.pattern);
        assertEquals("请设置手势密码", text(safe, R.id.tips));
        // A pattern of fewer than four points is refused, and a second drawing that differs from
        // the first is refused. The matching pattern is stored as its cell numbers, "1236".
        draw(lock, 1, 2, 3);
        toasted("至少连接4个点");
        draw(lock, 1, 2, 3, 6);
        draw(lock, 1, 2, 3, 5);
        toasted("两次设置的手势不一致");
        draw(lock, 1, 2, 3, 6);
        assertEquals("1236", sp(key));
        assertTrue(safe.isFinishing());

        // With a pattern stored, this screen checks the pattern instead of setting one. A wrong
        // pattern is refused, and the right one finishes the screen and records event 7.
        SafeOptionActivity check = start(SafeOptionActivity.class, null);
        View lock2 = check.findViewById(R.id.pattern);
        draw(lock2, 1, 4, 7, 8);
        toasted("手势验证不正确");
        draw(lock2, 1, 2, 3, 6);
        toasted("手势验证成功");
        assertTrue(check.isFinishing());
        assertTrue(events.contains(7));
    }
}
