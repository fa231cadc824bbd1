/*
 * Robolectric tests that drive the shop's goods screens against the server held by the AppTest
 * base: the search and category tree, the sorted and paged goods list, the goods detail screen
 * with its spec dialog, cart and buy actions, sharing, the reviews page and the top-up picker. The
 * static helpers at the top read the list titles a screen shows, press a sort button and wait for
 * an exact order, open a goods screen and wait for its name, lay out the newest dialog, select the
 * reviews tab and tap a spec tag. Most assertions sit behind waitUntil, so they hold only once the
 * screen shows the server's answer. Tests that reseed data or sign in do so before opening any
 * screen.
 */
package com.gz.yhjy.fuc.shopmall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gz.yhjy.AppTest;
import com.gz.yhjy.R;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.main.fragment.ShopCarFragment;
import com.gz.yhjy.fuc.shopmall.act.PlaceOrderActivity;
import com.gz.yhjy.fuc.shopmall.act.ViewPagerActivity;
import com.gz.yhjy.fuc.shopmall.fragment.EvaluateFragment;
import com.gz.yhjy.fuc.shopmall.fragment.PickNumCenterFragment;
import com.gz.yhjy.fuc.shopmall.view.FlowTagLayout;
import com.gz.yhjy.stub.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GoodsJobsTest extends AppTest {

    static List<String> titles(Activity a) {
        // Laying out the decor view first gives the RecyclerView bound holders; each adapter
        // position is read through its holder, so every position must be laid out, which holds for
        // the short lists used here.
        layout(a.getWindow().getDecorView());
        List<String> l = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.function_list);
        // A screen without function_list yields an empty list rather than failing.
        if (rv != null) for (int i = 0; i < rv.getAdapter().getItemCount(); i++) l.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.name_rs));
        return l;
    }

    static void sortsTo(Activity a, int button, String... expected) {
        click(a.findViewById(button));
        // The comparison is against the whole list in order, so a sort that keeps the right items
        // in the wrong order keeps waiting.
        waitUntil(() -> titles(a).equals(Arrays.asList(expected)));
    }

    static CommonNoTitleActivity goods(String id) {
        CommonNoTitleActivity g = comeHere(a -> CommonNoTitleActivity.comeHere(a, new TitleEntity(FragFlag.GoodsDetailsFragment), id));
        // An empty goods_name means the details request has not been answered yet.
        waitUntil(() -> !text(g, R.id.goods_name).isEmpty());
        return g;
    }

    static View dialogView() {
        // Only the most recently created dialog is returned, so callers fetch it again after each
        // click that may open another one.
        View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(v);
        return v;
    }

    /** The reviews, the goods screen's third page, shown. */
    static Fragment reviews(CommonNoTitleActivity g) {
        ((TabLayout) g.findViewById(R.id.mtablayout)).getTabAt(2).select();
        layout(g.getWindow().getDecorView());
        // The reviews page lives in the child fragment manager of the fragment in the container,
        // not in the activity's own manager; get() throws if the selected tab has not created an
        // EvaluateFragment.
        return g.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EvaluateFragment).findFirst().get();
    }

    /**
     * group is the spec group's position in spec_recyclerview and item the tag's index inside that
     * group's FlowTagLayout, so pick(1, 0) taps the first tag of the second group.
     */
    static void pick(int group, int item) {
        RecyclerView specs = dialogView().findViewById(R.id.spec_recyclerview);
        ((FlowTagLayout) specs.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.speci_hot_grid)).getChildAt(item).performClick();
    }

    // ---- search and categories ----
    @Test
    public void searchFromHomeListsTheKeywordsGoods() throws Exception {
        signIn();
        MainActivity main = startMain();
        click(main.findViewById(R.id.search_txt));
        CommonNoTitleActivity cat = start(CommonNoTitleActivity.class, nextStarted(main));
        // Clears whatever the category screen queued while starting, so the next nextStarted(cat)
        // returns the screen opened by the tap below.
        shadowOf(cat).clearNextStartedActivities();
        RecyclerView tree = list(cat, 3);
        // Taps the first child of the third top-level category row; its id reaches the next screen
        // as child_ccateid.
        row(row(tree, 2).findViewById(R.id.function_list), 0).performClick();
        assertEquals("31", nextStarted(cat).getStringExtra("child_ccateid"));

        click(cat.findViewById(R.id.search_txbtn));
        // With an empty search box the button only toasts and starts nothing, as the null check
        // below confirms.
        assertEquals(str(R.string.name_product), lastToast());
        assertNull(nextStarted(cat));
        ((EditText) cat.findViewById(R.id.search_txt)).setText("耳机");
        click(cat.findViewById(R.id.search_txbtn));
        Intent search = nextStarted(cat);
        // The search screen is told its mode through the mode extra; SEARCH makes the list query
        // by keyword.
        assertEquals(Constants.RequestMode.SEARCH, search.getSerializableExtra("mode"));
        CommonNoTitleActivity found = start(CommonNoTitleActivity.class, search);
        waitUntil(() -> titles(found).equals(Arrays.asList("蓝牙耳机 Air")));
    }

    @Test
    public void aCategoryThatLostItsChildrenShowsNoneAfterARefresh() throws Exception {
        CommonNoTitleActivity cat = comeHere(FragFlag.ListCategoryFragment);
        RecyclerView tree = list(cat, 3);
        assertEquals(2, count(row(tree, 0).findViewById(R.id.function_list)));
        // The first category is renamed and loses every child on the server only, so the screen
        // shows the change only after it reloads.
        reseed(d -> {
            JsonObject c = d.getAsJsonArray("categories").get(0).getAsJsonObject();
            c.addProperty("name", "数码");
            c.add("child", new JsonArray());
        });
        // A positive pull refreshes from page one; the tests use a negative pull to load the next
        // page.
        pull(cat, 600);
        waitUntil(() -> text(row(tree, 0), R.id.cate_name_title).equals("数码"));
        assertEquals(0, count(row(tree, 0).findViewById(R.id.function_list)));
    }

    // ---- goods list ----
    @Test
    public void goodsListSortsEachWayAndATileOpensItsGoods() {
        CommonNoTitleActivity list = comeHere(a -> CommonNoTitleActivity.comeHere(a, new TitleEntity(FragFlag.GoodsListFragment), "1", "", Constants.RequestMode.DEFAULT, ""));
        // The unsorted order as the server returns it.
        waitUntil(() -> titles(list).equals(Arrays.asList("智能手机 X1", "蓝牙耳机 Air", "便携音箱 Mini")));
        sortsTo(list, R.id.btn_price, "便携音箱 Mini", "蓝牙耳机 Air", "智能手机 X1");
        // Pressing the same button again reverses the order just shown, and the sales and filter
        // buttons behave the same way.
        sortsTo(list, R.id.btn_price, "智能手机 X1", "蓝牙耳机 Air", "便携音箱 Mini");
        sortsTo(list, R.id.btn_salse_volume, "便携音箱 Mini", "智能手机 X1", "蓝牙耳机 Air");
        sortsTo(list, R.id.btn_salse_volume, "蓝牙耳机 Air", "智能手机 X1", "便携音箱 Mini");
        sortsTo(list, R.id.btn_global, "便携音箱 Mini", "蓝牙耳机 Air", "智能手机 X1");
        sortsTo(list, R.id.btn_filter, "智能手机 X1", "蓝牙耳机 Air", "便携音箱 Mini");
        sortsTo(list, R.id.btn_filter, "便携音箱 Mini", "蓝牙耳机 Air", "智能手机 X1");
        // After the last sort, position 1 holds the earbuds, so the started details screen is for
        // goods 102.
        row(list.findViewById(R.id.function_list), 1).performClick();
        Intent goods = nextStarted(list);
        assertEquals(FragFlag.GoodsDetailsFragment, flag(goods));
        assertEquals("102", goods.getStringExtra("goods_id"));
    }

    @Test
    public void emptyPagesShowNoDataOrStopLoadingMore() {
        // This query returns a single goods, and a further page adds nothing.
        CommonNoTitleActivity store = comeHere(a -> CommonNoTitleActivity.comeHere(a, new TitleEntity(FragFlag.GoodsListFragment), "3", "", Constants.RequestMode.DEFAULT, "2"));
        waitUntil(() -> titles(store).equals(Arrays.asList("智能电饭煲 4L")));
        pull(store, -600);
        // Loading more past the last page shows data_loaded and leaves the one row in place.
        toasted(str(R.string.data_loaded));
        assertEquals(1, titles(store).size());

        CommonNoTitleActivity none = comeHere(a -> CommonNoTitleActivity.comeHere(a, new TitleEntity(FragFlag.GoodsListFragment), "无此商品", "", Constants.RequestMode.SEARCH, ""));
        // A search with no match replaces the list with the empty view, which holds no_data.
        waitUntil(() -> none.findViewById(R.id.view_empty_text) != null);
        assertEquals(str(R.string.no_data), text(none, R.id.view_empty_text));
    }

    // ---- goods screen ----
    @Test
    public void goodsShowsDetailsPicksASpecAddsToCartBuysSharesAndGoesToCart() throws Exception {
        signIn();
        MainActivity main = startMain();
        shadowOf(main).clearNextStartedActivities();
        // The second home row hosts the recommended tiles; its second tile opens goods 101.
        RecyclerView tiles = row(main.findViewById(R.id.rv), 1).findViewById(R.id.recomment_rv);
        row(tiles, 1).performClick();
        CommonNoTitleActivity g = start(CommonNoTitleActivity.class, nextStarted(main));
        View root = g.getWindow().getDecorView();
        waitUntil(() -> "智能手机 X1".equals(text(root, R.id.goods_name)));
        assertEquals("1999.00", text(root, R.id.shop_price));
        // Stock and sales are built from string resources around the numbers, here 23 pieces and
        // 120 sold.
        assertEquals(str(R.string.stock) + "23" + str(R.string.piece), text(root, R.id.viewcount));
        assertEquals(str(R.string.sales_volume) + "120", text(root, R.id.sales));
        assertEquals(str(R.string.mail), text(root, R.id.free_tv));
        layout(root);
        WebView web = root.findViewById(R.id.goods_webview);
        // The description reaches the WebView through loadDataWithBaseURL, so its HTML is checked
        // there.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("旗舰影像"));
        ProgressBar bar = root.findViewById(R.id.verticalSeekBar);
        // Progress is fed to the WebChromeClient by hand: 40 moves the vertical bar to 40 and 100
        // hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // Events recorded from here on are collected; the add to cart below is awaited by the
        // arrival of 3.
        List<Integer> events = events();
        click(g.findViewById(R.id.tv_good_detail_shop_cart));
        click(dialogView().findViewById(R.id.determine_btn));
        // With no spec picked the dialog names how many groups are still open: two groups, so 2.
        assertEquals(str(R.string.also) + 2 + str(R.string.not_selected), lastToast());
        pick(0, 1);
        pick(1, 1);
        // Group 0 tag 1 with group 1 tag 1 is an option priced 2299.00 with no stock.
        assertEquals("2299.00", text(dialogView(), R.id.goods_price_tv));
        assertEquals(str(R.string.stock) + "0" + str(R.string.piece), text(dialogView(), R.id.goods_stock));
        pick(0, 0);
        // Switching group 0 to tag 0 keeps group 1 tag 1 and shows 5 in stock; this is option 1002
        // checked in the cart below.
        assertEquals(str(R.string.stock) + "5" + str(R.string.piece), text(dialogView(), R.id.goods_stock));
        Dialog spec = ShadowDialog.getLatestDialog();
        click(dialogView().findViewById(R.id.determine_btn));
        waitUntil(() -> events.contains(3));
        // A successful add closes the spec dialog.
        assertFalse(spec.isShowing());
        ApiServer.CartLine line = me().cart.stream().filter(c -> c.goodsid.equals("101")).findFirst().get();
        assertEquals("1002", line.optionid);
        assertEquals(1, line.total);

        click(g.findViewById(R.id.tv_good_detail_buy));
        // Tag 0 in both groups is option 1001, which the buy intent carries with the chosen
        // quantity 1.
        pick(0, 0);
        pick(1, 0);
        click(dialogView().findViewById(R.id.determine_btn));
        Intent buy = nextStarted(g);
        assertEquals(PlaceOrderActivity.class.getName(), buy.getComponent().getClassName());
        // Tag GoodsFragment tells the order screen the request comes from buy now, with one goods
        // id and option.
        assertEquals("GoodsFragment", buy.getStringExtra("Tag"));
        assertEquals("101", buy.getStringExtra("id"));
        assertEquals("1001", buy.getStringExtra("optionid"));
        assertEquals("1", buy.getStringExtra("total"));

        click(g.findViewById(R.id.goods_share_tv));
        RecyclerView share = dialogView().findViewById(R.id.Share_gridview);
        share.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first share target is answered with a cancel, which is toasted.
        assertTrue(lastToast().contains("分享取消了"));

        click(g.findViewById(R.id.goods_shop_tv));
        // The cart button closes the goods screen and leaves the main screen showing its cart tab.
        assertTrue(g.isFinishing());
        assertTrue(shownTab(main) instanceof ShopCarFragment);
    }

    @Test
    public void quantityStaysWithinOneAndStockAndTheStandInChecksTheOption() throws Exception {
        signIn();
        CommonNoTitleActivity g = goods("101");
        View root = g.getWindow().getDecorView();
        // The quantity cannot drop below 1; trying toasts minimum_quantity and leaves 1.
        click(g.findViewById(R.id.shop_list_item_sub));
        assertEquals(str(R.string.minimum_quantity), lastToast());
        assertEquals("1", text(root, R.id.shop_list_item_num));
        // 22 taps from 1 reach 23, the listed stock, and one tap more is refused with
        // over_inventory.
        for (int i = 0; i < 22; i++) click(g.findViewById(R.id.shop_list_item_add));
        assertEquals("23", text(root, R.id.shop_list_item_num));
        click(g.findViewById(R.id.shop_list_item_add));
        assertEquals(str(R.string.over_inventory), lastToast());
        assertEquals("23", text(root, R.id.shop_list_item_num));

        click(g.findViewById(R.id.tv_good_detail_shop_cart));
        pick(0, 0);
        pick(1, 0);
        Dialog spec = ShadowDialog.getLatestDialog();
        // The spec dialog starts from the quantity chosen on the goods screen.
        assertEquals("23", text(dialogView(), R.id.shop_list_item_num));
        click(dialogView().findViewById(R.id.determine_btn));
        // The server refuses 23 of option 1001 and its message is toasted; the dialog stays open
        // and no cart line for 101 appears.
        toasted("库存不足");
        assertTrue(spec.isShowing());
        assertTrue(me().cart.stream().noneMatch(c -> c.goodsid.equals("101")));
    }

    @Test
    public void aRotatedGoodsScreenHasItsPagesAgain() {
        // A bare activity stands as the caller so the started intent can be rebuilt into a
        // controller that can recreate the screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonNoTitleActivity.comeHere(host, new TitleEntity(FragFlag.GoodsDetailsFragment), "102");
        ActivityController<CommonNoTitleActivity> c = Robolectric.buildActivity(CommonNoTitleActivity.class, nextStarted(host)).setup();
        View root = c.get().getWindow().getDecorView();
        layout(root);
        WebView web = root.findViewById(R.id.goods_webview);
        // Both the name and the WebView content are awaited so the recreation happens after every
        // page has loaded.
        waitUntil(() -> !text(root, R.id.goods_name).isEmpty() && shadowOf(web).getLastLoadDataWithBaseURL() != null);
        c.recreate();
        // After recreate the support manager holds one fragment, so the restored fragment is not
        // joined by a second copy.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().size());
        View shown = c.get().getSupportFragmentManager().findFragmentById(R.id.container).getView();
        layout(shown.getRootView());
        assertNotNull(shown.findViewById(R.id.goods_name));
        waitUntil(() -> "蓝牙耳机 Air".equals(text(shown, R.id.goods_name)));
    }

    @Test
    public void aSpecOfGoodsWithoutPicturesStillPicksItsOption() throws Exception {
        // Goods 201 loses its pictures on the server before its screen opens.
        reseed(d -> d.getAsJsonArray("goods").forEach(g -> {
            if (g.getAsJsonObject().get("id").getAsString().equals("201")) g.getAsJsonObject().add("pics", new JsonArray());
        }));
        signIn();
        CommonNoTitleActivity g = goods("201");
        click(g.findViewById(R.id.tv_good_detail_buy));
        pick(0, 1);
        // Picking tag 1 of the first group still updates the price, here to 498.00.
        assertEquals("498.00", text(dialogView(), R.id.goods_price_tv));
    }

    // ---- reviews ----
    @Test
    public void reviewsAreTheThirdPageOfTheGoodsScreen() {
        CommonNoTitleActivity g = goods("102");
        TabLayout tabs = g.findViewById(R.id.mtablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(str(R.string.goods_evaluate), tabs.getTabAt(2).getText().toString());
        Fragment ev = reviews(g);
        RecyclerView list = list(ev.getView(), 2);
        View first = row(list, 0);
        // Reviewer names arrive masked from the server and are shown as received.
        assertEquals("张***伟", text(first, R.id.ev_user_name));
        assertEquals("音质不错，降噪明显", text(first, R.id.dex_tv));
        RecyclerView pics = first.findViewById(R.id.function_list);
        row(pics, 0).findViewById(R.id.goods_ev_img).performClick();
        Intent big = nextStarted(g);
        assertEquals(ViewPagerActivity.class.getName(), big.getComponent().getClassName());
        // Tapping a review picture opens ViewPagerActivity with the full URL list built on the
        // server's base URL.
        assertEquals(Arrays.asList(server.url() + "/img/r1.png"), big.getSerializableExtra("piclist"));

        // Loading more past the last review page toasts and keeps the two reviews.
        pull(ev.getView().findViewById(R.id.refresh_layout), -600);
        toasted("数据加载完毕");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aRetryAfterAFailedLoadMoreShowsTheFirstPage() {
        View ev = reviews(goods("102")).getView();
        RecyclerView list = list(ev, 2);
        // Pointing the API property at port 1 makes the next request fail so the error view with
        // its retry button appears.
        System.setProperty("yhjy.api", "http://127.0.0.1:1");
        pull(ev.findViewById(R.id.refresh_layout), -600);
        waitUntil(() -> ev.findViewById(R.id.view_error_retry) != null);
        // The property is restored before retrying, so the retry reaches the server again.
        System.setProperty("yhjy.api", server.url());
        click(ev, R.id.view_error_retry);
        // While the error view is shown the list is detached, so its parent returning or the empty
        // view appearing marks the end of the retry.
        waitUntil(() -> list.getParent() != null || ev.findViewById(R.id.view_empty_text) != null);
        assertNull(ev.findViewById(R.id.view_empty_text));
        // The retry shows the first page again, two rows, not an empty screen.
        assertEquals(2, count(list));
    }

    // ---- top-up and number picker ----
    @Test
    public void topUpPickerFillsTheAmountAndTheNumberPickerOpens() {
        View v = comeHere(FragFlag.VoucherCenterFragment).getWindow().getDecorView();
        ViewGroup tags = v.findViewById(R.id.speci_hot_grid);
        // The seventh amount tag fills 300 into the amount field; tapping it again clears the
        // field.
        tags.getChildAt(6).performClick();
        assertEquals("300", text(v, R.id.monet_edt));
        tags.getChildAt(6).performClick();
        assertEquals("", text(v, R.id.monet_edt));

        FragmentActivity p = comeHere(FragFlag.PickNumCenterFragment);
        assertTrue(p.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PickNumCenterFragment);
        // The number picker opens in the container and its screen stays open.
        assertFalse(p.isFinishing());
    }
}
