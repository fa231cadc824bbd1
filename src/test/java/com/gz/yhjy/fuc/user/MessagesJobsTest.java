/*
 * Robolectric tests of the me tab's message and web screens: the message centre with its filter
 * popup and paging, guestbook and feedback, the after-sales and article web pages, share dialogs,
 * convenience tiles, static web pages, the customer-chat launch and CacheUtil. fromMeTab taps a
 * view on the me tab and returns the Intent it started, which tests then start themselves. filter
 * drives the title popup. stepsBack is the shared WebView navigation check, reused by the
 * convenience and static-page tests.
 */
package com.gz.yhjy.fuc.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.R;
import com.gz.yhjy.common.util.cacheutil.CacheUtil;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.user.act.ConvenienceServiceActivity;
import com.gz.yhjy.fuc.user.act.ConvenienceUrlActivity;
import com.gz.yhjy.fuc.user.act.HelpDocumentationActivity;
import com.gz.yhjy.fuc.user.act.InstallationPermitActivity;
import com.gz.yhjy.fuc.user.act.MessageCenterActivity;
import com.gz.yhjy.fuc.user.act.MessageDetailsActivity;
import com.gz.yhjy.fuc.user.act.UserAgreementActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Messages, feedback, web pages, sharing, customer chat and the disk cache. */
public class MessagesJobsTest extends AppTest {

    /** The Intent the me tab of the main screen starts when the picked view is tapped. */
    private static Intent fromMeTab(Function<View, View> pick) {
        // Works on the me tab's fragment view, so pick can reach any view inside it.
        MainActivity main = meTab();
        click(pick.apply(shownTab(main).getView()));
        return nextStarted(main);
    }

    private static Intent fromMeTab(int id) {
        return fromMeTab(me -> me.findViewById(id));
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Starts the screen with a bare explicit Intent and no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void filter(Activity a, int button) {
        click(a.findViewById(R.id.title_right_txt));
        // The filter buttons live in the popup the title text opens, so the latest popup window's
        // content is searched.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button));
    }

    @Test
    public void messageCentreListsFiltersAndOpensDetails() throws Exception {
        signIn();
        MessageCenterActivity mc = start(MessageCenterActivity.class);
        // Without a Tag extra the centre lists camera and watch messages and shows the filter
        // text.
        RecyclerView rv = list(mc, 2);
        assertEquals("摄像头消息", text(row(rv, 0), R.id.msg_title));
        assertEquals("手表消息", text(row(rv, 1), R.id.msg_title));
        assertEquals(View.VISIBLE, mc.findViewById(R.id.title_right_txt).getVisibility());
        click(row(rv, 0));
        MessageDetailsActivity d = start(MessageDetailsActivity.class, nextStarted(mc));
        assertEquals("摄像头消息", text(d, R.id.msg_title));
        assertEquals("客厅摄像头检测到移动画面", text(d, R.id.content));
        assertTrue(text(d, R.id.msg_time).startsWith("2024-01-0"));

        // The wrist filter leaves one watch message; the system filter swaps the list for one
        // system message.
        filter(mc, R.id.wrist_btn);
        waitUntil(() -> count(rv) == 1);
        assertEquals("手表电量低于20%，请及时充电", text(row(rv, 0), R.id.content));
        filter(mc, R.id.system_btn);
        waitUntil(() -> count(rv) == 1 && text(row(rv, 0), R.id.msg_title).equals("系统消息"));
        assertEquals("欢迎加入会员商城", text(row(rv, 0), R.id.content));
    }

    @Test
    public void orderAndSystemMessagesPageLoadMoreAndRefresh() throws Exception {
        signIn();
        // Six orders put six order messages in the list.
        for (int i = 0; i < 6; i++) post("a=confirm&op=createorder&id=202&total=1&address=1&dispatch=1&payment=gold&token=" + token());
        MessageCenterActivity mc = start(MessageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class).putExtra("Tag", "PersonFragment"));
        RecyclerView rv = list(mc, 6);
        assertEquals(View.GONE, mc.findViewById(R.id.title_right_txt).getVisibility());
        assertEquals("订单消息", text(row(rv, 0), R.id.msg_title));
        pull(mc, -600);
        waitUntil(() -> count(rv) == 7);
        assertEquals("系统消息", text(row(rv, 6), R.id.msg_title));
        pull(mc, -600);
        toasted("数据加载完毕");
        assertEquals(7, count(rv));
        pull(mc, 600);
        waitUntil(() -> count(rv) == 6);
    }

    @Test
    public void guestbookListsTheMembersMessages() throws Exception {
        signIn();
        RecyclerView rv = list(start(CommonNoTitleActivity.class, fromMeTab(R.id.fack_list)), 1);
        assertEquals("发货速度", text(row(rv, 0), R.id.msg_title));
        assertEquals("希望能尽快发货", text(row(rv, 0), R.id.conten_tv));
    }

    @Test
    public void feedbackIsCheckedStoredAndListed() throws Exception {
        signIn();
        CommonNoTitleActivity f = start(CommonNoTitleActivity.class, fromMeTab(R.id.fack_msg));
        click(f.findViewById(R.id.post_btn));
        // Title is checked before content, and each empty field blocks the submit with its own
        // toast.
        assertEquals("标题不能为空", lastToast());
        ((EditText) f.findViewById(R.id.edt_title)).setText("包装");
        click(f.findViewById(R.id.post_btn));
        assertEquals("内容不能为空", lastToast());
        ((EditText) f.findViewById(R.id.complaint_edt)).setText("盒子压坏了");
        click(f.findViewById(R.id.post_btn));
        waitUntil(f::isFinishing);
        assertEquals("提交成功，感谢您的反馈", lastToast());
        assertEquals("盒子压坏了", me().rec("feedback").get(0).get("message"));
        // The guestbook now has two entries, and the new feedback is on top.
        RecyclerView rv = list(comeHere(FragFlag.GuestbookFragment), 2);
        assertEquals("包装", text(row(rv, 0), R.id.msg_title));
    }

    @Test
    public void afterSalesPageLoadsTheArticleAddressAndReloads() throws Exception {
        CommonNoTitleActivity a = start(CommonNoTitleActivity.class, fromMeTab(R.id.search_tv));
        WebView web = a.findViewById(R.id.news_webview);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/page/zcjd.html", shadowOf(web).getLastLoadedUrl());
        // Blanking the page and refreshing must load the same after-sales address again.
        web.loadUrl("about:blank");
        pull(a, 600);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl().endsWith("/page/zcjd.html"));
    }

    @Test
    public void articleSharesThroughTheDialogWhichCancels() {
        CommonNoTitleActivity a = comeHere(FragFlag.NewsDetailsFragment);
        assertNotNull(shadowOf((WebView) a.findViewById(R.id.news_webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_right_img).getVisibility());
        click(a.findViewById(R.id.title_right_img));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(row(d.findViewById(R.id.Share_gridview), 0));
        // A cancelled WeChat share toasts and closes the dialog; the dialog's own cancel button
        // also closes it.
        assertEquals("WEIXIN 分享取消了", lastToast());
        assertFalse(d.isShowing());
        click(a.findViewById(R.id.title_right_img));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn_share));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareScreensReportCancelAndClose() {
        // Two share screens with the same simple name in different packages; both must behave
        // alike.
        for (Class<? extends Activity> c : Arrays.asList(com.gz.yhjy.fuc.main.act.ShareDialogActivity.class, com.gz.yhjy.fuc.user.act.ShareDialogActivity.class)) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("share_img_path", "")
                    .putExtra("share_dex", "好物推荐").putExtra("share_open_path", "http://127.0.0.1/goods/101");
            Activity s = start(c, i);
            RecyclerView grid = s.findViewById(R.id.Share_gridview);
            assertEquals(4, count(grid));
            // Tile 2 is QQ. The two screens word the cancel toast differently, so the pattern
            // accepts both.
            click(row(grid, 2));
            assertTrue(c + ": " + lastToast(), lastToast().matches("QQ ?分享(已取消|取消了)"));
            assertTrue(c.getName(), s.isFinishing());
            Activity t = start(c, i);
            click(t.findViewById(R.id.cancel_btn_share));
            assertTrue(c.getName(), t.isFinishing());
        }
    }

    /** The page loads in the WebView; a link loads in it too, the title's back steps back, then back closes. */
    private static void stepsBack(Activity a, WebView web) {
        ShadowWebView w = shadowOf(web);
        // The shadow's back history is filled by hand for each loaded page, so goBack has an entry
        // to return to.
        w.pushEntryToHistory(w.getLastLoadedUrl());
        String first = web.getUrl();
        // The client claims the link and loads it in the same WebView instead of passing it on.
        assertTrue(w.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/next.html"));
        assertEquals("http://127.0.0.1/next.html", w.getLastLoadedUrl());
        w.pushEntryToHistory(w.getLastLoadedUrl());
        // The title back returns to the first page without closing; only the next back press
        // finishes the screen.
        click(a.findViewById(R.id.title_left_img));
        assertEquals(first, web.getUrl());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void convenienceTilesOpenTheirPages() throws Exception {
        signIn();
        // The fifth cell of the me tab's function grid opens the ten convenience tiles.
        ConvenienceServiceActivity cs = start(ConvenienceServiceActivity.class, fromMeTab(me -> row(me.findViewById(R.id.function_list), 4)));
        RecyclerView tiles = cs.findViewById(R.id.function_list);
        assertEquals(10, count(tiles));
        click(row(tiles, 1));
        ConvenienceUrlActivity page = start(ConvenienceUrlActivity.class, nextStarted(cs));
        WebView web = page.findViewById(R.id.useragreement_web);
        // The page title copies the tapped tile's label.
        assertEquals(text(row(tiles, 1), R.id.on_sale_txt), text(page, R.id.ctitle));
        assertEquals("http://touch.train.qunar.com/", shadowOf(web).getLastLoadedUrl());
        // A tel: link is not loaded in the WebView but started as an Intent carrying the same URI.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:12306"));
        assertEquals("tel:12306", nextStarted(page).getDataString());
        stepsBack(page, web);
    }

    @Test
    public void webPagesLoadAndStepBack() {
        for (Class<? extends Activity> c : Arrays.asList(UserAgreementActivity.class, HelpDocumentationActivity.class, InstallationPermitActivity.class)) {
            Activity a = start(c);
            WebView web = a.findViewById(R.id.useragreement_web);
            // Agreement, help and permit screens all load a singlepage address into the same
            // WebView id.
            assertTrue(shadowOf(web).getLastLoadedUrl().contains("do=singlepage"));
            stepsBack(a, web);
        }
    }

    @Test
    public void customerChatOpensTheStandInScreen() throws Exception {
        signIn();
        assertEquals(MQConversationActivity.class.getName(), fromMeTab(R.id.on_line_img).getComponent().getClassName());
    }

    @Test
    public void cacheKeepsAndRemovesASerializable() {
        CacheUtil c = new CacheUtil(RuntimeEnvironment.getApplication());
        ArrayList<String> v = new ArrayList<>(Arrays.asList("a", "b"));
        // cacheData reports "ok" on success. The value is read back by the same URL key, and after
        // removeKey the lookup returns null.
        assertEquals("ok", c.cacheData("http://x/api.php?a=1", v));
        assertEquals(v, c.getCacheData("http://x/api.php?a=1"));
        c.removeKey("http://x/api.php?a=1");
        assertNull(c.getCacheData("http://x/api.php?a=1"));
    }
}
