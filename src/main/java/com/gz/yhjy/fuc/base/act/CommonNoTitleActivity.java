/*
 * Hosts one full-screen fragment picked from the TitleEntity flag passed in the launch intent,
 * with a translucent status bar. Callers start it through one of the comeHere overloads, which
 * pack the TitleEntity under "data" plus the extras a given screen needs. onCreate then runs
 * initData to unpack those extras by flag and, on a first launch only, initView to add the
 * matching fragment. Fragments may push further screens with addFragment. Back presses go to a
 * registered onBackLis if there is one, else close the screen once only the first fragment
 * remains.
 */
package com.gz.yhjy.fuc.base.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.config.Constants;
import com.gz.yhjy.fuc.base.entity.FragFlag;
import com.gz.yhjy.fuc.base.entity.TitleEntity;
import com.gz.yhjy.fuc.main.fragment.ShopCarFragment;
import com.gz.yhjy.fuc.news.fragment.NewsDetailsFragment;
import com.gz.yhjy.fuc.shopmall.entity.EvaluationEntity;
import com.gz.yhjy.fuc.shopmall.entity.OrderListEntity;
import com.gz.yhjy.fuc.shopmall.fragment.GoodsDetailsFragment;
import com.gz.yhjy.fuc.shopmall.fragment.GoodsListFragment;
import com.gz.yhjy.fuc.shopmall.fragment.ListCategoryFragment;
import com.gz.yhjy.fuc.shopmall.fragment.PickNumCenterFragment;
import com.gz.yhjy.fuc.shopmall.fragment.VoucherCenterFragment;
import com.gz.yhjy.fuc.shopmall.orderfragment.EvaluateOrdreFragment;
import com.gz.yhjy.fuc.shopmall.orderfragment.OrderDetailsFragment;
import com.gz.yhjy.fuc.shopmall.orderfragment.OrderFragment;
import com.gz.yhjy.fuc.shopmall.orderfragment.ReturnedGoodsFragment;
import com.gz.yhjy.fuc.user.fragment.AccountBalanceFragment;
import com.gz.yhjy.fuc.user.fragment.AfterSalesServiceFragment;
import com.gz.yhjy.fuc.user.fragment.CodeTransferFragment;
import com.gz.yhjy.fuc.user.fragment.CommissionToAprilFragment;
import com.gz.yhjy.fuc.user.fragment.CommissionTxFragment;
import com.gz.yhjy.fuc.user.fragment.FeedbackFragment;
import com.gz.yhjy.fuc.user.fragment.FinaManagementFragment;
import com.gz.yhjy.fuc.user.fragment.GuestbookFragment;
import com.gz.yhjy.fuc.user.fragment.ModifyPasswordFragment;
import com.gz.yhjy.fuc.user.fragment.MonthlyRecordFragment;
import com.gz.yhjy.fuc.user.fragment.ReimbursementRecordFragment;
import com.gz.yhjy.fuc.user.fragment.SetintFragment;
import com.gz.yhjy.fuc.user.fragment.UserCenterFragment;
import com.jaeger.library.StatusBarUtil;

/**  
 * @Description:  展示无ToobarActivity
 * 此类指定对应的Fragment,并进行跳转
 */

public class CommonNoTitleActivity extends BaseActivity {
	
	/**
	 * Set in onCreate and cleared in onDestroy. It holds the latest instance only, and only that
	 * instance's onDestroy sets it to null.
	 */
	public static CommonNoTitleActivity noTitleActivity = null;

	public int Type;
	
	/**
	 * 此拦截点击返回监听器 适用于加载多个Fragment时 由当前Fragment处理点击返回事件
	 * 否则由Activity处理
	 */
	private onBackLis lis = null; 
	/**
	 * Read in initData; its flag picks both which extras are unpacked and which fragment initView
	 * adds.
	 */
	TitleEntity mTitleEntity;

	
	@Override
	protected void setStatusBar() {
		// Makes the status bar translucent with an alpha of 50 out of 255, so the untitled layout
		// can draw beneath it.
		StatusBarUtil.setTranslucent(this,50);
	}

	/**
	 * 不需要传参
	 * @param context
	 * @param mTitleEntity
     */
	public static void comeHere(Context context, TitleEntity mTitleEntity) {
		// Suits flags whose fragment takes no arguments; initView builds those with newInstance()
		// alone.
		Bundle info = new Bundle();
		info.putParcelable("data",mTitleEntity);
		Intent intent = new Intent(context, CommonNoTitleActivity.class);
		intent.putExtras(info);
		context.startActivity(intent);
	}

	/**
	 * 需要传参
	 * @param category_id
	 * @param child_ccateid
     */
	public static void comeHere(Context context, TitleEntity mTitleEntity,String category_id,String child_ccateid,
								Constants.RequestMode mode,String mid) {
		// Keys must match those initData reads for the GoodsListFragment flag: categoryid,
		// child_ccateid, mode and mid, with mode sent as Serializable.
		Bundle info = new Bundle();
		info.putParcelable("data",mTitleEntity);
		info.putString("categoryid", category_id);
		info.putString("child_ccateid", child_ccateid);
		info.putSerializable("mode", mode);
		info.putString("mid", mid);
		Intent intent = new Intent(context, CommonNoTitleActivity.class);
		intent.putExtras(info);
		context.startActivity(intent);
	}

	//带有商品id
	public static void comeHere(Context context, TitleEntity mTitleEntity,String goods_id) {
		// goods_id is read back only when the flag is GoodsDetailsFragment.
		Bundle info = new Bundle();
		info.putParcelable("data",mTitleEntity);
		info.putString("goods_id", goods_id);
		Intent intent = new Intent(context, CommonNoTitleActivity.class);
		intent.putExtras(info);
		context.startActivity(intent);
	}

	//评论 发表   传入EvaluationEntity
	public static void comeHere(Context context,TitleEntity mTitleEntity,EvaluationEntity.DataBean dataBean) {
		// dataBean is read back only for EvaluateOrdreFragment and goes into the Bundle as
		// Serializable.
		Bundle info = new Bundle();
		info.putParcelable("data",mTitleEntity);
		info.putSerializable("dataBean",dataBean);
		Intent intent = new Intent(context, CommonNoTitleActivity.class);
		intent.putExtras(info);
		context.startActivity(intent);
	}

	//当前订单状态  需要传order的状态 type   和订单实体   OrderListEntity.DataBean
	public static void comeHere(Context context, TitleEntity mTitleEntity,int type, OrderListEntity.DataBean listBean) {
		// type and listBean are read back for both ReturnedGoodsFragment and OrderDetailsFragment.
		Bundle info = new Bundle();
		info.putParcelable("data",mTitleEntity);
		info.putInt("type",type);
		info.putSerializable("listBean", listBean);
		Intent intent = new Intent(context, CommonNoTitleActivity.class);
		intent.putExtras(info);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_no_title);
		ButterKnife.bind(this);
		
		// Assigned on every create, so after a recreation it points at the new instance.
		noTitleActivity = this;
		initData();
		// A re-created screen gets its fragments and back stack back from the fragment manager.
		if (savedInstanceState == null) initView();
	}

	/**
	 * Extras that initData unpacks for the flag that needs them, then hands to the fragment
	 * factories in initView.
	 */
	String category_id;
	String child_ccateid;
	Constants.RequestMode mode;
	private String mid;
	String goods_id;

	int type;
	OrderListEntity.DataBean listBean;

	EvaluationEntity.DataBean dataBean;

	/**
	 * 接收传递过来的数据
	 */
	private void initData() {
		// Precondition: the intent has extras with a TitleEntity under "data"; without extras
		// getExtras returns null, and without the entry getFlag is called on null, both throwing
		// NullPointerException.
		mTitleEntity = getIntent().getExtras().getParcelable("data");
		// Each flag reads only its own extras; flags without a case leave these fields null or 0.
		// The FragFlag values must be compile-time constants to serve as case labels.
		switch (mTitleEntity.getFlag()) {
			case FragFlag.GoodsDetailsFragment:
				goods_id = getIntent().getStringExtra("goods_id");
				break;
			case FragFlag.GoodsListFragment:
				category_id = getIntent().getStringExtra("categoryid");
				child_ccateid = getIntent().getStringExtra("child_ccateid");
				mode = (Constants.RequestMode) getIntent().getSerializableExtra("mode");
				mid = getIntent().getStringExtra("mid");
				break;
			case FragFlag.ReturnedGoodsFragment:
				// Defaults to 0 when the intent carries no "type" extra.
				type = getIntent().getIntExtra("type", 0);
				listBean = (OrderListEntity.DataBean) getIntent().getSerializableExtra("listBean");
				break;
			case FragFlag.OrderDetailsFragment:
				type = getIntent().getIntExtra("type", 0);
				listBean = (OrderListEntity.DataBean) getIntent().getSerializableExtra("listBean");
				break;
			case FragFlag.EvaluateOrdreFragment:
				dataBean =(EvaluationEntity.DataBean) getIntent().getSerializableExtra("dataBean");
				break;
		}
	}

	/**
	 * 判断  确定应该进入的fragment
	 */
	private void initView() {
		// Picks the first fragment from the flag, passing the fields initData filled; an unknown
		// flag finishes the screen at once instead of leaving it empty.
		switch(mTitleEntity.getFlag()) {
			case FragFlag.UserCenterFragment:
				setFragment(UserCenterFragment.newInstance());
				break;
			case FragFlag.ModifyPasswordFragment:
				setFragment(ModifyPasswordFragment.newInstance());
				break;
			case FragFlag.ShopCarFragment:
				setFragment(ShopCarFragment.newInstance());
				break;
			case FragFlag.OrderFragment:
				setFragment(OrderFragment.newInstance());
				break;
			case FragFlag.NewsDetailsFragment:
				setFragment(NewsDetailsFragment.newInstance());
				break;
			case FragFlag.GoodsDetailsFragment:
				setFragment(GoodsDetailsFragment.newInstance(goods_id));
				break;
			case FragFlag.FeedbackFragment:
				setFragment(FeedbackFragment.newInstance());
				break;
			case FragFlag.AfterSalesServiceFragment:
				setFragment(AfterSalesServiceFragment.newInstance());
				break;
			case FragFlag.SetintFragment:
				setFragment(SetintFragment.newInstance());
				break;
			case FragFlag.ListCategoryFragment:
				setFragment(ListCategoryFragment.newInstance());
				break;
			case FragFlag.VoucherCenterFragment:
				setFragment(VoucherCenterFragment.newInstance());
				break;
			case FragFlag.PickNumCenterFragment:
				setFragment(PickNumCenterFragment.newInstance());
				break;
			case FragFlag.GoodsListFragment:
				setFragment(GoodsListFragment.newInstance(category_id, child_ccateid, mode, mid));
				break;
			case FragFlag.ReturnedGoodsFragment://退货详情
				setFragment(ReturnedGoodsFragment.newInstance(type,listBean));
				break;
			case FragFlag.OrderDetailsFragment://订单详情
				setFragment(OrderDetailsFragment.newInstance(type,listBean));
				break;
			case FragFlag.EvaluateOrdreFragment://发表评论订单
				setFragment(EvaluateOrdreFragment.newInstance(dataBean));
				break;
			case FragFlag.GuestbookFragment:
				setFragment(GuestbookFragment.newInstance());
				break;
			case FragFlag.AccountBalanceFragment:
				setFragment(AccountBalanceFragment.newInstance());
				break;
			case FragFlag.FinaManagementFragment:
				setFragment(FinaManagementFragment.newInstance());
				break;
			case FragFlag.MonthlyRecordFragment:
				setFragment(MonthlyRecordFragment.newInstance());
				break;
			case FragFlag.CommissionTxFragment:
				setFragment(CommissionTxFragment.newInstance());
				break;
			case FragFlag.CommissionToAprilFragment:
				setFragment(CommissionToAprilFragment.newInstance());
				break;
			case FragFlag.ReimbursementRecordFragment:
				setFragment(ReimbursementRecordFragment.newInstance());
				break;
			case FragFlag.CodeTransferFragment:
				setFragment(CodeTransferFragment.newInstance());
				break;


			default:
				finish();
		}
	}
	
	/** 
	* @Description:  设置Fragment
	*/
	private void setFragment(Fragment fragment) {
		// Adding it to the back stack makes the first fragment a stack entry itself, which is why
		// onKeyDown and back treat a count of 1 as only the first screen showing.
		getSupportFragmentManager().beginTransaction()
			.add(R.id.container,fragment)
			.addToBackStack(null)
			.show(fragment)
			.commit();
	}
	
	/** 
	* @Description:  添加新Fragment时隐藏上个Fragment
	*/
	public void addFragment(Fragment fragmentShow,Fragment fragmentHidden) {
		// Hides rather than removes the previous fragment, so its views and state stay in memory;
		// popping this entry reverses the transaction and shows it again.
		getSupportFragmentManager().beginTransaction()
			.add(R.id.container,fragmentShow)
			.addToBackStack(null)
			.show(fragmentShow)
			.hide(fragmentHidden)
			.commit();
	}

    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {
          super.onKeyDown(keyCode, event);  
              // Without a listener, back finishes the screen only when a single stack entry
              // remains and reports the key handled either way; with one, the listener gets the
              // press and false is returned, so the key is left unconsumed.
              if (keyCode == KeyEvent.KEYCODE_BACK) {
				  if(lis == null) {
					  if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
						  finish();
					  }
					  return true;
				  }else {
					  lis.onBackLis();
					  return false;
				  }
              }
              return false;  
    }  

    
    /**
     * Registers the handler that receives back-key presses in place of the default handling; only
     * one is kept, so a later call replaces an earlier one.
     */
    public void setBackLis(onBackLis lis) {
    	this.lis = lis;
    }
    
    /**
     * Restores the default back handling; until this is called, presses keep going to the last
     * listener set.
     */
    public void removeBackLis() {
    	lis = null;
    }
    
    public void back() {
		// Finishes when only the initial fragment is left (it is on the back stack too), as the
		// back key does. Otherwise it pops the fragment shown.
		if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
			finish();
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	/**
	 * Implemented by a fragment that wants back presses routed to it through setBackLis.
	 */
	public interface onBackLis{
    	void onBackLis();
    }
    
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared so the static reference does not outlive this instance, unless a newer one holds it.
		if (noTitleActivity == this) noTitleActivity = null;
	}

}
