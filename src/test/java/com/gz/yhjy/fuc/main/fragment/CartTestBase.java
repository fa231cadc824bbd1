package com.gz.yhjy.fuc.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.fuc.main.act.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts screens as the app does and destroys them after each test, so no subscriber outlives its test. */
public abstract class CartTestBase extends AppTest {
    public static final String ACC = "13800138000";
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (int i = started.size() - 1; i >= 0; i--) try { started.get(i).pause().stop().destroy(); } catch (RuntimeException ignored) { }
    }

    protected <T extends Activity> T start(Class<T> c, Intent intent) {
        ActivityController<T> a = Robolectric.buildActivity(c, intent).setup();
        started.add(a);
        return a.get();
    }

    /** Main screen, cart tab (index 3) clicked. */
    protected ShopCarFragment openCart() {
        MainActivity main = start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tab_view_bar)).getChildAt(3).performClick();
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof ShopCarFragment) return (ShopCarFragment) f;
        throw new AssertionError("no cart");
    }

    /** The cart with its shops loaded (signed in). */
    protected RecyclerView cartList(ShopCarFragment cart, int shops) {
        RecyclerView list = cart.functionList;
        waitUntil(() -> list.getAdapter().getItemCount() == shops);
        return list;
    }

    protected static View row(RecyclerView rv, int pos) {
        View root = rv.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Item i of shop s in the cart. */
    protected static View item(RecyclerView cart, int s, int i) {
        return row(row(cart, s).findViewById(R.id.chifunction_list), i);
    }

    protected static void click(View v, int id) {
        v.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    /** Waits for the next screen of class c to be started, passing over others (such as permission requests). */
    protected static Intent started(Class<?> c) {
        Intent[] i = new Intent[1];
        waitUntil(() -> {
            for (Intent n; (n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (n.getComponent() != null && n.getComponent().getClassName().equals(c.getName())) return (i[0] = n) != null;
            return false;
        });
        return i[0];
    }

    /** Picks the choice at pos in the latest list dialog (the payment sheet). */
    protected static void pickInDialog(int pos) {
        Dialog d = ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), ListView.class).performItemClick(null, pos, pos);
    }

    static <V> V find(View v, Class<V> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            V r = find(((ViewGroup) v).getChildAt(i), c);
            if (r != null) return r;
        }
        return null;
    }
}
