/*
 * Walks the first-run path from end to end. Skipping the guide must start LoginActivity, and a
 * login with fixed credentials must finish that screen and start MainActivity. The home list must
 * then fill from loaded data. Each next screen is built from the Intent the previous one started,
 * so its extras reach it as the app sent them.
 */
package com.gz.yhjy.fuc.splash;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.splash.act.GuideActivity;
import com.gz.yhjy.fuc.user.act.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartPathTest extends AppTest {

    @Test
    public void guideThenLoginThenHomeFromTheStandIn() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.tv_guide_skip).performClick();
        Intent toLogin = nextStarted(guide);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.acc_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("123456");
        login.findViewById(R.id.login_bt).performClick();
        // The login answer arrives asynchronously, so the test polls until the screen finishes
        // instead of asserting right after the click.
        waitUntil(login::isFinishing);
        Intent toMain = nextStarted(login);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        RecyclerView home = main.get().findViewById(R.id.rv);
        // The null check is needed because the list may have no adapter until the home request
        // answers; the list must end with more than one item.
        waitUntil(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
        assertTrue(home.getAdapter().getItemCount() > 1);
    }
}
