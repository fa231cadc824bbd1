/*
 * Robolectric tests that drive the finance screens opened from the member's me tab: the seven-cell
 * finance menu, balance and monthly-code lists, code transfers, commission conversion and
 * withdrawal, reimbursement applications with their receipts, and the member chart. Each test
 * signs a member in against the test server from AppTest (`server`) and may seed records through
 * me().rec(kind). It then clicks and fills views and checks toasts, started Intents and the
 * member's numbers held by the server. The default member shows balance 5000.00, 20 monthly codes
 * and commission 3600.00. The static helpers menu, transfer, withdraw and register bundle the
 * repeated taps and field entries.
 */
package com.gz.yhjy.fuc.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.*;

import com.gz.yhjy.AppTest;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.R;
import com.gz.yhjy.common.util.SPUtils;
import com.gz.yhjy.fuc.base.act.CommonNoTitleActivity;
import com.gz.yhjy.fuc.main.act.MainActivity;
import com.gz.yhjy.fuc.shopmall.act.ViewPagerActivity;
import com.gz.yhjy.fuc.user.act.*;
import com.gz.yhjy.fuc.user.fragment.ReimbursementRecordFragment;
import com.gz.yhjy.stub.ApiServer;

import org.junit.*;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FinanceJobsTest extends AppTest {
    /**
     * Second member account: the transfer recipient, and a member whose lists come up empty and
     * whose balance screen has no bank card to withdraw to.
     */
    static final String M2 = "13900139000";

    /**
     * Moves the main looper two seconds ahead in virtual time, so work the screens post with a
     * delay, such as a transfer after its sync toast, gets to run.
     */
    static void idle2s() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); }

    /**
     * Expects an explicit Intent; an Intent without a component makes getComponent return null and
     * this call throw.
     */
    static String cls(Intent i) { return i.getComponent().getClassName(); }

    /** Opens a cell of the finance menu (flag 41, as the me tab opens it) and starts the screen it asks for. */
    static <T extends Activity> T menu(int cell, Class<T> c) {
        // The finance menu is reached here directly through its fragment flag instead of through
        // the me tab.
        CommonNoTitleActivity m = comeHere(FragFlag.FinaManagementFragment);
        // Cells count from 0 in menu order; the first test shows which screen each of the seven
        // opens.
        click(row(list(m, 7), cell));
        return start(c, nextStarted(m));
    }

    static CommonNoTitleActivity menu(int cell) { return menu(cell, CommonNoTitleActivity.class); }

    /**
     * Adds n copies of fields to the signed-in member's records of the given kind, with ids "90",
     * "91" and so on; for n = 12 the last two ids are "910" and "911". Each row gets its own
     * HashMap because the callers pass Map.of maps, which reject put.
     */
    void seed(String kind, int n, Map<String, Object> fields) {
        for (int i = 0; i < n; i++) {
            Map<String, Object> r = new HashMap<>(fields);
            r.put("id", "9" + i);
            me().rec(kind).add(r);
        }
    }

    /** A new reimbursement application of the signed-in member; its id. */
    String newApplication() throws Exception {
        post("a=xpbx&op=create_bx&token=" + token());
        // Reads the first entry of the member's reimbursement applications, which is where the
        // tests expect the one just created.
        return (String) me().rec("xpbx").get(0).get("id");
    }

    /**
     * Uploads a receipt of money 50 for application xpid straight to the server without the upload
     * screen, with shop name "s", and requires code 200.
     */
    void receipt(String xpid) throws Exception {
        assertEquals(200, post("a=scxp&op=scxp&token=" + token() + "&xpid=" + xpid + "&store_name=s&card_4=1234&consume_type=x"
                + "&dateTime=d&money=50&phone=1&signature=z&Upload_img=AQID").get("code").getAsInt());
    }

    // the finance menu
    @Test
    public void financeMenuFromTheMeTabOpensItsSevenScreens() throws Exception {
        signIn();
        MainActivity main = meTab();
        RecyclerView grid = shownTab(main).getView().findViewById(R.id.function_list);
        // The first cell of the me tab's function grid starts the finance menu; that Intent is
        // kept and started after the second cell is checked.
        click(row(grid, 0));
        Intent toMenu = nextStarted(main);
        click(row(grid, 1));
        assertEquals(MembeDeclasActivity.class.getName(), cls(nextStarted(main)));

        CommonNoTitleActivity m = start(CommonNoTitleActivity.class, toMenu);
        // Expected fragment flag per menu cell; slot 3 holds 0 because that cell starts
        // WithdrawalsActivity, which the loop checks by class instead.
        int[] flags = {FragFlag.AccountBalanceFragment, FragFlag.CodeTransferFragment, FragFlag.MonthlyRecordFragment, 0, FragFlag.CommissionToAprilFragment, FragFlag.ReimbursementRecordFragment, FragFlag.CommissionTxFragment};
        RecyclerView cells = list(m, 7);
        for (int i = 0; i < 7; i++) {
            click(row(cells, i));
            Intent to = nextStarted(m);
            if (i == 3) assertEquals(WithdrawalsActivity.class.getName(), cls(to));
            else assertEquals(flags[i], flag(to));
        }
    }

    // balance details
    @Test
    public void balanceDetailsPageRefreshAndOpenABill() throws Exception {
        signIn();
        // Seven seeded bill rows dated 1704153600 s.
        seed("money", 7, Map.of("bonus_name", "订单支付", "bonus_num", "-10.00", "add_time", 1704153600L, "member_name", "yhjy001"));
        CommonNoTitleActivity a = menu(0);
        RecyclerView rv = list(a, 6);
        // A negative pull loads the next page (6 rows to 8). A second one finds nothing more and
        // toasts data_loaded. A positive pull refreshes back to the first page of 6.
        pull(a, -600);
        waitUntil(() -> count(rv) == 8);
        pull(a, -600);
        toasted(a.getString(R.string.data_loaded));
        pull(a, 600);
        waitUntil(() -> count(rv) == 6);

        // The top row is not one of the seeded rows: it is a recharge of +5000.00.
        click(row(rv, 0));
        BillingDetailsActivity bill = start(BillingDetailsActivity.class, nextStarted(a));
        // add_time is in seconds; the L suffix keeps 1704153600 × 1000 = 1704153600000 ms from
        // overflowing int.
        Date t = new Date(1704153600L * 1000);
        assertEquals("+5000.00", text(bill, R.id.pay_money_txt));
        assertTrue(text(bill, R.id.desc).endsWith("账户充值"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(t), text(bill, R.id.date_txt));
        assertEquals(new SimpleDateFormat("EEEE", Locale.CHINA).format(t), text(bill, R.id.week_date));
    }

    @Test
    public void listsShowEmptyAndSignedOutStates() throws Exception {
        signIn(M2);
        // Balance, monthly-code records, withdrawal records and reimbursement for M2 each end in
        // the no_data empty view.
        for (int cell : new int[]{0, 2, 6, 5}) {
            CommonNoTitleActivity a = menu(cell);
            waitUntil(() -> a.findViewById(R.id.view_empty_text) != null);
            assertEquals(a.getString(R.string.no_data), text(a, R.id.view_empty_text));
        }
        // An empty stored token makes the balance list fail with the expired-login toast and show
        // the retry view.
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "");
        CommonNoTitleActivity a = menu(0);
        waitUntil(() -> a.findViewById(R.id.view_error_retry) != null);
        assertEquals("登录已失效", lastToast());
        // After signing in again, the retry button reloads the list.
        signIn();
        click(a, R.id.view_error_retry);
        list(a, 1);
    }

    // withdraw from the balance screen
    @Test
    public void withdrawFromTheBalanceScreenNeedsTheBankCard() throws Exception {
        signIn();
        CommonNoTitleActivity a = menu(0);
        waitUntil(() -> text(a, R.id.user_money_tv).equals("余额：5000.00元"));
        assertEquals("积分：120分", text(a, R.id.recharge_btn));
        View back = a.findViewById(R.id.title_left_img), right = a.findViewById(R.id.title_right_txt);
        // The withdraw text sits right of the back icon and ends at its parent's right edge.
        assertTrue(right.getLeft() >= back.getRight() && right.getRight() == ((View) right.getParent()).getWidth());
        click(a, R.id.title_right_txt);
        Intent w = nextStarted(a);
        assertEquals(WithdrawalsActivity.class.getName(), cls(w));
        // The withdraw screen gets the bare balance "5000.00", without the label text.
        assertEquals("5000.00", w.getStringExtra("gold"));

        // M2 has balance 0.00 and no bank card: the tap only toasts, and no screen starts.
        signIn(M2);
        CommonNoTitleActivity b = menu(0);
        waitUntil(() -> text(b, R.id.user_money_tv).equals("余额：0.00元"));
        click(b, R.id.title_right_txt);
        assertEquals("请到个人中心先完善银行卡信息", lastToast());
        assertNull(nextStarted(b));
    }

    // transfer monthly codes
    static void transfer(Activity a, String n, String to, String pw2) {
        set(a, R.id.tx_money, n);
        set(a, R.id.zhanghao_tv, to);
        set(a, R.id.tx_psd2, pw2);
        click(a, R.id.post_btn);
    }

    @Test
    public void transferMonthlyCodes() throws Exception {
        List<Integer> events = events();
        signIn();
        CommonNoTitleActivity a = menu(1);
        waitUntil(() -> text(a, R.id.user_money_tv).equals(a.getString(R.string.code_number) + " 20"));
        // Sends 5 codes to M2 with the correct second password; the sync toast shows before the
        // server call.
        transfer(a, "5", M2, "123456");
        assertEquals("区块同步中...", lastToast());
        // a second tap during the two seconds sends no second transfer
        View post = a.findViewById(R.id.post_btn);
        long t = SystemClock.uptimeMillis();
        post.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        post.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle2s();
        waitUntil(a::isFinishing);
        AccountJobsTest.quiet();
        assertEquals("转出成功", lastToast());
        assertTrue(events.contains(5));
        assertEquals(15, me().xfm, 0);
        assertEquals(7, server.member(M2).xfm, 0);
    }

    @Test
    public void codeTransferChecks() throws Exception {
        // Without signing in, the screen toasts the expired login on load, and the post button
        // reports that user info is missing.
        CommonNoTitleActivity none = menu(1);
        toasted("登录已失效");
        click(none, R.id.post_btn);
        assertEquals("获取用户信息失败！请稍候重试", lastToast());

        signIn();
        CommonNoTitleActivity a = menu(1);
        waitUntil(() -> text(a, R.id.user_money_tv).endsWith(" 20"));
        // Each case is amount, recipient, second password and expected toast, in the order the
        // screen checks them. Examples: 20001 exceeds the 10000 single-transfer cap, and 21
        // exceeds the 20 codes held. The last two cases are refused only by the server.
        String[][] cases = {{"", M2, "1", "请输入转出月码数量"}, {"20001", M2, "1", "单笔转出不能超过10000"},
                {"21", M2, "1", "月码数量不足"}, {"5", "", "1", "请输入对方账号"}, {"5", M2, "", "请输入您的二级密码"},
                {"5", M2, "000000", "二级密码错误"}, {"5", "13000000000", "123456", "对方账号不存在"}};
        for (String[] c : cases) {
            transfer(a, c[0], c[1], c[2]);
            // Lets the delayed server call of the last two cases finish before their toast is
            // checked.
            idle2s();
            toasted(c[3]);
        }
        // No case finished the screen or moved any codes.
        assertFalse(a.isFinishing());
        assertEquals(20, me().xfm, 0);
    }

    // monthly-code records
    @Test
    public void monthlyCodeRecordsArePaged() throws Exception {
        signIn();
        // Twelve seeded rows; the list shows 6 per page.
        seed("xfm", 12, Map.of("xfm_num", "-1", "addtime", 1704153600L, "remark", "转出"));
        CommonNoTitleActivity a = menu(2);
        RecyclerView rv = list(a, 6);
        // The top row is not seeded: it is an incoming +20.
        assertEquals("数量:+20", text(row(rv, 0), R.id.pay_money_txt));
        // a failed load-more gives its page back: the next one still brings page 2
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", "");
        pull(a, -600);
        toasted("登录已失效");
        signIn();
        layout(rv); // the list behind the error view still stands at its end
        pull(a, -600);
        // After the failure the next load still asks for page 2, so 6 + 6 = 12 rows. Row 6, the
        // first of page 2, is a seeded "转出" row.
        waitUntil(() -> count(rv) == 12);
        assertEquals("转出", text(row(rv, 6), R.id.desc));
    }

    // commission to monthly codes (withdrawals send the same two fields)
    static void withdraw(Activity a, String money, String pw2) {
        set(a, R.id.tx_money, money);
        set(a, R.id.tx_psd2, pw2);
        click(a, R.id.post_btn);
    }

    @Test
    public void commissionToMonthlyCodes() throws Exception {
        List<Integer> events = events();
        CommonNoTitleActivity none = menu(4);
        toasted("登录已失效");
        click(none, R.id.post_btn);
        assertEquals("获取用户信息失败！请稍候重试", lastToast());

        signIn();
        CommonNoTitleActivity a = menu(4);
        waitUntil(() -> text(a, R.id.user_money_tv).equals(a.getString(R.string.commission) + " 3600.00"));
        // Each case is amount, second password and expected toast; 3601 is one more than the
        // 3600.00 commission.
        String[][] cases = {{"", "1", "请输入数量"}, {"3601", "1", "余额不足"}, {"100", "", "请输入二级密码"}, {"100", "000000", "二级密码错误"}};
        for (String[] c : cases) {
            withdraw(a, c[0], c[1]);
            toasted(c[2]);
        }
        withdraw(a, "100", "123456");
        waitUntil(a::isFinishing);
        assertTrue(events.contains(5));
        // Commission 3600 − 100 = 3500 and codes 20 + 100 = 120, so one commission unit buys one
        // code.
        assertEquals(3500, me().score, 0);
        assertEquals(120, me().xfm, 0);
    }

    // withdrawal records
    @Test
    public void withdrawalRecordsShowTheirStates() throws Exception {
        signIn();
        List<Map<String, Object>> w = me().rec("withdraw");
        // Both rows are inserted at the front, so the list order is 82 (state "0", waiting_audit),
        // 81 (state "2", failure_cash), then the member's existing successful withdrawal.
        w.add(0, Map.of("id", "81", "score", "1800.00", "state", "2", "money_type", "支付宝", "member_msg", "b", "mtime", "2024-02-01 10:00",
                "to_member_msg", "账号有误", "ttime", "2024-02-02 10:00"));
        w.add(0, Map.of("id", "82", "score", "900.00", "state", "0", "money_type", "银行卡", "member_msg", "a", "mtime", "2024-03-01 10:00"));
        CommonNoTitleActivity a = menu(6);
        RecyclerView rv = list(a, 3);
        int[] states = {R.string.waiting_audit, R.string.failure_cash, R.string.success_withdrawal};
        for (int i = 0; i < 3; i++) assertEquals(a.getString(states[i]), text(row(rv, i), R.id.type));

        // Row 1 is record 81; its details show the failure state, the method and the admin's
        // reason.
        click(row(rv, 1));
        ComBillingDetailsActivity d = start(ComBillingDetailsActivity.class, nextStarted(a));
        assertEquals("1800.00", text(d, R.id.pay_money_txt));
        assertEquals(a.getString(R.string.failure_cash), text(d, R.id.tx_state));
        assertEquals("支付宝", text(d, R.id.name_tv));
        assertTrue(text(d, R.id.admin_desc).endsWith("账号有误"));
    }

    // withdraw commission
    @Test
    public void withdrawCommissionToTheBankCard() throws Exception {
        List<Integer> events = events();
        signIn();
        WithdrawalsActivity a = menu(3, WithdrawalsActivity.class);
        waitUntil(() -> text(a, R.id.user_money_tv).equals(a.getString(R.string.commission) + " 3600.00"));
        click(a, R.id.tx_state);
        // Option 1 is the bank card, as the stored money_type shows.
        choose(1);
        set(a, R.id.tx_dex, "月度提现");
        // 1800 is twice the 900 unit.
        withdraw(a, "1800", "123456");
        waitUntil(a::isFinishing);
        assertEquals(200, shadowOf(a).getResultCode());
        assertTrue(events.contains(5));
        // The commission falls from 3600 to 1800. A new record goes to the front with state "0"
        // (waiting audit) and the note from tx_dex.
        assertEquals(1800, me().score, 0);
        Map<String, Object> r = me().rec("withdraw").get(0);
        assertEquals(Arrays.asList("0", "银行卡", "1800.00", "月度提现"), Arrays.asList(r.get("state"), r.get("money_type"), r.get("score"), r.get("member_msg")));
    }

    @Test
    public void withdrawalChecks() throws Exception {
        signIn();
        WithdrawalsActivity a = menu(3, WithdrawalsActivity.class);
        waitUntil(() -> text(a, R.id.user_money_tv).endsWith(" 3600.00"));
        // Each amount passes the checks before the one it fails, so the toasts come in check
        // order. "." is not a number. 450 < 900. 1000 is not a multiple of 900. 20700 = 23 × 900
        // exceeds 20000. 4500 = 5 × 900 exceeds the 3600 commission. 900 is valid, but no method
        // is chosen yet. The password "1" is never reached.
        Object[][] cases = {{"", R.string.please_amount_cash_forward}, {".", R.string.please_amount_cash_forward}, {"450", R.string.must_not_less_than_900}, {"1000", R.string.multiple_of_900},
                {"20700", R.string.not_exceed_20000}, {"4500", R.string.credit_running_low}, {"900", R.string.choose_withdraw_cash}};
        for (Object[] c : cases) {
            withdraw(a, (String) c[0], "1");
            assertEquals(a.getString((Integer) c[1]), lastToast());
        }
        click(a, R.id.tx_state);
        // Option 0 works for the default member but toasts alipay_account_empty for M2, so it is
        // the Alipay choice.
        choose(0);
        withdraw(a, "900", "");
        assertEquals(a.getString(R.string.your_two_level_cipher), lastToast());
        withdraw(a, "900", "000000");
        toasted("二级密码错误");
        // No failed attempt touched the commission.
        assertEquals(3600, me().score, 0);

        signIn(M2);
        // Giving M2 exactly 900 lets the amount checks pass. Because option 0 was refused, no
        // method is set, and the submit toasts improve_the_information.
        server.member(M2).score = 900;
        WithdrawalsActivity b = menu(3, WithdrawalsActivity.class);
        waitUntil(() -> text(b, R.id.user_money_tv).endsWith(" 900.00"));
        click(b, R.id.tx_state);
        choose(0);
        assertEquals(b.getString(R.string.alipay_account_empty), lastToast());
        withdraw(b, "900", "123456");
        assertEquals(b.getString(R.string.improve_the_information), lastToast());
    }

    // reimbursement
    @Test
    public void reimbursementCreateListAndFinish() throws Exception {
        signIn();
        CommonNoTitleActivity a = menu(5);
        // The member starts with one completed application, so the create button shows.
        RecyclerView rv = list(a, 1);
        waitUntil(() -> a.findViewById(R.id.establish_tv).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.reimbursement_completed), text(row(rv, 0), R.id.type));
        assertEquals("当前可以创建新的报销申请", text(a, R.id.xpstate_tv));
        click(a, R.id.establish_tv);
        // Creating adds a row and hides the button while that application is open.
        waitUntil(() -> count(rv) == 2 && a.findViewById(R.id.establish_tv).getVisibility() == View.GONE);
        String xpid = (String) me().rec("xpbx").get(0).get("id");
        TextView type = row(rv, 0).findViewById(R.id.type);
        assertEquals(a.getString(R.string.upload_small_ticket), type.getText().toString());
        // The status text carries three clickable spans. Sorting by start puts them in text order:
        // upload receipt, submit for audit, view receipts.
        Spanned sp = (Spanned) type.getText();
        ClickableSpan[] links = sp.getSpans(0, sp.length(), ClickableSpan.class);
        Arrays.sort(links, Comparator.comparingInt(sp::getSpanStart));

        links[0].onClick(type);
        Intent up = nextStarted(a);
        assertEquals(UploadSmallTicketActivity.class.getName(), cls(up));
        assertEquals(ReimbursementRecordFragment.Tag, up.getStringExtra("Tag"));
        assertEquals(xpid, up.getStringExtra("xpid"));
        links[2].onClick(type);
        Intent view = nextStarted(a);
        assertEquals(CkxpContentActivity.class.getName(), cls(view));
        assertEquals("1", view.getStringExtra("type"));

        // Submitting asks for confirmation and is refused while the application has no receipt.
        links[1].onClick(type);
        confirm();
        toasted("请先上传小票");
        receipt(xpid);
        links[1].onClick(type);
        confirm();
        toasted("已提交审核");
        waitUntil(() -> a.getString(R.string.small_ticket_audit).equals(text(row(rv, 0), R.id.type)));
        // After a receipt exists, submitting sets the application's state to "-1", shown as
        // small_ticket_audit.
        assertEquals("-1", me().rec("xpbx").get(0).get("state"));
    }

    // upload a receipt
    @Test
    public void uploadAReceiptWithAPhoto() throws Exception {
        signIn();
        // Picking a photo needs camera and storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String xpid = newApplication();
        UploadSmallTicketActivity a = start(UploadSmallTicketActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UploadSmallTicketActivity.class).putExtra("Tag", ReimbursementRecordFragment.Tag).putExtra("xpid", xpid));
        click(a, R.id.post_btn);
        // The required shop name is reported on the field itself, not by toast.
        assertEquals(a.getString(R.string.this_is_required), ((EditText) a.findViewById(R.id.shmc_edt)).getError().toString());
        set(a, R.id.shmc_edt, "城市超市");
        set(a, R.id.khh4w_edt, "3445");
        click(a, R.id.post_btn);
        assertEquals(a.getString(R.string.consumption_type), lastToast());
        click(a, R.id.xflx_tv);
        choose(0);
        click(a, R.id.xprq_tv);
        choose(-1);
        String date = text(a, R.id.xprq_tv);
        // The picked date shows as yyyy-MM-dd HH:mm, and the same string is stored as dateTime.
        assertTrue(date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        set(a, R.id.jyje_edt, "88.5");
        set(a, R.id.lxdh_edt, ME);
        set(a, R.id.xpqm_edt, "张伟");
        click(a, R.id.post_btn);
        assertEquals(a.getString(R.string.pscxptp), lastToast());

        pickPhoto(a, R.id.add_img);
        RecyclerView pics = a.findViewById(R.id.rvChildListView);
        assertEquals(1, count(pics));
        click(row(pics, 0));
        assertEquals("1/1", text(start(ViewPagerActivity.class, nextStarted(a)), R.id.page_tv));
        // Removing the only photo also clears the text field that mirrors the photos.
        click(row(pics, 0).findViewById(R.id.cancel_img));
        assertEquals(0, count(pics));
        assertEquals("", text(a, R.id.xptp_edt));

        pickPhoto(a, R.id.add_img);
        set(a, R.id.jyje_edt, ".");
        click(a, R.id.post_btn);
        toasted("交易金额不正确");
        assertFalse(a.isFinishing());
        set(a, R.id.jyje_edt, "88.5");
        click(a, R.id.post_btn);
        waitUntil(a::isFinishing);
        assertEquals(200, shadowOf(a).getResultCode());
        // Entry 1 of the receipt records is the one this upload stored; option 0 of the
        // consumption types is "美食".
        Map<String, Object> xp = me().rec("xp").get(1);
        assertEquals(Arrays.asList(xpid, "美食", date), Arrays.asList(xp.get("xpid"), xp.get("consume_type"), xp.get("dateTime")));
        // The application's apply_price becomes the receipt total, formatted to two decimals: 88.5
        // → "88.50".
        assertEquals("88.50", me().rec("xpbx").get(0).get("apply_price"));
    }

    // receipt contents and editing one
    @Test
    public void receiptContentsAndEditingOne() throws Exception {
        signIn();
        // Type "-1" with xpid 951 shows an application whose receipt can no longer be edited, so
        // update_btn is gone.
        Intent done = new Intent(RuntimeEnvironment.getApplication(), CkxpContentActivity.class).putExtra("type", "-1").putExtra("xpid", "951");
        CkxpContentActivity v = start(CkxpContentActivity.class, done);
        RecyclerView rv = list(v, 1);
        assertEquals("城市餐厅", text(row(rv, 0), R.id.shmc_edt));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.update_btn).getVisibility());
        click(row(rv, 0).findViewById(R.id.xp_img));
        Intent big = nextStarted(v);
        assertEquals(ViewPagerActivity.class.getName(), cls(big));
        assertTrue(((List<?>) big.getSerializableExtra("piclist")).get(0).toString().endsWith("/img/xp1.png"));

        String xpid = newApplication();
        // Type "1" opens an editable view of the new application; it is empty until receipt() adds
        // one and a pull refreshes it.
        CkxpContentActivity e = start(CkxpContentActivity.class, new Intent(done).putExtra("type", "1").putExtra("xpid", xpid));
        waitUntil(() -> e.findViewById(R.id.view_empty_text) != null);
        receipt(xpid);
        pull(e, 600);
        RecyclerView erv = list(e, 1);
        click(row(erv, 0).findViewById(R.id.update_btn));
        Intent edit = nextStarted(e);
        assertEquals(CkxpContentActivity.Tag, edit.getStringExtra("Tag"));
        UploadSmallTicketActivity u = start(UploadSmallTicketActivity.class, edit);
        // The edit reuses the upload screen under the amend title, prefilled with the stored shop
        // name "s".
        assertEquals(u.getString(R.string.amend_small_ticket), text(u, R.id.ctitle));
        assertEquals("s", text(u, R.id.shmc_edt));
        set(u, R.id.jyje_edt, "60");
        click(u, R.id.post_btn);
        waitUntil(u::isFinishing);
        // The edit's result is handed back to the receipt list so it reloads and shows 60.
        shadowOf(e).receiveResult(edit, shadowOf(u).getResultCode(), null);
        waitUntil(() -> "60".equals(text(row(erv, 0), R.id.jyje_edt)));
        // apply_price follows the edited amount (50 → 60.00), and the edit adds no receipt record.
        assertEquals("60.00", me().rec("xpbx").get(0).get("apply_price"));
        assertEquals(2, me().rec("xp").size());
    }

    // the member chart
    static AddUserDialogActivity register(Intent reg, String acc, String pw2Again) {
        // Fills account, real name, login password, second password and its repeat, then taps add.
        AddUserDialogActivity add = start(AddUserDialogActivity.class, reg);
        set(add, R.id.edt_user, acc);
        set(add, R.id.realname_edt, "孙丽");
        set(add, R.id.one_psd_edt, "abcdef");
        set(add, R.id.second_psd_edt, "654321");
        set(add, R.id.repeat_second_psd_edt, pw2Again);
        click(add, R.id.add_btn);
        return add;
    }

    @Test
    public void memberChartDrillsInGoesUpAndRegistersInAnEmptySlot() throws Exception {
        signIn();
        MembeDeclasActivity c = start(MembeDeclasActivity.class, new Intent(RuntimeEnvironment.getApplication(), MembeDeclasActivity.class));
        // tv1 is the member at the top, tv3 an empty slot labelled "注册", and tv8 a slot that is
        // not opened.
        waitUntil(() -> text(c, R.id.tv1).startsWith("yhjy001\n张伟"));
        assertTrue(text(c, R.id.tv2).startsWith("yhjy002\n刘洋"));
        assertEquals("注册", text(c, R.id.tv3));
        assertTrue(text(c, R.id.tv5).startsWith("yhjy003"));
        assertEquals("未开通", text(c, R.id.tv8));

        // Tapping a child makes it the top of the chart; tapping the top steps back up.
        click(c, R.id.tv2);
        waitUntil(() -> text(c, R.id.tv1).startsWith("yhjy002"));
        assertTrue(text(c, R.id.tv2).startsWith("yhjy003"));
        click(c, R.id.tv1);
        waitUntil(() -> text(c, R.id.tv1).startsWith("yhjy001"));
        click(c, R.id.tv8);
        assertEquals("未开通", lastToast());

        click(c, R.id.tv3);
        Intent reg = nextStarted(c);
        assertEquals(AddUserDialogActivity.class.getName(), cls(reg));
        // The register screen gets the slot's team_type "2" and the current member as parent id.
        assertEquals("2", reg.getStringExtra("team_type"));
        assertEquals(me().id, reg.getStringExtra("pid"));
        // A repeat that differs from the second password is refused before any request.
        register(reg, "13600136000", "654320");
        assertEquals("两次输入的二级密码不一致", lastToast());
        AddUserDialogActivity add = register(reg, "13600136000", "654321");
        waitUntil(add::isFinishing);
        ApiServer.Member n = server.member("13600136000");
        assertEquals(Arrays.asList(me().id, "2", "654321"), Arrays.asList(n.pid, n.team_type, n.password2));
        // Delivering the register screen's result makes the chart reload, and the new member fills
        // tv3.
        shadowOf(c).receiveResult(reg, shadowOf(add).getResultCode(), null);
        waitUntil(() -> text(c, R.id.tv3).contains("孙丽"));

        // The filled slot refuses a second registration and the screen stays open.
        AddUserDialogActivity again = register(reg, "13500135000", "654321");
        toasted("该位置已有会员");
        assertFalse(again.isFinishing());
    }
}
