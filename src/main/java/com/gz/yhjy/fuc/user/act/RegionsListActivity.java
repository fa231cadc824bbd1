/*
 * Lets the user pick a province, then a city, then a district from a list passed in under
 * "citydata", and returns the picked names to the caller. Only one of the three ListViews is
 * visible at a time, and setShowList switches between them. A tap records its position, and
 * setTmap turns the next level's names into rows for a SimpleAdapter. When a level has no
 * children, or a district is picked, setData finishes the screen with result 200. The title's left
 * image and the back key both step up one level, driven by showTemp.
 */
package com.gz.yhjy.fuc.user.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;
import com.gz.yhjy.common.widget.MeTitle;
import com.gz.yhjy.fuc.user.citypicker.model.CityModel;
import com.gz.yhjy.fuc.user.citypicker.model.DistrictModel;
import com.gz.yhjy.fuc.user.citypicker.model.ProvinceModel;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：选择地址页面
 */

public class RegionsListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Holds the level whose list is visible and is written only by setShowList. The back handlers
	 * read it to step up one level, or to finish the screen when it is 1.
	 */
	private int showTemp = 1;//1 默认显示一级列表，2显示2级列表，3,显示3级列表
	private int showTemp1 = 1;//1 默认显示一级列表，2显示2级列表，3,显示3级列表
	@BindView(R.id.rgo_province_lv)
	ListView rgoProvinceLv;
	@BindView(R.id.rgo_city_lv)
	ListView rgoCityLv;
	@BindView(R.id.rgo_area_lv)
	ListView rgoAreaLv;
	@BindView(R.id.rgo_street_lv)
	ListView rgoStreetLv;
	@BindView(R.id.activity_regions_list)
	LinearLayout activityRegionsList;
	@BindView(R.id.show_address)
	TextView showAddress;
	@BindView(R.id.metitle)
	MeTitle metitle;
	List<ProvinceModel> provinceList;
	Intent intent;
	/**
	 * Holds the names picked at each level, which stay empty until picked. setShowList compares
	 * them with the empty string to choose the header's separators, and setData joins them.
	 */
	private String pro_add = "", city_add = "", area_add = "";
	private String pro_add_id = "", city_add_id = "", area_add_id = "";
	/**
	 * Holds the positions tapped in the province and city lists, which are used to index
	 * provinceList. province_post must be set before a city list is built, and city_post before a
	 * district list is built.
	 */
	private int province_post, city_post, area_post;
    String parent_id = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regions_list);
		// Views must be bound before initView attaches listeners and before initData fills the
		// province list.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	@Override
	protected void  setStatusBar() {
		// Makes the status bar translucent with alpha 50.
		StatusBarUtil.setTranslucent(this, 50);
	}

	private void initView() {
		// The left title image steps up one level. From the city list it returns to provinces;
		// from the district list it first clears the city name, then returns to cities.
		metitle.setlImgClick(view -> {
			switch (showTemp) {
				case 1:
					finish();
					break;
				case 2:
					setShowList(1);
					break;
				case 3:
					city_add = "";
					setShowList(2);
					break;
				case 4:
					area_add = "";
					setShowList(3);
					break;
			}
		});
		rgoProvinceLv.setOnItemClickListener(this);
		rgoCityLv.setOnItemClickListener(this);
		rgoAreaLv.setOnItemClickListener(this);
	}

	private void initData() {
		intent = getIntent();
		// The caller must put a Serializable List<ProvinceModel> under "citydata". The cast is
		// unchecked, and every later step reads this list.
		provinceList = (List<ProvinceModel>) intent.getSerializableExtra("citydata");
		// Starts at level 1 with all names empty, so the header shows an empty string.
		setShowList(1);
		List<HashMap<String, String>> hashMaps = setTmap(provinceList, 1);
		SimpleAdapter simpleAdapter = new SimpleAdapter(RegionsListActivity.this, hashMaps, R.layout.area_simpadapter_layout
				, new String[]{"name"}, new int[]{R.id.are_adapter_tv});
		rgoProvinceLv.setAdapter(simpleAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Dispatches on the list that was tapped. The street list has no listener, so only these
		// three cases arise.
		switch (adapterView.getId()) {
            case R.id.rgo_province_lv:
                province_post = position;
                pro_add = provinceList.get(province_post).getName();
                showTemp1 = 2;
                // A province with no cities ends the pick at once, so the returned address is just
                // that province's name.
                if (provinceList.get(province_post).getCityList().size() > 0) {
                    setShowList(2);
                    // Example: tapping position 2 sets province_post to 2, so setTmap lists the
                    // names from provinceList.get(2).getCityList().
                    List<HashMap<String, String>> hashMaps = setTmap(provinceList, 2);
                    SimpleAdapter simpleAdapter = new SimpleAdapter(RegionsListActivity.this, hashMaps, R.layout.area_simpadapter_layout
                            , new String[]{"name"}, new int[]{R.id.are_adapter_tv});
                    rgoCityLv.setAdapter(simpleAdapter);
                } else {
                    setData();
                }
                break;
            case R.id.rgo_city_lv:
                city_post = position;
                city_add = provinceList.get(province_post).getCityList().get(city_post).getName();
                showTemp1 = 3;
                // A city with no districts returns straight away with the province and city names.
                if (provinceList.get(province_post).getCityList().get(city_post).getDistrictList().size() > 0) {
                    setShowList(3);
                    List<HashMap<String, String>> hashMaps = setTmap(provinceList, 3);
                    SimpleAdapter simpleAdapter = new SimpleAdapter(RegionsListActivity.this, hashMaps, R.layout.area_simpadapter_layout
                            , new String[]{"name"}, new int[]{R.id.are_adapter_tv});
                    rgoAreaLv.setAdapter(simpleAdapter);
                } else {
                    setData();
                }
                break;
            case R.id.rgo_area_lv:
                area_post = position;
                // A district is the deepest level handled, so picking one always returns the
                // result.
                area_add = provinceList.get(province_post).getCityList().get(city_post).getDistrictList().get(area_post).getName();
                setData();
                break;
        }
	}

	//返回数据
	public void setData() {
		// The address extra is a plain concatenation, e.g. "A", "B" and "C" give "ABC", without
		// the dashes the header uses. The three extras keyed with _id hold the same name strings.
		Intent intent = new Intent();
		intent.putExtra("address", pro_add + city_add + area_add);
		intent.putExtra("pro_add_id", pro_add);
		intent.putExtra("city_add_id", city_add);
		intent.putExtra("area_add_id", area_add);
		setResult(200, intent);
		finish();
	}

    /**
     * 生成指定级别列表的名称数据
     * @param level 显示级别
     */
    private List<HashMap<String, String>> setTmap(List<ProvinceModel> provinceList, int level) {
        // Wraps each name in a one-key map under "name", which is the key the SimpleAdapters bind
        // to are_adapter_tv. A level other than 1 to 3 yields an empty list.
        List<HashMap<String, String>> listmap = new ArrayList<>();
        switch (level) {
            case 1:
                for (int i = 0; i < provinceList.size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", provinceList.get(i).getName());
                    listmap.add(map);
                }
                break;
            case 2:
                for (int i = 0; i < provinceList.get(province_post).getCityList().size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", provinceList.get(province_post).getCityList().get(i).getName());
                    listmap.add(map);
                }
                break;
            case 3:
                for (int i = 0; i < provinceList.get(province_post).getCityList().get(city_post).getDistrictList().size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", provinceList.get(province_post).getCityList().get(city_post).getDistrictList().get(i).getName());
                    listmap.add(map);
                }
                break;
        }
        return listmap;
    }

	private void setShowList(int level) {
		showTemp = level;
		// Sets the header text. With city and district picked it shows "A—B—C", with only a city
		// "A—B", and with neither "A". The last branch joins the names without separators.
		if (!city_add.equals("") && !area_add.equals("")) {
			showAddress.setText(pro_add + "—" + city_add + "—" + area_add);
		} else if (!city_add.equals("") && area_add.equals("")) {
			showAddress.setText(pro_add + "—" + city_add + area_add);
		} else if (city_add.equals("") && area_add.equals("")) {
			showAddress.setText(pro_add + city_add + area_add);
		} else {
			showAddress.setText(pro_add + city_add + area_add);
		}
		// Exactly one of the three lists is shown and the street list stays hidden. Only level 2
		// sets the header visible.
		switch (level) {
			case 1:
				rgoProvinceLv.setVisibility(View.VISIBLE);
				rgoCityLv.setVisibility(View.GONE);
				rgoAreaLv.setVisibility(View.GONE);
				rgoStreetLv.setVisibility(View.GONE);
				break;
			case 2:
				showAddress.setVisibility(View.VISIBLE);
				rgoProvinceLv.setVisibility(View.GONE);
				rgoCityLv.setVisibility(View.VISIBLE);
				rgoAreaLv.setVisibility(View.GONE);
				rgoStreetLv.setVisibility(View.GONE);
				break;
			case 3:
				rgoProvinceLv.setVisibility(View.GONE);
				rgoCityLv.setVisibility(View.GONE);
				rgoAreaLv.setVisibility(View.VISIBLE);
				rgoStreetLv.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Mirrors the step-up logic of the title's left image, so a change to one must be
				// copied to the other.
				switch (showTemp) {
					case 1:
						finish();
						break;
					case 2:
						setShowList(1);
						break;
					case 3:
						city_add = "";
						setShowList(2);
						break;
					case 4:
						area_add = "";
						setShowList(3);
						break;
				}
				break;
		}
		// Returns false, so the key event is reported as not handled.
		return false;
	}
}
