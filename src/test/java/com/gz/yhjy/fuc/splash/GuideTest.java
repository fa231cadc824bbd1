/*
 * Drives the guide screen under Robolectric for a signed-in user. It checks that the pager holds
 * three pages, and that the enter button appears and the skip link hides once the last page is
 * selected. It then checks that pressing enter starts MainActivity and finishes the guide.
 */
package com.gz.yhjy.fuc.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.splash.act.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GuideTest extends AppTest {

    @Test
    public void signedInEnterOnTheLastPageOpensMain() throws Exception {
        signIn();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The ViewPager is reached as child 0 of the banner_guide_foreground container, so this
        // cast depends on that layout nesting.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner_guide_foreground)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, guide.findViewById(R.id.btn_guide_enter).getVisibility());
        // Index 2 is the last of the three pages counted above; the button checks before and after
        // it show the switch happens on that page.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btn_guide_enter).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.tv_guide_skip).getVisibility());
        guide.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
